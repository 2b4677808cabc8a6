/*
 * Receives the result of downloading a DMDXColorFrameLayout's background image and turns it into a
 * color for that layout. A successful bitmap goes with its URL to DMRGBUtil.fetchColor, and the
 * ColorResolveListener it creates later reads this object's layout, alphas and radii. A failed
 * download applies a fixed fallback color at once. A success that delivers a null bitmap changes
 * nothing.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.colorlayout;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.util.DMRGBUtil;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ColorImageDownloadListener implements DownloadImgListener {
    private static transient ISurgeon $surgeonFlag;

    final DMDXColorFrameLayout layout;
    final String url;
    final float[] alphas;
    final float[] radii;

    ColorImageDownloadListener(DMDXColorFrameLayout layout, String url, float[] alphas, float[] radii) {
        this.layout = layout;
        this.url = url;
        this.alphas = alphas;
        this.radii = radii;
    }

    @Override
    public void onDownloaded(@Nullable String source, Object result) {
        Bitmap bitmap = (Bitmap) result;
        ISurgeon surgeon = $surgeonFlag;
        // When the class-wide surgeon flag supports key "1", the call and its arguments are
        // forwarded to it and the body below is skipped; each method in this class uses its own
        // key.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, source, bitmap});
            return;
        }
        if (bitmap != null) {
            DMRGBUtil.fetchColor(bitmap, url, new ColorResolveListener(this));
        }
    }

    @Override
    public void onFail(@NonNull MoImageLoadException e, @Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, e, s});
            return;
        }
        this.layout.resolveColor(this.radii, this.alphas, Color.parseColor("#DE3F64"));
    }
}
