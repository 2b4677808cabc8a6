/*
 * Performs a plain HTTP GET and returns the body as a string, decoded with a configurable charset.
 * fetch opens the connection through openConnection2, checks that a status line was read, and
 * reads the whole input stream with readAllBytes. Its finally block closes the error stream and
 * disconnects. Any I/O failure reaches the caller as IOException, including an error status that
 * getInputStream reports.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    /**
     * Used as both the connect and the read timeout, so each phase may wait up to 3 seconds.
     */
    private int timeoutMillis = 3000;
    private String charset = "UTF-8";

    public HttpFetcher() {
    }

    public HttpFetcher(String charset) {
        // A null or empty charset keeps the UTF-8 default.
        if (!TextUtils.isEmpty(charset)) {
            this.charset = charset;
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. The stream is closed even when
     * reading throws, so the caller hands over ownership of it.
     */
    public static byte[] readAllBytes(@NonNull InputStream stream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[1024];
            int n;
            while ((n = stream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, n);
            }
            return byteArrayOutputStream.toByteArray();
        } finally {
            stream.close();
            byteArrayOutputStream.close();
        }
    }

    @NonNull
    private HttpURLConnection openConnection2(String url) throws IOException {
        // A malformed url throws MalformedURLException, which is an IOException.
        final URL targetUrl = new URL(url);
        final HttpURLConnection urlConnection = (HttpURLConnection) targetUrl.openConnection();
        urlConnection.setConnectTimeout(timeoutMillis);
        urlConnection.setReadTimeout(timeoutMillis);
        // Caching is off, so each fetch goes to the server.
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        urlConnection.setRequestMethod("GET");

        return urlConnection;
    }

    @NonNull
    public String fetch(String url) throws IOException {
        String result;

        final HttpURLConnection urlConnection = openConnection2(url);
        try {
            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();
            // getResponseCode returns -1 when no valid HTTP status line came back. That case is
            // turned into an IOException instead of reading the body.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            final InputStream inputStream = urlConnection.getInputStream();

            // An unknown charset name throws UnsupportedEncodingException, which is also an
            // IOException.
            result = new String(readAllBytes(inputStream), charset);

            return result;
        } finally {
            // Runs on both success and failure, so the connection is released whether or not the
            // body was read.
            final InputStream errorStream = urlConnection.getErrorStream();
            if (errorStream != null) {
                try {
                    errorStream.close();
                } catch (IOException ignored) {
                }
            }
            urlConnection.disconnect();
        }
    }
}
