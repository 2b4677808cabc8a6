/*
 * Draws a vertical column of index strings down the right side of the view and maps vertical
 * touches onto them. setAlphabetic stores the strings and asks for a new layout and a redraw.
 * onMeasure sizes the height to fit every string plus padding and 10dp. onDraw and onTouchEvent
 * both split that height evenly into one cell per string. A touch reports the cell's index, its
 * string and the raw screen Y to the listener, while a release or an out-of-range touch reports
 * the end.
 */
package cn.ixtanix.ultron.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DamaiLog;
import unnamed.DisplayHelper;

/**
 * 快速索引栏
 */

public class QuickAlphabeticBar extends AppCompatTextView {
    private static final String TAG = "QuickAlphabeticBar";
    private Typeface iconTypeface;

    /**
     * Starts as a no-op, so touch handling can call it before any listener is set.
     */
    private LetterTouchedListener listener = new LetterTouchedListener() {
        @Override
        public void onLetterTouched(int selectLetterIndex, String letter, int offsetHeight) {

        }

        @Override
        public void onLetterTouchedEnd() {

        }
    };

    private Paint mPaint;
    /**
     * Full index height in pixels; onMeasure only ever raises it, setHeight replaces it, and it is
     * divided into the per-string cells.
     */
    private int mHeight;

    private String[] letters = new String[]{};

    public QuickAlphabeticBar(Context context) {
        super(context);
        init();
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        // Size and colour are copied from the TextView once here, so later text size or colour
        // changes don't reach the drawn strings.
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getCurrentTextColor());
        if (iconTypeface == null) {
            try {
                iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "damai_iconfont.ttf");
            }catch (Exception e){
                // If the font asset cannot be loaded, the error is logged and the paint is given a
                // null typeface below.
                DamaiLog.error(TAG, e.getMessage());
            }
        }
        mPaint.setTypeface(iconTypeface);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres each string horizontally in a 30dp strip at the right edge of the view.
        float x = this.getMeasuredWidth() - DisplayHelper.instance.dpToPx(30.0F) / 2.0f;
        float y = getCompoundPaddingTop() + getTextSize() / 2;
        // Integer division: an 800px height over 26 strings gives 30px cells, so baselines run
        // 30px apart, starting at top padding plus half the text size.
        int cellH = letters.length == 0 ? 0 : mHeight / letters.length;
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], x, y, mPaint);
            y += cellH;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float textSize = getTextSize();
        // Example: 26 strings at 30px text, no extra spacing and 10px padding on each side give
        // 800px, and then 10dp more is added.
        int h = (int) (getCompoundPaddingBottom() + getCompoundPaddingTop() + (textSize + getLineSpacingExtra()) * letters.length);
        int alpH = h + DisplayHelper.instance.dpToPxInt(10.0F);
        // Keeping the larger value means the bar never shrinks on re-measure, even if fewer
        // strings are set later.
        mHeight = Math.max(mHeight, alpH);
        setMeasuredDimension(getMeasuredWidth(), mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final float y = event.getY();
        int cellHeight = this.letters.length == 0 ? 0 : mHeight / this.letters.length;
        // With 30px cells, a touch at y = 95 maps to cell 3.
        int position = (int) (y / cellHeight);

        if (event.getAction() == MotionEvent.ACTION_UP || position < 0 || position > this.letters.length || y < 0) {
            listener.onLetterTouchedEnd();
            return true;
        }

        if (position >= 0 && position < this.letters.length) {
            String l = this.letters[position];
            // The raw Y is the screen coordinate, not the position within this view.
            listener.onLetterTouched(position, l, (int) event.getRawY());
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setAlphabetic(String[] letters) {
        this.letters = letters;
        // The layout pass recomputes mHeight for the new count before onDraw spaces the strings.
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setHeight(int pixels) {
        // Only stores the value: the TextView's own setHeight is not called, no layout is
        // requested, and onMeasure still raises the value if the strings need more room.
        this.mHeight = pixels;
    }

    public interface LetterTouchedListener {
        void onLetterTouched(int selectLetterIndex, String letter, int offsetHeight);
        void onLetterTouchedEnd();
    }

    public void setOnLetterTouchedListener(LetterTouchedListener listener) {
        this.listener = listener;
    }
}
