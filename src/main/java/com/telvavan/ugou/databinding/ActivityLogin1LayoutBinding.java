/*
 * Wraps a layout whose root RelativeLayout holds three text views and an included loading-view
 * layout, and binds no variables of its own. The constructor resolves every view into one array
 * through mapBindings, guided by includedLayouts and viewIndexMap, then adopts the included
 * binding as a child. Bit 0x2 of dirtyFlags means rebind everything, and bit 0x1 is raised when
 * the included binding reports property 0 changing. executeBindings clears both bits and re-runs
 * only the child binding.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityLogin1LayoutBinding extends ViewDataBinding {

    private long dirtyFlags = -1;

    public final  LoadingViewBinding baseLoadingView;
    public final  TextView loginText;
    public final  TextView mobilePhoneLogin;
    public final  TextView weChatLogin;
    private final RelativeLayout rootLayout;
    /**
     * Five slots: index 0 is the root, 1 is the included layout, and 2 to 4 are the text views
     * listed in viewIndexMap.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIndexMap;
    
    static {
        // Declares that the view at slot 0 contains the base_loading_view layout, whose binding
        // lands at index 1 of the bindings array.
        includedLayouts.setIncludes(
             0,
             new String[]{"base_loading_view"},
             new int[]{1},
             new int[]{com.telvavan.ugou.R.layout.base_loading_view});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.telvavan.ugou.R.id.login_text, 2);
        viewIndexMap.put(com.telvavan.ugou.R.id.mobile_phone_login, 3);
        viewIndexMap.put(com.telvavan.ugou.R.id.weChat_login, 4);
    }
    
    public ActivityLogin1LayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot; onFieldChange treats slot 0 as the
        // included LoadingViewBinding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.baseLoadingView = (LoadingViewBinding) bindings[1];
        // Marks the loading-view binding as contained by this one, so the two are treated as a
        // parent and child pair.
        setContainedBinding(this.baseLoadingView);
        this.loginText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched.
        this.rootLayout.setTag(null);
        this.mobilePhoneLogin = (TextView) bindings[3];
        this.weChatLogin = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidation cascades so the loading view also rebinds in full.
        baseLoadingView.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (baseLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseLoadingViewChanged((LoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseLoadingViewChanged(LoadingViewBinding BaseLoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // With no variables to apply, a rebind here only flushes the included binding.
        executeBindingsOn(baseLoadingView);
    }

    public static ActivityLogin1LayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag can be bound; any other view, including one
        // with no tag, throws.
        if (!"layout/activity_login1_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLogin1LayoutBinding(bindingComponent, view);
    }
}
