/*
 * Runs a QQ or QZone share for a ShareContent passed in the launching Intent, and reports the
 * outcome to CallBackUtils. onCreate checks the extras and whether QQ is installed, then starts a
 * background thread that runs shareToQZone or shareToQQ. Each of these trims the text, prepares
 * image paths, builds a parameter Bundle, and posts the SDK call back to the UI thread. The result
 * comes back through onActivityResult into uiListener. The isQZone flag is set once in onCreate
 * and is read by the share path and by every callback, so all of them report on the same channel.
 */
package com.taobao.movie.android.qqshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.share.R;
import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.AppInstallChecker;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.renterix.android.shareassist.api.ShareAuthInfo;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.Utils.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastHelper;

public class QQShareActivity extends Activity {

    /**
     * Built from the application context's package name when the class is first loaded, so
     * MovieAppInfo must already hold a context by then; the value is handed to
     * Tencent.createInstance.
     */
    public static final String fileProviderAuthority =
            MovieAppInfo.getInstance().getContext().getPackageName() + ".app.fileprovider";

    private Tencent qqShareApi;
    private ShareContent shareContent;
    /**
     * Read from the "IsQQZone" extra, defaulting to false; it selects both the share method and
     * the ShareChannel reported in every callback.
     */
    private boolean isQZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any early return, so qqShareApi is set whenever the share thread later
        // uses it.
        qqShareApi = Tencent.createInstance(ShareAuthInfo.getQQAppId(), getApplicationContext(), fileProviderAuthority);
        isQZone = getIntent().getBooleanExtra("IsQQZone", false);
        shareContent = (ShareContent) getIntent().getSerializableExtra("ShareParams");
        // Without a "ShareParams" extra the activity closes silently, with no CallBackUtils
        // report.
        if(shareContent == null) {
            finish();
            return;
        }
        // When the QQ package is missing, the user sees a toast, the chosen channel gets an
        // exception report of 40501, and nothing is shared.
        if(!AppInstallChecker.isInstalled("com.tencent.mobileqq")) {
            ToastHelper.showToast(getString(R.string.qq_not_install), false);
            if(isQZone) {
                CallBackUtils.onException(ShareChannel.QZONE, 40501);
            } else {
                CallBackUtils.onException(ShareChannel.QQ, 40501);
            }
            finish();
            return;
        }
        // Rendering the bitmap and writing the image file happen off the main thread; each share
        // method then switches to the UI thread with runOnUiThread before calling the SDK.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(isQZone) {
                    shareToQZone(QQShareActivity.this, shareContent);
                } else {
                    shareToQQ(QQShareActivity.this, shareContent);
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK turns the returned result into one of the uiListener callbacks; this override
        // does not call super.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    /**
     * Every callback reports once to CallBackUtils on the channel chosen by isQZone and then
     * finishes, so one share result ends the activity.
     */
    public IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if(isQZone) {
                CallBackUtils.onSuccess(ShareChannel.QZONE);
            } else {
                CallBackUtils.onSuccess(ShareChannel.QQ);
            }
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            ToastHelper.showToast(uiError.b, false);
            if(isQZone) {
                CallBackUtils.onException(ShareChannel.QZONE, uiError.a);
            } else {
                CallBackUtils.onException(ShareChannel.QQ, uiError.a);
            }
            finish();
        }

        @Override
        public void onCancel() {
            // A cancel is reported through onException with the fixed code 1001, not through
            // onSuccess.
            if(isQZone) {
                CallBackUtils.onException(ShareChannel.QZONE, 1001);
            } else {
                CallBackUtils.onException(ShareChannel.QQ, 1001);
            }
            finish();
        }
    };

    /**
     * The title comes from getTitle, then from getContent, then falls back to empty. Titles longer
     * than 200 characters keep their first 199, and summaries longer than 600 keep their first
     * 599. shareType 1 sends an image set with req_type 3, types 2 and 3 send a link share with
     * req_type 1, and any other type sends only the summary text with req_type 3.
     */
    private void shareToQZone(final Context context, ShareContent shareContent) {
        String title = "";
        if(TextUtils.isEmpty(shareContent.getTitle())) {
            if(TextUtils.isEmpty(shareContent.getContent())) {
                title = "";
            } else {
                title = shareContent.getContent();
            }
        } else {
            title = shareContent.getTitle();
        }
        // For example, a 250-character title becomes its first 199 characters.
        if (title.length() > 200) {
            title = title.substring(0, 199);
        }
        String summary = "";
        if (TextUtils.isEmpty(shareContent.getContent())){
            summary = "";
        } else {
            summary = shareContent.getContent();
        }

        if (summary.length()>600){
            summary = summary.substring(0,599);
        }
        // Holds either every caller-supplied URL unchanged or, failing that, the single file path
        // written from the rendered share bitmap.
        List<String> newImgs = new ArrayList<>();
        //图片
        ArrayList<String> originalImgUrls = (ArrayList<String>) shareContent.getImgUrls();
        if(shareContent.shareType == 1) {
            final Bundle params= new Bundle();
            params.putInt("req_type", 3);
            //标题
            params.putString("summary", title);
            if(!CollectionUtils.isEmpty(originalImgUrls) && !TextUtils.equals(originalImgUrls.get(0), "file:///bitmapTransform/pluginCache")) {
                newImgs.addAll(originalImgUrls);
            } else {
                Bitmap shareBitmap = ShareUtil.getShareBitmap(this, shareContent);
                String imagePath = ShareUtil.getShareImageAsFile(this, shareBitmap);
                ShareUtil.recyclerBitmap(shareBitmap);
                if (!TextUtils.isEmpty(imagePath)) {
                    newImgs.add(imagePath);
                }
            }
            // With no image the activity is asked to finish. The isFinishing check inside the
            // posted runnable then skips the SDK call.
            if(CollectionUtils.isEmpty(newImgs)) {
                finish();
            }
            //分享图集
            params.putStringArrayList("imageUrl", (ArrayList<String>) newImgs);

            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The activity may have finished while the background work ran, and the SDK is
                    // only called on a live activity.
                    if (!isFinishing()) {
                        qqShareApi.c((Activity) context, params, uiListener);
                    }
                }
            });
        } else if(shareContent.shareType == 2 || shareContent.shareType == 3) {
            //url分享
            final Bundle params= new Bundle();
            params.putInt("req_type", 1);
            //标题
            params.putString("title", title);
            params.putString("summary", summary);

            // For link shares the summary is sent separately from the title, and getUrl supplies
            // the page being shared.
            params.putString("targetUrl", shareContent.getUrl());
            //分享图集
            if(!CollectionUtils.isEmpty(originalImgUrls) && !TextUtils.equals(originalImgUrls.get(0), "file:///bitmapTransform/pluginCache")) {
                newImgs.addAll(originalImgUrls);
            } else {
                Bitmap shareBitmap = ShareUtil.getShareBitmap(this, shareContent);
                String imagePath = ShareUtil.getShareImageAsFile(this, shareBitmap);
                ShareUtil.recyclerBitmap(shareBitmap);
                if (!TextUtils.isEmpty(imagePath)) {
                    newImgs.add(imagePath);
                }
            }


            params.putStringArrayList("imageUrl", (ArrayList<String>) newImgs);
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        qqShareApi.b((Activity) context, params, uiListener);
                    }
                }
            });
        }else {
            // Share types other than 1, 2 and 3 send only the title text in "summary", with no
            // images.
            final Bundle params= new Bundle();
            params.putInt("req_type", 3);
            //标题
            params.putString("summary", title);
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        qqShareApi.c((Activity) context, params, uiListener);
                    }
                }
            });
        }
    }

    /**
     * Uses tighter limits than the QZone path. Titles over 30 characters keep 29, and summaries
     * over 40 keep 39, so a 35-character title becomes 29 characters. A usable image path is
     * required for every type. shareType 1 sends only the local image (req_type 5), types 2 and 3
     * send a link with title, summary, URL and image (req_type 1), and other types just finish.
     */
    private void shareToQQ(final Context context, ShareContent shareContent) {
        String title = "";
        if(TextUtils.isEmpty(shareContent.getTitle())) {
            if(TextUtils.isEmpty(shareContent.getContent())) {
                title = "";
            } else {
                title = shareContent.getContent();
            }
        } else {
            title = shareContent.getTitle();
        }
        if (title.length() > 30) {
            title = title.substring(0, 29);
        }

        String summary = "";
        if (TextUtils.isEmpty(shareContent.getContent())) {
            summary = "";
        } else {
            summary = shareContent.getContent();
        }

        if (summary.length() > 40) {
            summary = summary.substring(0, 39);
        }

        String imagePath = getShareImagePath(shareContent);

        // Ending here makes no CallBackUtils report, unlike the uninstalled-QQ case.
        if(TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }

        if(shareContent.shareType == 1) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", imagePath);
            params.putString("appName", "ExampleMovie");
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        qqShareApi.a((Activity) context, params, uiListener);
                    }
                }
            });
        } else if(shareContent.shareType == 2 || shareContent.shareType == 3) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            //标题
            params.putString("title", title);
            params.putString("appName", "ExampleMovie");
            params.putString("summary", summary);
            params.putString("targetUrl", shareContent.getUrl());
            params.putString("imageUrl", imagePath);
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        qqShareApi.a((Activity) context, params, uiListener);
                    }
                }
            });
        } else {
            finish();
        }
    }

    private String getShareImagePath(ShareContent shareContent) {
        List<String> originalImgUrls = shareContent.getImgUrls();
        String imagePath = null;
        Bitmap shareBitmap = ShareUtil.getShareBitmap(this, shareContent);
        if(!CollectionUtils.isEmpty(originalImgUrls) || shareBitmap != null) {
            if (!CollectionUtils.isEmpty(originalImgUrls) && !TextUtils.equals(originalImgUrls.get(0), "file:///bitmapTransform/pluginCache")) {
                if (shareContent.shareType == 2 || shareContent.shareType == 3) {
                    imagePath = originalImgUrls.get(0);
                } else if (shareContent.shareType == 1) {
                    if (!originalImgUrls.get(0).startsWith("http")) {
                        imagePath = originalImgUrls.get(0);
                    }
                }
            }
            // Reached when the list was empty or marked, the type was not 1, 2 or 3, or a type-1
            // entry was remote.
            if (imagePath == null && shareBitmap != null) {
                imagePath = ShareUtil.getShareImageAsFile(this, shareBitmap);
            }
        }
        // The bitmap is recycled on every path, after any file has been written from it.
        if (shareBitmap != null) {
            ShareUtil.recyclerBitmap(shareBitmap);
        }
        return imagePath;
    }
}
