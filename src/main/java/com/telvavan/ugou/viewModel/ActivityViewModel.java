/*
 * A list view model over BaseEntity that only hands the shared base binding to ListViewModel and
 * does nothing when the activity is destroyed.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.viewModel.base.ListViewModel;

public class ActivityViewModel extends ListViewModel<BaseEntity> {

    public ActivityViewModel(ActivityBaseViewBinding baseBinding) {
        super(baseBinding);
    }

    @Override
    public void onActivityDestroy() {

    }
}
