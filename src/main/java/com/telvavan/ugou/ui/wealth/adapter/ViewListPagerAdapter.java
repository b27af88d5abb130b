/*
 * Pager adapter over a caller-supplied list of already built views. instantiateItem attaches the
 * view at a position to the container at full size and returns that same view as the page key,
 * isViewFromObject matches pages by identity, and destroyItem detaches the view again. The list is
 * held by reference, so changing it needs a notifyDataSetChanged call on the pager. Titles come
 * from a fixed position table, not from the views.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvavan.ugou.utils.LogUtils;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter{
    private List<View> views;



    public ViewListPagerAdapter(List<View> views){
        this.views = views;
    }
    @Override
    public int getCount() {
        return views.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }
    @Override
    public int getItemPosition(Object object) {
        // Defers to the base, which reports every page as unchanged, so notifyDataSetChanged does
        // not re-create existing pages.
        return super.getItemPosition(object);
    }

    /**
     * 加载当前要显示的View，将其添加到ViewPager容器中，
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is added here and returned below; that is what lets the identity
        // check in isViewFromObject match it.
        container.addView(views.get(position), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        return views.get(position);
    }
    /**
     * 删除ViewPager中指定位置的View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtils.debug(position+"位置");
        container.removeView(views.get(position));
    }
    /**
     * 获取指定位置的标题
     */

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Positions 0 through 4 have fixed labels; any other position, negatives included, falls
        // to the default label.
        switch (position){
            case 0:
                title = "周收入";
                break;
            case 1:
                title = "月收入";
                break;
            case 2:
                title = "周消费";
                break;
            case 3:
                title = "月消费";
                break;
            case 4:
                title = "ta的伙伴";
                break;
            default:
                title = "好必购";
                break;
        }
        return title;
    }
}
