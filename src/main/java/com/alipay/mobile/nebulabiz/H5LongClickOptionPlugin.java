/*
 * Shows a long-press menu for images in an H5 page and carries out the chosen action: saving the
 * image to external storage, sharing it, adding it to favorites, or opening a QR code found in it.
 * handleEvent binds the page and activity from each h5PageLongClick event. initDialog then builds
 * the item list with getList, fills an AlertDialogBiz adapter and shows the dialog. In the CN
 * region a background scan decodes the image and, through ScanTask on the main thread, appends a
 * decode item. The click listener maps the index back to an action, so list order, scanQrCode and
 * imgUrl are shared state that must stay in step. Image bytes come through loadResponse, which
 * decodes base64 URLs itself and otherwise tries a UC cache, then the page's package content, then
 * the network.
 */
package com.alipay.mobile.nebulabiz;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.ariver.app.api.permission.RVNativePermissionRequestProxy;
import com.alibaba.ariver.commonability.device.proxy.RVCommonAbilityProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.ImageUtil;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5ImageByteListener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.h5container.service.UcService;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulaappproxy.api.H5AppProxyUtil;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.integration.mpaas.R;
import com.alipay.mobile.personalbase.service.FavoriteService;
import com.mpaas.project.aar.convert.converter.ConvertResouceUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * H5 Long Click Option Menu
 */
public class H5LongClickOptionPlugin extends H5SimplePlugin {
    public static final String TAG = "H5LongClickOptionPlugin";
    /**
     * Reused for every click event. Each action overwrites itemName with the clicked label before
     * sending H5_LONG_CLICK, and no other keys are reset between clicks.
     */
    JSONObject logResult = new JSONObject();
    /** current page. */
    H5Page h5Page;
    /** current activity. */
    Activity activity;
    //current page's appId
    private String appId;
    /**
     * Set only by ScanTask.run and read by dealWithQrClick. Nothing clears it when a new dialog
     * opens, so it keeps the last decoded value until the next successful scan.
     */
    private String scanQrCode;  //the result from the scan

    /**
     * Becomes true at the first storage permission request and is not reset in this class, so
     * later attempts without permission show a hint toast instead of asking again.
     */
    private boolean mAlreadyCheckedPermission = false;

    /**
     * Non-null only while the current dialog still wants a scan result. The click handler, the
     * cancel handler and onRelease set it to null, and the main-thread callback in initDialog
     * applies a result only if it is still set.
     */
    ScanTask scanTask = null;

    /**
     * Last event handled; loadPage uses its target when building the load-url event for a decoded
     * http or https link.
     */
    private H5Event h5Event;

    //image url for this
    String imgUrl;

    //AlertDialog item
    ArrayList<String> list = new ArrayList<String>();

    //AlertDialog Click
    private DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        // Maps the clicked index to an action using the layout built by getList. In the wallet on
        // the main process the order is 0 save, 1 send, 2 favorites, 3 decoded QR. In the wallet
        // on another process it is 0 save, 1 send, 2 QR. Outside the wallet it is 0 save, 1 QR.
        // The QR item exists only after ScanTask appended it; for example, outside the wallet a
        // tap on index 1 goes straight to dealWithQrClick.
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (h5Page == null) 
                return;
            // Dropped before acting, so a scan that finishes after this click cannot rebuild the
            // adapter of a dialog that is closing.
            scanTask = null; //cancel scan task

            // Index 1 is send in the wallet and the QR item elsewhere, because getList puts only
            // save before it outside the wallet.
            if (which == 1) {
                //Share image to contact
                if (H5Utils.isInWallet()) {
                    logResult.put("itemName", list.get(1));
                    h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK,logResult);
                    sendImageShareMsg(imgUrl);
                } else {
                    //Open Outside's HTML or OPEN Alipay's scan page
                    dealWithQrClick();
                }
            }

            // Save is index 0 in every layout getList produces.
            if (which == 0) {
                //Save to SDCard
                if (imgUrl.isEmpty()) {
                    H5Log.d(TAG, "imgUrl is empty");
                }
                logResult.put("itemName", list.get(0));
                h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK,logResult); 
                saveImage(h5Page, imgUrl);
            }

            // Index 2 means the QR item when not on the main process, because getList adds no
            // favorites entry there.
            if (which == 2 && !H5Utils.isMainProcess()) {
                //Handle with QR Code
                dealWithQrClick();
            } else if (which == 2) {
                //Add this to favorites
                logResult.put("itemName", list.get(2));
                h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK,logResult);
                sendFavorites(imgUrl);
            }

            // Index 3 exists only in the wallet on the main process after a decoded code was
            // appended.
            if (which == 3) {
                //Handle with QR Code
                dealWithQrClick();
            }
        }
    };

    /**
     * Opens the decoded QR text. http and https links load in a page through loadPage, strings
     * with the other accepted prefix are parsed and handed to the scheme service, and anything
     * else is only logged. Returns at once when no code has been decoded.
     */
    final void dealWithQrClick() {
        if (TextUtils.isEmpty(scanQrCode))
            return;
        if (scanQrCode.startsWith("http://") || scanQrCode.startsWith("https://")) {
            //Open in outside
            loadPage(scanQrCode, h5Event);
        } else if (scanQrCode.startsWith("alipay")) {
            Uri uri = H5UrlHelper.parseUrl(scanQrCode);
            if (uri == null) {
                H5Log.w(TAG, "load url intercepted for failed to parse url.");
                return;
            }
            // A result of 0 is logged as processed; no outcome changes the control flow here.
            int result = H5AppProxyUtil.goToSchemeService(h5Page, uri);
            H5Log.d(TAG, "scheme service processed " + (result == 0) + " [url] " + uri);
        } else {
            //Not supported URL Protocol
            H5Log.d(TAG, "not support url:"+scanQrCode);
        }
    }

    /**
     * Shrinks, never enlarges, a bitmap to the given width while keeping its aspect ratio.
     * Example: a 640x480 bitmap with width 320 gives s = 0.5 and a 320x240 copy. A 300-wide bitmap
     * comes back unchanged, and so does null.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int maxWidthDP) {
        if (bitmap != null && bitmap.getWidth() > maxWidthDP) {
            Matrix matrix = new Matrix();
            float s = maxWidthDP / (float)bitmap.getWidth();
            matrix.postScale(s, s); // 长和宽放大缩小的比例
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Encodes as JPEG and recurses while the bytes exceed maxLen. Example with quality 80 and
     * maxLen 29000: a 35000-byte result retries at 75, then 70, and so on. The last try is at
     * quality 5, since 5 - 5 is not above 0, and that result is returned even if it is still
     * larger than maxLen. A null bitmap yields null.
     */
    private static byte[] getBitmapArray(Bitmap bitmap, int quality, int maxLen) { // 80--JPG
        byte[] bt = null;
        if (bitmap != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            //quality is the JPEG compression quality, lowered by 5 until the data fits maxLen
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            bt = output.toByteArray();
            if (bt.length > maxLen && quality - 5 > 0) {
                return getBitmapArray(bitmap, quality - 5, maxLen);
            }
        }
        return bt;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Only this action is routed to handleEvent.
        filter.addAction("h5PageLongClick");
    }

    @Override
    public void onRelease() {
        // Clearing scanTask here keeps a late background scan from touching a released dialog; the
        // page and activity are bound again by initH5Page on the next event.
        h5Page = null;
        activity = null;
        scanTask = null;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Never consumes events in the intercept phase.
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Fails with INVALID_PARAM when the event target is not an H5Page. The page and activity
        // fields are only meaningful after this succeeds.
        if (!initH5Page(event)) {
            H5Log.e(TAG, "failed to init payment page info.");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }
        this.h5Event = event;

        String action = event.getAction();
        JSONObject param = event.getParam();
        // Only the long-click action opens the menu; any other action still returns true without
        // effect.
        if ("h5PageLongClick".equals(action)) {
            String imgUrl = H5Utils.getString(param, "imgUrl");
            initDialog(imgUrl);
        }

        return true;
    }

    /**
     * Rebuilds the shared list from scratch, so ScanTask can call it and then append the decode
     * item without duplicates. The wallet gives save and send, plus favorites only on the main
     * process; elsewhere there is only save. This order fixes the indices read by dialogListener.
     */
    private void getList() {
        list.clear();
        if (H5Utils.isInWallet()) {
            String save = H5AppProxyUtil.getResources().getString(R.string.save_to_phone);
            String send = H5AppProxyUtil.getResources().getString(R.string.send_to_contact);
            String fav = H5AppProxyUtil.getResources().getString(R.string.send_to_favorites);

            list.add(save);
            list.add(send);
            if (H5Utils.isMainProcess())
                list.add(fav);
        } else {
            //Outside
            String save = H5AppProxyUtil.getResources().getString(R.string.save_to_phone);
            list.add(save);
        }
    }

    /**
     * Stores the URL for the click handlers, builds the adapter from getList and creates a fresh
     * ScanTask bound to that adapter. It then optionally starts a background QR scan and shows a
     * dialog that closes on an outside touch.
     */
    private void initDialog(final String imgURL) {
        this.imgUrl = imgURL;

        getList();
        final AlertDialogBiz adapter = new AlertDialogBiz(activity);
        for (int i = 0; i < list.size(); ++i)
            adapter.add(list.get(i));
        
        //scan task 
        scanTask = new ScanTask(adapter);

        // The QR scan runs only in the CN region; elsewhere the menu keeps only the base items.
        if ("CN".equals(H5Utils.getCurrentRegion())) {
            // Decoding and scanning run on the URGENT executor, and only the adapter update is
            // posted back to the main thread, where views must be changed.
            H5Utils.getExecutor("URGENT").execute(new Runnable() {
                @Override
                public void run() {
                    ResponseCallback callback = new ResponseCallback(){
                        @Override
                        public void onResponse(InputStream response, String mimeType) {
                            if (response != null) {
                                try {
                                    // Scan: out to alipays scan page.
                                    Bitmap bitmap = BitmapFactory.decodeStream(response);
                                    ScanService scanService = (ScanService) H5Utils.findServiceByInterface(ScanService.class.getName());
                                    // A missing scan service gives an empty result, which ends the
                                    // scan without changing the menu.
                                    String result = scanService != null ? scanService.syncScanBitmapFromBitmap(bitmap) : "";
                                    H5Log.d(TAG, "detect QR code result " + result);
                                    if (TextUtils.isEmpty(result)) {
                                        return;
                                    }

                                    // the scan result is not null, display `dec qrcode`
                                    H5Utils.runOnMain(new Runnable() {

                                        @Override
                                        public void run() {
                                            // Reads the field when this runs, so a click or cancel
                                            // that happened during the scan suppresses the update.
                                            if (scanTask != null) {
                                                scanTask.setResult(result);
                                                scanTask.run();
                                            }
                                        }

                                    });
                                } catch (Throwable e) {
                                    H5Log.e(TAG, e);
                                }
                            }
                        }
                    };
                    // Reads the imgUrl field, which was set from the argument at the start of
                    // initDialog.
                    loadResponse(imgUrl, callback);
                }
            });

        }
        // Cancelling the dialog discards any pending scan result.
        final AlertDialog dialog = (new AlertDialog.Builder(activity)).setAdapter(adapter, dialogListener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {//Cancel Scan task
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        scanTask = null;
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //scan task
    final class ScanTask implements Runnable {
        /**
         * Decoded text, set on the main thread just before run is called.
         */
        public String result;
        private AlertDialogBiz adapter;
        public ScanTask(AlertDialogBiz adapter) {
            this.adapter = adapter;
        }

        public final void setResult(String result) {
            this.result = result;
        }

        /**
         * Copies the result into scanQrCode, rebuilds list through getList and appends the decode
         * item only for http, https or the other accepted prefix, then refills the adapter.
         * Example: in the wallet on the main process, an https result gives four items, and
         * dialogListener reads the fourth as index 3. Plain text such as a row of digits leaves
         * the three base items.
         */
        @Override
        public final void run() {
            //Scan success
            adapter.clear();
            scanQrCode = result;
            getList();
            //Add Http and alipays protocol support
            if ( !TextUtils.isEmpty(scanQrCode) && (scanQrCode.startsWith("http://") || scanQrCode.startsWith("https://") || 
                    scanQrCode.startsWith("alipay") || scanQrCode.startsWith("alipays"))) {
                String decQrCode = H5AppProxyUtil.getResources().getString(R.string.dec_qrcode);
                list.add(decQrCode);
            }
            adapter.clear();
            for (int i = 0; i < list.size(); ++i)
                adapter.add(list.get(i));
            // Needed so the dialog that is already showing redraws with the new items.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the image through loadResponse and writes it to a new file under DCIM, then reports
     * the outcome with showMessage. saveImage runs it on the URGENT executor, and the file work
     * happens inside the response callback.
     */
    final class SaveImageTask implements Runnable {
        String filePath;        //the last path
        String dirPath;         //only the folder
        String url;

        public SaveImageTask(String url) {
            this.url = url;
        }

        @Override
        public final void run() {
            //prepare the http response
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onResponse(InputStream response, String mimeType) {
                    // No stream means loading failed; the failure is reported without a path.
                    if (response == null) {
                        showMessage(false, null);
                        return;
                    }

                    String ext = "";
                    if (H5Utils.isImage(url)) {
                        ext = H5FileUtil.getExtension(url);
                    } else if (!TextUtils.isEmpty(mimeType)) {
                        String[] temp = mimeType.split("\\/");
                        if (temp != null && temp.length >= 2) {
                            ext = temp[1];
                            if (TextUtils.equals("*", ext)) {
                                ext = "";
                            }
                        }
                    }

                    if (TextUtils.isEmpty(ext)) {
                        ext = "jpg";
                    }

                    // Example path: the external storage root, then /DCIM/, the album from
                    // getSaveImageDir, and /<current millis>.png. Each save is named by the
                    // current time in milliseconds.
                    dirPath = Environment.getExternalStorageDirectory() + "/DCIM/" +
                            getSaveImageDir() + "/";
                    filePath =  dirPath + System.currentTimeMillis() + "." + ext;
                    // The file must be created before writing; on failure the attempted path is
                    // reported.
                    if (!H5FileUtil.create(filePath)) {
                        H5Log.w(TAG, "failed to create file " + filePath);
                        showMessage(false, filePath);
                        return;
                    }

                    File targetFile = new File(filePath);
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(targetFile);
                        byte[] buf = new byte[1024];
                        int count;
                        // Copies in 1024-byte chunks until read returns 0 or less, which includes
                        // -1 at end of stream.
                        while ((count = response.read(buf)) > 0) {
                            fOut.write(buf, 0, count);
                        }
                        fOut.flush();
                        response.close();
                        fOut.close();

                        // let the gallery pick up the saved image
                        MediaScannerConnection.scanFile(
                                H5Utils.getContext(),
                                new String[]{ filePath },
                                new String[] { "image/*" }, 
                                null
                        );

                        // Success reports the folder, not the file name.
                        showMessage(true, dirPath);
                    } catch (Exception e) {
                        H5Log.e(TAG, e);
                        showMessage(false, filePath);
                    } finally {
                        // Closing here covers the exception path; the close calls inside the try
                        // run only when the copy succeeded.
                        try {
                            response.close();
                        } catch (Exception e) {
                            H5Log.e(TAG, e);
                        }
                        if (fOut != null) {
                            try {
                                fOut.close();
                            } catch (Exception e) {
                                H5Log.e(TAG, e);
                            }
                        }
                    }
                }
            };
            loadResponse(url, callback);
        }
    }

    /**
     * Delivers image bytes and a MIME type to the callback. A base64 data URL is decoded in place,
     * and its type is read from index 5 up to the first ';'; for example,
     * data:image/png;base64,... gives image/png. Any other URL goes through loadHttpResponse,
     * whose network path delivers the result later.
     */
    final void loadResponse(String url, ResponseCallback callback) {
        if (ImageUtil.isBase64Url(url)) {
            InputStream content = ImageUtil.base64ToInputStream(url);
            String mime = url.substring(5, url.indexOf(";"));
            callback.onResponse(content, mime);
        } else {
            loadHttpResponse(url, callback);
        }
    }

    /**
     * Receives the image stream, or null when loading failed, and a MIME type that is null for
     * package and network sources.
     */
    interface ResponseCallback {
        void onResponse(InputStream response, String mimeType);
    }

    /**
     * NebulaX pages load the URL directly. Other pages get an h5PageLoadUrl event, targeted like
     * the original event and sent through H5Service.
     */
    private void loadPage(String url, H5Event event) {
        if (h5Page != null && h5Page.isNebulaX()) {
            h5Page.loadUrl(url);
        } else {
            JSONObject param = new JSONObject();
            param.put("url", url);
            H5Event loadUrlEvent = buildEvent("h5PageLoadUrl", event, param);
            H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
            h5Service.sendEvent(loadUrlEvent);
        }
    }

    /**
     * build event.
     *
     * @param action event action.
     * @param orgEvent original event.
     * @param params event params.
     * @return new created event.
     */
    private H5Event buildEvent(String action, H5Event orgEvent, JSONObject params) {
        // An empty action yields null instead of an event.
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        H5Event.Builder builder = new H5Event.Builder();
        builder.action(action).target(orgEvent.getTarget()).param(params);
        return builder.build();
    }

    /**
     * initialize page.
     *
     * @param event h5 event.
     * @return init status.
     */
    private boolean initH5Page(H5Event event) {
        // Non-page targets are rejected before any field changes, so the earlier page and activity
        // remain as they were.
        if (!(event.getTarget() instanceof H5Page)) {
            H5Log.w(TAG, "target not page.");
            return false;
        }

        h5Page = (H5Page) event.getTarget();
        // appId is used by network image loading in loadHttpResponse and by the bizType used for
        // sharing.
        if (h5Page != null && h5Page.getPageData() != null) {
            appId = h5Page.getPageData().getAppId();
        }


        Context context = h5Page.getContext().getContext();
        // When the context is not an Activity, the field keeps its previous value, which may be
        // null; showMessage then skips its toast.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        return true;
    }

    /**
     * Starts SaveImageTask when storage write permission is granted. Without it, and only when the
     * context is ActivityResponsable, the first call asks for permission and retries this method
     * from the result callback when the request code matches; later calls only toast a hint. A
     * context of any other type without the permission leads to no action.
     */
    final void saveImage(H5Page h5Page, final String url) {
        final Context context = h5Page.getContext().getContext();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            H5Log.d(TAG, "saveImage have permission!");
            H5Utils.getExecutor("URGENT").execute(new SaveImageTask(url));
            return;
        } else if (context instanceof ActivityResponsable) {
            H5Log.d(TAG, "saveImage no permission, already checked: " + mAlreadyCheckedPermission);
            // avoid calling 'requestPermission' more than once.
            if (mAlreadyCheckedPermission) {
                // Toast errors are caught and logged so the click handler continues.
                try {
                    Toast.makeText(context, H5Utils.getNoStorageHint(), Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    H5Log.e(TAG, e);
                }
            } else {
                mAlreadyCheckedPermission = true;
                int requestCode = RVProxy.get(RVNativePermissionRequestProxy.class).getRequestCode();
                ActivityResponsable responsable = (ActivityResponsable) context;
                responsable.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, new RequestPermissionsResultCallback() {
                    @Override
                    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
                        H5Log.d(TAG, "onRequestPermissionsResult check onRequestPermissionsResult");
                        // After a denial the retry finds the flag set and shows the hint instead
                        // of asking again.
                        if (code == requestCode) {
                            saveImage(h5Page, url);
                        }
                    }
                });
            }
        }
    }

    /**
     * Tries three sources in order. First is the UC cache, used when not inside and when UC is
     * ready. Next is the page session's web provider, and last is a network fetch through
     * H5AppProxyUtil.getImageData with appId. The first source that answers calls the callback;
     * only the cache path passes a MIME type.
     */
    final void loadHttpResponse(final String url, final ResponseCallback callback) {
        
        WebResourceResponse uRes = null;
        UcService ucService = H5ServiceUtils.getUcService();
        
        if((!InsideUtils.isInside())&&ucService != null && H5Flag.ucReady){
            uRes = ucService.getResponse(url);
        }
        
        // A cache response without data falls through to the other sources.
        if (uRes == null || uRes.getData() == null) {
            InputStream is = null;
            if (h5Page != null && h5Page.getSession() != null) {
                H5ContentProvider provider = h5Page.getSession().getWebProvider();
                if (provider != null) {
                    WebResourceResponse response = provider.getContent(url);
                    // Any non-null provider response ends the search and passes its data stream,
                    // which may be null, to the callback.
                    if (response != null) {
                        H5Log.d(TAG, "get from H5pkg " + url);
                        is = response.getData();
                        callback.onResponse(is, null);
                        return;
                    }
                }
            }
            try {
            	H5Log.d(TAG, "load response from net");
            	
            	H5AppProxyUtil.getImageData(url, appId, new H5ImageByteListener() {
                    @Override
                    public void onImageByte(byte[] result) {
                        // A null byte array becomes a null stream so callers take their failure
                        // path.
                        if (result == null) {
                            callback.onResponse(null, null);
                        } else {
                            callback.onResponse(new ByteArrayInputStream(result), null);
                        }
                    }
                });
            } catch (Throwable e) {
                // Exceptions while starting the fetch also reach the callback as a null stream.
                H5Log.e(TAG, "load response exception", e);
                callback.onResponse(null, null);
            }
        } else {
            H5Log.d(TAG, "load response from uc cache");
            InputStream is = null;
            is = uRes.getData();
            callback.onResponse(is, uRes.getMimeType());
        }

    }

    //send url to favorite
    final void sendFavorites(final String url) {
        // User and login ids stay empty when no login provider is found. One favorite record is
        // built, and on the URGENT executor the image is loaded to fill in its size before
        // addToFavorite is posted to the main thread. Nothing is added when the favorite service
        // is missing, the URL is empty, or the image cannot be loaded or decoded.
        String userId = "";
        String logonId = "";
        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (loginProvider != null) {
            userId = loginProvider.getUserId();
            logonId = loginProvider.getLoginId();
        }
        final FavoriteService extServiceByInterface = (FavoriteService) H5Utils.getExtServiceByInterface(FavoriteService.class.getName());
        if (extServiceByInterface == null) {
            return;
        }
        final FavoriteService.OnAddFavoriteCallback addFavoriteCallback = new FavoriteService.OnAddFavoriteCallback() {
            @Override
            public void onAddFavoriteSuccess(FavoriteService.Info data) {
                String fav = H5AppProxyUtil.getResources().getString(R.string.add_favorites_success);
                H5Environment.showToast(H5Utils.getContext(), fav, Toast.LENGTH_SHORT);
            }

            @Override
            public void onAddFavoriteFail(FavoriteService.Info info) {
                String fav = H5AppProxyUtil.getResources().getString(R.string.add_favorites_failed);
                H5Environment.showToast(H5Utils.getContext(), fav, Toast.LENGTH_SHORT);
            }
        };
        final HashMap<String, String> map = new HashMap<>();
        // identify is the MD5 of the URL, so the same image URL always gives the same key.
        map.put("identify", H5SecurityUtil.getMD5(url));
        map.put("type", "IMAGE");
        map.put("i", url);
        map.put("uid", userId);
        map.put("logId", logonId);
        map.put("gid", "");
        map.put("fromSource", "H5container");
        map.put("extra", "");
        if (!TextUtils.isEmpty(url)) {
            H5Utils.getExecutor("URGENT").execute(new Runnable() {
                @Override
                public void run() {
                    loadHttpResponse(url, new ResponseCallback() {
                        @Override
                        public void onResponse(InputStream response, String mimeType) {
                            if (response != null) {
                                Bitmap bitmap = BitmapFactory.decodeStream(response);
                                if(bitmap == null) {
                                    H5Log.w(TAG, "bitmap is null");
                                } else {
                                    // Zero dimensions fall back to 280 by 280; otherwise the
                                    // decoded size is sent, so a 640x480 image gives w 640 and h
                                    // 480.
                                    if (bitmap.getWidth()  == 0  || bitmap.getHeight() == 0) {
                                        map.put("w","280");
                                        map.put("h","280");
                                    } else {
                                        map.put("w", bitmap.getWidth() + "");
                                        map.put("h", bitmap.getHeight() + "");
                                    }
                                    H5Log.d(TAG, "sendFavorites,"+"identify:"+map.get("identify")+
                                            ";type:"+map.get("type")+
                                            ";i:"+map.get("i")+
                                            ";w:"+map.get("w")+
                                            ";h:"+map.get("h")+
                                            ";uid:"+map.get("uid")+
                                            ";logId:"+map.get("logId")+
                                            ";gid:"+map.get("gid")+
                                            ";fromSource:"+map.get("fromSource")+
                                            ";extra:"+map.get("extra"));

                                    // The service call is posted to the main thread; w and h were
                                    // written before posting, so the map is complete when it runs.
                                    H5Utils.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            List item = new ArrayList<>();
                                            item.add(map);
                                            if (extServiceByInterface != null)
                                                extServiceByInterface.addToFavorite(addFavoriteCallback, item);
                                        }
                                    });
                                }

                            }
                        }

                    });
                }
            });
        }
    }

    //share image in wallet
    final void sendImageShareMsg(final Bitmap bitmap, String url) {
        // Shares silently as an image. A plain URL is passed by reference, and a base64 URL is
        // decoded into the content's bytes. A JPEG thumbnail, scaled to at most 320 pixels wide
        // and compressed toward the 29000-byte limit, goes into the extra info. Nothing happens
        // when the share service is missing.
        final ShareService extServiceByInterface = (ShareService) H5Utils.getExtServiceByInterface(ShareService.class.getName());
        HashMap<String, Object> extraData = new HashMap<>();
        if (extServiceByInterface != null) {
            ShareContent content = new ShareContent();
            content.setContentType("image");
            if (!ImageUtil.isBase64Url(url)) {
                content.setImgUrl(url);
            } else {
                byte[] decode = Base64.decode(ImageUtil.base64Deal(url), Base64.DEFAULT);
                content.setImage(decode);
            }
            int width = 320; //推荐尺寸 
            byte[] thumbnailData = getBitmapArray(scaleBitmap(bitmap, width), 80, 29 * 1000); //29K 内 
            extraData.put("thumbData", thumbnailData); //缩略图 
            extraData.put("useSocialCommonTheme", true);
            content.setExtraInfo(extraData);
            H5Log.d(TAG, "send share:" + content.toString());

            extServiceByInterface.silentShare(content, 1 << 10, "20000067");
        }
    }

    /**
     * Send Image content msg.
     * @param url
     */
    final void sendImageShareMsg(final String url) {
        // Empty URLs are ignored. Base64 URLs are decoded to a bitmap and shared at once. Other
        // URLs are loaded by the multimedia image service, and the share happens in the displayer
        // when a drawable arrives.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (ImageUtil.isBase64Url(url)) {
            Bitmap bitmap = ImageUtil.base64ToBitmap(url);
            sendImageShareMsg(bitmap, url);
        } else {
            try {
                // The share is triggered only from this displayer; the download callbacks passed
                // below have empty bodies.
                DisplayImageOptions options = new DisplayImageOptions.Builder().width(0).height(0)
                        .displayer(new APDisplayer() {
                            @Override
                            public void display(final View view, final Drawable drawable, String imageUri) {
                                if (drawable != null) {
                                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                    sendImageShareMsg(bitmap, url);
                                } else {
                                    H5Log.d(TAG, "bitmap is null");
                                }
                            }
                        }).build();
                H5Log.d(TAG, "start share with imageService.");
                String bizType = "";
                // bizType carries the app id when known; for example, appId 1001 gives
                // Nebula_Image_1001.
                if (!TextUtils.isEmpty(appId)) {
                    bizType = "Nebula_Image_" + appId;
                } else {
                    bizType = "Nebula_Image";
                }
                getMultimediaImageService().loadImage(url, null, options
                        , new APImageDownLoadCallback() {
                            @Override
                            public void onSucc(APImageDownloadRsp apImageDownloadRsp) {

                            }

                            @Override
                            public void onProcess(String imageUri, int progress) {

                            }

                            @Override
                            public void onError(APImageDownloadRsp errorRsp, Exception e) {

                            }
                        }, bizType);
            } catch (Exception e) {
                // Failures while starting the load are only logged, and no share happens.
                H5Log.e(TAG, " " + e);
            }
        }
    }

    public MultimediaImageService getMultimediaImageService() {
        // Looked up again on each call rather than cached in a field.
        MultimediaImageService imageService = (MultimediaImageService) H5Utils.findServiceByInterface(MultimediaImageService.class.getName());
        return imageService;
    }

    //show the message on UI Thread
    final void showMessage(final boolean success, final String dirPath) {
        // Toasts run on the main thread. A null activity skips the toast, although the toast
        // itself uses the application context. On success the folder path fills the save_image_to
        // string.
        H5Utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (activity == null) return;
                String str = "";
                if (success) {
                    str = H5AppProxyUtil.getResources().getString(R.string.save_image_to, dirPath);
                } else {
                    str = H5AppProxyUtil.getResources().getString(R.string.save_image_failed);
                }
                H5Environment.showToast(H5Utils.getContext(), str, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Chooses the album folder under DCIM. When not inside, it is a fixed name. When inside, it is
     * the app alias from RVCommonAbilityProxy if that alias is non-empty, and "Inside" otherwise.
     */
    final String getSaveImageDir() {
        String albumName = "";
        if (!InsideUtils.isInside()) {
            albumName = "Alipay";
        } else {
            RVCommonAbilityProxy rvCommonAbilityProxy = RVProxy.get(RVCommonAbilityProxy.class);
            if (rvCommonAbilityProxy != null) {
                albumName = !TextUtils.isEmpty(rvCommonAbilityProxy.getAppAlias()) ? rvCommonAbilityProxy.getAppAlias() : "Inside";
            } else {
                // if there has not access for RVCommonAbilityProxy. use default value.
                albumName = "Inside";

            }

        }

        return albumName;
    }

    /**
     * Minimal list adapter for the dialog whose items change only through add and clear. Callers
     * must call notifyDataSetChanged after changing a dialog that is showing, as ScanTask does.
     */
    final class AlertDialogBiz extends BaseAdapter {

        private List<String> items; //adapter items
        private Context context;
        private int itemIdRes;
        public AlertDialogBiz(Context ctxt) {
            context = ctxt;
            items = new ArrayList<String>();
            // Looks up the row text id by name so getView can assign it to the TextView and find
            // it again in recycled rows.
            itemIdRes = ConvertResouceUtils.getIdentifier(H5AppProxyUtil.getResources(), "my_longclickdialog_itemtxt", "id", "com.alipay.mobile.nebulaintegration");
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return items.get(position);
        } 

        @Override
        public final long getItemId(int position) {
            // The position serves as the id; rows have no other identity.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            // A row is built only when there is no view to recycle: a 45dp RelativeLayout holding
            // a vertically centred TextView with a 24dp left margin. Reused views only get new
            // text.
            if (convertView == null) {
                convertView = new RelativeLayout(context);                //create a layout
                ((RelativeLayout) convertView).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H5Utils.dip2px(context, 45)));
                convertView.setBackgroundDrawable(H5AppProxyUtil.getResources().getDrawable(R.drawable.list_dialog_item_bg));

                // item text
                TextView text = new TextView(context);
                RelativeLayout.LayoutParams textPara = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textPara.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                textPara.setMargins(H5Utils.dip2px(context, 24), 0, 0, 0);
                text.setLayoutParams(textPara);
                text.setTextColor(Color.parseColor("#333333"));
                text.setTextSize(15);
                text.setId(itemIdRes);
                ((RelativeLayout)convertView).addView(text);
            }
            // Finds the text by the id set above; this works for every row because all rows are
            // created by this method.
            TextView itemTxt = (TextView) convertView.findViewById(itemIdRes);
            String txt = (String) getItem(position);
            itemTxt.setText(txt);
            return convertView;
        }

        //add item to adapter
        public final void add(String item) {
            items.add(item);
        }

        public final void clear() {
            items.clear();
        }
    }

}
