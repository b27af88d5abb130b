/*
 * Binds the partner-detail screen: a StickyNavLayout root holding a top block (avatar, level
 * image, nickname, id and message views) above a TabLayout indicator and a ViewPager. The
 * constructor resolves twelve id-mapped views through mapBindings and exposes most of them as
 * fields. One observable slot is reserved for a PartnerBillViewModel, which setVariable accepts
 * under id 139. A whole-object change reported on slot 0 sets dirty bit 0x1 through
 * onChangeViewModel, while invalidateAll uses bit 0x2. executeBindings writes nothing to the views
 * and only clears the flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.StickyNavLayout;
import com.telvavan.ugou.viewModel.PartnerBillViewModel;

public class ActivityMyPartnerDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 12; index 0 is kept for the StickyNavLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.id_stickynavlayout_topview, 1);
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.activity_mypartnerdetail_civ, 3);
        sViewsWithIds.put(R.id.activity_mypartnerdetail_rongxian, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.activity_mypartnerdetail_nicheng, 6);
        sViewsWithIds.put(R.id.iv_level, 7);
        sViewsWithIds.put(R.id.activity_mypartnerdetail_id, 8);
        sViewsWithIds.put(R.id.activity_mypartnerdetail_send_msg, 9);
        sViewsWithIds.put(R.id.activity_mypartnerdetail_msg, 10);
        sViewsWithIds.put(R.id.id_stickynavlayout_indicator, 11);
        sViewsWithIds.put(R.id.id_stickynavlayout_viewpager, 12);
    }

    public final CircleImageView civAvatar;
    public final TextView tvId;
    public final TextView tvMessage;
    public final TextView tvNickname;
    public final ImageView ivRongxian;
    public final TextView tvSendMsg;
    public final TabLayout stickyIndicator;
    public final RelativeLayout rlTopView;
    public final ViewPager viewPager;
    public final ImageView ivLevel;
    public final LinearLayout llName;
    private final StickyNavLayout stickyNavLayout;
    public final RelativeLayout rlRoot;
    private PartnerBillViewModel viewModel;
    /**
     * Bit 0x1 is the view-model slot and 0x2 the full-invalidate bit; any nonzero value means a
     * pass is pending.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMyPartnerDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, numbered 0, which onFieldChange routes to
        // onChangeViewModel.
        super(bindingComponent, root, 1);
        // Thirteen entries: the root plus twelve mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.civAvatar = (CircleImageView) bindings[3];
        this.tvId = (TextView) bindings[8];
        this.tvMessage = (TextView) bindings[10];
        this.tvNickname = (TextView) bindings[6];
        this.ivRongxian = (ImageView) bindings[4];
        this.tvSendMsg = (TextView) bindings[9];
        this.stickyIndicator = (TabLayout) bindings[11];
        this.rlTopView = (RelativeLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[12];
        this.ivLevel = (ImageView) bindings[7];
        this.llName = (LinearLayout) bindings[5];
        // The outermost view of the layout must be a StickyNavLayout, or this cast throws
        // ClassCastException.
        this.stickyNavLayout = (StickyNavLayout) bindings[0];
        // Clearing the root's layout tag means a later bind() on this view fails its tag check.
        this.stickyNavLayout.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMyPartnerDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag of the partner-detail layout passes; anything else, including null,
        // throws.
        if (!"layout/activity_mypartnerdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPartnerDetailBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(PartnerBillViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the notification that the whole object changed, marks bit 0x1, and
        // returning true lets the base class schedule a rebind. Any other field id returns false
        // and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(PartnerBillViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1 because 0x1 belongs to the view-model slot. The assignment
            // replaces any pending bits rather than adding to them.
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
        // 139 is the one variable id this binding answers to; any other id leaves variableSet
        // false. Passing an object of another type for 139 throws ClassCastException in the cast.
        switch (variableId) {
            case 139 :
                setViewModel((PartnerBillViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only reserved slot, and the cast assumes the object registered there is a
        // PartnerBillViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PartnerBillViewModel) object, fieldId);
        }
        return false;
    }

}
