/*
 * Gives typed access to the views of the received red packet detail layout: avatar, sender,
 * remark, amount block, tips, list and resend text. The constructor pulls each one out of the
 * bindings array at the slot set in sViewsWithIds. A RedpacketDetailViewModel is accepted through
 * setVariable under id 139, and setViewModel keeps it in mViewModel. executeBindings writes
 * nothing to the views, so the flags only record that a rebind was asked for. A fieldId 0 change
 * reported for local field 0 sets 0x1L, and invalidateAll sets 0x2L.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.viewModel.RedpacketDetailViewModel;

public class UgouRedPacketReceivedDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are array indices for mapBindings. Index 0 stays reserved for the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.redpacket_rcv_detail_touxiang, 1);
        sViewsWithIds.put(R.id.redpacket_rcv_detail_fasongren, 2);
        sViewsWithIds.put(R.id.redpacket_rcv_detail_beizhu, 3);
        sViewsWithIds.put(R.id.redpacket_rcv_detail_jine_container, 4);
        sViewsWithIds.put(R.id.redpacket_rcv_detail_jine, 5);
        sViewsWithIds.put(R.id.redpacket_rcv_detail_jine_tips, 6);
        sViewsWithIds.put(R.id.redpacket_rcv_detail_tishi, 7);
        sViewsWithIds.put(R.id.listView, 8);
        sViewsWithIds.put(R.id.redpacket_rcv_detail_resend, 9);
    }

    // views
    public final PullToRefreshListView listView;
    public final TextView remarkText;
    public final TextView senderNameText;
    public final TextView amountText;
    public final LinearLayout amountContainer;
    public final TextView amountTipsText;
    public final TextView resendText;
    public final TextView tipText;
    public final CircleImageView avatarImage;
    private final LinearLayout mboundView0;
    // variables
    private RedpacketDetailViewModel mViewModel;

    public UgouRedPacketReceivedDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields. Only id 0, the view model, is handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 10 slots: the root at 0 and the nine mapped views at 1 through 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.listView = (PullToRefreshListView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.senderNameText = (TextView) bindings[2];
        this.amountText = (TextView) bindings[5];
        this.amountContainer = (LinearLayout) bindings[4];
        this.amountTipsText = (TextView) bindings[6];
        this.resendText = (TextView) bindings[9];
        this.tipText = (TextView) bindings[7];
        this.avatarImage = (CircleImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2L is the catch-all flag from the mapping below. It is distinct from 0x1L,
                // which marks only a view model change.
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
        switch(variableId) {
        // Any other id returns false, telling the caller this layout has no such variable.
        case 139 :
            setViewModel((com.telvavan.ugou.viewModel.RedpacketDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RedpacketDetailViewModel ViewModel) {
        // No registration or rebind request happens here; the reference is only kept in
        // mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only case; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((RedpacketDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(RedpacketDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty. Other property ids fall through and return
            // false, so no flag is set for them.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public static UgouRedPacketReceivedDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or mismatching tags throw, so the constructor never casts views from another
        // layout.
        if (!"layout/activity_ugouredpacket_receiveddetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UgouRedPacketReceivedDetailBinding(bindingComponent, view);
    }
}
