/*
 * Skin image callback that stores the home animation bitmap in the fragment's snowFlowerBitmap
 * field and then calls checkIfShowSnowFlower so the fragment can act on it.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.graphics.Bitmap;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.skin.core.SkinImageloader;
import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.Map;

class FilmListModeFragment$9
    implements SkinImageloader.LoadImageCallback
{

    FilmListModeFragment$9(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onImagesLoaded(Map<String, Bitmap> map)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        Bitmap bitmap;
        // A null or empty map, or a map without the HomeAnimationImage key, leaves the bitmap
        // null.
        if (map != null && map.size() > 0)
            bitmap = map.get(SkinType.Key.HomeAnimationImage.getDesc());
        else
            bitmap = null;
        // A recycled bitmap cannot be drawn, so null is stored in its place. checkIfShowSnowFlower
        // runs in every case, including when the bitmap is null.
        if (bitmap == null || !bitmap.isRecycled())
            fragment.snowFlowerBitmap = bitmap;
        else
            fragment.snowFlowerBitmap = null;
        fragment.checkIfShowSnowFlower();
    }

    final FilmListModeFragment fragment;
}
