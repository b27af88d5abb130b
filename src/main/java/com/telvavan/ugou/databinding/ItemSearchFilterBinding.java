/*
 * Holds the views of a search-filter list item, an icon, a name text and their container, captured
 * once from the inflated layout. A FacetFieldDatas value can be set through setVariable or
 * setFacetData and is kept in mFacetData. Its executeBindings writes to none of the views, so
 * callers fill them through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas;

public class ItemSearchFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and name views are found by id and placed in slots 1 and 2; slot 0 is the
        // tagged root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    private FacetFieldDatas mFacetData;

    public ItemSearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot exists, and onFieldChange routes local id 0 to onFacetDataChanged.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.container = (RelativeLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSearchFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchFilterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit; 0x1 is the facet-data bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 51 is the only accepted id; others return false.
            case 51 :
                setFacetData((FacetFieldDatas) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setFacetData(FacetFieldDatas FacetData) {
        // Only stores the reference; it registers nothing and sets no dirty bit, so this call
        // alone does not request a rebind.
        this.mFacetData = FacetData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFacetDataChanged((FacetFieldDatas) object, fieldId);
        }
        return false;
    }
    private boolean onFacetDataChanged(FacetFieldDatas facetData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 is the whole-object change notice; other field ids leave the
                    // flags unchanged and return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock; there is no view expression to
            // apply afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public final android.widget.ImageView icon;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView nameText;
    /**
     * The constructor's invalidateAll replaces this initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
}
