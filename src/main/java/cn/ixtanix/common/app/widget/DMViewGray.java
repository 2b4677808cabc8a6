/*
 * Renders a view in grayscale by giving it a hardware layer whose paint carries a zero-saturation
 * colour matrix filter; a null view is ignored.
 */
package cn.ixtanix.common.app.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DMViewGray {
    private static transient  ISurgeon $surgeonFlag;


    public static void applyGrayFilter(View view) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view});
            return;
        }

        if (view == null) {
            return;
        }


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every colour into its luminance-weighted gray, while 1 would leave
        // colours unchanged.
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The filter acts on the whole layer, so child views drawn into it turn gray too.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

    }
}
