/*
 * On each frame, zooms the table about its pinch center toward the animated scale, then redraws
 * the table and any thumbnail.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.taobao.movie.seat.SeatTable;

/**
 * Zoom animation listener.
 */
public class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SeatTable table;

    public ZoomAnimatorUpdateListener(SeatTable table) {
        this.table = table;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float[] values = new float[9];
        table.matrix.getValues(values);
        final float scale = values[Matrix.MSCALE_X];

        float value = (Float) animation.getAnimatedValue();
        // Dividing turns the absolute target into a relative factor: a current X scale of 2 and an
        // animated value of 3 pass 1.5 to zoomAt.
        table.zoomAt(value / scale, table.pinchCenterX, table.pinchCenterY);
        table.postInvalidate();

        if (table.thumbnail != null) {//重绘缩略图
            table.redrawThumbnail();
            table.notifyThumbnailChange();
        }
    }
}
