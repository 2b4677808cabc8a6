/*
 * Builds a multi-part Weibo message from a WeiboShareActivity's content and sends it through that
 * activity's share API, then finishes the activity. It relies on onCreate having set the API
 * handle and content before this runs, and reaches them only through the activity's static
 * accessors. The share type decides which parts are attached.
 */
package com.taobao.movie.android.weiboshare;

import com.android.alibaba.ip.runtime.IpChange;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.taobao.movie.shawshank.time.TimeProvider;
import com.renterix.android.shareassist.api.ShareAuthInfo;

public class WeiboShareTask
implements Runnable {
    public static transient volatile IpChange $ipChange;
    /**
     * The activity supplies the content, the builders, the API handle and the context for sending.
     */
    public final WeiboShareActivity this$0;

    public WeiboShareTask(WeiboShareActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
            return;
        }
        SendMultiMessageToWeiboRequest weiboMessage = new SendMultiMessageToWeiboRequest();
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        // richer share types fall through to also attach the image and the text
        switch (WeiboShareActivity.shareContentOf(this.this$0).shareType) {
            // Type 2 or 3 attaches web page, image and text; 1 attaches image and text; 0 attaches
            // text only; any other value sends an empty message.
            case 2: 
            case 3: {
                multiMessage.mediaObject = WeiboShareActivity.webpageObjectOf(this.this$0);
            }
            case 1: {
                multiMessage.imageObject = WeiboShareActivity.imageObjectOf(this.this$0);
            }
            case 0: {
                multiMessage.textObject = WeiboShareActivity.textObjectOf(this.this$0);
                break;
            }
            default: {
                break;
            }
        }
        // Seconds times 1000 gives a millisecond-style id ending in 000; 12 seconds gives "12000".
        weiboMessage.transaction = String.valueOf(TimeProvider.currentTimeSeconds() * 1000L);
        weiboMessage.multiMessage = multiMessage;
        // Uses the same app id that was registered in onCreate.
        AuthInfo auth = new AuthInfo(this.this$0, ShareAuthInfo.getWeiboAppId(), "http://film.example/", "");
        WeiboShareActivity.shareApiOf(this.this$0).sendRequest(this.this$0, weiboMessage, auth, null, new AlertDialogBiz(this));
        // Finish is called as soon as sendRequest returns, from this background thread.
        this.this$0.finish();
    }
}
