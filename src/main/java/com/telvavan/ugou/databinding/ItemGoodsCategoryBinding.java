/*
 * Binds an observable category to a text view, showing its name and its selected state.
 * setCategory registers a listener on the category under local slot 0, so later property changes
 * reach onFieldChange and then onChangeCategory, which turns them into dirty bits. executeBindings
 * refreshes the text for any pending bit but applies the selected state only for a new category or
 * invalidateAll. The inflate helpers create the layout through DataBindingUtil, with the default
 * or an explicit binding component.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.Category;
import com.telvavan.ugou.utils.BindingAdapters;

public class ItemGoodsCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView categoryText;
    private Category category;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemGoodsCategoryBinding(final DataBindingComponent bindingComponent, final View root) {
        // The third argument reserves one observable slot, which updateRegistration uses for the
        // category.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryText = (TextView) bindings[1];
        this.categoryText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemGoodsCategoryBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsCategoryBinding(bindingComponent, view);
    }

    private boolean onChangeCategory(final Category category, final int fieldId) {
        // Field id 0 sets bit 0x1, the same bit as a new category, and field id 28 sets bit 0x2;
        // other ids are ignored and return false, so no rebind is requested for them.
        boolean updated = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                break;
            case 28:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    public static ItemGoodsCategoryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodsCategoryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGoodsCategoryBinding>inflate(inflater, R.layout.item_goods_category, root, attachToRoot, bindingComponent);
    }

    public void setCategory(final Category category) {
        // Registration comes before storing and moves the listener from any previous category to
        // this one, so only the current object can mark the binding dirty.
        this.updateRegistration(0, category);
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean isSelected = false;
        String text = null;
        final Category category = this.category;
        // Mask 0x7 covers a new category (0x1), a property 28 change (0x2) and invalidateAll
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (category != null) {
                text = category.getCategory();
            }
            // Mask 0x5 leaves out bit 0x2: a notification for property 28 alone gives flags 0x2,
            // so 0x2 & 0x7 refreshes the text, while 0x2 & 0x5 is zero and the selected state is
            // not reapplied.
            if ((dirtyFlags & 0x5L) != 0x0L && category != null) {
                isSelected = category.getIsSelected();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.categoryText, text);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.bindSelected(this.categoryText, isSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside both the 0x7 and 0x5 masks, so a full refresh rewrites both the
            // text and the selected state.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean updated = false;
        // Only local slot 0, the category registered in setCategory, is handled; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                updated = this.onChangeCategory((Category) object, fieldId);
                break;
        }
        return updated;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 28:
                this.setCategory((Category) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        sViewsWithIds = null;
    }
}
