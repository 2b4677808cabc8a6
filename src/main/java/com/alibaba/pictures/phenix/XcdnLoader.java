/*
 * Fetches one url synchronously on the calling thread, so load must run off the main thread, where
 * the platform refuses network access. The timeouts that the pipeline sets through connectTimeout
 * and readTimeout are read at each load and default to 15 seconds each. Extras become request
 * headers. The whole body is buffered in memory before onFinished is called.
 */
package com.alibaba.pictures.phenix;

import android.app.Application;

import com.taobao.phenix.loader.network.HttpLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The image pipeline's HTTP loader for CDN pictures: a plain GET whose body is handed back whole;
 * any status other than 200 or an I/O failure goes to onError.
 */
public class XcdnLoader implements HttpLoader {

    private final Application application;
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public XcdnLoader(Application application) {
        this.application = application;
    }

    @Override
    public void connectTimeout(int millis) {
        this.connectTimeout = millis;
    }

    @Override
    public void readTimeout(int millis) {
        this.readTimeout = millis;
    }

    @Override
    public void load(String url, Map<String, String> extras, FinishCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (extras != null) {
                for (Map.Entry<String, String> e : extras.entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            int code = connection.getResponseCode();
            // Any other success code, such as 206, also goes to onError; HttpURLConnection follows
            // same-protocol redirects on its own.
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onError(new IllegalStateException("http " + code + " for " + url));
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            // onFinished runs inside the try, so an exception it throws reaches the catch, and
            // onError is then called as well.
            callback.onFinished(out.toByteArray());
        } catch (Exception e) {
            callback.onError(e);
        } finally {
            if (connection != null) {
                // Runs on success, on error and on the early return alike.
                connection.disconnect();
            }
        }
    }
}
