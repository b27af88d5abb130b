/*
 * Maps the service-and-feedback layout's four clickable rows and wires all of them to one shared
 * listener that hands the tapped view to the activity. Setting the activity marks bit 0 dirty and
 * schedules a rebind. The pass clears the flags under the lock and, when bit 0 or 1 is set,
 * retargets one cached listener at the current activity. With no activity, every row's click
 * listener is set to null.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Service and feedback rows; each row's click goes to ServiceFeedbackActivity.setOnServiceFeedbackClick.
 */
public class ActivityServiceFeedbackBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_problems_layout, 1);
        sViewsWithIds.put(R.id.feedback_layout, 2);
        sViewsWithIds.put(R.id.online_customer_service_layout, 3);
        sViewsWithIds.put(R.id.tel_customer_service_layout, 4);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout commonProblemsLayout;
    public final android.widget.RelativeLayout feedbackLayout;
    public final android.widget.RelativeLayout onlineCustomerServiceLayout;
    public final android.widget.RelativeLayout telCustomerServiceLayout;
    private com.telvavan.ugou.ui.my.activity.ServiceFeedbackActivity activity;
    /**
     * Every bit is set at start. The constructor's invalidateAll replaces this with 0x2 (full
     * refresh), and setActivity adds 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityServiceFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four rows at 1 to 4, as listed in the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its layout tag, and that tag is cleared once the root is mapped.
        this.mboundView0.setTag(null);
        this.commonProblemsLayout = (android.widget.RelativeLayout) bindings[1];
        this.feedbackLayout = (android.widget.RelativeLayout) bindings[2];
        this.onlineCustomerServiceLayout = (android.widget.RelativeLayout) bindings[3];
        this.telCustomerServiceLayout = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only the activity's generated id is accepted; every other id returns false.
        if (variableId == com.telvavan.ugou.BR.serviceFeedbackActivity) {
            setActivity((com.telvavan.ugou.ui.my.activity.ServiceFeedbackActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(com.telvavan.ugou.ui.my.activity.ServiceFeedbackActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Keeps any pending full refresh: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.serviceFeedbackActivity);
        super.requestRebind();
    }

    public com.telvavan.ugou.ui.my.activity.ServiceFeedbackActivity getActivity() {
        return activity;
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
            mDirtyFlags = 0;
        }
        RowClickListener listener = null;
        // Mask 0x3 rewires on either a new activity (bit 0) or a full refresh (bit 1). For
        // example, construction plus setActivity leaves 0x3, which is nonzero, so the rows are
        // rewired.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // The cached instance is created on first use and then reused. setValue returns it
                // for a non-null activity, so all four rows share one object, and a new activity
                // only changes its target.
                listener = (mRowClickListener == null ? (mRowClickListener = new RowClickListener()) : mRowClickListener).setValue(activity);
            }
            // When the activity is null the listener stays null, so this clears any earlier
            // handler and the rows stop reacting to taps.
            this.commonProblemsLayout.setOnClickListener(listener);
            this.feedbackLayout.setOnClickListener(listener);
            this.onlineCustomerServiceLayout.setOnClickListener(listener);
            this.telCustomerServiceLayout.setOnClickListener(listener);
        }
    }
    /**
     * Created lazily by executeBindings and kept for the life of the binding.
     */
    private RowClickListener mRowClickListener;

    /** Forwards a row click to the activity. */
    public static class RowClickListener implements View.OnClickListener {
        private com.telvavan.ugou.ui.my.activity.ServiceFeedbackActivity value;

        public RowClickListener setValue(com.telvavan.ugou.ui.my.activity.ServiceFeedbackActivity value) {
            this.value = value;
            // Returning null for a null target lets the result go straight into
            // setOnClickListener, which clears the handler instead of attaching one with no
            // target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The tapped row itself is passed on, because all four rows share this listener.
            this.value.setOnServiceFeedbackClick(arg0);
        }
    }

    public static ActivityServiceFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_service_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceFeedbackBinding(bindingComponent, view);
    }
}
