/*
 * Partner list fragment that loads partners of type 3.
 */
package com.telvavan.ugou.ui.payment.fragment;

public class MyPartnerList3Fragment extends BaseMyPartnerListFragment {
    @Override
    public int getPartnerType() {
        return 3;
    }
}
