/*
 * Pages through a list of image URLs, one PhotoView per page, each loaded by Glide with a
 * low-resolution preview and a placeholder. setUrls swaps the list and notifies the pager, and
 * getItemPosition then makes the pager rebuild its pages so that the new list shows.
 */
package com.telvavan.ugou.ui.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.ui.view.photo.PhotoView;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    private ArrayList<String> urls;
    private Context context;

    public PhotoPagerAdapter(ArrayList<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView that instantiateItem returned, so it can be removed as a
        // view directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls != null ? urls.size() : 0;
    }

    //加这个后,就支持这个pager删除后刷新
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and recreate all pages on
        // each notifyDataSetChanged. With an empty list, the base class result is used instead.
        return (urls.size() > 0) ? POSITION_NONE : super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // Caps the image height at the screen height less 110 dp.
        int maxHeight = ScreenMetrics.screenHeight - UiUtils.dp2px(110);
        photoView.setMaxHeight(maxHeight);
        String url = urls.get(position);
        // A copy at a tenth of the full size shows first and then cross-fades to the full image,
        // with the placeholder shown while loading.
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .crossFade()
                .placeholder(R.mipmap.bg_picutre_show)
                .into(photoView);
        container.addView(photoView);

        return photoView;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view and its key object are the same PhotoView, so equality identifies the
        // page.
        return view.equals(object);
    }
}
