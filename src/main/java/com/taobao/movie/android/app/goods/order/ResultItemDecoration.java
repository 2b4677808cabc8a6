/*
 * Paints a colored band with a curved lower edge behind the list, anchored to its first visible
 * child. The shape is drawn into a bitmap whose width is taken once from the parent's measured
 * width on the first draw, and the height comes from the constructor. The shape is repainted into
 * that same bitmap on every onDraw.
 */
package com.taobao.movie.android.app.goods.order;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ResultItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int height = 0;
    private Bitmap bitmap;

    public ResultItemDecoration(int height, int color) {
        this.height = height;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(parent.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        }

        int childCount = parent.getChildCount();

        // Background shape: a rectangle over the upper half with a curved lower edge.
        Canvas canvas = new Canvas(bitmap);
        // The rectangle fills the upper half. The quadratic curve runs from (0, h/2) through
        // control point (w/2, 3h/2) to (w, h/2), so its lowest point at x = w/2 is y = h/8 + 3h/4
        // + h/8 = h. For example, h = 100 and w = 1080 fill 0..50 across the width and dip to 100
        // at x = 540, exactly the bitmap's bottom.
        canvas.drawRect(0, 0, parent.getMeasuredWidth(), height / 2, paint);
        Path path = new Path();
        path.moveTo(0, height / 2);
        path.quadTo(parent.getMeasuredWidth() / 2, height * 3 / 2, parent.getMeasuredWidth(), height / 2);

        path.close();

        canvas.drawPath(path, paint);

        // With no children nothing is placed on the list canvas. The cast below requires the list
        // to use a LinearLayoutManager.
        if (childCount >= 1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // While adapter position 0 is visible, or only one child exists, the band hangs below
            // the first child's bottom edge. Once the first item has scrolled away, it starts at
            // the top edge of the first visible child instead.
            if (childCount == 1 || firstVisibleItemPosition == 0) {
                int bottom = parent.getChildAt(0).getBottom();
                c.drawBitmap(bitmap, 0, bottom, paint);
            } else {
                int top = parent.getChildAt(0).getTop();
                c.drawBitmap(bitmap, 0, top, paint);
            }
        }
    }
}
