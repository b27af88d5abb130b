/*
 * A pager adapter that makes one fragment page per title string, copied from the list given to the
 * constructor. Each page's fragment comes from FragmentFactory by position, with that title and
 * the position as arguments, and the same title is used as the tab label.
 */
package com.telvavan.ugou.ui.fightGroup.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends FragmentPagerAdapter {
    List<String> titles = new ArrayList<>();

    public TitlePagerAdapter(FragmentManager fm, List<String> datas) {
        super(fm);
        // datas must be non-null; later changes to the caller's list are not seen.
        titles.addAll(datas);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = FragmentFactory.getMyFightGroupFragment(position);
        Bundle bundle = new Bundle();
        bundle.putString("title",titles.get(position));
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Because super is not called, FragmentPagerAdapter never detaches these fragments, so pages
     * keep their state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are intentionally not destroyed
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
