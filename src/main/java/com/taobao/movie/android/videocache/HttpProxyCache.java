/*
 * Serves a media player's HTTP requests for one URL through a local socket, answering each from
 * the file cache or straight from the network, and can warm that cache or a stored playlist
 * without any client. processRequest writes the response headers and picks one path: an m3u8
 * playlist kept in a shared LRU map keyed by URL, a loop over the inherited cached read, or a
 * separate HttpUrlSource streamed through. Cache choice is made by isUseCache and
 * isRequestSuitable, which compare the requested start offset with the bytes already cached. The
 * preload methods use the same loops with a null stream, so nothing is written.
 */
package com.taobao.movie.android.videocache;

import android.text.TextUtils;
import android.util.LruCache;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.videocache.file.FileCache;
import com.taobao.movie.android.videocache.m3u8.M3U8NewCacheData;
import com.taobao.movie.android.videocache.manager.VideoUTFacade;
import com.taobao.movie.android.videocache.utils.CacheStringUtils;
import com.taobao.movie.android.videocache.utils.URLCheckUtils;
import com.taobao.tao.log.TLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Locale;

/**
 * {@link ProxyCache} that read http url and writes data to {@link Socket}
 *
 */
public class HttpProxyCache extends ProxyCache {

    /**
     * Every method first asks AndroidInstantRuntime.support with its own id; when that is true the
     * call is handed to $ipChange.ipc$dispatch and the body below is skipped.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Fraction of the source length that a ranged request may start beyond the cached bytes and
     * still count as reading ahead, used by isUseCache.
     */
    private static final float NO_CACHE_BARRIER = .2f;
    /**
     * Fixed 4 MiB gap allowed between cached bytes and a request's start offset, used by
     * isRequestSuitable.
     */
    private static final float NO_CACHE_GAP_SIZE = 4 * 1024 * 1024f;
    private static final long MAX_ERROR_SIZE_OFFSET = 1024l * 1024l * 1024l;
    private static final String TAG = "TPP_VideoCache_HttpProxyCache";



    private final FileCache cache;
    private CacheListener listener;
    private final HttpUrlSource source;
    private boolean isOptimizeRequest;
    /**
     * Shared across instances through Config; entries are keyed by URL and hold the downloaded
     * playlist and its processed form.
     */
    private LruCache<String, M3U8NewCacheData> mM3u8Cache;
    /**
     * Fixed at construction; playlist entries are stored and written back under this key.
     */
    private String requestUrl;

    public HttpProxyCache(HttpUrlSource source, FileCache cache, Config config) {
        super(source, cache);
        this.cache = cache;
        this.requestUrl = source.getUrl();
        this.source = source;
        this.mM3u8Cache = config.mLruCacheM3u8;
        isOptimizeRequest =config.isOptimizeRequest;
    }

    public void processRequest(GetRequest request, Socket socket) throws IOException, ProxyCacheException {
        if (AndroidInstantRuntime.support($ipChange, "1155571400")) {
            $ipChange.ipc$dispatch("1155571400", new Object[]{this, request, socket});
            return;
        }
        // Buffered, so nothing reaches the socket until a response method flushes.
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        long offset = request.rangeOffset;
        long end = request.end;
        // Fast path for a fresh non-playlist request from byte 0 with an empty cache: headers are
        // not written up front but by responseWithCache once the first cached chunk is read.
        if (isOptimizeRequest && offset == 0&&cache.available()==0&&!URLCheckUtils.isM3u8Type(ProxyCacheUtils.decode(request.uri))) {
            if (offset>512*1024*1024) {
                VideoUTFacade.getInstance().buttonClickWithoutPage("video_proxy_big_range_offset_beyond_500m", "key_video_url", request.uri, "key_video_range_offset", request.rangeOffset + "");
                TLog.loge(TAG, "Offset beyond 500M,this size is too big!!!!!");
            }
            // Offsets above 1 GiB are reported and dropped with no body; this also keeps every
            // offset that goes on inside int range for the (int) casts passed to open.
            if (offset>1024*1024*1024) {
                VideoUTFacade.getInstance().buttonClickWithoutPage("video_proxy_big_range_offset_beyond_1g", "key_video_url", request.uri, "key_video_range_offset", request.rangeOffset + "");
                TLog.loge(TAG, "Offset beyond 1G,this size is too big!!!!! We must return this process!!!");
                return;
            }
            if (URLCheckUtils.isM3u8Type(ProxyCacheUtils.decode(request.uri))){
                out.write(newResponseHeaders(request).getBytes("UTF-8"));
                responseWithOutCacheM3u8(out);
            }else if (isRequestSuitable(request)) {
                responseWithCache(out, offset, end, request,true);
            } else {
                out.write(newResponseHeaders(request).getBytes("UTF-8"));
                responseWithoutCache(out, offset, end);
            }
        } else {
            //header的生成策略就是先按照请求头的格式 然后在从缓存中拿对应的值
            if (!URLCheckUtils.isM3u8Type(ProxyCacheUtils.decode(request.uri))){
                out.write(newResponseHeaders(request).getBytes("UTF-8"));
            }
            // 512 * 1024 * 1024 is 536870912; this check only reports and logs, and the request
            // goes on.
            if (offset>512*1024*1024) {
                VideoUTFacade.getInstance().buttonClickWithoutPage("video_proxy_big_range_offset_beyond_500m", "key_video_url", request.uri, "key_video_range_offset", request.rangeOffset + "");
                TLog.loge(TAG, "Offset beyond 500M,this size is too big!!!!!");
            }
            if (offset>1024*1024*1024) {
                VideoUTFacade.getInstance().buttonClickWithoutPage("video_proxy_big_range_offset_beyond_1g", "key_video_url", request.uri, "key_video_range_offset", request.rangeOffset + "");
                TLog.loge(TAG, "Offset beyond 1G,this size is too big!!!!! We must return this process!!!");
                return;
            }
            if (URLCheckUtils.isM3u8Type(ProxyCacheUtils.decode(request.uri))) {
                responseWithOutCacheM3u8(out);
            } else if (isUseCache(request)) {//支持缓存满足条件才使用缓存
                responseWithCache(out, offset, end, request);
            } else {
                responseWithoutCache(out, offset, end);
            }
        }
    }

    /**
     * Passing a null stream makes the playlist method only download, process and store the
     * playlist, writing nothing.
     */
    public void processRequestPreloadM3U8(GetRequest request) throws IOException, ProxyCacheException {
        if (AndroidInstantRuntime.support($ipChange, "200333361")) {
            $ipChange.ipc$dispatch("200333361", new Object[]{this, request});
            return;
        }
        responseWithOutCacheM3u8(null);
    }

    /**
     * Warms the cache from the request's offset up to preloadLength, and only if isUseCache
     * approves the offset; otherwise it does nothing.
     */
    public void processRequestPreloadMp4(GetRequest request) throws IOException, ProxyCacheException {
        if (AndroidInstantRuntime.support($ipChange, "1708112511")) {
            $ipChange.ipc$dispatch("1708112511", new Object[]{this, request});
            return;
        }
        long offset = request.rangeOffset;
        if (isUseCache(request)) {
            responseWithCachePreload(offset, request.preloadLength);//预加载不需要管创建人端的输入流
        }
    }

    /**
     * Locale.US keeps the digits in header numbers ASCII whatever the device locale is.
     */
    private String format(String pattern, Object... args) {
        if (AndroidInstantRuntime.support($ipChange, "848394345")) {
            return (String) $ipChange.ipc$dispatch("848394345", new Object[]{this, pattern, args});
        }
        return String.format(Locale.US, pattern, args);
    }

    @Override
    protected void onCachePercentsAvailableChanged(int percents) {
        if (AndroidInstantRuntime.support($ipChange, "-1075736516")) {
            $ipChange.ipc$dispatch("-1075736516", new Object[]{this, percents});
            return;
        }
        // Only one listener is held; registerCacheListener replaces it, and passing null stops the
        // callbacks.
        if (listener != null) {
            listener.onCacheAvailable(cache.file, source.getUrl(), percents);
        }
    }

    public void registerCacheListener(CacheListener cacheListener) {
        if (AndroidInstantRuntime.support($ipChange, "825033457")) {
            $ipChange.ipc$dispatch("825033457", new Object[]{this, cacheListener});
            return;
        }
        this.listener = cacheListener;
    }

    private void responseWithCache(OutputStream out, long offset, long end, GetRequest request) throws ProxyCacheException, IOException {
        if (AndroidInstantRuntime.support($ipChange, "-256530118")) {
            $ipChange.ipc$dispatch("-256530118", new Object[]{this, out, offset, end, request});
            return;
        }
        responseWithCache(out, offset, end, request, false);
    }

    /**
     * Pulls 8192-byte chunks through the inherited read at a running offset until it returns -1 or
     * the exclusive end is reached; end <= 0 means read to the end. For example, with offset 0 and
     * end 10000, the first chunk writes 8192 bytes and moves the offset to 8192; the second write
     * is cut to min(8192, 1808), and the offset of 16384 then stops the loop.
     */
    private void responseWithCache(OutputStream out, long offset, long end, GetRequest request, boolean writeHead) throws ProxyCacheException, IOException {
        if (AndroidInstantRuntime.support($ipChange, "637546714")) {
            $ipChange.ipc$dispatch("637546714", new Object[]{this, out, offset, end, request, writeHead});
            return;
        }
        TLog.loge(TAG, "HttpProxyCache  responseWithCache url = " + source.getUrl()+"offset = "+offset);
        byte[] buffer = new byte[8192];
        int readBytes;
        while ((readBytes = read(buffer, offset, buffer.length)) != -1) {
            // headers are written only once the first cached chunk is available
            if (writeHead&&out!=null){
                String headerAsString = newResponseHeaders(request);
                out.write(headerAsString.getBytes("UTF-8"));
                writeHead = false;
            }
            // A null stream turns the loop into a pure cache fill with nothing written.
            if (out!=null) {
                out.write(buffer, 0, end > 0 ? (int) Math.min(readBytes, end - offset) : readBytes);
            }
            offset += readBytes;
            if (end > 0 && offset >= end) {
                break;
            }
        }
        TLog.loge(TAG, "HttpProxyCache responseWithCache offset = " + offset);
        if (out!=null) {
            out.flush();
        }
    }

    /**
     * preloadLength is compared with the absolute offset, so it marks the end position and is not
     * a count from the start; with offset 0 and 1048576 it stops once 1 MiB has passed through
     * readPreload.
     */
    private void responseWithCachePreload(long offset, long preloadLength) throws ProxyCacheException, IOException {
        if (AndroidInstantRuntime.support($ipChange, "-1492694535")) {
            $ipChange.ipc$dispatch("-1492694535", new Object[]{this, offset, preloadLength});
            return;
        }

        byte[] buffer = new byte[8192];
        int readBytes;
        while ((readBytes = readPreload(buffer, offset, buffer.length)) != -1) {
            offset += readBytes;
            if (offset >= preloadLength) {
                break;
            }
        }
        TLog.loge(TAG, "HttpProxyCache responseWithCachePreload offset = " + offset);
    }

    /**
     * Reads from a separate connection opened at offset and throws the bytes away, stopping at the
     * end position preloadLength.
     */
    private void responseWithoutCachePreload(long offset, long preloadLength) throws ProxyCacheException, IOException {
        if (AndroidInstantRuntime.support($ipChange, "-120861131")) {
            $ipChange.ipc$dispatch("-120861131", new Object[]{this, offset, preloadLength});
            return;
        }
        // A separate HttpUrlSource is built here and closed in finally, even when open or read
        // throws, so the source field is never opened or closed by this path.
        HttpUrlSource sourceNew = new HttpUrlSource(source);
        try {
            sourceNew.open((int) offset,false);
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = sourceNew.read(buffer)) != -1) {
                offset += readBytes;
                if (offset >= preloadLength) {
                    break;
                }
            }
        } finally {
            sourceNew.close();
        }

        TLog.loge(TAG, "HttpProxyCache responseWithoutCachePreload offset = " + offset);
    }

    /**
     * Streams straight from the network to the client without touching the file cache, with the
     * same exclusive end clipping as responseWithCache.
     */
    private void responseWithoutCache(OutputStream out, long offset, long end) throws ProxyCacheException, IOException {
        if (AndroidInstantRuntime.support($ipChange, "-560192642")) {
            $ipChange.ipc$dispatch("-560192642", new Object[]{this, out, offset, end});
            return;
        }
        HttpUrlSource sourceNew = new HttpUrlSource(source);
        try {
            sourceNew.open((int) offset,false);
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = sourceNew.read(buffer)) != -1) {
                if (out != null) {
                    out.write(buffer, 0, end > 0 ? (int) Math.min(readBytes, end - offset) : readBytes);
                }
                offset += readBytes;
                if (end > 0 && offset >= end) {
                    break;
                }
            }
        } finally {

            sourceNew.close();
        }

        TLog.loge(TAG, "HttpProxyCache responseWithoutCache offset = " + offset);
        if(out!=null) {
            out.flush();
        }

    }

    /**
     * The total length is the cached size once the cache is complete, otherwise the source's
     * reported length; a negative value means unknown, and both Content-Length and Content-Range
     * are then left out. For example, length 1000 with rangeOffset 200 gives a Content-Length of
     * 800 and bytes 200-999/1000 when end is 0, and 300 and bytes 200-499/1000 when end is 500,
     * since end is exclusive.
     */
    private String newResponseHeaders(GetRequest request) throws IOException, ProxyCacheException {
        if (AndroidInstantRuntime.support($ipChange, "-972816162")) {
            return (String) $ipChange.ipc$dispatch("-972816162", new Object[]{this, request});
        }
        String mime = source.getMime();
        boolean mimeKnown = !TextUtils.isEmpty(mime);
        long length = cache.isCompleted() ? cache.available() : source.length();
        boolean lengthKnown = length >= 0;
        long contentLength = request.partial ? (request.end > 0 ? Math.min(request.end, length) : length) - request.rangeOffset : length;

        boolean addRange = lengthKnown && request.partial;
        // The status is 206 for any partial request. Header lines end in "\n", and "\r\n" marks
        // the blank line that ends the headers.
        return new StringBuilder()
                .append(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n")
                .append("Accept-Ranges: bytes\n")
                .append(lengthKnown ? format("Content-Length: %d\n", contentLength) : "")
                .append(addRange ? format("Content-Range: bytes %d-%d/%d\n", request.rangeOffset, 0 < request.end ? request.end - 1 : length - 1, length) : "")
                .append(mimeKnown ? format("Content-Type: %s\n", mime) : "")
                .append("\r\n") // headers end
                .toString();
    }

    /**
     * A cache read is allowed when the length is unknown, when the request is not partial, or when
     * both gap tests pass. For example, with a 100 MiB source and 10 MiB cached, offset 25 MiB
     * passes the 20% barrier (10 + 20 = 30) but fails the 4 MiB gap (10 + 4 = 14), so the request
     * is not served from the cache.
     */
    private boolean isUseCache(GetRequest request) throws ProxyCacheException {
        if (AndroidInstantRuntime.support($ipChange, "-158140730")) {
            return (Boolean) $ipChange.ipc$dispatch("-158140730", new Object[]{this, request});
        }
        long sourceLength = source.length();
        boolean sourceLengthKnown = sourceLength > 0;
        long cacheAvailable = cache.available();
        // do not use cache for partial requests which too far from available cache. It seems user seek video.
        boolean normalAheadOfCache = !sourceLengthKnown || !request.partial || request.rangeOffset <= cacheAvailable + sourceLength * NO_CACHE_BARRIER;
        return !sourceLengthKnown || !request.partial || normalAheadOfCache && isRequestSuitable(request);
    }

    // the request must not start too far beyond the cached data
    private boolean isRequestSuitable(GetRequest request) throws ProxyCacheException {
        if (AndroidInstantRuntime.support($ipChange, "-1883536453")) {
            return (Boolean) $ipChange.ipc$dispatch("-1883536453", new Object[]{this, request});
        }
        long cacheAvailable = cache.available();
        return request.rangeOffset <= cacheAvailable + NO_CACHE_GAP_SIZE;
    }

    /**
     * Serves the playlist from the shared map, and downloads it only when the entry is missing or
     * either of its strings is empty. The download reads the whole body into memory from offset 0,
     * and handleM3u8StringWithPrefix turns it into the stored entry, given the source URL.
     */
    private void responseWithOutCacheM3u8(OutputStream out) throws ProxyCacheException, IOException {
        if (AndroidInstantRuntime.support($ipChange, "392644757")) {
            $ipChange.ipc$dispatch("392644757", new Object[]{this, out});
            return;
        }
        TLog.loge(TAG, "HttpProxyCache url = " + source.getUrl());
        HttpUrlSource sourceNew = new HttpUrlSource(source);
        try {
            // The lookup here goes by source.getUrl(), while the store and the reads below go by
            // requestUrl, which is taken from the same source at construction.
            if (mM3u8Cache == null ||mM3u8Cache.get(this.source.getUrl())==null||TextUtils.isEmpty(mM3u8Cache.get(this.source.getUrl()).originalM3u8)||TextUtils.isEmpty(mM3u8Cache.get(this.source.getUrl()).resultM3u8)) {
                sourceNew.open(0, false);
                TLog.loge(TAG, "打开链接成功 ProcessRequest ");
                long start = System.currentTimeMillis();
                byte[] buffer = new byte[8192];
                int readBytes;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                while ((readBytes = sourceNew.read(buffer)) != -1) {
                    baos.write(buffer, 0, readBytes);
                }
                long interval = System.currentTimeMillis() - start;
                TLog.loge(TAG, "ProcessRequest 下载m3u8耗时 = " + interval);
                long start1 = System.currentTimeMillis();
                String m3uString = baos.toString();
                long interval1 = System.currentTimeMillis() - start1;
                TLog.loge(TAG, "ProcessRequest baos.toString耗时 = " + interval1);

                M3U8NewCacheData m3U8DataNew = CacheStringUtils.handleM3u8StringWithPrefix(m3uString,this.source.getUrl());
                long start2 = System.currentTimeMillis();
                long interval2 = System.currentTimeMillis() - start2;

                TLog.loge(TAG, "ProcessRequest stringParserFromM3U8 耗时 = " + interval2);

                long start3 = System.currentTimeMillis();
                long interval3 = System.currentTimeMillis() - start3;
                TLog.loge(TAG, "ProcessRequest getFirstTs 耗时 = " + interval3);
                mM3u8Cache.put(requestUrl, m3U8DataNew);
            }

            // Nothing is written when the stream is null or the processed playlist is empty.
            if (out != null&&mM3u8Cache.get(requestUrl)!=null&&!TextUtils.isEmpty(mM3u8Cache.get(requestUrl).resultM3u8)) {
                byte[] bytes = mM3u8Cache.get(requestUrl).resultM3u8.getBytes();
                // The whole processed playlist is always sent as a 206 covering every byte,
                // whatever range was asked for; for 300 bytes that is Content-Length 300 and bytes
                // 0-299/300. The length is counted on the encoded bytes, not on the characters.
                String headerAsString = "HTTP/1.1 206 PARTIAL CONTENT\n"
                        + "Accept-Ranges: bytes\n"
                        + format("Content-Length: %d\n", bytes.length)
                        + format("Content-Range: bytes %d-%d/%d\n", 0, bytes.length - 1, bytes.length)
                        + format("Content-Type: %s\n", source.getMime())
                        + "\r\n";
                out.write(headerAsString.getBytes("UTF-8"));
                byte[] bufferNew = new byte[8192];
                int n;
                InputStream is = new BufferedInputStream(new ByteArrayInputStream(bytes));
                while ((n = is.read(bufferNew)) != -1) {
                    out.write(bufferNew, 0, n);
                }
                is.close();
                TLog.loge(TAG, "HttpProxyCache responseWithOutCacheM3u8  " +
                        " \n mM3u8Cache.get(requestUrl).originalM3u8 = " + mM3u8Cache.get(requestUrl).originalM3u8 +
                        "\n mM3u8Cache.get(requestUrl).resultM3u8 = " + mM3u8Cache.get(requestUrl).resultM3u8);
                out.flush();
            }
        } finally {
            sourceNew.close();
        }
    }
}
