/*
 * Fills a downward-pointing arrow that fits the drawable bounds. The outline path is cached and
 * rebuilt only when the width or height changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ChevronDrawable extends com.scwang.smartrefresh.layout.internal.a_2 {

    private int lastWidth = 0;
    private int lastHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {

        // 填充路径
        Rect rect = getBounds();
        int width = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(rect);
        int height = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(rect);

        if (lastWidth != width || lastHeight != height) {

            lastWidth = width;
            lastHeight = height;

            // The shaft width is 30/225 of the width, computed in integer arithmetic before it
            // becomes a float. A width of 100 gives 3000/225 = 13, not 13.33.
            float cp = 30 * width / 225;
            // 0.70710677 is cos 45°, so f_45 is the shaft width along each axis of a diagonal arm.
            // f_90 is cp·√2, which is about 18.4 for cp = 13.
            float f_45 = cp * 0.70710677f;
            float f_90 = cp / 0.70710677f;

            path.reset();
            // The outline starts at the bottom-centre tip, goes up the left arm, runs along the
            // shaft to the top edge, and comes back down the right arm.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(f_45, height / 2f - f_45);
            path.lineTo(width / 2f - cp / 2, height - f_90 - cp / 2);
            path.lineTo(width / 2f - cp / 2, 0);
            path.lineTo(width / 2f + cp / 2, 0);
            path.lineTo(width / 2f + cp / 2, height - f_90 - cp / 2);
            path.lineTo(width - f_45, height / 2f - f_45);
            path.lineTo(width, height / 2f);
            path.close();
        }

        canvas.drawPath(path, a);
    }
}
