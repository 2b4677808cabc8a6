package com.taobao.movie.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

/** Snapshots of views for share images. */
public class BitmapUtils3 {

    /**
     * Draws the view at its full size into a new ARGB_8888 bitmap; for a ScrollView its whole
     * content (the first child), not only the visible part. With needMeasure the view is not laid
     * out yet (for example just inflated), so it is measured unconstrained and laid out at that size
     * first. Null for a null view or a view without size.
     */
    public static Bitmap viewToBitmap(View view, boolean needMeasure) {
        if (view == null) {
            return null;
        }
        if (needMeasure) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        View content = view;
        if (view instanceof ScrollView && ((ScrollView) view).getChildCount() > 0) {
            content = ((ScrollView) view).getChildAt(0);
        }
        int width = Math.max(view.getWidth(), content.getWidth());
        int height = content == view ? view.getHeight() : content.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        return bitmap;
    }
}
