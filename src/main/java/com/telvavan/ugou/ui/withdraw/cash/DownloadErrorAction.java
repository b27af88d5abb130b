/*
 * Routes a failed image download to ImageDownloadViewModel.onDownloadError, casting the RxJava
 * error argument to Throwable so the view model can hide its loading indicator.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class DownloadErrorAction implements Action1 {
 private final ImageDownloadViewModel owner;

 private DownloadErrorAction(ImageDownloadViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(ImageDownloadViewModel owner) {
  return new DownloadErrorAction(owner);
 }

 @Override
 public void call(Object throwable) {
  owner.onDownloadError((Throwable) throwable);
 }
}
