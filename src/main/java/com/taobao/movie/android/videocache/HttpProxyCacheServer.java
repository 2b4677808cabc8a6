/*
 * Runs a loopback HTTP server on a free port. One thread accepts connections and hands each socket
 * to a pool of eight threads. These parse the request, decode the original url and pass it to that
 * url's HttpProxyCacheServerClients in clientsMap. Preloads use the same per-url entries but run
 * on the caller's thread with no socket. getProxyUrl is what the player gets: a file url when the
 * complete cache file exists, otherwise this server's address plus the encoded url.
 */
package com.taobao.movie.android.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.taobao.movie.android.videocache.file.FileCache;
import com.taobao.movie.android.videocache.file.LruDiskUsage;
import com.taobao.movie.android.videocache.sourcestorage.SourceInfoStorageFactory;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A local HTTP server that the player reads videos through: each request is answered from the
 * disk cache and the cache is filled from the original url. Preloads fill the cache without a
 * player.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "TPP_VideoCache_Server";
    private static final String PROXY_HOST = "127.0.0.1";

    private final Object clientsLock = new Object();
    /**
     * At most eight requests are served at once; further accepted sockets queue in the executor.
     */
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);
    /**
     * Keyed by the decoded original url. A concurrent map lets isHasClientByUrl and
     * setPreloadSwitch read without clientsLock; creating and removing entries still take the
     * lock.
     */
    private final Map<String, HttpProxyCacheServerClients> clientsMap = new ConcurrentHashMap<>();
    private final ServerSocket serverSocket;
    private final int port;
    private final Thread waitConnectionThread;
    private final Config config;

    private HttpProxyCacheServer(Config config) throws IOException {
        this.config = config;
        InetAddress inetAddress = InetAddress.getByName(PROXY_HOST);
        this.serverSocket = new ServerSocket(0, 8, inetAddress);
        this.port = serverSocket.getLocalPort();
        this.waitConnectionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                waitForRequest();
            }
        }, TAG);
        this.waitConnectionThread.start();
    }

    public Config getConfig() {
        return config;
    }

    /**
     * A fully cached url is served from its file; any other through this server.
     */
    public String getProxyUrl(String url) {
        File cacheFile = config.generateCacheFile(url);
        if (cacheFile.exists()) {
            config.diskUsage.touch(cacheFile);
            return Uri.fromFile(cacheFile).toString();
        }
        // The url is encoded into the path; processSocket decodes the text after "GET /" back into
        // this url.
        return String.format(Locale.US, "%s/%s", getLocalAddress(), ProxyCacheUtils.encode(url));
    }

    public String getLocalAddress() {
        return String.format(Locale.US, "http://%s:%d", PROXY_HOST, port);
    }

    public boolean isCached(String url) {
        return url != null && config.generateCacheFile(url).exists();
    }

    /**
     * How much of the url is loaded but not yet complete; 0 when nothing is.
     */
    public long getTempCacheFileSize(String url) {
        File tempFile = FileCache.tempFile(config.generateCacheFile(url));
        return tempFile.exists() ? tempFile.length() : 0;
    }

    public boolean deleteCachedFile(String url) {
        // The url's entry is shut down before its files are deleted.
        shutdownOneClient(url);
        File cacheFile = config.generateCacheFile(url);
        File tempFile = FileCache.tempFile(cacheFile);
        boolean deleted = cacheFile.exists() && cacheFile.delete();
        // The cache file was already handled on the previous line and the temp file is handled
        // here first, so both deletions run; true if either file was removed.
        return (tempFile.exists() && tempFile.delete()) || deleted;
    }

    public boolean isHasClientByUrl(String url) {
        HttpProxyCacheServerClients clients = clientsMap.get(url);
        return clients != null && clients.getClientsCount() > 0;
    }

    public boolean isM3u8CacheExist(String url) {
        return config.mLruCacheM3u8.get(url) != null;
    }

    /**
     * Loads the url from offset up to the position size, on the calling thread.
     */
    public void processPreDownLoad(String url, int offset, int size, boolean isPreload) {
        try {
            // Failures end in the log; the method returns normally either way.
            getClients(url).processPreloadMp4(new GetRequest(url, offset, size));
        } catch (ProxyCacheException | IOException e) {
            Log.e(TAG, "preload error " + url, e);
        }
    }

    /**
     * Loads and rewrites the playlist of the url, on the calling thread.
     */
    public void processM3u8PreLoad(String url, int size, boolean isPreload) {
        try {
            getClients(url).processPreloadM3u8(new GetRequest(url, 0, size));
        } catch (ProxyCacheException | IOException e) {
            Log.e(TAG, "m3u8 preload error " + url, e);
        }
    }

    /**
     * Turning the switch off ends a running preload of the url.
     */
    public void setPreloadSwitch(boolean enabled, String url, int preloadType) {
        // A url without an entry yet is ignored; entries created later start with preloading
        // enabled.
        HttpProxyCacheServerClients clients = clientsMap.get(url);
        if (clients != null) {
            clients.setPreloadSwitch(enabled);
        }
    }

    /**
     * Drops the url's entry once no request of it is running.
     */
    public void finishOnePreloadTask(String url, int preloadType) {
        // The count check and the removal happen together under clientsLock, the lock getClients
        // creates entries under.
        synchronized (clientsLock) {
            HttpProxyCacheServerClients clients = clientsMap.get(url);
            if (clients != null && clients.getClientsCount() <= 0) {
                clientsMap.remove(url);
            }
        }
    }

    public void shutdownOneClient(String url) {
        HttpProxyCacheServerClients clients;
        synchronized (clientsLock) {
            // Removed under the lock but shut down outside it, so a slow shutdown does not hold up
            // other urls; a later request for this url gets a fresh entry.
            clients = clientsMap.remove(url);
        }
        if (clients != null) {
            clients.shutdown();
        }
    }

    public void shutdown() {
        synchronized (clientsLock) {
            for (HttpProxyCacheServerClients clients : clientsMap.values()) {
                clients.shutdown();
            }
            clientsMap.clear();
        }
        config.sourceInfoStorage.release();
        // accept does not respond to interrupts; closing the socket below is what makes the
        // blocked accept throw and ends waitForRequest.
        waitConnectionThread.interrupt();
        try {
            if (!serverSocket.isClosed()) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Error shutting down proxy server", e);
        }
    }

    private void waitForRequest() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                final Socket socket = serverSocket.accept();
                socketProcessor.submit(new Runnable() {
                    @Override
                    public void run() {
                        processSocket(socket);
                    }
                });
            }
        } catch (IOException e) {
            Log.e(TAG, "Error during waiting connection", e);
        } finally {
            // Running requests finish, but no new ones are taken.
            socketProcessor.shutdown();
        }
    }

    /**
     * The socket is closed in finally on every path. IllegalArgumentException covers a request
     * with no GET line.
     */
    private void processSocket(Socket socket) {
        try {
            GetRequest request = GetRequest.read(socket.getInputStream());
            String url = ProxyCacheUtils.decode(request.uri);
            getClients(url).processRequest(request, socket);
        } catch (ProxyCacheException | IOException | IllegalArgumentException e) {
            Log.e(TAG, "Error processing request", e);
        } finally {
            closeSocket(socket);
        }
    }

    /**
     * The check and the insert share clientsLock, so concurrent requests for one url get the same
     * entry.
     */
    private HttpProxyCacheServerClients getClients(String url) {
        synchronized (clientsLock) {
            HttpProxyCacheServerClients clients = clientsMap.get(url);
            if (clients == null) {
                clients = new HttpProxyCacheServerClients(url, config);
                clientsMap.put(url, clients);
            }
            return clients;
        }
    }

    private void closeSocket(Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Error closing socket", e);
        }
    }

    public static final class Builder {

        /**
         * 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in int arithmetic before
         * widening to long.
         */
        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;
        private static final int DEFAULT_MAX_COUNT = 250;

        private final Context context;
        private long maxSize = DEFAULT_MAX_SIZE;
        private int maxCount = DEFAULT_MAX_COUNT;
        private boolean optimizeRequest;

        public Builder(Context context) {
            // Keeps the application context, so the server holds no activity.
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheFilesSizeCount(long maxSize, int maxCount) {
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            return this;
        }

        public Builder optimizeRequest(boolean optimizeRequest) {
            this.optimizeRequest = optimizeRequest;
            return this;
        }

        public HttpProxyCacheServer build() throws IOException {
            // Files live in the app's cache directory under video-cache.
            File cacheRoot = new File(context.getCacheDir(), "video-cache");
            Config config = new Config(cacheRoot, new LruDiskUsage(maxSize, maxCount),
                    SourceInfoStorageFactory.newSourceInfoStorage(context), optimizeRequest);
            return new HttpProxyCacheServer(config);
        }
    }
}
