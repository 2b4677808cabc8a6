/*
 * Forwards share outcomes to the action listener registered on the ShareService singleton. Both
 * methods return early if the service is null and skip the callback if it has no listener. For
 * Weibo with code 1003, onException first shows a failure toast, then passes the code on wrapped
 * in a ShareException.
 */
package com.renterix.android.shareassist.utils;

import android.content.Context;

import com.taobao.movie.android.share.R;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

import unnamed.ToastHelper;

public class CallBackUtils {

    public static void onException(ShareChannel shareChannel,int code){
        ShareService shareService = ShareServiceImpl.getInstance();
        if (shareService == null){
            return;
        }
        if (shareChannel == ShareChannel.WEIBO){
            if (code == 1003){
                // The toast uses the app-wide context held by MovieAppInfo, not a context from the
                // caller.
                Context context = MovieAppInfo.getInstance().getContext().getApplicationContext();
                if (context!=null){
                    ToastHelper.show(context.getString(R.string.share_fail),false);
                }
            }
        }
        // Still reached after the toast, so Weibo code 1003 produces both a toast and a listener
        // callback.
        ShareService.ShareActionListener listener = shareService.getShareActionListener();
        if (listener != null){
            listener.onException(shareChannel,new ShareException(code));
        }
    }

    public static void onSuccess(ShareChannel shareChannel){
        ShareService shareService = ShareServiceImpl.getInstance();
        if (shareService == null){
            return;
        }
        ShareService.ShareActionListener listener = shareService.getShareActionListener();
        if (listener != null){
            listener.onComplete(shareChannel);
        }
    }
}
