/*
 * Bill detail list for type 4: getBillType feeds this value into every
 * BillDetailBaseViewModel.fetchPage request.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;

public class BillType4ViewModel extends BillDetailBaseViewModel {
    public BillType4ViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public int getBillType() {
        return 4;
    }
}
