package com.telvavan.ugou.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.n;
import android.view.ViewGroup;

import com.telvavan.ugou.ui.FragmentFactory;

public class MainPagerAdapter extends n {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment b(int position) {
        // Each tab position is resolved by the factory.
        return FragmentFactory.getMainTabFragment(position);
    }

    // Pages are never destroyed, so every tab keeps its fragment.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        // The tab count is fixed at five, so the factory sees positions 0 to 4.
        return 5;
    }
}
