/*
 * Shares a ShareContent to WeChat, either to a chat or to the timeline, through the WeChat SDK.
 * share creates the API handle and registers it with the app id, then checks installation and API
 * support in that order. On failure it may show a toast and reports code 40501 or 40502 to the
 * channel callback. Otherwise it starts a new thread that runs sendMessage with the handle.
 * sendMessage builds an image, webpage or text message from shareType, tags it with a transaction
 * id from buildTransaction and sends it. isTimeLine true selects the timeline scene; false selects
 * the chat session scene.
 */
package com.renterix.android.shareassist.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.movie.android.share.R;
import com.taobao.movie.appinfo.util.ImageUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.android.shareassist.utils.ShareIsNeedToast;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.Utils.ShareUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinApi {
    /**
     * Handle created anew on each share call. The Runnable reads this field when it runs, not when
     * the thread is started.
     */
    IWXAPI wxApi;

    public void share(final Context context, final ShareContent shareContent, final boolean isTimeLine,
                      ShareChannel channel) {
        wxApi = WXAPIFactory.createWXAPI(context, ShareAuthInfo.getWeixinAppId());
        // Registration runs before the installation check, so it happens even when that check then
        // fails.
        wxApi.registerApp(ShareAuthInfo.getWeixinAppId());

        if (!wxApi.isWXAppInstalled()) {
            if (ShareIsNeedToast.isNeedToast(shareContent)) {
                ToastUtil.showToast(context.getString(R.string.weixin_not_install), false);
            }
            CallBackUtils.onException(channel, 40501);
            return;
        }

        if (!wxApi.isWXAppSupportAPI()) {
            if (ShareIsNeedToast.isNeedToast(shareContent)) {
                ToastUtil.showToast(context.getString(R.string.weixin_not_support_api), false);
            }
            CallBackUtils.onException(channel, 40502);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMessage(context, wxApi, shareContent, isTimeLine);
            }
        }).start();
    }

    final void sendMessage(Context context, IWXAPI api, ShareContent shareContent,
                           boolean isTimeline) {
        // Type 1 shares the whole share bitmap, with a thumbnail scaled from that same bitmap. The
        // webpage branch instead builds its thumbnail from shareContent.
        if (shareContent.shareType == 1) {
            Bitmap bitmap = ShareUtil.getShareBitmap(context, shareContent);
            Bitmap bitmap2 = ShareUtil.getThumbBitmap(bitmap, 32);

            WXImageObject imgObj = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage(imgObj);
            msg.thumbData = ImageUtil.toJpegBytes(bitmap2, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene =
                isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);

            // Both bitmaps are recycled only after sendReq has returned, because the request was
            // built from them.
            ShareUtil.recyclerBitmap(bitmap);
            ShareUtil.recyclerBitmap(bitmap2);
        } else if (shareContent.shareType == 2
            || shareContent.shareType == 3) {
            // Types 2 and 3 produce the same webpage message, with the content as its description.
            WXWebpageObject webpage = new WXWebpageObject(shareContent.getUrl());
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareContent.getTitle();
            msg.description = shareContent.getContent();

            Bitmap bitmap = ShareUtil.getThumbBitmap(context, shareContent, 32);
            msg.thumbData = ImageUtil.toJpegBytes(bitmap, true);
            ShareUtil.recyclerBitmap(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene =
                isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            WXTextObject textObj = new WXTextObject();
            textObj.text = shareContent.getContent();

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            // The content fills both the text object and the message description.
            msg.description = shareContent.getContent();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("text");
            req.message = msg;
            req.scene =
                isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    /**
     * Makes a transaction id from the type followed by the current time in milliseconds. For
     * example, "text" at 1234 ms gives "text1234", and a null type gives just the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
            : type + System.currentTimeMillis();
    }
}
