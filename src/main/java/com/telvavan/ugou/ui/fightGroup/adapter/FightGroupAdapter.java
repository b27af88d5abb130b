/*
 * A list adapter for group-buy goods rows. replaceAllData and appendData fill the backing list,
 * and getView binds each row: price text, name, a status button or a countdown, and a click that
 * opens GoodsDetailActivity. The public ms offset is shared by all rows and is subtracted from
 * each row's remainingTime whenever a countdown row is bound.
 */
package com.telvavan.ugou.ui.fightGroup.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ItemFightGroupBinding;
import com.telvavan.ugou.model.GroupGoodsDataBean;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FightGroupAdapter extends BaseAdapter {
    /**
     * Rows shown by getView, indexed by position; only replaceAllData and appendData change it.
     */
    List<GroupGoodsDataBean.Data.Page.ListData> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Subtracted from every countdown row's remainingTime at bind time, so a caller can change it
     * and call notifyDataSetChanged to refresh the timers without touching the row data.
     */
    public long ms = 0;


    public FightGroupAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * A null or empty list clears the current rows.
     */
    public void replaceAllData(List<GroupGoodsDataBean.Data.Page.ListData> gooGoodsData) {
        list.clear();
        if (gooGoodsData!= null && gooGoodsData.size()>0) {
            list.addAll(gooGoodsData);
        }
        // Notifies even when the list was only cleared, so the view also redraws when it becomes
        // empty.
        this.notifyDataSetChanged();
    }

    public void appendData(List<GroupGoodsDataBean.Data.Page.ListData> gooGoodsData) {
        // A null or empty batch returns without notifying, so nothing is redrawn.
        if (gooGoodsData!= null && gooGoodsData.size()>0) {
            list.addAll(gooGoodsData);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final GroupGoodsDataBean.Data.Page.ListData data = list.get(i);
        final ItemFightGroupBinding viewBinding;
        if (view == null){
            viewBinding = DataBindingUtil.inflate(inflater,R.layout.item_fight_group,viewGroup,false);
        }else
            viewBinding = (ItemFightGroupBinding) DataBindingUtil.getBinding(view);
        viewBinding.setGoodsData(data);
        // Reset both views first: a recycled row may still show the timer and hide the button from
        // an earlier row that hit the default status case.
        viewBinding.goPtText.setVisibility(View.VISIBLE);
        viewBinding.timerText.setVisibility(View.GONE);
        viewBinding.yiPtCountText.setText("已拼"+data.joincount+"件");

        // Example: if formatDecimal gives "12.50", the "￥" at index 0 and the ".50" from the dot
        // to the end are set to 12sp, while "12" keeps the view's own size.
        String yPrice = "￥"+ CommonUtils.formatDecimal(data.price);
        SpannableStringBuilder builder = new SpannableStringBuilder(yPrice );
        //设置文字大小
        builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),  yPrice .indexOf("￥"),yPrice .indexOf("￥")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //小数
        if (yPrice.contains("."))
            builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),  yPrice .indexOf("."),yPrice .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.yuanPriceText.setText(builder);
        // Adds strike-through while keeping the paint's other flags; OR-ing the same flag on each
        // rebind has no further effect.
        viewBinding.priceText.getPaint().setFlags(viewBinding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // If building the highlighted title throws, the plain name is shown without the prefix.
        try {
            SpannableString str = HighlightUtils
                    .buildSpannable(viewGroup.getContext(),"[拼团] "+ data.name);
            viewBinding.goodsNameText.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
            viewBinding.goodsNameText.setText(data.name);
        }
        // Statuses 1, 2 and 3 only restyle the button. Any other value, 0 included, hides the
        // button, shows the stock limit in place of the joined count, and shows a countdown.
        switch (data.groupStatus){
            case 1:
                viewBinding.goPtText.setText("去拼团");
                viewBinding.goPtText.setBackgroundResource(R.drawable.shape_fight_group_go);
                viewBinding.goPtText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                viewBinding.goPtText.setText("已拼团");
                viewBinding.goPtText.setBackgroundResource(R.drawable.shape_fight_group_ready);
                viewBinding.goPtText.setTextColor(Color.parseColor("#ea5504"));
                break;
            case 3:
                viewBinding.goPtText.setText("已结束");
                viewBinding.goPtText.setBackgroundResource(R.drawable.shape_fight_group_stop);
                viewBinding.goPtText.setTextColor(Color.parseColor("#ffffff"));
                break;
            default:
                viewBinding.yiPtCountText.setText("限量"+data.stock+"件");
                viewBinding.goPtText.setVisibility(View.GONE);
                viewBinding.timerText.setVisibility(View.VISIBLE);
                // Example: remainingTime 5000 with ms 2000 formats 3000, in whatever unit
                // TimeUtils.formatDuration expects.
                viewBinding.timerText.setText("距开团仅剩\n"+TimeUtils.formatDuration(data.remainingTime - ms));
                break;
        }

        // A new listener is set on each bind, so a recycled row opens the goods it now shows, not
        // the earlier one.
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // godsid is turned into a string and parsed, so a value that is not a plain
                    // integer throws NumberFormatException when the row is clicked.
                    bundle.putInt("goods_id", Integer.parseInt(data.godsid+""));
                    bundle.putString("goodsPicUri", data.coverpic);
                    bundle.putString("goodsTitle", data.name);
                    bundle.putDouble("price", data.price );
                    bundle.putDouble("ubean", data.ubean);
                    bundle.putInt("stock", data.stock);

                    Rect bounds = new Rect();
                    // The image's on-screen rectangle goes to the detail screen as the intent's
                    // source bounds.
                    viewBinding.goodsImage.getGlobalVisibleRect(bounds);
                    Intent intent =new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                    if(bundle!=null){
                        intent.putExtras(bundle);
                    }
                    intent.setSourceBounds(bounds);
                    ActivityStack.getCurrentActivity().startActivity(intent);
                    // Passing 0 and 0 turns off the default activity transition animation.
                    ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
                }
            });
        return viewBinding.getRoot();
    }
}
