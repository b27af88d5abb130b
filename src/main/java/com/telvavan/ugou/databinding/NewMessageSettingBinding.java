/*
 * Finds the root, three checkboxes and their three title labels of the new-message settings screen
 * by id, and exposes the six child views. Screen code reads and sets them directly. The binding
 * takes no variables and binds nothing. invalidateAll sets bit 2 and requests a rebind, and
 * executeBindings only clears the flags again.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * New-message switches (sound, ring, vibrate) and their state labels.
 */
public class NewMessageSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each checkbox and its title sit in neighbouring slots: notify at 1 and 2, ring at 3 and
        // 4, vibrate at 5 and 6. The array size of 7 and the casts must follow this table.
        sViewsWithIds.put(R.id.cb_notify, 1);
        sViewsWithIds.put(R.id.tv_notify_title, 2);
        sViewsWithIds.put(R.id.cb_ring, 3);
        sViewsWithIds.put(R.id.tv_ring_title, 4);
        sViewsWithIds.put(R.id.cb_vibrate, 5);
        sViewsWithIds.put(R.id.tv_vibrate_title, 6);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.CheckBox cbNotify;
    public final android.widget.TextView tvNotifyTitle;
    public final android.widget.CheckBox cbRing;
    public final android.widget.TextView tvRingTitle;
    public final android.widget.CheckBox cbVibrate;
    public final android.widget.TextView tvVibrateTitle;
    /**
     * All bits set until the constructor's invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1;

    public NewMessageSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six id-found views after it.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cbNotify = (android.widget.CheckBox) bindings[1];
        this.tvNotifyTitle = (android.widget.TextView) bindings[2];
        this.cbRing = (android.widget.CheckBox) bindings[3];
        this.tvRingTitle = (android.widget.TextView) bindings[4];
        this.cbVibrate = (android.widget.CheckBox) bindings[5];
        this.tvVibrateTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only value this binding ever sets; it keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none here.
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
            dirtyFlags = mDirtyFlags;
            // The copy is taken but nothing reads it; the pass only empties the flags.
            mDirtyFlags = 0;
        }
    }

    public static NewMessageSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag checked is the activty_newmessage layout's; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/activty_newmessage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewMessageSettingBinding(bindingComponent, view);
    }
}
