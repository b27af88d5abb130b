package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.MyPartnerFragmentBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.payment.adapter.PartnerListAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View model for the partner list. pageNumber decides whether a response replaces the list or
 * extends it.
 */
public class FriendListViewModel extends ListViewModel<BaseEntity> {
    public PartnerListAdapter friendAdapter;//好友列表

    private MyPartnerFragmentBinding binding;

    private Subscription subscription;

    private int lastPageNumber;

    public FriendListViewModel(ActivityBaseViewBinding baseBinding, MyPartnerFragmentBinding binding) {
        super(baseBinding);
        friendAdapter = new PartnerListAdapter();
        this.binding = binding;
    }

    /**
     * pageNumber 1 always replaces the data, even with an empty or null list. Any other value
     * appends only a non-empty page; an empty page gets its own separate call on the list view.
     */
    final void onFriendListLoaded(int pageNumber, FriendListData respondModel) {
        hideLoading();
        List<FriendListData.DataBean.PageBean.ListBean> list = respondModel.data.page.list;
        if (pageNumber == 1) {
            friendAdapter.replaceData(list);
            binding.xrvPartners.refreshComplete();
        } else{
            if (list!=null&&list.size()>0){
                friendAdapter.addData(list);
                binding.xrvPartners.loadMoreComplete();
            }else {
                binding.xrvPartners.noMoreLoading();
            }
        }
    }

    /**
     * On failure the loaded data is kept and the indicator of the requested page is completed.
     */
    final void onFriendListError(Throwable throwable) {
        hideLoading();
        if (lastPageNumber == 1) {
            binding.xrvPartners.refreshComplete();
        } else {
            binding.xrvPartners.loadMoreComplete();
        }
        LogUtils.error("我的伙伴列表数据---出错了：" + throwable.getMessage());
    }

    /**
     * 获取好友列表
     */
    public void loadFriends(String keyword, int level, final int pageNumber, int limit) {
        // pageNumber goes to the request as the page and also to the success action, so 1 means the
        // first page. Only the latest request is kept for cancelling.
        checkNetwork();
        showLoading();
        lastPageNumber = pageNumber;
        subscription = ApiClient.create(BillApi.class).getFriendList(keyword, level, pageNumber, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FriendListSuccessAction.create(this, pageNumber)
                        , FriendListErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription!=null){
            subscription.unsubscribe();
        }
    }
}
