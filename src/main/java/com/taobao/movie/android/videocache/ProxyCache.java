/*
 * Lets callers read a byte range from a Cache while one background thread copies the Source into
 * that cache. read() loops until the cache holds offset+length bytes, is completed, or the proxy
 * is stopped. Each pass starts the reader thread if none is alive, waits up to a second on wc, and
 * throws once the reader has failed. The reader resumes from cache.available() and appends chunks
 * under stopLock, so shutdown() cannot close the cache mid-write. It wakes waiters after every
 * chunk and at its end.
 */
package com.taobao.movie.android.videocache;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves reads from the cache while a background thread fills it from the source. A read waits
 * until the cache holds the requested bytes or the source is done.
 */
public class ProxyCache {

    /**
     * With 1, the first failed reader run makes the next check in read() throw, and the counter
     * resets for the following read.
     */
    private static final int MAX_READ_SOURCE_ATTEMPTS = 1;

    private final Source source;
    private final Cache cache;
    /**
     * Monitor that reads wait on and the reader thread notifies after each chunk.
     */
    private final Object wc = new Object();
    /**
     * Held by shutdown() and around each append and complete, so stopping and writing never
     * overlap.
     */
    private final Object stopLock = new Object();
    private final AtomicInteger readSourceErrorsCount = new AtomicInteger();
    private volatile Thread sourceReaderThread;
    private volatile boolean stopped;
    /**
     * -1 means nothing reported yet, so the first computed value, even 0, is passed on.
     */
    private volatile int percentsAvailable = -1;
    /**
     * Cleared by the preload switch; a preload read then ends as if the data were over.
     */
    private volatile boolean preloadEnabled = true;

    public ProxyCache(Source source, Cache cache) {
        this.source = source;
        this.cache = cache;
    }

    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        // Re-checks after every wakeup, since a timed-out wait returns without new data; once
        // stopped it falls through to read whatever the cache has.
        while (!cache.isCompleted() && cache.available() < (offset + length) && !stopped) {
            readSourceAsync();
            waitForSourceData();
            checkReadSourceErrorsCount();
        }
        int read = cache.read(buffer, offset, length);
        // Reports 100 once, whichever read first sees the completed cache.
        if (cache.isCompleted() && percentsAvailable != 100) {
            percentsAvailable = 100;
            onCachePercentsAvailableChanged(100);
        }
        return read;
    }

    /**
     * Like read, for a preload: returns -1 once the preload switch is off.
     */
    public int readPreload(byte[] buffer, long offset, int length) throws ProxyCacheException {
        if (!preloadEnabled) {
            return -1;
        }
        return read(buffer, offset, length);
    }

    public void setPreloadEnabled(boolean enabled) {
        this.preloadEnabled = enabled;
    }

    public void shutdown() {
        synchronized (stopLock) {
            try {
                stopped = true;
                if (sourceReaderThread != null) {
                    // The interrupt unblocks a reader stuck in a wait or read; the reader still
                    // checks stopped before each append.
                    sourceReaderThread.interrupt();
                }
                cache.close();
            } catch (ProxyCacheException e) {
                onError(e);
            }
        }
    }

    protected void onCachePercentsAvailableChanged(int percentsAvailable) {
    }

    private void checkReadSourceErrorsCount() throws ProxyCacheException {
        int errorsCount = readSourceErrorsCount.get();
        if (errorsCount >= MAX_READ_SOURCE_ATTEMPTS) {
            readSourceErrorsCount.set(0);
            throw new ProxyCacheException("Error reading source " + errorsCount + " times");
        }
    }

    private synchronized void readSourceAsync() {
        // An ended thread, finished or failed, is replaced, while a live one is left running. The
        // method is synchronized, so at most one reader runs.
        boolean readingInProgress = sourceReaderThread != null && sourceReaderThread.getState() != Thread.State.TERMINATED;
        if (!stopped && !cache.isCompleted() && !readingInProgress) {
            sourceReaderThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    readSource();
                }
            }, "Source reader for " + source);
            sourceReaderThread.start();
        }
    }

    private void waitForSourceData() throws ProxyCacheException {
        synchronized (wc) {
            try {
                // The timeout bounds a missed notifyAll to one second of delay.
                wc.wait(1000);
            } catch (InterruptedException e) {
                throw new ProxyCacheException("Waiting source data is interrupted!", e);
            }
        }
    }

    private void notifyNewCacheDataAvailable(long cacheAvailable, long sourceAvailable) {
        // A source length of 0 counts as 100%, and 3 MB of 12 MB gives 25. A negative, unknown
        // length still notifies waiters but reports no percentage.
        int percents = sourceAvailable == 0 ? 100 : (int) ((float) cacheAvailable / sourceAvailable * 100);
        if (sourceAvailable >= 0 && percents != percentsAvailable) {
            percentsAvailable = percents;
            onCachePercentsAvailableChanged(percents);
        }
        synchronized (wc) {
            wc.notifyAll();
        }
    }

    private void readSource() {
        long sourceAvailable = -1;
        long offset = 0;
        try {
            // Resumes where the cache ends: a cache of 4096 bytes opens the source at byte 4096.
            offset = cache.available();
            source.open(offset, true);
            // Called after open, so an HTTP source returns the length learnt from this response
            // instead of fetching again.
            sourceAvailable = source.length();
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = source.read(buffer)) != -1) {
                synchronized (stopLock) {
                    // Checked under the lock so no chunk is written after shutdown() closed the
                    // cache.
                    if (stopped) {
                        return;
                    }
                    cache.append(buffer, 0, readBytes);
                }
                offset += readBytes;
                notifyNewCacheDataAvailable(offset, sourceAvailable);
            }
            tryComplete();
        } catch (Throwable e) {
            // Every failure, including one from open or length, is counted, so a waiting read
            // throws on its next check.
            readSourceErrorsCount.incrementAndGet();
            onError(e);
        } finally {
            closeSource();
            // A final wake-up lets waiters re-check completion or errors without sitting out the
            // one-second timeout.
            notifyNewCacheDataAvailable(offset, sourceAvailable);
        }
    }

    private void tryComplete() throws ProxyCacheException {
        synchronized (stopLock) {
            // Completes only when the cache holds exactly the source length; a short or unknown
            // length leaves it incomplete, and a later read starts a new reader.
            if (!stopped && cache.available() == source.length()) {
                cache.complete();
            }
        }
    }

    private void closeSource() {
        try {
            source.close();
        } catch (ProxyCacheException e) {
            onError(new ProxyCacheException("Error closing source " + source, e));
        }
    }

    protected void onError(Throwable e) {
        android.util.Log.e("ProxyCache", "ProxyCache error", e);
    }
}
