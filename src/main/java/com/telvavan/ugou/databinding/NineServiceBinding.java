/*
 * Binds a service grid cell to one observable LayoutDatas item. Its image is shown through
 * BindingAdapters.bindImageUrl and its title as text. setItem registers the item as local field 0
 * and sets dirty bit 0x1. A change notification from the item with field id 0 sets the same bit,
 * while invalidateAll sets 0x2. executeBindings takes and clears the bits and, when either is set,
 * rereads both getters and rewrites both views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.LayoutDatas;

public class NineServiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView iconView;
    public final TextView titleView;
    private final RelativeLayout rootLayout;
    // variables
    private com.telvavan.ugou.model.LayoutDatas item;
    // runtime
    private long dirtyFlags = -1L;

    public NineServiceBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field: the LayoutDatas item registered in setItem.
        super(bindingComponent, root, 1);
        // Three slots located by tag: 0 is the root, 1 the icon and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; other ids return false and cause no
                // rebind.
                return onItemChanged((LayoutDatas) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(LayoutDatas Item, int fieldId) {
        switch (fieldId) {
            // field id 0: every property of the item changed
            case 0 :
                {
                    synchronized(this) {
                        // Only the all-properties notification (field id 0) marks the item dirty.
                        // A notification for a single property returns false and leaves the views
                        // as they are.
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 78 is the item variable. Any other id returns false, and an object of another type
        // fails the cast.
        if (78 == variableId) {
            setItem((com.telvavan.ugou.model.LayoutDatas) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.telvavan.ugou.model.LayoutDatas Item) {
        // Runs before the field is stored: the listener moves from any earlier item to this one,
        // so a replaced item stops triggering rebinds.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a change notification arriving during binding
            // is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telvavan.ugou.model.LayoutDatas item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both the URL and the title null. Both are still passed on to
                // the image adapter and to setText.
                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image and title are always rewritten together whenever either dirty bit is present.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.iconView, itemImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    public static NineServiceBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's name throws RuntimeException instead of being
        // bound.
        if (!"layout/item_nine_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NineServiceBinding(bindingComponent, view);
    }
}
