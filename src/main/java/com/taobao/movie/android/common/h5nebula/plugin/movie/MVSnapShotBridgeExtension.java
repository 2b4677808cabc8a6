/*
 * Serves a page's snapshot bridge call. It captures a bitmap of the window, the render's viewport
 * or document, or an embedded view. It then scales the bitmap and may re-encode it as JPEG, and
 * finally saves it to the gallery or returns it as a file path, a data URL or plain success.
 * snapshot picks the capture source from range, and every capture path ends in prepareAndSave,
 * which either goes through trySaveToGallery and handleSaveResult or straight to sendImageData.
 * The embedview path replies later, from a broadcast receiver registered through SnapshotPoint.
 * The permissionRequested field is shared by all calls on one instance, so storage permission is
 * requested at most once per instance.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.taobao.windvane.util.DigestUtils;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.PermissionUtil;
import com.alibaba.ariver.app.api.permission.IPermissionRequestCallback;
import com.alibaba.ariver.app.api.point.biz.SnapshotPoint;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.integration.base.api.INebulaPage;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.BridgeJsonHelper;

public class MVSnapShotBridgeExtension implements BridgeExtension {

    /**
     * Each method first passes its own id string to AndroidInstantRuntime.support. When that
     * returns true, the arguments go to ipc$dispatch and the rest of the method body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Log tag, also used as the seed id of the H5LogData records written on capture exceptions.
     */
    public static final String TAG = "SnapshotExtension";

    private String cachedImageDir;

    /**
     * Becomes true just before the first storage permission request and is never reset. Later
     * calls without permission therefore get error 5 instead of a new request.
     */
    private boolean permissionRequested = false;

    /**
     * Creates the SnapshotPoint extension bound to this page and registers the page with it. It
     * returns SUCCESS as soon as that registration call returns, without waiting for any
     * screenshot.
     */
    @ActionFilter
    @AutoCallback
    public BridgeResponse addScreenshotListener(@BindingNode(Page.class) final Page page) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1436199767")) {
            return (BridgeResponse) ipChange.ipc$dispatch("-1436199767", new Object[]{this, page});
        }
        SnapshotPoint snapshotPoint = (SnapshotPoint)ExtensionPoint.as(SnapshotPoint.class).node(page).create();
        snapshotPoint.addScreenshotListener(page);
        return BridgeResponse.SUCCESS;
    }

    /**
     * Pages that are not INebulaPage, or have no embedded SurfaceView, or have hasMapTitleBar set,
     * get a plain screen capture. Otherwise the reply is sent later from the broadcast receiver,
     * after this method has returned. Exceptions are logged and answered with error "2".
     */
    public void captureEmbedView(final Page page, final Activity activity, final BridgeCallback bridgeContext, final JSONObject jsonObject, final int maxWidth, int maxHeight, boolean saveToGallery, String dataType, String imageFormat, int quality, boolean hasMapTitleBar) {
        // These final copies let the anonymous receiver read the non-final parameters.
        final boolean bSaveToGallery = saveToGallery;
        final String strDataType = dataType;
        final String strImageFormat = imageFormat;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1672175019")) {
            ipChange.ipc$dispatch("1672175019", new Object[]{this, page, activity, bridgeContext, jsonObject, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight), Boolean.valueOf(saveToGallery), dataType, imageFormat, Integer.valueOf(quality), Boolean.valueOf(hasMapTitleBar)});
            return;
        }
        try {
            if (!(page instanceof INebulaPage)) {
                prepareAndSave(bridgeContext, activity, jsonObject, maxWidth, maxHeight, saveToGallery, dataType, imageFormat, quality, captureScreen(activity));
                return;
            }
            final SnapshotPoint snapshotPoint = (SnapshotPoint) ExtensionPoint.as(SnapshotPoint.class).node(page).create();
            H5Page h5Page = (H5Page) page;
            boolean hasSurfaceView = false;
            // True only when hasMapTitleBar is false and the page reports an embedded SurfaceView.
            // For example, hasMapTitleBar=false and contains=true gives !(false||false), which is
            // true.
            if (!(hasMapTitleBar || !h5Page.ifContainsEmbedSurfaceView())) {
                hasSurfaceView = true;
            }
            final boolean hasEmbedSurfaceView = hasSurfaceView;
            if (!hasEmbedSurfaceView) {
                prepareAndSave(bridgeContext, activity, jsonObject, maxWidth, maxHeight, saveToGallery, dataType, imageFormat, quality, captureScreen(activity));
                return;
            }
            // The bitmap spans the display width and the web view's measured height. If that
            // height is 0, createBitmap throws IllegalArgumentException, and the catch below
            // answers error "2".
            final int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            final int height = ((H5Page)((H5Page)page)).getWebView().getView().getMeasuredHeight();
            // This bitmap is allocated now but stays empty until the receiver fills it with
            // getCurrentPageSnapshot.
            final Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Runs when the embed-view snapshot completes. It unregisters itself before saving, so
            // a repeated broadcast cannot save twice. If the web view is gone by then, error 2 is
            // sent.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                private static transient IpChange $ipChange;
                @Override
                public void onReceive(Context context, Intent intent) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "21955690")) {
                        ipChange.ipc$dispatch("21955690", new Object[]{this, context, intent});
                        return;
                    }
                    RVLogger.d(TAG, "embedview.snapshot.complete");
                    snapshotPoint.unregisterReceiver(this);
                    if (((H5Page)page).getWebView() != null) {
                        // The same rectangle is used as source and destination, so nothing is
                        // scaled here. The call's result is only logged, so bmp is saved even if
                        // the call reports failure.
                        RVLogger.d(MVSnapShotBridgeExtension.TAG, "snapResult " + ((H5Page)page).getWebView().getCurrentPageSnapshot(new Rect(0, 0, width, height), new Rect(0, 0, width, height), bmp, false, 0));
                        MVSnapShotBridgeExtension.this.prepareAndSave(bridgeContext, activity, jsonObject, maxWidth, maxHeight, bSaveToGallery, strDataType, strImageFormat, quality, bmp);
                    } else {
                        BridgeJsonHelper.sendError(2, "no webview", bridgeContext);
                    }
                }
            };
            // The receiver is registered before triggerPreSnapshot, so a completion broadcast sent
            // during the trigger still finds it.
            snapshotPoint.registerReceiever(receiver);
            // If the page context or embed view manager is null, nothing is triggered here. The
            // call then gets no reply unless a broadcast arrives.
            if (!(page.getPageContext() == null || page.getPageContext().getEmbedViewManager() == null)) {
                page.getPageContext().getEmbedViewManager().triggerPreSnapshot();
            }
        } catch (Exception e) {
            RVLogger.e(TAG, e);
            H5LogUtil.logNebulaTech(H5LogData.seedId(TAG).param4().add("captureScreenException", e));
            // A null bitmap makes prepareAndSave answer error "2" with the get-picture-failed
            // message.
            prepareAndSave(bridgeContext, activity, jsonObject, maxWidth, maxHeight, saveToGallery, dataType, imageFormat, quality, null);
        }
    }

    /**
     * Copies the decor view's drawing cache into a new bitmap, without the top frame.top rows of
     * the visible display frame. For example, a 1080x2340 cache with frame.top 80 yields
     * 1080x2260. It returns null on any exception, including a null activity or a null drawing
     * cache (the NullPointerException at getWidth).
     */
    public Bitmap captureScreen(Activity activity) {
        Bitmap bmp;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2053851340")) {
            return (Bitmap) ipChange.ipc$dispatch("2053851340", new Object[]{this, activity});
        }
        try {
            View decorView = activity.getWindow().getDecorView();
            decorView.buildDrawingCache();
            Rect frame = new Rect();
            decorView.getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            decorView.setDrawingCacheEnabled(true);
            Bitmap bmp2 = decorView.getDrawingCache();
            bmp = Bitmap.createBitmap(bmp2, 0, statusBarHeight, bmp2.getWidth(), bmp2.getHeight() - statusBarHeight);
            decorView.destroyDrawingCache();
            return bmp;
        } catch (Exception e) {
            RVLogger.e(TAG, e);
            H5LogUtil.logNebulaTech(H5LogData.seedId(TAG).param4().add("captureScreenException", e));
            return null;
        }
    }

    /**
     * Runs on the UI thread. screen uses captureScreen, viewport and document call
     * captureRenderView with 0 and 1, and embedview hands off entirely to captureEmbedView. Any
     * other range leaves bitmap null, so prepareAndSave replies with error 2. A null page gets no
     * reply at all.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void snapshot(@BindingNode(Page.class) Page page, @BindingParam(intDefault = -1, value = "maxWidth") int maxWidth, @BindingParam(intDefault = -1, value = "maxHeight") int maxHeight, @BindingParam(stringDefault = "screen", value = "range") String range, @BindingParam(booleanDefault = true, value = "saveToGallery") boolean saveToGallery, @BindingParam(stringDefault = "none", value = "dataType") String dataType, @BindingParam(stringDefault = "jpg", value = "imageFormat") String imageFormat, @BindingParam(intDefault = 75, value = "quality") int quality, @BindingParam("hasMapTitleBar") boolean hasMapTitleBar, @BindingCallback BridgeCallback callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1064383297")) {
            ipChange.ipc$dispatch("1064383297", new Object[]{this, page, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight), range, Boolean.valueOf(saveToGallery), dataType, imageFormat, Integer.valueOf(quality), Boolean.valueOf(hasMapTitleBar), callback});
        } else if (page != null) {
            final BridgeCallback bridgeContext = callback;
            // activity stays null when the page has no context. captureScreen then returns null
            // and the reply becomes error 2.
            Activity activity = null;
            if (page.getPageContext() != null) {
                activity = page.getPageContext().getActivity();
            }
            final Activity acty = activity;
            final JSONObject jsonObject = new JSONObject();
            Bitmap bitmap = null;
            if (TextUtils.equals(range, "screen")) {
                bitmap = captureScreen(acty);
            } else if (TextUtils.equals(range, "viewport")) {
                // viewport and document need a render, so without one the call fails at once with
                // error 2 "no webview".
                if (page.getRender() == null) {
                    BridgeJsonHelper.sendError(2, "no webview", callback);
                    return;
                }
                bitmap = captureRenderView(0, page.getRender(), acty);
            } else if (TextUtils.equals(range, "document")) {
                if (page.getRender() == null) {
                    BridgeJsonHelper.sendError(2, "no webview", callback);
                    return;
                }
                bitmap = captureRenderView(1, page.getRender(), acty);
            } else if (TextUtils.equals(range, "embedview")) {
                captureEmbedView(page, acty, callback, jsonObject, maxWidth, maxHeight, saveToGallery, dataType, imageFormat, quality, hasMapTitleBar);
                return;
            }
            prepareAndSave(bridgeContext, acty, jsonObject, maxWidth, maxHeight, saveToGallery, dataType, imageFormat, quality, bitmap);
        }
    }

    /**
     * Common tail of all capture paths. A null or recycled bitmap becomes error "2". Otherwise the
     * bitmap is resized and quality-reduced as needed, then routed to the gallery save or straight
     * to sendImageData.
     */
    private void prepareAndSave(BridgeCallback bridgeContext, Activity acty, JSONObject jsonObject, int maxWidth, int maxHeight, boolean saveToGallery, String dataType, String imageFormat, int quality, Bitmap bitmap) {
        Bitmap outputBitmap = bitmap;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1881824540")) {
            ipChange.ipc$dispatch("-1881824540", new Object[]{this, bridgeContext, acty, jsonObject, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight), Boolean.valueOf(saveToGallery), dataType, imageFormat, Integer.valueOf(quality), bitmap});
        } else if (outputBitmap == null || outputBitmap.isRecycled()) {
            jsonObject.put("success", Boolean.FALSE);
            jsonObject.put("error", "2");
            jsonObject.put("errorMessage", H5Environment.getResources().getString(R.string.h5_getpicfailed));
            bridgeContext.sendJSONResponse(jsonObject);
        } else {
            // Negative limits (the -1 defaults) keep that dimension. For example, 1080x2260 with
            // maxWidth 540 and maxHeight -1 asks scaleBitmap for 540x2260, since both targets are
            // passed as-is.
            if (maxWidth < 0) {
                maxWidth = outputBitmap.getWidth();
            }
            if (maxHeight < 0) {
                maxHeight = outputBitmap.getHeight();
            }
            if (!(maxHeight == outputBitmap.getHeight() && maxWidth == outputBitmap.getWidth())) {
                outputBitmap = H5ImageUtil.scaleBitmap(outputBitmap, maxWidth, maxHeight);
            }
            // Only the jpg format with a quality other than 100 is re-encoded; png or quality 100
            // skips this step.
            if (outputBitmap != null && "jpg".equals(imageFormat) && quality != 100) {
                outputBitmap = H5ImageUtil.imageQuality(outputBitmap, quality);
            }
            if (outputBitmap == null) {
                // Recursing with null sends the single error-2 reply when scaling or re-encoding
                // produced no bitmap.
                prepareAndSave(bridgeContext, acty, jsonObject, maxWidth, maxHeight, saveToGallery, dataType, imageFormat, quality, null);
            } else if (saveToGallery) {
                trySaveToGallery(bridgeContext, acty, jsonObject, dataType, imageFormat, outputBitmap);
            } else {
                sendImageData(bridgeContext, jsonObject, dataType, imageFormat, outputBitmap);
            }
        }
    }

    /**
     * A check result of 0 means granted, and the bitmap is saved. The first denied call requests
     * the permission, and the callback calls this method again whatever the result. That second
     * check either saves, or sends error 5 with the storage hint and recycles the bitmap, because
     * permissionRequested is now true.
     */
    private void trySaveToGallery(final BridgeCallback callback, final Activity activity, final JSONObject jsonObject, final String dataType, final String imageFormat, final Bitmap bitmap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "91072235")) {
            ipChange.ipc$dispatch("91072235", new Object[]{this, callback, activity, jsonObject, dataType, imageFormat, bitmap});
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            H5Log.d(TAG, "snapshot trySaveToGallery have permission!");
            handleSaveResult(callback, activity, jsonObject, dataType, imageFormat, bitmap);
        } else {
            BridgeJsonHelper.appendAndLog(BridgeJsonHelper.newStringBuilder("snapshot trySaveToGallery no permission, already checked: "), this.permissionRequested, TAG);
            if (this.permissionRequested) {
                callback.sendBridgeResponse(BridgeResponse.newError(5, H5Utils.getNoStorageHint()));
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    return;
                }
                return;
            }
            // Set before requesting, so the callback's retry cannot start another request and
            // loop.
            this.permissionRequested = true;
            PermissionUtil.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new IPermissionRequestCallback() {
                private static transient IpChange $ipChange;
                @Override
                public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1651895633")) {
                        ipChange.ipc$dispatch("-1651895633", new Object[]{this, Integer.valueOf(requestCode), permissions, grantResults});
                    } else {
                        MVSnapShotBridgeExtension.this.trySaveToGallery(callback, activity, jsonObject, dataType, imageFormat, bitmap);
                    }
                }
            });
        }
    }

    /**
     * Save code 0 continues to sendImageData with the same bitmap. For any other code the reply
     * has success false and the chosen message under errorMsg.
     */
    private void handleSaveResult(BridgeCallback callback, Activity activity, JSONObject jsonObject, String dataType, String imageFormat, Bitmap bitmap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "669838380")) {
            ipChange.ipc$dispatch("669838380", new Object[]{this, callback, activity, jsonObject, dataType, imageFormat, bitmap});
            return;
        }
        int result = saveBitmapToStorage(bitmap, imageFormat);
        if (result == 0) {
            sendImageData(callback, jsonObject, dataType, imageFormat, bitmap);
            return;
        }
        String errorMessage = H5Environment.getResources().getString(R.string.h5_save_image_failed);
        // The message is refined only inside this branch. With a null or finishing activity it
        // stays the generic save-failed text and no toast is shown: 1 selects the SD message, 10
        // or 3 the snap message.
        if (activity != null && !activity.isFinishing()) {
            if (result == 1) {
                errorMessage = H5Environment.getResources().getString(R.string.h5_snap_sd_error);
            } else if (result == 10 || result == 3) {
                errorMessage = H5Environment.getResources().getString(R.string.h5_snap_error);
            }
            H5Environment.showToast(activity, errorMessage, 0);
        }
        BridgeJsonHelper.putBooleanAndInt(jsonObject, "success", Boolean.FALSE, result, "error");
        jsonObject.put("errorMsg", errorMessage);
        callback.sendJSONResponse(jsonObject);
    }

    /**
     * Replies according to dataType. Every branch recycles the bitmap after replying, so callers
     * must not use it afterwards.
     */
    private void sendImageData(BridgeCallback bridgeContext, JSONObject jsonObject, String dataType, String imageFormat, Bitmap bitmap) {
        final JSONObject jsonObject2 = jsonObject;
        final Bitmap bitmap2 = bitmap;
        final String str = imageFormat;
        final BridgeCallback bridgeCallback = bridgeContext;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1907632039")) {
            ipChange.ipc$dispatch("-1907632039", new Object[]{this, bridgeContext, jsonObject, dataType, imageFormat, bitmap});
        } else if ("fileURL".equals(dataType)) {
            String dirPath = H5ImageUtil.getImageTempDir(H5Environment.getContext());
            // The file name is the current time in milliseconds, a dot and imageFormat, and it
            // goes into the temporary image directory. "jpg" is written as JPEG, any other format
            // as PNG.
            String name = System.currentTimeMillis() + "." + imageFormat;
            H5FileUtil.mkdirs(dirPath);
            H5ImageUtil.writeImage(bitmap, imageFormat.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, dirPath + name);
            // The existence check is the only success test, because writeImage's result is not
            // read. A missing file gives error 11.
            if (!H5FileUtil.exists(dirPath + name)) {
                jsonObject2.put("success", Boolean.FALSE);
                jsonObject2.put("error", 11);
                jsonObject2.put("errorMessage", H5Environment.getResources().getString(R.string.h5_savepicfailed));
            } else {
                jsonObject2.put("success", Boolean.TRUE);
                jsonObject2.put("fileURL", dirPath + name);
            }
            bridgeCallback.sendJSONResponse(jsonObject2);
            if (bitmap2 != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } else if ("dataURL".equals(dataType)) {
            // Encoding to a data URL runs on the URGENT executor, off the UI thread. The reply and
            // the recycle also happen there, after this method has returned.
            H5Utils.getExecutor("URGENT").execute(new Runnable() {
                private static transient IpChange $ipChange;
                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "253685")) {
                        ipChange.ipc$dispatch("253685", new Object[]{this});
                        return;
                    }
                    JSONObject object = BridgeJsonHelper.newJsonObject("dataURL", H5ImageUtil.bitmapToString(bitmap2, str));
                    object.put("success", Boolean.TRUE);
                    bridgeCallback.sendJSONResponse(object);
                    bitmap.recycle();
                }
            });
        } else {
            // Any other dataType, including the default "none", replies with success only.
            bridgeContext.sendBridgeResponse(BridgeResponse.newValue("success", Boolean.TRUE));
            if (bitmap2 != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    // Returns 0 on success, 1 if storage is not mounted, 3 on exception, 10 if saving failed.
    private int saveBitmapToStorage(Bitmap mBitmap, String imageFormat) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1146897762")) {
            return ((Integer) ipChange.ipc$dispatch("-1146897762", new Object[]{this, mBitmap, imageFormat})).intValue();
        } else if (!TextUtils.equals(Environment.getExternalStorageState(), "mounted")) {
            return 1;
        } else {
            try {
                if (DigestUtils.q(H5Environment.getContext(), mBitmap)) {
                    return 0;
                }
                return 10;
            } catch (Exception ex) {
                RVLogger.e(TAG, "saveImage exception.", ex);
                return 3;
            }
        }
    }

    /**
     * which goes straight to Render.getCapture; snapshot passes 0 for viewport and 1 for document.
     * A null capture falls back to captureScreen, so these ranges can still return the whole
     * window.
     */
    private Bitmap captureRenderView(int which, Render render, Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1443380576")) {
            return (Bitmap) ipChange.ipc$dispatch("1443380576", new Object[]{this, Integer.valueOf(which), render, activity});
        }
        Bitmap output = render.getCapture(which);
        if (output != null) {
            return output;
        }
        RVLogger.w(TAG, "captureNXView got null bitmap!");
        return captureScreen(activity);
    }

    /**
     * No cleanup beyond the dispatch check.
     */
    @Override // com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension
    public void onFinalized() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2066006567")) {
            ipChange.ipc$dispatch("2066006567", new Object[]{this});
        }
    }

    /**
     * No setup beyond the dispatch check.
     */
    @Override // com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension
    public void onInitialized() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1223649945")) {
            ipChange.ipc$dispatch("1223649945", new Object[]{this});
        }
    }

    /**
     * Returns null, so this extension supplies no Permission object of its own.
     */
    @Override // com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension
    public Permission permit() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "122405880")) {
            return (Permission) ipChange.ipc$dispatch("122405880", new Object[]{this});
        }
        return null;
    }
}
