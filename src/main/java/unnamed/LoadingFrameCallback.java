/*
 * Turns the bitmaps loaded for the loading-state skin into a looping frame animation and installs
 * it as the global loading drawable of LoadingState, or clears that drawable when nothing was
 * loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.statemanager.state.LoadingState;

import java.util.Map;
import java.util.Set;

class LoadingFrameCallback implements SkinBitmapLoader.BitmapsCallback {
    final LoadingStateSkin owner;

    LoadingFrameCallback(LoadingStateSkin owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapsLoaded(Map<String, Bitmap> bitmaps) {
        try {
            if (bitmaps != null && bitmaps.size() > 0) {
                Set<String> keys = bitmaps.keySet();
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.setOneShot(false);
                // Read once before the loop so every frame is scaled to the screen's density
                // rather than the bitmap's own.
                int densityDpi = MovieBaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi;
                // Frames follow the map's iteration order, 100 ms each; null or recycled bitmaps
                // are skipped, so the animation can end up with no frames at all.
                for (String key : keys) {
                    Bitmap bitmap = bitmaps.get(key);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        BitmapDrawable frame = new BitmapDrawable(bitmap);
                        frame.setTargetDensity(densityDpi);
                        animationDrawable.addFrame(frame, 100);
                    }
                }
                LoadingState.setLoadingDrawable(animationDrawable);
            } else {
                LoadingState.setLoadingDrawable((AnimationDrawable) null);
            }
        } catch (Exception e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
}
