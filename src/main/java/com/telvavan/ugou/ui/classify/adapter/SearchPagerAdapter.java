/*
 * Supplies the two pages of a search ViewPager. getItem creates each page's fragment from
 * FragmentFactory, passes it the same facet fields under "data", and records it by position so
 * getFragment can return it later.
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.telvavan.ugou.model.SearchUseFacetBean;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    private String title;
    private SparseArray<Fragment> fragments;
    SearchUseFacetBean.Data.SearchFacetFields facetFields = null;

    public SearchPagerAdapter(FragmentManager fm, String name, SearchUseFacetBean.Data.SearchFacetFields searchFacetFields) {
        super(fm);
        fragments = new SparseArray<>(getCount());
        title = name;
        facetFields = searchFacetFields;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment = FragmentFactory.getBrandFragment(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", facetFields);
        baseFragment.setArguments(bundle);
        // Only fragments created by getItem in this adapter are recorded, so getFragment returns
        // null for a page not created here.
        fragments.put(position, baseFragment);
        return baseFragment;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = null;
        // Page 0 uses the title given to the constructor, page 1 a fixed sorting label, and any
        // other position gets null.
        switch (position) {
            case 0:
                pageTitle = title;
                break;
            case 1:
                pageTitle = "字母排序";
                break;
            default:
                break;
        }
        return pageTitle;
    }
}
