/*
 * Fetches a seat skin for one show and turns it into bitmap maps for a listener. loadTheme sends a
 * request for the show. On success, applySkinModel records the order type and skin id, starts
 * SkinLoadTask to download, unzip and decode the seat PNGs in the background, and downloads effect
 * images into bitmapCache. onPostExecute builds an indicator map and a seat map keyed by
 * SeatThemeKey prefixes, keeps both and passes them to the listener. A later loadTheme call with a
 * known skin id replays the kept maps, and nextEffectBitmaps rotates through the cached effect
 * images.
 */
package com.taobao.movie.android.common.theme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.skin.biz.mtop.SeatSkinRequest;
import com.taobao.movie.android.integration.skin.model.SeatSkinMtopModel;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.DoloresRequestBuilder;
import unnamed.Logger4;
import unnamed.RegionInfoProxy;
import unnamed.SkinFileUtils;
import unnamed.UtTracker;

public class SeatThemeMtopHelper
        extends SkinLoaderBase {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Indicator bitmaps from the last finished load, replayed by loadTheme; null until a load
     * completes while a listener is alive.
     */
    private HashMap<String, List<Bitmap>> themeBitmaps;
    /**
     * Single and double seat bitmaps from the same load, replayed alongside themeBitmaps.
     */
    private HashMap<String, List<Bitmap>> lockedBitmaps;
    /**
     * Held weakly so the helper does not keep the listener alive; clearListener sets it to null,
     * after which results are no longer delivered.
     */
    private WeakReference<onThemeLoaded> listenerRef;
    /**
     * True from onPreExecute until onPostExecute of the decoding task; loadTheme does nothing
     * while it is set.
     */
    private boolean loading;
    /**
     * Maps each effect image URL to its downloaded bitmap; ImageDownloadListener fills it as
     * downloads finish.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap();
    /**
     * Effect image URLs from the latest model, in rotation order.
     */
    ArrayList<String> dyEffectRain = new ArrayList<>();
    /**
     * Counts the effect images handed out; taken modulo the URL count to pick the next one.
     */
    int rotateIndex = 0;

    private int orderType;
    /**
     * Set from the model only when the model has a zip URL. A non-empty value makes loadTheme
     * replay instead of request, and it also names the local zip and unzip paths.
     */
    private String skinId;
    private String showId;
    private String dyPic;
    private String dyLottie;

    /**
     * Stores the listener weakly along with the show id; nothing is requested until loadTheme is
     * called.
     */
    public SeatThemeMtopHelper(onThemeLoaded paramOnThemeLoaded, String showId) {
        this.listenerRef = new WeakReference(paramOnThemeLoaded);
        this.showId = showId;
        this.loading = false;
    }

    /**
     * Static so it can run from the request's success handler. The order type, skin id, tracking
     * event and zip task happen only when the model has a zip URL. The effect images and the dyPic
     * and dyLottie values are taken from any non-null model.
     */
    public static void applySkinModel(SeatThemeMtopHelper paramSeatThemeHelper, SeatSkinMtopModel paramSeatSkinMtopModel) {
        // 如果换肤资源存在的时候
        if ((paramSeatSkinMtopModel != null) && (!TextUtils.isEmpty(paramSeatSkinMtopModel.getSeatPicZipUrl()))) {
            paramSeatThemeHelper.orderType = paramSeatSkinMtopModel.getOrderType();

            // 设置换肤ID
            String id = paramSeatSkinMtopModel.getId();
            paramSeatThemeHelper.skinId = id;
            if(!TextUtils.isEmpty(id)){
                // Sends a tracking event with the show id and the skin id, only when the skin id
                // is non-empty.
                UtTracker.INSTANCE.newEvent().setEventName("SeatSkinLoad")
                        .setArgs("showid", paramSeatThemeHelper.showId, "skinid", paramSeatThemeHelper.skinId,
                                "dispatch_id", paramSeatSkinMtopModel.getId(),
                                "dispatch_system", paramSeatSkinMtopModel.getComboDispatchSystem()).send();
            }
            // 去下载
            String seatPicZipUrl = paramSeatSkinMtopModel.getSeatPicZipUrl();
            // When the instrumentation hook supports key 7, it receives the zip URL and
            // SkinLoadTask is not started here.
            if (InstrumentAPI.support($surgeonFlag, "7")) {
                $surgeonFlag.surgeon$dispatch("7", new Object[]{paramSeatThemeHelper, seatPicZipUrl});
            } else if (!TextUtils.isEmpty(seatPicZipUrl)) {
                // Runs on the shared thread pool. The task reads skinId when it runs, so it uses
                // whatever id the helper holds at that time.
                paramSeatThemeHelper.new SkinLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{seatPicZipUrl});
            }
        }
        if (paramSeatSkinMtopModel != null){
            ArrayList<String> dyEffectRain = paramSeatSkinMtopModel.getDyEfctRain();
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{paramSeatThemeHelper, dyEffectRain});
            } else {
                // The URL list is replaced, not merged: it is cleared first and then refilled from
                // the model, and a null list leaves it empty. Old bitmapCache entries stay.
                paramSeatThemeHelper.dyEffectRain.clear();

                if(dyEffectRain != null){
                    paramSeatThemeHelper.dyEffectRain.addAll(dyEffectRain);
                }

                for(String url : paramSeatThemeHelper.dyEffectRain){
                    // Each URL is downloaded at 100 by 100 with a listener keyed by that URL, so
                    // nextEffectBitmaps finds the bitmap under the same string once it arrives.
                    MoImageDownloader.getInstance().load(url,100, 100).download(new ImageDownloadListener(paramSeatThemeHelper, url));
                }
            }
            paramSeatThemeHelper.dyPic = paramSeatSkinMtopModel.getDyPic();
            paramSeatThemeHelper.dyLottie = paramSeatSkinMtopModel.getDyLottie();
        }
    }

    /**
     * Dropping the reference stops later results from reaching any listener. It also means
     * loadTheme no longer replays a known skin and sends a new request instead.
     */
    public void clearListener() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        this.listenerRef = null;
    }

    public String getDyPic(){
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (String) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
        return this.dyPic;
    }

    public String getDyLottie(){
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return this.dyLottie;
    }

    /**
     * Returns a one-element list holding the cached bitmap for the current URL, or null when that
     * bitmap has not downloaded yet. The index advances only on a hit, so a missing bitmap is
     * retried on the next call. Example: with three URLs and rotateIndex 4, idx is 1, and a hit
     * moves rotateIndex to 5. An empty URL list makes get(0) throw, which is logged and gives
     * null.
     */
    public ArrayList<Bitmap> nextEffectBitmaps(){
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (ArrayList<Bitmap>) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        try {
            int idx = this.dyEffectRain.size() > 0 ? (this.rotateIndex % this.dyEffectRain.size()) : 0;
            String url = this.dyEffectRain.get(idx);
            Bitmap bitmap = this.bitmapCache.get(url);
            if(bitmap != null){
                ArrayList<Bitmap> res = new ArrayList<>();
                res.add(bitmap);
                this.rotateIndex++;
                return res;
            }else{
                return null;
            }
        }catch (Exception ex){
            AppEntry.getDeviceInfo().e("SeatThemeMtopHelper", ex.toString());
            return null;
        }
    }

    @Nullable
    public String getSkinId() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (String) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        return this.skinId;
    }

    /**
     * Does nothing for an empty show id or while the decoding task runs. With a known skin id and
     * a listener reference, it passes the kept order type and maps to the listener and returns
     * without a request, even when the listener is gone. The maps are null if no load has
     * delivered results yet. Otherwise it requests the skin, and applySkinModel handles the
     * result.
     */
    public void loadTheme() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        if (!TextUtils.isEmpty(this.showId) && !this.loading) {
            try {
                // 如果skinid已经加载过，直接回调
                if (!TextUtils.isEmpty(this.skinId)) {
                    WeakReference<onThemeLoaded> localThemeReference = this.listenerRef;
                    if (localThemeReference != null) {
                        onThemeLoaded callback = (onThemeLoaded) localThemeReference.get();
                        if (callback != null) {
                            callback.onThemeLoad(this.orderType, this.themeBitmaps, this.lockedBitmaps);
                        }
                        return;
                    }
                }
            } catch (Exception ex) {
                Logger4.d("SeatThemeMtopHelper", ex);
            }
            SeatSkinRequest request = new SeatSkinRequest();
            request.setBizId(showId);
            // The request carries the show id as its business id, plus the current city code.
            request.setComboAlipayCityId(RegionInfoProxy.INSTANCE.getCityCode());
            DoloresRequestBuilder.ofBaseRequest(request)
                    .executeAsync()
                    .doOnSuccess(seatSkinMtopModel -> applySkinModel(this, seatSkinMtopModel));
        }
    }

    /**
     * Receives the order type, the indicator map and the seat map. Keys are a SeatThemeKey prefix
     * followed by seat_theme. Each value list holds one bitmap, except the single and double seat
     * picture lists, which hold every matching file.
     */
    public interface onThemeLoaded
    {
        void onThemeLoad(int orderType, HashMap<String, List<Bitmap>> seatMap, HashMap<String, List<Bitmap>> locadMap);
    }


    /**
     * Decoded bitmaps from one skin package, filled by file name; the single and double seat
     * picture lists start empty so files can be appended to them.
     */
    private static class SkinResult
            implements Serializable {
        public Bitmap availablePic;
        public Bitmap lockedDoublePic;

        public Bitmap lockedSinglePic;

        public Bitmap selectedPic;

        public Bitmap soldoutPic;

        public ArrayList<Bitmap> singleSeatPics;
        public ArrayList<Bitmap> doubleSeatPics;
        public Bitmap availableSinglePic;
        public Bitmap availableDoublePic;
        public SkinResult() {
            singleSeatPics = new ArrayList<>();
            doubleSeatPics = new ArrayList<>();
        }
    }

    /**
     * Inner task, so it reads and writes the enclosing helper's skinId, loading, listener and map
     * fields.
     */
    public class SkinLoadTask
            extends AsyncTask<String, Object, SeatThemeMtopHelper.SkinResult> {
        private static transient ISurgeon $surgeonFlag;

        SkinLoadTask() {
        }

        @Override
        protected SeatThemeMtopHelper.SkinResult doInBackground(String[] params) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (SeatThemeMtopHelper.SkinResult) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, params});
            }
            try {
                if (params != null && params[0] != null && !TextUtils.isEmpty(params[0])) {
                    SeatThemeMtopHelper.SkinResult localSkinResult = new SeatThemeMtopHelper.SkinResult();
                    String zipUrl = normalizeUrl(params[0]);
                    if (!TextUtils.isEmpty(zipUrl)) {
                        String rootName = extractFileName(zipUrl);
                        // 得到zip包路径
                        String zipPath = SkinFileUtils.getSeatZipPath(SeatThemeMtopHelper.this.skinId, rootName);
                        File zipFile = new File(zipPath);
                        // 从网络上下载zip包
                        boolean downloadSuccess = downloadSkinFile(zipFile, zipPath, zipUrl);
                        if (downloadSuccess) {
                            // 得到解压路径
                            String unzipPath = SkinFileUtils.getSkinPath(SeatThemeMtopHelper.this.skinId, rootName);
                            boolean unzipSuccess = unzipSkin(unzipPath, SeatThemeMtopHelper.this.skinId, rootName, zipFile);
                            if (unzipSuccess) {
                                // Only PNGs in the same directory as the PNG found first are read,
                                // so the package's images must sit together in one folder.
                                File topFile = SkinFileUtils.findPngFile(unzipPath);
                                if ((topFile != null) && (topFile.exists())) {
                                    File parent = new File(topFile.getParent());
                                    File[] files = parent.listFiles();
                                    if ((files != null) && (files.length > 0)) {
                                        for (File f : files) {
                                            if (f.getName().endsWith(".png")) {
                                                BitmapFactory.Options opt = new BitmapFactory.Options();
                                                // The source density is set from the file name so
                                                // images scale to the screen. @2x is taken as 320
                                                // dpi and @3x as 480 dpi, so a @2x image on a 480
                                                // dpi screen is enlarged by 1.5. Files with neither
                                                // marker keep density 0 and are decoded unscaled.
                                                opt.inScaled = true;
                                                if (f.getName().contains("@2x")) {
                                                    opt.inDensity = 320;
                                                } else if (f.getName().contains("@3x")) {
                                                    opt.inDensity = 480;
                                                }
                                                opt.inTargetDensity = AppEntry.INSTANCE.getApplication().getResources().getDisplayMetrics().densityDpi;
                                                Bitmap bitmap = BitmapFactory.decodeFile(f.getPath(), opt);
                                                if (bitmap != null) {
                                                    // Names are matched by substring in this order, and
                                                    // the first match wins. A later file matching the
                                                    // same single name replaces the earlier bitmap.
                                                    // singleSeatPic and doubleSeatPic files are all
                                                    // collected, in the order listFiles returns them.
                                                    if (f.getName().contains("soldoutPic")) {
                                                        localSkinResult.soldoutPic = bitmap;
                                                    } else if (f.getName().contains("selectedPic")) {
                                                        localSkinResult.selectedPic = bitmap;
                                                    } else if (f.getName().contains("availablePic")) {
                                                        localSkinResult.availablePic = bitmap;
                                                    } else if (f.getName().contains("lockedSinglePic")) {
                                                        localSkinResult.lockedSinglePic = bitmap;
                                                    } else if (f.getName().contains("lockedDoublePic")) {
                                                        localSkinResult.lockedDoublePic = bitmap;
                                                    } else if (f.getName().contains("singleSeatPic")) {
                                                        localSkinResult.singleSeatPics.add(bitmap);
                                                    } else if (f.getName().contains("doubleSeatPic")) {
                                                        localSkinResult.doubleSeatPics.add(bitmap);
                                                    } else if (f.getName().contains("availableSinglePic")) {
                                                        localSkinResult.availableSinglePic = bitmap;
                                                    } else if (f.getName().contains("availableDoublePic")) {
                                                        localSkinResult.availableDoublePic = bitmap;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return localSkinResult;
                }
                return null;
            } catch (Throwable localThrowable) {
                AppEntry.getDeviceInfo().e("SeatThemeMtopHelper", localThrowable.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(SeatThemeMtopHelper.SkinResult paramSkinResult) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, paramSkinResult});
                return;
            } else {
                // Cleared before any check, so a new loadTheme can start even when the result is
                // null or the listener is gone.
                SeatThemeMtopHelper.this.loading = false;
                if ((SeatThemeMtopHelper.this.listenerRef != null) && (paramSkinResult != null)) {
                    WeakReference<SeatThemeMtopHelper.onThemeLoaded> localThemeReference = (WeakReference<SeatThemeMtopHelper.onThemeLoaded>)SeatThemeMtopHelper.this.listenerRef;
                    if (localThemeReference != null) {
                        onThemeLoaded localThemeLoaded = null;
                        localThemeLoaded = (SeatThemeMtopHelper.onThemeLoaded) localThemeReference.get();
                        if (localThemeLoaded != null) {
                            // Indicator map: the sold out, selected and available pictures go
                            // under the SeatIndicator prefixes, for example
                            // seat_ind_sold_seat_theme. A missing or recycled bitmap leaves its
                            // key out.
                            HashMap<String, List<Bitmap>> seatThemBitmap = new HashMap();
                            Bitmap soldoutPic = paramSkinResult.soldoutPic;
                            if ((soldoutPic != null) && (!soldoutPic.isRecycled())) {
                                ArrayList<Bitmap> localBitmaps = new ArrayList();
                                localBitmaps.add(paramSkinResult.soldoutPic);
                                seatThemBitmap.put(SeatThemeKey.SeatIndicatorSold.getDesc() + "seat_theme", localBitmaps);
                            }
                            Bitmap localBitmap = paramSkinResult.selectedPic;
                            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                                ArrayList<Bitmap> localBitmaps = new ArrayList();
                                localBitmaps.add(paramSkinResult.selectedPic);
                                seatThemBitmap.put(SeatThemeKey.SeatIndicatorSelected.getDesc() + "seat_theme", localBitmaps);
                            }
                            localBitmap = paramSkinResult.availablePic;
                            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                                ArrayList<Bitmap> localBitmaps = new ArrayList();
                                localBitmaps.add(paramSkinResult.availablePic);
                                seatThemBitmap.put(SeatThemeKey.SeatIndicatorSale.getDesc() + "seat_theme", localBitmaps);
                            }

                            // Seat map: single seat pictures go under the normal sold key and
                            // double seat pictures under the love sold key. Locked pictures go
                            // under the selected keys and available ones under the sale keys;
                            // lists are passed as they are.
                            HashMap<String, List<Bitmap>> lockThemeBItmaps = new HashMap();
                            if (!CollectionUtils6.isEmpty(paramSkinResult.singleSeatPics)) {
                                lockThemeBItmaps.put(SeatThemeKey.SeatNormalSold.getDesc() + "seat_theme", paramSkinResult.singleSeatPics);
                            }
                            localBitmap = paramSkinResult.lockedSinglePic;
                            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                                ArrayList<Bitmap> localBitmaps = new ArrayList();
                                localBitmaps.add(paramSkinResult.lockedSinglePic);
                                lockThemeBItmaps.put(SeatThemeKey.SeatNormalSelected.getDesc() + "seat_theme", localBitmaps);
                            }
                            localBitmap = paramSkinResult.availableSinglePic;
                            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                                ArrayList<Bitmap> localBitmaps = new ArrayList();
                                localBitmaps.add(paramSkinResult.availableSinglePic);
                                lockThemeBItmaps.put(SeatThemeKey.SeatNormalSale.getDesc() + "seat_theme", localBitmaps);
                            }
                            if (!CollectionUtils6.isEmpty(paramSkinResult.doubleSeatPics)) {
                                lockThemeBItmaps.put(SeatThemeKey.SeatLoveSold.getDesc() + "seat_theme", paramSkinResult.doubleSeatPics);
                            }
                            localBitmap = paramSkinResult.lockedDoublePic;
                            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                                ArrayList<Bitmap> localBitmaps = new ArrayList();
                                localBitmaps.add(paramSkinResult.lockedDoublePic);
                                lockThemeBItmaps.put(SeatThemeKey.SeatLoveSelected.getDesc() + "seat_theme", localBitmaps);
                            }

                            localBitmap = paramSkinResult.availableDoublePic;
                            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                                ArrayList<Bitmap> localBitmaps = new ArrayList();
                                localBitmaps.add(paramSkinResult.availableDoublePic);
                                lockThemeBItmaps.put(SeatThemeKey.SeatLoveSale.getDesc() + "seat_theme", localBitmaps);
                            }
                            // Kept before the callback so loadTheme can replay them; they are kept
                            // only when a listener was alive to receive them.
                            SeatThemeMtopHelper.this.themeBitmaps = seatThemBitmap;
                            SeatThemeMtopHelper.this.lockedBitmaps = lockThemeBItmaps;
                            // A listener that throws is logged and does not affect the kept maps.
                            try {
                                localThemeLoaded.onThemeLoad(SeatThemeMtopHelper.this.orderType, seatThemBitmap, lockThemeBItmaps);
                            } catch (Exception localtryR
                                    ) {
                                Logger4.d("SeatThemeMtopHelper", localtryR);
                            }
                        }
                    }
                    return;
                }
                return;
            }
        }

        @Override
        protected void onPreExecute() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }else{
                SeatThemeMtopHelper.this.loading = true;
            }
        }
    }

    /**
     * Package-level accessors to the helper's private fields; getBitmapCache is how
     * ImageDownloadListener reaches the cache.
     */
    static WeakReference getListenerRef(SeatThemeMtopHelper paramSeatThemeHelper) {
        return paramSeatThemeHelper.listenerRef;
    }

    static int getOrderType(SeatThemeMtopHelper paramSeatThemeHelper) {
        return paramSeatThemeHelper.orderType;
    }

    static HashMap getBitmapCache(SeatThemeMtopHelper paramSeatThemeHelper) {
        return paramSeatThemeHelper.bitmapCache;
    }

    static void setThemeBitmaps(SeatThemeMtopHelper paramSeatThemeHelper, HashMap paramHashMap) {
        paramSeatThemeHelper.themeBitmaps = paramHashMap;
    }

    static String skinIdOf(SeatThemeMtopHelper paramSeatThemeHelper) {
        return paramSeatThemeHelper.skinId;
    }

    static void setLockedBitmaps(SeatThemeMtopHelper paramSeatThemeHelper, HashMap paramHashMap) {
        paramSeatThemeHelper.lockedBitmaps = paramHashMap;
    }

    static void setLoading(SeatThemeMtopHelper paramSeatThemeHelper, boolean paramBoolean) {
        paramSeatThemeHelper.loading = paramBoolean;
    }
}
