/*
 * Supplies bill type 1 through getBillType to the inherited BaseBillViewModel behaviour.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;

public class BillType1ViewModel extends BaseBillViewModel {
    public BillType1ViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public int getBillType() {
        return 1;
    }
}
