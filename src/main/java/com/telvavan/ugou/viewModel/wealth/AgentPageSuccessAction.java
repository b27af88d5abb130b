/*
 * Adapts an RxJava success callback to AgentListViewModel. Each call casts the emitted object to
 * RecommendAgentPageData and passes it to onAgentPageLoaded, so a value of any other type fails
 * with ClassCastException.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.RecommendAgentPageData;

import rx.functions.Action1;

final class AgentPageSuccessAction implements Action1 {
    private final AgentListViewModel viewModel;

    private AgentPageSuccessAction(AgentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(AgentListViewModel viewModel) {
        return new AgentPageSuccessAction(viewModel);
    }

    @Override
    public void call(Object page) {
        viewModel.onAgentPageLoaded((RecommendAgentPageData) page);
    }
}
