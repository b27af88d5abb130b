package com.telvavan.ugou.component.zxing.camera;

import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.telvavan.ugou.component.zxing.view.ViewfinderView;

import java.io.IOException;

/**
 * The scanner's camera: opens it on the preview surface, hands single preview frames to the
 * decoder, and switches the torch. The frame area to decode is the centred square that the
 * viewfinder draws.
 */
public class CameraManager {
    private final Application context;
    private Camera camera;
    private Rect framingRect;
    private Point previewSize;

    public CameraManager(Application context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder, ViewfinderView viewfinderView) throws IOException {
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("Camera.open() failed to return object from driver");
        }
        try {
            theCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            theCamera.release();
            throw e;
        }
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        previewSize = size == null ? new Point(0, 0) : new Point(size.width, size.height);
        camera = theCamera;
        camera.startPreview();
        if (viewfinderView != null) {
            viewfinderView.drawViewfinder();
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    /**
     * Asks for one preview frame; the callback gets the NV21 bytes and the preview size.
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public synchronized Point getPreviewSize() {
        return previewSize;
    }

    public synchronized void setTorch(boolean newSetting) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /**
     * The centred square of 5/8 of the screen width, in screen coordinates.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int side = metrics.widthPixels * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
