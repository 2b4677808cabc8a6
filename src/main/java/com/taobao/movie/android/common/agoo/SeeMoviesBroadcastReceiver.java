/*
 * Handles push broadcasts. A broadcast with the see-movie action hands its message body to
 * AgooNotifier to show a notification. Any other broadcast whose body has a URL is opened through
 * MovieNavigator, either as given or wrapped in an h5jump link.
 */
package com.taobao.movie.android.common.agoo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import com.taobao.movie.android.common.scheme.MovieNavigator;

import unnamed.AgooNotifier;

/**
 * agoo
 */
public class SeeMoviesBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = SeeMoviesBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // This is null when the intent has no serializable msg_body extra. The notification branch
        // passes it on without a check; the URL branch checks it first.
        MessageBody bizData = (MessageBody)intent.getSerializableExtra("msg_body");
        if(intent.getAction() != null && intent.getAction().equals("com.taobao.ecinema.push.SeeMoviesBroadcastReceiver.SeeMovieAction")){
            AgooNotifier.showNotification(context,null,bizData);
        }else if (bizData != null && !TextUtils.isEmpty(bizData.getUrl())) {
            doEnterBizApps(bizData,context);
        }
    }




    private void doEnterBizApps(MessageBody messageBody , Context context) {
        Log.i(TAG, "doEnterBizApps handle bizData done.");

        String text = messageBody.getUrl();
        String uriStr = null;
        // Only type 6 is opened as given, and type 4 is wrapped. Every other type leaves uriStr
        // null, so nothing opens.
        int type = MovieNavigator.getUrlType(text);
        switch (type) {
            case 6:
                uriStr = text;
                break;
            // H5 链接经 h5jump 打开
            case 4:
                uriStr = "tbmovie://taobao.com/h5jump?url=" + Uri.encode(text);
                Log.e(TAG, "text: " + text);
                break;
            default:
                break;
        }

        if (!StringUtils.isEmpty(uriStr)) {
            MovieNavigator.openUrl(uriStr);
        }
    }
}
