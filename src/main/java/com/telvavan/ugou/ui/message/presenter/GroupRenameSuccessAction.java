/*
 * Captures the group ID and requested name when the request is made and passes them with the
 * server reply to GroupRenameViewModel.onRenameResult. That method uses them to update the local
 * record and return the new name without reading them from the reply.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.NoParamBean;

import rx.functions.Action1;

final class GroupRenameSuccessAction implements Action1<NoParamBean> {

    private final GroupRenameViewModel viewModel;
    private final int groupId;
    private final String groupName;

    private GroupRenameSuccessAction(GroupRenameViewModel viewModel, int groupId, String groupName) {
        this.viewModel = viewModel;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public static Action1<NoParamBean> create(GroupRenameViewModel viewModel, int groupId, String groupName) {
        return new GroupRenameSuccessAction(viewModel, groupId, groupName);
    }

    @Override
    public void call(NoParamBean noParamBean) {
        viewModel.onRenameResult(groupId, groupName, noParamBean);
    }
}
