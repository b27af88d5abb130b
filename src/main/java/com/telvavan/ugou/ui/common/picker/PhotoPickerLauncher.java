/*
 * Offers a two-item action sheet for adding photos: take a picture with the system camera, or
 * browse local albums. Both start an activity for result from the current activity, with the
 * camera under request code 1 and LocalImageListActivity under 291. That activity's
 * onActivityResult therefore has to handle both codes. The camera's output file is kept in a
 * static field for that handler.
 */
package com.telvavan.ugou.ui.common.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.ui.common.activity.LocalImageListActivity;
import com.telvavan.ugou.ui.view.ActionSheetDialog;
import com.telvavan.ugou.utils.FileUtils2;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerLauncher {
    /**
     * Set only when the camera option is chosen and read back through getCameraFile; each later
     * camera launch replaces it.
     */
    private static File cameraFile;

    /**
     * 弹出拍照/相册选择菜单
     *
     * @param paths 已选图片路径
     * @param max   最多可选张数
     */
    public static void show(Context context, final ArrayList<String> paths, int max) {
        final int maxCount = max;
        new ActionSheetDialog(context).builder()
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.SheetItemListener() {
                    @Override
                    public void onClick(int which) {
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            String cameraPath = FileUtils2.getCameraPath(".camera");
                            cameraFile = new File(cameraPath);
                            // The camera writes the image to this file, so the result handler
                            // finds it through getCameraFile.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                            ActivityStack.getCurrentActivity().startActivityForResult(intent, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.SheetItemListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(ActivityStack.getCurrentActivity(), LocalImageListActivity.class);
                        // The existing paths go under "list", where LocalImageListActivity drops a
                        // trailing "default" entry.
                        intent.putExtra("list", paths);
                        intent.putExtra("max", maxCount);
                        ActivityStack.getCurrentActivity().startActivityForResult(intent, 291);
                    }
                }).show();
    }

    public static File getCameraFile() {
        return cameraFile;
    }
}
