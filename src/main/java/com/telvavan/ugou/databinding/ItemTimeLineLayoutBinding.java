/*
 * Shows one Logistics entry in a LinearLayout row by writing its context and time strings into two
 * TextViews. setLogistics, or setVariable with id 86, stores the object, registers it in
 * observable slot 0 and marks bit 1 dirty. A field-0 change notification from the object arrives
 * through onFieldChange and onChangeLogistics and marks the same bit. executeBindings then reads
 * the stored object and sets both texts, while the four line and icon views are only exposed as
 * fields.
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
import com.telvavan.ugou.model.Logistics;

public class ItemTimeLineLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View iconBottomLine;
    public final View iconTopLine;
    public final ImageView ivRouteIcon;
    private final LinearLayout llRoot;
    private Logistics mLogistics;
    public final TextView tvContext;
    public final TextView tvTime;
    public final View viewBottomLine;
    /**
     * Bit 1 means the Logistics changed and bit 2 means invalidateAll was called; executeBindings
     * tests both with the mask 3.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_top_line, 3);
        sViewsWithIds.put(R.id.iv_route_icon, 4);
        sViewsWithIds.put(R.id.icon_bottom_line, 5);
        sViewsWithIds.put(R.id.view_bottom_line, 6);
    }

    public ItemTimeLineLayoutBinding(DataBindingComponent component, View root) {
        // The 1 reserves one observable slot, the index-0 slot that setLogistics registers.
        super(component, root, 1);

        // Slots 1 and 2 are the tagged text views that get bound, and slots 3 to 6 come from the
        // id map.
        Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        iconBottomLine = (View) bindings[5];
        iconTopLine = (View) bindings[3];
        ivRouteIcon = (ImageView) bindings[4];
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        tvContext = (TextView) bindings[1];
        tvContext.setTag(null);
        tvTime = (TextView) bindings[2];
        tvTime.setTag(null);
        viewBottomLine = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 86:
                setLogistics((Logistics) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLogistics(Logistics Logistics) {
        // Points the change listener in slot 0 at this object, so its later notifications reach
        // onFieldChange with local id 0.
        updateRegistration(0, Logistics);
        this.mLogistics = Logistics;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners on this binding learn that variable 86 changed before the rebind is queued.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLogistics((Logistics) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLogistics(Logistics Logistics, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty. Any other field id returns false and leaves the
            // mask untouched.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public static ItemTimeLineLayoutBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_time_line_layout_0".equals(view.getTag())) {
            return new ItemTimeLineLayoutBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        String logisticsTime = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String logisticsContext = null;
        Logistics logistics = this.mLogistics;
        // With a null Logistics both strings stay null, so both TextViews get null text rather
        // than keeping an earlier entry.
        if (!((3 & dirtyFlags) == 0 || logistics == null)) {
            logisticsContext = logistics.getContext();
            logisticsTime = logistics.getTime();
        }
        // Texts are written only when bit 1 or bit 2 was set; a pass with neither bit leaves the
        // views as they are.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvContext, logisticsContext);
            TextViewBindingAdapter.setText(this.tvTime, logisticsTime);
        }
    }
}
