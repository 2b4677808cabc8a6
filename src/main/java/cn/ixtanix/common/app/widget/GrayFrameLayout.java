/*
 * A FrameLayout that draws itself and its children through a saturation color filter, starting in
 * grayscale; setNormal and setGray swap that filter between full and zero saturation. Each method
 * first asks InstrumentAPI whether the static $surgeonFlag handler supports its id, "1" to "4"; if
 * so, it hands the call over and returns.
 */
package cn.ixtanix.common.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class GrayFrameLayout extends FrameLayout {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared by both drawing passes; only its color filter changes after construction.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts out drawing in grayscale
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        this.mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, canvas});
            return;
        }
        // Drawing goes into an offscreen layer, and restore composites it through mPaint's filter,
        // so the saveLayer and restore calls must stay paired.
        canvas.saveLayer(null, this.mPaint, 31);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, canvas});
            return;
        }
        canvas.saveLayer(null, this.mPaint, 31);
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * Saturation 1 is the identity matrix; the method does not call invalidate, so the change
     * shows on the next draw.
     */
    public void setNormal() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(1.0f);
        this.mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    public void setGray() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        this.mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }
}
