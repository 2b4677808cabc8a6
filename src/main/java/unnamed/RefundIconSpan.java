/*
 * Replacement span that draws its text run in the RefundTextView's iconTextSize and iconColor.
 * getSize reports the measured width plus 4 dp. draw places the text 2 dp below the baseline with
 * no horizontal shift, so the extra width shows as space after the text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.taobao.movie.android.app.order.ui.widget.RefundTextView;

import pnf.this_.object.does.not.Exist;

public class RefundIconSpan extends ReplacementSpan {
    final RefundTextView refundView;

    public RefundIconSpan(RefundTextView view) {
        refundView = view;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Exist.b(Exist.a() ? 1 : 0);
        // For example, a run measuring 30 px reports 30 plus 4 dp in pixels, with the sum
        // truncated to an int.
        return (int) (measureTextWidth(paint, text, start, end) + DeviceInfo3.dipToPx(4.0f));
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        Exist.b(Exist.a() ? 1 : 0);
        // Measuring sets the passed Paint to the same text size that draw uses, so the reported
        // width matches the drawn text.
        paint.setTextSize(DeviceInfo3.dipToPx(refundView.iconTextSize));
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float adjustment = DeviceInfo3.dipToPx(2.0f);
        paint.setTextSize(DeviceInfo3.dipToPx(refundView.iconTextSize));
        // The color is set on the incoming Paint itself, so it stays in effect for anything drawn
        // afterwards with that Paint.
        paint.setColor(refundView.iconColor);
        canvas.drawText(text, start, end, x, y + adjustment, paint);
    }
}
