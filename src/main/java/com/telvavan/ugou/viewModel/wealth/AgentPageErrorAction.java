/*
 * Adapts an RxJava error callback to AgentListViewModel. Each call casts the received object to
 * Throwable and passes it to onAgentPageError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class AgentPageErrorAction implements Action1 {
    private final AgentListViewModel viewModel;

    private AgentPageErrorAction(AgentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(AgentListViewModel viewModel) {
        return new AgentPageErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onAgentPageError((Throwable) throwable);
    }
}
