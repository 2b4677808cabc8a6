package cn.ixtanix.trade.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A flip-clock digit of a countdown: holds a wheel of strings (for example "00".."59") and shows one
 * of them. start() flips to the next string (wrapping from the last back to the first); setChar
 * jumps without animation. Any failure while flipping or drawing is handed to the listener, which
 * then shows a plain text countdown instead.
 */
public class MTabDigit extends View {

    private static final long FLIP_DURATION = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> chars;
    private Tab topChar;
    private Tab bottomChar;
    private float flipProgress = 1f;
    private ValueAnimator animator;
    private DigitErrorListener listener;

    public MTabDigit(Context context) {
        this(context, null);
    }

    public MTabDigit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTabDigit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * The strings "00", "01", ... up to count - 1, two digits at least.
     */
    public static ArrayList<String> getUnits(int count) {
        ArrayList<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    public void setListener(DigitErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the wheel and shows its first string.
     */
    public void setChars(ArrayList<String> chars) {
        this.chars = chars;
        if (chars == null || chars.isEmpty()) {
            topChar = null;
        } else {
            topChar = new Tab(0, chars.get(0));
        }
        bottomChar = null;
        invalidate();
    }

    public ArrayList<String> getChars() {
        return chars;
    }

    /**
     * The string shown now; null before setChars.
     */
    public Tab getTopChar() {
        return topChar;
    }

    /**
     * Shows the string at index at once. An index outside the wheel is ignored.
     */
    public void setChar(int index) {
        if (chars == null || index < 0 || index >= chars.size()) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        topChar = new Tab(index, chars.get(index));
        bottomChar = null;
        flipProgress = 1f;
        invalidate();
    }

    /**
     * Flips to the next string of the wheel.
     */
    public void start() {
        try {
            if (chars == null || chars.isEmpty() || topChar == null) {
                return;
            }
            if (animator != null) {
                animator.cancel();
            }
            int next = (topChar.charIndex + 1) % chars.size();
            bottomChar = topChar;
            topChar = new Tab(next, chars.get(next));
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(FLIP_DURATION);
            animator.addUpdateListener(animation -> {
                flipProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } catch (Exception e) {
            notifyError(e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (topChar == null) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = cy - (fm.ascent + fm.descent) / 2f;
            if (bottomChar != null && flipProgress < 1f) {
                // The old string folds away in the first half, the new one unfolds in the second.
                boolean firstHalf = flipProgress < 0.5f;
                float scale = firstHalf ? 1f - flipProgress * 2f : (flipProgress - 0.5f) * 2f;
                canvas.save();
                canvas.scale(1f, Math.max(scale, 0.01f), cx, cy);
                canvas.drawText(firstHalf ? bottomChar.text : topChar.text, cx, baseline, paint);
                canvas.restore();
            } else {
                canvas.drawText(topChar.text, cx, baseline, paint);
            }
        } catch (Exception e) {
            notifyError(e);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    private void notifyError(Exception e) {
        if (listener != null) {
            listener.onDigitError(e);
        }
    }

    /**
     * One string of the wheel and its index.
     */
    public static class Tab {
        public final int charIndex;
        public final String text;

        public Tab(int charIndex, String text) {
            this.charIndex = charIndex;
            this.text = text;
        }

        public int getIndex() {
            return charIndex;
        }
    }

    public interface DigitErrorListener {
        void onDigitError(Exception e);
    }
}
