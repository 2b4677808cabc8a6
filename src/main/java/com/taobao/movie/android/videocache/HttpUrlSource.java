/*
 * Reads a remote resource over HTTP from any byte offset, for the proxy cache to copy. The
 * constructor seeds sourceInfo from the storage, or uses Integer.MIN_VALUE as an "unknown length"
 * marker. length() and getMime() open a separate header-only connection only when they see that
 * marker or an empty mime. open() keeps one connection and buffered stream for read() and close().
 * Each open or header fetch replaces sourceInfo and writes it back to the storage, so later
 * readers of the same url skip the fetch.
 */
package com.taobao.movie.android.videocache;

import android.text.TextUtils;

import com.taobao.movie.android.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads an original url over HTTP, from any offset. Its length and mime are learnt from the first
 * response and kept in the source-info storage.
 */
public class HttpUrlSource implements Source {

    /**
     * Counted per openConnection call, so a chain of six redirects in a row throws.
     */
    private static final int MAX_REDIRECTS = 5;

    private final SourceInfoStorage sourceInfoStorage;
    private SourceInfo sourceInfo;
    private HttpURLConnection connection;
    private InputStream inputStream;

    public HttpUrlSource(String url, SourceInfoStorage sourceInfoStorage) {
        this.sourceInfoStorage = sourceInfoStorage;
        SourceInfo stored = sourceInfoStorage.get(url);
        // Integer.MIN_VALUE marks the length as unknown; length() compares against it to decide
        // whether to fetch the headers.
        this.sourceInfo = stored != null ? stored : new SourceInfo(url, Integer.MIN_VALUE, null);
    }

    /**
     * A second reader of the same url that starts with what the first has learnt.
     */
    public HttpUrlSource(HttpUrlSource source) {
        // Shares the learnt SourceInfo, whose fields are final, but not the connection or stream,
        // so this copy must call open() before read().
        this.sourceInfo = source.sourceInfo;
        this.sourceInfoStorage = source.sourceInfoStorage;
    }

    @Override
    public synchronized long length() throws ProxyCacheException {
        if (sourceInfo.length == Integer.MIN_VALUE) {
            fetchContentInfo();
        }
        return sourceInfo.length;
    }

    @Override
    public void open(long offset, boolean readToEnd) throws ProxyCacheException {
        try {
            connection = openConnection(offset);
            String mime = connection.getContentType();
            inputStream = new BufferedInputStream(connection.getInputStream(), 8 * 1024);
            long length = readSourceAvailableBytes(connection, offset, connection.getResponseCode());
            // Replaced and stored on every open, so a later reader of this url starts with this
            // length and mime.
            sourceInfo = new SourceInfo(sourceInfo.url, length, mime);
            sourceInfoStorage.put(sourceInfo.url, sourceInfo);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + sourceInfo.url + " with offset " + offset, e);
        }
    }

    private long readSourceAvailableBytes(HttpURLConnection connection, long offset, int responseCode) {
        long contentLength = connection.getContentLengthLong();
        // On 200 the body is the whole resource, and on 206 it is the tail from offset, so the
        // full length is body plus offset: offset 1000 with Content-Length 4000 gives 5000. Any
        // other code keeps the length already known. A missing Content-Length comes back from
        // getContentLengthLong as -1.
        return responseCode == HttpURLConnection.HTTP_OK ? contentLength
                : responseCode == HttpURLConnection.HTTP_PARTIAL ? contentLength + offset : sourceInfo.length;
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        // open() must come first; a read without a stream fails instead of returning -1.
        if (inputStream == null) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url + ": connection is absent!");
        }
        try {
            // Returns -1 at end of stream, which ends ProxyCache's copy loop.
            return inputStream.read(buffer, 0, buffer.length);
        } catch (InterruptedIOException e) {
            throw new ProxyCacheException("Reading source " + sourceInfo.url + " is interrupted", e);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url, e);
        }
    }

    @Override
    public void close() throws ProxyCacheException {
        // Clearing the field makes a second close do nothing.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    private void fetchContentInfo() throws ProxyCacheException {
        HttpURLConnection urlConnection = null;
        try {
            // Requests from offset 0 so Content-Length is the full size; the connection is used
            // only for headers and is disconnected in finally, even when reading them fails.
            urlConnection = openConnection(0);
            long length = urlConnection.getContentLengthLong();
            String mime = urlConnection.getContentType();
            sourceInfo = new SourceInfo(sourceInfo.url, length, mime);
            sourceInfoStorage.put(sourceInfo.url, sourceInfo);
        } catch (IOException e) {
            throw new ProxyCacheException("Error fetching info from " + sourceInfo.url, e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private HttpURLConnection openConnection(long offset) throws IOException, ProxyCacheException {
        HttpURLConnection urlConnection;
        boolean redirected;
        int redirectCount = 0;
        String url = sourceInfo.url;
        do {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            // At offset 0 no Range header is sent, so the whole body is requested.
            if (offset > 0) {
                urlConnection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            // getResponseCode performs the request. On a 301, 302 or 303 the loop reconnects to
            // the Location header with the same Range and timeouts.
            int code = urlConnection.getResponseCode();
            redirected = code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                    || code == HttpURLConnection.HTTP_SEE_OTHER;
            if (redirected) {
                url = urlConnection.getHeaderField("Location");
                redirectCount++;
                urlConnection.disconnect();
            }
            if (redirectCount > MAX_REDIRECTS) {
                throw new ProxyCacheException("Too many redirects: " + redirectCount);
            }
        } while (redirected);
        return urlConnection;
    }

    public synchronized String getMime() throws ProxyCacheException {
        // A null or empty mime triggers the same header fetch as an unknown length. Both methods
        // are synchronized, so one instance runs one fetch at a time.
        if (TextUtils.isEmpty(sourceInfo.mime)) {
            fetchContentInfo();
        }
        return sourceInfo.mime;
    }

    public String getUrl() {
        return sourceInfo.url;
    }
}
