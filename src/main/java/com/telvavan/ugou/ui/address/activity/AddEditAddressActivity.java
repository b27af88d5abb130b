/*
 * Screen for adding a new delivery address, or editing one passed in as a serialized bean under
 * the "addressDatasBean" extra; a non-null bean switches the title to edit mode and prefills the
 * region and street. setContentView builds the AddressEditViewModel around the data binding and
 * starts its agent check and city loading, while initData fills in the region text. Both ways out,
 * the system back key and the title's left view, run through confirmExit, which asks for
 * confirmation only when at least one of the four input fields holds text.
 */
package com.telvavan.ugou.ui.address.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.AddEditAddressBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.AddressEditViewModel;

public class AddEditAddressActivity extends BaseActivity implements View.OnClickListener{
    private AddEditAddressBinding binding;
    private AddressEditViewModel addressEditViewModel;
    private AddressDatasBean address;

    //确认退出页面
    private void confirmExit() {
        final String consignee = binding.consigneeEdit.getText().toString().trim();
        String phone = binding.phoneEdit.getText().toString().trim();
        String regionText = binding.regionText.getText().toString().trim();
        // This local shadows the address field; all four values are trimmed first, so a field
        // holding only whitespace counts as empty.
        String address = binding.addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(consignee) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(regionText) && TextUtils.isEmpty(address)) {
            // Calls the superclass directly because this class's own onBackPressed routes back
            // into confirmExit; with all four fields empty, as on a fresh add screen, the page
            // closes without a dialog.
            super.onBackPressed();
            LogUtils.error("都为空");
        } else {
            LogUtils.error("不为空");
            new AlertDialog.Builder(AddEditAddressActivity.this)
                        .setTitle("确定放弃？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming closes the page and drops any typed input; the
                                // negative button has no listener, so it only dismisses the
                                // dialog.
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
        }
    }

    @Override
    protected void initViews() {
        address = (AddressDatasBean) getIntent().getSerializableExtra("addressDatasBean");
        getIntent().getBooleanExtra("isEdit",false);
        String s = address != null ? "编辑地址" : "添加新地址";
        getViewBinding().baseTitle.setTitleWithBackArrow(this,s);
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
        // Routes the title's left view through onClick, so tapping it behaves like the back key.
        getViewBinding().baseTitle.getBaseTitleViewBinding().tvLeft.setOnClickListener(this);
        if (address != null) {
            binding.defaultTagText.setVisibility(address==null ? View.GONE : View.VISIBLE);
            // Joins province, city and area with no separator, and a null area adds nothing:
            // province "X", city "Y" and a null area give "XY".
            String s = address.getProvince() + address.getCity() + (address.getArea() == null ? "" : address.getArea());
            LogUtils.error("所在地区-=" + s);
            binding.regionText.setText(address==null ? "" : s);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setContentView has created the view
        // model.
        if (addressEditViewModel != null) {
            addressEditViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_edit_address, null, false);
        setContentView(binding.getRoot());
        // The binding variable and the view model both receive whatever the address field holds at
        // this point; the field is assigned in initViews.
        binding.setVariable(48, address);
        addressEditViewModel = new AddressEditViewModel(getViewBinding(), address);
        addressEditViewModel.setBinding(binding);
        addressEditViewModel.checkAgent();
        addressEditViewModel.loadCityData();
        // The isCreateAddress extra defaults to false when the caller does not pass it.
        addressEditViewModel.isFromResult.set(getIntent().getBooleanExtra("isCreateAddress", false));
        binding.setViewModel(addressEditViewModel);
        if (address != null) {
            // In edit mode the street name and street id start from the passed bean rather than
            // from a new choice.
            addressEditViewModel.streetName.set(address.getStreet());
            addressEditViewModel.streetId = address.getStreetId();
        }
    }

}
