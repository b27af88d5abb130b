/*
 * Commission page fragment: it shows the comsion balance from the hosting MammonNewActivty, a
 * two-tab pager of balance-detail fragments, a rules dialog and a withdraw flow. The withdraw
 * button opens a chooser dialog; picking personal (1) or enterprise (2) calls applyWithdraw.
 * applyWithdraw asks BillApi.checkCashStatus on an IO thread and passes the main-thread result to
 * a ComsionNewCashStatusAction built with this fragment and that type; errors go to
 * ComsionNewThrowableAction. handleCashStatus, given a type and a result, opens the matching
 * withdraw screen when the first status is 2, and otherwise shows a dialog leading to
 * qualification audit. onDestroy cancels any pending status request and clears the FragmentFactory
 * page cache.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentComsionBinding;
import com.telvavan.ugou.model.CheckCashStatusData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.adapter.TitlePagerAdapter;
import com.telvavan.ugou.ui.withdraw.activity.EnterpriseWithdrawActivity;
import com.telvavan.ugou.ui.withdraw.activity.PaymentQualificationAuditActivity;
import com.telvavan.ugou.ui.withdraw.activity.PersonalWithdrawActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.CashAuditEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComsionNewFragment extends BaseFragment {
    private FragmentComsionBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and not attached; the root is returned so the framework can
        // add it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comsion, null, false);
        initViews();

        // initData relies on binding being set, because it wires clicks and the pager on it.
        initData();
        return binding.getRoot();
    }

    Dialog mDialog;
    List<View> pageViews = new ArrayList<>();
    @Override
    public void onVisible() {

    }
    private void initViews() {

    }

    private void bindClicks() {
        binding.tvTishi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                View rule = UiUtils.inflateLayout(R.layout.item_ketixian_rule_new);
                mDialog = showDialog(rule);
                rule.setOnClickListener(this::dismissDialog);
            }

            final void dismissDialog(View v) {
                if (mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }
        });
        // The withdraw button opens the personal/enterprise chooser instead of starting a
        // withdrawal directly.
        binding.btnTixian.setOnClickListener(this::onRuleClick);
    }

    private void initData() {


        bindClicks();
        List<String> titles = new ArrayList<>();

        titles.add("收支明细");
        titles.add("提现申请");
        // Two titles for TitlePagerAdapter, whose page count is fixed at two, so each title names
        // one page.
        TitlePagerAdapter adapter = new TitlePagerAdapter(getChildFragmentManager(), titles);
        binding.viewPager.setAdapter(adapter);
        // An offscreen limit of 2 keeps both pages in the pager once they are created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabTitle.setViewPager(binding.viewPager);
        // A view holds one click listener, so this one replaces the one that bindClicks set on
        // tvTishi; both show the same rule dialog.
        binding.tvTishi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                View rule = UiUtils.inflateLayout(R.layout.item_ketixian_rule_new);
                mDialog = showDialog(rule);
                rule.setOnClickListener(this::dismissDialog);
            }

            final void dismissDialog(View v) {
                if (mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }
        });

        //基本信息
        MammonNewActivty act = (MammonNewActivty) getActivity();
        // Without a bean the balance text stays as inflated; with one, comsion must parse as a
        // double before CommonUtils.formatPrice formats it.
        if (act.bean != null) {
            binding.tvYue.setText(CommonUtils.formatPrice(Double.parseDouble(act.bean.comsion)));
        }
    }
    private Subscription pageSubscription, statusSubscription;
    private BillApi api = ApiClient.createService(BillApi.class);
    public void applyWithdraw(int bank_type) {
        // Cancelling the previous check first means a quick second choice replaces the earlier
        // request, so only the latest result reaches a callback.
        if (statusSubscription != null) {
            statusSubscription.unsubscribe();
        }
        // The request runs on the IO scheduler, and both callbacks are delivered on the Android
        // main thread, where dialogs and activities can be started.
        statusSubscription = api.checkCashStatus(bank_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(ComsionNewCashStatusAction.create(this, bank_type), ComsionNewThrowableAction.getInstance());
    }
    /**
     * Static, so it can log without a fragment instance.
     */
    static void logCheckError(Throwable e) {
        // 检查是否具有相应的提现资格---出错了
        LogUtils.error("检查是否具有相应的提现资格---出错了：" + e.getMessage());
    }
    private Dialog ruleDialog;
    public void showRuleDialog() {
        View view = UiUtils.inflateLayout(R.layout.item_ketixian_rule2);
        ruleDialog = showDialog(view);
        // geren sends type 1 and qiye sends type 2 to applyWithdraw; each choice then closes the
        // chooser.
        view.findViewById(R.id.geren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               applyWithdraw(1);
                ruleDialog.cancel();
            }
        });
        view.findViewById(R.id.qiye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyWithdraw(2);
                ruleDialog.cancel();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.cancel();
            }
        });
        // A tap on the view outside its option buttons also closes the chooser.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.cancel();
            }
        });
    }
    /**
     * Shared builder for every dialog here: a full-screen window with no decor padding, the popup
     * animation and the given content. The dialog is shown before it is returned, so callers keep
     * the reference in order to cancel it later.
     */
    private Dialog showDialog(View view) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_Dialog_Base);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setWindowAnimations(R.style.DialogPopupAnimation);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);
        dialog.show();
        return dialog;
    }
    final void onRuleClick(View v) {
        showRuleDialog();
    }
    private int pageNumber = 1;
    final void handleCashStatus(int type, CheckCashStatusData result) {
        // Only status 2 lets the user go straight to a withdraw screen; the status arrives as text
        // and is parsed with Integer.valueOf, so non-numeric text throws.
        int cash_audit_status = 2;
        // Only the first status entry is read; an empty list throws IndexOutOfBoundsException.
        CheckCashStatusData.DataBean.CashStatusDatasBean bean = result.data.cashStatusDatas.get(0);
        if (Integer.valueOf(bean.cash_audit_status) == cash_audit_status) {// 已经通过审批
            // Type 1 opens PersonalWithdrawActivity and type 2 opens EnterpriseWithdrawActivity;
            // an approved status with any other type does nothing.
            if (type == 1) {
                ActivityUtils.startActivity(PersonalWithdrawActivity.class);
            } else if (type == 2) {
                ActivityUtils.startActivity(EnterpriseWithdrawActivity.class);
            }
        } else {
            // Any other status, for example 0 with type 1, is packed into a CashAuditEvent that
            // here only carries data to showAuditDialog.
            CashAuditEvent event = new CashAuditEvent();
            event.setType(type);
            event.setCash_audit_status(bean.cash_audit_status);
            showAuditDialog(event);
        }

    }

    private int pageIndex = 1;
    private Dialog auditDialog;
    private void showAuditDialog(final CashAuditEvent event) {
        View view = UiUtils.inflateLayout(R.layout.archivenocom);
        // A type other than 1 or 2 leaves the description empty.
        String content = "";
        if (event.getType() == 1) {
            content = "您当前不具备个人提现收款资格,\n现在就去完善资料,申请资格.";
        } else if (event.getType() == 2) {
            content = "您当前不具备企业提现收款资格,\n现在就去完善资料,申请资格.";
        }
        ((TextView) view.findViewById(R.id.desc)).setText(content);
        auditDialog = showDialog(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auditDialog.cancel();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auditDialog.cancel();
            }
        });
        view.findViewById(R.id.write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The audit screen receives the raw status and whether the request was personal,
                // meaning type 1.
                bundle.putInt("cash_audit_status", event.getCash_audit_status());
                bundle.putBoolean("isPersonage", event.getType() == 1);
                ActivityUtils.startActivity(PaymentQualificationAuditActivity.class, bundle);
                auditDialog.cancel();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the balance-detail fragment cache kept by FragmentFactory, along with this
        // fragment's own subscriptions below.
        FragmentFactory.clearBalanceDetailCache();
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
        }
        // Unsubscribing stops a pending status result from reaching its callback after the
        // fragment is destroyed.
        if (statusSubscription != null) {
            statusSubscription.unsubscribe();
        }
    }
}
