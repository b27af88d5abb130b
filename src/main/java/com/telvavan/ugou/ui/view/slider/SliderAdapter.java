/*
 * Feeds a list of slider views to a ViewPager as pages and turns taps on a page into position
 * callbacks. setSliders replaces the list and removeSlider drops one, and both call
 * notifyDataSetChanged. Because getItemPosition reports every page as gone, the pager then
 * rebuilds all pages through instantiateItem and destroyItem. Each built page gets a
 * PositionClickListener fixed to its index, which forwards to the listener field when one is set.
 */
package com.telvavan.ugou.ui.view.slider;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.view.slider.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SliderAdapter extends PagerAdapter implements BaseSliderView.SliderStateListener {
    private Context mContext;
    /**
     * The adapter owns this list; setSliders copies entries into it, so later edits to the
     * caller's list have no effect.
     */
    private ArrayList<BaseSliderView> sliders;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public OnItemClickListener listener;

    public SliderAdapter(Context context) {
        mContext = context;
        sliders = new ArrayList<>();
    }

    public BaseSliderView getSlider(int index) {
        // Out-of-range indexes return null instead of throwing, e.g. index 3 with three sliders.
        return index >= 0 && index < sliders.size() ? sliders.get(index) : null;
    }

    public <T extends BaseSliderView> void removeSlider(T slider) {
        if (sliders.contains(slider)) {
            sliders.remove(slider);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSliderClicked(BaseSliderView slider) {

    }

    /**
     * Removes the slider once it is removable and no longer animating.
     *
     * @param slider slider
     */
    @Override
    public void onSliderStateChanged(boolean animating, BaseSliderView slider) {
        if (slider.isRemovable() && !animating) {
            Iterator<BaseSliderView> iterator = sliders.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(slider)) {
                    // Returns right after removeSlider, so the loop never advances the iterator
                    // over the list it has just changed.
                    removeSlider(slider); //remove
                    return;
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page after a data change, so each page gets
        // a click listener with its new index.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseSliderView slider = sliders.get(position);
        View view = slider.getView();
        container.addView(view);
        // The listener keeps the position from the moment of creation; it stays correct because
        // pages are rebuilt on every change.
        view.setOnClickListener(new PositionClickListener(position));
        return view;
    }

    public void setSliders(List<BaseSliderView> list) {
        if (list != null) {
            sliders.clear();
            sliders.addAll(list);
        }
        // A null list keeps the current sliders but still notifies.
        notifyDataSetChanged();
    }

    private class PositionClickListener implements View.OnClickListener {
        private int position;
        public PositionClickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }
}
