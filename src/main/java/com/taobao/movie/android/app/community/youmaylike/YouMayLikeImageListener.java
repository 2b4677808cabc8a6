/*
 * Extracts a background colour from a loaded poster bitmap for one item of a YouMayLikeView.
 * onResourceReady builds a Palette over the whole bitmap and hands generation to a PaletteListener
 * that holds this listener and the item position. onPaletteGenerated then picks the muted swatch,
 * or else the vibrant colour with a resource fallback, and posts it on the default EventBus as a
 * RefreshYouMayLikeBgEvent tagged with the position. Each method first offers its call to the
 * IpChange dispatcher and skips its own body when that dispatcher reports support.
 */
package com.taobao.movie.android.app.community.youmaylike;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

import de.greenrobot.event.EventBus;

import unnamed.PaletteListener;

public class YouMayLikeImageListener implements MoImageView.SimpleRequestListener {
    private static transient IpChange $ipChange;

    /**
     * The view whose background receives the muted colour; position is carried into every posted
     * event.
     */
    final YouMayLikeView outerView;
    final int position;

    YouMayLikeImageListener(YouMayLikeView outerView, int position) {
        this.outerView = outerView;
        this.position = position;
    }

    // 取海报取色结果作为背景色并通知刷新
    public static void onPaletteGenerated(final YouMayLikeImageListener that, int position,
                                           Palette palette) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1749303801")) {
            ipChange.ipc$dispatch("1749303801", new Object[]{that, Integer.valueOf(position), palette});
            return;
        }
        if (palette != null) {
            Palette.Swatch mutedSwatch = palette.getMutedSwatch();
            // This fallback is what getVibrantColor returns when there is no vibrant swatch, and
            // it is only used when the muted swatch is missing.
            int color = ResHelper.b(R.color.f3f6fb);
            color = palette.getVibrantColor(color);
            // Only the muted path sets the outer view's background directly; the vibrant path
            // relies on event subscribers alone.
            if (mutedSwatch != null) {
                YouMayLikeView.setBackgroundColorOf(that.outerView, mutedSwatch.getRgb());
                EventBus.getDefault().post(new RefreshYouMayLikeBgEvent(mutedSwatch.getRgb(), position));
            } else {
                EventBus.getDefault().post(new RefreshYouMayLikeBgEvent(color, position));
            }
        }
    }

    @Override
    public boolean onResourceReady(Object data, String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1540824269")) {
            return (boolean)ipChange.ipc$dispatch("1540824269", new Object[]{this, data, url});
        }
        // Non-bitmap resources get no palette, so no event is posted for them.
        if (data instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) data;
            // clearFilters keeps colours that the default filter would reject, and the region
            // spans the full bitmap.
            Palette.Builder builder = Palette.from(bitmap).clearFilters()
                    .setRegion(0, 0, bitmap.getWidth(), bitmap.getHeight())
                    .maximumColorCount(32);
            builder.generate(new PaletteListener(this, position));
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable Exception e, String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1241978821")) {
            return (boolean)ipChange.ipc$dispatch("1241978821", new Object[]{this, e, url});
        }
        // A failed load posts no colour event, so the background is left unchanged.
        return false;
    }
}
