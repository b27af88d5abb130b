/*
 * Builds a tabbed pager whose tab titles come from the page columns in the given PageDataBean.
 * Each tab gets a SecondLevelMenuFragment from FragmentFactory, with its index in the arguments
 * and the refresh listener if one is set. Because getItemPosition reports POSITION_NONE, each
 * notifyDataSetChanged makes the pager drop its pages and request them again through getItem.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.model.PageColumnDatasBean;
import com.telvavan.ugou.model.PageDataBean;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.home.fragment.SecondLevelMenuFragment;

import java.util.ArrayList;
import java.util.List;

public class SecondLevelPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;
    private PageDataBean pageData;


    public SecondLevelPagerAdapter(FragmentManager fm, PageDataBean pageData) {
        super(fm);

        List<PageColumnDatasBean> pageColumnDatas = pageData.getData().getPageColumnDatas();
        this.pageData = pageData;
        // With no columns, the adapter still has one page with a fixed title, so getCount is 1
        // rather than 0.
        if (pageColumnDatas != null && pageColumnDatas.size() > 0) {
            titles = new String[pageColumnDatas.size()];
            for (int i = 0; i < pageColumnDatas.size(); i++) {
                titles[i] = pageColumnDatas.get(i).getName();
            }
        } else {
            titles = new String[1];
            titles[0] = "test";
        }
    }

    @Override
    public Fragment getItem(int position) {
        SecondLevelMenuFragment fragment = (SecondLevelMenuFragment) FragmentFactory.getSecondLevelMenuFragment(position);
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        // The index argument tells the fragment which column it shows; it is set before the
        // fragment is returned to the pager.
        fragment.setArguments(bundle);
        if (pagerListener != null) {
            fragment.setAdapterHolder(pagerListener);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.length : 0;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps positions past the end. With 3 titles, position 4 gets titles[1].
        return titles != null ? titles[position % titles.length] : super.getPageTitle(position);
    }


    private PagerRefreshListener pagerListener;

    public interface PagerRefreshListener {
        void refresh();
    }

    @Override
    public int getItemPosition(Object object) {
        // titles is non-empty after construction, so this returns POSITION_NONE and each existing
        // page is recreated on refresh.
        return titles.length > 0 ? POSITION_NONE : super.getItemPosition(object);
    }



}
