/*
 * Turns the skin's loading-state images into a looping frame animation and gives it to
 * LoadingState, or clears that drawable when no images come back. onResourceUpdate asks
 * SkinImageloader for the images under the loading-state style descriptor. Its callback builds an
 * AnimationDrawable with one 100 ms frame per usable bitmap, scaled to the screen density. The
 * lazily created singleton holds no state of its own between updates.
 */
package com.taobao.movie.android.commonui.skin.render;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.skin.core.SkinImageloader;
import com.taobao.movie.android.commonui.skin.definition.ISkinUpdate;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.statemanager.state.LoadingState;

import java.util.Map;
import java.util.Set;

public class LoadingStateRender implements ISkinUpdate {

    private static LoadingStateRender instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static LoadingStateRender getInstance() {
        if (instance == null) {
            instance = new LoadingStateRender();
        }
        return instance;
    }

    private LoadingStateRender() {
    }

    @Override
    public void onResourceUpdate() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        SkinImageloader.getInstance().loadImages(SkinType.Style.LoadingState.getDesc(), new SkinImageloader.LoadImageCallback() {
            @Override
            public void onImagesLoaded(Map<String, Bitmap> values) {
                dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
                try {
                    // A null or empty result sets the loading drawable to null instead of building
                    // an empty animation.
                    if (values != null && values.size() > 0) {
                        Set<String> keys = values.keySet();
                        AnimationDrawable loadingDrawable = new AnimationDrawable();
                        loadingDrawable.setOneShot(false);
                        int dpi = MovieBaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi;
                        for (String key : keys) {
                            Bitmap bitmap = values.get(key);
                            // Null or recycled bitmaps are skipped, so frames follow the map's key
                            // order. If every bitmap is skipped, an animation with zero frames is
                            // still set.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                                drawable.setTargetDensity(dpi);
                                // Each frame lasts 100 ms, so ten frames make a one-second cycle
                                // that repeats because one-shot is off.
                                loadingDrawable.addFrame(drawable, 100);
                            }
                        }
                        LoadingState.setLoadingDrawable(loadingDrawable);
                    } else {
                        LoadingState.setLoadingDrawable((AnimationDrawable)null);
                    }
                } catch (Exception e) {
                    // Any failure is only logged, and the drawable set by an earlier update stays
                    // in place.
                    LogUtil.e("skin", e.getMessage());
                }
            }
        });
    }
}
