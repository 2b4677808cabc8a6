/*
 * On each animation frame, moves the table's matrix so that its translation equals the animated
 * point. It then requests a redraw and, if a thumbnail exists, redraws it and announces the
 * change.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.taobao.movie.seat.SeatTable;

/**
 * Translate animation listener.
 */
public class TranslateAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SeatTable table;

    public TranslateAnimatorUpdateListener(SeatTable table) {
        this.table = table;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float[] values = new float[9];
        table.matrix.getValues(values);
        final float transX = values[Matrix.MTRANS_X];
        final float transY = values[Matrix.MTRANS_Y];

        PointF value = (PointF) animation.getAnimatedValue();
        // The animated value is an absolute target, so only the difference is posted: a current
        // translation of (10, 0) and a value of (30, 5) post (20, 5), which ends at (30, 5).
        table.matrix.postTranslate(value.x - transX, value.y - transY);
        table.postInvalidate();

        if (table.thumbnail != null) {//重绘缩略图
            table.redrawThumbnail();
            table.notifyThumbnailChange();
        }
    }
}
