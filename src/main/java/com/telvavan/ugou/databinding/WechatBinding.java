/*
 * Binds a WeixinRegisterViewModel to a layout of two buttons under a LinearLayout root. The first
 * button is wired to onWeixinLoginClick and the second to onRegisterWithoutWeixinClick. The view
 * model is observed in slot 0. setViewModel or a reported change sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings re-wires the listeners whenever either is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvavan.ugou.viewModel.WeixinRegisterViewModel;

public class WechatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id: the root and both buttons, slots 0 to 2, are located by their
     * binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final Button firstButton;
    public final Button secondButton;

    private WechatClickListenerA mListenerA;
    private WechatClickListenerB mListenerB;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    private WeixinRegisterViewModel mViewModel;

    public WechatBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot is reserved, used for the view model in setViewModel and
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the first pass wire the buttons even before any view model is set,
            // which then gives them null listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 24 is handled; the value is cast to WeixinRegisterViewModel, and other ids
     * return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setViewModel((WeixinRegisterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WeixinRegisterViewModel viewModel) {
        // Re-registering slot 0 stops change callbacks from the previous view model and starts
        // them for the new one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WeixinRegisterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WeixinRegisterViewModel Object, int fieldId) {
        // Field id 0 is the only change this binding reacts to; it marks bit 0x1 and asks for a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.WeixinRegisterViewModel viewModel = mViewModel;
        WechatClickListenerA viewModelOnWeixinLoginClickAndroidViewViewAViewModel = null;
        WechatClickListenerB viewModelOnRegisterWithoutWeixinClickAndroidViewViewBViewModel = null;

        // 0x3 covers the view model bit and the invalidate bit. For example, after setViewModel
        // the flags are 0x1, so this block runs, while a pass with flags 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // Listeners are allocated on first need and kept; later passes just swap in the
                // current view model.
                if (mListenerA == null) {
                    mListenerA = new WechatClickListenerA();
                }
                mListenerA.setViewModel(viewModel);
                viewModelOnWeixinLoginClickAndroidViewViewAViewModel = mListenerA;
                if (mListenerB == null) {
                    mListenerB = new WechatClickListenerB();
                }
                mListenerB.setViewModel(viewModel);
                viewModelOnRegisterWithoutWeixinClickAndroidViewViewBViewModel = mListenerB;
            }
        }
        // If the view model is null the locals remain null, so both buttons lose their click
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(viewModelOnWeixinLoginClickAndroidViewViewAViewModel);
            this.secondButton.setOnClickListener(viewModelOnRegisterWithoutWeixinClickAndroidViewViewBViewModel);
        }
    }

    public static WechatBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_binding_wechat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WechatBinding(component, view);
    }

    public static class WechatClickListenerA implements android.view.View.OnClickListener {
        private WeixinRegisterViewModel viewModel;

        /**
         * Returns this for a non-null view model, or null otherwise.
         */
        public WechatClickListenerA setViewModel(WeixinRegisterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Sends the first button's click to onWeixinLoginClick on the stored view model.
            this.viewModel.onWeixinLoginClick(arg0);
        }
    }

    public static class WechatClickListenerB implements android.view.View.OnClickListener {
        private WeixinRegisterViewModel viewModel;

        public WechatClickListenerB setViewModel(WeixinRegisterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Sends the second button's click to onRegisterWithoutWeixinClick on the stored view
            // model.
            this.viewModel.onRegisterWithoutWeixinClick(arg0);
        }
    }
}
