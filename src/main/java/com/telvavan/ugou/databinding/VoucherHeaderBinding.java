/*
 * Gives typed access to the voucher header's root, amount TextView and activated TextView, which
 * callers fill and wire themselves; no data is bound. inflate() builds the layout through
 * DataBindingUtil, and bind() wraps an inflated view only if its tag is this layout's marker. Both
 * paths reach the constructor, which maps the three slots once and marks the binding dirty. The
 * scheduled rebind only clears the flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the header of the old voucher tab: the voucher balance and the purchase balance entry.
 */
public class VoucherHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavan.ugou.R.id.amount_text, 1);
        // Slot 0 is the root, so amount_text takes 1 and activated_text takes 2.
        sViewsWithIds.put(com.telvavan.ugou.R.id.activated_text, 2);
    }
    // views
    public final android.widget.TextView amountText;
    public final android.widget.TextView activatedText;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public VoucherHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.amountText = (android.widget.TextView) bindings[1];
        this.activatedText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // No variables are declared, so any id is refused.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock is what makes hasPendingBindings report false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static VoucherHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's rule: when true, the inflated layout is added to
        // root.
        return android.databinding.DataBindingUtil.<VoucherHeaderBinding>inflate(inflater, com.telvavan.ugou.R.layout.frag_voucher_header, root, attachToRoot);
    }

    public static VoucherHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/frag_voucher_header_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoucherHeaderBinding(bindingComponent, view);
    }
}
