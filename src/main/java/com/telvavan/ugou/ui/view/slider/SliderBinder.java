/*
 * Fills a SliderLayout carousel from four kinds of model lists. Each method builds one slider per
 * item and adds a query suffix to every non-empty image URL. It then hands the list to setSliders
 * and applies the shared transformer, a slide animation and an indicator that shows only when
 * there is more than one item. setPictures also gathers the URLs, so a tap on a page opens
 * ShowPhotosActivity at that page.
 */
package com.telvavan.ugou.ui.view.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.model.GoodsDetailBrand;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.PreferentialBean;
import com.telvavan.ugou.ui.common.activity.ShowPhotosActivity;
import com.telvavan.ugou.ui.view.slider.Animations.SlideAnimation;
import com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator;
import com.telvavan.ugou.ui.view.slider.SliderTypes.BaseSliderView;
import com.telvavan.ugou.ui.view.slider.SliderTypes.PictureSlider;
import com.telvavan.ugou.ui.view.slider.SliderTypes.UrlSlider;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class SliderBinder {
    /**
     * One transformer preset shared by all four methods.
     */
    private static final SliderLayout.Transformer transformer = SliderLayout.Transformer.Default;
    /**
     * Multiplies before dividing so integer math keeps precision: a 1080-pixel-wide screen gives
     * 1080 * 43 / 75 = 619.
     */
    private static final int height = ScreenMetrics.screenWidth * 43 / 75;

    public static void setLayoutImages(Context context, List<LayoutDatas> layoutDatas, SliderLayout mSliderLayout) {
        int total = layoutDatas.size();
        List<BaseSliderView> sliderViews = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            PictureSlider pictureSlider = new PictureSlider(context);
            String url = layoutDatas.get(i).getImgUrl();
            // Items with an empty URL still get a slider with no URL set, so slider positions
            // match item indexes.
            if (!TextUtils.isEmpty(url)) {
                int imageHeight = ScreenMetrics.screenWidth * 43 / 75;
                pictureSlider.setUrl(url + "?imageMogr2/thumbnail/!75p").setScaleType(BaseSliderView.ScaleType.Fit);
            }
            sliderViews.add(pictureSlider);
        }
        mSliderLayout.setSliders(sliderViews);
        mSliderLayout.setPresetTransformer(transformer);
        // Zero or one item hides the indicator; two or more show it at the bottom right.
        if (total > 1) {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        } else {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
        mSliderLayout.setCustomAnimation(new SlideAnimation());
        // Unlike the other methods, this one calls setAutoCycle instead of setDuration.
        mSliderLayout.setAutoCycle(9000L,9000L, false);
        // Starts the carousel on the first item once the new sliders are set.
        mSliderLayout.setCurrentPosition(0);
    }

    public static void setPictures(Context context, List<GoodsDetailV2.Goodsdetail2.GoodsDetail.Pictures> layoutDatas, SliderLayout mSliderLayout, final String big, Bitmap bitmap, ImageView target) {
        // Returns without touching the layout, which keeps its previous sliders.
        if (layoutDatas == null) {
            return ;
        }
        int total = layoutDatas.size();
        List<BaseSliderView> sliderViews = new ArrayList<>();
        // Final so the click listener below can capture it; entry i is the URL of slider i.
        final ArrayList<String> photoUrls = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            PictureSlider pictureSlider = new PictureSlider(context);
            String url = layoutDatas.get(i).picUrl;
            if (!TextUtils.isEmpty(url)) {
                // Only the first page, and only when big is non-empty and a bitmap is given, gets
                // the bitmap as placeholder and the extra target view.
                if (i == 0 && !TextUtils.isEmpty(big) && bitmap != null) {
                    pictureSlider.setPlaceholder(bitmap);
                    pictureSlider.setTarget(target);
                }
                // Reassigned so photoUrls receives the suffixed URL, the same one the slider
                // loads.
                url = url + "?imageMogr2/thumbnail/!75p";
                pictureSlider.setUrl(url).setScaleType(BaseSliderView.ScaleType.Fit);
            }
            sliderViews.add(pictureSlider);
            // Added even when empty, keeping the list index-aligned with the pages for the photo
            // viewer.
            photoUrls.add(url);
        }
        mSliderLayout.setSliders(sliderViews);
        mSliderLayout.setPresetTransformer(transformer);
        if (total > 1) {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            // Product pictures place the indicator at the bottom centre, unlike the bottom right
            // used by the other methods.
            mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        } else {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
        mSliderLayout.setCustomAnimation(new SlideAnimation());
        mSliderLayout.setDuration(4000L);
        mSliderLayout.setOnItemSliderClick(new SliderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle b = new Bundle();
                // position is the page index from SliderAdapter and serves directly as the start
                // index into photos.
                b.putInt("index", position);
                b.putStringArrayList("photos", photoUrls);
                ActivityUtils.startActivity(ShowPhotosActivity.class, b);
            }
        });
    }

    public static void setBrandImages(Context context, List<GoodsDetailBrand.GoodsDetailB.BrandDetailData.BrandImgDatas> layoutDatas, SliderLayout mSliderLayout) {
        int total = layoutDatas.size();
        List<BaseSliderView> sliderViews = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            // Brand and preferential images use UrlSlider rather than PictureSlider; otherwise the
            // loop matches setLayoutImages.
            UrlSlider pictureSlider = new UrlSlider(context);
            String url = layoutDatas.get(i).path;
            if (!TextUtils.isEmpty(url)) {
                int imageHeight = ScreenMetrics.screenWidth * 43 / 75;
                pictureSlider.setUrl(url + "?imageMogr2/thumbnail/!75p").setScaleType(BaseSliderView.ScaleType.Fit);
            }
            sliderViews.add(pictureSlider);
        }
        mSliderLayout.setSliders(sliderViews);
        mSliderLayout.setPresetTransformer(transformer);
        if (total > 1) {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        } else {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
        mSliderLayout.setCustomAnimation(new SlideAnimation());
        mSliderLayout.setDuration(4000L);
    }

    /**
     * Same flow as setBrandImages, reading imgUrl from each item.
     */
    public static void setPreferentialImages(Context context, List<PreferentialBean.Data.LayoutAreas.LayoutDatas> layoutDatas, SliderLayout mSliderLayout) {
        int total = layoutDatas.size();
        List<BaseSliderView> sliderViews = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            UrlSlider pictureSlider = new UrlSlider(context);
            String url = layoutDatas.get(i).imgUrl;
            if (!TextUtils.isEmpty(url)) {
                int imageHeight = ScreenMetrics.screenWidth * 43 / 75;
                pictureSlider.setUrl(url + "?imageMogr2/thumbnail/!75p").setScaleType(BaseSliderView.ScaleType.Fit);
            }
            sliderViews.add(pictureSlider);
        }
        mSliderLayout.setSliders(sliderViews);
        mSliderLayout.setPresetTransformer(transformer);
        if (total > 1) {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        } else {
            mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
        mSliderLayout.setCustomAnimation(new SlideAnimation());
        mSliderLayout.setDuration(4000L);
    }
}
