/*
 * Gives typed access to the income header's root and four id'd views: the RelativeLayout
 * container, the title, jineText and zhuanhuaText, all filled by callers. inflate() builds the
 * layout through DataBindingUtil; bind() wraps a view that is already inflated and throws unless
 * its tag is this layout's marker. The constructor maps the views once and marks the binding
 * dirty. No data is bound, so the scheduled rebind only clears that flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the header of the old income tab: the title, the amount and the other figure under it, on a layout that
 * switches between total and pending income.
 */
public class TotalIncomeHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order shown here: rl_layout 1, title 2, jine_text 3, zhuanhua_text 4;
        // slot 0 is the root.
        sViewsWithIds.put(com.telvavan.ugou.R.id.rl_layout, 1);
        sViewsWithIds.put(com.telvavan.ugou.R.id.title, 2);
        sViewsWithIds.put(com.telvavan.ugou.R.id.jine_text, 3);
        sViewsWithIds.put(com.telvavan.ugou.R.id.zhuanhua_text, 4);
    }
    // views
    public final android.widget.RelativeLayout rlLayout;
    public final android.widget.TextView title;
    public final android.widget.TextView jineText;
    public final android.widget.TextView zhuanhuaText;
    /**
     * -1 sets every bit; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TotalIncomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above. A root that is not a LinearLayout makes
        // the next cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.rlLayout = (android.widget.RelativeLayout) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.jineText = (android.widget.TextView) bindings[3];
        this.zhuanhuaText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this binding uses.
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
            // With no variables declared, every id is refused.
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
            // Zeroing the flags under the lock makes hasPendingBindings return false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TotalIncomeHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<TotalIncomeHeaderBinding>inflate(inflater, com.telvavan.ugou.R.layout.frag_total_income_header, root, attachToRoot);
    }

    public static TotalIncomeHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/frag_total_income_header_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TotalIncomeHeaderBinding(bindingComponent, view);
    }
}
