/*
 * Friend request list driven by FriendRequestViewModel. The view model gets the recycler view, and
 * this activity forwards the list's pull-to-refresh and load-more callbacks to it. Taps on row
 * buttons arrive as RefundEvents and are handled in onRequestAction.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ValidationImpartnerBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.event.RefundEvent;
import com.telvavan.ugou.viewModel.FriendRequestViewModel;

import de.greenrobot.event.Subscribe;

/**
 * 伙伴验证：好友申请列表。行内按钮发出 RefundEvent：1 同意申请，2 与已通过的好友聊天。
 */
public class ValidationIMPartnerActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /** The status passFriendApply takes for an accepted request. */
    private static final int STATUS_ACCEPT = 1;

    private ValidationImpartnerBinding binding;
    private FriendRequestViewModel presenter;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "伙伴验证");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_validation_impartner, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        presenter = new FriendRequestViewModel(getViewBinding());
        binding.setViewModel(presenter);
        presenter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setLoadingListener(this);
        // The first page is loaded once at setup; later loads come through onRefresh and
        // onLoadMore.
        presenter.refreshList();
    }

    @Subscribe
    public void onRequestAction(RefundEvent event) {
        // Type 1 accepts the request by its apply id with STATUS_ACCEPT. Type 2 opens a chat using
        // the friend's mebid and remark. Any other type is ignored.
        if (event.getMsgType() == 1) {
            presenter.addFriend(event.getFriendApplyId(), STATUS_ACCEPT);
        } else if (event.getMsgType() == 2) {
            presenter.startChat(event.getFriendMebid(), event.getRemark());
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
    }
}
