/*
 * Edits invoice details during checkout. setContentView builds the binding and InvoiceViewModel,
 * and initData uses both, so it must run afterwards. initData reads an optional InvoiceBean
 * ("bean") and an id ("mivcid") from the intent. It fills the text fields and sets the bound flags
 * invoiceNeeded and invoiceHeaderType, and later checks a category radio. Three radio-group
 * listeners then keep those bound values in step with the user's choices: whether an invoice is
 * needed, its category (invoiceType 1 to 3) and the header type, where 2 uses the company fields.
 */
package com.telvavan.ugou.ui.shoppingCart.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityInvoiceInfoBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.viewModel.InvoiceViewModel;

public class InvoiceInfoActivity extends BaseActivity {
    private InvoiceViewModel presenter;
    private ActivityInvoiceInfoBinding binding;

    /**
     * 2 selects the company fields; any other value uses the personal ones.
     */
    private int titleType;
    private int invoiceId;
    private int invoiceType;
    private GoodsConfirmData.DataBean.InvoiceBean invoice;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "发票信息");
    }

    /**
     * Fills nothing unless the bean has a title. Personal fields and the email are filled for
     * every header type; bank, account, phone and address are filled only for header type 2.
     */
    private void fillInvoiceFields() {
        if (invoice != null) {
            if (invoice.getTitle() != null) {
                binding.personalFieldA.setText(invoice.getTitle());
                binding.personalFieldB.setText(invoice.getIdentityNumber());
                binding.invoiceContentInput.setText(invoice.getEmail());
                if (invoice.getTitleType() == 2) {
                    binding.companyFieldB.setText(invoice.getBank());
                    binding.companyFieldC.setText(invoice.getBankAccount());
                    binding.companyFieldF.setText(invoice.getPhone());
                    binding.companyFieldA.setText(invoice.getAddr());
                }
            }

        }
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, since getExtras() is dereferenced without a check.
        if (bundle.getSerializable("bean") != null) {
            invoice = (GoodsConfirmData.DataBean.InvoiceBean) bundle.getSerializable("bean");
            // Read from its own extra, not from the bean; 0, which is also the value when the key
            // is absent, takes the hidden branch below.
            invoiceId = bundle.getInt("mivcid");
            if (invoice != null) {
                presenter.setMode(invoice.getMivcid());
            }
            fillInvoiceFields();
            if (invoiceId != 0) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.setInvoiceNeeded(true);
                titleType = invoice.getTitleType();
                binding.setInvoiceHeaderType(titleType);
                invoiceType = invoice.getType();
                // Puts the title and ID into company fields D and E for type 2, otherwise into
                // personal fields A and B, over what fillInvoiceFields wrote.
                if (titleType == 2) {
                    binding.setInvoiceHeaderType(2);
                    binding.companyFieldE.setText(invoice.getIdentityNumber());
                    binding.companyFieldD.setText(invoice.getTitle());
                } else {
                    binding.personalFieldB.setText(invoice.getIdentityNumber());
                    binding.personalFieldA.setText(invoice.getTitle());
                }
                // Checked 200 ms later on the shared handler, by which time the listeners below
                // are registered. Type 2 checks commOne, 1 checks commThree, and any other value
                // checks commTwo.
                UgouApplication.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (invoice.getType() == 2) {
                            binding.commOne.setChecked(true);
                        } else if (invoice.getType() == 1) {
                            binding.commThree.setChecked(true);
                        } else {
                            binding.commTwo.setChecked(true);
                        }
                    }
                }, 200);

            } else {
                // With no invoice id, the content is hidden, no invoice is needed and the header
                // defaults to type 1.
                binding.contentLayout.setVisibility(View.GONE);
                binding.setInvoiceNeeded(false);
                binding.setInvoiceHeaderType(1);
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.setInvoiceNeeded(false);
            binding.setInvoiceHeaderType(1);
        }
        binding.needContainerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    // Choosing the first option also checks commOne, so a category is always
                    // selected when the content appears.
                    case R.id.activity_invoiceinfo_need_1:
                        binding.setInvoiceNeeded(true);
                        binding.commOne.setChecked(true);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        break;

                    case R.id.activity_invoiceinfo_need_2:
                        binding.setInvoiceNeeded(false);
                        binding.contentLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        binding.groupCate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    // comm gives type 2 and comm3 gives type 1; both re-enable the personal radio
                    // and select it.
                    case R.id.comm:
                        binding.setInvoiceType(2);
                        binding.personalRadio.setEnabled(true);
                        binding.personalRadio.setChecked(true);
                        break;
                    case R.id.comm2:
                        // comm2 gives type 3, disables the personal radio and forces the company
                        // header.
                        binding.personalRadio.setEnabled(false);
                        binding.companyRadio.setChecked(true);
                        binding.setInvoiceType(3);
                        break;
                    case R.id.comm3:
                        binding.setInvoiceType(1);
                        binding.personalRadio.setEnabled(true);
                        binding.personalRadio.setChecked(true);
                        break;
                }
            }
        });
        binding.invoiceHeaderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.activity_invoiceinfo_invoiceheader_container_1:
                        // Records the header type on the binding: 1 for the first container, 2 for
                        // the second.
                        binding.setInvoiceHeaderType(1);
                        break;
                    case R.id.activity_invoiceinfo_invoiceheader_container_2:
                        binding.setInvoiceHeaderType(2);
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setContentView() {
        // Inflated with no parent and then set as content; the presenter is created here because
        // initData relies on it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_invoiceinfo, null, false);
        setContentView(binding.getRoot());
        presenter = new InvoiceViewModel(getViewBinding(), InvoiceInfoActivity.this, binding);
        binding.setViewModel(presenter);
    }
}
