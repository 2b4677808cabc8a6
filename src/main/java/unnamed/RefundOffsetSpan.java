/*
 * Replacement span that draws its text run in the RefundTextView's infoTextSize. getSize adds 4 dp
 * to the measured width, and draw shifts the text 2 dp right and 2 dp down. The result is 2 dp of
 * space on each side of the text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.taobao.movie.android.app.order.ui.widget.RefundTextView;

import pnf.this_.object.does.not.Exist;

public class RefundOffsetSpan extends ReplacementSpan {
    final RefundTextView refundView;

    public RefundOffsetSpan(RefundTextView view) {
        refundView = view;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Exist.b(Exist.a() ? 1 : 0);
        return (int) (measureTextWidth(paint, text, start, end) + DeviceInfo3.dipToPx(4.0f));
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        Exist.b(Exist.a() ? 1 : 0);
        // The text size is set to the same value draw uses, so the measured width matches the
        // drawn text.
        paint.setTextSize(DeviceInfo3.dipToPx(refundView.infoTextSize));
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float adjustment = DeviceInfo3.dipToPx(2.0f);
        // No color is set here, so the text keeps whatever color the incoming Paint already
        // carries.
        paint.setTextSize(DeviceInfo3.dipToPx(refundView.infoTextSize));
        canvas.drawText(text, start, end, x + adjustment, y + adjustment, paint);
    }
}
