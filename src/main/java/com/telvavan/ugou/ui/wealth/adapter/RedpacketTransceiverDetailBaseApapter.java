/*
 * Lists red packets with their state and opens them on tap. Rows come from listBeans, which
 * addRefreshData appends to and refreshData replaces; each row shows a title, a date, and either
 * an open icon or a status text, all chosen by the packet's status. Tapping an open-able packet,
 * on the row or on the icon, runs handdleOpenRedpacket, which sets up a RedPacketDialog and reacts
 * to the status it reports. Tapping any other packet opens UgouRedpacketReceivedActivity with the
 * packet's bsendid.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.ReceivedBonusListData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BonusApi;
import com.telvavan.ugou.ui.message.redpacket.RedPacketDialog;
import com.telvavan.ugou.ui.wealth.activity.UgouRedpacketReceivedActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RedpacketTransceiverDetailBaseApapter extends BaseAdapter {

    private final Context mContext;

    public List<ReceivedBonusListData.DataBean.ListBean> listBeans=new ArrayList<>();

    private BonusApi mRedPacketService;

    public RedpacketTransceiverDetailBaseApapter(Context context) {
        mContext = context;
        mRedPacketService = ApiClient.create(BonusApi.class);
    }

    /**
     * Adds a further page of packets after those already listed, then redraws.
     */
    public void addRefreshData(ReceivedBonusListData data){
        listBeans.addAll(data.data.list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return listBeans==null?0:listBeans.size();
    }

    @Override
    public ReceivedBonusListData.DataBean.ListBean getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = UiUtils.inflateLayout(R.layout.item_redpacket_lv);
        }
        TextView itemRedpacketDes = ViewFinder.findViewCached(convertView, R.id.item_redpacket_des);
        TextView itemRedpacketDate = ViewFinder.findViewCached(convertView, R.id.item_redpacket_date);
        ImageView itemRedpacketOpen = ViewFinder.findViewCached(convertView, R.id.item_redpacket_open);
        TextView itemRedPacketContent = ViewFinder.findViewCached(convertView, R.id.item_redpacket_neirong);

        itemRedpacketDes.setText(getItem(position).title);

        // Both the icon and the status text are hidden first because a recycled row may still show
        // them from another packet; each status case then reveals only what it needs.
        itemRedpacketOpen.setVisibility(View.INVISIBLE);
        itemRedPacketContent.setVisibility(View.INVISIBLE);
        //1已抢完2已过期3可抢4已领取
        switch (getItem(position).status) {
            case 1:/*已抢光*/
                itemRedPacketContent.setText("已抢完");
                itemRedPacketContent.setVisibility(View.VISIBLE);
                itemRedpacketDate.setText(getItem(position).createtime);
                break;
            case 2:/*已过期*/
                itemRedPacketContent.setText("已过期");
                itemRedPacketContent.setVisibility(View.VISIBLE);
                itemRedpacketDate.setText(getItem(position).endtime);
                break;
            case 3:/*可抢红包*/
                itemRedpacketOpen.setVisibility(View.VISIBLE);
                itemRedpacketDate.setText(getItem(position).createtime);
                break;
            case 4:/*已领取*/
                // For a received packet the text is formatPrice of the amount followed by 元.
                itemRedPacketContent.setText(CommonUtils.formatPrice(getItem(position).money)+"元");
                itemRedPacketContent.setVisibility(View.VISIBLE);
                itemRedpacketDate.setText(getItem(position).rcvtime);
                break;
        }

        // Both the icon listener and the row listener are set again on every call, so a recycled
        // row acts on its current position.
        itemRedpacketOpen.setOnClickListener(RedpacketDetailClickListener.create(this,position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status 3 (can be grabbed) starts the dialog flow; every other status opens
                // the received list for that bsendid.
                if (getItem(position).status==3) {
                    handdleOpenRedpacket(position);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bsendid",getItem(position).bsendid);
                    ActivityUtils.startActivity(UgouRedpacketReceivedActivity.class, bundle);
                }
            }
        });

        return convertView;
    }


    public void refreshData(ReceivedBonusListData data){
        listBeans.clear();
        listBeans.addAll(data.data.list);
        notifyDataSetChanged();
    }
    /**
     * Does not show the dialog itself: it sets bsendid and registers a status listener, and the
     * dialog is shown only when the listener reports status 1, 2 or 3. Status 4 opens the received
     * list with the same bsendid, status 5 shows a busy toast, and any other status does nothing.
     */
    private void handdleOpenRedpacket(int position) {
        int brcvid=getItem(position).brcvid;
        int bsendid=getItem(position).bsendid;
        LogUtils.debug("红包:"+brcvid+",bsendid"+bsendid);
        final RedPacketDialog dialog = new RedPacketDialog(mContext);
        dialog.setBsendid(bsendid);
        // The bundle is built before the listener so the status 4 branch can reuse it; it is final
        // so the anonymous listener can capture it.
        final Bundle bundle = new Bundle();
        bundle.putInt("bsendid",bsendid);
        dialog.setStatusListener(new RedPacketDialog.OnBonusStatusListener() {
            @Override
            public void onBonusStatusChanged(int status) {
                switch (status) {
                    case 1:
                    case 2:
                    case 3:
                        dialog.show();
                        break;
                    case 5://系统繁忙
                        ToastUtils.showShortToast("系统繁忙,请稍后再试！");
                        break;
                    case 4://跳转到领取列表
                        ActivityUtils.startActivity(UgouRedpacketReceivedActivity.class, bundle);
                        break;
                }
            }
        });
    }
    /**
     * Lets the open icon's click listener start the same open flow as a tap on the row.
     */
    final void openRedpacketClick(final int position, View view) {
        handdleOpenRedpacket(position);
    }

}
