/*
 * Supplies a ViewPager with fragments from FragmentFactory.getMessageFragment by position and with
 * tab titles from the given array. The array's length sets the page count, and a null array gives
 * zero pages.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvavan.ugou.ui.FragmentFactory;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getMessageFragment(position);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position stays below titles.length because getCount returns that length.
        return titles != null ? titles[position] : super.getPageTitle(position);
    }
}
