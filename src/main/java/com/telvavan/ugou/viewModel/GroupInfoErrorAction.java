/*
 * Error handler for fetchGroupInfo. It casts the error to Throwable and passes it to
 * onGroupInfoError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class GroupInfoErrorAction implements Action1 {
    private final ConversationListViewModel viewModel;

    private GroupInfoErrorAction(ConversationListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ConversationListViewModel viewModel) {
        return new GroupInfoErrorAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onGroupInfoError((Throwable)value);
    }
}
