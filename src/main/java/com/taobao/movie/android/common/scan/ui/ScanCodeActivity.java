/*
 * Runs a camera scanner that decodes QR codes and barcodes, either from live preview frames or
 * from an image picked in the gallery, and then routes the decoded text. When the preview surface
 * appears, CameraPreviewController opens and configures the camera, starts the preview and
 * requests auto-focus. Each completed focus installs a one-shot preview callback, so one frame per
 * focus goes to a FrameDecodeTask on a background thread. Its result returns on the main thread to
 * handleScanResult, which opens a page or dialog, or, when nothing was found, re-registers the
 * accelerometer listener so the next sensor event starts another focus-and-decode round. The
 * camera, the paused and focusSupported flags and the current decode task are shared between the
 * activity and its inner classes.
 */
package com.taobao.movie.android.common.scan.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

import unnamed.ActivityFinishOnDismissListener;
import unnamed.BackPressClickListener;
import unnamed.BarcodeReader;
import unnamed.BeepPlayer;
import unnamed.CameraConfigManager;
import unnamed.DialogCancelListener;
import unnamed.FlashToggleListener;
import unnamed.ImageConverter;
import unnamed.Logger;
import unnamed.OpenUrlDialogListener;
import unnamed.PageRouter;
import unnamed.QrCodeReader;
import unnamed.ScanButtonClickListener;
import unnamed.ScanCallback;
import unnamed.ScanDecoder;
import unnamed.ScanDialogCancelListener;
import unnamed.ScanRestartClickListener;
import unnamed.ScanResultTextDialogListener;
import unnamed.ScanResultTextListener;
import unnamed.StringUtils;
import unnamed.UrlFilter;

/**
 * Also serves as the auto-focus, preview-frame and sensor callback, so the same instance is handed
 * to the camera and to the sensor manager.
 */
public class ScanCodeActivity extends BaseActivity implements Camera.AutoFocusCallback, Camera.PreviewCallback, SensorEventListener {
    private Camera camera;
    private SurfaceView previewView;
    private ViewFinderView viewFinder;
    private MIconfontTextView albumButton;
    private MIconfontTextView torchButton;
    private MIconfontTextView backButton;
    /**
     * True from a successful startPreview2 until stopPreview2 or releaseCamera; requestAutoFocus
     * does nothing while it is false.
     */
    private boolean focusSupported = false;
    /**
     * Set true when the camera is released and false once preview starts; preview frames and
     * decode tasks drop their work while it is true.
     */
    private boolean paused = false;
    private boolean torchOn = false;
    private boolean sensorFired = false;
    /**
     * Checked by the decode task both before and after decoding; a frame result is delivered only
     * while it is true.
     */
    private boolean scanEnabled = true;
    /**
     * Replaced by a new task only when it is null or its busy flag shows the previous task has
     * delivered its result.
     */
    private FrameDecodeTask decodeTask;
    private BeepPlayer scanHandler;
    private ClipboardManager clipboardManager;
    private SensorManager sensorManager;
    /**
     * Holds the default accelerometer, as requested in onCreate, despite the field name.
     */
    private Sensor lightSensor;
    private CameraConfigManager cameraHelper;
    private ScanCallback scanResult;
    private CameraPreviewController previewController;

    /**
     * Static accessors that expose private state and methods to code outside this class; the
     * setters return the value they store.
     */
    public static SurfaceView getPreviewSurface(ScanCodeActivity activity) {
        return activity.previewView;
    }

    public static ScanCallback setScanResult(ScanCodeActivity activity, ScanCallback scanResult) {
        activity.scanResult = scanResult;
        return scanResult;
    }

    public static CameraPreviewController setPreviewController(ScanCodeActivity activity, CameraPreviewController previewController) {
        activity.previewController = previewController;
        return previewController;
    }

    public static void setTorchState(ScanCodeActivity activity, boolean torchState) {
        activity.setTorch(torchState);
    }

    public static CameraPreviewController getPreviewController(ScanCodeActivity activity) {
        return activity.previewController;
    }

    public static boolean setTorchOn(ScanCodeActivity activity, boolean torchEnabled) {
        activity.torchOn = torchEnabled;
        return torchEnabled;
    }

    public static void triggerOpenGallery(ScanCodeActivity activity) {
        activity.openGallery();
    }

    public static boolean isTorchOn(ScanCodeActivity activity) {
        return activity.torchOn;
    }

    public static ClipboardManager getClipboardManager(ScanCodeActivity activity) {
        return activity.clipboardManager;
    }

    /**
     * Returns false for a null context; the result decides whether the torch button is shown.
     */
    private static boolean hasFlashFeature(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Adds a QR reader and a barcode reader to ScanDecoder; called before every file decode and
     * every frame decode.
     */
    private static final void registerDecoders() {
        ScanDecoder.addReader(new QrCodeReader());
        ScanDecoder.addReader(new BarcodeReader());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.scanHandler = new BeepPlayer(this);
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Events from this sensor serve only as a trigger for the next auto-focus, see
        // onSensorChanged.
        this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.cameraHelper = new CameraConfigManager(this);
        this.initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the sensor-driven focus loop while the activity is in the background; it resumes
        // when startPreview2 or an empty frame result registers the listener again.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches the one used by openGallery; a cancelled pick or missing data
        // is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Resolves the picked content URI to a file path through the MediaStore DATA column; a
            // null cursor, an empty cursor or a missing column ends the method without decoding.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            String picturePath;
            try {
                if (!cursor.moveToFirst()) {
                    return;
                }

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex < 0) {
                    return;
                }
                picturePath = cursor.getString(columnIndex);
            } finally {
                // Closes the cursor on every path, including the early returns inside the try.
                cursor.close();
            }

            ScanCodeActivity.registerDecoders();
            this.scanResult = ScanDecoder.decodeFile(picturePath);
            // Passing true makes an empty gallery result show the no-code dialog instead of
            // restarting the sensor loop.
            this.handleScanResult(this.scanResult, true);
        }
    }

    // Any sensor change triggers a new auto-focus attempt, then the listener is removed.
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float[] values2 = event.values;
        float[] values3 = event.values;

        if (!this.sensorFired) {
            this.sensorFired = true;
        }

        // The completion callback onAutoFocus is what requests the next preview frame, so this
        // call starts a new decode attempt.
        requestAutoFocus(this);
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // A one-shot callback lets exactly one following frame reach onPreviewFrame, so decoding
        // runs once per completed focus instead of on every frame.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paused || camera == null) {
            return;
        }
        // A new task starts only when none exists or the previous one has finished delivering;
        // frames that arrive while the current task is still working are dropped.
        if (decodeTask == null || decodeTask.busy) {
            decodeTask = new FrameDecodeTask();
            decodeTask.frameData = data;
            decodeTask.camera = camera;
            decodeTask.execute(new Void[0]);
        }
    }

    /**
     * Focus is requested only in auto or macro focus mode and only while focusSupported is true.
     * Since the one-shot preview callback is set only in onAutoFocus, in any other focus mode no
     * camera frame is ever decoded.
     */
    public void requestAutoFocus(Camera.AutoFocusCallback callback) {
        if (camera == null || camera.getParameters() == null || camera.getParameters().getFocusMode() == null) {
            return;
        }

        String focusMode = camera.getParameters().getFocusMode();
        if (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
            if (focusSupported) {
                try {
                    camera.autoFocus(callback);
                } catch (RuntimeException e) {
                    // Ignore auto-focus failures
                }
            }
        }
    }

    private void initViews() {
        setContentView(R.layout.scan_activity_main);

        this.previewView = (SurfaceView) findViewById(R.id.camera_preview);
        this.previewView.getHolder().addCallback(new PreviewSurfaceCallback());
        this.previewView.setOnClickListener(new ScanButtonClickListener(this));

        this.viewFinder = (ViewFinderView) findViewById(R.id.camera_finder);
        Intent intent = getIntent();
        // An empty or absent scan_view_mode extra falls back to "tag_qr_bar"; if there is no
        // intent at all, the finder mode is left untouched.
        if (intent != null) {
            String scanViewMode = intent.getStringExtra("scan_view_mode");
            if (!TextUtils.isEmpty(scanViewMode)) {
                this.viewFinder.setScanViewMode(scanViewMode);
            } else {
                this.viewFinder.setScanViewMode("tag_qr_bar");
            }
        }

        this.albumButton = (MIconfontTextView) findViewById(R.id.qr_from_album);
        this.albumButton.setOnClickListener(new ScanRestartClickListener(this));

        this.torchButton = (MIconfontTextView) findViewById(R.id.torch_adjust);
        this.torchButton.setOnClickListener(new FlashToggleListener(this));
        // Hidden when the device reports no camera flash feature.
        this.torchButton.setVisibility(hasFlashFeature(this) ? View.VISIBLE : View.GONE);

        this.backButton = (MIconfontTextView) findViewById(R.id.back_to_parent);
        this.backButton.setOnClickListener(new BackPressClickListener(this));
    }

    @Override
    public boolean hasActivityTitleBar() {
        return false;
    }

    /**
     * Request code 100 ties the pick result to onActivityResult; if no app can handle the pick,
     * the failure is only logged.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            Logger.logError("ScanCodeActivity", e);
        }
    }

    /**
     * Synchronized on the activity instance; it delegates switching the torch on the current
     * camera to cameraHelper.
     */
    private synchronized void setTorch(boolean onOff) {
        this.cameraHelper.setTorch(this.camera, onOff);
    }

    /**
     * Reads the torch state from cameraHelper; startPreview2 uses it to seed torchOn.
     */
    private boolean configureCamera(Camera camera) {
        return this.cameraHelper.isTorchOn(camera);
    }

    /**
     * A null or empty result re-enables scanning and resets the sensor listener. For live frames
     * (showNoCodeDialog false) the listener is registered again, so the next sensor event
     * refocuses and scans another frame.
     */
    private void handleScanResult(ScanCallback result, boolean showNoCodeDialog) {
        if (result == null || StringUtils.isEmpty(result.getText())) {
            this.scanEnabled = true;
            this.sensorManager.unregisterListener(this);

            if (showNoCodeDialog) {
                showNoCodeDialog();
            } else {
                this.sensorManager.registerListener(this, this.lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            return;
        }

        String resultText = result.getText();
        // Page type 2 shows the text in a dialog, 3 opens the bind page with the codes parameter,
        // and 5 asks before opening a link. Every other type is opened directly; type 3 and the
        // default case also finish the activity.
        switch (PageRouter.getPageType(resultText)) {
            case 2:
                showTextDialog(resultText);
                return;
            case 3:
                openBindFcode(UrlFilter.getCodesParam(resultText));
                finish();
                break;
            case 5:
                showLinkDialog(resultText);
                return;
            default:
                PageRouter.openPage(this, resultText);
                finish();
                return;
        }
    }

    private void showNoCodeDialog() {
        alert(null, getString(R.string.scan_result_no_code),
                getString(R.string.confirm),
                new DialogCancelListener(this),
                null, null);
        bindDismissListener();
    }

    private void showLinkDialog(String result) {
        alert(getString(R.string.scan_title),
                getString(R.string.scan_result_msg) + result,
                getString(R.string.btn_open_link),
                new OpenUrlDialogListener(this, result),
                getString(R.string.btn_copy),
                new ScanResultTextDialogListener(this, result));
        bindDismissListener();
    }

    /**
     * Each dialog helper calls this right after alert, attaching ActivityFinishOnDismissListener
     * to the dialog returned by getAlertDialog.
     */
    private void bindDismissListener() {
        getAlertDialog().setOnDismissListener(new ActivityFinishOnDismissListener(this));
    }

    private void showTextDialog(String result) {
        alert(getString(R.string.scan_title),
                getString(R.string.scan_result_msg) + result,
                getString(R.string.cancel),
                new ScanDialogCancelListener(this),
                getString(R.string.btn_copy),
                new ScanResultTextListener(this, result));
        bindDismissListener();
    }

    /**
     * Packs the action "bindfcode" and the given fcode into a Bundle for PageRouter.
     */
    private void openBindFcode(String fcode) {
        Bundle params = new Bundle();
        params.putString("action", "bindfcode");
        params.putString("fcode", fcode);
        PageRouter.openPage(this, "bindfcode", params);
    }

    /**
     * Centers a square horizontally at the top edge. For example, 1280x720 gives offsetX 280 and
     * frameSize 720, so Rect(280, 0, 1000, 720); 1000x750 gives 125 and 744, because 750 is
     * rounded down to a multiple of 8.
     */
    private Rect calculateFinderRect(int width, int height) {
        // The integer division truncates before abs, so an odd difference loses half a pixel.
        int offsetX = Math.abs((width - height) / 2);

        int frameSize = Math.min(width, height) / 8 * 8;
        int offsetY = 0;

        return new Rect(offsetX, offsetY, offsetX + frameSize, offsetY + frameSize);
    }

    /**
     * Ties the camera's lifetime to the preview surface: a new controller starts the camera when
     * the surface is created, and the same controller stops and releases it when the surface is
     * destroyed.
     */
    class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        private PreviewSurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            setPreviewController(ScanCodeActivity.this, new CameraPreviewController(holder));
            getPreviewController(ScanCodeActivity.this).startPreview2();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Stopping first cancels the decode task before the camera is released.
            getPreviewController(ScanCodeActivity.this).stopPreview2();
            getPreviewController(ScanCodeActivity.this).releaseCamera();
        }
    }

    /**
     * Decodes one preview frame off the main thread; frameData and camera must be set before
     * execute. busy is false while the task works and becomes true once onDecodeResult has run,
     * which lets onPreviewFrame start the next task.
     */
    class FrameDecodeTask extends AsyncTask {
        public boolean busy = false;
        public byte[] frameData;
        public Camera camera;

        private FrameDecodeTask() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.decodeFrame((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            this.onDecodeResult((ScanCallback) result);
        }

        protected ScanCallback decodeFrame(Void... params) {
            this.busy = false;
            // camera here is the task's own field; a paused activity, disabled scanning or a
            // cancelled task yields null.
            if (paused || !scanEnabled || camera == null || isCancelled()) {
                return null;
            }
            ScanCallback result = null;
            Camera.Size previewSize;
            YuvImage yuvImage;
            try {
                previewSize = camera.getParameters().getPreviewSize();
                // Reading parameters or converting the frame can throw if the camera changed in
                // the meantime; the frame is then skipped with a null result.
                yuvImage = ImageConverter.toYuvImage(frameData, camera);
            } catch (RuntimeException e) {
                return null;
            }

            Rect finderRect = calculateFinderRect(previewSize.width, previewSize.height);
            ScanCodeActivity.registerDecoders();

            result = ScanDecoder.decodeImage(yuvImage, null, "");
            return result;
        }

        protected void onDecodeResult(ScanCallback result) {
            super.onPostExecute(result);
            // Results that arrive after a pause, with scanning disabled or after cancellation are
            // dropped, but the task is still marked finished so later frames can start a new one.
            if (paused || !scanEnabled || this.isCancelled()) {
                this.busy = true;
                return;
            }

            ScanCodeActivity.setScanResult(ScanCodeActivity.this, result);
            viewFinder.setRegionOK(true);

            // Passing false makes an empty frame result restart the sensor loop instead of showing
            // a dialog.
            handleScanResult(result, false);
            busy = true;
        }
    }

    public class CameraPreviewController {
        private SurfaceHolder holder;

        /**
         * A null holder leaves the holder field null, so setPreviewDisplay later receives null.
         */
        public CameraPreviewController(SurfaceHolder surfaceHolder) {
            if (surfaceHolder != null) {
                this.holder = surfaceHolder;
            }
        }

        /**
         * Opens and configures the camera only when none is held, so a repeated call just restarts
         * the preview. Any exception is logged and turns the result false, and the flag updates
         * after startPreview are then skipped.
         */
        public boolean startPreview2() {
            boolean result = true;
            try {
                if (camera == null) {
                    camera = Camera.open();
                    cameraHelper.initFromCamera(camera);
                    Camera.Parameters cameraParams = camera.getParameters();
                    Point previewSize = cameraHelper.getCameraResolution();
                    // The picture and the preview share the resolution chosen by cameraHelper,
                    // with JPEG quality 30.
                    cameraParams.setPictureFormat(ImageFormat.JPEG);
                    cameraParams.setJpegQuality(30);
                    cameraParams.setPictureSize(previewSize.x, previewSize.y);
                    cameraParams.setPreviewSize(previewSize.x, previewSize.y);
                    camera.setParameters(cameraParams);
                    camera.setDisplayOrientation(90);
                    camera.setPreviewDisplay(holder);
                }
                camera.startPreview();
                paused = false;
                focusSupported = true;
                // torchOn is seeded from cameraHelper; the first focus request and the sensor
                // registration that follow start the scan loop.
                setTorchOn(ScanCodeActivity.this, configureCamera(camera));
                requestAutoFocus(ScanCodeActivity.this);
                sensorManager.registerListener(ScanCodeActivity.this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } catch (Exception e) {
                Logger.logError("ScanCodeActivity", e);
                result = false;
            }
            return result;
        }

        /**
         * Returns true only when a camera was held and every step succeeded. It turns the torch
         * off and cancels and drops the decode task, so the first frame after a restart gets a
         * fresh task.
         */
        public boolean stopPreview2() {
            boolean result = false;
            if (camera != null) {
                try {
                    camera.cancelAutoFocus();
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    focusSupported = false;
                    setTorchState(ScanCodeActivity.this, false);
                    if (decodeTask != null) {
                        decodeTask.cancel(true);
                        decodeTask = null;
                    }
                    result = true;
                } catch (Exception e) {
                    Logger.logError("ScanCodeActivity", e);
                }
            }
            return result;
        }

        /**
         * Setting paused makes pending frames and tasks bail out, and nulling camera makes the
         * next startPreview2 open it again; if a step throws, the camera reference is kept.
         */
        public void releaseCamera() {
            if (camera != null) {
                try {
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    focusSupported = false;
                    camera.release();
                    paused = true;
                    camera = null;
                } catch (Exception e) {
                    Logger.logError("ScanCodeActivity", e);
                }
            }
        }
    }
}
