/*
 * Partner list fragment that loads partners of type 2.
 */
package com.telvavan.ugou.ui.payment.fragment;

public class MyPartnerList2Fragment extends BaseMyPartnerListFragment {
    @Override
    public int getPartnerType() {
        return 2;
    }
}
