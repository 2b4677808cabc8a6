/*
 * Takes the result of an asynchronous palette extraction for one item of the you-may-like view,
 * then picks a background color and posts it with the item's position over EventBus.
 */
package com.taobao.movie.android.app.community.youmaylike;

import androidx.palette.graphics.Palette;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

import de.greenrobot.event.EventBus;

public final class BgPaletteListener implements Palette.PaletteAsyncListener {
    public final YouMayLikeView requestListener;
    public final int position;

    @Override
    public final void onGenerated(Palette palette) {
        YouMayLikeView view = this.requestListener;
        int position = this.position;

        // A null palette posts no event and leaves the view unchanged.
        if (palette != null) {
            Palette.Swatch mutedSwatch = palette.getMutedSwatch();
            // This fallback color is used only when the palette has no muted swatch.
            int vibrantColor = palette.getVibrantColor(ResHelper.b(R.color.f3f6fb));
            if (mutedSwatch != null) {
                // Only the muted-swatch branch tints the view directly; the other branch only
                // posts the event.
                YouMayLikeView.applyBackgroundColor(view, mutedSwatch.getRgb());
                EventBus.getDefault().post(new RefreshYouMayLikeBgEvent(mutedSwatch.getRgb(), position));
            } else {
                EventBus.getDefault().post(new RefreshYouMayLikeBgEvent(vibrantColor, position));
            }
        }
    }

    public BgPaletteListener(YouMayLikeView youMayLikeView, int i) {
        this.requestListener = youMayLikeView;
        this.position = i;
    }
}
