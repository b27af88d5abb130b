/*
 * Adapts a list of partner entries to rows that show a rank badge, an avatar, a name, points, a
 * level icon, monthly and total income, and a level name, reusing the item_huobanbase_lv layout.
 * Child views are fetched through ViewFinder.findViewCached on each bind instead of through a
 * holder object. A tap opens MyPartnerDetailActivity one relation level deeper, but only while the
 * list's own level is 1 or 2.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.GloriousImageUtils;

import java.util.List;

public class NextHuobanBaseAdapter extends BaseAdapter {

    private List<FriendListData.DataBean.PageBean.ListBean> mListBean;

    /**
     * The relation level of this list as given by the caller. A tap passes it on plus one.
     */
    private int mSelfRelationLevel;

    /**
     * The list is stored by reference, and a null list makes getCount return 0.
     */
    public NextHuobanBaseAdapter(List<FriendListData.DataBean.PageBean.ListBean> listBean, int selfRelationLevel) {
        mListBean = listBean;
        this.mSelfRelationLevel = selfRelationLevel;
    }

    @Override
    public int getCount() {
        return mListBean == null ? 0 : mListBean.size();
    }

    @Override
    public FriendListData.DataBean.PageBean.ListBean getItem(int position) {
        return mListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        if (convertView == null) {
            view = View.inflate(UiUtils.getContext(), R.layout.item_huobanbase_lv, null);
        } else {
            view = convertView;

        }

        TextView rankView = (TextView) ViewFinder.findViewCached(view,R.id.shape_partner_icon_rank);
        CircleImageView avatar = (CircleImageView) ViewFinder.findViewCached(view,R.id.item_huobanbase_civ);
        ImageView levelIcon = (ImageView) ViewFinder.findViewCached(view,R.id.item_huobanbase_rongxian);
        TextView nameView = (TextView) ViewFinder.findViewCached(view,R.id.item_huobanbase_name);
        TextView udouView = (TextView) ViewFinder.findViewCached(view,R.id.item_huobanbase_udou);
        TextView monthIncomeView = (TextView) ViewFinder.findViewCached(view,R.id.item_huobanbase_yueshouru);
        TextView totalIncomeView = (TextView) ViewFinder.findViewCached(view,R.id.item_huobanbase_leijishouru);
        TextView levelNameView = (TextView) ViewFinder.findViewCached(view,R.id.item_huobanbase_huiyuanjibie);

        // Same badge rule as the partner list: the top three positions get shapes, and later rows
        // are reset to a white background and primary text colour because views are recycled.
        rankView.setText((position + 1) + "");
        if (position == 0) {
            rankView.setBackgroundResource(R.drawable.shape_partner_icon_no1);
            rankView.setTextColor(UiUtils.getColor(R.color.white));
        } else if (position == 1) {
            rankView.setBackgroundResource(R.drawable.shape_partner_icon_no2);
            rankView.setTextColor(UiUtils.getColor(R.color.white));
        } else if (position == 2) {
            rankView.setBackgroundResource(R.drawable.shape_partner_icon_no3);
            rankView.setTextColor(UiUtils.getColor(R.color.white));
        } else {
            rankView.setBackgroundColor(UiUtils.getColor(R.color.white));
            rankView.setTextColor(UiUtils.getColor(R.color.textPrimary));
        }
        
        nameView.setText(getItem(position).userName);
        udouView.setText("积分:" + getItem(position).uBean);
        // The icon image is chosen by GloriousImageUtils from memberLevel, not by a local switch.
        GloriousImageUtils.setGloriousImage(levelIcon,getItem(position).memberLevel);
        // Both income values are shown as their plain string form, without passing through
        // CommonUtils.formatPrice.
        totalIncomeView.setText("累计收入:" + getItem(position).totalIncome);
        monthIncomeView.setText("月收入:" + getItem(position).monthIncome);
        levelNameView.setText(getItem(position).memberLevelName);

        Glide.with(UiUtils.getContext())
                .load(getItem(position).userPic)
                .error(R.drawable.stations04)
                .into(avatar);
        // A new listener per bind captures the current position for the recycled view.
        view.setOnClickListener(v -> onItemClick(position, v));
        return view;
    }

    final void onItemClick(int position,View view){
        // only the first two relation levels can open a deeper detail page
        if (mSelfRelationLevel == 1 || mSelfRelationLevel == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("mebid", getItem(position).mebid);
            // Example: a list at level 2 opens the detail page with selfRelationLevel 3. At level
            // 3 the condition fails, so the tap does nothing.
            bundle.putInt("selfRelationLevel", mSelfRelationLevel + 1);
            ActivityUtils.startActivity(MyPartnerDetailActivity.class, bundle);
        }
    }
}
