/*
 * Holds typed references to the five text views of a personal-info row: name, country or region,
 * certificate type, ID card number and mobile number. The constructor resolves them once through
 * mapBindings and the id table, then marks a pending pass. With no variables and an empty
 * executeBindings, callers set the texts through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class PersonalInfoChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 come from these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.name_txt, 1);
        sViewsWithIds.put(R.id.countries_regions_txt, 2);
        sViewsWithIds.put(R.id.Identity_certificate_type_txt, 3);
        sViewsWithIds.put(R.id.id_card_no_txt, 4);
        sViewsWithIds.put(R.id.mobile_phone_no_txt, 5);
    }

    public final TextView certificateTypeText;
    public final TextView countryRegionText;
    public final TextView idCardText;
    private final LinearLayout rootLayout;
    public final TextView mobilePhoneText;
    public final TextView nameText;
    private long dirtyFlags = -1;

    public PersonalInfoChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, one more than the highest id slot, to leave room for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.certificateTypeText = (TextView) bindings[3];
        this.countryRegionText = (TextView) bindings[2];
        this.idCardText = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag after it is resolved.
        this.rootLayout.setTag(null);
        this.mobilePhoneText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag; requestRebind schedules a pass that only clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        // This layout declares no variable ids, so every set reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clears the pending flags under the lock; nothing is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PersonalInfoChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on a view tagged for another layout before any cast.
        if (!"layout/item_personal_info_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalInfoChildBinding(bindingComponent, view);
    }
}
