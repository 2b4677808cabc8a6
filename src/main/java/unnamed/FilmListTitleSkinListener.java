/*
 * Skin bitmap callback that shows or hides the film list's title wrapper depending on whether the
 * skin provides a usable wrapper image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.Map;

public class FilmListTitleSkinListener implements SkinBitmapLoader.BitmapsCallback {

    final FilmListModeFragment fragment;

    public FilmListTitleSkinListener(FilmListModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapsLoaded(Map<String, Bitmap> bitmapMap) {
        Bitmap wrapper = null;
        // A null or empty map leaves wrapper null, so the else branch hides the view.
        if (bitmapMap != null && bitmapMap.size() > 0) {
            wrapper = bitmapMap.get(SkinType.Key.WrapperImage.getDesc());

        }
        // A recycled bitmap cannot be drawn, so it is treated the same as a missing one.
        if (wrapper != null && !wrapper.isRecycled()) {
            fragment.titleWrapperView.setVisibility(View.VISIBLE);
            ViewCompatUtils.setBackground(fragment.titleWrapperView, new BitmapDrawable(wrapper));
            // bringToFront moves buttonContainer to the top of its parent's drawing order after
            // the wrapper background is set.
            fragment.buttonContainer.bringToFront();
        } else {
            fragment.titleWrapperView.setVisibility(View.GONE);
        }
    }
}
