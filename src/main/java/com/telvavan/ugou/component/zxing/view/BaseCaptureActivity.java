package com.telvavan.ugou.component.zxing.view;

import android.os.Handler;

import com.google.zxing.Result;
import com.telvavan.ugou.component.zxing.camera.CameraManager;
import com.telvavan.ugou.ui.base.BaseActivity;

/**
 * Base of a scanning screen: it owns the camera, the viewfinder and the decode handler, and gets
 * each decoded code through onDecodeResult.
 */
public abstract class BaseCaptureActivity extends BaseActivity {

    public abstract CameraManager getCameraManager();

    public abstract ViewfinderView getViewfinderView();

    public abstract void drawViewfinder();

    public abstract Handler getHandler();

    /**
     * Called on the main thread with a decoded code; the scan pauses until the screen resumes it.
     */
    public void onDecodeResult(Result rawResult) {
        drawViewfinder();
    }
}
