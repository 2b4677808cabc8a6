/*
 * Reads the private mRenderingBitmap field of an AnimatedImageDrawable through a reflective
 * accessor that is built on first use and cached in a static field.
 */
package com.taobao.movie.android.sdk.infrastructure.hack;

import android.graphics.Bitmap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.phenix.animate.AnimatedImageDrawable;

public class AnimatedDrawableHack {

    private static transient ISurgeon $surgeonFlag;
    private static ReflectHelper.FieldAccessor<AnimatedImageDrawable, Bitmap> renderingBitmapAccessor;

    public static Bitmap getRenderingBitmap(AnimatedImageDrawable drawable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{drawable});
        }
        Bitmap result = null;
        // The lookup runs again on each call while the accessor is null, which happens only after
        // cast threw because the field is not a Bitmap.
        if (renderingBitmapAccessor == null) {
            try {
                renderingBitmapAccessor = ReflectHelper.ofDeclaredField(AnimatedImageDrawable.class, "mRenderingBitmap").cast(Bitmap.class);
            } catch (HackHandleException e) {
                e.printStackTrace();
            }
        }
        // If the field does not exist, the accessor is still cached, but with a null field, so
        // this returns null on every call.
        if (renderingBitmapAccessor != null) {
            result = renderingBitmapAccessor.get(drawable);
        }
        return result;
    }

}
