/*
 * Backs the settings screen. It exposes the app version and a cache-size field, opens the
 * sub-pages, clears the cache after confirmation, and logs out. Logout runs LoginApi.logout on an
 * IO thread and sends the result to onLogoutSuccess or logError through the two Action1 adapters.
 * clearCache and updateCacheSize act on the same two directories: the current activity's cache dir
 * and CacheManager.projectDir. The top activity from ActivityStack is used for the dialog, the
 * cache dir and the final finish.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivitySettingBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.my.activity.AboutUsActivity;
import com.telvavan.ugou.ui.my.activity.FeedbackActivity;
import com.telvavan.ugou.ui.my.activity.NewMessageActivty;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.FileUtils;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsViewModel extends ListViewModel<BaseEntity> {

    /**
     * Read once, when the view model is built.
     */
    public final String version = CommonUtils.getVersionName();
    /**
     * Empty until updateCacheSize sets it; a failed size calculation leaves the previous value.
     */
    public ObservableField<String> cacheSize = new ObservableField<>();
    private final ActivitySettingBinding settingBinding;
    private Subscription subscription;

    public SettingsViewModel(ActivityBaseViewBinding baseBinding, ActivitySettingBinding settingBinding) {
        super(baseBinding);
        this.settingBinding = settingBinding;
    }

    /**
     * Hides the loading indicator and logs the message; the user gets no toast.
     */
    void logError(Throwable throwable) {
        hideLoading();
        String msg = "退出登录---出错了:" + throwable.getMessage();
        LogUtils.error(msg);
    }

    //退出登录成功
    final void onLogoutSuccess(UserLoginBean entity) {
        // The response body is not inspected. The controller's exit and dispatchMainTab(0) run
        // before the top activity of ActivityStack is finished.
        hideLoading();
        ToastUtils.showLongToast("退出登录");

        controller.exit();
        controller.dispatchMainTab(0);
        ActivityStack.getCurrentActivity().finish();
    }

    public void onLogoutClick(View view) {
        logout();
    }

    public void onMenuClick(View view) {
        // Views with any other id do nothing.
        switch (view.getId()) {
            case R.id.new_message:
                ActivityUtils.startActivity(NewMessageActivty.class);
                break;
            case R.id.feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.about_us:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
        }
    }

    /**
     * 确认清除所有缓存
     */
    public void confirmClearCache(View view) {
        Activity currentActivity = ActivityStack.getCurrentActivity();
        // The dialog is attached to whatever activity is on top of ActivityStack. Only the
        // positive button clears the cache; the negative button has no listener.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(currentActivity);
        mAlertDialog.setTitle("确定清除缓存吗").setMessage("您的使用记录将全部清空");
        mAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                clearCache();
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Clears both directories that updateCacheSize measures, then recomputes the displayed size so
     * the field reflects what is left.
     */
    public void clearCache() {
        //清除缓存
        FileUtils.deleteRecursively(ActivityStack.getCurrentActivity().getCacheDir().getPath(), false);
        FileUtils2.clearDirectory(CacheManager.projectDir);
        SettingsViewModel.this.updateCacheSize();
    }

    public void onNetworkRetry() {
        checkNetwork();
    }

    public void logout() {
        // Shows the loading indicator before the request; both logout callbacks hide it again.
        checkNetwork();
        showLoading();
        subscription = ApiClient.createService(LoginApi.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogoutAction.create(this), LogoutErrorAction.create(this));
    }

    /**
     * Adds the byte sizes of both directories and formats the total; for example, 1000 and 500 are
     * formatted as 1500. Any exception is printed and leaves cacheSize unchanged.
     */
    public void updateCacheSize() {
        try {
            Activity currentActivity = ActivityStack.getCurrentActivity();
            File cacheDir = currentActivity.getCacheDir();
            File file = new File(CacheManager.projectDir);
            long cacheDirSize = FileUtils.getFolderSize(cacheDir);
            long projectDirSize = FileUtils.getFolderSize(file);
            String s = FileUtils.formatSize(cacheDirSize + projectDirSize);
            LogUtils.error("size1=" + cacheDirSize + ",size2=" + projectDirSize + ",cacheSize=====" + s);
            cacheSize.set(s);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityDestroy() {
        // Cancels an in-flight logout so neither callback runs after the screen is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
