/*
 * Binds a top-level search category row: an observed ClassDatas object supplies the name text,
 * while the arrow image is only exposed as a public field and is never bound here. setClassData,
 * or a field-0 change on the ClassDatas, sets bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings clears the flags and rewrites the name when either bit was present.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.ClassDatas;

public class ItemSearchCategoryBaseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView arrowImage;
    private final LinearLayout rootLayout;
    private ClassDatas mClassData;
    private final TextView nameText;
    /**
     * The start value of -1 leaves every bit set, so the row counts as pending until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_arrow, 2);
    }

    public ItemSearchCategoryBaseBinding(DataBindingComponent bindingComponent, View view) {
        // One observable slot: slot 0 holds the ClassDatas.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.arrowImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and name views lose their binding tags once mapBindings has located them.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 36:
                setClassData((ClassDatas) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClassData(ClassDatas ClassData) {
        // Moves the slot-0 listener to the new object, so later changes on this ClassDatas reach
        // onClassDataChange.
        updateRegistration(0, ClassData);
        this.mClassData = ClassData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onClassDataChange((ClassDatas) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onClassDataChange(ClassDatas classData, int fieldId) {
        // Only field id 0 dirties the row. Other ids return false and leave the flags untouched,
        // so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClassDatas classData = this.mClassData;
        String name = null;
        // Mask 3 accepts bit 1 or bit 2. A null classData leaves name null, which clears the text
        // view.
        if ((3 & dirtyFlags) != 0) {
            if (classData != null) {
                name = classData.getName();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    public static ItemSearchCategoryBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires this layout tag on the root view; any other tag, or a missing one, throws a
        // RuntimeException.
        if ("layout/item_search_category_base_0".equals(view.getTag())) {
            return new ItemSearchCategoryBaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
