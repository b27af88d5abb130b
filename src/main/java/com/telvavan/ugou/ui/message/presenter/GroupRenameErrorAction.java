/*
 * Relays a failed group-rename request to GroupRenameViewModel.onRenameError, which hides the
 * loading indicator and logs the message; one instance is made per request.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class GroupRenameErrorAction implements Action1<Throwable> {

    private final GroupRenameViewModel viewModel;

    private GroupRenameErrorAction(GroupRenameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(GroupRenameViewModel viewModel) {
        return new GroupRenameErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onRenameError(throwable);
    }

}
