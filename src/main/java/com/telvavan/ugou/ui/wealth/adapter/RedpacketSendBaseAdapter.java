/*
 * Lists the red packets the user has sent, each row showing a description, creation time, claim
 * progress and total amount. refreshData replaces the rows with the response's data.list and
 * addRefreshData appends another page of it, and both redraw at once. Tapping a row opens
 * UgouRedpacketReceivedActivity with the packet's bsendid and a qiang value of 2.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.SendedBonusListData;
import com.telvavan.ugou.ui.wealth.activity.UgouRedpacketReceivedActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RedpacketSendBaseAdapter extends BaseAdapter {


    /**
     * Public and mutable, so code that edits it directly must call notifyDataSetChanged itself for
     * the list to update.
     */
    public List<SendedBonusListData.DataBean.ListBean> listBeans=new ArrayList<>();

    public void refreshData(SendedBonusListData sendedBonusListData) {
        listBeans.clear();
        // The response and its data field must be non-null, and so must data.list, or addAll
        // throws. When that happens on the refresh path, the old rows are already cleared.
        listBeans.addAll(sendedBonusListData.data.list);
        notifyDataSetChanged();
    }

   public void addRefreshData(SendedBonusListData sendedBonusListData){
       listBeans.addAll(sendedBonusListData.data.list);
       notifyDataSetChanged();
   }
    @Override
    public int getCount() {
        return listBeans==null?0:listBeans.size();
    }

    @Override 
    public SendedBonusListData.DataBean.ListBean getItem(int position) { 
        return listBeans.get(position);
    } 

    @Override 
    public long getItemId(int position) {
        return position; 
    } 

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view; 
        if (convertView == null) { 
            view = UiUtils.inflateLayout(R.layout.item_redpacket_send_lv);
        } else { 
            view = convertView;

        } 

        // Child views are looked up with findViewById on each bind, with no caching.
        TextView desView= (TextView)view.findViewById(R.id.item_redpacket_des);
        TextView dateView= (TextView)view.findViewById(R.id.item_redpacket_date);
        TextView canyuView= (TextView)view.findViewById(R.id.item_redpacket_canyu);
        TextView jineView= (TextView)view.findViewById(R.id.item_redpacket_jine);


        desView.setText(getItem(position).descript);
        dateView.setText(getItem(position).createtime);
        // Claimed count over total count. Example: rcvcount 3 and count 10 give 3/10个.
        String s=getItem(position).rcvcount+"/"+getItem(position).count+"个";
        // A finished packet is labelled first, then an overdue one, and any other is shown as
        // partly claimed. Example: a packet both finished and overdue shows 已领完3/10个.
        canyuView.setText(getItem(position).finished?"已领完"+s:getItem(position).overdue?"已过期"+s:"已领"+s);
        jineView.setText(CommonUtils.formatPrice(getItem(position).total));
        // A new listener per bind captures the position of the item this recycled row now shows.
        view.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("qiang",2);
                bundle.putInt("bsendid",getItem(position).bsendid);
                ActivityUtils.startActivity(UgouRedpacketReceivedActivity.class,bundle);
            } 
        });
        return view; 
    } 
}
