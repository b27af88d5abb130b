/*
 * Binds a LinearLayout holding a RecyclerView and hands it a NineServiceAdapter and an orientation
 * int in a single BindingAdapters.bindAdapterWithOrientation call. The two setters each raise a
 * dirty bit, notify their property id and request a rebind. executeBindings takes and clears the
 * flags and makes that call if the adapter bit, the orientation bit or the invalidate bit is set.
 * A TitleData variable is stored; its field changes raise a bit that the call ignores.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeNineServiceLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No child ids: the RecyclerView is found by tag in slot 1 and the root in slot 0, for an
        // array of 2.
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout rootLayout;
    // variables
    @SuppressWarnings("unused") private com.telvavan.ugou.model.TitleData titleData;
    private com.telvavan.ugou.ui.home.adapter.NineServiceAdapter adapter;
    /**
     * Defaults to 0 until setOrientation runs, and that 0 is what the first pass sends.
     */
    private int orientation;
    /**
     * Bits: 0x1 title data field change, 0x2 orientation, 0x4 adapter, 0x8 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public HomeNineServiceLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, used for title data field changes.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 2 selects the adapter, 106 the orientation and 131 the title data; anything else
        // returns false.
        if (2 == variableId) {
            setAdapter((com.telvavan.ugou.ui.home.adapter.NineServiceAdapter) variable);
        }
        else if (106 == variableId) {
            // A null variable fails when the Integer is unboxed, and a non-Integer fails at the
            // cast.
            setOrientation((Integer) variable);
        }
        else if (131 == variableId) {
            setTitleData((com.telvavan.ugou.model.TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raising 0x4 is enough to pass the 0xe mask, so the next pass re-sends the adapter together
     * with the current orientation.
     */
    public void setAdapter(com.telvavan.ugou.ui.home.adapter.NineServiceAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * Stores the reference only; no rebind is scheduled.
     */
    public void setTitleData(com.telvavan.ugou.model.TitleData titleData) {
        this.titleData = titleData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Both fields are read outside the lock after the flags are taken; a setter running
            // meanwhile raises its bit again, so its value is applied on the following pass.
            int orientation = this.orientation;
            com.telvavan.ugou.ui.home.adapter.NineServiceAdapter adapter = this.adapter;
        // The 0xe mask is 0x2 | 0x4 | 0x8. Example: flags 0x8 after construction give 0x8 & 0xe =
        // 0x8, so the call runs; flags 0x1 alone give 0, so it is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            com.telvavan.ugou.utils.BindingAdapters.bindAdapterWithOrientation(this.recyclerView, adapter, orientation);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData(((com.telvavan.ugou.model.TitleData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(com.telvavan.ugou.model.TitleData TitleData, int fieldId) {
        // Field id 0 raises 0x1 and returns true; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static HomeNineServiceLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or absent tag throws before the RecyclerView cast in the constructor.
        if (!"layout/home_nine_service_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeNineServiceLayoutBinding(bindingComponent, view);
    }
}
