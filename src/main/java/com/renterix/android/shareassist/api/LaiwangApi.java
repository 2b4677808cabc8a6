/*
 * Shares a ShareContent through the Laiwang SDK, either as a dynamic post ("DYNAMIC2") or as a
 * message ("SMS"). share() checks that the client app is installed. If it is, share() normalises
 * the URL, writes any image bytes to a cache file, builds a message in shareComponent() and hands
 * it to the SDK. The listener then gets onException or onComplete. Temporary image paths persist
 * in SharedPreferences so that each new save deletes the previous file.
 */
package com.renterix.android.shareassist.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.laiwang.sdk.message.IILWMessage;
import com.laiwang.sdk.openapi.ILWAPI;
import com.laiwang.sdk.openapi.LWAPIFactory;
import com.taobao.movie.android.R;
import com.renterix.android.shareassist.utils.ShareIsNeedToast;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class LaiwangApi {

    /**
     * Credentials read on every share: the token is passed to the API factory and also set as the
     * message app key.
     */
    public static String ALIPAY_TOKEN = "YOUR_LAIWANG_APP_TOKEN";
    public static String ALIPAY_SERCETID = "YOUR_LAIWANG_SECRET_ID";

    public void share(Context context
                      , ShareContent content
                      , boolean isDynamic
                      , ShareService.ShareActionListener listener
                      , int requestCode) {

        // A new API instance is created on each call, bound to the application context rather than
        // the caller's context.
        ILWAPI api = LWAPIFactory.createLWAPI(context.getApplicationContext(),
                ALIPAY_TOKEN, ALIPAY_SERCETID, 538181889, null, ShareConstant.APP_NAME);

        api.registCallback(new ILWAPI.IILaiwangApiCallback() {

            @Override
            public int onDisplay(String code) {
                // Every display code is answered with 0; the callback does nothing else.
                return 0;
            }

        });

        // 客户端没装的时候
        if (!api.isLWAppInstalled()) {
            if (ShareIsNeedToast.isNeedToast(content))
            Toast.makeText(context, R.string.laiwang_not_install, Toast.LENGTH_SHORT).show();

            if (listener != null) {
                // Reports failure with code 40501 and skips all later steps, so no image is
                // cached.
                listener.onException(requestCode, new ShareException("客户端未安装", 40501));
            }
        } else {
            // 网络地址以http开头时，统一协议头为小写的http
            if (!TextUtils.isEmpty(content.getUrl()) && content.getUrl().toLowerCase().startsWith("http")) {
                content.setUrl("http" + content.getUrl().substring(4));
            }

            if (isDynamic) {
                shareComponent(api, context, "LaiwangShareActivity", content.getTitle(), content.getContent()
                        , saveImageToCache(context, content.getImage()), content.getImgUrl()
                        , content.getUrl(), "DYNAMIC2");
            } else {
                shareComponent(api, context, "LaiwangShareActivity", content.getTitle(), content.getContent()
                        , saveImageToCache(context, content.getImage()), content.getImgUrl()
                        , content.getUrl(), "SMS");
            }

            // Fires as soon as the message has been handed to the SDK, not when the user finishes
            // sharing.
            if (listener != null) {
                listener.onComplete(requestCode);
            }
        }
    }

    public void shareComponent(ILWAPI api,
                               Context ctx, String className, String title,
                               String content, String image, String msgImgUrl,
                               String webUrl, String messageType) {

        IILWMessage msg =
                LWAPIFactory.createComMessage(
                        title, content, webUrl,
                        image, msgImgUrl, getShareSource(messageType),
                        messageType);
        msg.setAppkey(ALIPAY_TOKEN);
        msg.setMessageActiviy("laiwang.share.sdk.1111");
        api.transactData(ctx, msg, 538120227);
    }

    private String getShareSource(String messageType) {
        // Dynamic posts show the bare app name; every other type gets the "来自" prefix.
        return messageType.equals("DYNAMIC2") ? ShareConstant.APP_NAME
                : "来自" + ShareConstant.APP_NAME;
    }

    private String saveImageToCache(Context context, byte[] image) {
        String path = null;
        // The do/while(false) lets the empty-image check break straight to returning null.
        do {
            if (image == null || image.length == 0) {
                break;
            }
            try {
                File rootCache = null;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // From API 8, the platform's external cache dir is used; older versions build
                    // the same conventional path by hand.
                    if (Build.VERSION.SDK_INT >= 8) {
                        rootCache = context.getExternalCacheDir();
                    } else {
                        String externalStorageRootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                        rootCache = new File(externalStorageRootDir +
                                "/Android/data/" + context.getApplicationInfo().packageName + "/cache/");
                    }
                } else {
                    rootCache = context.getCacheDir();
                }
                // Missing directories are created before the file is written.
                if (!rootCache.exists()) {
                    rootCache.mkdirs();
                }

                // Names are millisecond timestamps, so two saves in the same millisecond would
                // target one file.
                File file = new File(rootCache, System.currentTimeMillis() + ".jpg");
                file.createNewFile();
                OutputStream os = new FileOutputStream(file);
                try {
                    os.write(image);
                } finally {
                    os.close();
                }
                path = file.getAbsolutePath();
                // Runs only after a successful write, so a failed save leaves the previous temp
                // file intact.
                rememberTempImagePath(context, path);
            } catch (Exception ex) {
                // Any I/O or storage failure yields null, and the message is then built without a
                // local image.
                path = null;
            }
        } while (false);

        return path;
    }

    // 记录本次临时图片路径，并删除上一次留下的临时图片
    private void rememberTempImagePath(Context context, String path) {
        // Mode 0 is private to this app; the single "path" key holds the latest temp image.
        SharedPreferences sp = context.getSharedPreferences("share_temp_file", 0);
        String lastPath = sp.getString("path", null);
        if (lastPath != null) {
            File f = new File(lastPath);
            if (f.exists()) {
                f.delete();
            }
        }

        // commit() writes synchronously, so the stored path is current before share continues.
        sp.edit().putString("path", path).commit();
    }

}
