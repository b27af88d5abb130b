package com.telvavan.ugou.ui.base;

/**
 * Bare BaseFragment with no view of its own and a no-op onVisible.
 */
public class NoNetFragment extends BaseFragment {

    @Override
    public void onVisible(){

    }
}
