/*
 * Holds the ten views of the red-packet detail screen, from the title bar and header switch to the
 * pull-to-refresh scroll view and its list. It accepts a RedpacketListViewModel under variable id
 * 115. One mapBindings pass in the constructor fills every view field, then a first rebind is
 * queued. The model is stored but neither observed nor read, and executeBindings only clears the
 * dirty bits, so this binding's work ends at locating views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.NoScrollListView;
import com.telvavan.ugou.ui.view.SwitchHeaderButton;
import com.telvavan.ugou.viewModel.wealth.RedpacketListViewModel;

public class RedPacketTransceiverDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9; the root LinearLayout at slot 0 is found by its tag. avatarImage
     * reads slot 6, the view with id activity_redpacket_transceiverdetail_ci, so that view must be
     * a CircleImageView in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_myshow_title, 1);
        sViewsWithIds.put(R.id.activity_myshow_back, 2);
        sViewsWithIds.put(R.id.activity_myshow_shb, 3);
        sViewsWithIds.put(R.id.ptr_sv, 4);
        sViewsWithIds.put(R.id.activity_redpacket_transceiverdetail_riqi, 5);
        sViewsWithIds.put(R.id.activity_redpacket_transceiverdetail_ci, 6);
        sViewsWithIds.put(R.id.activity_redpacket_transceiverdetail_tishi, 7);
        sViewsWithIds.put(R.id.activity_redpacket_transceiverdetail_amount, 8);
        sViewsWithIds.put(R.id.activity_redpacket_transceiverdetail_lv, 9);
    }

    // views
    public final FrameLayout backButton;
    public final SwitchHeaderButton switchHeaderButton;
    public final RelativeLayout titleBar;
    public final TextView amountText;
    public final CircleImageView avatarImage;
    public final NoScrollListView listView;
    public final TextView dateText;
    public final TextView tipsText;
    private final LinearLayout rootLayout;
    public final PullToRefreshScrollView pullToRefreshScrollView;
    // variables
    private RedpacketListViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RedPacketTransceiverDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, matching slot 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 10 slots, the root plus the nine ids. The casts to SwitchHeaderButton,
        // NoScrollListView and PullToRefreshScrollView throw if the layout declares other types at
        // those ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backButton = (FrameLayout) bindings[2];
        this.switchHeaderButton = (SwitchHeaderButton) bindings[3];
        this.titleBar = (RelativeLayout) bindings[1];
        this.amountText = (TextView) bindings[8];
        this.avatarImage = (CircleImageView) bindings[6];
        this.listView = (NoScrollListView) bindings[9];
        this.dateText = (TextView) bindings[5];
        this.tipsText = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been found.
        this.rootLayout.setTag(null);
        this.pullToRefreshScrollView = (PullToRefreshScrollView) bindings[4];
        setRootTag(root);
        // Sets the flags to 0x2 and queues the first pass, which only clears them.
        invalidateAll();
    }
    public static RedPacketTransceiverDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; others, untagged ones included, throw.
        if (!"layout/activity_redpacket_transceiverdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketTransceiverDetailBinding(bindingComponent, view);
    }
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings zeroes the flags.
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
            // Only id 115 is taken, and the cast throws on any other value type. Every other id
            // returns false.
            case 115 :
                setViewModel((RedpacketListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RedpacketListViewModel viewModel) {
        // Stores the model without observing it or queuing a rebind.
        mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model slot; no other slot exists here.
                return onChangeViewModel((RedpacketListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RedpacketListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed; it marks bit 0x1 and returns true so a
            // rebind is scheduled.
            case 0: {
                synchronized(this) {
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
        // Takes and zeroes the flags under the lock; nothing else is done in the pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    }
}
