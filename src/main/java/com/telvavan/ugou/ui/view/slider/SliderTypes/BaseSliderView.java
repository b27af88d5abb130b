/*
 * Holds the settings of one picture page through chained setters that return this. When a subclass
 * builds its view, it calls bindImage, which loads the picture into an ImageView with Glide.
 * bindImage applies the placeholder, the scale type and the rule that hides the target view.
 */
package com.telvavan.ugou.ui.view.slider.SliderTypes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One page of the slider: a picture loaded from a URL. A placeholder bitmap can stand in while it
 * loads; a target view (e.g. the picture of the previous screen) is hidden once it has loaded.
 */
public abstract class BaseSliderView {

    protected final Context mContext;
    private String url;
    /**
     * Defaults to Fit, which stretches the picture to the view's bounds.
     */
    private ScaleType scaleType = ScaleType.Fit;
    private Bitmap placeholder;
    private ImageView target;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView setUrl(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView setPlaceholder(Bitmap placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public BaseSliderView setTarget(ImageView target) {
        this.target = target;
        return this;
    }

    public boolean isRemovable() {
        return false;
    }

    public abstract View getView();

    /** Loads the picture into imageView with the scale type, placeholder and target set. */
    protected void bindImage(ImageView imageView) {
        if (placeholder != null) {
            // Shown at once, before Glide is asked, so a page with no URL still shows the
            // placeholder.
            imageView.setImageBitmap(placeholder);
        }
        if (url == null) {
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(mContext).load(url);
        // Cross-fade is used only when there is no placeholder; with one, Glide shows the same
        // bitmap while it loads.
        if (placeholder == null) {
            request = request.crossFade();
        } else {
            request = request.placeholder(new BitmapDrawable(mContext.getResources(), placeholder));
        }
        switch (scaleType) {
            case CenterCrop:
                request = request.centerCrop();
                break;
            // Fit is set on the ImageView as FIT_XY rather than through Glide, so the picture is
            // stretched without keeping its proportions.
            case Fit:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            // CenterInside and FitCenterCrop both land here and load with fitCenter.
            default:
                request = request.fitCenter();
                break;
        }
        request.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> t, boolean isFirstResource) {
                // Returning false lets Glide handle the failure in its usual way.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> t,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                // Once the picture is ready, the target view is hidden. Returning false still lets
                // Glide put the picture into imageView.
                if (target != null) {
                    target.setVisibility(View.GONE);
                }
                return false;
            }
        }).into(imageView);
    }

    public enum ScaleType {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    public interface SliderStateListener {
        void onSliderClicked(BaseSliderView slider);

        void onSliderStateChanged(boolean animating, BaseSliderView slider);
    }
}
