/*
 * Custom data-binding attribute setters used from layout XML. List views get a linear layout
 * manager and an adapter, and images are loaded through Glide with a fixed or bound fallback
 * drawable. Member levels map to badge images, and a selected flag recolors text. Generated
 * binding code calls these static methods whenever a bound expression changes, so each call must
 * fully reset the view state it touches. Resources and the image loader use the application
 * context, while layout managers take the activity on top of ActivityStack.
 */
package com.telvavan.ugou.utils;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.CircleTextImageView;
import com.telvavan.ugou.ui.view.recyclerview.BaseRecyclerAdapter;
import com.telvavan.ugou.ui.view.recyclerview.SuperRecyclerView;

import java.util.List;

public class BindingAdapters {
    /**
     * Exposed so layout expressions can pass an orientation value to the adapter-plus-orientation
     * binding.
     */
    public static int HORIZONTAL_ORIENTATION = LinearLayoutManager.HORIZONTAL;
    public static int VERTICAL_ORIENTATION = LinearLayoutManager.VERTICAL;

    //绑定adapter
    @BindingAdapter(value = {"adapter"})
    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // A fresh vertical manager is set on every bind. Its context is the top activity from
        // ActivityStack, not the view's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityStack.getCurrentActivity()));
        recyclerView.setAdapter(adapter);
    }

    //绑定adapter和orientation
    @BindingAdapter(value = {"adapter", "orientation"})
    public static void bindAdapterWithOrientation(RecyclerView recyclerView, RecyclerView.Adapter adapter, int orientation) {
        // Orientation goes straight to the manager, so it should be HORIZONTAL_ORIENTATION or
        // VERTICAL_ORIENTATION. Data binding chooses this two-attribute form only when both
        // attributes are set on the view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityStack.getCurrentActivity());
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    //绑定member等级
    @BindingAdapter(value = {"memberLevel"})
    public static void bindMemberLevel(ImageView imageView, int memberLevel) {
        // Visibility is reset first because a view hidden by level 0 on an earlier bind must show
        // again. Levels 1 to 7 pick the matching badge, and any other value leaves the view
        // visible with whatever image it already had.
        imageView.setVisibility(View.VISIBLE);
        switch (memberLevel) {
            case 0:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.glorious1);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.glorious2);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.glorious3);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.glorious4);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.glorious5);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.glorious6);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.glorious7);
                break;
        }
    }

    //绑定图片地址与默认图片
    @BindingAdapter(value = {"imageUrl"})
    public static void bindImageUrl(ImageView imageView, String imageUrl) {
        // The URL is loaded unchanged and the fetched source is kept in the disk cache. One fixed
        // drawable serves as both the placeholder and the error image.
        Glide.with(UgouApplication.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.stations04)
                .error(R.drawable.stations04)
                .into(imageView);
    }

    //绑定图片
    @BindingAdapter(value = {"imageUrl", "placeholder"})
    public static void bindImageUrlWithPlaceholder(ImageView imageView, String imageUrl, Drawable drawable) {
        // A fixed query suffix is appended to the URL before loading. The bound drawable is shown
        // while loading and again if the load fails.
        Glide.with(UgouApplication.getContext())
                .load(imageUrl + "?imageMogr2/thumbnail/!75p")
                .placeholder(drawable)
                .error(drawable)
                .into(imageView);
    }
    //绑定选中状态
    @BindingAdapter(value = {"setSelected"})
    public static void bindSelected(TextView textView, boolean selected) {
        // Logs every bind. Selected text uses colorPrimary on the background color, and unselected
        // text uses textPrimary on white.
        LogUtils.error("============setSelected===========" + selected);
        textView.setTextColor(selected ? UgouApplication.getContext().getResources().getColor(R.color.colorPrimary) : UgouApplication.getContext().getResources().getColor(R.color.textPrimary));
        textView.setBackgroundColor(selected ? UgouApplication.getContext().getResources().getColor(R.color.background) : UgouApplication.getContext().getResources().getColor(R.color.white));
    }

    @BindingAdapter(value = {"circleImageUri"})
    public static void bindCircleImageUri(CircleImageView imageView, Uri imageUri) {
        // Loads from a Uri rather than a string URL, with the same fixed placeholder and error
        // drawable as bindImageUrl.
        Glide.with(UgouApplication.getContext())
                .load(imageUri)
                .placeholder(R.drawable.stations04)
                .error(R.drawable.stations04)
                .into(imageView);
    }

    @BindingAdapter(value = {"circleImageUrl"})
    public static void bindCircleImageUrl(CircleImageView imageView, String imageUrl) {
        // Appends the same query suffix as the other URL adapters, but sets only an error drawable
        // and no placeholder.
        Glide.with(UgouApplication.getContext())
                .load(imageUrl + "?imageMogr2/thumbnail/!75p")
                .error(R.drawable.stations04)
                .into(imageView);
    }

    @BindingAdapter({"circleImageUrl", "placeholder"})
    public static void bindCircleImageUrlWithPlaceholder(CircleImageView imageView, String imageUrl, Drawable drawable) {
        // Like the plain circleImageUrl adapter, but the bound drawable serves as placeholder and
        // error image, and the source is cached on disk.
        Glide.with(UgouApplication.getContext())
                .load(imageUrl + "?imageMogr2/thumbnail/!75p")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(drawable)
                .error(drawable)
                .into(imageView);
    }

    /**
     * Shares the circleImageUrl attribute with the CircleImageView adapter, and data binding picks
     * between them by the view's class.
     */
    @BindingAdapter({"circleImageUrl"})
    public static void bindCircleTextImageUrl(CircleTextImageView imageView, String imageUrl) {
        Glide.with(UgouApplication.getContext())
                .load(imageUrl + "?imageMogr2/thumbnail/!75p")
                .error(R.drawable.stations04)
                .into(imageView);
    }

    @BindingAdapter(value = {"adapter"})
    public static void bindSuperAdapter(SuperRecyclerView recyclerView, BaseRecyclerAdapter adapter) {
        // For SuperRecyclerView the same adapter attribute sets the adapter and a loading footer
        // layout. No layout manager is set here.
        recyclerView.setAdapter(adapter);
        recyclerView.setPageFooter(R.layout.layout_loading_footer);
    }

    @BindingAdapter(value = {"data"})
    public static void bindData(SuperRecyclerView recyclerView, List<BaseEntity> objects) {
        // A change to the bound list acts only as a trigger: the view is told to refresh its data
        // and its loading flag is cleared.
        recyclerView.notifyDataSetChanged();
        recyclerView.setIsLoading(false);
    }
}
