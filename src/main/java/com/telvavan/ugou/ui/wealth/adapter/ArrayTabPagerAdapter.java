/*
 * Supplies the pages of a tab pager: each position gets a fragment from
 * FragmentFactory.getWealthFragment built with the flag given at construction, while the titles
 * array sets both the page count and the tab labels.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.FragmentFactory;

public class ArrayTabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    /**
     * Passed unchanged to FragmentFactory for every page, so all pages of one adapter share the
     * same flag.
     */
    private final boolean flag;

    public ArrayTabPagerAdapter(FragmentManager fm, String[] titles,boolean flag) {
        super(fm);
        this.titles = titles;
        this.flag= flag;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getWealthFragment(position,flag);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁已创建的页面
    }

    @Override
    public int getCount() {
        // A null titles array gives zero pages.
        return titles !=null ?titles.length:0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles !=null ?titles[position]:super.getPageTitle(position);
    }
}
