/*
 * Fixes the value reported by getBillType at 5 and leaves all other behaviour to
 * BillDetailBaseViewModel.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;

public class BillMonthViewModel extends BillDetailBaseViewModel {
    public BillMonthViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public int getBillType() {
        return 5;
    }
}
