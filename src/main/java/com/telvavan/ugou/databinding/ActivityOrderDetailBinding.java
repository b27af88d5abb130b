/*
 * Binds an order-detail screen to an OrderDetailViewModel: it finds the layout's 89 views once,
 * then fills texts, visibilities, click listeners and the goods list adapter from the view model's
 * order detail. Seven observable objects are watched through registration slots 0 to 6. Each
 * change notification sets one bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under a lock, recomputes only the values whose mask overlaps them,
 * and writes them to the views. The view model must be supplied through setViewModel or
 * setVariable with id 102; until then every bound text is null and the listeners are cleared.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.InvoiceData;
import com.telvavan.ugou.model.MyOrderDetail;
import com.telvavan.ugou.model.OrderList;
import com.telvavan.ugou.ui.order.adapter.OrderDetailAdapter;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.NoScrollListView;
import com.telvavan.ugou.ui.view.base.GoodsSellLikeHotCakes;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.OrderDetailViewModel;

/**
 * Generated-style binding for one inflated layout; constructed through bind, which checks the
 * root's layout tag, and rebinding happens only through the dirty-bit mechanism of
 * ViewDataBinding.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null and binds only views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index in the bindings array, for views found by id rather than by
     * binding tag; filled once in the static block before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily on the first rebind with a view model and then reused, so later rebinds only
     * swap the view model inside it.
     */
    private PromptDialogClickListener mPromptDialogListener;
    /**
     * Same lazy, reused pattern as mPromptDialogListener; one instance serves the freight row and
     * the three action buttons.
     */
    private ActionClickListener mActionListener;
    /**
     * Read once at the start of each executeBindings pass; changes reach the views only after the
     * next rebind.
     */
    private OrderDetailViewModel mViewModel;
    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 mark a change in registration slots 0, 1, 2, 3, 4, 5
     * and 6, and 0x80 marks invalidateAll; all access is under synchronized(this). The starting
     * value of all ones is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public fields cast from slots 46 and above, such as these, are only looked up;
     * executeBindings never writes to them, so any content they show is set elsewhere.
     */
    public final CircleImageView iv1;
    public final CircleImageView iv2;
    public final CircleImageView iv3;
    public final CircleImageView iv4;
    public final CircleImageView iv5;
    public final CircleImageView iv6;
    public final LinearLayout llPintuan;
    /**
     * Private views reached only by binding expressions; the number in each name equals its slot
     * in the bindings array.
     */
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView19;
    private final TextView mboundView20;
    private final TextView mboundView23;
    private final RelativeLayout mboundView24;
    private final TextView mboundView25;
    private final RelativeLayout mboundView27;
    private final ImageView mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView30;
    private final TextView mboundView33;
    private final TextView mboundView4;
    private final TextView mboundView42;
    private final TextView mboundView43;
    private final TextView mboundView45;
    /**
     * The public fields mix both kinds: those from slots below 46 (freightLayout, payTotalText,
     * the action buttons and others) also receive values in executeBindings, while those from
     * slots 46 and up (orderDetailAddress, orderDetailHotGoods and others) are looked up only.
     */
    public final TextView orderDetailAddress;
    public final ImageView orderDetailCartImg;
    public final RelativeLayout freightLayout;
    public final TextView freightTimeText;
    public final TextView freightInfoText;
    public final TextView orderDetailConsignee;
    public final TextView linkManText;
    public final TextView ubText;
    public final TextView orderDetailCurrencyTxt;
    public final Button secondActionButton;
    public final LinearLayout orderDetailFooterLayout;
    public final Button firstActionButton;
    public final Button thirdActionButton;
    public final Button orderDetailFooterPintuan;
    public final TextView payTotalText;
    public final TextView freightText;
    public final TextView orderDetailFreightTxt;
    public final TextView goodsTotalText;
    public final TextView orderDetailGoodsAmountTxt;
    public final NoScrollListView goodsListView;
    public final GoodsSellLikeHotCakes orderDetailHotGoods;
    public final TextView invoiceTitleText;
    public final TextView orderDetailLeaveMessage;
    public final TextView moneyText;
    public final TextView paywayText;
    public final RelativeLayout orderDetailPaymentLayout;
    public final TextView groupDiscountText;
    public final TextView groupDiscountLabel;
    public final ImageView orderDetailRightArrows;
    public final TextView odnoText;
    public final TextView orderDetailSerialNumberTxt;
    public final TextView levelDiscountText;
    public final TextView levelDiscountLabel;
    public final ImageView orderDetailTimeImg;
    public final TextView orderDetailTimeTxt1;
    public final TextView orderDetailTimeTxt2;
    public final TextView orderDetailTimeTxt3;
    public final TextView payTotalAmountText;
    public final TextView orderDetailTradingHoursTxt;
    public final TextView voucherText;
    public final TextView orderDetailVouchersTxt;
    public final TextView comsionText;
    public final TextView orderDetailWithdrawTxt;
    public final TextView saleTotalText;
    public final TextView promotionalOffersTxt;
    public final RelativeLayout rl1;
    public final RelativeLayout rl2;
    public final RelativeLayout rl3;
    public final RelativeLayout rl4;
    public final RelativeLayout rl5;
    public final RelativeLayout rl6;
    public final TextView couponNameText;
    public final TextView tvGroupMsg;
    public final TextView tvInviteFriend;
    public final TextView tvIsTuanzhang1;
    public final TextView tvIsTuanzhang2;
    public final TextView tvIsTuanzhang3;
    public final TextView tvIsTuanzhang4;
    public final TextView tvIsTuanzhang5;
    public final TextView tvIsTuanzhang6;
    public final TextView tvTime;

    static {
        // Slots 46 to 88 give 43 id-based entries; together with the 46 tagged slots 0 to 45 this
        // makes the 89 slots requested in the constructor, so a new entry must also raise that
        // count.
        sViewsWithIds.put(R.id.order_detail_footer_layout, 46);
        sViewsWithIds.put(R.id.order_detail_footer_pintuan, 47);
        sViewsWithIds.put(R.id.order_detail_time_img, 48);
        sViewsWithIds.put(R.id.order_detail_time_txt1, 49);
        sViewsWithIds.put(R.id.order_detail_time_txt2, 50);
        sViewsWithIds.put(R.id.order_detail_time_txt3, 51);
        sViewsWithIds.put(R.id.order_detail_cart_img, 52);
        sViewsWithIds.put(R.id.order_detail_right_arrows, 53);
        sViewsWithIds.put(R.id.order_detail_consignee, 54);
        sViewsWithIds.put(R.id.order_detail_address, 55);
        sViewsWithIds.put(R.id.ll_pintuan, 56);
        sViewsWithIds.put(R.id.rl_1, 57);
        sViewsWithIds.put(R.id.iv1, 58);
        sViewsWithIds.put(R.id.tv_is_tuanzhang1, 59);
        sViewsWithIds.put(R.id.rl_2, 60);
        sViewsWithIds.put(R.id.iv2, 61);
        sViewsWithIds.put(R.id.tv_is_tuanzhang2, 62);
        sViewsWithIds.put(R.id.rl_3, 63);
        sViewsWithIds.put(R.id.iv3, 64);
        sViewsWithIds.put(R.id.tv_is_tuanzhang3, 65);
        sViewsWithIds.put(R.id.rl_4, 66);
        sViewsWithIds.put(R.id.iv4, 67);
        sViewsWithIds.put(R.id.tv_is_tuanzhang4, 68);
        sViewsWithIds.put(R.id.rl_5, 69);
        sViewsWithIds.put(R.id.iv5, 70);
        sViewsWithIds.put(R.id.tv_is_tuanzhang5, 71);
        sViewsWithIds.put(R.id.rl_6, 72);
        sViewsWithIds.put(R.id.iv6, 73);
        sViewsWithIds.put(R.id.tv_is_tuanzhang6, 74);
        sViewsWithIds.put(R.id.tv_group_msg, 75);
        sViewsWithIds.put(R.id.tv_time, 76);
        sViewsWithIds.put(R.id.tv_invite_friend, 77);
        sViewsWithIds.put(R.id.order_detail_leave_message, 78);
        sViewsWithIds.put(R.id.order_detail_goods_amount_txt, 79);
        sViewsWithIds.put(R.id.order_detail_freight_txt, 80);
        sViewsWithIds.put(R.id.promotional_offers_txt, 81);
        sViewsWithIds.put(R.id.order_detail_payment_layout, 82);
        sViewsWithIds.put(R.id.order_detail_vouchers_txt, 83);
        sViewsWithIds.put(R.id.order_detail_withdraw_txt, 84);
        sViewsWithIds.put(R.id.order_detail_currency_txt, 85);
        sViewsWithIds.put(R.id.order_detail_serial_number_txt, 86);
        sViewsWithIds.put(R.id.order_detail_trading_hours_txt, 87);
        sViewsWithIds.put(R.id.order_detail_hot_goods, 88);
    }

    /**
     * Takes the inflated root, resolves every view into a fixed slot, keeps references, then
     * schedules the first full bind.
     */
    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable registration slots, matching the indices 0 to 6
        // handled in onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the view tree once; tagged views land at their tag index and views listed in
        // sViewsWithIds land at the mapped index, so each cast below depends on the slot numbers
        // staying aligned with the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds);
        this.iv1 = (CircleImageView) bindings[58];
        this.iv2 = (CircleImageView) bindings[61];
        this.iv3 = (CircleImageView) bindings[64];
        this.iv4 = (CircleImageView) bindings[67];
        this.iv5 = (CircleImageView) bindings[70];
        this.iv6 = (CircleImageView) bindings[73];
        this.llPintuan = (LinearLayout) bindings[56];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the tag free; views
        // found by id keep theirs untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView42 = (TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.orderDetailAddress = (TextView) bindings[55];
        this.orderDetailCartImg = (ImageView) bindings[52];
        this.freightLayout = (RelativeLayout) bindings[8];
        this.freightLayout.setTag(null);
        this.freightTimeText = (TextView) bindings[10];
        this.freightTimeText.setTag(null);
        this.freightInfoText = (TextView) bindings[9];
        this.freightInfoText.setTag(null);
        this.orderDetailConsignee = (TextView) bindings[54];
        this.linkManText = (TextView) bindings[11];
        this.linkManText.setTag(null);
        this.ubText = (TextView) bindings[39];
        this.ubText.setTag(null);
        this.orderDetailCurrencyTxt = (TextView) bindings[85];
        this.secondActionButton = (Button) bindings[6];
        this.secondActionButton.setTag(null);
        this.orderDetailFooterLayout = (LinearLayout) bindings[46];
        this.firstActionButton = (Button) bindings[5];
        this.firstActionButton.setTag(null);
        this.thirdActionButton = (Button) bindings[7];
        this.thirdActionButton.setTag(null);
        this.orderDetailFooterPintuan = (Button) bindings[47];
        this.payTotalText = (TextView) bindings[2];
        this.payTotalText.setTag(null);
        this.freightText = (TextView) bindings[22];
        this.freightText.setTag(null);
        this.orderDetailFreightTxt = (TextView) bindings[80];
        this.goodsTotalText = (TextView) bindings[21];
        this.goodsTotalText.setTag(null);
        this.orderDetailGoodsAmountTxt = (TextView) bindings[79];
        this.goodsListView = (NoScrollListView) bindings[15];
        this.goodsListView.setTag(null);
        this.orderDetailHotGoods = (GoodsSellLikeHotCakes) bindings[88];
        this.invoiceTitleText = (TextView) bindings[18];
        this.invoiceTitleText.setTag(null);
        this.orderDetailLeaveMessage = (TextView) bindings[78];
        this.moneyText = (TextView) bindings[40];
        this.moneyText.setTag(null);
        this.paywayText = (TextView) bindings[34];
        this.paywayText.setTag(null);
        this.orderDetailPaymentLayout = (RelativeLayout) bindings[82];
        this.groupDiscountText = (TextView) bindings[35];
        this.groupDiscountText.setTag(null);
        this.groupDiscountLabel = (TextView) bindings[31];
        this.groupDiscountLabel.setTag(null);
        this.orderDetailRightArrows = (ImageView) bindings[53];
        this.odnoText = (TextView) bindings[44];
        this.odnoText.setTag(null);
        this.orderDetailSerialNumberTxt = (TextView) bindings[86];
        this.levelDiscountText = (TextView) bindings[36];
        this.levelDiscountText.setTag(null);
        this.levelDiscountLabel = (TextView) bindings[32];
        this.levelDiscountLabel.setTag(null);
        this.orderDetailTimeImg = (ImageView) bindings[48];
        this.orderDetailTimeTxt1 = (TextView) bindings[49];
        this.orderDetailTimeTxt2 = (TextView) bindings[50];
        this.orderDetailTimeTxt3 = (TextView) bindings[51];
        this.payTotalAmountText = (TextView) bindings[41];
        this.payTotalAmountText.setTag(null);
        this.orderDetailTradingHoursTxt = (TextView) bindings[87];
        this.voucherText = (TextView) bindings[37];
        this.voucherText.setTag(null);
        this.orderDetailVouchersTxt = (TextView) bindings[83];
        this.comsionText = (TextView) bindings[38];
        this.comsionText.setTag(null);
        this.orderDetailWithdrawTxt = (TextView) bindings[84];
        this.saleTotalText = (TextView) bindings[26];
        this.saleTotalText.setTag(null);
        this.promotionalOffersTxt = (TextView) bindings[81];
        this.rl1 = (RelativeLayout) bindings[57];
        this.rl2 = (RelativeLayout) bindings[60];
        this.rl3 = (RelativeLayout) bindings[63];
        this.rl4 = (RelativeLayout) bindings[66];
        this.rl5 = (RelativeLayout) bindings[69];
        this.rl6 = (RelativeLayout) bindings[72];
        this.couponNameText = (TextView) bindings[28];
        this.couponNameText.setTag(null);
        this.tvGroupMsg = (TextView) bindings[75];
        this.tvInviteFriend = (TextView) bindings[77];
        this.tvIsTuanzhang1 = (TextView) bindings[59];
        this.tvIsTuanzhang2 = (TextView) bindings[62];
        this.tvIsTuanzhang3 = (TextView) bindings[65];
        this.tvIsTuanzhang4 = (TextView) bindings[68];
        this.tvIsTuanzhang5 = (TextView) bindings[71];
        this.tvIsTuanzhang6 = (TextView) bindings[74];
        this.tvTime = (TextView) bindings[76];
        // Links the root view to this binding so it can later be found from the view.
        setRootTag(root);
        // Sets the dirty bits to exactly 0x80, which every mask in executeBindings includes, so
        // the first pass computes and applies all values.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag names this layout; the component is passed straight to the
     * constructor.
     */
    public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag was overwritten, fails here with a
        // RuntimeException rather than producing wrong casts in the constructor.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }

    /**
     * Slot 0 handler for the observable field holding the order detail; marks bit 1 so every block
     * except payRequired recomputes.
     */
    private boolean onChangeOrderDetailField(ObservableField<MyOrderDetail> orderDetailField, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notification; any other property id returns false,
            // which means no rebind is requested.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 1 handler; bit 2 falls only within masks 0xcb, 0xef and 0xff, so an invoice change
     * refreshes the invoice views and no amount text.
     */
    private boolean onChangeInvoiceData(InvoiceData invoiceData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 6 handler for the order detail object itself; bit 0x40 is in every detail-related mask,
     * so a change redoes amounts, invoice, address and store name.
     */
    private boolean onChangeOrderDetail(MyOrderDetail orderDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 5 handler; bit 0x20 is in mask 0xe9, which covers only the store name text.
     */
    private boolean onChangeShipData(OrderList shipData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 handler; bit 8 is the same bit setViewModel sets, so a notification from the view
     * model redoes everything except views that depend only on payRequired.
     */
    private boolean onChangeViewModel(OrderDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 2 handler; bit 4 is in mask 0xcd, which drives the full address, mobile and contact
     * texts.
     */
    private boolean onChangeAddressData(AddressDatasBean addressData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 4 handler; bit 0x10 is tested only by mask 0x98, which covers the two views whose
     * visibility follows payRequired.
     */
    private boolean onChangePayRequired(ObservableBoolean payRequired, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Replaces the bound view model and schedules a rebind; calling it with null leaves every
     * bound text null and clears listeners and adapter on the next pass.
     */
    public void setViewModel(OrderDetailViewModel viewModel) {
        // Registration must change before the field so slot 3 stops listening to the previous view
        // model and listens to the new one.
        this.updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        // Property id 102 matches the id accepted in setVariable, so observers of this binding see
        // the same change either way.
        this.notifyPropertyChanged(102);
        // Only schedules the work; views change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Applies pending changes in one pass: snapshot the dirty bits, read the view model,
     * re-register each observable reached from it, compute strings and visibilities for the groups
     * whose mask overlaps the snapshot, then write only those groups to the views.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Taking and zeroing the bits together under the lock means a change arriving during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These locals start null or 0 because some branches below leave them unassigned, and
        // every later write to a view is guarded by the same mask as the branch that filled its
        // value.
        String street = null;
        int provinceNull = 0;
        String province = null;
        ObservableField<MyOrderDetail> orderDetailField = null;
        int invoiceContentVisibility = 0;
        OrderDetailViewModel viewModel = this.mViewModel;
        int cityNull = 0;
        String city = null;
        String area = null;
        int addressNull = 0;
        String invoiceTitle = null;
        String freightTime = null;
        String comsionStr;
        String voucherStr;
        String ubStr;
        String content;
        String payTotalStr;
        int streetNull;
        int areaNull;
        int agentPaymentVisibility;
        ActionClickListener actionClickListener;
        String mobile;
        String linkMan;
        String address;
        String payTotalAmountStr;
        String storeName;
        String levelDiscountStr;
        int payRequiredVisibility;
        String groupDiscountStr;
        String orderSaleInfosStr;
        int freightInfoVisibility;
        OrderDetailAdapter orderDetailAdapter;
        String totalStr;
        String shipName;
        int noInvoiceVisibility;
        int couponVisibility;
        String alPayTotalStr;
        String goodsTotalStr;
        String saleTotalStr;
        String groupDiscountLabelStr;
        int groupDiscountVisibility;
        String odtime;
        int saleTotalVisibility;
        String goodsCountStr;
        String freightStr;
        String couponName;
        String odno;
        int levelDiscountVisibility;
        String moneyStr;
        PromptDialogClickListener promptDialogClickListener;
        String freightInfo;
        String haveToPayStr;
        String couponStr;
        String payway;
        String goodsCountTotalStr;
        String message;
        // 0xff covers all eight change bits; with none set, every branch is skipped and no view is
        // touched.
        if ((0xffL & flags) != 0L) {
            // 0xef is every bit except 0x10, so a change to payRequired alone skips re-reading the
            // order detail.
            if ((0xefL & flags) != 0L) {
                if (viewModel != null) {
                    // A null view model leaves the field null, and everything derived from it
                    // falls back to null texts and zero amounts.
                    orderDetailField = viewModel.orderDetail;
                }
                // Re-registering each pass moves slot 0 to the field object now held by the view
                // model, dropping the listener on any earlier one.
                updateRegistration(0, orderDetailField);
                MyOrderDetail detail;
                if (orderDetailField != null) {
                    detail = orderDetailField.get();
                } else {
                    detail = null;
                }
                // Slot 6 follows whichever detail the field holds now, so replacing the detail
                // stops updates from the old one.
                updateRegistration(6, detail);
                // 0xc9 is invalidateAll, the detail object, the view model or the detail field;
                // only then are amounts and order texts recomputed.
                if ((0xc9L & flags) != 0L) {
                    double goodsTotal;
                    double total;
                    double alPayTotal;
                    double coupon;
                    double payTotal;
                    double money;
                    double groupDiscountAmount;
                    double levelDiscountAmount;
                    double freight;
                    double voucher;
                    double ub;
                    double saleTotal;
                    int goodsCount;
                    double comsion;
                    boolean groupDiscountEnable;
                    boolean levelDiscountEnable;
                    boolean groupHead;
                    int agentPaymentForGoods;
                    // All amounts and texts are read together so the views in the amount group
                    // always show values from one detail object.
                    if (detail != null) {
                        agentPaymentForGoods = detail.getAgentPaymentForGoods();
                        groupDiscountAmount = detail.groupDiscountAmount;
                        levelDiscountEnable = detail.levelDiscountEnable;
                        money = detail.getMoney();
                        odno = detail.getOdno();
                        couponName = detail.getCouponName();
                        payTotal = detail.getPayTotal();
                        message = detail.getMessage();
                        payway = detail.getPayway();
                        freightInfo = detail.getFreightInfo();
                        coupon = detail.getCoupon();
                        alPayTotal = detail.getAlPayTotal();
                        total = detail.getTotal();
                        goodsTotal = detail.getGoodsTotal();
                        orderSaleInfosStr = detail.getOrderSaleInfosStr();
                        goodsCount = detail.getGoodsCount();
                        groupHead = detail.groupHead;
                        levelDiscountAmount = detail.levelDiscountAmount;
                        groupDiscountEnable = detail.groupDiscountEnable;
                        odtime = detail.getOdtime();
                        shipName = detail.getShipName();
                        ub = detail.getUb();
                        voucher = detail.getVoucher();
                        freight = detail.getFreight();
                        saleTotal = detail.getSaleTotal();
                        comsion = detail.getComsion();
                        freightTime = detail.getFreightTime();
                    } else {
                        freightTime = null;
                        comsion = 0.0;
                        odtime = null;
                        groupHead = false;
                        goodsCount = 0;
                        orderSaleInfosStr = null;
                        freightInfo = null;
                        payway = null;
                        couponName = null;
                        odno = null;
                        agentPaymentForGoods = 0;
                        voucher = 0.0;
                        ub = 0.0;
                        shipName = null;
                        saleTotal = 0.0;
                        message = null;
                        levelDiscountEnable = false;
                        freight = 0.0;
                        total = 0.0;
                        payTotal = 0.0;
                        groupDiscountEnable = false;
                        levelDiscountAmount = 0.0;
                        goodsTotal = 0.0;
                        money = 0.0;
                        coupon = 0.0;
                        groupDiscountAmount = 0.0;
                        alPayTotal = 0.0;
                    }
                    if ((0xc9L & flags) != 0L) {
                        if (levelDiscountEnable) {
                            flags = 0x2000L | flags;
                        } else {
                            flags = 0x1000L | flags;
                        }
                    }
                    if ((0xc9L & flags) != 0L) {
                        if (groupHead) {
                            flags |= 0x200000L;
                        } else {
                            flags |= 0x100000L;
                        }
                    }
                    if ((0xc9L & flags) != 0L) {
                        if (groupDiscountEnable) {
                            flags |= 0x2000000L;
                        } else {
                            flags |= 0x1000000L;
                        }
                    }
                    // Any count above zero shows the agent-payment view; zero or a negative count
                    // hides it.
                    int agentPaymentPositive;
                    if (agentPaymentForGoods > 0) {
                        agentPaymentPositive = 1;
                    } else {
                        agentPaymentPositive = 0;
                    }
                    String groupDiscountAmountStr = CommonUtils.formatPrice(groupDiscountAmount);
                    // 0 and 8 are View.VISIBLE and View.GONE; the level discount amount and its
                    // label both use this value.
                    levelDiscountVisibility = levelDiscountEnable ? 0 : 8;
                    String moneyAmountStr = CommonUtils.formatPrice(money);
                    // The same payTotal is formatted twice because two views show it, payTotalText
                    // and payTotalAmountText.
                    String payTotalFormatted = CommonUtils.formatPrice(payTotal);
                    String payTotalAmount = CommonUtils.formatPrice(payTotal);
                    int freightInfoNull;
                    // A null freight info hides the whole freight row, including its time text and
                    // click target.
                    if (freightInfo == null) {
                        freightInfoNull = 1;
                    } else {
                        freightInfoNull = 0;
                    }
                    String couponAmount = CommonUtils.formatPrice(coupon);
                    int couponZero;
                    // An exact comparison with 0.0, so only a coupon of exactly zero hides the
                    // coupon row; a value such as 0.01 still shows it.
                    if (coupon == 0.0) {
                        couponZero = 1;
                    } else {
                        couponZero = 0;
                    }
                    // alPayTotal is also formatted twice, once for each of the two already-paid
                    // views.
                    String alPayTotalFormatted = CommonUtils.formatPrice(alPayTotal);
                    String alPayTotalAmount = CommonUtils.formatPrice(alPayTotal);
                    String totalAmount = CommonUtils.formatPrice(total);
                    String goodsTotalAmount = CommonUtils.formatPrice(goodsTotal);
                    // For goodsCount 3 this is the total resource followed by 3; the
                    // order_detail_total resource is appended later to finish the text.
                    String totalPrefix = new StringBuilder().append(this.mboundView3.getResources().getString(R.string.total))
                            .append(goodsCount).toString();
                    String totalPrefix2 = new StringBuilder().append(this.mboundView42.getResources().getString(R.string.total))
                            .append(goodsCount).toString();
                    // The group discount label depends on groupHead, while its visibility depends
                    // separately on groupDiscountEnable.
                    groupDiscountLabelStr = groupHead ? this.groupDiscountLabel.getResources().getString(R.string.tuanzhangyouhui)
                            : this.groupDiscountLabel.getResources().getString(R.string.pintuanyouhui);
                    String levelDiscountAmountStr = CommonUtils.formatPrice(levelDiscountAmount);
                    groupDiscountVisibility = groupDiscountEnable ? 0 : 8;
                    String ubAmount = CommonUtils.formatPrice(ub);
                    String voucherAmount = CommonUtils.formatPrice(voucher);
                    String freightAmount = CommonUtils.formatPrice(freight);
                    int saleTotalZero;
                    // An exact zero sale total hides mboundView24, the container of the sale-total
                    // rows.
                    if (saleTotal == 0.0) {
                        saleTotalZero = 1;
                    } else {
                        saleTotalZero = 0;
                    }
                    String saleTotalAmount = CommonUtils.formatPrice(saleTotal);
                    String comsionAmount = CommonUtils.formatPrice(comsion);
                    if ((0xc9L & flags) != 0L) {
                        if (agentPaymentPositive != 0) {
                            flags |= 0x20000000L;
                        } else {
                            flags |= 0x10000000L;
                        }
                    }
                    if ((0xc9L & flags) != 0L) {
                        if (freightInfoNull != 0) {
                            flags |= 0x20000L;
                        } else {
                            flags |= 0x10000L;
                        }
                    }
                    if ((0xc9L & flags) != 0L) {
                        if (couponZero != 0) {
                            flags |= 0x2000000000L;
                        } else {
                            flags |= 0x1000000000L;
                        }
                    }
                    if ((0xc9L & flags) != 0L) {
                        if (saleTotalZero != 0) {
                            flags |= 0x8000000L;
                        } else {
                            flags |= 0x4000000L;
                        }
                    }
                    // Visibility values are chosen here from the int markers computed above, 1
                    // meaning the hiding condition held.
                    agentPaymentVisibility = agentPaymentPositive != 0 ? 0 : 8;
                    // Reductions such as discounts, money, coupon, ub, voucher, sale total and
                    // commission take the negative_currency_symbol prefix; payable totals, goods
                    // total and freight take currency_symbol.
                    groupDiscountStr = new StringBuilder()
                            .append(this.groupDiscountText.getResources().getString(R.string.negative_currency_symbol))
                            .append(groupDiscountAmountStr).toString();
                    moneyStr = new StringBuilder()
                            .append(this.moneyText.getResources().getString(R.string.negative_currency_symbol))
                            .append(moneyAmountStr).toString();
                    payTotalStr = new StringBuilder()
                            .append(this.payTotalText.getResources().getString(R.string.currency_symbol)).append(payTotalFormatted)
                            .toString();
                    payTotalAmountStr = new StringBuilder()
                            .append(this.payTotalAmountText.getResources().getString(R.string.currency_symbol)).append(payTotalAmount)
                            .toString();
                    // Reversed sense from the others: the marker records a null value, so 1 gives
                    // GONE and 0 gives VISIBLE.
                    freightInfoVisibility = freightInfoNull != 0 ? 8 : 0;
                    couponStr = new StringBuilder()
                            .append(this.mboundView30.getResources().getString(R.string.negative_currency_symbol))
                            .append(couponAmount).toString();
                    couponVisibility = couponZero != 0 ? 8 : 0;
                    // Built as have_to_pay, then currency_symbol, then the formatted paid total;
                    // mboundView43 gets the same text from its own resources.
                    haveToPayStr = new StringBuilder().append(this.mboundView4.getResources().getString(R.string.have_to_pay))
                            .append(this.mboundView4.getResources().getString(R.string.currency_symbol)).append(alPayTotalFormatted)
                            .toString();
                    alPayTotalStr = new StringBuilder().append(this.mboundView43.getResources().getString(R.string.have_to_pay))
                            .append(this.mboundView43.getResources().getString(R.string.currency_symbol)).append(alPayTotalAmount)
                            .toString();
                    totalStr = new StringBuilder()
                            .append(this.mboundView23.getResources().getString(R.string.currency_symbol)).append(totalAmount)
                            .toString();
                    goodsTotalStr = new StringBuilder()
                            .append(this.goodsTotalText.getResources().getString(R.string.currency_symbol)).append(goodsTotalAmount)
                            .toString();
                    // Completes the two count texts started above, for mboundView3 and
                    // mboundView42.
                    goodsCountStr = new StringBuilder().append(totalPrefix)
                            .append(this.mboundView3.getResources().getString(R.string.order_detail_total)).toString();
                    goodsCountTotalStr = new StringBuilder().append(totalPrefix2)
                            .append(this.mboundView42.getResources().getString(R.string.order_detail_total)).toString();
                    levelDiscountStr = new StringBuilder()
                            .append(this.levelDiscountText.getResources().getString(R.string.negative_currency_symbol))
                            .append(levelDiscountAmountStr).toString();
                    ubStr = new StringBuilder()
                            .append(this.ubText.getResources().getString(R.string.negative_currency_symbol))
                            .append(ubAmount).toString();
                    voucherStr = new StringBuilder()
                            .append(this.voucherText.getResources().getString(R.string.negative_currency_symbol))
                            .append(voucherAmount).toString();
                    freightStr = new StringBuilder()
                            .append(this.freightText.getResources().getString(R.string.currency_symbol)).append(freightAmount)
                            .toString();
                    saleTotalVisibility = saleTotalZero != 0 ? 8 : 0;
                    saleTotalStr = new StringBuilder()
                            .append(this.saleTotalText.getResources().getString(R.string.negative_currency_symbol))
                            .append(saleTotalAmount).toString();
                    comsionStr = new StringBuilder()
                            .append(this.comsionText.getResources().getString(R.string.negative_currency_symbol))
                            .append(comsionAmount).toString();
                } else {
                    // Reached when only invoice, address or ship bits are dirty; these nulls are
                    // never written because the matching setters use the same 0xc9 guard.
                    voucherStr = null;
                    payTotalAmountStr = null;
                    odno = null;
                    levelDiscountVisibility = 0;
                    message = null;
                    goodsCountStr = null;
                    haveToPayStr = null;
                    couponStr = null;
                    orderSaleInfosStr = null;
                    groupDiscountStr = null;
                    saleTotalStr = null;
                    goodsTotalStr = null;
                    odtime = null;
                    saleTotalVisibility = 0;
                    shipName = null;
                    agentPaymentVisibility = 0;
                    freightTime = null;
                    alPayTotalStr = null;
                    groupDiscountVisibility = 0;
                    levelDiscountStr = null;
                    couponVisibility = 0;
                    comsionStr = null;
                    freightInfo = null;
                    freightInfoVisibility = 0;
                    groupDiscountLabelStr = null;
                    totalStr = null;
                    payTotalStr = null;
                    moneyStr = null;
                    ubStr = null;
                    freightStr = null;
                    couponName = null;
                    payway = null;
                    goodsCountTotalStr = null;
                }
                // 0xcb adds the invoice bit to the detail-related bits.
                if ((0xcbL & flags) != 0L) {
                    InvoiceData invoiceData;
                    if (detail != null) {
                        invoiceData = detail.getInvoiceData();
                    } else {
                        invoiceData = null;
                    }
                    // Slot 1 follows the detail's current invoice object; a null invoice leaves
                    // the slot registered to nothing.
                    updateRegistration(1, invoiceData);
                    String titleType;
                    String type;
                    if (invoiceData != null) {
                        // String.valueOf keeps the numeric type codes as text; they are joined
                        // with the rung resource into the invoice title below.
                        titleType = String.valueOf(invoiceData.getTitleType());
                        type = String.valueOf(invoiceData.getType());
                        content = invoiceData.getContent();
                    } else {
                        content = null;
                        type = null;
                        titleType = null;
                    }
                    // With a null invoice, type is null and Java string concatenation writes the
                    // word null into the title; the title view is then hidden because content is
                    // also null.
                    String invoiceTypeStr = type + this.invoiceTitleText.getResources().getString(R.string.rung);
                    int contentNull;
                    if (content == null) {
                        contentNull = 1;
                    } else {
                        contentNull = 0;
                    }
                    if ((0xcbL & flags) != 0L) {
                        if (contentNull != 0) {
                            flags = flags | 0x800L | 0x800000000L;
                        } else {
                            flags = flags | 0x400L | 0x400000000L;
                        }
                    }
                    // For example type 1 and titleType 2 give "1", the rung text, then "2".
                    invoiceTitle = invoiceTypeStr + titleType;
                    if (contentNull != 0) {
                        invoiceContentVisibility = 8;
                    } else {
                        invoiceContentVisibility = 0;
                    }
                    // Exactly one of the no-invoice view and the invoice content views is shown,
                    // decided solely by whether content is null.
                    noInvoiceVisibility = contentNull != 0 ? 0 : 8;
                } else {
                    // The title and content visibility keep their initial values here, which are
                    // not applied since the invoice setters share the 0xcb guard.
                    content = null;
                    noInvoiceVisibility = 0;
                }
                // 0xcd adds the address bit to the detail-related bits.
                if ((0xcdL & flags) != 0L) {
                    AddressDatasBean addressData;
                    if (detail != null) {
                        addressData = detail.getAddressData();
                    } else {
                        addressData = null;
                    }
                    // Slot 2 follows the detail's current address object.
                    updateRegistration(2, addressData);
                    if (addressData != null) {
                        street = addressData.getStreet();
                        province = addressData.getProvince();
                        city = addressData.getCity();
                        area = addressData.getArea();
                        mobile = addressData.getMobile();
                        address = addressData.getAddress();
                        linkMan = addressData.getLinkMan();
                    } else {
                        linkMan = null;
                        address = null;
                        mobile = null;
                    }
                    // Each part gets its own null marker so the full address can substitute
                    // null_str part by part.
                    if (street == null) {
                        streetNull = 1;
                    } else {
                        streetNull = 0;
                    }
                    if (province == null) {
                        provinceNull = 1;
                    } else {
                        provinceNull = 0;
                    }
                    if (city == null) {
                        cityNull = 1;
                    } else {
                        cityNull = 0;
                    }
                    if (area == null) {
                        areaNull = 1;
                    } else {
                        areaNull = 0;
                    }
                    if (address == null) {
                        addressNull = 1;
                    } else {
                        addressNull = 0;
                    }
                    if ((0xcdL & flags) != 0L) {
                        if (streetNull != 0) {
                            flags = 0x8000L | flags;
                        } else {
                            flags = 0x4000L | flags;
                        }
                    }
                    if ((0xcdL & flags) != 0L) {
                        if (provinceNull != 0) {
                            flags |= 0x200L;
                        } else {
                            flags |= 0x100L;
                        }
                    }
                    if ((0xcdL & flags) != 0L) {
                        if (cityNull != 0) {
                            flags |= 0x80000000L;
                        } else {
                            flags |= 0x40000000L;
                        }
                    }
                    if ((0xcdL & flags) != 0L) {
                        if (areaNull != 0) {
                            flags |= 0x80000L;
                        } else {
                            flags |= 0x40000L;
                        }
                    }
                    if ((0xcdL & flags) != 0L) {
                        if (addressNull != 0) {
                            flags |= 0x800000L;
                        } else {
                            flags |= 0x400000L;
                        }
                    }
                } else {
                    linkMan = null;
                    areaNull = 0;
                    address = null;
                    mobile = null;
                    streetNull = 0;
                }
                // 0xe9 adds the ship-data bit; only the store name depends on it.
                if ((0xe9L & flags) != 0L) {
                    OrderList myOrderShipData;
                    if (detail != null) {
                        myOrderShipData = detail.getMyOrderShipData();
                    } else {
                        myOrderShipData = null;
                    }
                    // Slot 5 follows the ship data attached to the current detail.
                    updateRegistration(5, myOrderShipData);
                    if (myOrderShipData != null) {
                        storeName = myOrderShipData.getStoreName();
                    } else {
                        storeName = null;
                    }
                } else {
                    storeName = null;
                }
            } else {
                // Reached when only payRequired changed; these defaults go unused because every
                // setter they would feed is guarded by a mask without bit 0x10.
                linkMan = null;
                content = null;
                agentPaymentVisibility = 0;
                shipName = null;
                levelDiscountStr = null;
                payTotalStr = null;
                noInvoiceVisibility = 0;
                mobile = null;
                couponVisibility = 0;
                streetNull = 0;
                address = null;
                areaNull = 0;
                invoiceTitle = null;
                odtime = null;
                groupDiscountVisibility = 0;
                saleTotalVisibility = 0;
                totalStr = null;
                goodsTotalStr = null;
                alPayTotalStr = null;
                addressNull = 0;
                saleTotalStr = null;
                groupDiscountLabelStr = null;
                orderSaleInfosStr = null;
                groupDiscountStr = null;
                city = null;
                freightInfoVisibility = 0;
                area = null;
                cityNull = 0;
                haveToPayStr = null;
                couponStr = null;
                freightInfo = null;
                comsionStr = null;
                message = null;
                goodsCountStr = null;
                freightStr = null;
                goodsCountTotalStr = null;
                payway = null;
                levelDiscountVisibility = 0;
                invoiceContentVisibility = 0;
                moneyStr = null;
                odno = null;
                couponName = null;
                province = null;
                payTotalAmountStr = null;
                provinceNull = 0;
                voucherStr = null;
                ubStr = null;
                street = null;
                storeName = null;
            }
            // Both the view model bit and invalidateAll refresh the listeners and adapter; without
            // a view model all three become null, clearing click handlers and the list adapter.
            if ((0x88L & flags) != 0L && viewModel != null) {
                PromptDialogClickListener promptListener;
                // The listener is built once and kept in a field, so the views receive the same
                // instance on every rebind.
                if (this.mPromptDialogListener == null) {
                    promptListener = new PromptDialogClickListener();
                    this.mPromptDialogListener = promptListener;
                } else {
                    promptListener = this.mPromptDialogListener;
                }
                // Returns the listener itself because viewModel is not null here.
                promptDialogClickListener = promptListener.setViewModel(viewModel);
                // The goods list shows whatever adapter the view model holds at rebind time;
                // swapping that adapter later needs a view model notification or invalidateAll to
                // reach the list.
                orderDetailAdapter = viewModel.orderDetailAdapter;
                ActionClickListener actionListener;
                if (this.mActionListener == null) {
                    actionListener = new ActionClickListener();
                    this.mActionListener = actionListener;
                } else {
                    actionListener = this.mActionListener;
                }
                actionClickListener = actionListener.setViewModel(viewModel);
            } else {
                actionClickListener = null;
                orderDetailAdapter = null;
                promptDialogClickListener = null;
            }
            // 0x98 is payRequired, the view model or invalidateAll.
            if ((0x98L & flags) != 0L) {
                ObservableBoolean payRequired;
                if (viewModel != null) {
                    payRequired = viewModel.payRequired;
                } else {
                    payRequired = null;
                }
                // Slot 4 follows the view model's current payRequired observable.
                updateRegistration(4, payRequired);
                boolean payRequiredBoolean;
                if (payRequired != null) {
                    payRequiredBoolean = payRequired.get();
                } else {
                    // A missing observable counts as false, which hides both payment views.
                    payRequiredBoolean = false;
                }
                if ((0x98L & flags) != 0L) {
                    if (payRequiredBoolean) {
                        flags |= 0x200000000L;
                    } else {
                        flags |= 0x100000000L;
                    }
                }
                payRequiredVisibility = payRequiredBoolean ? 0 : 8;
            } else {
                payRequiredVisibility = 0;
            }
        } else {
            // Nothing dirty: these defaults are never applied because every setter below is
            // guarded by a mask inside 0xff.
            address = null;
            mobile = null;
            payTotalStr = null;
            actionClickListener = null;
            noInvoiceVisibility = 0;
            payRequiredVisibility = 0;
            content = null;
            city = null;
            couponVisibility = 0;
            levelDiscountStr = null;
            streetNull = 0;
            totalStr = null;
            saleTotalVisibility = 0;
            invoiceTitle = null;
            payway = null;
            province = null;
            odtime = null;
            groupDiscountVisibility = 0;
            groupDiscountLabelStr = null;
            saleTotalStr = null;
            areaNull = 0;
            odno = null;
            street = null;
            alPayTotalStr = null;
            addressNull = 0;
            orderDetailAdapter = null;
            shipName = null;
            voucherStr = null;
            goodsTotalStr = null;
            groupDiscountStr = null;
            freightInfo = null;
            freightTime = null;
            freightInfoVisibility = 0;
            orderSaleInfosStr = null;
            haveToPayStr = null;
            couponStr = null;
            area = null;
            message = null;
            cityNull = 0;
            goodsCountStr = null;
            freightStr = null;
            couponName = null;
            comsionStr = null;
            invoiceContentVisibility = 0;
            moneyStr = null;
            promptDialogClickListener = null;
            ubStr = null;
            provinceNull = 0;
            goodsCountTotalStr = null;
            levelDiscountVisibility = 0;
            storeName = null;
            payTotalAmountStr = null;
            agentPaymentVisibility = 0;
            linkMan = null;
        }
        // Missing address parts are replaced by the null_str resource
        String fullAddress;
        // Parts are joined with no separator in the order province, city, area, street, address;
        // for province "A" and a null city the text starts with "A" followed by the null_str text.
        if ((0xcdL & flags) != 0L) {
            String provinceStr = provinceNull != 0 ? this.mboundView12.getResources().getString(R.string.null_str) : province;
            String streetStr = streetNull != 0 ? this.mboundView12.getResources().getString(R.string.null_str) : street;
            String areaStr = areaNull != 0 ? this.mboundView12.getResources().getString(R.string.null_str) : area;
            String addressStr = addressNull != 0 ? this.mboundView12.getResources().getString(R.string.null_str) : address;
            String provinceCity = provinceStr + (cityNull != 0 ? this.mboundView12.getResources().getString(R.string.null_str) : city);
            String provinceCityArea = provinceCity + areaStr;
            String withStreet = provinceCityArea + streetStr;
            fullAddress = withStreet + addressStr;
        } else {
            fullAddress = null;
        }
        // The same flag drives mboundView1 and mboundView43 together.
        if ((0x98L & flags) != 0L) {
            this.mboundView1.setVisibility(payRequiredVisibility);
            this.mboundView43.setVisibility(payRequiredVisibility);
        }
        // Address, mobile and contact name change only with the address group.
        if ((0xcdL & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, fullAddress);
            TextViewBindingAdapter.setText(this.mboundView13, mobile);
            TextViewBindingAdapter.setText(this.linkManText, linkMan);
        }
        if ((0xe9L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView14, storeName);
        }
        // Writing through TextViewBindingAdapter.setText leaves a view alone when its text has not
        // changed, so repeated passes with the same detail do not reset text.
        if ((0xc9L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView16, shipName);
            TextViewBindingAdapter.setText(this.mboundView20, message);
            TextViewBindingAdapter.setText(this.mboundView23, totalStr);
            this.mboundView24.setVisibility(saleTotalVisibility);
            TextViewBindingAdapter.setText(this.mboundView25, orderSaleInfosStr);
            this.mboundView27.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, goodsCountStr);
            TextViewBindingAdapter.setText(this.mboundView30, couponStr);
            this.mboundView33.setVisibility(agentPaymentVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, haveToPayStr);
            TextViewBindingAdapter.setText(this.mboundView42, goodsCountTotalStr);
            TextViewBindingAdapter.setText(this.mboundView43, alPayTotalStr);
            TextViewBindingAdapter.setText(this.mboundView45, odtime);
            // The freight row and its two texts hide or show together with the freight info.
            this.freightLayout.setVisibility(freightInfoVisibility);
            TextViewBindingAdapter.setText(this.freightTimeText, freightTime);
            TextViewBindingAdapter.setText(this.freightInfoText, freightInfo);
            TextViewBindingAdapter.setText(this.ubText, ubStr);
            TextViewBindingAdapter.setText(this.payTotalText, payTotalStr);
            TextViewBindingAdapter.setText(this.freightText, freightStr);
            TextViewBindingAdapter.setText(this.goodsTotalText, goodsTotalStr);
            TextViewBindingAdapter.setText(this.moneyText, moneyStr);
            TextViewBindingAdapter.setText(this.paywayText, payway);
            TextViewBindingAdapter.setText(this.groupDiscountText, groupDiscountStr);
            // The group discount amount and label share one visibility, while the label's wording
            // is chosen by groupHead.
            this.groupDiscountText.setVisibility(groupDiscountVisibility);
            TextViewBindingAdapter.setText(this.groupDiscountLabel, groupDiscountLabelStr);
            this.groupDiscountLabel.setVisibility(groupDiscountVisibility);
            TextViewBindingAdapter.setText(this.odnoText, odno);
            TextViewBindingAdapter.setText(this.levelDiscountText, levelDiscountStr);
            // Level discount amount and label share one visibility as well.
            this.levelDiscountText.setVisibility(levelDiscountVisibility);
            this.levelDiscountLabel.setVisibility(levelDiscountVisibility);
            TextViewBindingAdapter.setText(this.payTotalAmountText, payTotalAmountStr);
            TextViewBindingAdapter.setText(this.voucherText, voucherStr);
            TextViewBindingAdapter.setText(this.comsionText, comsionStr);
            TextViewBindingAdapter.setText(this.saleTotalText, saleTotalStr);
            TextViewBindingAdapter.setText(this.couponNameText, couponName);
        }
        // Invoice content and title share invoiceContentVisibility, and mboundView17 takes the
        // opposite value.
        if ((0xcbL & flags) != 0L) {
            this.mboundView17.setVisibility(noInvoiceVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, content);
            this.mboundView19.setVisibility(invoiceContentVisibility);
            TextViewBindingAdapter.setText(this.invoiceTitleText, invoiceTitle);
            this.invoiceTitleText.setVisibility(invoiceContentVisibility);
        }
        // mboundView29 opens the prompt dialog; the freight row and the three action buttons all
        // go to onActionClick, which receives the clicked view to tell them apart.
        if ((0x88L & flags) != 0L) {
            this.mboundView29.setOnClickListener(promptDialogClickListener);
            this.freightLayout.setOnClickListener(actionClickListener);
            this.secondActionButton.setOnClickListener(actionClickListener);
            this.firstActionButton.setOnClickListener(actionClickListener);
            this.thirdActionButton.setOnClickListener(actionClickListener);
            this.goodsListView.setAdapter(orderDetailAdapter);
        }
    }

    /**
     * True while any dirty bit is set, including bits set by notifications that arrived after the
     * last snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by 0x80; that is harmless because
     * 0x80 alone selects every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * Routes a notification by registration slot to the handler that knows its dirty bit; the slot
     * numbers must match the updateRegistration calls in executeBindings.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetailField((ObservableField<MyOrderDetail>) object, fieldId);
            case 1:
                return onChangeInvoiceData((InvoiceData) object, fieldId);
            case 2:
                return onChangeAddressData((AddressDatasBean) object, fieldId);
            case 3:
                return onChangeViewModel((OrderDetailViewModel) object, fieldId);
            case 4:
                return onChangePayRequired((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeShipData((OrderList) object, fieldId);
            case 6:
                return onChangeOrderDetail((MyOrderDetail) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only id 102 is accepted, matching the id notified in setViewModel; any other id returns
     * false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (variableId == 102) {
            this.setViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Click handler for the freight row and the action buttons, reused across rebinds with its
     * view model swapped in place.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private OrderDetailViewModel mViewModel;

        /**
         * Returning null for a null view model lets the caller set a null listener instead of one
         * that would dereference null on click.
         */
        public ActionClickListener setViewModel(OrderDetailViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view through, so the view model decides which of the four views
            // was pressed.
            this.mViewModel.onActionClick(v);
        }
    }

    /**
     * Click handler for mboundView29; same reuse and null rule as ActionClickListener.
     */
    public static class PromptDialogClickListener implements View.OnClickListener {
        private OrderDetailViewModel mViewModel;

        public PromptDialogClickListener setViewModel(OrderDetailViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the view model's showPromptDialog.
            this.mViewModel.showPromptDialog(view);
        }
    }
}
