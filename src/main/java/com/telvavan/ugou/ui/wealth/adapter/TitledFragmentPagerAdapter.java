/*
 * Pages between two balance fragments made by FragmentFactory.getBalanceFragment for positions 0
 * and 1. The page count is fixed at 2 however many titles are given. Titles are copied into the
 * adapter's own list, and with none the library's default page title is used. Because destroyItem
 * does nothing, pages are kept once created.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {

    List<String> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TitledFragmentPagerAdapter(FragmentManager fm,List<String> list) {
        super(fm);
        titles.clear();
        // Copies the given titles, so later changes to the caller's list do not reach the tabs.
        titles.addAll(list);
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getBalanceFragment(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁已创建的页面
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.size() > 0 ? titles.get(position) : super.getPageTitle(position);
    }

}
