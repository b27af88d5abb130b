package com.telvavan.ugou.ui.common;

import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.model.UploadPhotoBean;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.ImageCompress;
import com.telvavan.ugou.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 上传图片
 */
public class PhotoUploader {
    static UploadCallback listener;
    public static List<String> uploadedPaths = new ArrayList<>();
    private static List<String> ignoredPaths = new ArrayList<>();
    public static List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Removes already uploaded paths from the caller's list in place, so a retry only sends what
     * is still missing. If nothing is left, onAllUploaded fires at once and no task starts. The
     * callback replaces the previous one for every task still pending.
     */
    public static void upload(final String fieldName, ArrayList<String> imagesUri, final int uploadType, final UploadCallback callback) {
        listener = callback;
        if (uploadedPaths.size() > 0) {//去除已上传的图片
            imagesUri.removeAll(uploadedPaths);
            LogUtils.error("images=" + imagesUri.toString());
            if (imagesUri.size() == 0) {
                listener.onAllUploaded();
            } else {
                startUploads(fieldName, imagesUri, uploadType);
            }

        } else {
            LogUtils.error("imagesUri=" + imagesUri);//第一次初始化加载的图片
            startUploads(fieldName, imagesUri, uploadType);
        }
    }

    /**
     * Each image is compressed under its own file name into a folder of CacheManager.uploadDir
     * named by its path's hash, and then gets its own thread. The index i is the position in
     * imagesUri, which is used later to record the original path.
     */
    private static void startUploads(final String fieldName, ArrayList<String> imagesUri, final int uploadType) {
        //压缩图片并开启上传线程
        for (int i = 0; i < imagesUri.size(); i++) {
            String uri = imagesUri.get(i);
            File cmp = null;
            try {
                cmp = new File(uri);
                LogUtils.error("文件名：" + cmp.getName());
                cmp = FileUtils2.createFile(CacheManager.uploadDir + File.separator + Integer.toHexString(uri.hashCode()), cmp.getName());
                String uriCmp = ImageCompress.compress(uri, cmp.getAbsolutePath());
                cmp = new File(uriCmp);
            } catch (Exception e) {
                e.printStackTrace();
                cmp = new File(uri);
            }
            // If compression throws, the original image file is uploaded instead.
            new Thread(new UploadTask(cmp, fieldName, uploadType, i, imagesUri)).start();
        }
    }

    /**
     * 定义上传结果回调接口
     */
    public interface UploadCallback {
        void onUploaded(UploadPhotoBean bean);

        void onError(Throwable e);

        void onAllUploaded();
    }
}
