/*
 * Looks up the views of the title_category_list title bar once, in the constructor, and exposes
 * them as final fields: a container, left, centre and right text views, and a right-hand layout.
 * Nothing is bound, so the rebind cycle started by invalidateAll only clears the dirty flag. Only
 * bind creates the binding here, and only for a view whose tag names that layout.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds no values. It only exposes the views of title_category_list for direct use.
 */
public class TitleCategoryListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are slots 1 to 5; the constructor asks for 6 so that slot 0 can hold the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_basic_title_container, 1);
        sViewsWithIds.put(R.id.tv_base_title_left, 2);
        sViewsWithIds.put(R.id.tv_search_base_title, 3);
        sViewsWithIds.put(R.id.base_title_right, 4);
        sViewsWithIds.put(R.id.tv_base_title_right, 5);
    }

    /**
     * Any non-zero value means a pass is pending; invalidateAll sets 0x1 and executeBindings
     * resets the value to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Field names do not follow the ids: this holds ll_basic_title_container, and titleRightView
     * holds base_title_right, so use the id map as the guide when editing the layout.
     */
    public final android.widget.LinearLayout searchFilterContainer;
    public final android.widget.TextView tvBaseTitleLeft;
    public final android.widget.TextView tvSearchBaseTitle;
    public final android.widget.RelativeLayout titleRightView;
    public final android.widget.TextView tvBaseTitleRight;
    private final android.widget.LinearLayout rootLayout;

    public TitleCategoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.searchFilterContainer = (android.widget.LinearLayout) bindings[1];
        this.tvBaseTitleLeft = (android.widget.TextView) bindings[2];
        this.tvSearchBaseTitle = (android.widget.TextView) bindings[3];
        this.titleRightView = (android.widget.RelativeLayout) bindings[4];
        this.tvBaseTitleRight = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag; it is cleared before setRootTag
        // stores this binding there.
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
            // This is true until the first binding pass; after that, only invalidateAll sets a bit
            // again, because setVariable and onFieldChange never do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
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

    public static TitleCategoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout, throws with the actual tag in the message.
        if (!"layout/title_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleCategoryListBinding(bindingComponent, view);
    }
}
