/*
 * An RxJava success callback tied to one FootprintsViewModel; it casts the emitted value to
 * Footprints and calls onFootprintsLoaded, which hides loading and refreshes the count and list.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.Footprints;

import rx.functions.Action1;

final class FootprintsSuccessAction implements Action1 {
    private final FootprintsViewModel presenter;

    private  FootprintsSuccessAction(FootprintsViewModel presenter) {
      this.presenter = presenter;
    }

    public static  Action1 create(FootprintsViewModel presenter) {
      return new FootprintsSuccessAction(presenter);
    }

    @Override
    public  void call(Object result) {
      presenter.onFootprintsLoaded((Footprints)result);
    }
  }
