/*
 * List adapter for saved goods rows with an edit mode in which each row shows a checkbox. Rows
 * come from the adapter's own copy of FootprintsList items, whose selected flag is the only
 * selection state; editRefresh and editSelectAll change state and redraw. Each row's cover is
 * loaded by Glide into a SimpleTarget kept on the image view, and the row's click listener is
 * installed only once that load ends. A row click either toggles the checkbox in edit mode or
 * opens GoodsDetailActivity with the item's data and the cover's on-screen bounds.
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
import android.widget.BaseAdapter;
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
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.viewModel.FootprintsViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteSimpleBaseAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<FootprintsList> orderLists = new ArrayList<>();
    /**
     * True while in edit mode; read both when rows are bound and when a row is clicked.
     */
    private boolean mModifyState = false;
    private FootprintsViewModel favoriteSimpleViewModel;

    public FavoriteSimpleBaseAdapter(FootprintsViewModel viewModel) {
        this.favoriteSimpleViewModel = viewModel;
        mInflater = LayoutInflater.from(UiUtils.getContext());
    }

    /**
     * Switches edit mode and redraws, so every visible row shows or hides its checkbox.
     */
    public void editRefresh(boolean mModifyState) {
        this.mModifyState = mModifyState;
        notifyDataSetChanged();
    }

    /**
     * Sets every item's selected flag, then redraws so the checkboxes follow.
     */
    public void editSelectAll(boolean isSelectedAll) {
        for (FootprintsList list : orderLists) {
            list.setSelected(isSelectedAll);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderLists.size();
    }

    @Override
    public FootprintsList getItem(int i) {
        return orderLists.get(i);
    }

    @Override
    public long getItemId(int id) {
        // The position itself serves as the id.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_activity_footprints_elv_childcontent, parent, false);
        }
        final ImageView coverImage = (ImageView) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_iv_coverpic);
        TextView goodsNameText = (TextView) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_tv_goodsname);
        TextView priceText = (TextView) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_tv_price);
        final CheckBox box = (CheckBox) ViewFinder.findViewCached(convertView, R.id.checkbox_childcontent);
        final LinearLayout layout = (LinearLayout) ViewFinder.findViewCached(convertView, R.id.item_activity_footprints_childcontent_ll_main);
        final FootprintsList list = orderLists.get(position);
        // A recycled row's previous Glide target is kept in the image's tag, keyed by the image's
        // own id; clearing it stops an older load from later writing into this row.
        Object oldTarget = coverImage.getTag(R.id.item_activity_footprints_childcontent_iv_coverpic);
        if (oldTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) oldTarget);
        }
        // onStart shows the placeholder and removes the click listener, so a row cannot be tapped
        // until the load succeeds or fails.
        SimpleTarget<Bitmap> coverTarget = Glide.with(UiUtils.getContext())
                .load(list.getCoverpic())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        coverImage.setImageResource(R.drawable.stations04);
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openDetail(box, list, coverImage, view);
                            }
                        });
                    }

                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // On success the row's click also stores the loaded bitmap on the
                        // application instance before opening the detail screen.
                        coverImage.setImageBitmap(resource);
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openDetailWithBitmap(resource, box, list, coverImage, view);
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                        coverImage.setImageResource(R.drawable.stations04);
                        layout.setOnClickListener(null);
                    }

                    final void openDetail(CheckBox box, FootprintsList list, ImageView coverImage, View view) {
                        goGoodsDetailActivity(box, list, coverImage);
                    }

                    final void openDetailWithBitmap(Bitmap resource, CheckBox box, FootprintsList list, ImageView coverImage, View view) {
                        UgouApplication.getInstance().bitmap = resource;
                        goGoodsDetailActivity(box, list, coverImage);
                    }
                });
        coverImage.setTag(R.id.item_activity_footprints_childcontent_iv_coverpic, coverTarget);

        goodsNameText.setText(list.getName());
        // Renders a large colored price, three non-breaking spaces, then the points value; both
        // numbers pass through CommonUtils.formatDecimal.
        priceText.setText(Html.fromHtml("<big><font color='#ea5504'>￥" + CommonUtils.formatDecimal(list.getPrice()) + "</font></big>&nbsp;&nbsp;&nbsp;" + "积分：" + CommonUtils.formatDecimal(list.getUbean())));

        if (mModifyState) {// 显示
            box.setVisibility(View.VISIBLE);
        } else {// 隐藏
            box.setVisibility(View.GONE);
        }
        // The listener is removed before restoring the checked state, because a recycled view
        // still carries the listener of the item it showed before, which would otherwise write
        // this row's state into that item.
        box.setOnCheckedChangeListener(null);
        // Selection lives in the item, not the view, so scrolling a row away and back keeps its
        // checkbox state.
        box.setChecked(list.getSelected());
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                list.setSelected(isChecked);
                // 当选中或者取消某一个条目的时候不要触发任何事情. 只是保存或变更了状态
                LogUtils.debug("点击被出发了，" + isChecked);
            }
        });

        // 点击单个条目时取消全选框的勾选
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // skipNextCheck is lowered only while the view model's select-all box is
                // unchecked, and raised again right after.
                favoriteSimpleViewModel.skipNextCheck = false;
                favoriteSimpleViewModel.selectAllBox.setChecked(false);
                favoriteSimpleViewModel.skipNextCheck = true;
            }
        });
        return convertView;
    }


    final void goGoodsDetailActivity(CheckBox box, FootprintsList list, ImageView coverImage) {
        // In edit mode a row click toggles the checkbox, which through its change listener updates
        // the item's selected flag.
        if (mModifyState) {
            box.toggle();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("goods_id", list.getGodsid());
            bundle.putString("goodsPicUri", list.getCoverpic());
            bundle.putString("goodsTitle", list.getName());
            bundle.putDouble("price", list.getPrice());
            bundle.putDouble("ubean", list.getUbean());

            // The cover's visible area in screen coordinates is passed as the intent's source
            // bounds.
            Rect bounds = new Rect();
            coverImage.getGlobalVisibleRect(bounds);
            // Started from whatever ActivityStack reports as current, since the adapter holds no
            // activity of its own.
            Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setSourceBounds(bounds);
            ActivityStack.getCurrentActivity().startActivity(intent);
            // Passing 0 for both animations turns off the default window transition.
            ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Copies the given items into the adapter's own list, replacing all previous rows; lists must
     * be non-null.
     */
    public void refreshData(List<FootprintsList> lists) {
        orderLists.clear();
        orderLists.addAll(lists);
        notifyDataSetChanged();
    }
}
