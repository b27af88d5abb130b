/*
 * Supplies the order tabs of a pager: each page is a new fragment from FragmentFactory for its
 * position, titled from pageTitles, and there is one page per title.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private String[] pageTitles;

    public OrderPagerAdapter(FragmentManager fm, String[] pageTitles) {
        super(fm);
        this.pageTitles = pageTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // Attaches a new empty Bundle as the fragment's arguments.
        BaseFragment fragment = FragmentFactory.getOrderFragment(position);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles != null ? pageTitles[position] : super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return pageTitles != null ? pageTitles.length : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * With any titles, POSITION_NONE makes the pager treat every page as gone on
     * notifyDataSetChanged and build it again.
     */
    @Override
    public int getItemPosition(Object object) {
        return pageTitles.length > 0 ? POSITION_NONE : super.getItemPosition(object);
    }

}
