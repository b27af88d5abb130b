/*
 * Binds a child search category row: a ClassDatas held in observed slot 0 supplies the name text,
 * and the selection image is a public field that nothing here binds. Storing a new object, or a
 * field-0 notice from the current one, sets bit 1; invalidateAll sets bit 2. executeBindings takes
 * and clears the flags and writes the name whenever either bit was set.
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

public class ItemSearchCategoryChildBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView selectedImage;
    public final TextView nameText;
    private final LinearLayout rootLayout;
    private ClassDatas mClassData;
    /**
     * The initial -1 reports pending bindings until invalidateAll in the constructor narrows the
     * flags to bit 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_selected, 2);
    }

    public ItemSearchCategoryChildBinding(DataBindingComponent bindingComponent, View view) {
        // A single observable slot, used for the ClassDatas.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.selectedImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so every other slot id falls through to
                // false.
                return onClassDataChange((ClassDatas) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onClassDataChange(ClassDatas classData, int fieldId) {
        // Field ids other than 0 are ignored and return false, so no rebind is scheduled for them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setClassData(ClassDatas ClassData) {
        // Registering slot 0 first ties change notifications from this ClassDatas to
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClassDatas classData = this.mClassData;
        String name = null;
        // Either bit triggers the name write. With classData null, name stays null and the text
        // view is cleared.
        if ((3 & dirtyFlags) != 0) {
            if (classData != null) {
                name = classData.getName();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    public static ItemSearchCategoryChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding succeeds only when the root view carries this layout tag; otherwise a
        // RuntimeException reports the tag that was found.
        if ("layout/item_search_category_child_0".equals(view.getTag())) {
            return new ItemSearchCategoryChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
