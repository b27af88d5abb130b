/*
 * An RxJava success callback bound to one FeedbackViewModel: it casts the emitted value to
 * FeedbackBean and passes it to onFeedbackSubmitted, which shows the thanks and closes the screen.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.FeedbackBean;

import rx.functions.Action1;

final class FeedbackSuccessAction implements Action1 {
    private final FeedbackViewModel presenter;

    private  FeedbackSuccessAction(FeedbackViewModel presenter) {
      this.presenter = presenter;
    }

    public static  Action1 create(FeedbackViewModel presenter) {
      return new FeedbackSuccessAction(presenter);
    }

    @Override
    public  void call(Object result) {
      presenter.onFeedbackSubmitted((FeedbackBean)result);
    }
  }
