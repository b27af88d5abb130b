/*
 * Shows a read-only list of invitation records that are handed in through setData rather than
 * fetched here. initData installs an empty-message view and the divider styling. initView turns
 * off pull refresh and pull load and attaches the adapter, which reads the stored records on each
 * call. With null or empty records the count is 0, so the empty message shows.
 */
package com.telvavan.ugou.newfragmentwork.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentInviteDetailBinding;
import com.telvavan.ugou.databinding.ItemInviteDetailBinding;
import com.telvavan.ugou.model.RecommendMemberRecordBean;
import com.telvavan.ugou.newfragmentwork.base.BaseFragment;
import com.telvavan.ugou.newfragmentwork.view.TitleView;
import com.telvavan.ugou.utils.DensityUtil;

import java.util.List;

/**
 * 邀请详情页面
 */
public class InviteDetailFragment extends BaseFragment {

    private FragmentInviteDetailBinding contentBinding;
    /**
     * Stored by reference from setData. It may be null, which the adapter treats as no rows.
     */
    private List<RecommendMemberRecordBean.Data.RecommendMemberRecords> recommendMemberRecords;
    private MyAdapter adapter;

    @Override
    protected void initTitle(TitleView titleView) {

    }

    @Override
    public View getContentView() {
        contentBinding = inflate(R.layout.fragment_invite_detail);
        return contentBinding.getRoot();
    }

    @Override
    protected void initView() {
        contentBinding.refreshView.setPullRefreshEnabled(false);
        contentBinding.refreshView.setPullLoadEnabled(false);
        adapter = new MyAdapter();
        contentBinding.refreshView.getRefreshableView().setAdapter(adapter);
        // When records were supplied before the view was built, the list is marked as having no
        // more data to load.
        if (recommendMemberRecords != null && recommendMemberRecords.size() > 0) {
            contentBinding.refreshView.setHasMoreData(false);
        }
        contentBinding.refreshView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected void initData() {
        View emptyView = View.inflate(getContext(), R.layout.empty_message_layout, null);
        ((TextView) emptyView.findViewById(R.id.tv_msg)).setText("暂无数据哦~");
        ((ViewGroup) contentBinding.refreshView.getRefreshableView().getParent()).addView(emptyView);
        contentBinding.refreshView.getRefreshableView().setEmptyView(emptyView);
        contentBinding.refreshView.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#eeeeee")));
        // A half-dp divider, converted to pixels with DensityUtil.dip2px.
        contentBinding.refreshView.getRefreshableView().setDividerHeight(DensityUtil.dip2px(0.5f));
    }

    /**
     * Only stores the reference. The adapter picks it up the next time the list asks for its count
     * and rows.
     */
    public void setData(List<RecommendMemberRecordBean.Data.RecommendMemberRecords> records) {
        recommendMemberRecords = records;
    }


    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null record list counts as zero rows, which also brings up the empty view.
            return recommendMemberRecords != null ? recommendMemberRecords.size() : 0;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemInviteDetailBinding itembinding;
            // Recycled rows reuse their stored binding, and setRecord overwrites the row's data
            // each time.
            if (convertView != null) {
                itembinding = DataBindingUtil.getBinding(convertView);
            } else {//使用databinding
                itembinding = (ItemInviteDetailBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_invite_detail, null, false);
            }
            RecommendMemberRecordBean.Data.RecommendMemberRecords record = recommendMemberRecords.get(position);
            itembinding.setRecord(record);
            return itembinding.getRoot();
        }
    }
}
