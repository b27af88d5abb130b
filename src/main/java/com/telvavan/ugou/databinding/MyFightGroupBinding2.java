/*
 * Binds a group-purchase order row to one Group bean. It shows supplier name, order status, image,
 * properties text and two prices. Six views receive bound values. Fourteen more are only located
 * by id and exposed as public fields, among them pintuanButton and the footer views;
 * executeBindings never touches those, so outside code must set them. setGroup stores the bean,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings formats total
 * and groupPrice with CommonUtils.formatDecimal, prefixes each with the yuan_sign resource text,
 * and writes all six views together.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GroupShoppingListBean;

public class MyFightGroupBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no binding expression occupy slots 7 to 20. They follow the root in
        // slot 0 and the six bound views in slots 1 to 6, and mapBindings uses this table to place
        // them.
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.order_goods_gift_layout, 8);
        sViewsWithIds.put(R.id.order_goods_gift, 9);
        sViewsWithIds.put(R.id.tv_goods_name, 10);
        sViewsWithIds.put(R.id.order_goods_return_state, 11);
        sViewsWithIds.put(R.id.tv_goods_count, 12);
        sViewsWithIds.put(R.id.tv_pintuan_msg, 13);
        sViewsWithIds.put(R.id.tv_group_size, 14);
        sViewsWithIds.put(R.id.order_footer_layout, 15);
        sViewsWithIds.put(R.id.order_footer_count, 16);
        sViewsWithIds.put(R.id.tv_footer_freight, 17);
        sViewsWithIds.put(R.id.order_footer_line, 18);
        sViewsWithIds.put(R.id.order_footer_btn_layout, 19);
        sViewsWithIds.put(R.id.order_footer_pintuan_btn, 20);
    }
    // views
    public final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    public final LinearLayout footerBtnLayout;
    public final TextView footerCountView;
    public final LinearLayout footerLayout;
    public final View footerLineView;
    public final Button pintuanButton;
    public final TextView priceView;
    public final TextView giftView;
    public final FrameLayout giftLayout;
    public final ImageView goodsImage;
    public final TextView groupPriceView;
    public final TextView propertiesView;
    public final TextView returnStateView;
    public final TextView statusView;
    public final TextView supplierView;
    public final TextView freightView;
    public final TextView goodsCountView;
    public final TextView goodsNameView;
    public final TextView groupSizeView;
    public final TextView pintuanMsgView;
    // variables
    private GroupShoppingListBean.Data.Groups.Group group;
    // runtime
    private long mDirtyFlags = -1L;

    public MyFightGroupBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 slots: 1 root, 6 tag-located bound views and 14 id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Only tag-located views get setTag(null) below; id-only views such as this one are left
        // as found.
        this.contentLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerBtnLayout = (LinearLayout) bindings[19];
        this.footerCountView = (TextView) bindings[16];
        this.footerLayout = (LinearLayout) bindings[15];
        this.footerLineView = (View) bindings[18];
        this.pintuanButton = (Button) bindings[20];
        this.priceView = (TextView) bindings[6];
        this.priceView.setTag(null);
        this.giftView = (TextView) bindings[9];
        this.giftLayout = (FrameLayout) bindings[8];
        this.goodsImage = (ImageView) bindings[3];
        this.goodsImage.setTag(null);
        this.groupPriceView = (TextView) bindings[5];
        this.groupPriceView.setTag(null);
        this.propertiesView = (TextView) bindings[4];
        this.propertiesView.setTag(null);
        this.returnStateView = (TextView) bindings[11];
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.supplierView = (TextView) bindings[1];
        this.supplierView.setTag(null);
        this.freightView = (TextView) bindings[17];
        this.goodsCountView = (TextView) bindings[12];
        this.goodsNameView = (TextView) bindings[10];
        this.groupSizeView = (TextView) bindings[14];
        this.pintuanMsgView = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment: a full refresh replaces pending bits, and 0x2 is inside the
                // 0x3 mask that gates all of executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed (super got 0 fields), so edits to its fields never trigger a
        // rebind on their own.
        return false;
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
        // Id 65 is the group variable. Any other id returns false, and an object of another type
        // fails the cast.
        if (65 == variableId) {
            setGroup((GroupShoppingListBean.Data.Groups.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(GroupShoppingListBean.Data.Groups.Group Group) {
        this.group = Group;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings holds while it reads and
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-zero under one lock, so a setGroup during binding is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupShoppingListBean.Data.Groups.Group group = this.group;
        java.lang.String formattedTotal = null;
        java.lang.String groupOrderStatus = null;
        double groupGroupPrice = 0;
        java.lang.String groupPriceSign = null;
        java.lang.String groupPropertiesStr = null;
        java.lang.String priceSign = null;
        double groupTotal = 0;
        java.lang.String groupSupplierName = null;
        java.lang.String formattedGroupPrice = null;
        java.lang.String groupImgUrl = null;
        java.lang.String priceText = null;
        java.lang.String groupPriceText = null;

        // Mask 0x3 means a new group or a full refresh. A null group leaves both prices at 0 and
        // all strings null, so the price views still show the sign followed by formatDecimal(0).
        if ((dirtyFlags & 0x3L) != 0) {

                if (group != null) {
                    // read group.groupPrice
                    groupGroupPrice = group.groupPrice;
                    // read group.propertiesStr
                    groupPropertiesStr = group.propertiesStr;
                    // read group.orderStatus
                    groupOrderStatus = group.orderStatus;
                    // read group.total
                    groupTotal = group.total;
                    // read group.supplierName
                    groupSupplierName = group.supplierName;
                    // read group.imgUrl
                    groupImgUrl = group.imgUrl;
                }

                // read com.telvavan.ugou.utils.CommonUtils.formatDecimal(group.total)
                formattedTotal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(groupTotal);
                // read com.telvavan.ugou.utils.CommonUtils.formatDecimal(group.groupPrice)
                formattedGroupPrice = com.telvavan.ugou.utils.CommonUtils.formatDecimal(groupGroupPrice);

                // Each sign is fetched from its own view's resources. Both use the same yuan_sign
                // string, so they match.
                priceSign = priceView.getResources().getString(R.string.yuan_sign);

                groupPriceSign = groupPriceView.getResources().getString(R.string.yuan_sign);

                // Example: a total of 59.9 becomes the yuan_sign text followed by
                // formatDecimal(59.9). groupPriceText is built the same way from groupPrice.
                priceText = (priceSign) + (formattedTotal);

                groupPriceText = (groupPriceSign) + (formattedGroupPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
            // Image loading is delegated to BindingAdapters.bindImageUrl. It runs on every refresh
            // of the group and receives null when the group is null.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.goodsImage, groupImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupPriceView, groupPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.propertiesView, groupPropertiesStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, groupOrderStatus);
            // Status and supplier name are shown as raw strings, with no placeholder when null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supplierView, groupSupplierName);
        }
    }

    public static MyFightGroupBinding2 bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws RuntimeException.
        if (!"layout/item_my_fight_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFightGroupBinding2(bindingComponent, view);
    }
}
