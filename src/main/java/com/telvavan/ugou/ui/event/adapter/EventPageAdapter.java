/*
 * RecyclerView adapter for event rows. Each list item is cast to EventPageData ListBean. The cover
 * is loaded with Glide, using a fallback drawable on error. The title starts with the month-day
 * part of startTime drawn in the primary colour, and the end-time text is shown. The tag depends
 * on type, and status decides both the dim mask and what a click does. Only status-1 rows open
 * their url through UrlActionRouter.dispatch; other rows get a listener that does nothing.
 */
package com.telvavan.ugou.ui.event.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemEventpageBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.EventPageData;
import com.telvavan.ugou.ui.view.recyclerview.BaseRecyclerAdapter;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.UrlActionRouter;

import java.util.List;

public class EventPageAdapter extends BaseRecyclerAdapter<BaseEntity,EventPageAdapter.EventPageHolder>{
    /**
     * Replaced on every onCreateViewHolder; binding reads views through each holder's own fields,
     * never through this field.
     */
    private ItemEventpageBinding binding;

    public EventPageAdapter(Context context, List<BaseEntity> list) {
        super(context, list);
    }

    @Override
    public EventPageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(UiUtils.getContext()),
                R.layout.item_eventpage, parent, false);
        EventPageHolder holder = new EventPageHolder(binding.getRoot());
        holder.titleText= binding.bannerTitleText;
        holder.cover= binding.bigBannerImage;
        holder.endTime= binding.countdownText;
        holder.tag= binding.hotText;
        holder.statusMask= binding.bigBannerMask;
        return holder;
    }

    @Override
    public void onBindViewHolder(EventPageHolder holder,final int position) {
        // Recycled holders may still show a previous row's mask, so visibility is reset before the
        // status check below.
        holder.endTime.setVisibility(View.VISIBLE);
        holder.statusMask.setVisibility(View.GONE);
        // Every element of the list must be a ListBean, or this cast throws.
        final EventPageData.DataBean.PageBean.ListBean data = (EventPageData.DataBean.PageBean.ListBean) this.data.get(position);

        Glide
                .with(UiUtils.getContext())
                .load(data.titleImage)
                .error(R.drawable.stations04)
                .into(holder.cover);

        StringBuilder builder = new StringBuilder();
        // startTime needs at least 10 characters; for the form yyyy-MM-dd it yields characters 5
        // to 9, the MM-dd part.
        String date = data.startTime.substring(5,10);
        builder.append(date).append("  ").append(" ").append(data.title);
        SpannableString style = new SpannableString(builder);
        // The span covers indexes 0 to 4, exactly the five-character date, leaving the spaces and
        // title in the default colour.
        style
                .setSpan(
                        new ForegroundColorSpan(UiUtils
                                .getColor(R.color.colorPrimary)), 0, 5,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.titleText.setText(style);

        holder.endTime.setText(data.endTimeStr);

        // Type 1 gets the activity tag; every other type gets the new-product tag.
        if (data.type == 1) {
            holder.tag.setText("活动");
            holder.tag.setBackgroundResource(R.drawable.shape_eventmiantag_activity);
        } else {
            holder.tag.setText("新品");
            holder.tag.setBackgroundResource(R.drawable.shape_eventmiantag_new_product);
        }

        if (data.status != 1) {
            holder.statusMask.setVisibility(View.VISIBLE);
        }

        // A listener is set on every bind so that a recycled row never keeps a previous row's
        // action; non-status-1 rows still get a listener, whose body does nothing.
        if (data.status == 1) {
            holder.clickTarget.setOnClickListener(view -> openEventPage(data, view));
        } else {
            holder.clickTarget.setOnClickListener(view -> onEmptyClick(view));
        }
    }

    /**
     * Checks status again when clicked, using the same data object the listener captured.
     */
    private static void openEventPage(EventPageData.DataBean.PageBean.ListBean data, View view) {
        if (data.status == 1) {
            UrlActionRouter.dispatch(0, 3, data.url, data.title, 0);
        }
    }

    static void onEmptyClick(View view) {
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return data !=null?data.size():0;
    }

    public class EventPageHolder extends RecyclerView.ViewHolder{
        View statusMask;
        TextView titleText;
        TextView tag;
        TextView endTime;
        ImageView cover;
        /**
         * Set to the whole row view, so the entire item handles clicks.
         */
        View clickTarget;

        public EventPageHolder(View itemView) {
            super(itemView);
            this.clickTarget = itemView;
        }
    }
}
