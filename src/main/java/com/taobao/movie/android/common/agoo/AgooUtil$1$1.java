/*
 * Background task for the large-picture bucket: downloads the message's bigPictureUrl as a bitmap,
 * then builds and posts the notification from this thread.
 */
package com.taobao.movie.android.common.agoo;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pnf.dex2jar2;
import com.taobao.movie.appinfo.util.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

class AgooUtil$1$1 implements Runnable {
    final AgooUtil$1 owner;

    AgooUtil$1$1(final AgooUtil$1 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        HttpURLConnection conn = null;
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(this.owner.body.getExts().bigPictureUrl);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            final InputStream is = conn.getInputStream();
            // If building the URL, connecting or decoding fails, the error is logged and bitmap
            // stays null, yet the notification below is still posted.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            LogUtil.logError(AgooUtil.TAG, e);
        } finally {
            // conn is null when the URL or openConnection failed, so disconnect runs only once a
            // connection object exists.
            if (conn != null) {
                conn.disconnect();
            }
        }
        final Notification notification = AgooUtil.buildNotification(this.owner.context, this.owner.message, this.owner.body, bitmap);
        // The random id usually gives each push its own notification instead of replacing an
        // earlier one.
        this.owner.manager.notify(new Random().nextInt(), notification);
        LogUtil.log(AgooUtil.TAG, "abtest:largePushStyle");
    }
}
