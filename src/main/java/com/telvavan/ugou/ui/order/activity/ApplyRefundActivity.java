/*
 * Collects an after-sale request for one order item and passes it to AfterSaleViewModel, either as
 * a new application or as a change to an existing one. initData reads odgid, osaid, refundtype and
 * orderStatus from the intent and calls checkApply. When osaid is nonzero, it also calls
 * queryEditData. The @Subscribe handlers take AfterApplyCheckData, EditAfterApplyData and
 * MsgPositionEvent events and fill shared fields such as goodsCount, refundMoney,
 * selectedRefundType and selectedReasonIndex. onClick and onSubmit then check those fields against
 * the form text and call submitApply or submitModify.
 */
package com.telvavan.ugou.ui.order.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.callback.OnProgressListener;
import com.telvavan.ugou.databinding.ActivityApplyRefundBinding;
import com.telvavan.ugou.model.AfterApplyCheckData;
import com.telvavan.ugou.model.EditAfterApplyData;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.order.adapter.ApplyRefundBaseAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MsgPositionEvent;
import com.telvavan.ugou.viewModel.AfterSaleViewModel;
import com.telvavan.ugou.viewModel.PhotoPickerViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener, OnProgressListener {
    public ActivityApplyRefundBinding applyRefundBinding;
    private AfterSaleViewModel applyRefundViewModel;
    /**
     * The purchased quantity from the check event. It stays 0 until onRefundGoodsPrice runs, so
     * submit rejects every count before then: for example 1 > 0 fails the upper bound.
     */
    private int goodsCount;
    private PhotoPickerViewModel imageViewModel;
    /**
     * The last count the focus listener accepted, seeded with goodsCount. A recalculation is
     * requested only when a newly entered count differs from it.
     */
    private int lastRefundCount;
    private int odgid;
    /**
     * 0 marks a new application, which is sent through submitApply. Any other value names the
     * application to load (queryEditData) and later change (submitModify).
     */
    private int osaid;
    /**
     * Records which array the open dialog lists: 1 for refundTypeNames, 2 for reasonNames. While
     * it is still 0, onReceiveSelectPosition ignores selection events.
     */
    private int pickerType;
    /**
     * A zero-based index into refundTypeNames, taken from the intent. checkApply receives it plus
     * one.
     */
    private int refundType;
    /**
     * A zero-based type index. Server calls send it plus one, and onloadEditAfterApply maps back
     * with afterType - 1, so afterType 2 selects refundTypeNames[1].
     */
    private int selectedRefundType;
    /**
     * Set by onRefundGoodsPrice and passed unchanged to submitApply or submitModify.
     */
    private float refundMoney;
    private int orderStatus;
    private String[] refundTypeNames = {"退货退款", "仅退款", "换货"};
    private String[] reasonNames = {"商品质量有问题", "商品与描述不符", "商品未收到", "商品有破损", "包装不完整", "其他原因"};
    /**
     * -1 means no reason is chosen yet, which blocks submit. Otherwise it indexes reasonNames and
     * is sent as index + 1, so index 0 goes out as 1.
     */
    private int selectedReasonIndex = -1;
    /**
     * Filled only through onPhotoUploaded and joined into a comma list on submit. Images loaded for an
     * edit are not added here.
     */
    private List<Integer> selectedImageIds = new ArrayList();

    @Override
    public BaseViewModel createViewModel() {
        // The same instance is kept in applyRefundViewModel. setContentView binds whatever that
        // field holds at the moment it runs.
        this.applyRefundViewModel = new AfterSaleViewModel(getViewBinding(), this);
        return this.applyRefundViewModel;
    }

    @Override
    public void onPhotoUploaded(int albumId) {
        // Every call appends, and nothing here removes entries, so repeated ids are kept in
        // call order.
        this.selectedImageIds.add(Integer.valueOf(albumId));
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "申请退换");
    }

    @Override
    public void initData() {
        this.applyRefundBinding.refundItem1Value.setOnClickListener(this);
        this.applyRefundBinding.refundItem2Value.setOnClickListener(this);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Acts only when the count input loses focus. An empty or zero count shows a toast and
        // leaves lastRefundCount as it was. Example: with lastRefundCount 3, entering 2 calls
        // calcRefund(selectedRefundType + 1, odgid, 2) and stores 2, and leaving the field again
        // with 2 sends nothing.
        this.applyRefundBinding.refundItem3Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                Log.i("twy", "" + isFocus);
                if (isFocus) {
                    return;
                }
                if (TextUtils.isEmpty(ApplyRefundActivity.this.applyRefundBinding.refundItem3Input.getText().toString())) {
                    ToastUtils.showLongToast("退货数量不能为空");
                    return;
                }
                int inputCount = Integer.parseInt(ApplyRefundActivity.this.applyRefundBinding.refundItem3Input.getText().toString());
                if (inputCount == 0) {
                    ToastUtils.showLongToast("退货数量必须大于0");
                    return;
                }
                if (ApplyRefundActivity.this.lastRefundCount != inputCount) {
                    ApplyRefundActivity.this.mActivityBaseViewBinding.llContainer.setBackgroundColor(ApplyRefundActivity.this.getResources().getColor(R.color.transparent));
                    ApplyRefundActivity.this.applyRefundViewModel.calcRefund(ApplyRefundActivity.this.selectedRefundType + 1, ApplyRefundActivity.this.odgid, inputCount);
                }
                ApplyRefundActivity.this.lastRefundCount = inputCount;
            }
        });
        // Runs on every layout pass. If the root view is more than 310 px taller than the scroll
        // view, it returns early. Otherwise the scroll root takes focus, which pulls focus off the
        // count input and fires its focus-loss check. Example: 1920 - 1100 = 820 returns, while
        // 1920 - 1800 = 120 moves focus.
        this.applyRefundBinding.scrollRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = ApplyRefundActivity.this.applyRefundBinding.scrollRoot.getRootView().getHeight() - ApplyRefundActivity.this.applyRefundBinding.scrollRoot.getHeight();
                Log.i("twy:::heightDiff", "" + heightDiff);
                if (heightDiff > 310) {
                    Log.i("twy", "输入法打开");
                    return;
                }
                ApplyRefundActivity.this.applyRefundBinding.scrollRoot.setFocusable(true);
                ApplyRefundActivity.this.applyRefundBinding.scrollRoot.setFocusableInTouchMode(true);
                ApplyRefundActivity.this.applyRefundBinding.scrollRoot.requestFocus();
                Log.i("twy", "输入法关闭");
            }
        });
        // Moves focus to the scroll root on any touch, which also triggers the count input's
        // focus-loss check. Returning false lets the scroll view still handle the touch.
        this.applyRefundBinding.scrollRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ApplyRefundActivity.this.applyRefundBinding.scrollRoot.setFocusable(true);
                ApplyRefundActivity.this.applyRefundBinding.scrollRoot.setFocusableInTouchMode(true);
                ApplyRefundActivity.this.applyRefundBinding.scrollRoot.requestFocus();
                return false;
            }
        });
        this.applyRefundBinding.submitButton.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // A missing int key reads as 0, so a bundle without osaid starts a new application.
        this.odgid = bundle.getInt("odgid");
        this.osaid = bundle.getInt("osaid");
        this.refundType = bundle.getInt("refundtype");
        // Defaults to -1 when absent, which leaves the type picker enabled because only status 2
        // disables it.
        this.orderStatus = bundle.getInt("orderStatus", -1);
        LogUtils.debug("申请退还页面接受到的数据为:");
        LogUtils.debug("商品 odgid:" + this.odgid);
        LogUtils.debug("商品这次售后服务的 mOsaid:" + this.osaid);
        LogUtils.debug("商品订单的状态 orderStatus:" + this.orderStatus);
        LogUtils.debug("商品申请退换的服务为 mRefundType:" + this.refundType);
        this.applyRefundViewModel.setOdgid(this.odgid);
        this.applyRefundViewModel.setOsaid(this.osaid);
        // Called for both new and edited applications, with the type sent one-based.
        this.applyRefundViewModel.checkApply(this.refundType + 1, this.odgid);
        // New application: the incoming type is preselected, the reason is cleared, and the reason
        // row shows a prompt chosen by type.
        if (this.osaid == 0) {
            this.selectedRefundType = this.refundType;
            this.selectedReasonIndex = -1;
            this.applyRefundBinding.refundItem1Value.setText(this.refundTypeNames[this.refundType]);
            if (this.refundType == 0) {
                this.applyRefundBinding.refundItem2Value.setText("请选择退货退款的原因");
            } else if (this.refundType == 1) {
                this.applyRefundBinding.refundItem2Value.setText("请选择退款的原因");
            } else {
                this.applyRefundBinding.refundItem2Value.setText("请选择换货的原因");
            }
        } else {
            // Edit: the form is filled later, in onloadEditAfterApply.
            this.applyRefundViewModel.queryEditData(this.osaid);
        }
    }

    /**
     * Builds a single-choice list dialog for the tapped row and records in pickerType which array
     * it lists, so onReceiveSelectPosition can map the chosen position. When orderStatus is 2, the
     * type row opens nothing.
     */
    public void itemServiceSelect(View view) {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Base);
        ListView listView = new ListView(this);
        listView.setBackgroundResource(R.drawable.shape_rectan_white);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        switch (view.getId()) {
            case R.id.activity_apply_refund_item1_2:
                if (this.orderStatus != 2) {
                    this.pickerType = 1;
                    listView.setAdapter(new ApplyRefundBaseAdapter(this.refundTypeNames, dialog));
                    break;
                } else {
                    return;
                }
            case R.id.activity_apply_refund_item2_2:
                this.pickerType = 2;
                listView.setAdapter(new ApplyRefundBaseAdapter(this.reasonNames, dialog));
                break;
        }
        DisplayMetrics dm = UiUtils.getResources().getDisplayMetrics();
        // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px. -2 is
        // WRAP_CONTENT for the height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.8d), -2);
        dialog.getWindow().setContentView(listView, params);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Submit checks run in this order: description, reason, count present, count > 0, count ≤
        // goodsCount. The first failure shows a toast and stops. Any other view falls through to
        // the picker dialog code below.
        if (v.getId() == R.id.btn_submit) {
            String description = this.applyRefundBinding.refundItem4Input.getText().toString();
            if (TextUtils.isEmpty(description)) {
                ToastUtils.showLongToast("请填写退换说明");
                return;
            }
            if (this.selectedReasonIndex == -1) {
                ToastUtils.showLongToast("请选择退款原因");
                return;
            }
            String applyCountStr = this.applyRefundBinding.refundItem3Input.getText().toString();
            if (TextUtils.isEmpty(applyCountStr)) {
                ToastUtils.showLongToast("退款数量不能为空");
                return;
            }
            int applyCount = Integer.parseInt(applyCountStr);
            if (applyCount <= 0) {
                ToastUtils.showLongToast("退款数量必须大于0");
                return;
            }
            if (applyCount > this.goodsCount) {
                ToastUtils.showLongToast("退款数量不能大于购买时的数量");
                return;
            }
            // ArrayList.toString gives text like "[12, 15]", so removing the brackets sends "12,
            // 15". An empty list sends an empty string.
            String albidStr = this.selectedImageIds.toString().replace("[", "").replace("]", "");
            LogUtils.error("albidStr===" + albidStr);
            this.mActivityBaseViewBinding.llContainer.setBackgroundColor(getResources().getColor(R.color.white));
            if (this.osaid == 0) {
                // Type and reason are sent one-based. A new application is keyed by odgid, and an
                // edit by osaid.
                this.applyRefundViewModel.submitApply(albidStr, this.selectedRefundType + 1, this.odgid, this.selectedReasonIndex + 1, description, this.refundMoney, applyCount);
            } else {
                this.applyRefundViewModel.submitModify(albidStr, this.selectedRefundType + 1, this.osaid, this.selectedReasonIndex + 1, description, this.refundMoney, applyCount);
            }
            return;
        }
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Base);
        ListView listView = new ListView(this);
        listView.setBackgroundResource(R.drawable.shape_rectan_white);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        switch (v.getId()) {
            case R.id.activity_apply_refund_item1_2:
                if (this.orderStatus != 2) {
                    this.pickerType = 1;
                    listView.setAdapter(new ApplyRefundBaseAdapter(this.refundTypeNames, dialog));
                    break;
                } else {
                    return;
                }
            case R.id.activity_apply_refund_item2_2:
                this.pickerType = 2;
                listView.setAdapter(new ApplyRefundBaseAdapter(this.reasonNames, dialog));
                break;
        }
        DisplayMetrics dm = UiUtils.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.8d), -2);
        dialog.getWindow().setContentView(listView, params);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addPhotoUploadedListener in setContentView.
        this.controller.removePhotoUploadedListener(this);
    }

    /**
     * Applies a picker choice: the event position indexes the array named by pickerType. For
     * example, pickerType 2 with position 0 sets selectedReasonIndex to 0 and shows
     * reasonNames[0].
     */
    @Subscribe
    public void onReceiveSelectPosition(MsgPositionEvent event) {
        if (this.pickerType == 1) {
            this.selectedRefundType = event.getPosition();
            this.applyRefundBinding.refundItem1Value.setText(this.refundTypeNames[this.selectedRefundType]);
        } else if (this.pickerType == 2) {
            this.selectedReasonIndex = event.getPosition();
            this.applyRefundBinding.refundItem2Value.setText(this.reasonNames[this.selectedReasonIndex]);
        }
    }

    /**
     * Stores the amount and quantity, passes the amount to the view model, caps the count input at
     * goodsCount and resets lastRefundCount to it. After that, leaving the field with the full
     * quantity unchanged sends no recalculation.
     */
    @Subscribe
    public void onRefundGoodsPrice(AfterApplyCheckData event) {
        this.refundMoney = event.getData().getReturnMoney();
        this.goodsCount = event.getData().goodsCount;
        this.applyRefundViewModel.setGoodsPrice(this.refundMoney);
        this.applyRefundBinding.refundItem3Value.setText("￥" + CommonUtils.formatPrice(this.refundMoney));
        // Both sides show the full quantity, for example 3/3.
        this.applyRefundBinding.refundCount.setText("可修改退换数量" + this.goodsCount + "/" + this.goodsCount);
        CommonUtils.limitMaxInput(this.applyRefundBinding.refundItem3Input, this.goodsCount, false);
        this.lastRefundCount = this.goodsCount;
        this.applyRefundBinding.refundItem3Input.setHint(this.goodsCount + "");
        // Only a new application pre-fills the full quantity. An edit keeps whatever text the
        // input already holds.
        if (this.osaid == 0) {
            this.applyRefundBinding.refundItem3Input.setText(this.goodsCount + "");
        }
    }

    /**
     * Repeats the submit branch of onClick step for step, with the same checks, conversions and
     * view model calls.
     */
    public void onSubmit(View view) {
        String description = this.applyRefundBinding.refundItem4Input.getText().toString();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showLongToast("请填写退换说明");
            return;
        }
        if (this.selectedReasonIndex == -1) {
            ToastUtils.showLongToast("请选择退款原因");
            return;
        }
        String applyCountStr = this.applyRefundBinding.refundItem3Input.getText().toString();
        if (TextUtils.isEmpty(applyCountStr)) {
            ToastUtils.showLongToast("退款数量不能为空");
            return;
        }
        int applyCount = Integer.parseInt(applyCountStr);
        if (applyCount <= 0) {
            ToastUtils.showLongToast("退款数量必须大于0");
            return;
        }
        if (applyCount > this.goodsCount) {
            ToastUtils.showLongToast("退款数量不能大于购买时的数量");
            return;
        }
        String albidStr = this.selectedImageIds.toString().replace("[", "").replace("]", "");
        LogUtils.error("albidStr===" + albidStr);
        this.mActivityBaseViewBinding.llContainer.setBackgroundColor(getResources().getColor(R.color.white));
        if (this.osaid == 0) {
            this.applyRefundViewModel.submitApply(albidStr, this.selectedRefundType + 1, this.odgid, this.selectedReasonIndex + 1, description, this.refundMoney, applyCount);
        } else {
            this.applyRefundViewModel.submitModify(albidStr, this.selectedRefundType + 1, this.osaid, this.selectedReasonIndex + 1, description, this.refundMoney, applyCount);
        }
    }

    /**
     * Fills the form from a saved application, converting the server's one-based afterType and
     * reason to array indexes, so reason 3 gives selectedReasonIndex 2. The prompt written to
     * refundItem2Value is replaced at once by the saved reason name.
     */
    @Subscribe
    public void onloadEditAfterApply(EditAfterApplyData event) {
        this.selectedRefundType = event.data.afterType - 1;
        this.applyRefundBinding.refundItem1Value.setText(this.refundTypeNames[this.selectedRefundType]);
        if (this.selectedRefundType == 0) {
            this.applyRefundBinding.refundItem2Value.setText("请选择退货退款的原因");
        } else if (this.selectedRefundType == 1) {
            this.applyRefundBinding.refundItem2Value.setText("请选择退款的原因");
        } else {
            this.applyRefundBinding.refundItem2Value.setText("请选择换货的原因");
        }
        this.selectedReasonIndex = event.data.reason - 1;
        this.applyRefundBinding.refundItem2Value.setText(this.reasonNames[this.selectedReasonIndex]);
        this.applyRefundBinding.refundItem3Value.setText("￥" + CommonUtils.formatDecimal(Float.valueOf(event.data.returnMoney)));
        this.applyRefundBinding.refundItem4Input.setText(event.data.remarks);
        // Collects the saved image paths for imageViewModel to display.
        List<String> path = new ArrayList<>();
        for (EditAfterApplyData.DataBean.AfterApplyImgsBean data : event.data.afterApplyImgs) {
            path.add(data.path);
        }
        this.imageViewModel.addPhotos(path);
    }

    /**
     * Inflates the layout, binds both view models and registers for photo upload callbacks, which
     * onDestroy removes.
     */
    @Override
    public void setContentView() {
        this.applyRefundBinding = (ActivityApplyRefundBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_apply_refund, null, false);
        setContentView(this.applyRefundBinding.getRoot());
        this.applyRefundBinding.setApplyRefundViewModel(this.applyRefundViewModel);
        this.imageViewModel = new PhotoPickerViewModel(getViewBinding());
        this.applyRefundBinding.setRecyclerViewModel(this.imageViewModel);
        this.controller.addPhotoUploadedListener(this);
    }
}
