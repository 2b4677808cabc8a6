/*
 * Performs a blocking HTTP GET and returns the body as a string. fetchString opens a connection
 * with 3000 ms connect and read timeouts and caching turned off. It reads the whole input stream
 * through readStream and decodes it with the charset. The connection is disconnected on success
 * and on failure.
 */
package com.taobao.movie.shawshank;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 访问URL
 */
public class ShawshankHttpUrlInvoker {
    private int timeoutMillis = 3000;
    private String charset = "UTF-8";

    public ShawshankHttpUrlInvoker() {
    }

    /**
     * A null or empty charset keeps the UTF-8 default.
     */
    public ShawshankHttpUrlInvoker(String charset) {
        if (!TextUtils.isEmpty(charset)) {
            this.charset = charset;
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. The input stream is closed even
     * when a read throws.
     */
    public static byte[] readStream(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } finally {
            inputStream.close();
            bos.close();
        }
    }

    @NonNull
    private HttpURLConnection openConnection2(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setRequestMethod("GET");
        return connection;
    }

    @NonNull
    public String fetchString(@NonNull String url) throws IOException {
        HttpURLConnection connection = openConnection2(url);
        try {
            connection.connect();
            // A code of -1 means no valid HTTP status line was read; turning it into an
            // IOException gives callers a single failure type.
            if (connection.getResponseCode() == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // For error status codes getInputStream throws an IOException, so error bodies are
            // never decoded.
            InputStream stream = connection.getInputStream();
            byte[] bytes = readStream(stream);
            // An unknown charset name throws UnsupportedEncodingException, which is itself an
            // IOException.
            return new String(bytes, charset);
        } finally {
            // The nested finally makes sure disconnect runs even if closing the error stream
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
