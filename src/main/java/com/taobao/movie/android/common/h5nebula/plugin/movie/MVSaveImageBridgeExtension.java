/*
 * Exposes saveImage and privateSaveImage as bridge actions that store an image, named by a
 * page-supplied src, in the device gallery. Both actions run on the UI thread and reject an empty
 * src. They then either save at once or first show a one-item "save to phone" menu, using a
 * registered list-pop dialog provider or a plain AlertDialog. The private saveImage needs the App
 * node given by setNode and passes an ImageSaveRunner to the URGENT executor. That runner loads
 * the image, inserts it through MediaUtils, asks for a media scan, and reports the outcome on the
 * main thread, optionally with a toast.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;
import com.alipay.mobile.nebula.provider.H5ToastProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;
import com.alipay.mobile.nebulax.engine.api.proxy.NXUcService;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.MediaUtils;
import com.taobao.movie.android.utils.PathUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

import unnamed.BridgeJsonHelper;

/**
 * Bridge extension bound to an App node; the node reference is kept in mApp and read only when a
 * save actually starts.
 */
public class MVSaveImageBridgeExtension implements BridgeExtension, NodeAware<App> {
    /**
     * Checked at the top of each method: when AndroidInstantRuntime reports support for that
     * method's key, the call is dispatched through ipChange and the body below is skipped.
     */
    private static transient IpChange $ipChange;

    private static String TAG = "NebulaX.AriverInt:SaveImageBridgeExtension";
    /**
     * Set by setNode and left null until then; a null App, or one without an app context or
     * Android context, makes saveImage answer UNKNOWN_ERROR instead of starting the runner.
     */
    private App mApp;
    private boolean mAlreadyRequestPermission = false;

    /**
     * Background job for a single save request, holding everything needed to load the image off
     * the UI thread and to answer the page later on the main thread.
     */
    public class ImageSaveRunner implements Runnable {
        private static transient IpChange $ipChange;
        ApiContext apiContext;
        BridgeCallback callback;
        /**
         * When true, the callback still receives success or error, but no toast is shown to the
         * user.
         */
        boolean cusHandleResult;
        String savePath;
        String url;

        public ImageSaveRunner(BridgeCallback callback, ApiContext apiContext, String url, boolean cusHandleResult, String savePath) {
            this.url = url;
            this.cusHandleResult = cusHandleResult;
            this.savePath = savePath;
            this.callback = callback;
            this.apiContext = apiContext;
        }

        /**
         * Tries sources in order: the UC service's response cache, then the app's packaged content
         * through apiContext.getContent, and finally a direct network connection. The first source
         * that yields data wins, and null is returned only when the network attempt throws.
         */
        private InputStream loadResponse(String url) {
            InputStream inputStream;
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "369655594")) {
                return (InputStream) ipChange.ipc$dispatch("369655594", new Object[]{this, url});
            }
            String fileExtensionFromUrl = H5FileUtil.getFileExtensionFromUrl(url);
            NXUcService nXUcService = (NXUcService) RVProxy.get(NXUcService.class);
            WebResourceResponse webResourceResponse = null;
            // GIF URLs skip the UC lookup, and so does any URL when the UC service is absent or
            // H5Flag.ucReady is false; those cases fall through to package content or the network.
            if (nXUcService != null && H5Flag.ucReady && !"gif".equalsIgnoreCase(fileExtensionFromUrl)) {
                webResourceResponse = nXUcService.getResponse(url);
            }
            // A UC response whose data stream is null is treated the same as no response at all.
            if (webResourceResponse == null || webResourceResponse.getData() == null) {
                Resource content = this.apiContext.getContent(url);
                if (content != null) {
                    H5Log.d(MVSaveImageBridgeExtension.TAG, "get from H5pkg " + url);
                    inputStream = content.getStream();
                } else {
                    try {
                        H5Log.d(MVSaveImageBridgeExtension.TAG, "load response from net");
                        URLConnection openConnection = new URL(url).openConnection();
                        // Both timeouts are 10000 ms, so a stalled host fails the connect or the
                        // read after about ten seconds each rather than blocking the executor
                        // thread indefinitely.
                        openConnection.setConnectTimeout(10000);
                        openConnection.setReadTimeout(10000);
                        H5Log.d(MVSaveImageBridgeExtension.TAG, "load response length " + openConnection.getContentLength());
                        // The stream is returned still open; download owns it and closes it on
                        // every path.
                        return openConnection.getInputStream();
                    } catch (Throwable th) {
                        H5Log.e(MVSaveImageBridgeExtension.TAG, "load response exception", th);
                        // Any failure, including a malformed URL or a timeout, is logged and
                        // mapped to null, which download turns into a false result.
                        return null;
                    }
                }
            } else {
                H5Log.d(MVSaveImageBridgeExtension.TAG, "load response from uc cache");
                inputStream = webResourceResponse.getData();
            }
            return inputStream;
        }

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "371430875")) {
                ipChange.ipc$dispatch("371430875", new Object[]{this});
                return;
            }
            // download blocks on I/O on the executor thread; its result is captured as a final
            // local so the main-thread Runnable can read it.
            final boolean download = download();
            H5Utils.runOnMain(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "2104052398")) {
                        ipChange.ipc$dispatch("2104052398", new Object[]{this});
                        return;
                    }
                    // Starts as the success message and is replaced by the failure string only
                    // when download returned false, so the same toast code serves both outcomes.
                    String string = "\u5df2\u4fdd\u5b58\u5230\u56fe\u5e93";
                    if (download) {
                        ImageSaveRunner.this.callback.sendBridgeResponse(new BridgeResponse.NamedValue("success", "true"));
                    } else {
                        string = H5Environment.getResources().getString(R.string.h5_save_image_failed);
                        // Failure is reported to the page with error code 17 and message "error".
                        BridgeJsonHelper.sendError(17, "error", ImageSaveRunner.this.callback);
                    }
                    // The bridge response has already been sent at this point, so cusHandleResult
                    // only suppresses the toast, never the result itself.
                    if (ImageSaveRunner.this.cusHandleResult) {
                        H5Log.d(MVSaveImageBridgeExtension.TAG, "cusHandleResult true not show toast");
                        return;
                    }
                    // Uses the registered toast provider when one exists and falls back to
                    // H5Environment.showToast otherwise.
                    H5ToastProvider h5ToastProvider = (H5ToastProvider) H5ProviderManagerImpl.getInstance().getProvider(H5ToastProvider.class.getName());
                    if (h5ToastProvider != null) {
                        h5ToastProvider.showToastWithSuper(ImageSaveRunner.this.apiContext.getAppContext(), "", string, 0);
                    } else {
                        H5Environment.showToast(ImageSaveRunner.this.apiContext.getAppContext(), string, 0);
                    }
                }
            });
        }

        /**
         * Returns true only when a stream was obtained and MediaUtils.insertImage returned a
         * non-empty result. Checked exceptions are logged and give false, while other throwables
         * are rethrown after the input stream is closed.
         */
        private boolean download() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-944358464")) {
                return ((Boolean) ipChange.ipc$dispatch("-944358464", new Object[]{this})).booleanValue();
            }
            InputStream inputStream = null;
            try {
                // The prefix test also matches "https" URLs; any src that does not start with
                // "http" is handed to H5ImageUtil.base64ToInputStream as inline image data.
                if (this.url.startsWith("http")) {
                    inputStream = loadResponse(this.url);
                } else {
                    inputStream = H5ImageUtil.base64ToInputStream(this.url);
                }
                if (inputStream == null) {
                    H5IOUtils.closeQuietly(inputStream);
                    H5IOUtils.closeQuietly((OutputStream) null);
                    return false;
                }
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                String insertImage = MediaUtils.insertImage(H5Environment.getContext().getContentResolver(), decodeStream, "\u793a\u4f8b\u56fe\u7247", "\u793a\u4f8b\u56fe\u7247");
                if (TextUtils.isEmpty(insertImage)) {
                    H5IOUtils.closeQuietly(inputStream);
                    H5IOUtils.closeQuietly((OutputStream) null);
                    return false;
                }
                // PathUtils.getRealPath turns the string returned by insertImage into a file path,
                // so the scan broadcast can carry a file URI for the newly inserted image.
                H5Environment.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(PathUtils.getRealPath(H5Environment.getContext(), insertImage)))));
                H5IOUtils.closeQuietly(inputStream);
                H5IOUtils.closeQuietly((OutputStream) null);
                return true;
            } catch (Exception e) {
                H5Log.e(MVSaveImageBridgeExtension.TAG, "save image exception", e);
                H5IOUtils.closeQuietly(inputStream);
                H5IOUtils.closeQuietly((OutputStream) null);
                return false;
            } catch (Throwable th) {
                H5IOUtils.closeQuietly(inputStream);
                H5IOUtils.closeQuietly((OutputStream) null);
                throw th;
            }
        }
    }

    /**
     * Chooses between saving immediately when showActionSheet is false and showing a menu whose
     * single entry at index 0 starts the save. Dismissing the menu without picking that entry
     * sends no response at all.
     */
    private void handleSaveImg(final BridgeCallback bridgeCallback, final ApiContext apiContext, final String src, boolean showActionSheet, final boolean cusHandleResult, final String savePath) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1966037213")) {
            ipChange.ipc$dispatch("-1966037213", new Object[]{this, bridgeCallback, apiContext, src, Boolean.valueOf(showActionSheet), Boolean.valueOf(cusHandleResult), savePath});
        } else if (!showActionSheet) {
            saveImage(bridgeCallback, apiContext, src, cusHandleResult, savePath);
        } else {
            String string = H5Environment.getResources().getString(R.string.h5_save_to_phone);
            String[] strArr = {string};
            H5ListPopDialogProvider h5ListPopDialogProvider = (H5ListPopDialogProvider) H5ProviderManagerImpl.getInstance().getProvider(H5ListPopDialogProvider.class.getName());
            if (h5ListPopDialogProvider != null) {
                // The provider path builds its menu from the same single "save to phone" string as
                // the AlertDialog path, so index 0 means save in both.
                h5ListPopDialogProvider.createDialog(apiContext.getActivity(), BridgeJsonHelper.arrayListOf(string));
                h5ListPopDialogProvider.showDialog();
                h5ListPopDialogProvider.setOnItemClickListener(new H5ListPopDialogProvider.OnItemClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onItemClick(int i) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-274499812")) {
                            ipChange.ipc$dispatch("-274499812", new Object[]{this, Integer.valueOf(i)});
                        } else if (i == 0) {
                            MVSaveImageBridgeExtension.this.saveImage(bridgeCallback, apiContext, src, cusHandleResult, savePath);
                        }
                    }
                });
                // Returning here prevents the AlertDialog fallback from also being built and
                // shown.
                return;
            }
            Dialog create = new AlertDialog.Builder(apiContext.getActivity()).setItems(strArr, new DialogInterface.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1011258800")) {
                        ipChange.ipc$dispatch("-1011258800", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                        return;
                    }
                    if (i == 0) {
                        MVSaveImageBridgeExtension.this.saveImage(bridgeCallback, apiContext, src, cusHandleResult, savePath);
                    }
                    // The dialog is dismissed only while the activity is still alive, and a
                    // failing dismiss is logged rather than allowed to escape the click handler.
                    if (dialogInterface != null && apiContext.getActivity() != null && !apiContext.getActivity().isFinishing()) {
                        try {
                            dialogInterface.dismiss();
                        } catch (Throwable unused) {
                            H5Log.e(MVSaveImageBridgeExtension.TAG, "dismiss exception.");
                        }
                    }
                }
            }).create();
            // Touching outside closes the menu without saving, and the dialog is shown only if the
            // activity exists and is not finishing.
            create.setCanceledOnTouchOutside(true);
            if (apiContext.getActivity() != null && !apiContext.getActivity().isFinishing()) {
                create.show();
            }
        }
    }

    /**
     * Declares App as the node type, which is the type of the reference received through setNode.
     */
    @Override
    public Class<App> getNodeType() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-736298907") ? (Class) ipChange.ipc$dispatch("-736298907", new Object[]{this}) : App.class;
    }

    @Override
    public void onFinalized() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "451951747")) {
            ipChange.ipc$dispatch("451951747", new Object[]{this});
        }
    }

    @Override
    public void onInitialized() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "600161781")) {
            ipChange.ipc$dispatch("600161781", new Object[]{this});
        }
    }

    /**
     * Same behaviour as the public saveImage action, exposed under a separate action name with
     * identical parameters and defaults.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void privateSaveImage(@BindingParam("src") String src, @BindingParam(booleanDefault = true, value = "showActionSheet") boolean showActionSheet, @BindingParam("cusHandleResult") boolean cusHandleResult, @BindingParam(stringDefault = "default", value = "savePath") String savePath, @BindingCallback BridgeCallback bridgeCallback, @BindingApiContext ApiContext apiContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "281922460")) {
            ipChange.ipc$dispatch("281922460", new Object[]{this, src, Boolean.valueOf(showActionSheet), Boolean.valueOf(cusHandleResult), savePath, bridgeCallback, apiContext});
        } else if (TextUtils.isEmpty(src)) {
            // An empty or null src is answered with error code 2 before any dialog or I/O happens.
            BridgeJsonHelper.sendError(2, "save src is null", bridgeCallback);
        } else {
            handleSaveImg(bridgeCallback, apiContext, src, showActionSheet, cusHandleResult, savePath);
        }
    }

    /**
     * Bridge action: showActionSheet defaults to true, so pages get the confirmation menu unless
     * they pass false explicitly.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void saveImage(@BindingParam("src") String src, @BindingParam(booleanDefault = true, value = "showActionSheet") boolean showActionSheet, @BindingParam("cusHandleResult") boolean cusHandleResult, @BindingParam(stringDefault = "default", value = "savePath") String savePath, @BindingCallback BridgeCallback bridgeCallback, @BindingApiContext ApiContext apiContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-160651069")) {
            ipChange.ipc$dispatch("-160651069", new Object[]{this, src, Boolean.valueOf(showActionSheet), Boolean.valueOf(cusHandleResult), savePath, bridgeCallback, apiContext});
        } else if (TextUtils.isEmpty(src)) {
            BridgeJsonHelper.sendError(2, "save src is null", bridgeCallback);
        } else {
            handleSaveImg(bridgeCallback, apiContext, src, showActionSheet, cusHandleResult, savePath);
        }
    }

    @Override
    public Permission permit() {
        IpChange ipChange = $ipChange;
        // Returns null rather than a Permission object.
        return AndroidInstantRuntime.support(ipChange, "-1244303588") ? (Permission) ipChange.ipc$dispatch("-1244303588", new Object[]{this}) : null;
    }

    @Override
    public void setNode(WeakReference<App> weakReference) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1109165288")) {
            ipChange.ipc$dispatch("-1109165288", new Object[]{this, weakReference});
            return;
        }
        // The referent can already be null, and saveImage checks for that before use.
        this.mApp = weakReference.get();
    }

    /**
     * Validates the App context chain and then hands the work to ImageSaveRunner. For example, an
     * App present but without an Android context yields UNKNOWN_ERROR, and no runner is queued.
     */
    private void saveImage(final BridgeCallback bridgeCallback, final ApiContext apiContext, final String src, boolean cusHandleResult, String savePath) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1136471227")) {
            ipChange.ipc$dispatch("-1136471227", new Object[]{this, bridgeCallback, apiContext, src, Boolean.valueOf(cusHandleResult), savePath});
            return;
        }
        App app = this.mApp;
        if (app == null || app.getAppContext() == null) {
            bridgeCallback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
        } else if (this.mApp.getAppContext().getContext() == null) {
            bridgeCallback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
        } else {
            // The runner goes to the URGENT executor, so the network and disk work in download
            // stays off the UI thread these actions were invoked on.
            ExecutorUtils.execute(ExecutorType.URGENT, new ImageSaveRunner(bridgeCallback, apiContext, src, cusHandleResult, savePath));
        }
    }
}
