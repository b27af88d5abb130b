/*
 * Supplies the coupon tabs: one page per title, each with a fragment built by FragmentFactory from
 * its position and a tab label taken from titles at the same index.
 */
package com.telvavan.ugou.ui.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telvavan.ugou.ui.FragmentFactory;

public class CouponPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public CouponPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getCouponFragment(position);
    }

    @Override
    public int getCount() {
        // A null titles array gives no pages.
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : super.getPageTitle(position);
    }
}
