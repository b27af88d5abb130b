/*
 * Builds a banner from a ViewPager filled by a SliderAdapter, with a PagerIndicator laid over its
 * bottom and bound to the same pager. The next runnable is posted on a main-thread handler; it
 * advances one page with animation and then reposts itself. Every start path removes the pending
 * post first, so only one chain runs. A press removes the pending post, and a release reposts it
 * while autoCycle is set.
 */
package com.telvavan.ugou.ui.view.slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvavan.ugou.ui.view.slider.Animations.BaseAnimationInterface;
import com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator;
import com.telvavan.ugou.ui.view.slider.SliderTypes.BaseSliderView;
import com.telvavan.ugou.ui.view.slider.transform.ViewTransformer;
import com.telvavan.ugou.ui.view.slider.transform.ZoomTransformer;

import java.util.List;

/**
 * A banner: a pager of slider pages with a dot indicator that moves on by itself every duration
 * ms while auto cycling (from the last page back to the first). A touch pauses the cycling until
 * the finger lifts.
 */
public class SliderLayout extends RelativeLayout {

    private final ViewPager pager;
    private final SliderAdapter adapter;
    private final PagerIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseAnimationInterface customAnimation;
    private long duration = 4000;
    private boolean autoCycle;
    /**
     * Wraps past the last page: with 5 pages, page 4 goes to (4 + 1) % 5 = 0. With one page or
     * none it leaves the page alone but keeps rescheduling itself.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new SliderAdapter(context);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context);
        // The indicator listens to the pager here, so its dots follow page changes from swipes and
        // from auto cycling alike.
        indicator.setViewPager(pager);
        setPresetIndicator(PresetIndicators.Center_Bottom);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BaseAnimationInterface animation = customAnimation;
                if (animation != null && pager.getChildCount() > 0) {
                    // The child index is clamped so it never goes past the pager's last child.
                    animation.onNextItemAppear(pager.getChildAt(Math.min(position, pager.getChildCount() - 1)));
                }
            }
        });
    }

    public void setSliders(List<BaseSliderView> sliders) {
        adapter.setSliders(sliders);
        indicator.redraw();
    }

    public int getCurrentCount() {
        return adapter.getCount();
    }

    public void setCurrentPosition(int position) {
        pager.setCurrentItem(position, false);
    }

    public void setPresetTransformer(Transformer transformer) {
        // Only Zoom has an effect; Default passes null, which clears any transformer.
        ViewTransformer effect = transformer == Transformer.Zoom ? new ZoomTransformer() : null;
        pager.setPageTransformer(false, effect == null ? null : effect.asPageTransformer());
    }

    public void setPresetIndicator(PresetIndicators preset) {
        // Removing the indicator first makes a repeat call move it rather than add it twice; in
        // the constructor's call it is not yet a child.
        removeView(indicator);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(preset == PresetIndicators.Right_Bottom ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        // An 8 dp margin, for example 16 px at density 2, keeps the dots off the banner's edges.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        addView(indicator, params);
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        indicator.setIndicatorVisibility(visibility);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.customAnimation = animation;
    }

    /** Sets the time each page stays and starts cycling. */
    public void setDuration(long duration) {
        this.duration = duration;
        // Restarts the wait from now, so the first page change comes a full duration later.
        startAutoCycle();
    }

    /** Starts cycling after delay ms, a page every duration ms. */
    public void setAutoCycle(long delay, long duration, boolean autoRecover) {
        this.duration = duration;
        // Clearing any pending post first keeps a single chain; the first step waits delay, and
        // later steps wait duration.
        stopAutoCycle();
        autoCycle = true;
        handler.postDelayed(next, delay);
    }

    public void setOnItemSliderClick(SliderAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void startAutoCycle() {
        stopAutoCycle();
        autoCycle = true;
        handler.postDelayed(next, duration);
    }

    public void stopAutoCycle() {
        autoCycle = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Removes the pending step while the finger is down, so the page does not move under
            // it.
            handler.removeCallbacks(next);
        } else if (autoCycle && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            // Resumes with a full duration wait from the release, but only if cycling had been
            // started.
            handler.postDelayed(next, duration);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the chain so the handler stops posting for a view that is off the window.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public enum Transformer {
        Default, Zoom
    }

    public enum PresetIndicators {
        Center_Bottom, Right_Bottom
    }
}
