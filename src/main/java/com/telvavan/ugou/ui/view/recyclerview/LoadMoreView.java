/*
 * Shows an inflated layout holding a loading image and a tip text that starts hidden, and spins
 * the image endlessly once startAnimation is called. Detaching cancels the animator but keeps the
 * reference. Reattaching builds a fresh animator only if one was started before, so the spinner
 * resumes by itself.
 */
package com.telvavan.ugou.ui.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class LoadMoreView extends LinearLayout {
    private TextView tipText;
    private ValueAnimator loadAnimator;
    private ImageView loadImage;

    public LoadMoreView(Context context) {
        this(context,null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent, so its root's own layout attributes are ignored
        // and addView applies default layout params.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more_view,null);
        loadImage= (ImageView) view.findViewById(R.id.imageLoadMore);
        tipText= (TextView) view.findViewById(R.id.textTip);
        tipText.setVisibility(GONE);
        addView(view);
    }

    public void setLoadMoreResource(int resource){
        loadImage.setImageResource(resource);
    }

    public void startAnimation(){
        if(loadAnimator!=null){
            loadAnimator.cancel();
        }
        // Each cycle starts from the current rotation, so a restart continues where the last frame
        // stopped. At rotation 90 it spins from 90 to 449 every second, then jumps back to 90.
        loadAnimator=ValueAnimator.ofFloat(loadImage.getRotation(),loadImage.getRotation()+359);
        loadAnimator.setInterpolator(new LinearInterpolator());
        loadAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadAnimator.setDuration(1000);
        loadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                loadImage.setRotation((float)animation.getAnimatedValue());
            }
        });
        loadAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(loadAnimator!=null){
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(loadAnimator!=null){
            loadAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
