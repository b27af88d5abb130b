/*
 * Success callback for the image download: casts the emitted item to an OkHttp ResponseBody and
 * passes it to ImageDownloadViewModel.onImageDownloaded.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import okhttp3.ResponseBody;

import rx.functions.Action1;

final class DownloadAction implements Action1 {
 private final ImageDownloadViewModel owner;

 private DownloadAction(ImageDownloadViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(ImageDownloadViewModel owner) {
  return new DownloadAction(owner);
 }

 @Override
 public void call(Object responseBody) {
  owner.onImageDownloaded((ResponseBody) responseBody);
 }
}
