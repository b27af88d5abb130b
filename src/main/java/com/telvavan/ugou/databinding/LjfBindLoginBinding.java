/*
 * Finds the nine views of the partner-account bind and sign-in screen by id and exposes most of
 * them for screen code to show, hide and wire up. These include the message text, the account
 * rows, the two buttons and the retry layout. A LjfBindHbgBean can be handed in through
 * setVariable or setBean. It is only stored for getBean: executeBindings clears the flags and
 * writes nothing into any view. setBean still raises bit 1, notifies BR.bean and requests a
 * rebind, so listeners on the binding hear about the change.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Partner-app sign-in: the bind message, the account rows, the main and second buttons and the retry layout; the bean is kept for the screen.
 */
public class LjfBindLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts: 1 to 8 for the child views, with slot 0
        // for the root. The array size of 9 must grow with this table.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.account_layout, 3);
        sViewsWithIds.put(R.id.ll_2, 4);
        sViewsWithIds.put(R.id.ll_3, 5);
        sViewsWithIds.put(R.id.btn, 6);
        sViewsWithIds.put(R.id.tv_btn2, 7);
        sViewsWithIds.put(R.id.retry_layout, 8);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvMsg;
    public final android.widget.LinearLayout accountLayout;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout ll3;
    public final android.widget.Button btn;
    public final android.widget.TextView tvBtn2;
    public final android.widget.LinearLayout retryLayout;
    private com.telvavan.ugou.model.LjfBindHbgBean bean;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1;

    public LjfBindLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight id-found views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the eight child views are found by id.
        this.mboundView0.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.tvMsg = (android.widget.TextView) bindings[2];
        this.accountLayout = (android.widget.LinearLayout) bindings[3];
        this.ll2 = (android.widget.LinearLayout) bindings[4];
        this.ll3 = (android.widget.LinearLayout) bindings[5];
        this.btn = (android.widget.Button) bindings[6];
        this.tvBtn2 = (android.widget.TextView) bindings[7];
        this.retryLayout = (android.widget.LinearLayout) bindings[8];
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
        // Only the bean id is taken; any other id returns false.
        if (variableId == com.telvavan.ugou.BR.bean) {
            setBean((com.telvavan.ugou.model.LjfBindHbgBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(com.telvavan.ugou.model.LjfBindHbgBean bean) {
        // Storing null is allowed; getBean then returns null and no view reacts, since no view
        // reads the bean.
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the new bean even though this binding applies nothing from it.
        notifyPropertyChanged(com.telvavan.ugou.BR.bean);
        super.requestRebind();
    }

    public com.telvavan.ugou.model.LjfBindHbgBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared, but nothing in the pass uses the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LjfBindLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the activity_ljf_bind_login layout's; any other tag, or none, throws
        // a RuntimeException.
        if (!"layout/activity_ljf_bind_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LjfBindLoginBinding(bindingComponent, view);
    }
}
