/*
 * Logs a share request and sends it to the API object for the chosen channel. startShare first
 * fetches the ShareServiceImpl singleton, then, for a non-null context, calls shareByChannel,
 * which switches on the channel. The WeChat, QQ and Alipay cases each use one API class and pass a
 * boolean to pick one of its two targets. The copy-link case does the work itself: it puts the
 * content URL on the clipboard, reports success through CallBackUtils and shows a toast. Null
 * content does nothing, and so does a channel not listed in the switch.
 */
package com.renterix.android.shareassist;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;

import com.taobao.movie.android.share.R;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.renterix.android.shareassist.api.AlipayApi;
import com.renterix.android.shareassist.api.DDApi;
import com.renterix.android.shareassist.api.QQApi;
import com.renterix.android.shareassist.api.WeiboApi;
import com.renterix.android.shareassist.api.WeixinApi;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.android.shareassist.utils.LoggerUtils;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

public class ShareAssistApp {

    /**
     * WEIBO
     * WEIXIN
     * WEIXIN_FRIEND
     * QQ
     * QZONE
     * ALIPAY
     * ALIPAY_TIMELINE
     * COPYLINK
     * DD
     */

    private void shareByChannel(Context context, ShareChannel channel, ShareContent content, String from) {
        if(content != null){
            content.toString();
        }

        // With null content nothing is shared, nothing is logged and no callback fires.
        if (content != null) {
            switch (channel) {
                case WEIXIN:
                    LoggerUtils.shareLog(ShareChannel.WEIXIN,from);
                    // WEIXIN passes false and WEIXIN_FRIEND passes true to the same
                    // WeixinApi.share; QQ and QZONE use the same split on QQApi.
                    new WeixinApi().share(context, content, false,channel);
                    break;
                case WEIXIN_FRIEND:
                    LoggerUtils.shareLog(ShareChannel.WEIXIN_FRIEND,from);
                    new WeixinApi().share(context, content, true,channel);
                    break;
                case QQ:
                    LoggerUtils.shareLog(ShareChannel.QQ,from);
                    new QQApi().share(context, content, false,channel);
                    break;
                case WEIBO:
                    LoggerUtils.shareLog(ShareChannel.WEIBO,from);
                    new WeiboApi().share(context, content,channel);
                    break;
                case QZONE:
                    LoggerUtils.shareLog(ShareChannel.QZONE,from);
                    new QQApi().share(context, content, true,channel);
                    break;
                case ALIPAY:
                    LoggerUtils.shareLog(ShareChannel.ALIPAY,from);
                    // AlipayApi takes the flag last, after the channel: false for ALIPAY, true for
                    // ALIPAY_TIMELINE.
                    new AlipayApi().share(context, content, channel, false);
                    break;
                case ALIPAY_TIMELINE:
                    LoggerUtils.shareLog(ShareChannel.ALIPAY_TIMELINE,from);
                    new AlipayApi().share(context, content, channel, true);
                    break;
                case COPYLINK:
                    LoggerUtils.shareLog(ShareChannel.COPYLINK,from);
                    //分享拷贝链接
                    String txt = content.getUrl();
                    // android.content.ClipboardManager and ClipData only exist from Honeycomb (API
                    // 11); older devices fall back to the text-only android.text.ClipboardManager.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(txt);
                    } else {
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Copied Text", txt));
                    }
                    // Success is reported as soon as the clip is set, with no check of the
                    // clipboard result.
                    CallBackUtils.onSuccess(channel);
                    ToastUtil.showToast( context.getString(R.string.link_copy_success), false);
                    break;
                case DD:
                    LoggerUtils.shareLog(ShareChannel.DD,from);
                    new DDApi().share(context, content,channel);
                    break;
                // Any channel without a case, including ones added to ShareChannel later, is
                // silently ignored.
                default:
                    break;
            }
        }
    }

    /**
     * The only shown effect is calling getInstance, which makes sure the share service singleton
     * is created before any channel API runs.
     */
    private void initShareService() {
        ShareServiceImpl.getInstance();
    }

    public void startShare(Context context,ShareChannel channel, ShareContent content,String from) {
        // The service is fetched even when the context is null and the share is skipped.
        initShareService();
        if(context != null) {
            shareByChannel(context,channel,content,from);
        }
    }
}
