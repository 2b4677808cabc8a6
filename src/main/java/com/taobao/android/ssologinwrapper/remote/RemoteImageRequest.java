/*
 * Fetches an image over HTTP with HttpURLConnection and decodes it with BitmapFactory. Every
 * failure becomes a null result instead of an exception, and the connection is released on every
 * path.
 */
package com.taobao.android.ssologinwrapper.remote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads the account picture shown on the SSO confirm view. */
public class RemoteImageRequest {
    /**
     * Applies separately to connecting and to each read, so a slow server can keep the caller
     * waiting longer than ten seconds in total.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /** The picture at url, or null when it cannot be loaded. */
    public Bitmap getBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            // A url that is not http or https fails this cast, and the catch turns that into null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
