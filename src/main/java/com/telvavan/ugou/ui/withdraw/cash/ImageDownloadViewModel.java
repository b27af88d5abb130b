/*
 * Downloads an image from a URL and saves it as a bitmap under the DCIM cache directory. download
 * shows loading, runs the request on an IO thread and delivers on the main thread through
 * DownloadAction or DownloadErrorAction, which call back into onImageDownloaded or
 * onDownloadError; both of those hide the loading indicator again. The subscription is kept so
 * onActivityDestroy can release it.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageDownloadViewModel extends LoadingViewModel {
 private Subscription downloadSubscription;

 public ImageDownloadViewModel(ActivityBaseViewBinding baseBinding) {
  super(baseBinding);
 }

 final void onDownloadError(Throwable throwable) {
  hideLoading();
  LogUtils.error("下载图片---出错了" + throwable.getMessage());
 }

 final void onImageDownloaded(ResponseBody responseBody) {
  hideLoading();
  try {
   // bytes() reads the whole body into memory and can throw IOException, which lands in the catch
   // below and shows the failure toast.
   byte[] bytes = responseBody.bytes();// 处理请求回来的流操作

   Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,
           bytes.length);//转换成bitmap
   // The path does not depend on the URL, so every download hands saveBitmap the same file name.
   String path = CacheManager.dcimDir + File.separator + "ugou"; // 创建下载的图片的保存路径的文件名

   LogUtils.error("保存的路径为：" + path);

   FileUtils2.saveBitmap(bitmap, path);//保存bitmap
   ToastUtils.showShortToast("下载成功：" + path);
  } catch (IOException e) {
   e.printStackTrace();
   ToastUtils.showShortToast("下载失败");
  }
 }

 public void download(String url) {
  checkNetwork();

  showLoading();
  downloadSubscription = ApiClient.createService(CashApi.class)
          .fetchUrl(url)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(DownloadAction.of(this), DownloadErrorAction.of(this));
 }

 @Override
 public void onActivityDestroy() {
  unSubscribe(downloadSubscription);
 }
}
