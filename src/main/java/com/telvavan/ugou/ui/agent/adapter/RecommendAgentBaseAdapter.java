/*
 * Binds a list of recommended-agent records to rows of item_dailishangbase_lv: an avatar, a
 * nickname, a level label and four formatted figures per row. The constructor fixes the level for
 * the whole adapter, so every row shows the same label. Row views are reused through convertView,
 * and their children are looked up with ViewFinder.findViewCached.
 */
package com.telvavan.ugou.ui.agent.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.RecommendAgentPageData;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.List;

public class RecommendAgentBaseAdapter extends BaseAdapter {
    /**
     * Kept by reference and read directly by getCount and getItem. It must be non-null, and the
     * adapter needs notifyDataSetChanged after the list changes.
     */
    private List<RecommendAgentPageData.DataBean.PageBean.ListBean> listBean;
    private int mLevel;

    public RecommendAgentBaseAdapter(List<RecommendAgentPageData.DataBean.PageBean.ListBean> listBean,int level) {
        this.listBean = listBean;
        mLevel = level;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public RecommendAgentPageData.DataBean.PageBean.ListBean getItem(int position) {
        return listBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a fresh row is inflated. A recycled convertView keeps its old children, and every
        // view below is overwritten, so nothing from a previous item stays on screen.
        if (convertView == null) {
            convertView = UiUtils.inflateLayout(R.layout.item_dailishangbase_lv);
        }
        CircleImageView circleImageView = (CircleImageView) ViewFinder.findViewCached(convertView, R.id.item_dailishangbase_civ_icon);
        TextView nickName = (TextView) ViewFinder.findViewCached(convertView, R.id.item_dailishangbase_nickName);
        TextView type = (TextView) ViewFinder.findViewCached(convertView, R.id.item_dailishangbase_type);
        TextView totalUbean = (TextView) ViewFinder.findViewCached(convertView, R.id.item_dailishangbase_totalubean);
        TextView youAgentIncome = (TextView) ViewFinder.findViewCached(convertView, R.id.item_dailishangbase_youAgentincome);
        TextView thisAgentIncome = (TextView) ViewFinder.findViewCached(convertView, R.id.item_dailishangbase_thisAgentIncome);
        TextView youRecommendIncome = (TextView) ViewFinder.findViewCached(convertView, R.id.item_dailishangbase_youRecommendIncome);

        RecommendAgentPageData.DataBean.PageBean.ListBean item = getItem(position);
        // Loads the avatar from iconUrl into the circular view, and shows stations04 if the load
        // fails.
        Glide.with(UiUtils.getContext()).load(item.iconUrl).error(R.drawable.stations04).into(circleImageView);
        nickName.setText(item.nickName);
        String levelName = null;
        // Levels 1 to 3 match the getLevel values of the agent fragments. Any other level leaves
        // levelName null, and setText(null) shows empty text.
        switch (mLevel) {

            case 1:
                levelName = "个人代理商";
                break;
            case 2:
                levelName = "中级代理";
                break;
            case 3:
                levelName = "企业法人代理商";
                break;
        }
        type.setText(levelName);
        // Each figure goes through CommonUtils.buildColoredText with its label. The total is
        // passed through Float.valueOf and formatDecimal, and the three incomes through
        // formatPrice.
        totalUbean.setText(CommonUtils.buildColoredText("总积分", CommonUtils.formatDecimal(Float.valueOf(item.totalUbean))));
        youAgentIncome.setText(CommonUtils.buildColoredText("您的代理报酬", CommonUtils.formatPrice(item.youAgentIncome)));
        thisAgentIncome.setText(CommonUtils.buildColoredText("一级代理报酬", CommonUtils.formatPrice(item.thisAgentIncome)));
        youRecommendIncome.setText(CommonUtils.buildColoredText("代理商推荐补贴", CommonUtils.formatPrice(item.youRecommendIncome)));
        return convertView;
    }
}
