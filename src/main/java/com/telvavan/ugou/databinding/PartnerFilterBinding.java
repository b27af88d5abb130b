/*
 * Binds a partner-filter row to a LevelView, showing its description and count. setLevel observes
 * the object at local id 0 and sets bit 0x1, field changes also set 0x1, and invalidateAll sets
 * 0x2. executeBindings snapshots and clears the flags and, when either bit is set, reads the count
 * and description and writes both texts. All three views are found by binding tag, so no id table
 * is needed.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.MyPartnerFilterBean.Data.LevelView;

public class PartnerFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView countText;
    public final TextView levelDescText;
    private LevelView level;
    private long dirtyFlags = -1;

    public PartnerFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, levelDescText at 1 and countText at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.levelDescText = (TextView) bindings[1];
        this.levelDescText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit, kept separate from the 0x1 level bit.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 79 routes to setLevel; other ids return false.
            case 79:
                setLevel((LevelView) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLevel(LevelView Level) {
        // Moves the observer at local id 0 from the previous level object to this one.
        updateRegistration(0, Level);
        this.level = Level;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding before scheduling the rebind.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLevelChange((LevelView) object, fieldId);
        }
        return false;
    }

    private boolean onLevelChange(LevelView Level, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties the row; returning true makes the base class schedule a
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during the pass schedules
            // another one.
            this.dirtyFlags = 0;
        }
        int levelCount = 0;
        String levelCountPadding = null;
        LevelView level = this.level;
        String levelLevelDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null level the count stays 0 and the description null, so countText shows 0
            // followed by the null_str resource and levelDescText is cleared.
            if (level != null) {
                levelCount = level.count;
                levelLevelDesc = level.levelDesc;
            }

            // The count comes first and the null_str resource text follows; for example, a count
            // of 12 yields "12" plus that text.
            levelCountPadding = levelCount + countText.getResources().getString(R.string.null_str);
        }
        // Writes only when the values were computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.countText, levelCountPadding);
            TextViewBindingAdapter.setText(this.levelDescText, levelLevelDesc);
        }
    }

    public static PartnerFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/item_partner_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartnerFilterBinding(bindingComponent, view);
    }
}
