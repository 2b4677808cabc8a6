/*
 * Reads the private mRenderingBitmap field of an AnimatedImageDrawable by reflection and returns
 * the Bitmap it holds, or null. The HackedField is built once and kept in a static field for later
 * calls.
 */
package com.taobao.movie.android.sdk.infrastructure.hack;

import android.graphics.Bitmap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.phenix.animate.AnimatedImageDrawable;

public class MovieHacks {

    private static transient ISurgeon $surgeonFlag;

    private static Hack.HackedField<AnimatedImageDrawable, Bitmap> renderingBitmapField;

    public static Bitmap getRenderingBitmap(AnimatedImageDrawable drawable) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Bitmap) $surgeonFlag.surgeon$dispatch("1", new Object[]{drawable});
        }
        Bitmap result = null;

        // If castTo throws, the static field stays null and the lookup is retried on the next
        // call. A missing field still gives a non-null wrapper, so no retry happens and every
        // later read returns null.
        if (renderingBitmapField == null) {
            try {
                renderingBitmapField = Hack.declaredField(AnimatedImageDrawable.class, "mRenderingBitmap")
                        .castTo(Bitmap.class);
            } catch (HackHandleException e) {
                e.printStackTrace();
            }
        }

        if (renderingBitmapField != null) {
            result = renderingBitmapField.getValue(drawable);
        }

        return result;
    }

}
