/*
 * Runs a camera code-scanning screen with two modes: a general QR mode that dispatches decoded
 * text by its URL type, and a ticket-check mode that forwards the text to a configured page.
 * onCreate picks the preview surface kind, builds the scan service and ScanHandler in initScan,
 * wires the views in initCommon, then asks for camera permission. Granting permission starts the
 * camera through autoStartScan. The service's onParametersSetted callback marks setup done, binds
 * the display and enables recognition, and each result reaches handleScanResultOnUi. Images picked
 * from the album take a parallel decode path. The flags scanSuccess, albumRecognizing and
 * pauseOrResume decide when scanning may be re-enabled and when callbacks are ignored.
 */
package com.taobao.movie.android.common.scan;

import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alipay.ma.MaLogger;
import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasLogger;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.mascanengine.IOnMaSDKDecodeInfo;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scan.camera.ScanHandler;
import com.taobao.movie.android.common.scan.widget.APTextureView;
import com.alipay.mobile.scansdk.ui.ScanType;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.utils.authority60.StoragePermission;
import com.taobao.update.datasource.UpdateDataSource;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CollectionUtils6;
import unnamed.CouponBindListener;
import unnamed.ErrorLogger5;
import unnamed.LifecycleRunnables;
import unnamed.Logger4;
import unnamed.NavigatorProxy;
import unnamed.PermissionListenerAdapter;
import unnamed.PermissionUtil;
import unnamed.PermissionUtils;
import unnamed.ResourceUtils;
import unnamed.ScanLifecycle;
import unnamed.ScanServiceFactory;
import unnamed.UiUtils;
import unnamed.UrlFilter;
import unnamed.UrlHelper;
import unnamed.UtTracker;
import unnamed.ViewChainHelper;
import unnamed.DensityUtil4;
import unnamed.BundleFactory3;
import unnamed.MapBuilder;

public class ScanCodeActivity extends BaseActivity implements ScanHandler.ScanResultCallbackProducer {
    private static final String                         TAG            = "ScanCodeActivity";
    /**
     * Request code for the album picker; onActivityResult handles only results carrying this code.
     */
    private final static int                            SELECT_PIC     = 100;
    private              ClipboardManager               copyManager;
    private              SurfaceHolder                  mSurfaceHolder;
    private              ViewfinderTPPView              finderView;
    private              APTextureView                  mTextureView;
    private              SurfaceView                    mSurfaceView;
    private              IconFontTextView               qrButton;
    private              ScanHandler                    scanHandler;
    /**
     * Last torch state requested through setTorch; each tap on the torch button flips it before
     * sending it.
     */
    private              boolean                        flashOn        = false;
    private              IconFontTextView               torchAdjustButton;
    private              IconFontTextView               decodeQrFromBitmap;
    private              LinearLayout                   insertLayout;
    /**
     * Decided once in onCreate from isSkiaGlOpen, before initScan reads it. true selects the
     * SurfaceView path and sends "yes" as scan_use_new_surface; false selects the APTextureView
     * path.
     */
    private              boolean                        mUseNewSurface = false;
    private              MPaasScanService               bqcScanService;
    private              CameraHandler                  cameraScanHandler;
    private              ValueAnimator                  mValueAnimator;
    /**
     * 0 before the first resume, 1 after onResume, -1 after onPause. bqcCallback checks for -1 to
     * drop errors, frame and surface events while the page is paused.
     */
    private              int                            pauseOrResume  = 0;
    private              View                           rayView;
    /**
     * Set when any result arrives, from the camera or from a picture. While true, setScanType will
     * not enable recognition and onResume will not auto-start; only restartScan clears it.
     */
    private              boolean                        scanSuccess    = false;
    private              CustomSeekBar                  customSeekBar;
    private              ScanTouchListener              scanTouchListener;
    /**
     * Holds -1 until onParametersSetted stores the service's parameter result; onPause passes it
     * to cameraScanHandler.release.
     */
    private              long                           postcode       = -1;
    /**
     * Written only on the UI thread inside onParametersSetted; configPreviewAndRecognitionEngine
     * does nothing until it is true.
     */
    private              boolean                        bqcServiceSetup;                           //相机setup过程是否完成
    /**
     * Last scan type and engine, kept so configPreviewAndRecognitionEngine can apply them again
     * when the display is bound.
     */
    private              ScanType                       mScanType      = ScanType.SCAN_MA;
    private BQCCameraParam.MaEngineType mEngineType = BQCCameraParam.MaEngineType.DEFAULT;
    private              View                           ticketZone;
    /**
     * Set when the permission grant has already started scanning, so onResume skips a second
     * start; onPause clears it so the next resume starts again.
     */
    private              boolean                        firstAutoStarted=false;
    private              View                           portView;
    private              View                           btnZone;
    private              View                           qrZone;
    private              IconFontTextView               ticketButton;
    private              TextView                       ticketText;
    private              TextView                       qrText;
    private              TextView                       tipText;
    private              long                           mLastHandleTinyInsideScanTime;

    /**
     * true when the launch extra fromTicketCheck is exactly "1", and afterwards follows the tab
     * the user picks. In this mode a decoded code goes to ticketCodeCheckH5Url instead of the
     * URL-type dispatch.
     */
    private boolean isTicketMode;
    /**
     * Both URLs come from the config center with "" as the default; an empty ticket URL hides the
     * tab bar, and an empty insert URL keeps the insert entry hidden.
     */
    private String  ticketCodeCheckH5Url;
    private String  insertTicketCodeCheckH5Url;

    /**
     * Set only when camera permission is granted; onResume auto-starts and onPause closes the
     * camera only while it is true.
     */
    private boolean             isPermissionGranted = false;
    private ScanTicketView      scanTicketView;
    private IconFontTextView backToParentButton;
    private boolean        pausing;


    /**
     * Reads the mode and config, binds every view and listener, and lays out the screen for the
     * chosen mode. It must run after initScan, because the touch listener and torch button use
     * bqcScanService.
     */
    private void initCommon() {
        Bundle extras = getIntent().getExtras();
        // Any value other than the string "1", or a missing extra, leaves QR mode on.
        if (extras != null && "1".equals(extras.getString("fromTicketCheck"))) {
            isTicketMode = true;
        }

        ticketCodeCheckH5Url = ConfigUtil.getConfigCenterString("ticket_code_check_url", "");
        insertTicketCodeCheckH5Url = ConfigUtil.getConfigCenterString("insert_ticket_code_check_url", "");

        copyManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Called before bqcServiceSetup is set, so its configPreviewAndRecognitionEngine call
        // returns without work; binding happens later, from onParametersSetted.
        initSurfaceViews();

        portView = findViewById(R.id.port_view);
        scanTicketView = findViewById(R.id.scan_ticket_view);

        customSeekBar = findViewById(R.id.seekbar);

        finderView = findViewById(R.id.camera_finder);

        rayView = finderView.findViewById(R.id.viewfinder_ray);
        insertLayout = finderView.findViewById(R.id.insert_ticket_code);

        // Starts the endlessly repeating ray animation; onStop ends it.
        startAnim(rayView);
        // bqcScanService is read once here, so it has to be created before this line.
        scanTouchListener = new ScanTouchListener(bqcScanService, portView, customSeekBar);
        portView.setOnTouchListener(scanTouchListener);


        decodeQrFromBitmap = findViewById(R.id.qr_from_album);
        decodeQrFromBitmap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showImageChooser();
            }
        });

        torchAdjustButton = findViewById(R.id.torch_adjust);
        torchAdjustButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flashOn = !flashOn;
                bqcScanService.setTorch(flashOn);
            }
        });
        // Devices that lack the camera-flash feature get no torch button.
        torchAdjustButton.setVisibility(hasCameraFlashFeature() ? View.VISIBLE : View.GONE);

        backToParentButton = findViewById(R.id.back_to_parent);
        backToParentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnZone = findViewById(R.id.btn_zone);
        qrButton = findViewById(R.id.scan_icon);
        qrText = findViewById(R.id.scan_text);
        ticketButton = findViewById(R.id.ticket_icon);
        ticketText = findViewById(R.id.ticket_text);
        tipText = findViewById(R.id.tip_text);
        qrZone = findViewById(R.id.scan_zone);
        // Flags 0, 1 and 2 route clicks to onQrTabClick, onTicketTabClick and onInsertLayoutClick
        // through ScanCodeClickListener.
        qrZone.setOnClickListener(new ScanCodeClickListener(this,0));
        ticketZone = findViewById(R.id.ticket_zone);
        ticketZone.setOnClickListener(new ScanCodeClickListener(this,1));
        insertLayout.setOnClickListener(new ScanCodeClickListener(this,2));

        // Initial tab highlight follows isTicketMode: exactly one of the two tabs is selected.
        qrButton.setSelected(!isTicketMode);
        qrText.setSelected(!isTicketMode);
        ticketButton.setSelected(isTicketMode);
        ticketText.setSelected(isTicketMode);

        // Ticket mode shows scanTicketView in place of portView. The QR branch uses INVISIBLE
        // rather than GONE for the insert entry, so it keeps its place in the layout.
        if (isTicketMode) {
            scanTicketView.setVisibility(View.VISIBLE);
            portView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(insertTicketCodeCheckH5Url)) {
                insertLayout.setVisibility(View.VISIBLE);
            }
            tipText.setText(getString(R.string.txt_ticket_scan_hint));
        } else {
            tipText.setText(getString(R.string.txt_scan_hint));
            scanTicketView.setVisibility(View.GONE);
            portView.setVisibility(View.VISIBLE);
            insertLayout.setVisibility(View.INVISIBLE);
        }

        // The tab bar exists only when a ticket-check URL is configured. The finder's bottom
        // margin switches between 0 and 80dp so the finder leaves room for the bar, and the cover
        // view follows the bar's visibility.
        if (TextUtils.isEmpty(ticketCodeCheckH5Url)) {
            UiUtils.setVisibilityAll(View.GONE, btnZone);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) finderView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil4.dp2px(0);
            finderView.setLayoutParams(layoutParams);
            findViewById(R.id.cover).setVisibility(View.GONE);
        } else {
            UiUtils.setVisibilityAll(View.VISIBLE, btnZone);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) finderView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil4.dp2px(80);
            finderView.setLayoutParams(layoutParams);
            findViewById(R.id.cover).setVisibility(View.VISIBLE);
        }

        // The exposure tracking is posted to the main looper, so onScanTabShown runs after
        // onCreate returns rather than inside it.
        if (btnZone.getVisibility() == View.VISIBLE){
            new Handler().post(new DispatchRunnable(this));
        }
    }

    /**
     * Builds the scan service, sends the surface choice as a service parameter, takes its camera
     * handler and binds a new ScanHandler to it. cameraScanHandler and scanHandler must exist
     * before initCommon, autoStartScan or any lifecycle callback uses them.
     */
    private void initScan() {
        // Paired with ScanLifecycle.release in onDestroy.
        ScanLifecycle.init();
        bqcScanService = ScanServiceFactory.createScanService(this);
        bqcScanService.serviceInit(null);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("scan_use_new_surface", mUseNewSurface ? "yes" : "no");
        bqcScanService.setServiceParameters(map);
        cameraScanHandler = bqcScanService.getCameraHandler();
        scanHandler = new ScanHandler();
        scanHandler.setScanService(bqcScanService);
        enableSdkLog();

    }

    /**
     * Shows whichever preview view mUseNewSurface selects. On the SurfaceView path, the holder is
     * stored when the surface is created and cleared when it is destroyed, and
     * configPreviewAndRecognitionEngine will not bind without a holder.
     */
    private void initSurfaceViews() {
        Logger4.d(TAG, "mUseNewSurface= " + mUseNewSurface);
        if (mUseNewSurface) {
            mSurfaceView = findViewById(R.id.surfaceView);
            mSurfaceView.setVisibility(View.VISIBLE);
            mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    mSurfaceHolder = holder;
                    configPreviewAndRecognitionEngine();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    mSurfaceHolder = null;
                }
            });
        } else {
            mTextureView = findViewById(R.id.textureView);
            mTextureView.setVisibility(View.VISIBLE);
        }
        // On the texture path this is the only call made here, and it binds only if setup has
        // already finished; otherwise onParametersSetted performs the binding later.
        configPreviewAndRecognitionEngine();
    }

    /**
     * Asks for storage permission with a reason text, then opens the system image picker for
     * SELECT_PIC.
     */
    private void showImageChooser() {
        StoragePermission.requestStorageWithDesc(this, new PermissionListenerAdapter() {
            @Override
            public void onPermissionGranted() {
                // Pick an image from storage
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                try {
                    startActivityForResult(i, SELECT_PIC);
                    // Set only once the picker launches without an exception. While it is true,
                    // startPreview and setScanType leave recognition off. If no picker app exists,
                    // the flag stays false and the camera keeps scanning.
                    albumRecognizing = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, ResourceUtils.getString4(R.string.permission_request_choose_pic_qrcode));
    }

    /**
     * Binds the preview view to the service, tells the camera handler the surface is ready,
     * prepares the ScanHandler and forces the stored scan type back on. Both branches need
     * bqcServiceSetup. The texture branch also needs mTextureView, and the surface branch needs a
     * live SurfaceHolder. Either can be reached more than once: from setup completion or from
     * surfaceCreated.
     */
    private void configPreviewAndRecognitionEngine() {
        if (!mUseNewSurface) {
            if (mTextureView != null && bqcServiceSetup) {
                bqcScanService.setDisplay(mTextureView);
                //surface准备好，再start启动camera
                cameraScanHandler.onSurfaceViewAvailable();
                // scanHandler may have been nulled elsewhere, so it is rebuilt and bound to the
                // service before use.
                if (scanHandler == null) {
                    scanHandler = new ScanHandler();
                    scanHandler.setScanService(bqcScanService);
                }
                scanHandler.prepare(false);
                // forceStart is true so the engine is applied again even when the type has not
                // changed; the success and album checks inside setScanType still apply.
                setScanType(mScanType, mEngineType, true);
            }
        } else {
            if (!bqcServiceSetup || mSurfaceHolder == null)
                return;

            if (scanHandler == null) {
                scanHandler = new ScanHandler();
                scanHandler.setScanService(bqcScanService);
            }
            bqcScanService.setDisplay(mSurfaceView);
            //surface准备好，再start启动camera
            cameraScanHandler.onSurfaceViewAvailable();
            scanHandler.prepare(false);
            setScanType(mScanType, mEngineType, true);
        }
    }

    /**
     * Starts the camera-permission request; the result arrives in permissionlistener.
     */
    private void doAuthority() {
        PermissionUtil.requestCameraPermission(this, permissionlistener,
            ResourceUtils.getString4(R.string.permission_request_des_camera_scan));
    }

    /**
     * Denial closes the screen. A grant records permission and starts scanning at once, and any
     * exception from the start is printed rather than passed on.
     */
    IPermissionListener permissionlistener = new PermissionListenerAdapter() {
        @Override
        public void onPermissionDenied(@NonNull String[] permissions) {
                finish();
        }

        @Override
        public void onPermissionGranted() {
                isPermissionGranted = true;
                firstAutoStarted = true;
                try{
                    autoStartScan();
                }catch (Exception e) {
                    e.printStackTrace();
                }
        }
    };

    /**
     * Sends the scan service's trace output and the engine's log output to Logger4 under a
     * "[scan]" tag prefix. The engine logger is global and is unregistered in onDestroy.
     */
    private void enableSdkLog() {
        if (null != bqcScanService) {
            bqcScanService.setTraceLogger(new MPaasLogger.BqcLogger() {
                @Override
                public void d(String tag, StringBuilder buffer) {
                    Logger4.d("[scan]" + tag, buffer.toString());
                }

                @Override
                public void e(String tag, StringBuilder buffer) {
                    Logger4.e("[scan]" + tag, buffer.toString());
                }

                @Override
                public void i(String tag, StringBuilder buffer) {
                    Logger4.i("[scan]" + tag, buffer.toString());
                }

                @Override
                public void v(String tag, StringBuilder buffer) {
                    Logger4.v("[scan]" + tag, buffer.toString());
                }

                @Override
                public void w(String tag, StringBuilder buffer) {
                    Logger4.w("[scan]" + tag, buffer.toString());
                }

                @Override
                public void e(String tag, StringBuilder buffer, Throwable throwable) {
                    buffer.toString();
                }

                @Override
                public boolean isDebuggable() {
                    return true;
                }

                // A new StringBuilder on every call, so no buffer is shared between calls.
                @Override
                public StringBuilder getLocalStringBuilder() {
                    return new StringBuilder();
                }

                @Override
                public boolean checkStringBuilderValid(StringBuilder sb) {
                    return true;
                }

            });
        }

        MaLogger.registerLogger(new MaLogger.MaEngineLogger() {

            @Override
            public void d(String tag, String msg) {
                Logger4.d("[scan]" + tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                Logger4.e("[scan]" + tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                Logger4.i("[scan]" + tag, msg);
            }

            @Override
            public void v(String tag, String msg) {
                Logger4.v("[scan]" + tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                Logger4.w("[scan]" + tag, msg);
            }

            @Override
            public void e(String tag, String msg, Throwable tr) {
                // android.util.Log is used here so that the throwable passes along with the
                // message.
                Log.e("[scan]" + tag, msg, tr);
            }

            @Override
            public boolean isDebuggable() {
                return true;
            }
        });

    }


    /**
     * Only SELECT_PIC results are handled. A successful pick with data starts decoding, and any
     * other outcome, such as a cancel or a null intent, clears albumRecognizing so camera
     * recognition may be enabled again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == SELECT_PIC && resultCode == RESULT_OK && intent != null) {
            Uri selectedImage = intent.getData();
            onPictureSelected(selectedImage);
        } else if (requestCode == SELECT_PIC) {
            albumRecognizing = false;
        }
    }


    /**
     * Shows a progress dialog, then runs the decode step through ScanLifecycle.execute. The result
     * step comes back to the UI thread through runOnUiThread inside decodePictureUri.
     */
    public void onPictureSelected(final Uri imageUri) {
        showProgressDialog("识别中...");
        ScanLifecycle.execute(new ActionRunnable(this, imageUri));
    }

    /**
     * Loads the picked image (null if it cannot be read) and runs the multi-code picture engine on
     * it. scanSuccess is set before the result is handed over, so the camera path cannot enable
     * recognition again in the meantime.
     */
    private void decodePictureUri(final Uri imageUri) {
        final Bitmap decodeQrResult = uri2Bitmap(this, imageUri);
        MaPictureEngineServiceImpl pictureEngineService = new MaPictureEngineServiceImpl();
        final MultiMaScanResult maScanResult = pictureEngineService.processMultiMa(decodeQrResult, 4, false);
        scanSuccess = true;
        albumRecognizing = false;
        runOnUiThread(new ActionRunnable(this, maScanResult));
    }

    /**
     * Dismisses the progress dialog, stops camera recognition and takes the text of the first
     * result, or null when none exist. With fromPicture true, a null code produces the no-code
     * alert instead of a silent restart.
     */
    private void onPictureResultHandled(MultiMaScanResult maScanResult) {
        dismissProgressDialog();
        if (null != scanHandler) {
            scanHandler.disableScan();
        }
        String code = null;
        if (maScanResult != null && !CollectionUtils6.isEmpty(maScanResult.maScanResults)) {
            code = maScanResult.maScanResults[0].text;
        }
        handleScanResult(code, true);
    }


    private boolean hasCameraFlashFeature() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    /**
     * The pivot is fixed at the top, so as the animated value goes from 0 to 1 the ray grows
     * downward from the finder's top edge.
     */
    private static void updateRayScale(View view, ValueAnimator valueAnimator) {
        float scaleY = (Float) (valueAnimator.getAnimatedValue());
        view.setPivotY(0f);// 设置缩放中心点
        view.setScaleY(scaleY);// 设置Y轴的方向的缩放程度
    }


    /**
     * Opens the camera with the control parameters plus frame callbacks turned on. Recognition is
     * enabled only while no album pick is in progress.
     */
    public void startPreview() {
        Map<String, Object> initParam = initCameraControlParams();
        initParam.put("key_support_frame_callback", "yes");
        cameraScanHandler.configAndOpenCamera(initParam);
        if (!albumRecognizing) {
            bqcScanService.setScanEnable(true);
        }
    }

    private void autoStartScan() {
        autoStartScan(0);
    }

    /**
     * The no-argument form passes 0. A mode of 1 also sets the static
     * CameraHandler.mConsiderContext flag, which nothing in this class resets. The callback is
     * registered again and the ScanHandler gets the activity before the camera opens.
     */
    private void autoStartScan(int mode) {
        if (mode == 1) {
            CameraHandler.mConsiderContext = true;
        }
        cameraScanHandler.init(this, bqcCallback, mode);//重置回调
        scanHandler.setContext(this, this);
        startPreview();//启动摄像头
    }

    /**
     * Posting to finderView defers restartScan until the current callback or dialog click has
     * returned; when finderView is null, nothing happens.
     */
    private void postRestartScan() {
        if (null != finderView) {
            finderView.post(new Runnable() {
                @Override
                public void run() {
                    restartScan();
                }
            });
        }
    }

    /**
     * Called on the UI thread once preview frames show. It gives up silently when no camera is
     * present, when getParameters throws, or when no preview size is reported. Otherwise it builds
     * the decode region from the real preview size.
     */
    private void initScanRect() {
        int previewWidth = mUseNewSurface ? mSurfaceView.getWidth() : mTextureView.getWidth();
        int previewHeight = mUseNewSurface ? mSurfaceView.getHeight() : mTextureView.getHeight();
        Camera camera = bqcScanService.getCamera();
        if (camera == null) {
            return;
        }
        Camera.Size previewSize;
        try {
            previewSize = camera.getParameters().getPreviewSize();
            if (previewSize == null) {
                return;
            }
        } catch (Exception e) {
            //init scan-rect may crash
            return;
        }
        int realPrevWidth = previewSize.width;
        int realPrevHeight = previewSize.height;

        Rect rect = buildDefaultDecodeRegion(realPrevWidth, realPrevHeight);
        bqcScanService.setScanRegion(rect);
    }

    /**
     * Centres a square on the preview. The finder's width is divided by the preview height and the
     * finder's height by the preview width, and the larger side is taken for the square. Example:
     * a 1920x1080 preview, a 1080x1920 finder and an 800x800 portView give scales of 1.0 and 1.0.
     * decodeWidth = 640 and decodeHeight = 800, so both become 800, the centre is (960, 540), and
     * the Rect arguments are 560, 140, 800, 800.
     */
    private Rect buildDefaultDecodeRegion(int width, int height) {
        int left = width / 2;
        int top = height / 2;

        double scaleX = finderView.getWidth() / (double) height;
        double scaleY = finderView.getHeight() / (double) width;

        int decodeWidth = (int) (portView.getWidth() / scaleX * 0.8);
        int decodeHeight = (int) (portView.getHeight() / scaleY);

        if (decodeWidth > decodeHeight) {
            decodeHeight = decodeWidth;
        } else {
            decodeWidth = decodeHeight;
        }

        return new Rect(left - decodeWidth / 2, top - decodeHeight / 2, decodeWidth, decodeHeight);
    }

    /**
     * Does nothing unless forced or the type changes, and also skips everything while
     * bqcScanService is null. Recognition is turned off before the new type and engine are stored
     * and applied, then turned back on only if allowed.
     */
    public void setScanType(ScanType scanType, BQCCameraParam.MaEngineType engineType, boolean forceStart) {
        if (forceStart || mScanType != scanType) {
            if (null != bqcScanService) {
                scanHandler.disableScan();
                mScanType = scanType;
                mEngineType = engineType;
                scanHandler.setScanType(scanType, engineType);
                if (!albumRecognizing && !scanSuccess) {//识别图片或者成功 则不再启动识别
                    scanHandler.enableScan();
                }
            }
        }
    }

    /**
     * The only place scanSuccess is cleared. It turns recognition back on so the next decoded
     * frame is processed; a finishing activity is left alone.
     */
    public void restartScan() {
        if (!isFinishing()) {
            if (null != scanHandler) {
                scanHandler.enableScan();
                this.scanSuccess = false;
            }
        }
    }

    /**
     * 初始化相机控制参数
     *
     * @return 需要打开/关闭的模块及参数
     */
    private Map<String, Object> initCameraControlParams() {
        Map<String, Object> initParam = MapBuilder.hashMapOf("support_picture_size", "no",
            "enable_compatible", "no");
        initParam.put("merge_camera_param", ",,,,yes,,no,wx,,");
        return initParam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity_main);
        setUTPageName("Page_MVScanView");
        startExpoTrack(this);
        // Has to be decided before initScan, which sends it as a service parameter, and before
        // initCommon, which picks the preview view from it.
        mUseNewSurface = isSkiaGlOpen();
        initScan();
        initCommon();
        // Runs last, so a grant that starts the camera finds the service, handler and views
        // already built.
        doAuthority();
    }

    /**
     * Marks the page active so bqcCallback processes events again, and rebuilds scanHandler if it
     * is missing. Scanning restarts only when permission is granted, the grant did not already
     * start it, and no result is pending. A camera app-op in the ignored state shows a toast.
     */
    @Override
    protected void onResume() {
        pausing = false;
        super.onResume();
        pauseOrResume = 1;
        if (null == scanHandler) {
            scanHandler = new ScanHandler();
            scanHandler.setScanService(bqcScanService);
        }
        // Keeps the finder overlay above the preview view.
        finderView.bringToFront();
        if (!firstAutoStarted && !scanSuccess && isPermissionGranted) {
            try {
                autoStartScan();
            } catch (Exception e) {
                ErrorLogger5.logException(e, new StringBuilder("autoStartScan: Exception "), TAG);
            }
        }

        if (PermissionUtils.getAppOpsStatus(this) == AppOpsManager.MODE_IGNORED) {
            toast("相机权限被关闭，请打开权限后重试!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onStop() {
        // Ends the ray animation when the screen stops.
        if (null != mValueAnimator && mValueAnimator.isRunning()) {
            mValueAnimator.end();
        }
        super.onStop();
    }

    /**
     * Marks the page paused so bqcCallback drops events, and clears firstAutoStarted so the next
     * resume starts again. The camera is closed only when permission was granted, since it opens
     * only after a grant. Camera resources are then released with the stored postcode, and the
     * handler is paused.
     */
    @Override
    protected void onPause() {
        pausing = true;
        super.onPause();
        pauseOrResume = -1;
        firstAutoStarted = false;
        if (isPermissionGranted) {
            realStopPreview();
        }
        if (null != bqcScanService && null != cameraScanHandler) {
            cameraScanHandler.release(postcode);//资源释放
        }
        if (null != scanHandler) {
            scanHandler.pause();
        }
    }

    /**
     * Closes the camera first, then turns recognition off.
     */
    private void realStopPreview() {
        cameraScanHandler.closeCamera();//close camera
        scanHandler.disableScan();
    }

    /**
     * Service callbacks, of which only onError, onParametersSetted, onPreviewFrameShow and
     * onSurfaceAvaliable contain code. onError only logs the message.
     */
    private BQCScanCallback bqcCallback = new BQCScanCallback() {
        @Override
        public void onSetEnable() {
        }

        @Override
        public void onCameraErrorResult(int errorCode) {
        }

        @Override
        public void onCameraParametersSetFailed() {
        }

        @Override
        public void onError(BQCScanError error) {
            Logger4.d(TAG, "onError(),error=" + error.msg);
            if (pauseOrResume == -1) {//页面已暂停
                return;
            }

            if (isFinishing()) {
                return;
            }
        }

        // Arrives after camera parameters are set. The work moves to the UI thread because it
        // writes shared fields and binds views. This is the point where bqcServiceSetup becomes
        // true, so the display binding here is what actually enables recognition.
        @Override
        public void onParametersSetted(final long paramsResult) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    postcode = paramsResult;
                    bqcServiceSetup = true;
                    configPreviewAndRecognitionEngine();
                }
            });
        }

        // Ignored while paused or finishing; otherwise the decode region is computed on the UI
        // thread from the real preview size.
        @Override
        public void onPreviewFrameShow() {
            if (pauseOrResume == -1) {//页面已暂停
                return;
            }
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initScanRect();
                }
            });
        }

        @Override
        public void onCameraOpened() {
        }

        // Forwards surface readiness to the camera handler unless the page is paused.
        @Override
        public void onSurfaceAvaliable() {
            if (pauseOrResume == -1) {//页面不可见了，就不需要处理surface回调了
                return;
            }
            if (null != bqcScanService) {
                cameraScanHandler.onSurfaceViewAvailable();
            }
        }

        @Override
        public void onSurfaceUpdated() {
        }

        @Override
        public void onCameraAutoFocus(boolean flag) {
        }

        @Override
        public void onOuterEnvDetected(boolean flag) {
        }

        @Override
        public void onCameraManualFocusResult(boolean success) {
        }

        @Override
        public void onCameraClose() {
        }

        @Override
        public void onCameraReady() {
        }

        @Override
        public void onPreOpenCamera() {
        }

        @Override
        public void onStartingPreview() {
        }

        @Override
        public void onCameraFrameRecognized(boolean b, long l) {
        }

        @Override
        public void onEngineLoadSuccess() {
        }

        @Override
        public void onFirstFrameRecognized() {
        }
    };

    /**
     * Shuts the service down, unregisters the engine logger, releases and destroys the handler,
     * and finally releases ScanLifecycle, which pairs with its init in initScan.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != bqcScanService) {
            bqcScanService.serviceOut(null);
        }

        //取消引擎日志
        MaLogger.unRegisterLogger();
        if (null != scanHandler) {
            scanHandler.release();
            scanHandler.destroy();
        }
        ScanLifecycle.release();
    }

    /**
     * Camera results (fromPicture false) and picture results (true) both enter here. The handling
     * is wrapped in a DeferredCallRunnable and handed to LifecycleRunnables with this activity,
     * not run directly.
     */
    protected void handleScanResult(@Nullable String code, boolean fromPicture) {
        LifecycleRunnables.runOnLifecycle(this, new DeferredCallRunnable(this, code, fromPicture));
    }

    /**
     * An empty or null code shows the no-code alert for pictures and silently restarts scanning
     * for camera frames. Otherwise ticket mode forwards the code, and QR mode dispatches on
     * MovieNavigator.getUrlType.
     */
    private void handleScanResultOnUi(String code, boolean fromPicture) {
        String finalCode = code;
        if (!TextUtils.isEmpty(finalCode)) {
            // Ticket mode URL-encodes the code as UTF-8 and appends it as the ticketcode query
            // parameter, then finishes. For example, "A B&1" becomes "A+B%261". If encoding fails,
            // the raw code is used.
            if (isTicketMode) {
                String encodeData = finalCode;
                try {
                    encodeData = URLEncoder.encode(finalCode,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                pausing = true;
                MovieNavigator.canOpenUrl(this, ticketCodeCheckH5Url + "?ticketcode=" + encodeData);
                finish();
                return;
            }

            // 命中 uttest-for-windvane 时追加 mv_h5_option 参数
            if (TextUtils.equals(ConfigUtil.getConfigCenterString("utTestForWindvane", "true"), "true") &&
                    !TextUtils.isEmpty(finalCode) && finalCode.contains("uttest-for-windvane")) {
                finalCode = UrlHelper.addParams(finalCode, "mv_h5_option", "2");
            }

            // Blocked text ends handling here; no alert, navigation or restart follows.
            if (UrlFilter.isBlocked(finalCode)) {
                return;
            }
            final int type = MovieNavigator.getUrlType(finalCode);
            switch (type) {
                case 2:
                    showGeneralStringAlert(code);
                    break;
                // Extracts the codes from the scanned text and binds them after login; the screen
                // stays open until bindCode decides.
                case 3: //绑定码
                    String ticketCodes = UrlFilter.getCodes(finalCode);
                    bindCode(ticketCodes);
                    break;
                // Opens the URL with a fromQr=true flag bundle and closes the scanner.
                case 4:
                    Bundle bundle = BundleFactory3.createBooleanBundle("fromQr", true);
                    NavigatorProxy.INSTANCE.handleUrl(this, finalCode, bundle);
                    finish();
                    break;
                // The preview prefix is removed with replaceAll and the remainder is put after a
                // fixed scheme prefix. The intent is limited to a fixed package. Example: the
                // prefix followed by "?id=1" gives url "?id=1" and jumpUrl of the new prefix plus
                // "?id=1". The screen finishes whether or not the start succeeded.
                case 13:
                    try {
                        String url = finalCode.replaceAll("gaiax://gaiax/preview", "");
                        String jumpUrl = "youku://gaiax/preview" + url;
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("url", url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
                        intent.putExtras(bundle2);
                        intent.setPackage("com.taobao.movie.android");
                        startActivity(intent);
                    } catch (Exception e) {
                        Logger4.e("gaiax_preview", e.getStackTrace().toString());
                    }
                    finish();
                    break;
                case 5:
                    showCopyOpenLinkAlert(code);
                    break;
                // The screen closes only when the navigator reports that it could open the URL.
                case 14:
                case 15:
                    // 启用nav进行相应的处理
                    if (MovieNavigator.canOpenUrl(this, finalCode)) {
                        finish();
                    }
                    break;
                // Hands the text to the JSON-based deploy handling; the screen stays open.
                case 10:
                    handleInstantPatch(finalCode);
                    break;
                // H5 jump URLs get "&fromQr=true" appended as plain text, so "page?a=1" becomes
                // "page?a=1&fromQr=true". Every default case finishes the screen.
                default:
                    if (UrlFilter.isH5JumpUrl(finalCode)) {
                        MovieNavigator.canOpenUrl(this, finalCode + "&fromQr=true");
                    } else {
                        MovieNavigator.canOpenUrl(this, finalCode);
                    }
                    finish();
                    break;
            }
        } else {
            if (fromPicture) {
                showWrongDataAlert();
            } else {
                postRestartScan();
            }
        }
    }

    /**
     * Expects a JSON object with a "dynamicdeploy" object holding a non-empty "url", for example
     * {"dynamicdeploy":{"url":"u"}}, and passes that url to UpdateDataSource.j().f. A missing key,
     * an empty url or malformed JSON ends the call silently.
     */
    private void handleInstantPatch(String finalCode) {
        try {
            JSONObject object = new JSONObject(finalCode);
            if (!object.has("dynamicdeploy")) {
                return;
            }
            JSONObject deployObject = object.getJSONObject("dynamicdeploy");
            if (!deployObject.has("url")) {
                return;
            }
            String url = deployObject.getString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            UpdateDataSource.j().f(url);
        } catch (JSONException e) {
        }
    }

    /**
     * Requires login first; a status other than 0, or a finishing activity, stops here. The bind
     * goes through ProductExtServiceImpl with CouponBindListener as the base handler. After either
     * outcome, a showing alert dialog gets a dismiss listener that does nothing. On success with
     * no dialog showing, the screen finishes.
     */
    private void bindCode(final String text) {
        LoginHelper.getInstance();
        LoginHelper.loginWithActivity(this, new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int resultStatus) {

                if (isFinishing()) {
                    return;
                }
                if (resultStatus != 0) {
                    return;
                }
                ProductExtServiceImpl productExtService = new ProductExtServiceImpl();
                productExtService.bindCode(ScanCodeActivity.class.hashCode(), text, null, new CouponBindListener(ScanCodeActivity.this, false) {
                    @Override
                    public void onFail(int actionType, int errCode, String errDesc, PresaleBindResultMo presaleBindResultMo) {
                        super.onFail(actionType, errCode, errDesc, presaleBindResultMo);

                        Dialog dialog = ScanCodeActivity.this.getAlertDialog();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(PresaleBindResultMo presaleBindResultMo) {
                        super.onSuccess(presaleBindResultMo);

                        Dialog dialog = ScanCodeActivity.this.getAlertDialog();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                        } else {
                            ScanCodeActivity.this.finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shown when a picked image yields no code; confirming resumes camera scanning.
     */
    private void showWrongDataAlert() {
        alert(null, getString(R.string.scan_result_no_code), getString(R.string.tpp_confirm),
            new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    postRestartScan();
                }
            }, null, null);
    }

    private void showCopyOpenLinkAlert(String code) {
        showNotSupportAlert();
    }

    private void showGeneralStringAlert(String code) {
        showNotSupportAlert();
    }

    /**
     * Shared by the copy-link and general-string cases; confirming resumes camera scanning.
     */
    private void showNotSupportAlert() {
        alert(null, getString(R.string.scan_result_not_support), "确定",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    postRestartScan();
                }
            });
    }

    /**
     * Only SCAN_MA gets a result callback; every other type gets null.
     */
    @Override
    public BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType) {
        if (scanType == ScanType.SCAN_MA) {
            return new MaScanCallbackWithDecodeInfoSupport() {
                @Override
                public void onResultMa(MultiMaScanResult maScanResult) {
                    // Set before the handler is touched, so no setScanType call in between can
                    // enable recognition again.
                    scanSuccess = true;
                    if (null != ScanCodeActivity.this.scanHandler) {
                        ScanCodeActivity.this.scanHandler.disableScan();
                        ScanCodeActivity.this.scanHandler.onScanSuccess();
                    }
                    // Only the first result's text is used. With fromPicture false, an empty
                    // result leads to a silent restart.
                    String code = null;
                    MaScanResult[] maScanResults = maScanResult.maScanResults;
                    if (!CollectionUtils6.isEmpty(maScanResults)) {
                        code = maScanResults[0].text;
                    }
                    handleScanResult(code, false);
                }

                @Override
                public void onScanResultType(int resultType, MultiMaScanResult maScanResult) {
                }

                @Override
                public void onGetMaProportion(float proportion) {
                }

                @Override
                public void onGetMaProportionAndSource(float proportion, int source) {
                }

                @Override
                public void onGetAvgGray(int avgGray) {
                }

                @Override
                public void onGetRecognizeStage(int stageType) {
                }

                @Override
                public void onGetWhetherFrameBlur(float blurValue, float focusPixelValue, boolean isBlurFrame) {
                }

                @Override
                public void onGetWhetherFrameBlurSVM(boolean isBlurWithSVM, long timeCostOfJni, long timeCostOfJava) {
                }

                @Override
                public boolean onMaCodeInterceptor(List<String> maCodeList) {
                    return false;
                }
            };
        }
        return null;
    }

    /**
     * The animator is built once and reused; its listener keeps the view from the first call. It
     * moves from 0 to 1 over 1600 ms with no end. A running animator is ended first, so each start
     * begins again from 0.
     */
    private void startAnim(final View view) {
        if (view == null) {
            return;
        }
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(0, 1);
            mValueAnimator.setDuration(1600);
            mValueAnimator.setRepeatMode(ValueAnimator.RESTART);//匀速执行
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.addUpdateListener(animation -> updateRayScale(view, animation));
        } else if (mValueAnimator.isRunning()) {
            mValueAnimator.end();
        }
        mValueAnimator.start();
    }

    /**
     * Combines the two engine callback interfaces so one anonymous class in makeScanResultCallback
     * can implement both.
     */
    interface MaScanCallbackWithDecodeInfoSupport extends IOnMaSDKDecodeInfo, MaScanCallback {
    }

    /**
     * The stream is closed by try-with-resources. Any failure in opening or decoding is printed
     * and gives null, as does a stream BitmapFactory cannot decode.
     */
    public static Bitmap uri2Bitmap(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            try (InputStream input = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only on API 26 or later and only when the debug.hwui.renderer system property
     * is exactly "skiagl". The property is read by reflection because android.os.SystemProperties
     * is not public API. Any reflection failure is logged and gives false.
     */
    private static boolean isSkiaGlOpen() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        try {

            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String uiDebug = (String) get.invoke(null, "debug.hwui.renderer");
            return !TextUtils.isEmpty(uiDebug) && TextUtils.equals(uiDebug, "skiagl");
        } catch (IllegalAccessException e) {
            Logger4.w("skiaGlUsedDetect", "IllegalAccessException error");
        } catch (InvocationTargetException e) {
            Logger4.e("skiaGlUsedDetect", "InvocationTargetException error");
        } catch (ClassNotFoundException e) {
            Logger4.e("skiaGlUsedDetect", "ClassNotFoundException error");
        } catch (NoSuchMethodException e) {
            Logger4.e("skiaGlUsedDetect", "NoSuchMethodException error");
        }
        return false;
    }

    /**
     * true from the moment the picker opens until the picked image is decoded or the pick is
     * cancelled.
     */
    private boolean albumRecognizing = false;

    /**
     * One runnable type for both picture steps: the Uri constructor sets decode so run decodes the
     * image, and the result constructor clears it so run handles the result.
     */
    private class ActionRunnable implements Runnable {
        final ScanCodeActivity instance;
        final Uri imageUri;
        final MultiMaScanResult maScanResult;
        // true: 解码图片；false: 处理识别结果
        final boolean decode;

        ActionRunnable(ScanCodeActivity instance, Uri imageUri) {
            this.instance = instance;
            this.imageUri = imageUri;
            this.maScanResult = null;
            this.decode = true;
        }

        ActionRunnable(ScanCodeActivity instance, MultiMaScanResult maScanResult) {
            this.instance = instance;
            this.imageUri = null;
            this.maScanResult = maScanResult;
            this.decode = false;
        }

        @Override
        public void run() {
            if (decode) {
                decodePictureUri(imageUri);
            } else {
                onPictureResultHandled(maScanResult);
            }
        }
    }

    /**
     * Routes a click by flag: 0 is the QR tab, 1 the ticket tab and 2 the insert entry. Any other
     * flag does nothing.
     */
    private class ScanCodeClickListener implements View.OnClickListener {
        final ScanCodeActivity instance;
        final int flag;
        ScanCodeClickListener(ScanCodeActivity instance, int flag) {
            this.instance = instance;
            this.flag = flag;
        }
        @Override
        public void onClick(View v) {
            switch (flag) {
                case 0:
                    instance.onQrTabClick(v);
                    break;
                case 1:
                    instance.onTicketTabClick(v);
                    break;
                case 2:
                    instance.onInsertLayoutClick(v);
                    break;
            }
        }
    }

    /**
     * Switches only the UI and isTicketMode to QR mode and records tab 0. The camera is not
     * restarted; the next decoded code is simply dispatched by URL type.
     */
    private void onQrTabClick(View v) {
        qrButton.setSelected(true);
        qrText.setSelected(true);
        ticketButton.setSelected(false);
        ticketText.setSelected(false);
        tipText.setText(getString(R.string.txt_scan_hint));
        isTicketMode = false;
        insertLayout.setVisibility(View.INVISIBLE);
        scanTicketView.setVisibility(View.GONE);
        portView.setVisibility(View.VISIBLE);
        onUTButtonClick("ScanTabClick", "tab", String.valueOf(0));
    }

    /**
     * Switches the UI and isTicketMode to ticket mode and records tab 1. The insert entry is shown
     * only when its URL is configured.
     */
    private void onTicketTabClick(View v) {
        qrButton.setSelected(false);
        qrText.setSelected(false);
        ticketButton.setSelected(true);
        ticketText.setSelected(true);
        tipText.setText(getString(R.string.txt_ticket_scan_hint));
        isTicketMode = true;
        if (!TextUtils.isEmpty(insertTicketCodeCheckH5Url)) {
            insertLayout.setVisibility(View.VISIBLE);
        }
        scanTicketView.setVisibility(View.VISIBLE);
        portView.setVisibility(View.GONE);
        onUTButtonClick("ScanTabClick", "tab", String.valueOf(1));

    }

    /**
     * Opens the configured insert-ticket page; the entry is made visible only when that URL is
     * non-empty.
     */
    private void onInsertLayoutClick(View v) {
        MovieNavigator.canOpenUrl(this, insertTicketCodeCheckH5Url);
    }

    /**
     * 扫码/票码切换按钮曝光埋点
     */
    private void onScanTabShown() {
        // Binds exposure tracking only when btnZone exists; initCommon posts this only when the
        // bar is visible.
        if (btnZone != null) {
            ViewChainHelper.bindChain(UtTracker.DEFAULT, btnZone, "ScanTabShown", "ScanTabShown.1");
        }
    }

    /**
     * Carries the code and its source until LifecycleRunnables runs it, then calls
     * handleScanResultOnUi on the activity.
     */
    private static class DeferredCallRunnable implements Runnable {
        final ScanCodeActivity instance;
        final String code;
        final boolean fromPicture;

        DeferredCallRunnable(ScanCodeActivity instance, String code, boolean fromPicture) {
            this.instance = instance;
            this.code = code;
            this.fromPicture = fromPicture;
        }

        @Override
        public void run() {
            instance.handleScanResultOnUi(code, fromPicture);
        }
    }

    /**
     * Posted once from initCommon to run the tab-bar exposure tracking on the activity.
     */
    private static class DispatchRunnable implements Runnable {
        final ScanCodeActivity instance;

        DispatchRunnable(ScanCodeActivity instance) {
            this.instance = instance;
        }

        @Override
        public void run() {
            instance.onScanTabShown();
        }
    }
}
