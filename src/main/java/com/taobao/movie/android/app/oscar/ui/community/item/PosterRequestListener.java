/*
 * Listens for a poster image load and uses the result to style a container view. Without a mask, a
 * loaded bitmap is blurred into the group's background. With a mask, the bitmap goes to a
 * PosterColorTask on a background thread, which reads the group and mask fields back from this
 * listener to tint them.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;
import com.alibaba.pictures.kit.utils.image.ImageUtil;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.WidgetUtil;

public class PosterRequestListener implements MoImageView.SimpleRequestListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Optional overlay view; whether it is null picks the blur path or the tint path.
     */
    final View mask;
    final ViewGroup group;

    PosterRequestListener(CommunityFilmHallRecommendItem communityFilmHallRecommendItem, View view, ViewGroup viewGroup) {
        this.mask = view;
        this.group = viewGroup;
    }

    @Override // com.alibaba.pictures.moimage.MoImageView.SimpleRequestListener
    public boolean onLoadFailed(@Nullable Exception exc, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Unless dispatched, failures leave the views untouched and return false.
        return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, exc, str})).booleanValue() : false;
    }

    @Override // com.alibaba.pictures.moimage.MoImageView.SimpleRequestListener
    public boolean onResourceReady(Object obj, String str, int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the instrumentation supports key "2", its dispatched Boolean replaces the default
        // handling.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, obj, str, Integer.valueOf(i), Integer.valueOf(i2)})).booleanValue();
        }
        // Resources that are not Bitmaps change nothing.
        if (obj instanceof Bitmap) {
            if (this.mask == null) {
                // without a mask the blurred poster becomes the background
                Bitmap blurred = ImageUtil.blur((Bitmap) obj, 50);
                // If blurring yields null, the group keeps its current background.
                if (blurred != null) {
                    WidgetUtil.setBackground(this.group, new BitmapDrawable(blurred));
                }
            } else {
                // The task picks the color off the UI thread and then posts the view changes to
                // the UI thread.
                TaskExcutorHelper.getInstance().runInBackground(new PosterColorTask(this, obj));
            }
        }
        return false;
    }
}
