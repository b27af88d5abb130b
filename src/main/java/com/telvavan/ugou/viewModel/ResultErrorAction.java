/*
 * An RxJava error callback bound to one AccountViewModel; it casts the received object to
 * Throwable and passes it to that view model's onAvatarUpdateError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ResultErrorAction implements Action1 {
    private final AccountViewModel presenter;

    private  ResultErrorAction(AccountViewModel presenter) {
      this.presenter = presenter;
    }

    public static  Action1 create(AccountViewModel presenter) {
        return new ResultErrorAction(presenter);
    }

    @Override
    public  void call(Object throwable) {
      presenter.onAvatarUpdateError((Throwable)throwable);
    }
  }
