package com.telvavan.ugou.ui.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.l;
import android.support.v4.app.o;

import com.telvavan.ugou.ui.FragmentFactory;

/**
 * One page per title; each page's fragment comes from FragmentFactory by position.
 */
public class TabPagerAdapter extends o {
    private String[] titles;

    public TabPagerAdapter(l fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment b(int position) {
        return FragmentFactory.getMessageFragment(position);
    }

    @Override
    public int getCount() {
        // Null titles give zero pages.
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : super.getPageTitle(position);
    }
}
