/*
 * Shows one category name in a layout with a LinearLayout root and a single TextView. A ClassDatas
 * object arrives through setDatas or setVariable. The setter registers the object for change
 * callbacks, sets a dirty bit and asks for a rebind. When the rebind runs, executeBindings takes
 * the dirty bits and clears them under the object lock, then copies the name into nameView.
 * Property changes on the registered object come back through onFieldChange and set the same bit,
 * so the text refreshes without another setDatas call.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.ClassDatas;

public class GoodsCategoryGroupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView nameView;
    // variables
    private ClassDatas datas;
    // status bit map
    private long dirtyFlags = -1L;

    public GoodsCategoryGroupBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is the one setDatas registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags were only needed by mapBindings to find these views, so they are
        // cleared once the references are held.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // variable id of datas
            case 36 :
                setDatas((com.telvavan.ugou.model.ClassDatas) variable);
                return true;
        }
        return false;
    }

    public void setDatas(ClassDatas Datas) {
        // Registering in slot 0 before storing the field lets later property changes on this
        // object reach onChangeDatas.
        updateRegistration(0, Datas);
        this.datas = Datas;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatas((com.telvavan.ugou.model.ClassDatas) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDatas(ClassDatas Datas, int fieldId) {
        switch (fieldId) {
            // any property of the object changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String datasName = null;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter call during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Mask 0x3 covers both the datas bit and the full-rebind bit. For example, after only
        // setDatas the bits are 0x1, and 0x1 & 0x3 = 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no datas, datasName stays null and null is what gets written to the text
                // view.
                if (datas != null) {
                    // read datas.name
                    datasName = datas.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, datasName);
        }
    }
    public static GoodsCategoryGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // here.
        if (!"layout/item_goods_category_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsCategoryGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): datas
        flag 1 (0x2L): null
    flag mapping end*/
}
