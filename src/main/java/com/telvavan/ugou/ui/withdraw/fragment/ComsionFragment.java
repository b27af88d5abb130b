/*
 * Shows the commission balance in a header above an expandable record list and runs the withdrawal
 * flow. Two radio tabs switch the view model between type 1 and type 2 records and reload the
 * first page. The withdraw button opens a rule dialog whose personal and enterprise buttons call
 * checkCashStatus with 1 or 2. A CashAuditEvent whose flag is false opens a qualification dialog
 * that can start PaymentQualificationAuditActivity, and other subscribed events refresh the
 * balance or the list. init uses viewModel, which createPresenter assigns, so createPresenter must
 * run first.
 */
package com.telvavan.ugou.ui.withdraw.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ComsionHeader2Binding;
import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.ui.wealth.activity.MammonActivty;
import com.telvavan.ugou.ui.withdraw.activity.PaymentQualificationAuditActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MarkerEventD;
import com.telvavan.ugou.utils.event.CashAuditEvent;
import com.telvavan.ugou.utils.event.MammonEvent;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;
import com.telvavan.ugou.viewModel.wealth.WithdrawRecordViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * <dl>
 * <dt>
 * ComsionFragment
 * </dt>
 * <p>
 * <dd>Description: 佣金</dd>
 * </dl>
 */
public class ComsionFragment extends BaseExpListFragment {
    /**
     * Dialog from the latest showRuleDialog call; its button listeners cancel whatever this field
     * holds when they are clicked.
     */
    private Dialog ruleDialog;
    private ComsionHeader2Binding headerBinding;
    private WithdrawRecordViewModel viewModel;
    private Dialog auditDialog;
    /**
     * Package-private so TipClickListener can store the tip dialog it opens through showDialog and
     * cancel it later.
     */
    Dialog mDialog;

    @Override
    @NonNull
    public PagedViewModel createPresenter() {
        // Kept in its own field with its concrete type so init and the click listeners can call
        // setType and checkCashStatus on it.
        viewModel = new WithdrawRecordViewModel(getBaseViewBinding());
        return viewModel;
    }

    @Override
    public void onPullDownRefresh() {
        EventBus.getDefault().post(new MemberAccountEvent());
        super.onPullDownRefresh();
    }

    @Override
    protected void init() {
        headerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.frag_comsion_header2, null, false);
        setHeaderView(headerBinding.getRoot());
        // Checked before bindListeners attaches the change listener, so no listener runs for it,
        // and the matching type is set by hand on the next line.
        headerBinding.detailRadio.setChecked(true);
        viewModel.setType(1);
        bindListeners();
        refreshComsion();
        binding.expandableList.setExpandAll(true);// 提现页面直接展开
    }

    public void refreshComsion() {
        // Requires the host activity to be MammonActivty; while its bean is null the balance text
        // keeps its current value.
        MammonActivty mammonActivty = (MammonActivty) getActivity();
        if (mammonActivty.bean != null) {
            headerBinding.balanceText.setText(mammonActivty.bean.comsion);
        }
    }

    private void bindListeners() {
        headerBinding.tipText.setOnClickListener(new TipClickListener(this));

        headerBinding.withdrawButton.setOnClickListener(RuleClickListener.create(this));

        headerBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two tabs do nothing; each tab sets its type before
                // loadFirstPage so the reload fetches records of that type.
                switch (checkedId) {
                    case R.id.mingxi:
                        viewModel.setType(1);
                        presenter.loadFirstPage();
                        break;

                    case R.id.shenqing:
                        viewModel.setType(2);
                        presenter.loadFirstPage();
                        break;
                }
            }
        });
    }

    /**
     * Each call inflates a new view and dialog. The personal and enterprise buttons pass 1 and 2,
     * the same type values showQualificationDialog reads from CashAuditEvent, and then close the
     * dialog; cancel closes it without a check.
     */
    public void showRuleDialog() {
        View view = UiUtils.inflateLayout(R.layout.item_ketixian_rule2);
        ruleDialog = showDialog(view);
        view.findViewById(R.id.geren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.checkCashStatus(1);
                ruleDialog.cancel();
            }
        });

        view.findViewById(R.id.qiye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.checkCashStatus(2);
                ruleDialog.cancel();
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ruleDialog.cancel();
            }
        });

        //点击其他空白处dismiss
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.cancel();
            }
        });
    }

    @Subscribe
    public void onCancelCommision(MarkerEventD event) {
        // Any MarkerEventD reloads the list from its first page; the event's contents are not
        // read.
        presenter.loadFirstPage();
    }

    @Subscribe
    public void onMammonEvent(MammonEvent event) {
        refreshComsion();
        // Calls the base refresh rather than this class's override, which skips the
        // MemberAccountEvent post that onPullDownRefresh adds.
        super.onPullDownRefresh();
    }

    @Subscribe
    public void onCashAuditEvent(CashAuditEvent event) {
        // A true flag shows nothing here; only a false one opens the qualification prompt.
        if (!event.isFlag())
            showQualificationDialog(event);
    }

    private void showQualificationDialog(final CashAuditEvent event) {
        View view = UiUtils.inflateLayout(R.layout.archivenocom);
        // Type 1 picks the personal message and 2 the enterprise one; any other type leaves the
        // description empty but the dialog is still shown.
        String text = event.getType() == 1 ? "您当前不具备个人提现收款资格,\n现在就去完善资料,申请资格." : (event.getType() == 2 ? "您当前不具备企业提现收款资格,\n现在就去完善资料,申请资格." : "");
        ((TextView) view.findViewById(R.id.desc)).setText(text);
        auditDialog = showDialog(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auditDialog.cancel();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auditDialog.cancel();
            }
        });
        view.findViewById(R.id.write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("cash_audit_status", event.getCash_audit_status());
                // True only for type 1, so type 2 and any other type pass false.
                bundle.putBoolean("isPersonage", event.getType() == 1);
                ActivityUtils.startActivity(PaymentQualificationAuditActivity.class, bundle);
                auditDialog.cancel();
            }
        });
    }

    /**
     * Zero decor padding plus MATCH_PARENT width and height let the content view cover the whole
     * window. The dialog is shown before it is returned, so callers keep the reference only to
     * cancel it later.
     */
    Dialog showDialog(View view) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_Dialog_Base);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.DialogPopupAnimation);
        window.setAttributes(attributes);
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Entry point for RuleClickListener; the clicked view is ignored and each call opens a fresh
     * rule dialog.
     */
    final void onRuleClick(View view) {
        showRuleDialog();
    }
}
