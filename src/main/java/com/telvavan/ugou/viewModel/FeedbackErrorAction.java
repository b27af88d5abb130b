/*
 * A single shared, stateless RxJava error callback that casts whatever it receives to Throwable
 * and hands it to FeedbackViewModel's static logger.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class FeedbackErrorAction implements Action1 {
    private static final FeedbackErrorAction instance = new FeedbackErrorAction();

    private  FeedbackErrorAction() { }

    public static  Action1 create() {
      return instance;
    }

    @Override
    public  void call(Object throwable) {
        FeedbackViewModel.logFeedbackError((Throwable)throwable);
    }
  }
