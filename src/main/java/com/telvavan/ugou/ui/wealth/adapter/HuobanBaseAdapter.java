/*
 * Adapts a list of partner entries to rows that show a rank badge, an avatar, a name, consumption,
 * total income and a level icon, for a fragment hosted by MyPartnerActivity. In select mode each
 * row shows a checkbox. Its state is computed on every bind from the activity's shared selectedIds
 * set, read through the all-selected flag. Toggling a checkbox posts MyPartnerBusEvent code 5 or 6
 * through EventBus and redraws the list. Outside select mode a tap opens MyPartnerDetailActivity
 * with the member id and a relation level taken from the fragment's class. The two setters only
 * store flags, so the rows change on the next redraw.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.model.MyPartnerBusEvent;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerDetailActivity;
import com.telvavan.ugou.ui.wealth.fragment.Huoban1Fragment;
import com.telvavan.ugou.ui.wealth.fragment.Huoban2Fragment;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Set;

public class HuobanBaseAdapter extends BaseAdapter {

    /**
     * Held by reference and may be null, in which case getCount reports 0 rows.
     */
    private List<FriendListData.DataBean.PageBean.ListBean> mListBean;

    /**
     * When true, the shared set is read as a list of exclusions: members in it are unchecked and
     * all others checked. When false, members in it are the checked ones.
     */
    private boolean mModeAllSelected;
    private boolean mSelectState;
    private final Fragment mFragment;
    /**
     * The same set object as the activity's selectedIds. This adapter only reads it with contains
     * on mebid and never adds or removes entries.
     */
    private final Set<Integer> mHongbaoMebs;
    private final MyPartnerActivity mActivity;
    /**
     * 1 for Huoban1Fragment, 2 for Huoban2Fragment, and 3 for any other fragment class. It is
     * passed to the detail page on tap.
     */
    private int mselfRelationLevel;

    public HuobanBaseAdapter(List<FriendListData.DataBean.PageBean.ListBean> listBean, Fragment fragment) {
        mListBean = listBean;
        mFragment = fragment;
        // The fragment must already be attached to a MyPartnerActivity when the adapter is built.
        // Otherwise the cast fails, or the selectedIds read on the next line hits a null activity.
        mActivity = (MyPartnerActivity) mFragment.getActivity();
        mHongbaoMebs = mActivity.selectedIds;
        if (mFragment instanceof Huoban1Fragment) {
            mselfRelationLevel = 1;
        } else if (mFragment instanceof Huoban2Fragment) {
            mselfRelationLevel = 2;
        } else
            mselfRelationLevel = 3;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            view = View.inflate(UiUtils.getContext(), R.layout.item_huobanbase_lv, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // The listener is detached here and attached after setChecked below, so binding a recycled
        // checkbox does not run onCheckedChanged for this position.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
                
        // The item's isChecked is overwritten here on every bind, so the set and the mode flags
        // decide a row's state. Example: in all-selected mode with the set holding {7}, member 7
        // shows unchecked and member 8 shows checked.
        if (mSelectState) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (mModeAllSelected) {
                if (mHongbaoMebs.contains(getItem(position).mebid)) {
                    getItem(position).isChecked = false;
                } else
                    getItem(position).isChecked = true;
            } else {
                if (mHongbaoMebs.contains(getItem(position).mebid)) {
                    getItem(position).isChecked = true;
                } else
                    getItem(position).isChecked = false;
            }
        } else {
            // Leaving select mode hides the box and clears every bound item's flag.
            viewHolder.checkBox.setVisibility(View.GONE);
            getItem(position).isChecked = false;
        }
        viewHolder.checkBox.setChecked(getItem(position).isChecked);
        // The listener captures this bind's position, so a recycled row reports the item it
        // currently shows.
        viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(position, buttonView, isChecked));

        // The rank is position + 1. Positions 0 to 2 get their own badge shapes. The else branch
        // resets the background because a recycled row may still carry a badge shape.
        viewHolder.rankView.setText((position + 1) + "");
        if (position == 0) {
            viewHolder.rankView.setBackgroundResource(R.drawable.shape_partner_icon_no1);
            viewHolder.rankView.setTextColor(UiUtils.getColor(R.color.white));
        } else if (position == 1) {
            viewHolder.rankView.setBackgroundResource(R.drawable.shape_partner_icon_no2);
            viewHolder.rankView.setTextColor(UiUtils.getColor(R.color.white));
        } else if (position == 2) {
            viewHolder.rankView.setBackgroundResource(R.drawable.shape_partner_icon_no3);
            viewHolder.rankView.setTextColor(UiUtils.getColor(R.color.white));
        } else {
            viewHolder.rankView.setBackgroundColor(UiUtils.getColor(R.color.white));
            viewHolder.rankView.setTextColor(UiUtils.getColor(R.color.textPrimary));
        }

        viewHolder.nameView.setText(getItem(position).userName);
        viewHolder.consumeView.setText("总消费:" + CommonUtils.formatPrice(getItem(position).consume));
        viewHolder.totalIncomeView.setText("总收入:" + CommonUtils.formatPrice(getItem(position).totalIncome));
        // The icon is made visible again before the switch, because the default branch may have
        // hidden it on a recycled row.
        viewHolder.levelIcon.setVisibility(View.VISIBLE);

        // Levels 1 to 10 map to star images, 11 to 13 to diamonds and 14 to a crown. Any other
        // value, including 0, hides the icon.
        switch (getItem(position).memberLevel) {

            case 1:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_one);
                break;

            case 2:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_two);
                break;

            case 3:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_three);
                break;

            case 4:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_four);
                break;

            case 5:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_five);
                break;

            case 6:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_six);
                break;

            case 7:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_seven);
                break;

            case 8:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_eight);
                break;

            case 9:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_nine);
                break;

            case 10:
                viewHolder.levelIcon.setImageResource(R.mipmap.star_ten);
                break;

            case 11:
                viewHolder.levelIcon.setImageResource(R.mipmap.one_diamond);
                break;

            case 12:
                viewHolder.levelIcon.setImageResource(R.mipmap.two_diamond);
                break;

            case 13:
                viewHolder.levelIcon.setImageResource(R.mipmap.three_diamond);
                break;

            case 14:
                viewHolder.levelIcon.setImageResource(R.mipmap.imperial_crown);
                break;

            default:
                viewHolder.levelIcon.setVisibility(View.GONE);
                break;
        }

        // Glide loads the avatar asynchronously and shows the stations04 drawable if the load
        // fails.
        Glide.with(UiUtils.getContext())
                .load(getItem(position).userPic)
                .error(R.drawable.stations04)
                .into(viewHolder.avatar);
        // Reassigned on every bind so the click acts on this holder and position, not on whatever
        // the recycled view showed before.
        view.setOnClickListener(v -> onItemClick(viewHolder, position, v));
        return view;
    }

    public void setModeAllSelected(boolean modeAllSelected) {
        mModeAllSelected = modeAllSelected;
    }

    public void setSelectState(boolean selectState) {
        mSelectState = selectState;
    }

    class ViewHolder {
        public CheckBox checkBox;
        public TextView rankView;
        public CircleImageView avatar;
        public TextView nameView;
        public TextView consumeView;
        public TextView yesterdayIncomeView;
        public TextView totalIncomeView;
        public LinearLayout incomeContainer;
        public ImageView levelIcon;

        public ViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.item_huobanbase_cb_ischecked);
            rankView = (TextView) view.findViewById(R.id.shape_partner_icon_rank);
            avatar = (CircleImageView) view.findViewById(R.id.item_huobanbase_civ);
            nameView = (TextView) view.findViewById(R.id.item_huobanbase_name);
            consumeView = (TextView) view.findViewById(R.id.item_huobanbase_consume);
            yesterdayIncomeView = (TextView) view.findViewById(R.id.item_huobanbase_youshouru);
            totalIncomeView = (TextView) view.findViewById(R.id.item_huobanbase_leijishouru);
            incomeContainer = (LinearLayout) view.findViewById(R.id.item_huobanbase_zongshouru_container);
            levelIcon = (ImageView) view.findViewById(R.id.iv_level);
        }
    }

    /**
     * Writes the item's flag and posts code 5 when checked or 6 when unchecked, carrying the mebid
     * as a string and the picture URL. A null userPic becomes the text "null". The set itself is
     * not changed here. The following redraw recomputes every row from that set, so a row keeps
     * its new state only if the set reflects it.
     */
    final void onCheckedChanged(int position,CompoundButton buttonView, boolean isChecked){
        if (isChecked) {
            getItem(position).isChecked = true;
            //获得选择中合伙人的id
            MyPartnerBusEvent event = new MyPartnerBusEvent(5, getItem(position).mebid + "");
            event.setPicUrl(getItem(position).userPic+"");
            EventBus.getDefault().post(event);
        } else {
            getItem(position).isChecked = false;
            //获得取消选择中合伙人的id
            MyPartnerBusEvent event = new MyPartnerBusEvent(6, getItem(position).mebid + "");
            event.setPicUrl(getItem(position).userPic+"");
            EventBus.getDefault().post(event);
        }
        notifyDataSetChanged();
    }

    /**
     * In select mode a tap toggles the checkbox, which runs onCheckedChanged through the listener
     * attached in getView. A tap outside select mode opens the detail page.
     */
    final void onItemClick(ViewHolder viewHolder,int position,View view){
        if (mSelectState) {
            viewHolder.checkBox.toggle();
        } else {
            //不是选择状态跳转到合伙人详细信息界面
            LogUtils.debug("来自登录用户的伙伴级数："+mselfRelationLevel);
            Bundle bundle = new Bundle();
            bundle.putInt("mebid",getItem(position).mebid);
            bundle.putInt("selfRelationLevel",mselfRelationLevel);
            ActivityUtils.startActivity(MyPartnerDetailActivity.class,bundle);
        }
    }
}
