/*
 * A pager adapter that gives one fragment page per goods class. The class list is copied when the
 * adapter is built. Each page's fragment comes from FragmentFactory by position and gets that
 * class's gclsid and name as arguments, and the name is also the tab title.
 */
package com.telvavan.ugou.ui.fightGroup.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.ugou.model.GroupGoodsClassBean;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupClassPagerAdapter extends FragmentPagerAdapter {

    List<GroupGoodsClassBean.Data.ClassDatas> classDatas = new ArrayList<>();

    public GroupClassPagerAdapter(FragmentManager fm, List<GroupGoodsClassBean.Data.ClassDatas> datas) {
        super(fm);
        // datas must be non-null. Because it is copied, later changes to the caller's list are not
        // seen.
        classDatas.addAll(datas);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = FragmentFactory.getHBGFightGroupFragment(position);
        Bundle bundle = new Bundle();
        bundle.putString("gclsid",classDatas.get(position).gclsid);
        bundle.putString("title",classDatas.get(position).name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Skipping super means FragmentPagerAdapter never detaches a page, so each visited fragment
     * stays attached along with its view state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are intentionally not destroyed
    }

    @Override
    public int getCount() {
        return classDatas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classDatas.get(position).name;
    }
}
