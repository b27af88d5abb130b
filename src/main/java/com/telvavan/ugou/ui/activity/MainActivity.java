/*
 * Hosts a five-tab main screen: a non-swipeable view pager of tab fragments driven by a bottom
 * radio group, where tabs 1, 3 and 4 need a stored token. Without one, the tap opens sign-in and
 * remembers the requested tab, which onReloadRequested restores. setContentView binds the layout
 * and view model, then initData wires the pager and listeners, routes any deep-link or push extras
 * through UrlActionRouter, and calls loadStartupData. That method fetches a UI config, whose nav
 * icons are downloaded in the background and applied to the radio buttons, and the user's base
 * info, which syncs the customer-service profile or clears an expired token. onDestroy unregisters
 * listeners, disconnects chat and ends the process.
 */
package com.telvavan.ugou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import cn.udesk.UdeskSDKManager;

import com.tordavex.sdk.TordaVex;
import com.telvavan.ugou.R;
import com.telvavan.ugou.component.rongCloud.RongTokenManager;
import com.telvavan.ugou.config.CrashHandler;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnCancelListener;
import com.telvavan.ugou.config.callback.OnPageChangedListener;
import com.telvavan.ugou.databinding.ActivityMainBinding;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.UIConfigBean;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.classify.fragment.GoodsCategoryFragment;
import com.telvavan.ugou.ui.home.adapter.MainPagerAdapter;
import com.telvavan.ugou.ui.home.fragment.HomeNewFragment;
import com.telvavan.ugou.ui.my.fragment.MyFragment1;
import com.telvavan.ugou.ui.shoppingCart.fragment.ShoppingCarFragment;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.wealth.fragment.WealthNewFragment;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.JpushMsgParcel;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.viewModel.HomeViewModel3;
import com.umeng.socialize.UMShareAPI;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.garrotra.framework.updatepluginlib.UpdateBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

// 首页
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnPageChangedListener, OnCancelListener {

    /**
     * Assigned in setContentView and read by almost every other method, so setContentView must run
     * before initData and any tab switch.
     */
    private ActivityMainBinding binding;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at zero,
     * so the first back press always shows the toast.
     */
    private long lastBackPressTime;
    private MainPagerAdapter pagerAdapter;

    private HomeViewModel3 homeViewModel;
    private UMShareAPI shareApi;

    /**
     * Overwritten from the obj_id extra of the launching intent and of each new intent, even when
     * obj_type is empty and nothing is dispatched.
     */
    public String objId;

    private BaseFragment pendingTabFragment;
    /**
     * Tab index requested while no token was stored; it stays 0 until such a request, so a reload
     * with nothing pending returns to the home tab, and it keeps its value after use.
     */
    private int pendingTab;

    @Override
    public void setContentView() {
        shareApi=UMShareAPI.get(this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);

        setContentView(binding.getRoot());
        // Registered before any button is checked; every later setChecked that changes the
        // selection calls back into onCheckedChanged and so into switchTab.
        binding.contentRadioGroup.setOnCheckedChangeListener(this);
        // Created here because onUserInfoResult and onLoadFailed call it once the startup requests
        // finish.
        homeViewModel = new HomeViewModel3(mActivityBaseViewBinding, binding);
        binding.setViewModel(homeViewModel);

        //在线更新
        UpdateBuilder.create().check(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setColor(this, 0, null);

        RongTokenManager.connect(controller);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.mainViewPager.setAdapter(pagerAdapter);
        binding.mainViewPager.setNoScroll(true);
        // With five tabs, a limit of 5 keeps every tab page alive in the pager instead of
        // destroying off-screen ones.
        binding.mainViewPager.setOffscreenPageLimit(5);
        // Makes this activity the receiver of onReloadRequested and onSwitchMainTab; both
        // registrations are removed in onDestroy.
        controller.addReloadListener(this);
        controller.addMainTabListener(this);

        Bundle bundle = getIntent().getExtras();
        // A layoutDatas extra takes precedence over a push parcel, but the obj_type extras below
        // are checked independently, so one intent can dispatch twice.
        LayoutDatas layoutDatas = (LayoutDatas) getIntent().getSerializableExtra("layoutDatas");
        if (layoutDatas != null) {
            LogUtils.error("getObjId" + layoutDatas.getObjId() + ",getObjType:" + layoutDatas.getObjType() + ",getObjUrl:" + layoutDatas.getObjUrl());
            UrlActionRouter.dispatch(layoutDatas.getObjId(), layoutDatas.getObjType(), layoutDatas.getObjUrl(), layoutDatas.getTitle(),0);
        } else if (bundle != null) {
            JpushMsgParcel parcel = bundle.getParcelable("jpush_extra_bundle");
            if (parcel != null) {
                UrlActionRouter.dispatch(parcel.objId, parcel.objType, parcel.objUrl, "",parcel.pushMsgType);
            }

        }

        // The ids arrive as strings and are parsed as ints; a missing or non-numeric obj_id throws
        // NumberFormatException, which is caught so startup continues. For example, obj_type "3"
        // with obj_id "42" dispatches (42, 3, url, "", 1), while obj_type "101" is skipped.
        try {
            String objType = getIntent().getStringExtra("obj_type");
            objId = getIntent().getStringExtra("obj_id");
            if (!TextUtils.isEmpty(objType)&&!"101".equals(objType)) {
                String objUrl = getIntent().getStringExtra("obj_url");
                UrlActionRouter.dispatch(Integer.parseInt(objId), Integer.parseInt(objType), objUrl, "", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        loadStartupData();

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CommonUtils.getToken();
        // Maps each radio id to pager index 0 to 4; an unknown id falls back to index 0.
        switch (checkedId) {
            case R.id.content_rb_home:
                switchTab(0);
                break;
            case R.id.content_rb_news:
                switchTab(1);
                break;
            case R.id.content_rb_hd:
                switchTab(2);
                break;
            case R.id.content_rb_cf:
                switchTab(3);
                break;
            case R.id.content_rb_wd:
                switchTab(4);
                break;
            default:
                switchTab(0);
                break;
        }

        // Reloads whatever page is current after the switch. If switchTab opened sign-in instead,
        // the pager did not move, so the previously shown tab reloads.
        FragmentFactory.getMainTabFragment((binding.mainViewPager.getCurrentItem())).onReload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.removeReloadListener(this);
        controller.removeMainTabListener(this);
        if (RongIMClient.getInstance() != null) {
            LogUtils.error("融云disconnect");
            RongIM.getInstance().disconnect();
        }
        if (homeViewModel != null) {
            homeViewModel.detachView();
        }

        // The event is posted before System.exit(0) ends the whole process, which also stops any
        // pending requests and other activities.
        EventBus.getDefault().post("finish");
        System.exit(0);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While UgouApplication.isClose is false, the first key-up of any key only sets it and is
        // consumed. After that, back presses are timed: a press at 1000 ms shows the toast, a
        // press at 1500 ms (500 ≤ 800) finishes, and a press at 2000 ms (1000 > 800) shows the
        // toast again and resets the time.
        if (!UgouApplication.isClose) {
            UgouApplication.isClose = true;
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 800) {
                showToast("再按一次退出程序...");
                lastBackPressTime = currentTime;
                return true;
            }else{
                finish();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    //处理消息推送
    @Override
    protected void onNewIntent(Intent intent) {
        // Mirrors the routing in initData, minus the layoutDatas branch; setIntent is not called,
        // so getIntent still returns the launching intent.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            JpushMsgParcel parcel = bundle.getParcelable("jpush_extra_bundle");
            if (parcel != null) {
                UrlActionRouter.dispatch(parcel.objId, parcel.objType, parcel.objUrl, "",parcel.pushMsgType);
            }

        }
        // Same parsing and catch as in initData: a non-numeric id is printed and ignored.
        try {
            String objType = intent.getStringExtra("obj_type");
            objId = intent.getStringExtra("obj_id");
            if (!TextUtils.isEmpty(objType)&&!"101".equals(objType)) {
                String objUrl = intent.getStringExtra("obj_url");
                UrlActionRouter.dispatch(Integer.parseInt(objId), Integer.parseInt(objType), objUrl, "", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onReloadRequested() {
        //初始化导航栏
        loadUserInfo();
        // Tab 2 needs no sign-in, so it is never pending and falls to the home branch along with
        // 0.
        switch (pendingTab) {
            case 1:
                binding.newsRadioButton.setChecked(true);
                break;
            case 3:
                binding.cfRadioButton.setChecked(true);
                break;
            case 4:
                binding.wdRadioButton.setChecked(true);
                break;
            default:
                binding.homeRadioButton.setChecked(true);
                break;
        }
        pendingTabFragment = FragmentFactory.getHomeFragment(pendingTab);
        // The tabs live in the pager, where switchTab shows one (BaseActivity.switchFragment is
        // empty); the radio button checked above was already checked by the tap that asked for
        // sign-in, so it changes nothing by itself.
        switchTab(pendingTab);
    }


    @Override
    public void onSwitchMainTab(int index) {
        switchTab(index);
    }

    /**
     * Reads the token on each call. Tabs 0 and 2 open without sign-in; the default branch covers 0
     * and any other index, checking the home button while still moving the pager to the given
     * index. Checking an already-checked button does not notify the RadioGroup listener, so the
     * call back through onCheckedChanged ends after one round.
     */
    public void switchTab(int index) {
        String token = CommonUtils.getToken();
        switch (index) {
            default:
                binding.homeRadioButton.setChecked(true);
                binding.mainViewPager.setCurrentItem(index);
                getViewBinding().baseTitle.hideLeftIcon();
                break;
            case 1:
                if (TextUtils.isEmpty(token)) {
                    pendingTab = index;
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    binding.newsRadioButton.setChecked(true);
                    binding.mainViewPager.setCurrentItem(index);
                }
                break;
            case 2:
                binding.hdRadioButton.setChecked(true);
                binding.mainViewPager.setCurrentItem(index);
                break;
            case 3:
                if (TextUtils.isEmpty(token)) {
                    pendingTab = index;
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    binding.cfRadioButton.setChecked(true);
                    binding.mainViewPager.setCurrentItem(index);
                }
                break;
            case 4:
                if (TextUtils.isEmpty(token)) {
                    pendingTab = index;
                    // Tab 4 starts sign-in through LoginActivity.startDefault instead of
                    // ActivityUtils.startActivity; pendingTab is set the same way either way.
                    LoginActivity.startDefault();
                } else {
                    binding.wdRadioButton.setChecked(true);
                    binding.mainViewPager.setCurrentItem(index);
                }
                break;
        }
    }


    /**
     * Opens a blocking network stream, so it must run off the main thread; it returns null when
     * the read fails with IOException, and the stream is closed in every case.
     */
    private Drawable loadDrawable(String url) {
        Drawable drawable = null;
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            drawable = Drawable.createFromResourceStream(getResources(),
                    null, in, "image.png");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return drawable;
    }


    private void loadNavConfigIfValid(UIConfigBean config) {
        // At least five entries are needed because onPostExecute styles five fixed tab fragments
        // and buttons. Entries past index 4 also go to the default branch, so with six entries the
        // wd button ends up with entry 5.
        if (config.data != null && config.data.navButtonConfigDataList != null && config.data.navButtonConfigDataList.size() >= 5) {
            applyNavConfig(config);

        }
    }

    @SuppressLint("StaticFieldLeak")
    private void applyNavConfig(final UIConfigBean config) {
        // doInBackground downloads two images per entry on a worker thread; onPostExecute then
        // runs on the main thread, styles the five tab fragments by casting indices 0 to 4, and
        // sets each button's icon and text colors.
        new AsyncTask<Void, Void, List<Drawable>>() {
            @SuppressWarnings("deprecation")
            @Override
            protected List<Drawable> doInBackground(Void... params) {
                List<Drawable> drawableList = new ArrayList<>();
                for (int i = 0; i < config.data.navButtonConfigDataList.size(); i++) {
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    Drawable pressed = loadDrawable(config.data.navButtonConfigDataList.get(i).selectedImgUrl);
                    Drawable normal = loadDrawable(config.data.navButtonConfigDataList.get(i).imgUrl);
                    // StateListDrawable uses the first state that matches, so the empty catch-all
                    // state must be added last; pressed and checked both show the selected image.
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
                    stateListDrawable.addState(new int[]{android.R.attr.state_checked}, pressed);
                    stateListDrawable.addState(new int[]{}, normal);
                    drawableList.add(stateListDrawable);
                }
                return drawableList;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @SuppressWarnings("deprecation")
            @Override
            protected void onPostExecute(List<Drawable> drawableList) {
                super.onPostExecute(drawableList);
                ((HomeNewFragment) FragmentFactory.getMainTabFragment(0)).applyScrolledStyle(config.data.headBarConfig.uiColorType);
                ((ShoppingCarFragment) FragmentFactory.getMainTabFragment(1)).applyTitleStyle(config.data.headBarConfig.uiColorType);
                ((GoodsCategoryFragment) FragmentFactory.getMainTabFragment(2)).setNavStyle(config.data.headBarConfig.uiColorType);
                ((WealthNewFragment) FragmentFactory.getMainTabFragment(3)).setTabStyleForPosition(config.data.headBarConfig.uiColorType);
                ((MyFragment1) FragmentFactory.getMainTabFragment(4)).setTitleStyle(config.data.headBarConfig.uiColorType);
                for (int i = 0; i < drawableList.size(); i++) {
                    // Unchecked and catch-all states use titleColor, and checked uses
                    // titleSelectedColor; a malformed color string makes Color.parseColor throw
                    // IllegalArgumentException on the main thread.
                    int[] colors = new int[]{Color.parseColor(config.data.navButtonConfigDataList.get(i).titleColor),
                            Color.parseColor(config.data.navButtonConfigDataList.get(i).titleSelectedColor), Color.parseColor(config.data.navButtonConfigDataList.get(i).titleColor)};
                    int[][] states = new int[3][];
                    states[0] = new int[]{-android.R.attr.state_checked};
                    states[1] = new int[]{android.R.attr.state_checked};
                    states[2] = new int[]{};
                    ColorStateList colorStateList = new ColorStateList(states, colors);
                    switch (i) {
                        case 0:
                            binding.homeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableList.get(i), null, null);
                            binding.homeRadioButton.setTextColor(colorStateList);
                            break;
                        case 1:
                            binding.newsRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableList.get(i), null, null);
                            binding.newsRadioButton.setTextColor(colorStateList);
                            break;
                        case 2:
                            binding.hdRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableList.get(i), null, null);
                            binding.hdRadioButton.setTextColor(colorStateList);
                            break;
                        case 3:
                            binding.cfRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableList.get(i), null, null);
                            binding.cfRadioButton.setTextColor(colorStateList);
                            break;
                        default:
                            binding.wdRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableList.get(i), null, null);
                            binding.wdRadioButton.setTextColor(colorStateList);
                            break;
                    }
                }
            }
        }.execute();
    }


    /**
     * Code "200" syncs the profile, "5004" clears the stored token so gated tabs ask for sign-in
     * again, and any other code changes nothing. Advertisement and cart refresh run in every case,
     * and onLoadFailed runs them on error too.
     */
    private void onUserInfoResult(UserInformation userInformation) {
        String code = userInformation.getErrcode();
        if ("200".equals(code)) {
            syncUdeskUser(userInformation.getData());
        } else if ("5004".equals(code)) {
            ToastUtils.showLongToast("登录已失效，请重新登录。");
            PreferenceUtil.putStringOrRemove(UgouApplication.getContext(), "token", null);
        }

        homeViewModel.loadAdvertisement();
        homeViewModel.refreshCartNum();
    }

    //同步用户信息到udesk云服务
    private void syncUdeskUser(UserInformation.UserInformationData userData) {
        Map<String, String> params = new HashMap<>();
        // The numeric member id becomes a string by concatenation and serves as both the sdk_token
        // and the user id passed to setUserInfo.
        params.put("sdk_token", userData.getMebid() + "");
        params.put("nick_name", userData.getNickName());
        params.put("cellphone", userData.getMobile());
        params.put("description", userData.getHonourRankLevelString());
        UdeskSDKManager.getInstance().setUserInfo(ActivityStack.getCurrentActivity(), userData.getMebid() + "", params);
    }

    static void printUserInfoError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void loadUserInfo() {
        // Used after sign-in; the result goes to handleUserInfo, which applies the same code rules
        // as onUserInfoResult but does not refresh advertisements or cart.
        ApiClient.create(MemberApi.class).getMyBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInformation>() {
                               @Override
                               public void call(UserInformation userInformation) {
                                   handleUserInfo(userInformation);
                               }

                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                printUserInfoError(throwable);
                            }
                        });
    }

    private void handleUserInfo(UserInformation userInformation) {
        String code = userInformation.getErrcode();
        if ("200".equals(code)) {
            syncUdeskUser(userInformation.getData());
        } else if ("5004".equals(code)) {
            ToastUtils.showLongToast("登录已失效，请重新登录。");
            PreferenceUtil.putStringOrRemove(UgouApplication.getContext(), "token", null);
        }
    }

    static void printConfigError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void loadStartupData() {
        // Both requests start here with no ordering between them. In each chain, observeOn comes
        // before subscribe, so the callbacks run on the main thread.
        ApiClient.create(HomeApi.class)
                .getUIConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UIConfigBean>() {
                    @Override
                    public void call(UIConfigBean uiConfigBean) {
                        loadNavConfigIfValid(uiConfigBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        printConfigError(throwable);
                    }
                });
        ApiClient.create(MemberApi.class)
                .getMyBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInformation>() {
                    @Override
                    public void call(UserInformation userInformation) {
                        onUserInfoResult(userInformation);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadFailed(throwable);
                    }
                });
        //发送崩溃日志
        CrashHandler.getInstance().sendCachedCrashes();

        try {
            // Wrapped in try so that a failure while fetching the patch does not interrupt
            // startup.
            TordaVex.with().fetchPatchUpdate(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a failed user-info request, the error is printed and the view model still loads
     * advertisements and cart count, just as on success.
     */
    final void onLoadFailed(Throwable throwable) {
        throwable.printStackTrace();
        homeViewModel.loadAdvertisement();
        homeViewModel.refreshCartNum();
    }
}
