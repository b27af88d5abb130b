/*
 * Delivers a loaded MyPartnerFilterBean to MyPartnerActivity.populateLevelViews along with the
 * LoadingViewModel captured at creation, so the activity builds its level views with that view
 * model.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MyPartnerFilterBean;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.functions.Action1;

final class PartnerFilterAction implements Action1 {

    private final MyPartnerActivity activity;
    private final LoadingViewModel viewModel;

    private PartnerFilterAction(final MyPartnerActivity activity, final LoadingViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Both the activity and the view model stay referenced for as long as the returned action is
     * kept.
     */
    public static Action1 create(final MyPartnerActivity activity, final LoadingViewModel viewModel) {
        return new PartnerFilterAction(activity, viewModel);
    }

    @Override
    public void call(final Object filter) {
        activity.populateLevelViews(viewModel, (MyPartnerFilterBean) filter);
    }
}
