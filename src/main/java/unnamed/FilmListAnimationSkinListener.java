/*
 * Skin bitmap callback that sets the film list's snowFlowerBitmap from the loaded skin images and
 * then refreshes the animation.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.Map;

public class FilmListAnimationSkinListener implements SkinBitmapLoader.BitmapsCallback {

    final FilmListModeFragment fragment;

    public FilmListAnimationSkinListener(FilmListModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapsLoaded(Map<String, Bitmap> bitmapMap) {
        Bitmap animation = null;
        // A null or empty map leaves animation null, and the fragment then gets a null bitmap.
        if (bitmapMap != null && bitmapMap.size() > 0) {
            animation = bitmapMap.get(SkinType.Key.HomeAnimationImage.getDesc());
        }
        // A recycled bitmap can no longer be drawn, so null is stored in its place; otherwise the
        // bitmap, null or not, is stored as is.
        if (animation != null && animation.isRecycled()) {
            fragment.snowFlowerBitmap = null;
        } else {
            fragment.snowFlowerBitmap =  animation;
        }
        // refreshAnimation runs in every case, including when the bitmap was cleared.
        FilmListModeFragment.refreshAnimation(fragment);
    }
}
