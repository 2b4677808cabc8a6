/*
 * Keeps an in-memory LRU map from URL to WVWrapFileInfo, shared through a lazily created
 * singleton, weighted in kilobytes and capped at one tenth of the heap. Each put marks the entry's
 * stream and each get rewinds it, so a cached stream can be handed out again from its marked
 * start. On API 11 and below no cache is built, and every method then returns early or reports
 * disabled.
 */
package android.taobao.windvane.cache;

import android.os.Build;
import android.taobao.windvane.util.TaoLog;
import android.util.LruCache;

import java.io.IOException;

public class WVMemoryCache {
    private LruCache<String, WVWrapFileInfo> cache = null;
    private static WVMemoryCache instance = null;
    
    public static synchronized WVMemoryCache getInstance(){
    	if(instance == null){
    		instance = new WVMemoryCache();
    	}
    	return instance;
    }
    
    public WVMemoryCache(){
    	// maxMemory in bytes divided by 1024 gives kilobytes, and divided again by 10 gives a
    	// tenth of the heap. A 268435456-byte heap yields 26214, which matches the kilobyte units
    	// that sizeOf returns.
    	int maxMem = (int) (Runtime.getRuntime().maxMemory() / (1024*10));
    	 //API 12
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
        	cache = new LruCache<String, WVWrapFileInfo>(maxMem){
        		 @Override
				protected int sizeOf(String key, WVWrapFileInfo value) {
					return sizeInKb(key, value);
				}

				protected int sizeInKb(String key, WVWrapFileInfo value) {
					// Integer division with a floor of 1, so entries under 1024 bytes still count
					// toward the limit; 1500 bytes weighs 1.
					return Math.max(1, (int) (value.size / 1024));
				}
        	 };
        }
    }
    
    public WVWrapFileInfo get(String url) {
        if (cache == null || url == null) {
            return null;
        }
        WVWrapFileInfo info = cache.get(url);
        if (info != null) {
            if (TaoLog.isLogEnabled()) {
                TaoLog.d("WVMemoryCache", "get from cache, " + url + " size:" + info.size + " total:" + cache.size());
            }
            try {
                // Rewinds to the mark set in put. If reset fails, the entry is still returned,
                // with its stream left wherever it was.
                info.stream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public void put(String url, WVWrapFileInfo info) {
        if (cache == null || url == null || info == null) {
            return;
        }
        info.stream.mark(Integer.MAX_VALUE);
        this.cache.put(url, info);
        if (TaoLog.isLogEnabled()) {
            TaoLog.d("WVMemoryCache", "put cache, " + url + " size:" + info.size + " total:" + cache.size());
        }
    }

    public void remove(String url) {
        if (cache == null || url == null) {
            return;
        }
        cache.remove(url);
        if (TaoLog.isLogEnabled()) {
            TaoLog.d("WVMemoryCache", "remove cache, " + url);
        }
    }

    public void clear() {
        if (cache == null) {
            return;
        }
        cache.evictAll();
    }

    public boolean isEnabled() {
        return cache != null;
    }
}
