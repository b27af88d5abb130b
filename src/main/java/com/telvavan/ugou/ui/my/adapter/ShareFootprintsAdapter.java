/*
 * Feeds an expandable list of goods entries keyed by share id: each group is one inner list of
 * FootprintsList entries under a month-and-day header built from the share time, and each row
 * shows cover, name, price and points. setModifyState decides whether a row tap opens
 * GoodsDetailActivity or toggles the row's checkbox. Checkbox changes go through onItemChecked,
 * which stores the flag on the entity and keeps the share ids of checked rows in selectedIds for
 * getSelectedIds to return. Each bind clears the row's tap handler, and it is set again only when
 * the async cover load succeeds or fails.
 */
package com.telvavan.ugou.ui.my.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.FootprintsList;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DateUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.viewModel.FootprintsViewModel3;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareFootprintsAdapter extends BaseExpandableListAdapter {

    /**
     * 这个就是装那些被选择的东西
     */
    private Set<Integer> selectedIds = new HashSet<>();
    /**
     * Outer list holds the groups and inner lists hold the rows; only the reference is kept, so
     * the owner must call notifyDataSetChanged after changing it.
     */
    private List<List<FootprintsList>> orderLists;
    private LayoutInflater mInflater = LayoutInflater.from(UiUtils.getContext());
    /**
     * Used here only to call cancelSelectMode when a row is unchecked.
     */
    private FootprintsViewModel3 listener;
    //是否是修改状态
    private boolean mModifyState = false;

    public ShareFootprintsAdapter(FootprintsViewModel3 listener,List<List<FootprintsList>> orderLists) {
        this.listener = listener;
        this.orderLists = orderLists;
    }

    /**
     * The key is the share id rather than the goods id, so entries are tracked per share. The flag
     * goes onto the entity so a reused view restores it on bind, and the set ignores duplicate
     * adds and removals of absent ids.
     */
    final void onItemChecked(FootprintsList entity, CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            listener.cancelSelectMode();
        }

        entity.setSelected(isChecked);
        LogUtils.debug("点击被触发了，" + isChecked);
        if (isChecked) {
            selectedIds.add(entity.getShareId());
        } else {
            selectedIds.remove(entity.getShareId());
        }
    }

    /**
     * In modify mode a row tap only toggles the checkbox, which reaches onItemChecked through its
     * listener; otherwise the entry's goods id, picture, name, price and points go to the detail
     * screen.
     */
    final void goGoodsDetailActivity(CheckBox checkbox, FootprintsList footprintsList, ImageView iv_coverpic) {
        if (mModifyState) {
            checkbox.toggle();
        } else {
            int godsid = footprintsList.getGodsid();
            Bundle bundle = new Bundle();
            bundle.putInt("goods_id", godsid);
            bundle.putString("goodsPicUri", footprintsList.getCoverpic());
            bundle.putString("goodsTitle", footprintsList.getName());
            bundle.putDouble("price", footprintsList.getPrice());
            bundle.putDouble("ubean", footprintsList.getUbean());
            //开启视图的
            Rect rect = new Rect();
            // The cover's visible rectangle becomes the intent's source bounds, and the zero
            // transition below turns off the default window animation.
            iv_coverpic.getGlobalVisibleRect(rect);
            Intent intent = new Intent(ActivityStack.activityTracker.getCurrentActivity(), GoodsDetailActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setSourceBounds(rect);
            ActivityStack.activityTracker.getCurrentActivity().startActivity(intent);
            ActivityStack.activityTracker.getCurrentActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Redraws visible rows so the checkboxes show or hide; the current selection is kept.
     */
    public void setModifyState(boolean modifyState) {
        this.mModifyState = modifyState;
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Row taps go through the main layout's own click listener, so the list's child selection is
     * off.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orderLists.get(groupPosition).get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as an empty group.
        return orderLists.get(groupPosition) == null ? 0 : orderLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderLists.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return orderLists == null ? 0 : orderLists.size();
    }

    /**
     * Position-based ids with hasStableIds false, so ids change whenever rows move.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_activity_footprints_elv_childhead, parent, false);
        }
        TextView tv_time = (TextView) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_elv_childhead_tv_time);
        // Each group needs at least one entry, since the header reads the first entry's share
        // time. The zero-based month is added to 1 as an integer before joining the string, so a
        // December 31 time gives 11 + 1 = 12 and the text 12月31日.
        Calendar calendar = DateUtils.parseCalendar(orderLists.get(groupPosition).get(0).getShareTime());
        tv_time.setText(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_activity_footprints_elv_childcontent, parent, false);
        }

        ImageView iv_coverpic = (ImageView) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_iv_coverpic);
        TextView tv_goodsname = (TextView) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_tv_goodsname);
        TextView tv_price = (TextView) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_tv_price);
        CheckBox checkbox_childcontent = (CheckBox) ViewFinder.findViewCached(convertView, R.id.checkbox_childcontent);
        LinearLayout ll_main = (LinearLayout) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_ll_main);

        final FootprintsList childEntity = (FootprintsList) getChild(groupPosition, childPosition);
        // The entity tag lets the async callbacks check, by identity, whether this reused view
        // still shows the same entity.
        iv_coverpic.setTag(R.id.item_activity_footprints_childcontent_iv_coverpic, childEntity);
        // Removing the reused view's old handler before the load starts means taps do nothing
        // until this load succeeds or fails.
        ll_main.setOnClickListener(null);
        Glide.with(UiUtils.getContext()).load(childEntity.getCoverpic()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onStart() {
                // The placeholder hides the picture left over from the view's previous entity.
                iv_coverpic.setImageResource(R.drawable.stations04);
            }

            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // A result that arrives after the view was rebound to another entity is dropped,
                // so it cannot change that row's picture or handler.
                if (iv_coverpic.getTag(R.id.item_activity_footprints_childcontent_iv_coverpic) != childEntity) {
                    return;
                }
                iv_coverpic.setImageBitmap(resource);
                ll_main.setOnClickListener((View view) -> {

                    // The loaded bitmap is stored on the application object before the detail
                    // screen opens; the failure path does not set it.
                    UgouApplication.getInstance().bitmap = resource;
                    goGoodsDetailActivity(checkbox_childcontent, childEntity, iv_coverpic);
                });


            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (iv_coverpic.getTag(R.id.item_activity_footprints_childcontent_iv_coverpic) != childEntity) {
                    return;
                }
                iv_coverpic.setImageResource(R.drawable.stations04);
                ll_main.setOnClickListener((View view) -> {
                    goGoodsDetailActivity(checkbox_childcontent, childEntity, iv_coverpic);
                });
            }
        });

        tv_goodsname.setText(childEntity.getName());
        // The price is enlarged and colored through HTML, and the points follow in plain text;
        // both numbers pass through CommonUtils.formatDecimal.
        tv_price.setText(Html.fromHtml("<big><font color='#ff7700'>￥" + CommonUtils.formatDecimal(Float.valueOf(childEntity.getPrice()))
                + "</font></big>&nbsp;&nbsp;&nbsp;积分：" + CommonUtils.formatDecimal(Float.valueOf(childEntity.getUbean()))));
        // Set on every bind because a reused view keeps the previous row's visibility.
        if (mModifyState) {
            checkbox_childcontent.setVisibility(View.VISIBLE);
        } else {
            checkbox_childcontent.setVisibility(View.GONE);
        }

        // 复用的视图仍挂着上一条数据的监听，先移除再设置选中状态
        checkbox_childcontent.setOnCheckedChangeListener(null);
        // Without that removal, this setChecked would call onItemChecked for the entity the view
        // showed before and change that entity's flag and selectedIds.
        checkbox_childcontent.setChecked(childEntity.getSelected());
        checkbox_childcontent.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onItemChecked(childEntity, compoundButton, isChecked);
        });
        return convertView;
    }
}
