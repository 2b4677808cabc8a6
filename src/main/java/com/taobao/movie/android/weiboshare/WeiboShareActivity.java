/*
 * Activity that shares a ShareContent to Weibo. onCreate registers the Weibo API with the
 * configured app id and reads the content from the intent, then starts a WeiboShareTask on a
 * background thread. That task reads the activity's state through the static accessors below,
 * which expose the API handle and content and build text, image and web-page objects on demand.
 * The task then finishes the activity. Every method first forwards to an installed IpChange when
 * there is one.
 */
package com.taobao.movie.android.weiboshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.renterix.android.shareassist.api.ShareAuthInfo;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.Utils.ShareUtil;

public class WeiboShareActivity
extends Activity {
    public static transient volatile IpChange $ipChange;
    /**
     * Set in onCreate before the share thread starts; the task sends its request through this
     * handle.
     */
    private IWeiboShareAPI shareApi = null;
    private ShareContent shareContent;
    private Bitmap thumbBitmap = null;

    /**
     * These static accessors give WeiboShareTask access to private state and builders.
     */
    public static ShareContent shareContentOf(WeiboShareActivity activity) {
        return activity.shareContent;
    }

    public static WebpageObject webpageObjectOf(WeiboShareActivity activity) {
        // Each accessor call builds a new object; nothing is cached between calls.
        return activity.buildWebpageObject();
    }

    public static ImageObject imageObjectOf(WeiboShareActivity activity) {
        return activity.buildImageObject();
    }

    public static TextObject textObjectOf(WeiboShareActivity activity) {
        return activity.buildTextObject();
    }

    public static IWeiboShareAPI shareApiOf(WeiboShareActivity activity) {
        return activity.shareApi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before any content view is
        // set.
        this.requestWindowFeature(1);
        this.shareApi = WeiboShareSDK.createWeiboAPI(this, ShareAuthInfo.getWeiboAppId());
        // Registration comes before reading the intent, so it happens even when the activity then
        // finishes for lack of content.
        this.shareApi.registerApp();
        // A missing "ShareParams" extra yields null and ends the activity without sharing; an
        // extra of another type throws ClassCastException on this cast.
        this.shareContent = (ShareContent)this.getIntent().getSerializableExtra("ShareParams");
        if (this.shareContent == null) {
            this.finish();
            return;
        }
        // Only reached with non-null content, so the builders can dereference shareContent.
        this.startShare();
    }

    private void startShare() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
            return;
        }
        // The message is built and sent on a new thread, which also calls finish when done.
        new Thread(new WeiboShareTask(this)).start();
    }

    private TextObject buildTextObject() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (TextObject)ipChange.ipc$dispatch("b.()Lcom/sina/weibo/sdk/api/TextObject;", new Object[]{this});
        }
        TextObject textObject = new TextObject();
        String text = this.extractText(this.shareContent);
        // Text over 130 characters keeps its first 130 and gains "...", so 200 characters become
        // 133; exactly 130 is left as is.
        if (text.length() > 130) {
            text = text.substring(0, 130) + "...";
        }
        textObject.text = text;
        return textObject;
    }

    private ImageObject buildImageObject() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (ImageObject)ipChange.ipc$dispatch("c.()Lcom/sina/weibo/sdk/api/ImageObject;", new Object[]{this});
        }
        ImageObject imageObject = new ImageObject();
        Bitmap bmp = ShareUtil.getShareBitmap(this, this.shareContent);
        // The bitmap from ShareUtil is passed through compressImageBySize with 350 before being
        // attached.
        imageObject.setImageObject(ShareUtil.compressImageBySize(bmp, 350));
        return imageObject;
    }

    private WebpageObject buildWebpageObject() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (WebpageObject)ipChange.ipc$dispatch("d.()Lcom/sina/weibo/sdk/api/WebpageObject;", new Object[]{this});
        }
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies each web-page object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "\u7f51\u9875\u94fe\u63a5";
        mediaObject.description = " ";
        // The thumbnail comes from ShareUtil.getThumbBitmap with 16; the link target is the
        // content's URL.
        Bitmap bmp = ShareUtil.getThumbBitmap(this, this.shareContent, 16);
        mediaObject.setThumbImage(bmp);
        mediaObject.actionUrl = this.shareContent.getUrl();
        return mediaObject;
    }

    private String extractText(ShareContent shareContent) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (String)ipChange.ipc$dispatch("a.(Lcom/renterix/mobile/common/share/ShareContent;)Ljava/lang/String;", new Object[]{this, shareContent});
        }
        // Falls back from content to title to a fixed default string, so the result is never
        // empty; for example, empty content with title "A" returns "A".
        String text = shareContent.getContent();
        if (TextUtils.isEmpty(text)) {
            text = shareContent.getTitle();
        }
        if (TextUtils.isEmpty(text)) {
            text = "\u5f71\u8ff7\u901a\u503c\u56de\u7968\u4ef7\uff0c\u7cbe\u5f69\u6d3b\u52a8\u60ca\u559c\u4e0d\u65ad";
        }
        return text;
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Recycles the thumbnail bitmap and clears the field.
        ShareUtil.recyclerBitmap(this.thumbBitmap);
        this.thumbBitmap = null;
    }

    public static Object ipc$super(WeiboShareActivity activity, String methodName, Object... args) throws InstantReloadException {
        // Dispatches on the hash of the method name to the matching superclass call; any other
        // name throws InstantReloadException naming the method and its hash.
        switch (methodName.hashCode()) {
            case -1504501726: {
                activity.super$onDestroy();
                return null;
            }
            case -641568046: {
                activity.super$onCreate((Bundle)args[0]);
                return null;
            }
        }
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/taobao/movie/android/weiboshare/WeiboShareActivity"));
    }

    /**
     * These wrappers let ipc$super reach the superclass implementations from outside the subclass
     * overrides.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
