/*
 * Lists the member's group-buy orders in a paged pull-to-refresh list, filtered by a category
 * taken from the "position" argument. The pull-down and pull-up callbacks set pageNo and call
 * requestGroups, whose reply reaches groupsLoaded or loadError on the main thread. Those handlers
 * use the same pageNo to replace or append rows in MyAdapter. Each row's button depends on the
 * order status: it shares an open group to WeChat, opens the order detail, or opens the goods
 * detail page. Tapping the row body opens the group detail, and setUserVisibleHint starts the
 * first load.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MyFightGroupFragmentBinding;
import com.telvavan.ugou.databinding.MyFightGroupBinding2;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.GroupShoppingListBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GroupGoodsApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyFightGroupFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView> {

    private MyFightGroupFragmentBinding binding;
    private GroupGoodsApi api;
    private LoadingViewModel viewModel;
    /**
     * pageNo stays null until onPullDownToRefresh sets it to 1. onPullUpToRefresh and both
     * callbacks unbox it, so it must be set first. categoryId is sent as it is and is null when
     * position is missing or 0.
     */
    private Integer pageNo, categoryId;
    private MyAdapter adapter;
    private List<String> list;
    /**
     * Stays true until the first delayed auto-refresh in setUserVisibleHint runs, so only the
     * first time the tab is visible starts a load.
     */
    private boolean flag;

    public MyFightGroupFragment() {
        api = ApiClient.create(GroupGoodsApi.class);
        flag = true;
    }

    /**
     * Page 1 replaces the rows and later pages append. When the server reports lastPage, pull
     * loading is turned off and the list is marked as having no more data.
     */
    final Action1<GroupShoppingListBean> groupsLoaded = new Action1<GroupShoppingListBean>() {
        @Override
        public void call(GroupShoppingListBean dataBean) {
            binding.ivLoading.setVisibility(View.GONE);
            binding.lvFightGroup.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());  //更新刷新时间
            if (pageNo == 1) {
                // The empty view is added to the list's parent and registered only when no empty
                // view is set yet, so an empty first page after a refresh reuses it.
                if (dataBean.data.groups.totalRow <= 0 && binding.lvFightGroup.getRefreshableView().getEmptyView() == null) {
                    View empty;
                    empty = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) (binding.lvFightGroup.getRefreshableView().getParent())).addView(empty, lp);
                    ImageView emptyIv = (ImageView) empty.findViewById(R.id.iv_empty);
                    emptyIv.setImageResource(R.mipmap.icon_havenopindan);
                    TextView emptyTv = (TextView) empty.findViewById(R.id.tv_empty);
                    emptyTv.setText("目前没有相关订单");
                    binding.lvFightGroup.getRefreshableView().setEmptyView(empty);
                }
                adapter.replaceAllData(dataBean.data.groups.list);
                binding.lvFightGroup.onPullDownRefreshComplete();
            } else {
                adapter.appendData(dataBean.data.groups.list);
                binding.lvFightGroup.onPullUpRefreshComplete();
            }
            if (dataBean.data.groups.lastPage) {
                binding.lvFightGroup.setHasMoreData(false);
                binding.lvFightGroup.setPullLoadEnabled(false);
            }


        }
    };
    /**
     * A failed later page rolls pageNo back so the next onPullUpToRefresh retries that page. If page 3 fails,
     * pageNo returns to 2 and the next onPullUpToRefresh asks for 3 again.
     */
    final Action1<Throwable> loadError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            binding.ivLoading.setVisibility(View.GONE);
            if (pageNo == 1) {
                binding.lvFightGroup.onPullDownRefreshComplete();
            } else {
                pageNo--;
                binding.lvFightGroup.onPullUpRefreshComplete();
            }

            throwable.printStackTrace();
        }
    };

    private void requestGroups() {
        // Always asks for 20 rows. Although observeOn comes first, subscribeOn still moves the
        // call to the IO scheduler, and results are still delivered on the main thread.
        api.getMemberGroupShoppingList(pageNo, 20, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(groupsLoaded, loadError);
    }

    private void initData() {
        Glide.with(getContext()).load(R.drawable.loading).asGif().into(binding.ivLoading);
        // A missing argument yields -1. Both -1 and 0 map to a null categoryId, and any other
        // position is used as the id itself: position 2 sends categoryId 2.
        int position = getArguments().getInt("position", -1);
        if (position == -1 || position == 0) {
            categoryId = null;
        } else {
            categoryId = position;
        }
        binding.lvFightGroup.getRefreshableView().setDividerHeight(0);
        binding.lvFightGroup.setOnRefreshListener(this);
        binding.lvFightGroup.getRefreshableView().setVerticalScrollBarEnabled(false);
        binding.lvFightGroup.setPullLoadEnabled(true);
        binding.lvFightGroup.setScrollLoadEnabled(true);
        viewModel = new LoadingViewModel(getBaseViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        // list starts empty here; the rows shown live in the adapter's own datas.
        list = new ArrayList<>();
        adapter = new MyAdapter();
        binding.lvFightGroup.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // onPullDownToRefresh restarts at page 1 and turns scroll-loading and the more-data state back on.
        pageNo = 1;
        binding.lvFightGroup.setScrollLoadEnabled(true);
        binding.lvFightGroup.setHasMoreData(true);
        requestGroups();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // onPullUpToRefresh asks for the next page. loadError steps back if the request fails.
        pageNo++;
        requestGroups();
    }

    @Override
    public void onVisible() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_fight_group, null, false);
        initData();
        return binding.getRoot();
    }

    /**
     * Keeps the rows in datas and binds each one to an item_my_fight_group binding. Only
     * replaceAllData and appendData change datas, and both notify the list when they do.
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Limits the share panel to WeChat chat and WeChat Moments.
         */
        final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
        };

        private List<GroupShoppingListBean.Data.Groups.Group> datas;

        public MyAdapter() {
            datas = new ArrayList<>();
        }


        /**
         * A null or empty list clears the current rows.
         */
        public void replaceAllData(List<GroupShoppingListBean.Data.Groups.Group> groups) {
            datas.clear();
            if (groups != null && groups.size() > 0) {
                datas.addAll(groups);
            }
            notifyDataSetChanged();
        }

        /**
         * A null or empty page changes nothing and skips the notify, so the list is not redrawn.
         */
        public void appendData(List<GroupShoppingListBean.Data.Groups.Group> groups) {
            if (groups != null && groups.size() > 0) {
                datas.addAll(groups);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GroupShoppingListBean.Data.Groups.Group item = datas.get(position);
            final MyFightGroupBinding2 itemBinding;
            if (convertView != null) {
                // A recycled row already carries its binding, which is fetched from the view
                // instead of inflating a new one; setGroup then rebinds it to this position's
                // data.
                itemBinding = DataBindingUtil.getBinding(convertView);
            } else {
                itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                        R.layout.item_my_fight_group, parent, false);
            }

            itemBinding.setGroup(datas.get(position));


            try {
                // The goods name is passed to the highlighter with the group-buy prefix. Any
                // exception it throws falls back to the plain goods name without the prefix.
                SpannableString buildSpannable = HighlightUtils.buildSpannable(parent.getContext(), "[拼团] " + item.godsName);
                itemBinding.goodsNameView.setText(buildSpannable);
            } catch (Exception e) {
                e.printStackTrace();
                itemBinding.goodsNameView.setText(item.godsName);
            }

            itemBinding.groupSizeView.setText(item.groupSize + "人团");
            itemBinding.freightView.setText("(含运费:￥" + item.freight + ")");
            itemBinding.goodsCountView.setText("X" + item.count);


            // A new listener is set on every bind and captures this position's item, so a recycled
            // row never opens the order it showed before. odid goes through its string form into
            // parseInt, so it must read as a decimal int.
            itemBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("odid", Integer.parseInt(String.valueOf(item.odid)));
                    ActivityUtils.startActivity(MyFightGroupDetailActivity.class, bundle);
                }
            });

            //status 1：正在团购中 2：拼团成功 3：拼团失败
            switch (item.status) {
                case 1:
                    itemBinding.pintuanButton.setText("邀请好友拼团");
                    // Status 1 shows how many members are still missing: groupSize 3 with
                    // joinCount 1 shows 2.
                    itemBinding.pintuanMsgView.setText(item.statusStr + ",差" + (item.groupSize - item.joinCount) + "人");
                    break;
                case 2:
                    itemBinding.pintuanButton.setText("查看订单详情");
                    itemBinding.pintuanMsgView.setText("拼团成功");
                    itemBinding.pintuanMsgView.setText(item.statusStr);
                    break;
                case 3:
                    itemBinding.pintuanButton.setText("重新拼团");
                    itemBinding.pintuanMsgView.setText(item.statusStr);
                    break;

            }

            itemBinding.pintuanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action follows the same status switch as the labels above, so each
                    // button does what its label says.
                    switch (item.status) {
                        case 1:
                            // Sharing needs a login token; without one the login screen opens and
                            // nothing is shared.
                            if (TextUtils.isEmpty(CommonUtils.getToken())) {
                                ActivityUtils.startActivity(LoginActivity.class);
                            } else {
                                // The share title is built from groupPrice formatted by
                                // formatDecimal and the goods name. The link is the group page for
                                // item.groupId under ApiClient.shareUrl.
                                String title = "我" + CommonUtils.formatDecimal(item.groupPrice) + "元拼了" + item.godsName;
                                String url = ApiClient.shareUrl + "wx_ugo/page/pintuan/pintuaning.html?group_id=" + item.groupId;
                                new ShareAction(getActivity()).setDisplayList(displaylist)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onResult(SHARE_MEDIA platform) {
                                                LogUtils.debug("skonResult,,,platplatform" + platform);
                                                ToastUtils.showLongToast("分享成功啦");
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                                if (t != null) {
                                                    LogUtils.debug("throw:" + t.getMessage());
                                                } else {
                                                    LogUtils.debug("onErrorPlatform" + platform);
                                                }
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA platform) {
                                                LogUtils.debug("onErrorPlatform" + platform);
                                            }
                                        }).withText(item.desc)
                                        .withTitle(title)
                                        .withTargetUrl(url)
                                        .withMedia(new UMImage(getActivity(), item.imgUrl))
                                        .open();
                            }

                            break;
                        case 2:
                            Bundle orderBundle = new Bundle();
                            // odid goes through the same string-to-int conversion as the row
                            // click, so the order detail gets the same id.
                            orderBundle.putInt("odid", Integer.parseInt(String.valueOf(item.odid)));
                            ActivityUtils.startActivity(OrderDetailActivity.class, orderBundle);
                            break;
                        case 3:
                            // Status 3 puts the goods fields in the extras and passes the cover
                            // image's on-screen rectangle as source bounds.
                            // overridePendingTransition(0, 0) then turns off the default activity
                            // animation.
                            Bundle bundle = new Bundle();
                            bundle.putInt("goods_id", item.godsid);
                            bundle.putString("goodsPicUri", item.imgUrl);
                            bundle.putString("goodsTitle", item.godsName);
                            bundle.putDouble("price", item.groupPrice);
                            Rect startBounds = new Rect();
                            itemBinding.goodsImage.getGlobalVisibleRect(startBounds);
                            Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                            intent.putExtras(bundle);
                            intent.setSourceBounds(startBounds);
                            ActivityStack.getCurrentActivity().startActivity(intent);
                            ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
                    }
                }
            });
            return itemBinding.getRoot();
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Uses the same first-visibility trigger as the goods list tab. After 100 ms, if the view
        // exists and flag is still true, it clears flag and starts the pull-down refresh, which is
        // where pageNo first gets set to 1 through onPullDownToRefresh.
        if (isVisibleToUser) {
            UgouApplication.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVisibleToUser && null != binding) {
                        if (flag) {
                            flag = false;
                            binding.lvFightGroup.doPullRefreshing(true, 200);
                        }
                    }
                }
            }, 100);
        }
    }
}
