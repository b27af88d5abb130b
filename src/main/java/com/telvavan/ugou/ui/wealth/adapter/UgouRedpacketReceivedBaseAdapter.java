/*
 * Lists who received a red packet; each row shows an avatar loaded by Glide, the nickname, the
 * time and the amount. Rows read the list inside the DataBean given at construction, while that
 * bean's finished flag decides whether the best-luck marker may appear.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.BonusDetailData;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.List;

public class UgouRedpacketReceivedBaseAdapter extends BaseAdapter {

    /**
     * Taken by reference from the constructor's bean; a null list gives zero rows.
     */
    private List<BonusDetailData.DataBean.ListBean> mList;

    private BonusDetailData.DataBean mData;

    public UgouRedpacketReceivedBaseAdapter(BonusDetailData.DataBean dataBean) {
        mList = dataBean.list;
        mData = dataBean;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BonusDetailData.DataBean.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 显示页面
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = UiUtils.inflateLayout(R.layout.item_ugouredpacketreceived_lv);
        }
        CircleImageView itemUgouredpacketreceivedTouxiang = ViewFinder.findViewCached(convertView, R.id.item_ugouredpacketreceived_touxiang);
        TextView itemUgouredpacketreceivedXinming = ViewFinder.findViewCached(convertView, R.id.item_ugouredpacketreceived_xinming);
        TextView itemUgouredpacketreceivedShijian = ViewFinder.findViewCached(convertView, R.id.item_ugouredpacketreceived_shijian);
        TextView itemUgouredpacketreceivedJine = ViewFinder.findViewCached(convertView, R.id.item_ugouredpacketreceived_jine);
        TextView itemUgouredpacketreceivedShouqi = ViewFinder.findViewCached(convertView, R.id.item_ugouredpacketreceived_shouqi);

        // Glide shows the stations04 drawable when the avatar fails to load.
        Glide.with(UiUtils.getContext()).load(getItem(position).head).error(R.drawable.stations04).into(itemUgouredpacketreceivedTouxiang);
        itemUgouredpacketreceivedXinming.setText(getItem(position).nickname);
        itemUgouredpacketreceivedShijian.setText(getItem(position).createtime);
        // The money value goes through Double.valueOf and formatDecimal before 元 is appended.
        itemUgouredpacketreceivedJine.setText(CommonUtils.formatDecimal(Double.valueOf(getItem(position).money)) + "元");

        // The marker shows only when the packet is finished and this row is flagged best; in every
        // other case it is set invisible, which also clears it on recycled rows.
        if (mData.finished) {
            itemUgouredpacketreceivedShouqi.setVisibility(getItem(position).best ? View.VISIBLE : View.INVISIBLE);
        }else{
            itemUgouredpacketreceivedShouqi.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
