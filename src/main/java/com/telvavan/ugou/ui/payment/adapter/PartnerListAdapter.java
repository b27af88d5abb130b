/*
 * RecyclerView adapter for partner rows, each bound through MyPartnerListBinding. Tapping a row
 * with a phone number packs its phone, avatar, id and name into a TransferMoneyData. It then opens
 * TransferMoneyConfirmActivity with that data and finishes the current activity. A row without a
 * number shows a dialog instead. addData appends pages of results and replaceData clears the list
 * first.
 */
package com.telvavan.ugou.ui.payment.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.MyPartnerListBinding;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.model.TransferMoneyBean;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyConfirmActivity;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 伙伴列表(伙伴关系页面) 适配器
 */

public class PartnerListAdapter extends RecyclerView.Adapter<PartnerListAdapter.PartnerViewHolder> {


    /**
     * Starts empty and is never reassigned, so the list is never null.
     */
    private List<FriendListData.DataBean.PageBean.ListBean> items = new ArrayList<>();

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyPartnerListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_partner_list, parent, false);
        return new PartnerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PartnerViewHolder holder, int position) {
        final FriendListData.DataBean.PageBean.ListBean item = items.get(position);
        // Copied to a final local so the click listener sees the value for this row even after the
        // holder is rebound.
        final String phoneNum = item.phoneNum;


        // Hands the row item to the generated layout binding under a fixed variable id.
        holder.getBinding().setVariable(95, item);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty numbers are caught by TextUtils.isEmpty, and those rows only get a
                // notice dialog with one confirm button.
                if (TextUtils.isEmpty(phoneNum)) {//判断是否存在手机号
                    // The dialog is attached to whichever activity ActivityStack reports as
                    // current, not to the parent view's context.
                    final ConfirmDialog dialog = new ConfirmDialog(ActivityStack.instance.getCurrentActivity());
                    dialog.showConfirm(ActivityStack.instance.getCurrentActivity(), "账户不存在或未绑定手机号", "我知道了",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                } else {
                    // Only phone, head picture, mebid and nickname are copied; other
                    // TransferMoneyData fields keep their defaults.
                    TransferMoneyBean.TransferMoneyData transferMoneyData = new TransferMoneyBean.TransferMoneyData();
                    transferMoneyData.setPhoneNum(phoneNum);
                    transferMoneyData.setHead(item.userPic);
                    transferMoneyData.setMebid(item.mebid);
                    transferMoneyData.setNickName(item.userName);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("transferMoneyData", transferMoneyData);
                    ActivityUtils.startActivity(TransferMoneyConfirmActivity.class, bundle);
                    // Finishes the activity that was current when the row was tapped, so back from
                    // the transfer screen skips the partner list.
                    ActivityStack.instance.getCurrentActivity().finish();
                }
            }
        });
    }


    public void addData(List<FriendListData.DataBean.PageBean.ListBean> list) {
        // A null list adds nothing, but the adapter is still notified, so the whole list redraws.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check never applies, because items is always non-null.
        return items != null ? items.size() : 0;
    }

    public void replaceData(List<FriendListData.DataBean.PageBean.ListBean> list) {
        // Clears before adding so that a null argument leaves an empty list; the single notify
        // happens inside addData.
        items.clear();
        addData(list);
    }

    /**
     * A non-static inner class that keeps the row binding so onBindViewHolder can set data and the
     * click listener on it.
     */
    public class PartnerViewHolder extends RecyclerView.ViewHolder {
        private MyPartnerListBinding binding;

        public PartnerViewHolder(MyPartnerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public MyPartnerListBinding getBinding() {
            return binding;
        }
    }
}
