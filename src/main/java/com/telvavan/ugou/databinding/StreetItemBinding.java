/*
 * Shows the text returned by a Street's getStreet in one TextView inside a RelativeLayout row.
 * setStreet, or setVariable with id 127, registers the object under local id 0, sets dirty bit 0x1
 * and requests a rebind. Whole-object change notifications from that object set the same bit.
 * executeBindings reads the text once and writes it when either the street bit or the full-rebind
 * bit 0x2 is pending.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.Street;

public class StreetItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView streetText;
    private Street mStreet;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public StreetItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots are used: the root in slot 0 and the street text in slot 1, both found by
        // binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.streetText = (TextView) bindings[1];
        this.streetText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 and the street bit 0x1 together make up the mask 0x3.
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
        // Only variable id 127 is accepted, and any other id returns false.
        if (127 == variableId) {
            setStreet((Street) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStreet(Street Street) {
        // Registering under local id 0 moves the listener from the previous street to this one.
        updateRegistration(0, Street);
        this.mStreet = Street;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStreet((Street) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStreet(Street Street, int fieldId) {
        switch (fieldId) {
            // Only the "all properties" field id 0 marks the row dirty. Notifications about a
            // single property return false.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String streetStreet = null;
        com.telvavan.ugou.model.Street street = mStreet;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null street leaves the text null, and TextView shows null text as empty.
            if (street != null) {
                // read street.street
                streetStreet = street.getStreet();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The text adapter skips setText when the content has not changed, which avoids an
            // extra layout pass on repeat binds.
            TextViewBindingAdapter.setText(this.streetText, streetStreet);
        }
    }

    public static StreetItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag string, or bind throws.
        if (!"layout/item_street_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StreetItemBinding(bindingComponent, view);
    }
}
