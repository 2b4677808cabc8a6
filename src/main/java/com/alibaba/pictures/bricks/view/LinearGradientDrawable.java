/*
 * Drawable that fills its bounds with a top-to-bottom linear gradient of the colors passed to
 * setColors. The shader is built lazily at draw time and cached. setColors and a bounds change
 * both drop it, so the next draw rebuilds it with the current colors and height. Alpha and color
 * filter changes are ignored, and opacity reports 0, unless the ISurgeon hook handles them.
 */
package com.alibaba.pictures.bricks.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LinearGradientDrawable
extends Drawable {
    private static transient ISurgeon $surgeonFlag;
    private int[] colors;
    private LinearGradient gradient;
    /**
     * Anti-aliased fill paint; the gradient is attached to it as its shader.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    private float[] positions;

    public LinearGradientDrawable() {
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        try {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, canvas});
                return;
            }
            Rect bounds = this.getBounds();
            // Nothing is drawn when the reported bounds height is zero or less, so no gradient is
            // built over an empty span.
            if (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds) <= 0) return;
            // A gradient needs at least two colors, and positions matching them if given
            boolean valid = false;
            ISurgeon validSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(validSurgeon, "3")) {
                valid = (Boolean) validSurgeon.surgeon$dispatch("3", new Object[]{this});
            } else if (this.colors != null && this.colors.length > 1
                    && (this.positions == null || this.colors.length == this.positions.length)) {
                valid = true;
            }
            if (!valid) return;
            // The gradient is built once and reused. It runs top to bottom from 0 to the height
            // seen at that draw; setColors and a bounds change clear it.
            if (this.gradient == null) {
                this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f,
                        com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(bounds),
                        this.colors, this.positions, Shader.TileMode.CLAMP);
                this.paint.setShader((Shader) this.gradient);
            }
            // CLAMP repeats the edge colors wherever the bounds extend past the gradient's span.
            canvas.drawRect(bounds, this.paint);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // The cached gradient ends at the old height, so it has to be rebuilt.
        this.gradient = null;
    }

    @Override
    public int getOpacity() {
        ISurgeon surgeon = $surgeonFlag;
        // 0 is PixelFormat.UNKNOWN.
        if (!InstrumentAPI.support(surgeon, "6")) return 0;
        return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
    }

    @Override
    public void setAlpha(int alpha) {
        ISurgeon surgeon = $surgeonFlag;
        // Without the hook the alpha is ignored and the paint keeps its own alpha.
        if (!InstrumentAPI.support(surgeon, "4")) return;
        surgeon.surgeon$dispatch("4", new Object[]{this, alpha});
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        ISurgeon surgeon = $surgeonFlag;
        // Without the hook no filter is applied to the paint.
        if (!InstrumentAPI.support(surgeon, "5")) return;
        surgeon.surgeon$dispatch("5", new Object[]{this, colorFilter});
    }

    public void setColors(int[] colors, @Nullable float[] positions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, colors, positions});
            return;
        }
        // The arrays are kept by reference, so later edits by the caller appear at the next
        // gradient build.
        this.colors = colors;
        this.positions = positions;
        this.gradient = null;
        this.invalidateSelf();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original object is thrown as is.
        throw (T) thrown;
    }
}
