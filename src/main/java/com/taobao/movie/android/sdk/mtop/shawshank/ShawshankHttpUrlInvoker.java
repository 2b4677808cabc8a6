/*
 * Fetches a URL with a GET over HttpURLConnection and returns the body decoded as text. Connect
 * and read timeouts share one value, 3000 ms unless set, and the charset defaults to UTF-8. Each
 * call opens its own connection and disconnects it in a finally block, whether the body was read
 * or an exception was thrown.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShawshankHttpUrlInvoker implements ShawshankHttpInvoker {

    private static final int TIME_OUT_DEFAULT = 3000;
    private int timeoutMs = TIME_OUT_DEFAULT;
    private String charset = "UTF-8";

    public ShawshankHttpUrlInvoker() {
    }

    public ShawshankHttpUrlInvoker(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public ShawshankHttpUrlInvoker(String charset) {
        // A null or empty charset keeps the UTF-8 default.
        if (!TextUtils.isEmpty(charset)){
            this.charset = charset;
        }
    }

    private HttpURLConnection openConnection(String httpRequest) throws IOException {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        URL url = new URL(httpRequest);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Caching is turned off, so every call goes to the network.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setRequestMethod("GET");
        return connection;
    }

    /**
     * Reads the stream in 1024-byte chunks until end of stream, and closes the input stream even
     * when a read fails.
     */
    public static byte[] readInputStream(InputStream inputStream)throws IOException {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            return byteArrayOutputStream.toByteArray();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
    }

    @Override
    public String performRequest(String httpRequest) throws IOException {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        HttpURLConnection connection = openConnection(httpRequest);
        try {
            connection.connect();
            int responseCode = connection.getResponseCode();
            // HttpURLConnection returns -1 when no valid HTTP status can be read from the reply.
            if (responseCode == -1) {
                // Signal to the caller that something was wrong with the connection.
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            // For status codes of 400 and above, HttpURLConnection throws an IOException here, so
            // the caller sees such replies as failures.
            InputStream inputStream = connection.getInputStream();
            return new String(readInputStream(inputStream), charset);
        } finally {
            // The nested finally makes sure disconnect still runs if closing the error stream
            // throws.
            try {
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    errorStream.close();
                }
            } finally {
                connection.disconnect();
            }
        }

    }
}
