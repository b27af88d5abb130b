/*
 * Shows a paged list of partners of one type, fetched through FriendListViewModel with a keyword
 * filter. onCreateView inflates the binding once and calls initView. initView routes the
 * recycler's refresh and load-more callbacks back to this fragment, creates the view model if
 * needed, takes the keyword from the host activity and loads the first page. Refresh, load-more
 * and ContentEvent all share pageNumber, pageSize and mKeyWord. Subclasses only supply the partner
 * type.
 */
package com.telvavan.ugou.ui.payment.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MyPartnerFragmentBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyBuddyListActivity;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.event.ContentEvent;
import com.telvavan.ugou.viewModel.FriendListViewModel;

import de.greenrobot.event.Subscribe;

/**
 * 我的转让好友列表
 */
public abstract class BaseMyPartnerListFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * 获取身份类型
     */
    public abstract int getPartnerType();

    /**
     * 1-based page index, reset to 1 by refresh and by a new keyword, and advanced by load-more.
     */
    private int pageNumber = 1;
    private int pageSize  = 20;

    public MyPartnerFragmentBinding binding;
    private FriendListViewModel presenter;
    private String mKeyWord;

    private void initView() {
        binding.xrvPartners.setLoadingListener(this);
        if (presenter == null) {
            presenter = new FriendListViewModel(getBaseViewBinding(), binding);
            binding.setViewModel(presenter);
        }
        binding.xrvPartners.setEmptyView(binding.tvEmpty);
        //  Activity传递关键字
        mKeyWord = ((TransferMoneyBuddyListActivity) (getActivity())).keyword;
        presenter.loadFriends(mKeyWord, getPartnerType(), pageNumber, pageSize);
    }

    @Override
    public void onVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_partner, container, false);
        }
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        presenter.loadFriends(mKeyWord, getPartnerType(), pageNumber, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the second page is requested as pageNumber 2 with 20
        // rows.
        pageNumber++;
        presenter.loadFriends(mKeyWord, getPartnerType(), pageNumber, pageSize);
    }

    /**
     * 关键字
     */
    @Subscribe
    public void onMyPartnerListEvent(ContentEvent event) {
        // The event's keyword is stored in mKeyWord, so later refresh and load-more calls
        // use it too.
        String content = event.getContent();
        mKeyWord = content;
        // A new keyword starts again from the first page rather than continuing the old paging.
        pageNumber = 1;
        presenter.loadFriends(mKeyWord, getPartnerType(), pageNumber, pageSize);
    }

}
