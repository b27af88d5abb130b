/*
 * Pager adapter that builds each page from FragmentFactory.getBalanceDetailFragment by index and
 * labels the tabs from its own copy of the caller's title list. destroyItem is overridden empty,
 * so the base class's removal and state-saving path for page fragments never runs.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends FragmentStatePagerAdapter {
    List<String> titles = new ArrayList<>();

    public TitlePagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        // Copying the caller's list, rather than keeping it, means later changes to that list do
        // not alter the tab titles.
        this.titles.clear();
        this.titles.addAll(titles);
    }

    @Override
    public Fragment getItem(int i) {
        return FragmentFactory.getBalanceDetailFragment(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive; nothing is destroyed here.
    }

    @Override
    public int getCount() {
        // Fixed at two pages however many titles were passed in.
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list falls back to the base title, which is null.
        return titles.size() > 0 ? titles.get(position) : super.getPageTitle(position);
    }
}
