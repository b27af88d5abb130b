/*
 * Lets the user edit a group's name. The current name comes from the "group_name" extra, and the
 * intent is handed to GroupRenameViewModel, which receives both the base and the page bindings.
 * The view model is detached when the activity is destroyed.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ChangeGroupNameBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.presenter.GroupRenameViewModel;

public class ChangeGroupNameActivity extends BaseActivity {

    private ChangeGroupNameBinding binding;
    private GroupRenameViewModel presenter;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"群名称");
    }

    @Override
    public void initData() {
        String initName=getIntent().getStringExtra("group_name");
        // The name is set on the binding before the view model exists, so the field starts with
        // the passed-in name; a missing extra leaves it null.
        binding.setName(initName);
        presenter = new GroupRenameViewModel(getViewBinding(),binding);
        binding.setViewModel(presenter);
        presenter.setIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity is destroyed before initData ran, so the check
        // avoids detaching nothing.
        if (presenter!=null){
            presenter.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_change_group_name,null,false);
        setContentView(binding.getRoot());
    }
}
