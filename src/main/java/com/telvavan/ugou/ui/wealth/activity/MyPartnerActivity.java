/*
 * Drives a partner list screen that sorts, filters and searches partners and lets the user pick
 * red packet recipients. It steers the list by posting MyPartnerBusEvent messages on the default
 * EventBus. Selection changes come back through onEvent, which keeps selectedIds,
 * bonusParcel.checkAll and bonusCount in step. setContentView wires the binding, the BonusApi
 * client, the listeners and the filter popup; initData then loads account data and level counts,
 * and loadMemberRelation decides whether to enter select mode. Sending either forwards bonusParcel
 * to SendRedpacketMainActivity or, when a verify value is present, confirms and calls sendBonus.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.BR;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityMyPartnerBinding;
import com.telvavan.ugou.databinding.PartnerFilterBinding;
import com.telvavan.ugou.model.BonusSendSaveParcel;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.MemberRelationDataPacel;
import com.telvavan.ugou.model.MyPartnerBusEvent;
import com.telvavan.ugou.model.MyPartnerFilterBean;
import com.telvavan.ugou.model.SendRedpacketData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BonusApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.FilterPopupWindow;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.RedpacketSentEvent;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的伙伴module
 */

public class MyPartnerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in setContentView; nearly all view access here goes through it, so nothing may
     * touch it before that method runs.
     */
    public ActivityMyPartnerBinding binding;

    /**
     * Built in loadMemberRelation from the account data. friendCount1 serves as the total partner
     * count in check-all mode, and onEvent ignores events while this is null.
     */
    public MemberRelationDataPacel memberRelation;

    /**
     * Read from the "wtjFHB" intent extra. In this flow the ensure/cancel bar stays hidden, and
     * both cancelling and forwarding to the send page also finish the screen.
     */
    public boolean fromWtjFlow; //是否为wtjFHB发红包流程
    public boolean selectMode;  //是否选择/取消选择模式
    public String searchKeyword; //搜索关键字
    /**
     * When bonusParcel.checkAll is 0 this holds the chosen partner ids. When it is non-zero it
     * holds the partners removed from the all-selection, so the recipient count becomes
     * friendCount1 minus its size.
     */
    public Set<Integer> selectedIds = new HashSet<>();  //当前已选择的好友ids集合
    /**
     * Set just before a programmatic setChecked in syncCheckAllState, so the checkbox listener
     * consumes exactly one callback without resetting the selection.
     */
    private boolean ignoreCheckChange;  //在选择全部的checkbox状态未update前忽略它的状态改变
    /**
     * Level-count request started in initData; unsubscribed in onDestroy.
     */
    private Subscription subscribe;
    /**
     * sendBonus request started from the confirm dialog; unsubscribed in onDestroy.
     */
    private Subscription sendSubscription;
    /**
     * Carries the send parameters. It is either taken from the "fahongbao" extra or newly created
     * in loadMemberRelation, and stays null until that callback runs.
     */
    private BonusSendSaveParcel bonusParcel;
    private BonusApi partnerApi;
    private FilterPopupWindow filterPopup;  //筛选弹窗
    private GridView filterGrid;    //筛选gridview
    private ComonAdapter<MyPartnerFilterBean.Data.LevelView> levelAdapter;  //筛选适配器
    /**
     * Backing list shared with levelAdapter. populateLevelViews appends to it, and the
     * filter-click and search handlers flip isSelected on its entries before notifying the
     * adapter.
     */
    private List<MyPartnerFilterBean.Data.LevelView> list = new ArrayList<>();  //筛选等级集合

    /**
     * Cleared when a level filter is picked and restored 2000 ms later on
     * UgouApplication.mHandler. This keeps the filter's own clearing of the search box from
     * running a search that reselects the level with value -1.
     */
    private boolean flag = true;//flag为true  就通知 否则不通知数据
    /**
     * Each header click negates its own field, and the event it posts carries the negated value.
     * So a false field shows arrow_up and sends isLevelUp true; countSortFlag is only ever reset.
     */
    private boolean isLevelUp = true;   //用作等级升亏标记
    private boolean consumeSortUp = true;   //月消费金额升亏标记
    private boolean incomeSortUp = true;    //月收入金额升亏标记
    private boolean countSortFlag = true;   //伙伴新增人数

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithRightText(this, "我的伙伴", "刷选");
    }

    /**
     * Starts the account load, whose callback loadMemberRelation runs later, then binds the level
     * adapter and fetches per-level counts. It relies on setContentView having run first, because
     * filterGrid and partnerApi are assigned there.
     */
    @Override
    public void initData() {
        //异步获取账户数据
        new AccountLoader().load(this::loadMemberRelation);
        final LoadingViewModel loading = new LoadingViewModel(getViewBinding(), true) {
            @Override
            public void onActivityDestroy() {
            }
        };
        levelAdapter = new ComonAdapter<>(getLayoutInflater(), R.layout.item_partner_filter, BR.levelView, list, new ComonAdapter.BindDataListener() {
            @Override
            public void onBind(ViewDataBinding binding, Object data) {
                // Selected levels get white text on the selected background. Unselected levels
                // with a count of 0 get the lighter grey text and the rest the darker text, both
                // on the normal background.
                MyPartnerFilterBean.Data.LevelView bean = (MyPartnerFilterBean.Data.LevelView) data;
                PartnerFilterBinding filterBinding = (PartnerFilterBinding) binding;
                if (bean.isSelected) {
                    filterBinding.levelDescText.setTextColor(Color.parseColor("#ffffff"));
                    filterBinding.countText.setTextColor(Color.parseColor("#ffffff"));
                    filterBinding.rootLayout.setBackgroundResource(R.drawable.partner_filter_selected_bg_shape);
                } else {
                    if (bean.count == 0) {
                        filterBinding.levelDescText.setTextColor(Color.parseColor("#999999"));
                        filterBinding.countText.setTextColor(Color.parseColor("#999999"));
                    } else {
                        filterBinding.levelDescText.setTextColor(Color.parseColor("#333333"));
                        filterBinding.countText.setTextColor(Color.parseColor("#333333"));
                    }
                    filterBinding.rootLayout.setBackgroundResource(R.drawable.partner_filter_bg_shape);
                }
            }
        });
        filterGrid.setAdapter(levelAdapter);
        loading.showLoading();
        // Runs on the io scheduler and is delivered on the main thread, so populateLevelViews can
        // touch the list and adapter; the loading view is hidden on both success and error.
        subscribe = partnerApi.getFriendByLevelCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendByLevel -> populateLevelViews(loading, friendByLevel),
                        error -> onLoadError(loading, error));
        //重置排序箭头
        resetSortArrows();
    }

    /**
     * Returns the header to level sorting, highlighted with the down arrow. It sets isLevelUp true
     * and the other flags false to match that look, but posts no sort event itself.
     */
    public void resetSortArrows() {
        isLevelUp = true;
        consumeSortUp = false;
        incomeSortUp = false;
        countSortFlag = false;
        binding.tvPartnerConsume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
        binding.tvPartnerIncome.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);

        binding.tvPartnerLevel.setTextColor(Color.parseColor("#ea5504"));
        binding.tvPartnerLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
        binding.tvPartnerConsume.setTextColor(Color.parseColor("#333333"));
        binding.tvPartnerIncome.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each header click makes its column the only highlighted one, resets the other arrows and
        // flags, toggles its own direction and posts a type 9 event tagged "level", "consume" or
        // "income". Example: after resetSortArrows consumeSortUp is false, so one click on consume
        // makes it true, shows arrow_down and posts isLevelUp false; a second click shows arrow_up
        // and posts true.
        switch (view.getId()) {
            case R.id.ll_partner_level:
                consumeSortUp = false;
                incomeSortUp = false;
                countSortFlag = false;
                binding.tvPartnerConsume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                binding.tvPartnerIncome.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                // Starting from the true left by resetSortArrows, the first click makes isLevelUp
                // false, shows arrow_up and posts isLevelUp true.
                isLevelUp = !isLevelUp;
                if (!isLevelUp) {
                    binding.tvPartnerLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                } else {
                    binding.tvPartnerLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                }

                binding.tvPartnerLevel.setTextColor(Color.parseColor("#ea5504"));
                binding.tvPartnerConsume.setTextColor(Color.parseColor("#333333"));
                binding.tvPartnerIncome.setTextColor(Color.parseColor("#333333"));
                MyPartnerBusEvent event = new MyPartnerBusEvent(9, "level");
                // The event's isLevelUp field carries the direction for every sort type, not only
                // level.
                event.isLevelUp = !isLevelUp;
                EventBus.getDefault().post(event);
                break;
            case R.id.ll_partner_consume:
                isLevelUp = false;
                incomeSortUp = false;
                countSortFlag = false;
                binding.tvPartnerLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                binding.tvPartnerIncome.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                consumeSortUp = !consumeSortUp;
                if (!consumeSortUp) {
                    binding.tvPartnerConsume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                } else {
                    binding.tvPartnerConsume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                }
                binding.tvPartnerLevel.setTextColor(Color.parseColor("#333333"));
                binding.tvPartnerConsume.setTextColor(Color.parseColor("#ea5504"));
                binding.tvPartnerIncome.setTextColor(Color.parseColor("#333333"));
                MyPartnerBusEvent consumeSortEvent = new MyPartnerBusEvent(9, "consume");
                consumeSortEvent.isLevelUp = !consumeSortUp;
                EventBus.getDefault().post(consumeSortEvent);
                break;
            case R.id.ll_partner_income:
                isLevelUp = false;
                consumeSortUp = false;
                countSortFlag = false;
                binding.tvPartnerLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                binding.tvPartnerConsume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                incomeSortUp = !incomeSortUp;
                if (!incomeSortUp) {
                    binding.tvPartnerIncome.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                } else {
                    binding.tvPartnerIncome.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                }
                binding.tvPartnerLevel.setTextColor(Color.parseColor("#333333"));
                binding.tvPartnerConsume.setTextColor(Color.parseColor("#333333"));
                binding.tvPartnerIncome.setTextColor(Color.parseColor("#ea5504"));
                MyPartnerBusEvent incomeSortEvent = new MyPartnerBusEvent(9, "income");
                incomeSortEvent.isLevelUp = !incomeSortUp;
                EventBus.getDefault().post(incomeSortEvent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both requests are unsubscribed so their main-thread callbacks no longer reach this
        // activity after it is destroyed.
        if (sendSubscription != null)
            sendSubscription.unsubscribe();
        if (subscribe != null)
            subscribe.unsubscribe();
        super.onDestroy();
    }

    /**
     * Negative-button handler of the confirm dialog: declining the send calls
     * ActivityUtils.finishActivity rather than going back to the selection.
     */
    static final void finishAfterDialog(DialogInterface dialog, int which) {
        ActivityUtils.finishActivity();
    }

    /**
     * failType -1 is checked first, so it is only logged even when errcode is "200". Otherwise
     * "200" shows success, "500" with failType -3 shows the password-limit message, and anything
     * else shows the generic error. Every branch then posts RedpacketSentEvent and calls
     * ActivityUtils.finishActivity.
     */
    static final void handleSendResult(SendRedpacketData data) {
        if (data.data.failType == -1) {
            LogUtils.error("支付口令被篡改了");
        } else if (data.getErrcode().toString().equals("200")) {
            ToastUtils.showLongToast("红包发送成功");
        } else if (data.getErrcode().toString().equals("500") && data.data.failType == -3) {
            ToastUtils.showLongToast("红包密码错误次数达到最大限制");
        } else {
            ToastUtils.showLongToast("发红包出现未知错误0x2020");
        }
        EventBus.getDefault().post(new RedpacketSentEvent());
        ActivityUtils.finishActivity();
    }

    /**
     * Marks only the entry whose levelDesc is "全部" as selected, appends every entry to list and
     * refreshes the adapter; entries are appended to whatever the list already holds.
     */
    void populateLevelViews(LoadingViewModel loading, MyPartnerFilterBean friendByLevel) {
        for (MyPartnerFilterBean.Data.LevelView view : friendByLevel.data.levelViews) {
            if ("全部".equals(view.levelDesc)) {
                view.isSelected = true;
            } else {
                view.isSelected = false;
            }
            list.add(view);
        }
        levelAdapter.notifyDataSetChanged();
        loading.hideLoading();
    }

    /**
     * Hides the loading view so the screen remains usable without level counts; the error is only
     * printed.
     */
    static void onLoadError(LoadingViewModel loading, Throwable error) {
        loading.hideLoading();
        error.printStackTrace();
    }

    /**
     * Keeps the avatar strip in the search view in step with selectedIds. Adding and removing use
     * the same key, the id as a string, and a failed image load shows stations04.
     */
    private void updateAvatar(boolean add, int id, String picUrl) {
        if (add) {
            CircleImageView imgView = new CircleImageView(this);
            Glide.with(this)
                    .load(picUrl)
                    .error(R.drawable.stations04)
                    .into(imgView);
            binding.searchShowView.addTag(imgView, id + "");
        } else {
            binding.searchShowView.removeTagByName(id + "");
        }
    }

    /**
     * Any error from the sendBonus stream shows the generic send error, logs the message and calls
     * ActivityUtils.finishActivity, as handleSendResult does on completion.
     */
    static final void onSendError(Throwable error) {
        ToastUtils.showLongToast("发红包出现未知错误0x2021");
        LogUtils.error("出错了=" + error.getMessage());
        ActivityUtils.finishActivity();
    }

    /**
     * Positive-button handler: sends every field of bonusParcel, including the toMebids built in
     * onConfirmSend, and routes the outcome to handleSendResult or onSendError. The dialog
     * arguments go unused.
     */
    private void sendRedpacket(@SuppressWarnings("unused") DialogInterface dialog,
                               @SuppressWarnings("unused") int which) {
        sendSubscription = partnerApi.sendBonus(bonusParcel.bonusCount, bonusParcel.bonusSourceType,
                bonusParcel.bonusTotal, bonusParcel.bonusType, bonusParcel.checkAll,
                bonusParcel.payPwdVerifyType, bonusParcel.payPwdVerifyValue, bonusParcel.remark,
                bonusParcel.toMebids, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyPartnerActivity::handleSendResult,
                        MyPartnerActivity::onSendError);
    }

    /**
     * Called when an avatar is removed from the search view. mebid must be a decimal id, since
     * Integer.valueOf throws NumberFormatException otherwise. The id is dropped from selectedIds
     * and a type 7 event carrying it is posted.
     */
    void removeSelectedPartner(View v, String mebid) {
        LogUtils.debug("花开，被移除的伙伴有" + mebid);
        selectedIds.remove(Integer.valueOf(mebid));
        EventBus.getDefault().post(new MyPartnerBusEvent(7, mebid));
    }

    /**
     * Cancel-button handler: leaves select mode, restores the send button, clears ids, tags and
     * checkAll, and posts a type 3 event. checkAll is zeroed before the box is unchecked. If the
     * box was checked, the listener therefore runs with isChecked false and also posts a type 1
     * event.
     */
    final void cancelSelection(View v) {
        selectMode = false;
        binding.llEnsureOrCancel.setVisibility(View.GONE);
        binding.rlRedPacket.setVisibility(View.VISIBLE);
        selectedIds.clear();
        binding.searchShowView.clearTags();
        EventBus.getDefault().post(new MyPartnerBusEvent(3, ""));
        bonusParcel.checkAll = 0;
        binding.cbSelectAll.setEnabled(true);
        binding.cbSelectAll.setChecked(false);
        if (fromWtjFlow)
            ActivityUtils.finishActivity();
    }

    /**
     * Confirm-button handler. With nothing picked it continues only when checkAll is non-zero,
     * leaving toMebids empty. Otherwise it joins selectedIds with commas: these are the chosen ids
     * when checkAll is 0 and the excluded ids otherwise. An empty payPwdVerifyValue forwards
     * bonusParcel to the send page and resets the selection; a non-empty one checks the recipient
     * count and asks for confirmation.
     */
    final void onConfirmSend(View v) {
        //构建参数
        StringBuilder builder = new StringBuilder();
        if (selectedIds.size() == 0) {  //未单独选择时，只有全选状态才能发送
            if (bonusParcel.checkAll == 0) {
                ToastUtils.showLongToast("未选择发送的对象");
                return;
            }
        } else {
            //红包个数不能为零
            if (bonusParcel.bonusCount != 0) {
                Iterator<Integer> iterator = selectedIds.iterator();
                while (iterator.hasNext()) {

                    builder.append(iterator.next() + ",");
                }
                LogUtils.debug("组合的字符串是:" + builder.toString());
                // Drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7". The set is
                // non-empty in this branch, so there is always a comma to remove.
                builder.deleteCharAt(builder.length() - 1);
            } else {
                ToastUtils.showLongToast("未选择发送的对象");
                return;
            }
        }
        bonusParcel.toMebids = builder.toString();
        //验证码为空时跳转到发红包页面
        if (TextUtils.isEmpty(bonusParcel.payPwdVerifyValue)) {

            // The parcel is stored under the same "fahongbao" key that loadMemberRelation reads;
            // in the wtj flow this screen is also finished.
            Bundle mapBundle = new Bundle();
            mapBundle.putParcelable("fahongbao", bonusParcel);
            ActivityUtils.startActivity(SendRedpacketMainActivity.class, mapBundle);
            if (fromWtjFlow)
                ActivityUtils.finishActivity();
        } else {
            //选择的人数必须与红包个数一致
            int recipients = bonusParcel.checkAll == 0 ? selectedIds.size()
                    : memberRelation.friendCount1 - selectedIds.size();
            // Recipients are the picked ids when checkAll is 0, otherwise friendCount1 minus the
            // excluded ids. Example: with 20 partners, all selected and 5 removed, recipients is
            // 15, and the dialog appears only if bonusCount is 15.
            if (!TextUtils.isEmpty(bonusParcel.payPwdVerifyValue)) {

                if (recipients > bonusParcel.bonusCount) {
                    ToastUtils.showLongToast("选择的人数大于红包的个数，请重新选择");
                    return;
                } else if (recipients < bonusParcel.bonusCount) {
                    ToastUtils.showLongToast("选择的人数小于红包的个数，请继续选择");
                    return;
                }


            }


            // The confirm dialog appears only when the number of recipients equals
            // bonusCount.
            if (recipients > bonusParcel.bonusCount) {
                ToastUtils.showLongToast("选择的人数大于红包的个数，请重新选择");
                return;
            } else if (recipients < bonusParcel.bonusCount) {
                ToastUtils.showLongToast("选择的人数小于红包的个数，请继续选择");
                return;

            }
            //确认弹窗
            new AlertDialog.Builder(this)
                    .setMessage("确定发送红包")
                    .setPositiveButton("发送", this::sendRedpacket)
                    .setNegativeButton("取消", MyPartnerActivity::finishAfterDialog)
                    .show();
            // Returning here keeps select mode and the selection intact while the dialog is open;
            // sending or finishing happens in the dialog callbacks.
            return;
        }

        // This reset runs right after navigating to the send page.
        selectMode = false;
        // Leaves select mode. The send button stays hidden in the wtj flow and reappears
        // otherwise, then the selection and checkAll are cleared and a type 2 event is posted.
        binding.llEnsureOrCancel.setVisibility(View.GONE);
        if (fromWtjFlow) {
            binding.rlRedPacket.setVisibility(View.GONE);
        } else {
            binding.rlRedPacket.setVisibility(View.VISIBLE);
        }
        LogUtils.debug("选择成功，返回的数据为：" + selectedIds.toString());
        selectedIds.clear();
        binding.searchShowView.clearTags();
        bonusParcel.checkAll = 0;
        binding.cbSelectAll.setEnabled(true);
        binding.cbSelectAll.setChecked(false);
        EventBus.getDefault().post(new MyPartnerBusEvent(2, ""));
    }

    final void onSelectModeClick(View v) {
        enterSelectMode();
    }

    /**
     * 账户数据加载完成后的回调
     */
    final void loadMemberRelation(MemberAccountData data) {
        // Runs when AccountLoader delivers data and copies the relation counts. A "fahongbao"
        // parcel in the extras is reused and select mode entered; otherwise a new parcel is made,
        // and select mode is entered only in the wtj flow. bonusParcel and memberRelation are both
        // set here, which is what lets onEvent start handling events.
        memberRelation = new MemberRelationDataPacel(data.data.memberRelationCount.friendCount1,
                data.data.memberRelationCount.friendCount2,
                data.data.memberRelationCount.friendCount3,
                data.data.memberRelationCount.littleAgent,
                data.data.memberRelationCount.middleAgent,
                data.data.memberRelationCount.bigAgent,
                data.data.memberRelationCount.agentLevel);
        //判断有无传参过来的参数，
        Bundle fhbBundle = getIntent().getExtras();
        if (fhbBundle != null && fhbBundle.getParcelable("fahongbao") != null) {
            bonusParcel = fhbBundle.getParcelable("fahongbao");
            enterSelectMode();
        } else {
            bonusParcel = new BonusSendSaveParcel();
            // Recomputed from the same extra setContentView reads, so it matches the earlier
            // value; in the parcel branch the value from setContentView is kept.
            fromWtjFlow = fhbBundle != null && fhbBundle.getBoolean("wtjFHB");
            if (fromWtjFlow)
                enterSelectMode();
        }
    }

    /**
     * Wires header sort clicks to onClick and the send, ensure and cancel buttons to their
     * handlers. The checkbox and button listeners read bonusParcel only when fired, so they depend
     * on loadMemberRelation having run.
     */
    private void bindListeners() {
        binding.llPartnerLevel.setOnClickListener(this);
        binding.llPartnerConsume.setOnClickListener(this);
        binding.llPartnerIncome.setOnClickListener(this);
        binding.btnSendRedPacket.setOnClickListener(this::onSelectModeClick);
        binding.btnEnsure.setOnClickListener(this::onConfirmSend);
        binding.btnCancel.setOnClickListener(this::cancelSelection);
        binding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("花开:1" + selectedIds.toString());
                // A set flag means the change came from syncCheckAllState, which has already set
                // checkAll, so the flag is cleared and nothing else happens.
                if (ignoreCheckChange) {
                    ignoreCheckChange = false;
                } else {
                    LogUtils.debug("花开:2" + bonusParcel.checkAll + "," + selectedIds.toString());
                    // A user check sets checkAll to 1 and posts type 8; an uncheck sets it to 0
                    // and posts type 1. Either way selectedIds and the avatar tags are cleared,
                    // because the set's meaning flips between chosen ids and excluded ids.
                    if (isChecked) {
                        LogUtils.debug("花开:3" + bonusParcel.checkAll + "," + selectedIds.toString());
                        bonusParcel.checkAll = 1;
                        selectedIds.clear();
                        binding.searchShowView.clearTags();
                        EventBus.getDefault().post(new MyPartnerBusEvent(8, ""));
                    } else {
                        LogUtils.debug("花开:4" + bonusParcel.checkAll + "," + selectedIds.toString());
                        bonusParcel.checkAll = 0;
                        selectedIds.clear();
                        binding.searchShowView.clearTags();
                        EventBus.getDefault().post(new MyPartnerBusEvent(1, ""));
                    }
                    LogUtils.debug("花开:5" + bonusParcel.checkAll + "," + selectedIds.toString());
                }
            }
        });
        binding.searchShowView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //设置搜索字段
                searchKeyword = s.toString();

                //筛选后2秒内flag为false，此时清空搜索框不触发搜索
                if (flag || !TextUtils.isEmpty(searchKeyword)) {

                    //选中"全部"级别，取消其它级别的选中
                    for (MyPartnerFilterBean.Data.LevelView levelView : list) {
                        // Selects the level with value -1 and deselects the first other selected
                        // level it reaches, stopping there or at an already selected -1 entry.
                        // Example: if the -1 entry comes first unselected and level A is selected,
                        // the -1 entry is selected, A is deselected and the loop ends.
                        if (levelView.levelValue == -1) {
                            if (!levelView.isSelected) {
                                levelView.isSelected = true;
                                continue;
                            }
                        } else {
                            if (!levelView.isSelected) {
                                continue;
                            }
                            levelView.isSelected = false;
                        }
                        break;
                    }
                    // After refreshing, the header sort is reset and a type 4 event carries the
                    // keyword, so each search restarts from the default level ordering.
                    levelAdapter.notifyDataSetChanged();
                    //重置头部状态
                    resetSortArrows();
                    EventBus.getDefault().post(new MyPartnerBusEvent(4, s.toString()));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchShowView.setOnIconRemoveListener(this::removeSelectedPartner);
    }

    /**
     * Builds the filter popup from filter_popup_partner, sized to the screen height, and assigns
     * filterGrid, which initData needs for the adapter. The title's right text opens the popup
     * under the title bar.
     */
    private void initFilterPopup() {
        View popupRootView = LayoutInflater.from(this).inflate(R.layout.filter_popup_partner, null);
        filterGrid = (GridView) popupRootView.findViewById(R.id.gv);
        filterPopup = new FilterPopupWindow(this, popupRootView);
        //关闭按钮
        popupRootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });
        filterPopup.setHeight(UiUtils.getScreenHeight(this));
        filterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Levels with a count of 0 cannot be chosen. Clicking the level that is already
                // selected breaks the loop after earlier positions were cleared, then just
                // refreshes and closes the popup.
                MyPartnerFilterBean.Data.LevelView item = (MyPartnerFilterBean.Data.LevelView) parent.getItemAtPosition(position);
                if (item.count == 0)
                    return;
                // Every other position is deselected, giving a single selection. Example: with 全部
                // at position 0 selected and A at position 1 clicked, position 0 is cleared, A is
                // selected and later positions are cleared.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        if (!list.get(i).isSelected) {
                            //选中位置
                            list.get(i).isSelected = true;
                            // The title shows the chosen level's count. flag is lowered before the
                            // search text is cleared, so the resulting onTextChanged neither posts
                            // a search nor reselects the -1 level. A type 9 "levelStar" event then
                            // carries the level value.
                            getViewBinding().baseTitle.setTitleWithRightText(MyPartnerActivity.this, "我的伙伴(" + list.get(i).count + ")", "筛选");
                            flag = false;
                            binding.searchShowView.searchInput.setText("");
                            binding.searchShowView.searchInput.clearFocus();
                            MyPartnerBusEvent myPartnerBusEvent = new MyPartnerBusEvent(9, "levelStar");
                            myPartnerBusEvent.level = list.get(i).levelValue;
                            EventBus.getDefault().post(myPartnerBusEvent);
                            //重置头部状态
                            resetSortArrows();
                            // Restores flag after 2000 ms so later edits to the search box trigger
                            // searches again.
                            UgouApplication.mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flag = true;
                                }
                            }, 2000L);
                        } else {
                            break;
                        }

                    } else {
                        list.get(i).isSelected = false;
                    }
                }
                levelAdapter.notifyDataSetChanged();
                filterPopup.dismiss();
            }
        });
        getViewBinding().baseTitle.binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.showAsDropDown(getViewBinding().baseTitle);
            }
        });
    }

    /**
     * Shows the ensure/cancel bar except in the wtj flow, hides the send button and posts a type 1
     * event.
     */
    private void enterSelectMode() {
        if (!fromWtjFlow)
            binding.llEnsureOrCancel.setVisibility(View.VISIBLE);
        binding.rlRedPacket.setVisibility(View.GONE);
        selectMode = true;
        EventBus.getDefault().post(new MyPartnerBusEvent(1, ""));
    }

    //同步checkbox全选状态
    private void syncCheckAllState() {
        // Acts only in check-all mode, where selectedIds lists excluded partners. Any exclusion
        // turns checkAll into 2 and unchecks the box; none turns it back to 1 and checks it.
        // ignoreCheckChange is set only when setChecked really changes the state, so the listener
        // fires and consumes the flag.
        if (bonusParcel.checkAll != 0) {
            if (selectedIds.size() > 0) {   //存在被取消选择的用户
                bonusParcel.checkAll = 2;   //恢复部分选择
                if (binding.cbSelectAll.isChecked()) {  //如果全选按钮是选中状态则清除选中效果
                    ignoreCheckChange = true;
                    binding.cbSelectAll.setChecked(false);
                }
            } else {    //没有被取消选择的用户，即全选状态
                bonusParcel.checkAll = 1;   //重置全选
                if (!binding.cbSelectAll.isChecked()) {
                    ignoreCheckChange = true;
                    binding.cbSelectAll.setChecked(true);
                }
            }
        }
    }

    /**
     * Inflates the layout through DataBindingUtil and sets its root as the content. It then reads
     * the wtj flag, creates the BonusApi client, and wires the listeners and filter popup that
     * initData uses.
     */
    @Override
    public void setContentView() {
        //加载binding
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mypartner, null, false);
        setContentView(binding.getRoot());
        //判断是否是邀请用户的红包流程
        fromWtjFlow = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("wtjFHB");
        //判断是不是邀请好友的发送红包流程是，如果是就不显示“发红包”按钮
        if (!fromWtjFlow) {
            // Outside the wtj flow the send button is shown; inside it the button keeps its layout
            // visibility.
            binding.rlRedPacket.setVisibility(View.VISIBLE);
        }
        List<String> scanrList = new ArrayList<>();
        scanrList.add("积分");
        scanrList.add("月消费");
        scanrList.add("月收入");
        scanrList.add("累计收入");
        scanrList.add("伙伴月新增数");
        //发红包的接口api
        partnerApi = ApiClient.create(BonusApi.class);
        bindListeners();
        initFilterPopup();

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

    }

    /**
     * Handles single-partner selection events: types 5 and 6 carry the id as text, and type 5 also
     * carries an avatar url. Events arriving before loadMemberRelation has set bonusParcel and
     * memberRelation are dropped.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(MyPartnerBusEvent event) {
        if (bonusParcel == null || memberRelation == null)
            return;
        switch (event.getMsgType()) {
            // In normal mode selecting adds the id and its avatar. In check-all mode it takes the
            // partner back, so the id leaves the exclusion set and no avatar is added.
            case 5:  //选择
                //先进行设置标识位
                if (bonusParcel.checkAll == 0) {
                    selectedIds.add(Integer.valueOf(event.getMsg()));
                    updateAvatar(true, Integer.valueOf(event.getMsg()), event.getPicUrl());
                } else {
                    selectedIds.remove(Integer.valueOf(event.getMsg()));
                }

                syncCheckAllState();
                break;
            // Mirrors selection: normal mode removes the id and its avatar, while check-all mode
            // adds the id to the exclusions.
            case 6:    //取消选择
                //先进行设置标识位
                if (bonusParcel.checkAll == 0) {
                    selectedIds.remove(Integer.valueOf(event.getMsg()));
                    updateAvatar(false, Integer.valueOf(event.getMsg()), event.getPicUrl());
                } else {
                    selectedIds.add(Integer.valueOf(event.getMsg()));
                }
                syncCheckAllState();
                break;
        }
        // Runs after every accepted event, whatever its type, recomputing bonusCount and the
        // confirm label. Example: friendCount1 of 12 with 2 excluded gives "确认(10)", while 3
        // chosen in normal mode gives "确认(3)".
        if (bonusParcel.checkAll == 0) {

            bonusParcel.bonusCount = selectedIds.size();
            binding.btnEnsure.setText("确认(" + (bonusParcel.bonusCount) + ")");
        } else {
            bonusParcel.bonusCount = memberRelation.friendCount1 - selectedIds.size();
            binding.btnEnsure.setText("确认(" + (bonusParcel.bonusCount) + ")");
        }
        LogUtils.debug("花开" + selectedIds.toString());
    }
}
