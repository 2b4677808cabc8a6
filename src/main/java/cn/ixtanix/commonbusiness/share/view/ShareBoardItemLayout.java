/*
 * Sizes a share-board item to a width computed from the screen's pixel width. Each constructor
 * calls initWidth once after super, and onMeasure replaces the parent's width spec with that
 * stored width.
 */
package cn.ixtanix.commonbusiness.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

import unnamed.DensityUtil5;

public class ShareBoardItemLayout extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Pixel width from initWidth; zero or negative makes onMeasure keep the parent's width spec.
     */
    private int width;

    public ShareBoardItemLayout(Context context) throws Throwable {
        super(context);
        initWidth(context);
    }

    private void initWidth(Context context) throws Throwable {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            DisplayMetrics displayMetrics = DensityUtil5.INSTANCE.getDisplayMetrics6(context);
            // Throws NullPointerException when no metrics are returned. Example: with 1080 px of
            // screen width and dpToPxInt giving 126 for 42, the width is (1080 - 126) / 5 = 954 /
            // 5, truncated to 190.
            Objects.requireNonNull(displayMetrics);
            // a fifth of the screen width minus 42dp of padding
            this.width = (com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics) - DensityUtil5.INSTANCE.dpToPxInt(context, 42)) / 5;
            return;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this, context});
    }

    @Override // android.widget.LinearLayout, android.view.View
    protected void onMeasure(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        int i3 = this.width;
        // A screen narrower than the 42dp padding yields a negative width, so this check falls
        // back to the parent's spec instead of building an invalid measure spec.
        if (i3 > 0) {
            i = View.MeasureSpec.makeMeasureSpec(i3, View.MeasureSpec.EXACTLY);
        }
        // Only the width spec can be forced to EXACTLY; the height spec i2 passes through
        // unchanged.
        super.onMeasure(i, i2);
    }

    public ShareBoardItemLayout(Context context, @Nullable AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet);
        initWidth(context);
    }

    public ShareBoardItemLayout(Context context, @Nullable AttributeSet attributeSet, int i) throws Throwable {
        super(context, attributeSet, i);
        initWidth(context);
    }
}
