/*
 * A hot-goods widget that inflates a layout holding a title and a grid and binds a
 * GoodsSalesAdapter to the grid. When built from XML with attributes, it reads the title attribute
 * and fills the grid from the data repository reached through ConfigHub. Tapping an item reads
 * goodsList by position, packs its fields into a Bundle and opens GoodsDetailActivity from the
 * activity returned by ActivityStack.getCurrentActivity(). setGoodsDataList swaps goodsList and
 * the adapter's data together.
 */
package com.telvavan.ugou.ui.view.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.GoodsSellLikeHotCakesBinding;
import com.telvavan.ugou.model.GoodsDatas;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.my.adapter.GoodsSalesAdapter;
import com.telvavan.ugou.utils.LogUtils;

import java.util.List;

/**
 * 热卖商品
 */

public class GoodsSellLikeHotCakes extends LinearLayout {

    private GoodsSellLikeHotCakesBinding binding;

    /**
     * Field initialisers run before the constructor body, so the adapter already exists when init
     * binds it to the grid.
     */
    public GoodsSalesAdapter adapter = new GoodsSalesAdapter();
    private String hotGoodsTitle;
    private List<GoodsDatas> goodsList;

    public GoodsSellLikeHotCakes(Context context) {
        super(context);
        init(context);
    }

    public GoodsSellLikeHotCakes(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        TypedArray ts = context.obtainStyledAttributes(attrs, R.styleable.GoodsSellLikeHotCakes);
        // Null when the attribute is absent from the layout XML.
        hotGoodsTitle = ts.getString(R.styleable.GoodsSellLikeHotCakes_hotGoodsTitle);
        ts.recycle();
        LogUtils.error("-----------hotGoodsTitle-----------=" + hotGoodsTitle);
        // Only this constructor reads the attribute and calls initData, which loads the list and
        // installs the item click handler.
        initData();
    }

    public GoodsSellLikeHotCakes(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.base_goods_sell_like_hot_cakes, this, false);
        addView(binding.getRoot());
        binding.gvGoods.setAdapter(adapter);
    }

    private void initData() {
        binding.tvHotGoodsTitle.setText(hotGoodsTitle);
        // The click listener indexes the goodsList field, which setGoodsDataList keeps in step
        // with the adapter's data.
        goodsList = ConfigHub.getInstance().getDataRepository().getGoods().getGoods();
        if (goodsList != null) {
            adapter.replaceData(goodsList);
        }
        binding.gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (goodsList.get(position).getStatus() == 1 && goodsList.get(position).getStock() <= 0) {// 状态为1且无库存时不跳转
                    return;
                } else {
                    // Only items that pass the status and stock check reach here; their id, cover,
                    // name, price, ubean and stock travel as extras.
                    int godsid = goodsList.get(position).getGodsid();
                    LogUtils.error("商品的ID=" + godsid);
                    Bundle bundle = new Bundle();
                    bundle.putInt("goods_id", godsid);
                    bundle.putString("goodsPicUri", goodsList.get(position).getCoverpic());
                    bundle.putString("goodsTitle", goodsList.get(position).getName());
                    // Price and ubean are converted through their string form, so a value whose
                    // toString is not numeric makes parseDouble throw NumberFormatException.
                    bundle.putDouble("price", Double.parseDouble(goodsList.get(position).getPrice().toString()));
                    bundle.putDouble("ubean", Double.parseDouble(goodsList.get(position).getUbean().toString()));
                    bundle.putInt("stock", goodsList.get(position).getStock());
                    // The on-screen rectangle of the tapped item's image is attached to the intent
                    // as its source bounds.
                    Rect bounds = new Rect();
                    view.findViewById(R.id.iv_goods_img).getGlobalVisibleRect(bounds);
                    Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    intent.setSourceBounds(bounds);
                    ActivityStack.getCurrentActivity().startActivity(intent);
                    // Passing 0, 0 right after startActivity suppresses the default transition
                    // animation for this launch.
                    ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
                }

            }
        });
    }


    /**
     * Replaces the repository data loaded in initData; unlike initData, it passes the list to the
     * adapter without a null check.
     */
    public void setGoodsDataList(List<GoodsDatas> list) {
        goodsList = list;
        adapter.replaceData(list);
    }
}
