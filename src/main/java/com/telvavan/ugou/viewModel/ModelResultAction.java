package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

/**
 * Shared stateless handler for the removal response; it only logs the error code.
 */
final class ModelResultAction implements Action1 {
    private static final ModelResultAction instance = new ModelResultAction();

    private  ModelResultAction() {
    }

    public static  Action1 create() {
        return instance;
    }

    @Override
    public  void call(Object result) {
        // Casts to BaseModel, so the request must emit that type.
        FootprintsViewModel.logErrcode((BaseModel)result);
    }
}
