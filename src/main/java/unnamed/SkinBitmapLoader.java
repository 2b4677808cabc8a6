/*
 * Turns one scene's skin data into bitmaps off the main thread and caches them in one process-wide
 * LRU cache. loadBitmaps starts a LoadBitmapsTask that reads the scene's map from SkinDataManager.
 * For each entry it takes the bitmap from the cache, or decodes an app drawable, or decodes a
 * density-matched file from the current skin directory, and stores new bitmaps back in the cache.
 * The resulting map, keyed by the entry keys, is handed to the callback on the main thread. Every
 * cache access goes through the synchronized put, get and remove methods on the singleton.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.taobao.movie.android.app.home.MovieBaseApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SkinBitmapLoader {

	public interface BitmapsCallback {
		void onBitmapsLoaded(Map<String, Bitmap> bitmaps);
	}
	
	private static SkinBitmapLoader instance;
	
	/**
	 * Assigned in the private constructor, so it stays null until getInstance is first called.
	 */
	public static LruCache<String, Bitmap> memoryCache;
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	private SkinBitmapLoader() {
        // Cache size in KB: a tenth of the maximum heap
        final int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // With a 256 MB heap limit, maxSize is 262144 KB and the cache holds up to 26214 KB of
        // bitmaps.
        memoryCache = new BitmapLruCache(this, maxSize / 10);
    }

	public static synchronized SkinBitmapLoader getInstance() {
		if (instance == null) {
			instance = new SkinBitmapLoader();
		}
		return instance;
	}
	
	/**
	 * Entries whose key contains any of exceptKeys are skipped. On API 11 and later the thread
	 * pool lets several loads run at once.
	 */
	public void loadBitmaps(String sceneCode, BitmapsCallback callback, String... exceptKeys) {
		LoadBitmapsTask task = new LoadBitmapsTask(exceptKeys, callback);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sceneCode);
		} else {
			task.execute(sceneCode);
		}
	}
	
	private synchronized void putBitmap(String key, Bitmap bitmap) {
        try {
            // A null bitmap or an empty key is ignored, so failed decodes never reach the cache.
            if (bitmap != null && !TextUtils.isEmpty(key)) {
                memoryCache.put(key, bitmap);
            }
        } catch (Exception e) {
        	LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
	
	private synchronized Bitmap getBitmap(String key) {
        try {
            if (!TextUtils.isEmpty(key)) {
                Bitmap bitmap = memoryCache.get(key);
                // A recycled bitmap can't be drawn, so it is evicted and reported as a miss, and
                // the caller decodes it again.
                if (bitmap != null && bitmap.isRecycled()) {
                    // The monitor is reentrant, so this synchronized call works while getBitmap
                    // already holds the lock.
                    removeBitmap(key);
                    bitmap = null;
                }
                return bitmap;
            }
        } catch (Exception e) {
        	LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
        return null;
    }
	
	private synchronized void removeBitmap(String key) {
        try {
            if (!TextUtils.isEmpty(key)) {
                memoryCache.remove(key);
            }
        } catch (Exception e) {
        	LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
	
	class LoadBitmapsTask extends AsyncTask<String, Integer, Map<String, Bitmap>> {

		/**
		 * Substrings; an entry key that contains any of them is left out of the result.
		 */
		private String[] excludeKeyLists = null;
	    private BitmapsCallback callback;

	    public LoadBitmapsTask(String[] excludeKeys, BitmapsCallback callback) {
	        this.excludeKeyLists = excludeKeys;
	        this.callback = callback;
	    }

	    @Override
	    protected Map<String, Bitmap> doInBackground(String... sceneCodes) {
	        return decodeBitmaps(sceneCodes);
	    }

	    @SuppressWarnings("unchecked")
	    protected Map<String, Bitmap> decodeBitmaps(String... sceneCodes) {
	        Map<String, Bitmap> maps = null;
	        // Only the first scene code is used. With no callback nothing could receive the
	        // result, so no work is done.
	        if (sceneCodes == null || TextUtils.isEmpty(sceneCodes[0]) || callback == null) {
	            return maps;
	        }
	        try {
	            String sceneCode = sceneCodes[0];
	            // This is an unchecked cast. A value of another map type throws, and the catch
	            // below then makes the whole result null.
	            HashMap<String, Object> skinData = (HashMap<String, Object>) SkinDataManager.getInstance().getSkinData().get(sceneCode);
	            if (skinData != null && skinData.size() > 0) {
	                Iterator<Map.Entry<String, Object>> iterator = skinData.entrySet().iterator();
	                maps = new HashMap<>();
	                while (iterator.hasNext()) {
	                	Bitmap bitmap = null;
	                    Map.Entry<String, Object> entry = iterator.next();
	                    String entryKey = String.valueOf(entry.getKey());
	                    // Only the part before the first ';' is kept: "bg;extra" becomes "bg", and
	                    // ";extra" becomes "" and is skipped.
	                    if (entryKey.contains(";")) {
	                    	entryKey = entryKey.split(";")[0];
	                    	if (TextUtils.isEmpty(entryKey)) {
	                    		continue;
	                    	}
	                    }
	                    if (excludeKeyLists != null && excludeKeyLists.length > 0) {
	                        boolean needBreak = false;
	                        for (String key : excludeKeyLists) {
	                            // This is a substring test, so excluding "bar" also skips
	                            // "titlebar_bg".
	                            if (entryKey.contains(key)) {
	                                needBreak = true;
	                                break;
	                            }
	                        }
	                        if (needBreak) continue;
	                    }
	                    String imageName = entry.getValue().toString();
	                    // The cache key is the skin directory plus the raw image name, so the same
	                    // name in two skin directories is cached twice.
	                    String cachedKey = SkinFiles.getSkinDir() + File.separator + imageName;
	                    Bitmap cachedBitmap = getBitmap(cachedKey);
	                    if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
	                        maps.put(entryKey, cachedBitmap);
	                        continue;
	                    } else if (imageName.startsWith("@drawable")) {
	                        imageName = imageName.replace("@drawable/", "");
	                        Resources res = MovieBaseApplication.getInstance().getResources();
	                        int resId = res.getIdentifier(imageName, "drawable", MovieBaseApplication.getInstance().getPackageName());
	                        // getIdentifier returns 0 when no such drawable exists, and the entry
	                        // is then left out.
	                        if (resId > 0) {
	                        	bitmap = BitmapFactory.decodeResource(res, resId);
	                            maps.put(entryKey, bitmap);
	                        }
	                    } else {
	                        // findSkinImage returns "" when no variant is listed; decodeFile then
	                        // yields null and the entry is left out.
	                        String realImageName = SkinFiles.findSkinImage(imageName);
	                        BitmapFactory.Options options = new BitmapFactory.Options();
	                        options.inScaled = true;
	                        // With inScaled, a file marked @3x (480 dpi) shown on a 320 dpi screen
	                        // is scaled to two thirds. A name with neither marker leaves inDensity
	                        // at 0, and the file is decoded at its own size.
	                        if (realImageName.contains("@3x")) {
	                            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;
	                        } else if (realImageName.contains("@2x")) {
	                            options.inDensity = DisplayMetrics.DENSITY_XHIGH;
	                        }
	                        DisplayMetrics dm = MovieBaseApplication.getInstance().getResources().getDisplayMetrics();
	                        options.inTargetDensity = dm.densityDpi;
	                        bitmap = BitmapFactory.decodeFile(realImageName, options);
	                        if (bitmap != null && !bitmap.isRecycled()) {
	                            maps.put(entryKey, bitmap);
	                        }
	                    }
	                    // Reached only by the drawable and file branches, because a cache hit
	                    // continues before this line; putBitmap ignores a null bitmap.
	                    putBitmap(cachedKey, bitmap);
	                }
	            }
	        } catch (Exception e) {
	        	LogUtils.logErrorAndRecord("skin", e.getMessage());
	        	// Any failure throws away the bitmaps gathered so far, and the callback receives
	        	// null.
	        	maps = null;
	        }
	        return maps;
	    }

	    @Override
	    protected void onPostExecute(Map<String, Bitmap> result) {
	        deliverResult(result);
	    }

	    protected void deliverResult(Map<String, Bitmap> maps) {
	        if (callback != null) {
	            callback.onBitmapsLoaded(maps);
	        }
	    }

	}

}
