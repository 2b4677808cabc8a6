/*
 * Shares a ShareContent to the DingTalk app through its share SDK. share creates the SDK handle
 * and stores it in the shareApi field. It checks that the app is installed and supports the API;
 * on either failure it may show a toast, reports an exception code to the channel callback and
 * returns. When both checks pass, it starts a new thread that calls sendMessage, which reads the
 * same shareApi field, so sendMessage relies on share having set it first. sendMessage builds an
 * image, webpage or text message from shareType and sends it as a single request.
 */
package com.renterix.android.shareassist.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.taobao.movie.android.ddshare.DDShareActivity;
import com.taobao.movie.android.share.R;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.ImageUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.android.shareassist.utils.ShareIsNeedToast;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.Utils.ShareUtil;

import java.util.List;

public class DDApi {

    /**
     * SDK handle, replaced on each share call and read by sendMessage on the background thread.
     */
    private IDDShareApi shareApi;

    public void share(final Context context, final ShareContent shareContent, ShareChannel channel) {
        shareApi = DDShareApiFactory.createDDShareApi(context,
            DDShareActivity.getAppId(), true);
        // Installation is checked before API support, so a missing app reports 40501 and never
        // reaches the 40502 check.
        if (!shareApi.isDDAppInstalled()) {
            if (ShareIsNeedToast.isNeedToast(shareContent)) {
                ToastUtil.showToast(context.getString(R.string.dd_not_install), false);
            }
            CallBackUtils.onException(channel, 40501);
            return;
        }

        if (!shareApi.isDDSupportAPI()) {
            if (ShareIsNeedToast.isNeedToast(shareContent)) {
                ToastUtil.showToast(context.getString(R.string.dd_not_support_api), false);
            }
            CallBackUtils.onException(channel, 40502);
            return;
        }

        // 在非UI线程发送消息
        final ShareChannel channel2 = channel;
        // share returns as soon as the thread is started, without waiting for sendMessage to build
        // or send the request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMessage(context, shareContent, channel2);
            }
        }).start();
    }

    /**
     * A request is sent only when there is at least one image URL or ShareUtil yields a share
     * bitmap, whatever the shareType. shareType 1 builds an image message, 2 or 3 a webpage
     * message, and any other value a text message.
     */
    final void sendMessage(Context context, ShareContent shareContent, ShareChannel channel) {
        DDMediaMessage mediaMessage = new DDMediaMessage();

        List<String> imgUrls = shareContent.getImgUrls();
        // The bitmap is fetched before branching because it serves both as part of the send
        // condition and as the image-data fallback.
        Bitmap bitmap = ShareUtil.getShareBitmap(context, shareContent);
        if (!DataUtil.isEmptyList(imgUrls) || bitmap != null) {
            //图片分享
            if (shareContent.shareType == 1) {
                DDImageMessage imageObject = new DDImageMessage();

                // The first URL is used only when it is non-empty. Otherwise the bitmap is
                // converted to bytes, and if that yields null or zero bytes the image message
                // carries neither a URL nor data.
                if (!DataUtil.isEmptyList(imgUrls) && !TextUtils.isEmpty(imgUrls.get(0))) {
                    String url = imgUrls.get(0);
                    imageObject.mImageUrl = url;
                } else {
                    //把Bitmap转换为字节数据
                    byte[] bytes = ShareUtil.getBitmapData(context, bitmap);
                    if (bytes != null && bytes.length > 0) {
                        imageObject.mImageData = bytes;
                    }
                }
                mediaMessage.mMediaObject = imageObject;
            } else if (shareContent.shareType == 2
                || shareContent.shareType == 3) {
                //网页分享
                DDWebpageMessage webpage = new DDWebpageMessage();
                webpage.mUrl = shareContent.getUrl();
                mediaMessage.mMediaObject = webpage;

                mediaMessage.mTitle = shareContent.getTitle();
                mediaMessage.mContent = shareContent.getContent();

                // The thumbnail is turned into JPEG bytes and recycled at once, because only the
                // bytes go into the message.
                Bitmap bitmap2 = ShareUtil.getThumbBitmap(context, shareContent, 32);
                mediaMessage.mThumbData = ImageUtil.toJpegBytes(bitmap2, true);
                ShareUtil.recyclerBitmap(bitmap2);
            } else {
                //文本分享
                DDTextMessage textObject = new DDTextMessage();
                textObject.mText = shareContent.getContent();
                mediaMessage.mMediaObject = textObject;
                // The content text is set both on the text object and as the message content.
                mediaMessage.mContent = shareContent.getContent();
            }

            // 构造一个Req
            SendMessageToDD.Req req = new SendMessageToDD.Req();
            req.mMediaMessage = mediaMessage;

            // 调用api接口，发送数据到钉钉
            shareApi.sendReq(req);
        }
    }
}
