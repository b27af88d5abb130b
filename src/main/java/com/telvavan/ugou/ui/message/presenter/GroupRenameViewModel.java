/*
 * Renames a group on the server and, on success, updates local data and returns the new name to
 * the calling screen. onConfirmClick reads the group ID from the intent set through setIntent and
 * the name from the text field, then renameGroup starts the request. A "200" reply stores the name
 * locally, notifies the controller, puts group_name into the current activity's intent and
 * finishes it with result 200. Other codes toast the server's message.
 */
package com.telvavan.ugou.ui.message.presenter;

import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ChangeGroupNameBinding;
import com.telvavan.ugou.model.NoParamBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupRenameViewModel extends LoadingViewModel {

    /**
     * Holds only the latest request. A new rename cancels the previous request before replacing
     * the reference, so onActivityDestroy has only that one to cancel.
     */
    private Subscription subscription;

    /**
     * Binding for the rename form; onConfirmClick reads nameEditText from it.
     */
    private ChangeGroupNameBinding view;
    /**
     * Must be set with setIntent before onConfirmClick, which reads the tfgid extra from it; a
     * missing extra gives group ID 0.
     */
    private Intent intent;

    public GroupRenameViewModel(ActivityBaseViewBinding aBinding, ChangeGroupNameBinding awhat) {
        super(aBinding);
        view = awhat;
    }

    final void onRenameError(Throwable throwable) {
        hideLoading();
        LogUtils.error("更新群组资料---出错了:" + throwable.getMessage());
    }

    final void onRenameResult(int groupId, String newName, NoParamBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        NoParamBean.NoParamData data = bean.getData();
        if ("200".equals(errcode)) {
            ToastUtils.showShortToast("群名称修改成功");
            this.controller.getDataRepository().getDaoProvider().getFriendDao().updateNickName(String.valueOf(groupId), newName);
            this.controller.dispatchGroupRenamed(newName);
            // The current activity's own intent is reused as the result, so the group_name extra
            // it returns holds the new name.
            Intent intent = ActivityStack.getCurrentActivity().getIntent();
            intent.putExtra("group_name", newName);
            ActivityStack.getCurrentActivity().setResult(200, intent);
            ActivityStack.getCurrentActivity().finish();
        } else {
            ToastUtils.showShortToast(data.getErrMsg());
        }
    }

    //点击确定修改群组名称
    public void onConfirmClick(View view) {
        Intent intent = this.getIntent();
        int groupId = intent.getIntExtra("tfgid", 0);
        // Leading and trailing spaces are removed, so "  Team  " is sent as "Team"; an empty name
        // is still sent.
        String newName = this.view.nameEditText.getText().toString().trim();
        renameGroup(groupId, newName);
    }

    public void renameGroup(final int groupId, String newName) {
        checkNetwork();
        showLoading();
        MessageApi apiService = ApiClient.createService(MessageApi.class);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = apiService.updateGroup(groupId, newName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupRenameSuccessAction.create(this, groupId, newName), GroupRenameErrorAction.create(this));

    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

}
