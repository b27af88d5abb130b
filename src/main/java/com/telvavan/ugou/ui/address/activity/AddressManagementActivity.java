/*
 * Lists the signed-in user's delivery addresses through AddressListViewModel, in one of two modes
 * chosen by the "madsid" extra: a value above zero opens the list as an address picker, otherwise
 * as plain management. The list is loaded by user id in initData and reloaded whenever an
 * AddressDatasEvent arrives. When a screen started with request code 801 returns RESULT_OK with
 * data, the chosen address is handed on to this screen's own caller.
 */
package com.telvavan.ugou.ui.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityAddressManagementBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.AddressDatasEvent;
import com.telvavan.ugou.viewModel.AddressListViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import de.greenrobot.event.Subscribe;

public class AddressManagementActivity extends BaseActivity {

    private ActivityAddressManagementBinding binding;
    private AddressListViewModel addressListViewModel;
    private int addressId;


    @Override
    public BaseViewModel createViewModel() {
        // Keeps the created view model in a field so initData and the event handler can reach it.
        addressListViewModel = new AddressListViewModel(getViewBinding());
        return addressListViewModel;
    }

    @Override
    protected void initViews() {
        //区分地址管理的入口标志：addressId大于0时为选择地址
        addressId = getIntent().getIntExtra("madsid",0);
        if (addressId>0){
            getViewBinding().baseTitle.setTitleWithBackArrow(this,"选择地址");
        }else {
            getViewBinding().baseTitle.setTitleWithBackArrow(this,"地址管理");
        }
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
        int userId = controller.getSessionManager().getUserInformation().getMebid();
        // Passes the "madsid" value, 0 when the extra is absent, to the view model's addressCount
        // before the first load.
        addressListViewModel.addressCount.set(addressId);
        addressListViewModel.loadAddresses(userId);
        binding.setViewModel(addressListViewModel);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_address_management, null, false);
        setContentView(binding.getRoot());
        //禁用刷新功能
        binding.addressList.setPullRefreshEnabled(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 801:
                // Only a successful result that carries data is forwarded; the address is put into
                // a fresh intent under the same key and this screen finishes, so the picker closes
                // in one step.
                if (resultCode == Activity.RESULT_OK&&data!=null){
                    AddressDatasBean address = (AddressDatasBean) data.getSerializableExtra("addressDatasBean");
                    Intent intent = new Intent();
                    intent.putExtra("addressDatasBean",address);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Subscribe
    public void setAdapterEvent(AddressDatasEvent addressDatasEvent) {
        LogUtils.error("setAdapterEvent方法被调用了");
        int userId = controller.getSessionManager().getUserInformation().getMebid();
        addressListViewModel.loadAddresses(userId);
    }
}
