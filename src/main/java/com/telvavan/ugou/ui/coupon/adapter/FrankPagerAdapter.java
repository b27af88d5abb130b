/*
 * Supplies pages built from one base fragment, which differ only in the type that each returns
 * from getFrankType. The page count and the tab labels both come from titles.
 */
package com.telvavan.ugou.ui.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telvavan.ugou.ui.coupon.fragment.BaseUFrankFragment;

public class FrankPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public FrankPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets type 0 and every other position gets type 1, so with three titles, pages
        // 1 and 2 show the same type.
        return position == 0 ? new FrankFragment0() : new FrankFragment1();
    }

    // Public static classes, so the system can recreate the pages from saved state.
    public static class FrankFragment0 extends BaseUFrankFragment {
        @Override
        public int getFrankType() {
            return 0;
        }
    }

    public static class FrankFragment1 extends BaseUFrankFragment {
        @Override
        public int getFrankType() {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // The length of the titles array sets the number of pages, and null gives none.
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : super.getPageTitle(position);
    }
}
