/*
 * Binds a row of three ImageViews inside a LinearLayout and holds two data variables, a TitleData
 * and a HomeViewModel, without writing either into the views. setVariable routes variable ids to
 * the two setters. onFieldChange maps observable slot 0 to the view model and slot 1 to the title
 * data, and each raises its own dirty bit, while invalidateAll raises a third. executeBindings
 * reads and clears all bits under the same lock the other methods take, so mDirtyFlags is the
 * shared record of pending work.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class Home109LayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 1 to 3 are positions in the array from mapBindings; position 0 is the root
        // LinearLayout, giving the size 4 used in the constructor.
        sViewsWithIds.put(R.id.home_109_item01, 1);
        sViewsWithIds.put(R.id.home_109_item02, 2);
        sViewsWithIds.put(R.id.home_109_item03, 3);
    }
    // views
    public final android.widget.ImageView item01;
    public final android.widget.ImageView item02;
    public final android.widget.ImageView item03;
    // variables
    @SuppressWarnings("unused") private com.telvavan.ugou.model.TitleData titleData;
    private com.telvavan.ugou.viewModel.HomeViewModel viewModel;
    /**
     * Bit layout: 0x1 view model field change, 0x2 title data field change, 0x4 full invalidate.
     * The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public Home109LayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observable slots 0 and 1, which onFieldChange below dispatches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.item01 = (android.widget.ImageView) bindings[1];
        this.item02 = (android.widget.ImageView) bindings[2];
        this.item03 = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 131 and 70 leave variableSet false, so the caller learns the variable is
        // not part of this layout. A wrong object type for a matched id throws ClassCastException
        // at the cast.
        if (131 == variableId) {
            setTitleData((com.telvavan.ugou.model.TitleData) variable);
        }
        else if (70 == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is raised and no rebind is requested.
     */
    public void setTitleData(com.telvavan.ugou.model.TitleData titleData) {
        this.titleData = titleData;
    }
    public void setViewModel(com.telvavan.ugou.viewModel.HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag raised during this pass stays
            // in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 belongs to the view model and slot 1 to the title data; an unknown slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(((com.telvavan.ugou.viewModel.HomeViewModel) object), fieldId);
            case 1 :
                return onChangeTitleData(((com.telvavan.ugou.model.TitleData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.HomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change treated as relevant: it ORs in 0x1 and returns true so
            // a rebind follows. Any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleData(com.telvavan.ugou.model.TitleData TitleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public static Home109LayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here before the constructor
        // casts its children.
        if (!"layout/home_109_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Home109LayoutBinding(bindingComponent, view);
    }
}
