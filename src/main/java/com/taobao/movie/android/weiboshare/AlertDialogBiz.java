package com.taobao.movie.android.weiboshare;

import android.os.Bundle;

import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.mobile.common.share.ShareChannel;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Sign-in listener of a Weibo share request. A completed sign-in lets the share go on (its result
 * comes back through WeiboReqActivity); a cancel is reported as code 1001 and a failure as 1003
 * on the WEIBO channel, as WeiboReqActivity does.
 */
class AlertDialogBiz implements WeiboAuthListener {
    final WeiboShareTask task;

    AlertDialogBiz(WeiboShareTask task) {
        this.task = task;
    }

    @Override
    public void onComplete(Bundle values) {
    }

    @Override
    public void onWeiboException(WeiboException e) {
        CallBackUtils.onException(ShareChannel.WEIBO, 1003);
    }

    @Override
    public void onCancel() {
        CallBackUtils.onException(ShareChannel.WEIBO, 1001);
    }
}
