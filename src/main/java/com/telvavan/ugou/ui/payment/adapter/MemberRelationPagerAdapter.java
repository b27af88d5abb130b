/*
 * Pager adapter for three fixed partner-level tabs. Each page's fragment comes from
 * FragmentFactory by position, and titles are fixed strings for positions 0–2.
 */
package com.telvavan.ugou.ui.payment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.FragmentFactory;

/**
 * 伙伴关系页面Adapter
 */

public class MemberRelationPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored from the constructor and not read by any method here.
     */
    private MemberAccountData.DataBean.MemberRelationCountBean memberRelationCount;

    public MemberRelationPagerAdapter(FragmentManager fm, MemberAccountData.DataBean.MemberRelationCountBean memberRelationCount) {
        super(fm);
        this.memberRelationCount = memberRelationCount;
    }


    @Override
    public Fragment getItem(int position) {
        // The position goes straight to the factory, so page 0 is first-level partners, 1
        // second-level and 2 third-level, matching the titles.
        return FragmentFactory.getPartnerListFragment(position);
    }

    @Override
    public int getCount() {
        // Fixed at 3, so positions only range over 0–2 and every page has a title.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = "一级伙伴";
                break;
            case 1:
                title = "二级伙伴";

                break;
            case 2:
                title = "三级伙伴";
                break;
            // Any other position gets a null title.
            default:
                break;
        }
        return title;
    }


}
