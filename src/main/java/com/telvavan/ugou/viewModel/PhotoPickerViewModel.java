/*
 * Keeps a list of picked photo paths for an upload grid and sends them through PhotoUploader. The
 * list is kept ending with a "default" entry that the adapter receives along with the real paths,
 * and every change hands the whole list to the adapter and reapplies max. Photos arrive through
 * onActivityResult (picker or camera), addPhotos, or controller photo-change events filtered by
 * position. onActivityResult then uploads every non-placeholder path. onActivityDestroy
 * unregisters from the controller and cancels all of PhotoUploader's static subscriptions.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnListLoadedListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.UploadPhotoBean;
import com.telvavan.ugou.ui.common.PhotoUploader;
import com.telvavan.ugou.ui.common.activity.ShowPhotosActivity;
import com.telvavan.ugou.ui.common.adapter.UploadPhotoAdapter;
import com.telvavan.ugou.ui.common.picker.PhotoPickerLauncher;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PhotoPickerViewModel extends ListViewModel<BaseModel> implements OnListLoadedListener, UploadPhotoAdapter.OnPhotoClickListener {

    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Limit handed to the adapter and the picker. setMax changes only this field; the adapter sees
     * the new value at the next list change.
     */
    private int max = 5;
    /**
     * Id this instance answers to in onPhotosChanged, also passed to ShowPhotosActivity.
     */
    private int position;
    /**
     * 0 passes "evaImg" to PhotoUploader.upload and dispatches the returned album id to the
     * controller. Any other value passes "img".
     */
    private int uploadType = 0;
    public int orientation = 0;
    public UploadPhotoAdapter photoAdapter = new UploadPhotoAdapter();
    private UploadListener uploadListener;
    private ClickListener clickListener;

    public PhotoPickerViewModel(ActivityBaseViewBinding controller) {
        super(controller);
        // "default" is the placeholder entry kept at the end of the photo list
        photos.add("default");
        photoAdapter.replacePaths(photos);
        photoAdapter.setMax(max);
        photoAdapter.setListener(this);
        this.controller.addPhotosChangedListener(this);
    }

    private void addPhoto(String photo) {
        // The guard counts the placeholder in photos.size(). With max 5 and four photos plus the
        // placeholder, the size is 5, so one more photo is still accepted.
        if (photo == null || photos.size() > max) {
            return;
        }

        // Inserting at size minus one keeps the placeholder last.
        photos.add(photos.size() - 1, photo);
        photoAdapter.replacePaths(photos);
        photoAdapter.setMax(max);
    }

    /**
     * Adds paths in order before the placeholder and stops once the list grows beyond max. A null
     * or empty list changes nothing.
     */
    public void addPhotos(List<String> list) {
        if (list == null || list.size() == 0 || photos.size() > max) {
            return;
        }

        for (String path : list) {
            if (photos.size() > max) break;
            photos.add(photos.size() - 1, path);
        }
        photoAdapter.replacePaths(photos);
        photoAdapter.setMax(max);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onPhotosChanged(int id, ArrayList<String> uploadedPhotos) {
        // Events for other ids are ignored. A matching event rebuilds the list from uploadedPhotos
        // plus a fresh placeholder and forwards it to uploadListener.
        if (id == getPosition()) {
            photos.clear();
            photos.addAll(uploadedPhotos);
            photos.add("default");
            photoAdapter.replacePaths(photos);
            photoAdapter.setMax(max);
            if (uploadListener != null) {
                uploadListener.onPhotosChanged(id, uploadedPhotos);
            }
        }
    }

    @Override
    public void onPhotoClick(int position, ArrayList<String> uploadedPhotos) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("type", "local");
        bundle.putInt("position", this.position);
        bundle.putStringArrayList("photos", uploadedPhotos);
        ActivityUtils.startActivity(ShowPhotosActivity.class, bundle);
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    public void onAddPhotoClick(ArrayList<String> uploadedPhotos) {
        if (clickListener != null) {
            LogUtils.error("mListener=============" + clickListener.toString());
            clickListener.onClick();
        }
        resetLoading(this);
        PhotoPickerLauncher.show(ActivityStack.getCurrentActivity(), uploadedPhotos, max);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onActivityDestroy() {
        controller.removePhotosChangedListener(this);

        // These are static PhotoUploader fields, so cancelling and clearing here also affects any
        // other user of PhotoUploader.
        for (Subscription subscription : PhotoUploader.subscriptions) {
            if (subscription != null) {
                LogUtils.error("subscription:" + subscription.toString());
                subscription.unsubscribe();
            }
        }
        PhotoUploader.uploadedPaths.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 291 carries the picker's "photos" list, which replaces the whole list, and 1 is a camera
        // shot, added only on RESULT_OK with a file present. An empty pick or a failed shot
        // returns before uploading. A null intent for 291, or any other code, falls through to
        // upload the current list.
        switch (requestCode) {
            case 291:
                if (data == null) break;
                ArrayList<String> picked = data.getStringArrayListExtra("photos");
                if (picked == null || picked.size() == 0) return;
                // The returned list object itself becomes photos, so the placeholder is appended
                // to it.
                photos = picked;
                photos.add("default");
                photoAdapter.replacePaths(photos);
                photoAdapter.setMax(max);
                break;
            case 1:
                File file = PhotoPickerLauncher.getCameraFile();
                if (resultCode != Activity.RESULT_OK || file == null) return;
                LogUtils.error("file.length()-=" + file.length());
                addPhoto(file.getAbsolutePath());
                break;
        }

        // Collects the real paths; for example, ["a.jpg", "default"] uploads only a.jpg, and a
        // list holding only the placeholder uploads nothing.
        ArrayList<String> listPaths = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            String item = photos.get(i);
            if (!("default").equals(item)) {
                listPaths.add(item);
            }
        }

        if (listPaths.size() > 0) {
            showLoading();
            PhotoUploader.upload(uploadType == 0 ? "evaImg" : (uploadType == 1 ? "img" : "img"), listPaths, uploadType,
                    new PhotoUploader.UploadCallback() {
                        // Called per uploaded item; hideLoading runs here, on completion and on
                        // error, so the spinner always ends.
                        @Override
                        public void onUploaded(UploadPhotoBean upload) {
                            hideLoading();
                            UploadPhotoBean.UploadPhotoData uploadPhotoData = upload.getData();
                            if (uploadListener != null) {
                                uploadListener.onUploaded(uploadPhotoData);
                            }
                            if (uploadType == 0) {//上传评价的图片
                                int commentId = uploadPhotoData.getAlbid();
                                LogUtils.error("上传成功：" + commentId + "，对象Bean：" + upload.toString());
                                controller.dispatchPhotoUploaded(commentId);
                            } else {
                                LogUtils.error("上传成功：" + uploadPhotoData.getUrl() + "，对象Bean：" + upload.toString());
                            }
                        }

                        @Override
                        public void onAllUploaded() {
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            hideLoading();
                            ToastUtils.showShortToast("上传失败" + throwable.getMessage());
                            LogUtils.error("评价图片上传---出错了：" + throwable.getMessage());
                        }
                    });

        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Must equal the id passed to onPhotosChanged, or uploaded lists are ignored.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * Receives each uploaded item's data, and photo-change events that matched this instance's
     * position.
     */
    public interface UploadListener {
        void onUploaded(UploadPhotoBean.UploadPhotoData data);

        void onPhotosChanged(int position, ArrayList<String> uploadedPhotos);
    }

    /**
     * Invoked just before the picker opens from the add-photo tile.
     */
    public interface ClickListener {
        void onClick();
    }

}
