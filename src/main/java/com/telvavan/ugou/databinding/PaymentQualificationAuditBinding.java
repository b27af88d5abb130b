/*
 * Binds the payment qualification audit layout without data variables. The constructor maps the
 * root LinearLayout, a ProgressBar and a WebView, exposes the last two as fields, and requests a
 * first pass. setVariable and onFieldChange accept nothing, so executeBindings only clears the
 * dirty flag, and callers drive the views through the fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telvavan.ugou.R;

public class PaymentQualificationAuditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two ids get slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_pb_bar, 1);
        sViewsWithIds.put(R.id.withdraw_wv, 2);
    }

    public final ProgressBar progressBar;
    public final WebView webView;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PaymentQualificationAuditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots in all; the casts below throw if the layout's view types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static PaymentQualificationAuditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the activity_payment_qualification_audit tag is accepted; any other
        // view, including one with a null tag, throws.
        if (!"layout/activity_payment_qualification_audit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentQualificationAuditBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class ever sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {

        // This layout has no variables, so any id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is taken and cleared under the lock; nothing is bound afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
