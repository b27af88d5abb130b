/*
 * Exposes the views of the title_search title bar, the search input and the left and right text
 * views, as final fields found once in the constructor. There are no variables or observed fields.
 * After the first pass queued by invalidateAll, the binding stays idle until invalidateAll is
 * called again.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds no values. It only exposes the views of title_search for direct use.
 */
public class TitleSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are slots 1 to 3, next to the root at 0; the constructor requests 4 slots to match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_base_title_left, 2);
        sViewsWithIds.put(R.id.tv_base_title_right, 3);
    }

    /**
     * Non-zero means a pass is pending; the constructor's invalidateAll sets it to 0x1, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.EditText etSearch;
    public final android.widget.TextView tvBaseTitleLeft;
    public final android.widget.TextView tvBaseTitleRight;
    private final android.widget.LinearLayout rootLayout;

    public TitleSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[1];
        this.tvBaseTitleLeft = (android.widget.TextView) bindings[2];
        this.tvBaseTitleRight = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings has already consumed, so that setRootTag can
        // store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There is nothing to set, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static TitleSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, showing the actual tag in the message.
        if (!"layout/title_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleSearchBinding(bindingComponent, view);
    }
}
