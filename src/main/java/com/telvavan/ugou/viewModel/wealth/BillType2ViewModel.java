/*
 * Supplies bill type 2 through getBillType to the inherited BaseBillViewModel behaviour.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;

public class BillType2ViewModel extends BaseBillViewModel {
    public BillType2ViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public int getBillType() {
        return 2;
    }
}
