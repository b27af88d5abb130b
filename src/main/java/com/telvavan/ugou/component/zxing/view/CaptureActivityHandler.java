/*
 * Runs the scan loop across the camera, a private decode thread and the main thread. The
 * constructor asks for the first frame, and onPreviewFrame queues each frame on the decode thread.
 * decode posts its outcome back to this main-looper handler, which either delivers the code and
 * stops or requests the next frame. The running flag ends the loop, and quitSynchronously shuts
 * the thread down.
 */
package com.telvavan.ugou.component.zxing.view;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.telvavan.ugou.component.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes preview frames on its own thread: one frame is requested at a time; a frame without a
 * code asks for the next one, a decoded code goes to the activity on the main thread.
 */
public class CaptureActivityHandler extends Handler implements Camera.PreviewCallback {
    private final BaseCaptureActivity activity;
    private final CameraManager cameraManager;
    /**
     * Used only on the decode thread, where frames are decoded one at a time.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(BaseCaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        // Caller hints go in first, so the formats and character set given here replace the same
        // keys from baseHints. With null or empty decodeFormats, no format hint is set.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // Requested last, once the decode thread is running, so the first frame has somewhere to
        // go.
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        final Point size = cameraManager.getPreviewSize();
        // A frame that arrives after a stop, or before a size is known, is dropped and no further
        // frame is requested.
        if (!running || data == null || size == null) {
            return;
        }
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, size.x, size.y);
            }
        });
    }

    /**
     * Decodes one NV21 (or plain luminance) frame of the given size.
     */
    public void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop covers the whole frame, not only the viewfinder square. A size the data
            // cannot hold makes the source throw IllegalArgumentException, which is treated as no
            // code.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Reset after every frame so state kept by decodeWithState does not carry into the
            // next one.
            reader.reset();
        }
        final Result decoded = result;
        post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread because quitSynchronously may have run while
                // this frame was being decoded.
                if (!running) {
                    return;
                }
                if (decoded != null) {
                    // Cleared before handing over, so no later frame is requested and any result
                    // still in flight is ignored.
                    running = false;
                    activity.onDecodeResult(decoded);
                } else {
                    cameraManager.requestPreviewFrame(CaptureActivityHandler.this);
                }
            }
        });
    }

    public void quitSynchronously() {
        running = false;
        // Quitting drops decodes still queued; one already running finishes, and the join waits at
        // most 500 ms for it.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Removes result posts already waiting on the main thread.
        removeCallbacksAndMessages(null);
    }
}
