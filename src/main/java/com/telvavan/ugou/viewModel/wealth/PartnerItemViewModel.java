/*
 * A BillDetailBaseViewModel whose only change is the bill type it reports: getBillType always
 * returns 12.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;

public class PartnerItemViewModel extends BillDetailBaseViewModel {

    public PartnerItemViewModel(ActivityBaseViewBinding baseBinding) {
        super(baseBinding);
    }

    @Override
    public int getBillType() {
        return 12;
    }
}
