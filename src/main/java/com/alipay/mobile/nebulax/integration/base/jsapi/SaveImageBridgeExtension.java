/*
 * Implements two JS bridge actions, saveImage and privateSaveImage, that store an image into
 * external storage. The image comes as an http(s) URL or as base64 text. Both actions run through
 * chooseAndSave, which either saves at once or first shows a one-item "save to phone" menu.
 * saveWithStoragePermission checks WRITE_EXTERNAL_STORAGE, asks the system for it at most once per
 * extension instance, and hands the work to an ImageSaveRunner on the URGENT executor. The runner
 * opens and writes the image off the UI thread, then sends the bridge result and an optional toast
 * on the main thread.
 */
package com.alipay.mobile.nebulax.integration.base.jsapi;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.widget.Toast;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.PermissionUtil;
import com.alibaba.ariver.app.api.permission.IPermissionRequestCallback;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;
import com.alipay.mobile.nebula.provider.H5ToastProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;
import com.alipay.mobile.nebulax.engine.api.proxy.NXUcService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Bound to an App node through setNode, which supplies the Context used for the permission check;
 * the permission flag below lives as long as this instance.
 */
public class SaveImageBridgeExtension implements BridgeExtension, NodeAware<App> {
    static String logTag = "NebulaX.AriverInt:SaveImageBridgeExtension";

    private App app;
    /**
     * Set before the first system permission request and never cleared, so a later check that
     * still finds no permission answers error 5 with the no-storage hint instead of prompting
     * again.
     */
    private boolean storagePermissionRequested = false;

    /**
     * Runs on the UI thread because chooseAndSave may build and show dialogs; showActionSheet
     * defaults to true, and savePath defaults to the literal "default", which saveToFile maps to
     * /DCIM/Alipay/.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void saveImage(@BindingParam(value = "src") String src,
                          @BindingParam(value = "showActionSheet", booleanDefault = true) boolean showActionSheet,
                          @BindingParam(value = "cusHandleResult") boolean cusHandleResult,
                          @BindingParam(value = "savePath", stringDefault = "default") String savePath,
                          @BindingCallback BridgeCallback callback,
                          @BindingApiContext ApiContext apiContext){
        if (TextUtils.isEmpty(src)) {
            callback.sendBridgeResponse(new BridgeResponse.Error(2, "save src is null"));
        }
        chooseAndSave(callback, apiContext, src, showActionSheet, cusHandleResult, savePath);
    }

    /**
     * Takes the same parameters and follows the same flow as saveImage, but is exposed under its
     * own action name.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void privateSaveImage(@BindingParam(value = "src") String src,
                                 @BindingParam(value = "showActionSheet", booleanDefault = true) boolean showActionSheet,
                                 @BindingParam(value = "cusHandleResult") boolean cusHandleResult,
                                 @BindingParam(value = "savePath", stringDefault = "default") String savePath,
                                 @BindingCallback BridgeCallback callback,
                                 @BindingApiContext ApiContext apiContext){
        if (TextUtils.isEmpty(src)) {
            callback.sendBridgeResponse(new BridgeResponse.Error(2, "save src is null"));
        }
        chooseAndSave(callback, apiContext, src, showActionSheet, cusHandleResult, savePath);
    }

    /**
     * Any route that reaches saving ends in saveWithStoragePermission; when a menu is shown, only
     * a tap on item 0 saves.
     */
    private void chooseAndSave(final BridgeCallback callback, final ApiContext apiContext,
                               final String src, final boolean showActionSheet,
                               final boolean cusHandleResult, final String savePath) {
        if (!showActionSheet) { // no action sheet
            saveWithStoragePermission(callback, apiContext, src, cusHandleResult, savePath);
            return;
        }

        // action sheet control by showActionSheet
        String saveToPhone = H5Environment.getResources().getString(R.string.h5_save_to_phone);
        // Used only by the AlertDialog fallback; the provider path builds its own list with the
        // same single label.
        String[] menus = {saveToPhone};
        if (showActionSheet) {
            // A registered list-pop provider is preferred; it is created with the activity, shown,
            // and given a listener in which position 0 is the save entry.
            H5ListPopDialogProvider listPopDialogProvider = (H5ListPopDialogProvider) H5ProviderManagerImpl.getInstance().
                    getProvider(H5ListPopDialogProvider.class.getName());
            if (listPopDialogProvider != null) {
                ArrayList<String> items = new ArrayList<String>();
                items.add(saveToPhone);
                listPopDialogProvider.createDialog(apiContext.getActivity(), items);
                listPopDialogProvider.showDialog();
                listPopDialogProvider.setOnItemClickListener(new H5ListPopDialogProvider.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            saveWithStoragePermission(callback, apiContext, src, cusHandleResult, savePath);
                        }
                    }
                });
            } else {
                // Fallback when no list-pop provider is registered: a plain AlertDialog holding
                // the single item, which dismisses itself after a tap.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) { // save to phone
                            saveWithStoragePermission(callback, apiContext, src, cusHandleResult, savePath);
                        }

                        // Dismisses only while the activity is alive, since dismissing a dialog
                        // whose activity is finishing can throw; any Throwable is logged and
                        // swallowed.
                        if (dialog != null && apiContext.getActivity() != null && !apiContext.getActivity().isFinishing()) {
                            try {
                                dialog.dismiss();
                            } catch (Throwable throwable) {
                                H5Log.e(logTag, "dismiss exception.");
                            }
                        }
                    }
                };
                AlertDialog dialog = new AlertDialog.Builder(apiContext.getActivity())
                        .setItems(menus, listener)
                        .create();

                // Tapping outside closes the menu without saving, and no bridge response is sent
                // on that path.
                dialog.setCanceledOnTouchOutside(true);

                // If the activity is null or finishing, the dialog is never shown and the request
                // stays unanswered.
                if (apiContext.getActivity() != null && !apiContext.getActivity().isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Re-entered from the permission callback, so it must re-validate app and context each time; a
     * missing app, app context or Context answers UNKNOWN_ERROR.
     */
    final void saveWithStoragePermission(final BridgeCallback callback, final ApiContext apiContext,
                                         final String src, final boolean cusHandleResult, final String savePath) {
        if (app == null || app.getAppContext() == null) {
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        Context context = app.getAppContext().getContext();
        if (context == null) {
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        // With permission already granted, the download and write move off the UI thread to the
        // URGENT executor; the runner answers the callback itself.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            H5Log.d(logTag, "saveImage have permission!");
            ExecutorUtils.execute(ExecutorType.URGENT, new ImageSaveRunner(callback, apiContext, src, cusHandleResult, savePath));
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        H5Log.d(logTag, "saveImage no permission, already checked: " + storagePermissionRequested);
        if (storagePermissionRequested) {
            callback.sendBridgeResponse(BridgeResponse.newError(5, H5Utils.getNoStorageHint()));
        } else {
            storagePermissionRequested = true;
            PermissionUtil.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new IPermissionRequestCallback() {
                        @Override
                        public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                            // Re-runs the whole check whatever grantResults holds; since the flag
                            // is now true, a denial ends in error 5 and does not trigger a second
                            // request.
                            saveWithStoragePermission(callback, apiContext, src, cusHandleResult, savePath);
                        }
                    });
        }

    }

    /**
     * Keeps a strong reference to whatever the weak reference holds at this moment; it may be null
     * if already cleared, which saveWithStoragePermission answers with UNKNOWN_ERROR.
     */
    @Override
    public void setNode(WeakReference<App> node) {
        this.app = node.get();
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    @Override
    public Permission permit() {
        return null;
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    /**
     * Carries one request's parameters; filePath and toastPath are written by saveToFile on the
     * worker thread, and toastPath is read afterwards in the main-thread runnable.
     */
    class ImageSaveRunner implements Runnable {
        String url;
        boolean cusHandleResult;
        String savePath;
        BridgeCallback callback;
        ApiContext apiContext;

        public ImageSaveRunner(BridgeCallback callback, ApiContext apiContext, String url,
                               boolean cusHandleResult, String savePath) {
            this.url = url;
            this.cusHandleResult = cusHandleResult;
            this.savePath = savePath;
            this.callback = callback;
            this.apiContext = apiContext;
        }

        @Override
        public void run() {
            // Blocking I/O runs here on the executor thread; the result is then posted to the main
            // thread, where the bridge callback and the toast are issued.
            final boolean succeed = saveToFile();
            H5Utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    String message;
                    if (succeed) {
                        // toastPath is the target directory, not the full file name; success
                        // answers success="true" and failure answers error 17.
                        message = H5Environment.getResources().getString(R.string.h5_save_image_to, toastPath);
                        callback.sendBridgeResponse(new BridgeResponse.NamedValue("success", "true"));
                    } else {
                        message = H5Environment.getResources().getString(R.string.h5_save_image_failed);
                        callback.sendBridgeResponse(new BridgeResponse.Error(17, "error"));
                    }

                    if (!cusHandleResult || "no".equalsIgnoreCase("h5_cusHandleResult")) { // toast control by cusHandleResult
                        // A registered toast provider is preferred; otherwise H5Environment shows
                        // a short Android toast with the same message.
                        H5ToastProvider toastProvider = (H5ToastProvider) H5ProviderManagerImpl.getInstance().getProvider(H5ToastProvider.class.getName());
                        if (toastProvider != null)
                            toastProvider.showToastWithSuper(apiContext.getAppContext(), "", message, 0);
                        else {
                            H5Environment.showToast(apiContext.getAppContext(), message, Toast.LENGTH_SHORT);
                        }
                    } else {
                        H5Log.d(logTag, "cusHandleResult true not show toast");
                    }
                }
            });
        }

        /**
         * Sources are tried in order: the UC WebView cache (skipped in inside mode, when UC is not
         * ready, or for a gif extension), then content served through apiContext, then a direct
         * network connection with 10 s connect and read timeouts; returns null when all fail, with
         * network errors logged.
         */
        private InputStream openImageStream(String url) {
            InputStream stream = null;
            String urlLowerCase = H5FileUtil.getFileExtensionFromUrl(url);
            // try uc cache first
            NXUcService ucService = RVProxy.get(NXUcService.class);
            WebResourceResponse ucCache = null;
            if (!InsideUtils.isInside() && ucService != null && H5Flag.ucReady
                    && !("gif".equalsIgnoreCase(urlLowerCase))) {
                ucCache = ucService.getResponse(url);
            }

            if (ucCache != null && ucCache.getData() != null) {
                H5Log.d(logTag, "load response from uc cache");
                stream = ucCache.getData();
            } else {
                Resource resource = apiContext.getContent(url);
                if (resource != null) {
                    H5Log.d(logTag, "get from H5pkg " + url);
                    stream = resource.getStream();
                } else {
                    try {
                        // download
                        H5Log.d(logTag, "load response from net");
                        URL uri = new URL(url);
                        URLConnection connection = uri.openConnection();
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        H5Log.d(logTag, "load response length " + connection.getContentLength());
                        stream = connection.getInputStream();
                    } catch (Throwable throwable) {
                        H5Log.e(logTag, "load response exception", throwable);
                    }
                }
            }
            return stream;
        }

        /**
         * Filled in by saveToFile; toastPath is set before the path checks, so it holds a
         * directory even when the save is rejected.
         */
        String filePath;
        String toastPath;

        /**
         * Returns true only after the full copy, flush and media-scan request; every failure,
         * including exceptions, returns false, and the finally block closes both streams on every
         * path.
         */
        private boolean saveToFile() {
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                // Anything starting with "http", https included, is fetched; every other string is
                // decoded as base64 image data.
                if (url.startsWith("http")) {
                    inputStream = openImageStream(url);
                } else {
                    inputStream = H5ImageUtil.base64ToInputStream(url); // treat url as base64
                }
                if (inputStream == null) {
                    return false;
                }

                String defaultSavePath = "/DCIM/Alipay/";
                // A custom savePath is logged with the image URL and the current page URI, then
                // used as a directory relative to the external storage root.
                if (!TextUtils.equals(savePath, "default")) {
                    // record log first
                    H5LogUtil.logNebulaTech(H5LogData.seedId("H5_saveImage_savePath")
                       .param1()
                       .add(url, null)
                       .param2()
                       .add(savePath, null)
                       .param3()
                       .add(apiContext.getRender().getCurrentUri(), null));
                    defaultSavePath = savePath;
                }

                // save file
                String urlLowerCase = "";
                if (url.startsWith("http")) {
                    if (H5Utils.isImage(url)) {
                        urlLowerCase = H5FileUtil.getExtension(url);
                    } else {
                        urlLowerCase = "jpg";
                    }
                }
                if (TextUtils.isEmpty(urlLowerCase)) {
                    urlLowerCase = "jpg";
                }

                // Canonical paths resolve ".." and symbolic links before the containment test,
                // e.g. root /storage/emulated/0 with savePath "/../x/" resolves to
                // /storage/emulated/x and is rejected; the separator suffix stops a sibling such
                // as /storage/emulated/0abc from passing the prefix test.
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                toastPath = rootPath + defaultSavePath;
                File canonicalFile = new File(toastPath); // check 跨目录写检查
                String caninicalPath = canonicalFile.getCanonicalPath();
                String canonicalRootPath = new File(rootPath).getCanonicalPath();
                if (!caninicalPath.equals(canonicalRootPath)
                        && !caninicalPath.startsWith(canonicalRootPath + File.separator)) {
                    return false;
                }

                H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
                // Reached only for savePath values containing "../" that still resolve inside the
                // root; the process-cached config h5_saveImagePathControl, a JSON object with
                // enable, blacklist and whitelist, then decides whether to abort.
                if (h5ConfigProvider != null && defaultSavePath.contains("../")) {
                    // 只有相对路径才需要判断是否放行跨目录读写
                    String  saveImagePathControl = h5ConfigProvider.getConfigWithProcessCache("h5_saveImagePathControl");
                    if (!TextUtils.isEmpty(saveImagePathControl)) {
                        JSONObject configJson = H5Utils.parseObject(saveImagePathControl);
                        if (null != configJson) {
                            String enable = H5Utils.getString(configJson, "enable");
                            JSONArray blacklist = H5Utils.getJSONArray(configJson, "blacklist", null);
                            JSONArray whitelist = H5Utils.getJSONArray(configJson, "whitelist", null);

                            boolean disallow = false;
                            if (blacklist.contains(defaultSavePath)) {
                                disallow = false;
                            } else if (whitelist.contains(defaultSavePath)) {
                                disallow = true;
                            } else {
                                disallow =  ("yes".equals(enable)) ? false : false;
                            }

                            if (!disallow) {
                                H5Log.d(logTag, "saveImage fail because of path bingo image path control");
                                return false;
                            }
                        }
                    }
                }
                toastPath = Environment.getExternalStorageDirectory() + defaultSavePath;

                // File name is the current epoch milliseconds plus the extension, placed directly
                // in the target directory.
                filePath = toastPath + System.currentTimeMillis() + "." + urlLowerCase;

                H5Log.d(logTag, "filePath "+filePath+ "");
                // The file (and presumably its directories) must be created through H5FileUtil
                // before the output stream is opened; failure is logged and returns false.
                if (H5FileUtil.create(filePath)) {
                    File file = new File(filePath);
                    fos = new FileOutputStream(file);
                }else{
                    H5Log.w(logTag, "failed to create file "+filePath+"");
                    return false;
                }
                // transfer
                byte[] buf = H5IOUtils.getBuf(1024);
                int bytes = -1;
                while ((bytes = (inputStream.read(buf))) > 0) {
                    fos.write(buf, 0, bytes);
                }
                H5IOUtils.returnBuf(buf);

                fos.flush();
                // Asks the media scanner to index the new file so gallery apps can list it; the
                // call gets no completion listener.
                MediaScannerConnection.scanFile(H5Environment.getContext(),
                        new String[]{filePath}, new String[]{"image/*"}, null);
                return true;
            } catch (Exception e) {
                H5Log.e(logTag, "save image exception", e);
            } finally {
                H5IOUtils.closeQuietly(inputStream);
                H5IOUtils.closeQuietly(fos);
            }
            return false;
        }
    }
}
