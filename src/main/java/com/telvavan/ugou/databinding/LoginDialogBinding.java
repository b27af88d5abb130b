/*
 * Binds a login dialog whose layout includes base_loading_view as a nested LoadingViewBinding,
 * alongside three id-mapped text views. The nested binding is observed as local field 0: a change
 * in it sets bit 1 here. invalidateAll sets bit 2 and also invalidates the child, and
 * executeBindings clears the flags and then runs the child's pending bindings. hasPendingBindings
 * reports true while either this binding or the child has work left.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class LoginDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    public final LoadingViewBinding loadingView;
    public final TextView loginText;
    public final TextView mobilePhoneLogin;
    public final TextView weChatLogin;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Layout index 0, the root, includes base_loading_view, which is placed in bindings slot
        // 1.
        includes.setIncludes(0, new String[]{"base_loading_view"}, new int[]{1}, new int[]{R.layout.base_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_text, 2);
        sViewsWithIds.put(R.id.mobile_phone_login, 3);
        sViewsWithIds.put(R.id.weChat_login, 4);
    }

    public LoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the included loadingView, local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.loadingView = (LoadingViewBinding) bindings[1];
        // Makes the included binding a child of this one, so its rebinds are scheduled through
        // this binding.
        setContainedBinding(this.loadingView);
        this.loginText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobilePhoneLogin = (TextView) bindings[3];
        this.weChatLogin = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the child as well, so a full refresh also reaches the loading view's own
        // bindings.
        this.loadingView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the child when no bit of this binding is set.
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingView(LoadingViewBinding loadingView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 only marks this binding dirty; executeBindings does not test any bit
                    // and always runs the child.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, on every pass
        // whatever bits were set.
        executeBindingsOn(this.loadingView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static LoginDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, naming the tag found, unless the root is tagged layout/login_dialog_0.
        if ("layout/login_dialog_0".equals(view.getTag())) {
            return new LoginDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
