package com.telvavan.ugou.ui.home.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.telvavan.ugou.R;
import com.telvavan.ugou.component.zxing.camera.CameraManager;
import com.telvavan.ugou.component.zxing.view.BaseCaptureActivity;
import com.telvavan.ugou.component.zxing.view.CaptureActivityHandler;
import com.telvavan.ugou.component.zxing.view.StatusHelper;
import com.telvavan.ugou.component.zxing.view.ViewfinderView;
import com.telvavan.ugou.databinding.ZxingCaptureBinding;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * QR scanner. A scan whose text contains the mall domain opens the scan result screen with its
 * fromMebid parameter. Any other text is offered as a link to open.
 */
public class ZXingCaptureActivity extends BaseCaptureActivity implements SurfaceHolder.Callback {
    private ZxingCaptureBinding binding;
    private static final String TAG = ZXingCaptureActivity.class.getSimpleName();
    private CaptureActivityHandler captureHandler;
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private CameraManager cameraManager;
    private ViewfinderView viewfinderView;
    private StatusHelper statusHelper;
    private Handler mHandler;
    private boolean flashOn = false;

    /**
     * The value goes under the "fromMebid" key that ZXingCaptureResultActivity reads, and it may
     * be null. Finishing means back does not return to the scanner.
     */
    private void startResultActivity(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("fromMebid", data);
        ActivityUtils.startActivity(ZXingCaptureResultActivity.class, bundle);
        finish();
    }

    private void showOpenLinkDialog(final String text) {
        // This releases the decode handler and camera so scanning stops while the dialog is up.
        // Cancel calls onResume to start scanning again.
        onPause();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(text);
        builder.setMessage("是否打开此链接?");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The raw scanned text is opened as a URI with ACTION_VIEW, and the scanner then
                // closes.
                Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(text));
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "No activity can open the scanned text", e);
                }
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onResume();
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void initCamera(final SurfaceHolder holder) {
        // Camera opening is posted to mHandler instead of running inside the caller.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (holder == null) {
                    throw new IllegalStateException("No SurfaceHolder provided");
                }
                // This guard stops a second open when onResume and surfaceCreated both request the
                // camera.
                if (cameraManager.isOpen()) {
                    Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");

                    return;
                }
                try {
                    cameraManager.openDriver(holder, viewfinderView);
                    // One decode handler exists per open camera. onPause and onResume set it back
                    // to null.
                    if (captureHandler == null) {
                        captureHandler = new CaptureActivityHandler(ZXingCaptureActivity.this, decodeFormats, decodeHints, characterSet,
                                cameraManager);
                    }
                } catch (IOException ioe) {
                    // An IOException is only logged, so there is no preview and no dialog.
                    Log.w(TAG, ioe);
                } catch (RuntimeException e) {
                    // A runtime failure while opening the camera shows a prompt asking the user to
                    // reopen the screen.
                    ConfirmDialog confirmDialog = new ConfirmDialog(ZXingCaptureActivity.this);
                    confirmDialog.showCustom(ZXingCaptureActivity.this, "提示",
                            "无法获取摄像头数据，请重新打开", new ConfirmDialog.DialogCallback() {
                            });
                    confirmDialog.show();
                    Log.w(TAG, "Unexpected error initializing camera", e);
                }
            }
        });
    }

    /**
     * fromMebid is null when the scanned link has no such parameter.
     */
    private void handleScanResult(BarcodeFormat barcodeFormat, String textParse) {
        LogUtils.error("format.name=" + barcodeFormat.name() + ",text=" + textParse);
        HashMap<String, String> param = parseQueryParams(textParse);
        String fromMebid = param == null ? null : param.get("fromMebid");
        LogUtils.error("fromMebid=" + fromMebid);
        startResultActivity(fromMebid);
    }

    /**
     * Splits the part after the first '?' into key/value pairs, for example "x?fromMebid=12&a"
     * gives {fromMebid=12}. Pairs without '=' are dropped and a later duplicate key overwrites an
     * earlier one. Values are not URL-decoded and keep any further '='. The method returns null
     * when there is no '?'.
     */
    private HashMap<String, String> parseQueryParams(String textParse) {
        HashMap<String, String> param = null;
        int queryIndex = textParse.indexOf("?");
        if (queryIndex != -1) {
            textParse = textParse.substring(queryIndex + 1, textParse.length());
            String[] element = textParse.split("&");
            param = new HashMap<>();
            for (int j = 0; j < element.length; j++) {
                int equalIndex = element[j].indexOf("=");
                if (equalIndex != -1) {
                    param.put(element[j].substring(0, equalIndex), element[j].substring(equalIndex + 1));
                }
            }
        }
        return param;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public void onDecodeResult(Result rawResult) {
        super.onDecodeResult(rawResult);
        statusHelper.stopAnimation();
        if (rawResult == null) {
            throw new IllegalArgumentException("Argument 'rawResult' must not be null!");
        }
        String text = rawResult.getText();
        Log.d(TAG, text);
        byte[] rawBytes = rawResult.getRawBytes();
        Log.d(TAG, rawBytes + "");
        BarcodeFormat barcodeFormat = rawResult.getBarcodeFormat();
        Log.d(TAG, barcodeFormat + "");
        Map resultMetadata = rawResult.getResultMetadata();
        Log.d(TAG, resultMetadata + "");
        long timestamp = rawResult.getTimestamp();
        Log.d(TAG, timestamp + "");
        // This is a substring test, so the domain matches anywhere in the text, query included.
        if (text.indexOf("mall.example") != -1) {    //包含我们自己的域名,则打开扫码结果页
            handleScanResult(barcodeFormat, text);
        } else {  //否则进行外部打开链接
            showOpenLinkDialog(text);
        }
    }

    /**
     * Toggles the torch and tracks its state in flashOn. It does nothing before a CameraManager
     * exists.
     */
    public void changeLightStatus(View view) {
        if (cameraManager != null) {
            boolean isOn = false;
            if (flashOn) {
                flashOn = false;
                cameraManager.setTorch(isOn);
            } else {
                flashOn = true;
                cameraManager.setTorch(true);
            }
        }
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "扫一扫");
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * This is null whenever the camera is not open, which covers the time after onPause and before
     * initCamera has run.
     */
    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void initData() {
        // There is no surface until surfaceCreated reports one.
        hasSurface = false;
        statusHelper = new StatusHelper(this);
        mHandler = new Handler();
    }

    @Override
    protected void onPause() {
        // Resetting flashOn makes the first toggle after resume turn the torch on.
        flashOn = false;
        mHandler.removeCallbacksAndMessages(null);
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        if (cameraManager != null) {

            cameraManager.closeDriver();
        }

        // Without a surface, the callback added in onResume is removed so that a late
        // surfaceCreated cannot open the camera while paused.
        if (!hasSurface) {
            binding.previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a new CameraManager, which initCamera later opens.
        cameraManager = new CameraManager(getApplication());
        viewfinderView = binding.viewfinderView;
        viewfinderView.setCameraManager(cameraManager);
        captureHandler = null;
        SurfaceHolder surfaceHolder = binding.previewView.getHolder();
        // If the surface outlived the pause, the camera opens now. Otherwise it waits for
        // surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // This surface type is needed for camera preview only on very old Android versions and
            // is ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        statusHelper.startAnimation();
    }

    @Override
    public void setContentView() {
        // The screen stays on while scanning.
        getWindow().
                addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_zxing_capture, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Only the first surface creation opens the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next resume must wait for a new surface before opening the camera.
        hasSurface = false;
    }
}
