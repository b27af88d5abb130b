/*
 * Shows an input field whose every edit sends the full current text to
 * DetailedInfoViewModel.queryDetailedInfo. setContentView must run before initData, because
 * initData binds the view model to the binding inflated there and only then starts listening to
 * the field.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.AddFriendsBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.presenter.DetailedInfoViewModel;
import com.telvavan.ugou.utils.LogUtils;

public class AddFriendsActivity extends BaseActivity implements TextWatcher {

    private DetailedInfoViewModel presenter;
    private AddFriendsBinding binding;

    @Override
    public void afterTextChanged(Editable s) {
        LogUtils.error("------------输入的内容："+s.toString());
        presenter.queryDetailedInfo("",s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"添加好友");
    }

    @Override
    public void initData() {
        // The presenter is created before the listener is attached, so afterTextChanged never sees
        // a null presenter.
        presenter = new DetailedInfoViewModel(getViewBinding());
        binding.setItem(presenter);
        binding.phoneInput.addTextChangedListener(this);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_friends,null,false);
        setContentView(binding.getRoot());
    }
}
