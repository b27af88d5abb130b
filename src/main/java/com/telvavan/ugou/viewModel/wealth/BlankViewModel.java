/*
 * A list view model over BaseEntity that adds nothing to ListViewModel except an empty destroy
 * hook, since it holds no resources to release.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.viewModel.base.ListViewModel;

public class BlankViewModel extends ListViewModel<BaseEntity> {
    public BlankViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public void onActivityDestroy() {

    }
}
