/*
 * Holds the views of the pay-password layout, a tip text, a grid password view and a confirm
 * button, and observes a PayPwdViewModel2. Setting the view model registers it at observable slot
 * 0, marks bit 0 and schedules a pass. Any change the view model later reports comes back through
 * onFieldChange, which sets that slot's bit and asks for another pass. Each pass snapshots and
 * clears the flags under the lock.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.PayPwdViewModel2;

/**
 * Binding of activity_set_pay_pwd: tip, six-digit grid and confirm button; the screen handles their events.
 */
public class ActivitySetPayPwdBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // All three views have ids and land in slots 1 to 3; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_text, 1);
        sViewsWithIds.put(R.id.password_view, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    public final android.widget.TextView tipText;
    public final com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView passwordView;
    public final android.widget.Button confirmButton;
    private final android.widget.LinearLayout rootLayout;
    private PayPwdViewModel2 mViewModel;
    /**
     * Every bit is set at start. invalidateAll then sets 0x2, and setViewModel or a reported
     * change adds 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivitySetPayPwdBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the tree is mapped.
        this.rootLayout.setTag(null);
        this.tipText = (android.widget.TextView) bindings[1];
        this.passwordView = (com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView) bindings[2];
        this.confirmButton = (android.widget.Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 122 is the only one accepted; the same id is announced in setViewModel.
        if (variableId == 122) {
            setViewModel((PayPwdViewModel2) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PayPwdViewModel2 viewModel) {
        // Registration comes before the field update, and it replaces whatever was observed at
        // slot 0 with the new model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public PayPwdViewModel2 getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the view model or of a field it exposes rebinds everything.
        synchronized (this) {
            // Slot 0 gives 1L << 0 = 0x1, the same bit a new view model sets, so both cases lead
            // to the same pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayPwdViewModel2 viewModel = mViewModel;
    }

    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates activity_set_pay_pwd and returns the binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_pay_pwd, root, attachToRoot);
    }

    public static ActivitySetPayPwdBinding bind(View view) {
        // Uses the app's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetPayPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with its actual tag in
        // the message.
        if (!"layout/activity_set_pay_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPayPwdBinding(bindingComponent, view);
    }
}
