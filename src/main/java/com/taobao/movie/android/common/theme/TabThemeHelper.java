/*
 * Loads a tab-bar skin and hands its decoded icon bitmaps plus normal and clicked colors to a
 * weakly held listener. fetchSkinList first restores an unexpired skin from a JSON cache string
 * and then requests the skin list from the service, tagged with this object's hash code. Image
 * loading runs in ThemeImageTask: the background step downloads and unzips the skin archive and
 * decodes PNGs into a key-to-bitmap map, and the main-thread step forwards that map to the
 * listener. skinModel, usingCache and loadedCallback are the state shared between these steps.
 * When $ipChange holds an IpChange, each method forwards its call to it instead.
 */
package com.taobao.movie.android.common.theme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.integration.skin.service.SkinExtService;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.LogUtil;
import com.taobao.movie.android.app.skin.biz.service.impl.SkinExtServiceImpl;

public class TabThemeHelper extends ThemeHelper {
    public static transient volatile IpChange $ipChange;
    /**
     * Held weakly so the helper does not keep the listener alive; release sets it to null, which
     * makes notifyThemeLoaded skip delivery.
     */
    private WeakReference<onThemeLoaded> loadedCallback;
    private SkinExtService skinService;
    /**
     * Current skin, set from the cache or through setSkinModel; notifyThemeLoaded delivers nothing
     * while this is null.
     */
    private SkinMtopModel skinModel = null;
    /**
     * Set only after a cached skin has started loading; while true, loadThemeImages does nothing,
     * so the same images are not decoded twice.
     */
    private boolean usingCache = false;

    /**
     * These static accessors let code that holds a helper reach its private state and methods.
     */
    public static SkinMtopModel getSkinModel(TabThemeHelper helper) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return helper.skinModel;
        }
        return (SkinMtopModel) ipChange.ipc$dispatch("11c68815", new Object[]{helper});
    }

    /**
     * Persists the model as JSON under the cache key; passing null clears the cache.
     */
    public static void saveSkinModel(TabThemeHelper helper, SkinMtopModel model) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            helper.cacheSkinModel(model);
            return;
        }
        ipChange.ipc$dispatch("2befbe8b", new Object[]{helper, model});
    }

    public static SkinMtopModel setSkinModel(TabThemeHelper helper, SkinMtopModel model) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            helper.skinModel = model;
            return model;
        }
        return (SkinMtopModel) ipChange.ipc$dispatch("a6fb0462", new Object[]{helper, model});
    }

    public static boolean isUsingCache(TabThemeHelper helper) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return helper.usingCache;
        }
        return (Boolean) ipChange.ipc$dispatch("a994a562", new Object[]{helper});
    }

    public static void startLoadThemeImages(TabThemeHelper helper) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            helper.loadThemeImages();
            return;
        }
        ipChange.ipc$dispatch("ba4a721f", new Object[]{helper});
    }

    public static WeakReference getLoadedCallback(TabThemeHelper helper) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return helper.loadedCallback;
        }
        return (WeakReference) ipChange.ipc$dispatch("fa969bae", new Object[]{helper});
    }

    /**
     * Takes [zipUrl, id] and decodes the skin archive off the main thread, then delivers the
     * resulting map on the main thread.
     */
    public class ThemeImageTask extends AsyncTask {
        public static transient volatile IpChange $ipChange;

        @Override // android.os.AsyncTask
        public Object doInBackground(Object[] params) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                return decodeThemeImages((String[]) params);
            }
            return ipChange.ipc$dispatch("e83e4786", new Object[]{this, params});
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Object result) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                notifyThemeLoaded((Map) result);
            } else {
                ipChange.ipc$dispatch("b105c779", new Object[]{this, result});
            }
        }

        /**
         * Returns null for unusable input or any thrown error, an empty map when download, unzip
         * or the icon set fails, and otherwise up to eleven bitmaps keyed by SkinType.Key
         * descriptions.
         */
        public Map<String, Bitmap> decodeThemeImages(String... imgUrls) {
            IpChange ipChange = $ipChange;
            int pos = 0;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                try {
                    // Both the archive URL at index 0 and the skin id at index 1 are required.
                    if (imgUrls == null || imgUrls[0] == null || TextUtils.isEmpty(imgUrls[0]) || imgUrls.length < 2) {
                        return null;
                    }
                    Map<String, Bitmap> map = new HashMap<>();
                    String str = TabThemeHelper.this.normalizeUrl(imgUrls[0]);
                    if (TextUtils.isEmpty(str)) {
                        return map;
                    }
                    String id = imgUrls[1];
                    // The archive and unzip paths are built from the skin id and the tab name
                    // taken from the normalized URL.
                    String cachePath = TabThemeHelper.this.extractTabName(str);
                    String zipPath = SkinFileUtils.getSeatZipPath(id, cachePath);
                    File zipFile = new File(zipPath);
                    // Download and unzip run under the helper's lock, so two tasks of the same
                    // helper never write the same archive at once.
                    synchronized (TabThemeHelper.this) {
                        if (!ThemeHelper.ensureDownloaded(zipFile, zipPath, str)) {
                            return map;
                        }
                        String unzipPath = SkinFileUtils.getSkinName(id, cachePath);
                        if (!ThemeHelper.unzipIfNeeded(unzipPath, id, cachePath, zipFile)) {
                            return map;
                        }
                        File themeDir = SkinFileUtils.findPngFile(unzipPath);
                        if (themeDir != null && themeDir.exists()) {
                            // The images are read from the folder that holds the first PNG found,
                            // not from the unzip root.
                            File[] listFiles = new File(themeDir.getParent()).listFiles();
                            if (listFiles != null && listFiles.length > 0) {
                                int length = listFiles.length;
                                // one bit per image found
                                int loadedFlags = 0;
                                int index = 0;
                                while (index < length) {
                                    File file = listFiles[index];
                                    if (file.getName().endsWith(".png")) {
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // With inScaled set, a density of 320 for @2x files or 480
                                        // for @3x files is scaled to the screen's densityDpi;
                                        // other names leave inDensity at its default.
                                        options.inScaled = true;
                                        if (file.getName().contains("@2x")) {
                                            options.inDensity = 320;
                                        } else if (file.getName().contains("@3x")) {
                                            options.inDensity = 480;
                                        }
                                        options.inTargetDensity = MovieAppInfo.getInstance().getContext().getResources().getDisplayMetrics().densityDpi;
                                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                                        if (bitmap != null) {
                                            // The first name test that matches wins, and a file
                                            // matching none is decoded but dropped. Only
                                            // clickedPic4 and backgroundPic are tested one after
                                            // the other, so one file could fill both keys.
                                            if (file.getName().contains("normalPic-NewHome")) {
                                                map.put(SkinType.Key.HomeNormal.getDesc(), bitmap);
                                                loadedFlags |= 1;
                                            } else if (file.getName().contains("normalPic0")) {
                                                map.put(SkinType.Key.FilmNormal.getDesc(), bitmap);
                                                loadedFlags |= 2;
                                            } else if (file.getName().contains("normalPic1")) {
                                                map.put(SkinType.Key.CinemaNormal.getDesc(), bitmap);
                                                loadedFlags |= 4;
                                            } else if (file.getName().contains("normalPic2")) {
                                                map.put(SkinType.Key.DamaiNormal.getDesc(), bitmap);
                                                loadedFlags |= 8;
                                            } else if (file.getName().contains("normalPic4")) {
                                                map.put(SkinType.Key.MineNormal.getDesc(), bitmap);
                                                loadedFlags |= 16;
                                            } else if (file.getName().contains("clickedPic-NewHome")) {
                                                map.put(SkinType.Key.HomeSelected.getDesc(), bitmap);
                                                loadedFlags |= 32;
                                            } else if (file.getName().contains("clickedPic0")) {
                                                map.put(SkinType.Key.FilmSelected.getDesc(), bitmap);
                                                loadedFlags |= 64;
                                            } else if (file.getName().contains("clickedPic1")) {
                                                map.put(SkinType.Key.CinemaSelected.getDesc(), bitmap);
                                                loadedFlags |= 128;
                                            } else if (file.getName().contains("clickedPic2")) {
                                                map.put(SkinType.Key.DamaiSelected.getDesc(), bitmap);
                                                loadedFlags |= 256;
                                            } else {
                                                if (file.getName().contains("clickedPic4")) {
                                                    map.put(SkinType.Key.MineSelected.getDesc(), bitmap);
                                                    loadedFlags |= 512;
                                                }
                                                if (file.getName().contains("backgroundPic")) {
                                                    map.put(SkinType.Key.TabBackground.getDesc(), bitmap);
                                                    loadedFlags |= 1024;
                                                }
                                            }
                                        }
                                    }
                                    index++;
                                }
                                pos = loadedFlags;
                            }
                            // all ten tab icons are required, the background is optional
                            if ((pos & 1023) != 1023) {
                                map.clear();
                            }
                            return map;
                        }
                        // Reached when no PNG was found; pos is still 0 here, so the map is always
                        // cleared.
                        if ((pos & 1023) != 1023) {
                            map.clear();
                        }
                        return map;
                    }
                } catch (Throwable th) {
                    return null;
                }
            } else {
                return (Map) ipChange.ipc$dispatch("78cf35ac", new Object[]{this, imgUrls});
            }
        }

        /**
         * Delivers only when a callback reference exists, the map is not null and a skin model is
         * present. An empty map is still passed, so the listener can fall back to default tabs.
         */
        public void notifyThemeLoaded(Map<String, Bitmap> imageSet) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                if (TabThemeHelper.getLoadedCallback(TabThemeHelper.this) != null && imageSet != null
                        && TabThemeHelper.getSkinModel(TabThemeHelper.this) != null) {
                    onThemeLoaded callback = (onThemeLoaded) TabThemeHelper.getLoadedCallback(TabThemeHelper.this).get();
                    if (callback != null) {
                        callback.onThemeLoad(imageSet, TabThemeHelper.getSkinModel(TabThemeHelper.this).nomalColor,
                                TabThemeHelper.getSkinModel(TabThemeHelper.this).clickedColor);
                        return;
                    }
                    return;
                }
                return;
            }
            ipChange.ipc$dispatch("5a42121d", new Object[]{this, imageSet});
        }

        /**
         * Has no cases, so it always throws with the requested name and its hash.
         */
        public static Object ipc$super(ThemeImageTask task, String name, Object... args) throws InstantReloadException {
            name.hashCode();
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    name, Integer.valueOf(name.hashCode()), "com/taobao/movie/android/common/theme/TabThemeHelper$a"));
        }
    }

    public interface onThemeLoaded {
        /**
         * Receives a skin model for the tab guide; nothing shown here calls it.
         */
        void onTabGuideLoad(SkinMtopModel skinMtopModel);

        /**
         * Receives the bitmaps keyed by SkinType.Key descriptions, followed by the normal and
         * clicked colors.
         */
        void onThemeLoad(Map<String, Bitmap> map, String str, String str2);
    }

    public TabThemeHelper(onThemeLoaded callback) {
        if (callback != null) {
            this.loadedCallback = new WeakReference<>(callback);
        }
        this.skinService = new SkinExtServiceImpl();
        this.usingCache = false;
    }

    /**
     * The cached skin is applied at once, before the network result arrives. hashCode() tags the
     * request so release can cancel it.
     */
    public void fetchSkinList(boolean ulCall) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            loadCachedSkin(ulCall);
            this.skinService.getMtopSkinList(hashCode(), new SkinListListener(this));
            return;
        }
        ipChange.ipc$dispatch("a821d36c", new Object[]{this, new Boolean(ulCall)});
    }

    /**
     * A cached skin is used only if its zip URL is set and its endTime is later than the server
     * time; otherwise skinModel is reset to null. Only when nothing is cached and ulCall is set is
     * the listener told to show defaults, with an empty map and empty colors. An expired cache
     * sends no callback.
     */
    private void loadCachedSkin(boolean ulCall) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            try {
                String cached = MovieCacheSet.getInstance().getString("tab_theme_cache_key");
                if (!TextUtils.isEmpty(cached)) {
                    SkinMtopModel cacheModel = (SkinMtopModel) JSON.parseObject(cached, SkinMtopModel.class);
                    this.skinModel = cacheModel;
                    if (cacheModel != null && !TextUtils.isEmpty(cacheModel.tabPicZipUrl)
                            && this.skinModel.endTime > com.taobao.movie.shawshank.time.ServerTime.getCurrentTime()) {
                        // Must run before usingCache is set to true, because loadThemeImages
                        // returns early once it is true.
                        loadThemeImages();
                        this.usingCache = true;
                    } else {
                        this.skinModel = null;
                    }
                } else if (ulCall && this.loadedCallback != null) {
                    onThemeLoaded callback = this.loadedCallback.get();
                    if (callback != null) {
                        callback.onThemeLoad(new Hashtable(), "", "");
                        this.usingCache = false;
                        this.skinModel = null;
                    }
                }
            } catch (Exception e) {
                LogUtil.logException("TabThemeHelper", e);
            }
        } else {
            ipChange.ipc$dispatch("a9d6ac0b", new Object[]{this, new Boolean(ulCall)});
        }
    }

    /**
     * An empty string is stored for null, and loadCachedSkin treats that as nothing cached.
     */
    private void cacheSkinModel(SkinMtopModel model) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            try {
                MovieCacheSet.getInstance().putString("tab_theme_cache_key", model == null ? "" : JSON.toJSONString(model));
            } catch (Exception e) {
                LogUtil.logException("TabThemeHelper", e);
            }
        } else {
            ipChange.ipc$dispatch("4de9dd60", new Object[]{this, model});
        }
    }

    /**
     * Runs only when no cached skin is active and a model exists. The order of the zip URL and id
     * must match the indices read in decodeThemeImages.
     */
    private void loadThemeImages() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!this.usingCache && this.skinModel != null) {
                ThemeImageTask task = new ThemeImageTask();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Executor executor = com.taobao.movie.shawshank.sdk.ShawshankSDK.getTaskExecutorProvider().getTaskExecutor();
                    // The SDK's executor is used when it provides one, otherwise AsyncTask's
                    // shared thread pool.
                    task.executeOnExecutor(executor == null ? AsyncTask.THREAD_POOL_EXECUTOR : executor,
                            new String[]{this.skinModel.tabPicZipUrl, this.skinModel.id});
                    return;
                }
                task.execute(new String[]{this.skinModel.tabPicZipUrl, this.skinModel.id});
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("57a83e9", new Object[]{this});
    }

    /**
     * Drops the listener and cancels the request tagged with this helper's hash code.
     */
    public void release() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.loadedCallback = null;
            this.skinService.cancel(hashCode());
            return;
        }
        ipChange.ipc$dispatch("56c6c68", new Object[]{this});
    }

    public static Object ipc$super(TabThemeHelper helper, String name, Object... args) throws InstantReloadException {
        name.hashCode();
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name,
                Integer.valueOf(name.hashCode()), "com/taobao/movie/android/common/theme/TabThemeHelper"));
    }
}
