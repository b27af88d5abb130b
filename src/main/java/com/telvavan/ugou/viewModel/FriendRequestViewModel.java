/*
 * Loads the paged friend-request list from FriendApi, 20 items per request, and accepts requests,
 * feeding results to a ValidationAdapter and an XRecyclerView. onRefresh and onLoadMore set
 * refreshMode before calling loadFriends, so the callback knows which recycler spinner to stop.
 * The page counter, the accumulated friendList and the two subscriptions are shared by callbacks
 * that run on the main thread. setRecyclerView has to be called before any load completes, because
 * the callbacks touch the recycler. onActivityDestroy cancels both pending requests.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.CommonIMRespData;
import com.telvavan.ugou.model.IMFriendListData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.FriendApi;
import com.telvavan.ugou.ui.message.adapter.ValidationAdapter;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import io.rong.imkit.RongIM;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FriendRequestViewModel extends LoadingViewModel {

    private final FriendApi apiService = ApiClient.create(FriendApi.class);
    private XRecyclerView recyclerView;

    public ValidationAdapter adapter = new ValidationAdapter();
    private Subscription subscription;
    private Subscription addSubscription;
    /**
     * Last page requested; it is rolled back when a later page comes back empty or a request
     * fails.
     */
    private int page;
    /**
     * Holds the page-1 response, and later pages are appended into its list; every successful load
     * hands this same object to the adapter.
     */
    private IMFriendListData friendList;
    /**
     * 1 means load-more and 2 means pull-to-refresh. It stays 0 until one of those entry points
     * runs.
     */
    private int refreshMode;

    public FriendRequestViewModel(ActivityBaseViewBinding controller) {
        super(controller);
    }

    private void handlePage(IMFriendListData data) {
        // Once the server marks this page as the last one, load-more is switched off on the
        // recycler.
        if (data.data.page.lastPage) {
            recyclerView.noMoreLoading();
        }
    }

    private void finishLoading() {
        // With refreshMode 0, neither spinner is stopped, so a direct loadFriends call leaves the
        // recycler alone.
        switch (refreshMode) {
            case 1:
                recyclerView.loadMoreComplete();
                break;
            case 2:
                recyclerView.refreshComplete();
                break;
        }
    }

    public void setRecyclerView(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Sends the decision for one request, with status passed through unchanged. A positive reply
     * reloads page 1 so the list shows the change.
     */
    public void addFriend(int friendApplyId, int status) {
        addSubscription = apiService.passFriendApply(friendApplyId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonIMRespData>() {
                    @Override
                    public void call(CommonIMRespData data) {
                        if (data.data.status) {
                            ToastUtils.showLongToast("添加成功");
                            refreshList();
                        } else {
                            ToastUtils.showLongToast("添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showLongToast("添加好友失败，请稍后再试");
                        LogUtils.error("同意添加好友请求出错了:" + throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches one page. Page 1 replaces friendList, later pages are appended to it, and the
     * adapter is refreshed in both cases.
     */
    public void loadFriends(int page) {
        this.page = page;
        subscription = apiService.loadFriendListByPage(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IMFriendListData>() {
                    @Override
                    public void call(IMFriendListData data) {
                        finishLoading();
                        if (FriendRequestViewModel.this.page == 1) {
                            friendList = data;
                        } else {
                            // For example, after pages 1 and 2 have loaded and page 3 comes back
                            // empty, page drops from 3 to 2 and the adapter still shows the first
                            // two pages.
                            if (data.data.page.list == null || data.data.page.list.size() == 0) {
                                --FriendRequestViewModel.this.page;
                            } else {
                                friendList.data.page.list.addAll(data.data.page.list);
                            }
                        }
                        handlePage(data);
                        adapter.setData(friendList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Undo the page advance so the next load-more asks for the same number
                        // again; a failed page 3 leaves page at 2.
                        --FriendRequestViewModel.this.page;
                        finishLoading();
                        LogUtils.error("伙伴验证界面---获取列表出错了:" + throwable.getMessage());
                    }
                });
    }

    public void refreshList() {
        loadFriends(1);
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (addSubscription != null) {
            addSubscription.unsubscribe();
        }
    }

    public void onLoadMore() {
        refreshMode = 1;
        // Pre-increments, so the request uses the next page number and the field already holds it
        // when the response arrives.
        loadFriends(++page);
    }

    public void onRefresh() {
        refreshMode = 2;
        refreshList();
    }

    public void startChat(int friendId, String name) {
        // The chat opens only if a RongIM instance exists, and the friend id is sent as its
        // decimal string.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(ActivityStack.getCurrentActivity(), friendId + "", name);
        }
    }
}
