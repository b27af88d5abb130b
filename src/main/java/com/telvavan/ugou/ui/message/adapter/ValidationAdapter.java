/*
 * Lists friend requests from an IMFriendListData page and turns the two row actions into
 * RefundEvent posts on the default EventBus. Subscribers do the actual handling. Tapping the
 * pending text posts type 1 with the request's afrrid. Tapping the accepted icon posts type 2 with
 * the friend's member id and nickname as the remark. setData replaces the whole list from
 * friendList.data.page.list.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemValidationImpartnerBinding;
import com.telvavan.ugou.model.IMFriendListData;
import com.telvavan.ugou.utils.event.RefundEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ValidationAdapter extends RecyclerView.Adapter<ValidationAdapter.ValidationViewHolder> {

    private List<IMFriendListData.DataBean.PageBean.ListBean> friends = new ArrayList<>();

    @Override
    public ValidationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemValidationImpartnerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_validation_impartner, parent, false);
        return new ValidationViewHolder(binding);
    }

    public void setData(IMFriendListData friendList) {
        // A null friendList keeps the old rows but still redraws.
        if (friendList != null) {
            friends.clear();
            // When friendList is non-null, data, page and list must all be present, since each is
            // dereferenced or copied here.
            friends.addAll(friendList.data.page.list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ValidationViewHolder holder, final int position) {
        // position is captured at bind time; each click reads friends.get(position), so it sees
        // whatever item sits at that index when the click happens.
        holder.getBinding().setItem(friends.get(position));
        holder.getBinding().pendingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefundEvent refundEvent = new RefundEvent();
                refundEvent.setMsgType(1);
                // Type 1 carries only the request id; the type 2 branch below carries the friend's
                // member id and nickname instead.
                refundEvent.setFriendApplyId(friends.get(position).afrrid);
                EventBus.getDefault().post(refundEvent);
            }
        });

        holder.getBinding().acceptedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RefundEvent refundEvent = new RefundEvent();
                refundEvent.setMsgType(2);
                refundEvent.setFriendMebid(friends.get(position).friendMebid);
                refundEvent.setRemark(friends.get(position).friendNickName);
                EventBus.getDefault().post(refundEvent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }


    public class ValidationViewHolder extends RecyclerView.ViewHolder {
        private final ItemValidationImpartnerBinding binding;

        public ValidationViewHolder(ItemValidationImpartnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemValidationImpartnerBinding getBinding() {
            return binding;
        }
    }
}
