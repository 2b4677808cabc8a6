/*
 * Draws the lover-seat vector resource through PathDrawable, recoloring each path just before the
 * parent draws it. Callers set a color pair with setColorStates and a border with setBorder before
 * drawing, and drawPath reads both; only the first ColorState is used, and a null or empty array
 * leaves the paths' own colors.
 */
package com.taobao.movie.seat;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.movie.seat.model.PathData;
import com.taobao.movie.seat.path.PathDrawable;

public class LoverSeatDrawable extends PathDrawable {

    private ColorState[] colorStates;

    public LoverSeatDrawable(@NonNull Context context, @NonNull View target) {
        super(context, R.raw.ic_lover_seats, target);
    }

    @Override
    protected void drawPath(@NonNull PathData pathData, @NonNull Canvas canvas) {
        if (colorStates != null && colorStates.length > 0) {
            ColorState colorState = colorStates[0];
            // Kind 0 paths take the primary color as fill and the secondary as stroke, kind 1
            // paths are filled with the secondary, and any other kind is drawn unchanged.
            if (pathData.kind == 0) {
                pathData.fillColor = colorState.primaryColor;
                pathData.strokeColor = colorState.secondaryColor;
                // With no width from setBorder, the path's own stroke width becomes the border
                // width.
                if (scale == 0 && pathData.strokeWidth > 0) {
                    scale = pathData.strokeWidth;
                }
                // The filled flag limits the division by the data's scale to once per PathData.
                // Later redraws keep the stroke width already set.
                if (!pathData.filled) {
                    pathData.filled = true;
                    // For example, a border width of 3 and a data scale of 2 give a stroke width
                    // of 1.5.
                    pathData.strokeWidth = scale / this.pathData.scale;
                }
                // When setBorder gave 0, the stroke color assigned above is stored in alpha
                // instead.
                if(alpha == 0){
                    alpha = pathData.strokeColor;
                }
            }
            if (pathData.kind == 1) {
                pathData.fillColor = colorState.secondaryColor;
            }
        }
        super.drawPath(pathData, canvas);
    }

    public void setColorStates(ColorState... colorStates) {
        this.colorStates = colorStates;
    }

    public static class ColorState {
        public ColorState(int primaryColor, int secondaryColor) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }

        public int primaryColor;
        public int secondaryColor;
    }

    /**
     * Both values must be set before a kind 0 path is first drawn, since that draw fixes its
     * stroke width.
     */
    public void setBorder(float width, int alpha) {
        scale = width;
        this.alpha = alpha;
    }
}
