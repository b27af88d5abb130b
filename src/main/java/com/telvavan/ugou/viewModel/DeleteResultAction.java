/*
 * Receives the response of a footprint delete request, casts it to BaseModel and passes it to
 * showDeleteResult, which logs its code and reloads the history.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

final class DeleteResultAction implements Action1 {

    private final FootprintsViewModel2 viewModel;

    private DeleteResultAction(FootprintsViewModel2 viewModel) { this.viewModel = viewModel; }

    public static Action1 of(FootprintsViewModel2 viewModel) {
        return new DeleteResultAction(viewModel);
    }

    @Override
    public void call(Object result) { viewModel.showDeleteResult((BaseModel) result); }
}
