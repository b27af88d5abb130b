/*
 * Supplies the five main tabs, each fragment taken from FragmentFactory by its position; getCount
 * is fixed at 5, so the factory must handle positions 0 to 4.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.FragmentFactory;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getMainTabFragment(position);
    }

    // Pages are never destroyed, so every tab keeps its fragment.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return 5;
    }
}
