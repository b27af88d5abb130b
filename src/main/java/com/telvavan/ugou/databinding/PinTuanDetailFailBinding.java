/*
 * Binds the fragment_pin_tuan_detail_fail layout to one Group taken from a PayFinishOrderBean. It
 * fills the goods image, the name, a price text prefixed with the yuan sign and a u-bean text
 * prefixed with a string resource. viewsWithIds places the views that only need lookup at slots 5
 * to 27. The four data-bound text and image views sit at slots 1 to 4 and are found through layout
 * tags. setGroup registers the group in observable slot 0 and marks bit 0x1, and onGroupChange
 * does the same when the group reports a change. executeBindings then formats both numbers through
 * CommonUtils.formatDecimal and pushes all four values.
 */
package com.telvavan.ugou.databinding;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.utils.CommonUtils;

public class PinTuanDetailFailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are missing from this table because those views are data-bound and found
        // through their tags instead; slot 0 is the root.
        viewsWithIds.put(R.id.tv_market_price, 5);
        viewsWithIds.put(R.id.tv_group_goods_msg, 6);
        viewsWithIds.put(R.id.tv_group_goods_msg1, 7);
        viewsWithIds.put(R.id.rl_1, 8);
        viewsWithIds.put(R.id.iv1, 9);
        viewsWithIds.put(R.id.tv_is_tuanzhang1, 10);
        viewsWithIds.put(R.id.rl_2, 11);
        viewsWithIds.put(R.id.iv2, 12);
        viewsWithIds.put(R.id.tv_is_tuanzhang2, 13);
        viewsWithIds.put(R.id.rl_3, 14);
        viewsWithIds.put(R.id.iv3, 15);
        viewsWithIds.put(R.id.tv_is_tuanzhang3, 16);
        viewsWithIds.put(R.id.rl_4, 17);
        viewsWithIds.put(R.id.iv4, 18);
        viewsWithIds.put(R.id.tv_is_tuanzhang4, 19);
        viewsWithIds.put(R.id.rl_5, 20);
        viewsWithIds.put(R.id.iv5, 21);
        viewsWithIds.put(R.id.tv_is_tuanzhang5, 22);
        viewsWithIds.put(R.id.rl_6, 23);
        viewsWithIds.put(R.id.iv6, 24);
        viewsWithIds.put(R.id.tv_is_tuanzhang6, 25);
        viewsWithIds.put(R.id.tv_time, 26);
        // 27 is the highest slot, so the constructor asks for 28 entries.
        viewsWithIds.put(R.id.tv_pintuan_msg, 27);
    }
    public final com.telvavan.ugou.ui.view.CircleImageView avatar1;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar2;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar3;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar4;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar5;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar6;
    public final android.widget.ImageView goodsImage;
    public final android.widget.RelativeLayout layout1;
    public final android.widget.RelativeLayout layout2;
    public final android.widget.RelativeLayout layout3;
    public final android.widget.RelativeLayout layout4;
    public final android.widget.RelativeLayout layout5;
    public final android.widget.RelativeLayout layout6;
    public final android.widget.TextView groupGoodsMsgText;
    public final android.widget.TextView groupGoodsMsg1Text;
    public final android.widget.TextView tuanzhang1Text;
    public final android.widget.TextView tuanzhang2Text;
    public final android.widget.TextView tuanzhang3Text;
    public final android.widget.TextView tuanzhang4Text;
    public final android.widget.TextView tuanzhang5Text;
    public final android.widget.TextView tuanzhang6Text;
    public final android.widget.TextView marketPriceText;
    public final android.widget.TextView pintuanMsgText;
    public final android.widget.TextView tvTime;
    /**
     * Read only inside executeBindings under the lock; null leaves name and image empty but still
     * produces price texts.
     */
    private PayFinishOrderBean.PayFinishOrderData.Group mGroup;
    /**
     * Bit 0x1 marks a group change and bit 0x2 marks invalidateAll; the initial -1 is replaced
     * with 0x2 at the end of the constructor.
     */
    private long dirtyFlags = -1;
    /**
     * Private because only executeBindings writes to it; it receives group.godsName.
     */
    private final android.widget.TextView goodsNameView;
    private final android.widget.TextView groupPriceView;
    private final android.widget.TextView groupUbeanView;
    private final android.widget.LinearLayout rootLayout;

    public PinTuanDetailFailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The single observable slot, 0, is used for the group.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds);
        this.avatar1 = (com.telvavan.ugou.ui.view.CircleImageView) bindings[9];
        this.avatar2 = (com.telvavan.ugou.ui.view.CircleImageView) bindings[12];
        this.avatar3 = (com.telvavan.ugou.ui.view.CircleImageView) bindings[15];
        this.avatar4 = (com.telvavan.ugou.ui.view.CircleImageView) bindings[18];
        this.avatar5 = (com.telvavan.ugou.ui.view.CircleImageView) bindings[21];
        this.avatar6 = (com.telvavan.ugou.ui.view.CircleImageView) bindings[24];
        this.goodsImage = (android.widget.ImageView) bindings[1];
        // Clearing the lookup tags on slots 0 to 4 is done only for views found by tag; views from
        // viewsWithIds keep theirs.
        this.goodsImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsNameView = (android.widget.TextView) bindings[2];
        this.goodsNameView.setTag(null);
        this.groupPriceView = (android.widget.TextView) bindings[3];
        this.groupPriceView.setTag(null);
        this.groupUbeanView = (android.widget.TextView) bindings[4];
        this.groupUbeanView.setTag(null);
        this.layout1 = (android.widget.RelativeLayout) bindings[8];
        this.layout2 = (android.widget.RelativeLayout) bindings[11];
        this.layout3 = (android.widget.RelativeLayout) bindings[14];
        this.layout4 = (android.widget.RelativeLayout) bindings[17];
        this.layout5 = (android.widget.RelativeLayout) bindings[20];
        this.layout6 = (android.widget.RelativeLayout) bindings[23];
        this.groupGoodsMsgText = (android.widget.TextView) bindings[6];
        this.groupGoodsMsg1Text = (android.widget.TextView) bindings[7];
        this.tuanzhang1Text = (android.widget.TextView) bindings[10];
        this.tuanzhang2Text = (android.widget.TextView) bindings[13];
        this.tuanzhang3Text = (android.widget.TextView) bindings[16];
        this.tuanzhang4Text = (android.widget.TextView) bindings[19];
        this.tuanzhang5Text = (android.widget.TextView) bindings[22];
        this.tuanzhang6Text = (android.widget.TextView) bindings[25];
        this.marketPriceText = (android.widget.TextView) bindings[5];
        this.pintuanMsgText = (android.widget.TextView) bindings[27];
        this.tvTime = (android.widget.TextView) bindings[26];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2 so that the next pass recomputes every bound view, then requests
     * that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 65 is accepted, cast to Group; other ids return false and leave the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 65 :
                setGroup((PayFinishOrderBean.PayFinishOrderData.Group) variable);
                break;
            default :
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Registers the group in slot 0 so its change notifications reach onGroupChange, marks it
     * dirty, notifies observers of this binding under id 65, and schedules a pass.
     */
    public void setGroup(PayFinishOrderBean.PayFinishOrderData.Group group) {
        updateRegistration(0, group);
        this.mGroup = group;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGroupChange((PayFinishOrderBean.PayFinishOrderData.Group) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the group dirty; other property ids return false and trigger nothing.
     */
    private boolean onGroupChange(PayFinishOrderBean.PayFinishOrderData.Group Group, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes all four bound values whenever any bit is set, from a snapshot of mask and group
     * that is taken together under the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String groupUbeanGroupPrice = null;
        java.lang.String groupPriceText = null;
        java.lang.String groupGodsName = null;
        java.lang.String groupImgUrl = null;
        double groupUbean = 0;
        double groupGroupPrice = 0;
        java.lang.String groupUBean = null;
        com.telvavan.ugou.model.PayFinishOrderBean.PayFinishOrderData.Group group = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            // Copying mGroup inside the lock keeps the group consistent with the mask being
            // cleared, even if setGroup runs meanwhile.
            group = mGroup;
        }
        // Both bits trigger the same full recompute; there is no finer split by field.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null group, the strings stay null and both numbers stay 0, so
                // formatDecimal(0) still feeds the two price texts.
                if (group != null) {
                    // read group.godsName
                    groupGodsName = group.godsName;
                    // read group.imgUrl
                    groupImgUrl = group.imgUrl;
                    // read group.groupUbean
                    groupUbean = group.groupUbean;
                    // read group.groupPrice
                    groupGroupPrice = group.groupPrice;
                }


                // read CommonUtils.formatDecimal(group.groupUbean)
                groupUbeanGroupPrice = CommonUtils.formatDecimal(groupUbean);
                // read CommonUtils.formatDecimal(group.groupPrice)
                groupPriceText = CommonUtils.formatDecimal(groupGroupPrice);


                // read @string/u_bean1
                groupUBean = groupUbeanView.getResources().getString(R.string.u_bean1);
                // read @string/yuan_sign + CommonUtils.formatDecimal(group.groupPrice)
                groupPriceText = groupPriceView.getResources().getString(R.string.yuan_sign) + groupPriceText;
                // read @string/u_bean1 + CommonUtils.formatDecimal(group.groupUbean)
                groupUbeanGroupPrice = groupUBean + groupUbeanGroupPrice;
        }
        // For example, a groupPrice of 12.5 yields the yuan_sign string followed by
        // formatDecimal(12.5), and the u-bean view gets the u_bean1 string followed by
        // formatDecimal of groupUbean. The image adapter receives imgUrl unchanged, including
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.goodsImage, groupImgUrl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameView, groupGodsName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.groupPriceView, groupPriceText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.groupUbeanView, groupUbeanGroupPrice);
        }
    }

    /**
     * Wraps an existing view whose tag must name fragment_pin_tuan_detail_fail; note that the tag
     * differs from the class name. Any other tag throws a RuntimeException.
     */
    public static PinTuanDetailFailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_pin_tuan_detail_fail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PinTuanDetailFailBinding(bindingComponent, view);
    }
}
