// Stand-in for the dynamic-UI engine's image mode (com.alibaba.gaiax.template): a scale type and, for the matrix modes, the matrix that places the image.
package com.alibaba.gaiax.template;

import android.graphics.Matrix;
import android.widget.ImageView;

public class GXMode {
    private final ImageView.ScaleType scaleType;

    public GXMode(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** The matrix that scales a drawable of dw x dh into a view of vw x vh (aspect fill, centred). */
    public Matrix a(int vw, int vh, int dw, int dh) {
        Matrix m = new Matrix();
        if (vw <= 0 || vh <= 0 || dw <= 0 || dh <= 0) {
            return m;
        }
        float scale = Math.max((float) vw / dw, (float) vh / dh);
        m.setScale(scale, scale);
        m.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        return m;
    }

    /** The scale type. */
    public ImageView.ScaleType b() {
        return scaleType;
    }
}
