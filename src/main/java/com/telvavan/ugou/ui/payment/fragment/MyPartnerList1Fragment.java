/*
 * Partner list fragment that loads partners of type 1.
 */
package com.telvavan.ugou.ui.payment.fragment;

public class MyPartnerList1Fragment extends BaseMyPartnerListFragment {
    @Override
    public int getPartnerType() {
        return 1;
    }
}
