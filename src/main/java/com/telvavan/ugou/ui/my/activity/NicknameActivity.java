/*
 * Shows the nickname editor: createViewModel builds the NicknameViewModel, setContentView inflates
 * the layout, and initData hands the binding to the view model, attaches it to the layout and
 * fills it with the user data passed in the intent.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityNicknameBinding;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.NicknameViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

/***
 * 昵称修改
 */

public class NicknameActivity extends BaseActivity {
    private ActivityNicknameBinding binding;
    private NicknameViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        viewModel = new NicknameViewModel(getViewBinding());
        return viewModel;
    }

    @Override
    protected void initViews() {
        // The title bar gets a right-hand confirm (确定) text beside the back arrow.
        getViewBinding().baseTitle.setTitleWithRightText(this,"昵称","确定");
    }

    @Override
    public void initData() {
        // If the intent has no userInformationData extra this is null, and null is what the view
        // model then receives.
        UserInformation.UserInformationData userInformationData = (UserInformation.UserInformationData) getIntent().getSerializableExtra("userInformationData");
        viewModel.setBinding(binding);
        binding.setViewModel(viewModel);
        viewModel.userInformation.set(userInformationData);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_nickname, null, false);
        setContentView(binding.getRoot());
    }
}
