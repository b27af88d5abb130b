/*
 * Grid adapter for goods cards bound through ItemGoodsSalesBinding, which is stored in each row
 * view's tag for reuse. Each call sizes the image area from the screen width, fills price and
 * points, shows a sold-out mark, and prefixes the name with a highlighted sales tag when one
 * exists. Data only grows through addData or is swapped through replaceData.
 */
package com.telvavan.ugou.ui.my.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ItemGoodsSalesBinding;
import com.telvavan.ugou.model.GoodsDatas;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsSalesAdapter extends BaseAdapter {
    private List<GoodsDatas> mGoodsDatas = new ArrayList<>();

    @Override
    public int getCount() {
        return mGoodsDatas != null ? mGoodsDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGoodsSalesBinding binding = null;
        if (convertView == null) {
            binding = (ItemGoodsSalesBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_goods_sales, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemGoodsSalesBinding) convertView.getTag();
        }

        final GoodsDatas goodsDatas = mGoodsDatas.get(position);
        // Image area height is half the screen width minus 15dp, and the sales badge is a square a
        // quarter of that; for example 1080 px wide with 15dp = 45 px gives 495 px and a 123 px
        // badge after integer division.
        binding.imageLayout.getLayoutParams().height = ScreenMetrics.screenWidth / 2 - UiUtils.dp2px(15);
        binding.salesImage.getLayoutParams().width = binding.imageLayout.getLayoutParams().height / 4;
        binding.salesImage.getLayoutParams().height = binding.imageLayout.getLayoutParams().height / 4;

        binding.salesPriceText.setText("￥" + CommonUtils.formatDecimal(goodsDatas.getPrice().toString()));
        binding.uBeanText.setText("积分:" + CommonUtils.formatDecimal(goodsDatas.getUbean().toString()));
        // The sold-out mark shows only when status is 1 and stock is zero or below.
        if (goodsDatas.getStatus() == 1 && goodsDatas.getStock() <= 0) {
            binding.saleOutImage.setVisibility(View.VISIBLE);
        } else {
            binding.saleOutImage.setVisibility(View.GONE);
        }
        // Hidden by default so a recycled card never keeps the badge of its previous goods.
        binding.salesImage.setVisibility(View.GONE);
        if (TextUtils.isEmpty(goodsDatas.salestag)) {
            binding.goodsNameText.setText(goodsDatas.getName());
        } else {
            if (!TextUtils.isEmpty(goodsDatas.salesimage)) {
                binding.salesImage.setVisibility(View.VISIBLE);
                Glide.with(UgouApplication.getContext())
                        .load(goodsDatas.salesimage)
                        .into(binding.salesImage);
            }
            try {
                // The label passed is " tag " and the text is " tag  name", so the label matches
                // the start of the text; any exception here falls back to the plain name.
                SpannableString ss = HighlightUtils.highlightLabelPlain(Color.parseColor("#ffffff"), Color.parseColor("#ea5504"),
                        " " + goodsDatas.salestag + "  " + goodsDatas.getName(), " " + goodsDatas.salestag + " ");
                binding.goodsNameText.setText(ss);
            } catch (Exception e) {
                e.printStackTrace();
                binding.goodsNameText.setText(goodsDatas.getName());
            }
        }
        // Bound again only for other goods: a bind reloads the cover, a cover that arrives asks for
        // a new layout, and each layout gets every cell's view again.
        if (binding.getGoodsDatas() != goodsDatas) {
            binding.setVariable(60, goodsDatas);
        }
        return convertView;
    }

    public void addData(List<GoodsDatas> datas) {
        // A null list adds nothing but still notifies.
        if (datas != null) {
            mGoodsDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<GoodsDatas> datas) {
        // A null list leaves the current data in place and does not notify.
        if (datas != null) {
            mGoodsDatas.clear();
            addData(datas);
        }
    }
}
