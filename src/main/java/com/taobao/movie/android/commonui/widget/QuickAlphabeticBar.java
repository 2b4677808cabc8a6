/*
 * Draws a vertical column of index labels, A to Z by default, and reports which label a finger is
 * over. onMeasure derives the height from the label count, text size, line spacing and padding,
 * and keeps it in mHeight. onDraw and onTouchEvent then split mHeight into equal slots, one per
 * label. A touch maps its y position to a slot and calls the listener with the slot index, the
 * label (or a group name for keys in key2Group) and the raw screen y. Lifting the finger ends the
 * touch. setAlphabetic swaps the labels and triggers a new measure and draw. Each method first
 * offers the call to $surgeonFlag and skips its body when InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

import unnamed.DensityUtil4;
import unnamed.Logger4;

public class QuickAlphabeticBar extends TextView {
    private static final String TAG = "QuickAlphabeticBar";
    /**
     * Maps short labels to the longer name passed to the listener; labels without an entry are
     * passed unchanged.
     */
    private static Map<String, String> key2Group = new HashMap<>();
    private static transient ISurgeon $surgeonFlag;
    private Typeface iconTypeface;
    /**
     * The default listener does nothing beyond its dispatch check, so touches have no effect until
     * setOnLetterTouchedListener is called.
     */
    private LetterTouchedListener listener = new LetterTouchedListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // com.taobao.movie.android.commonui.widget.QuickAlphabeticBar.LetterTouchedListener
        public void onLetterTouched(int index, String letter, int rawY) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, index, letter, rawY});
            }
        }

        @Override // com.taobao.movie.android.commonui.widget.QuickAlphabeticBar.LetterTouchedListener
        public void onLetterTouchedEnd() {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            }
        }
    };
    /**
     * Height used for layout, drawing and touch slots. onMeasure only ever raises it, so a shorter
     * label list keeps the earlier height unless setHeight lowers it.
     */
    private int mHeight;
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Paint mPaint;

    public interface LetterTouchedListener {
        void onLetterTouched(int index, String letter, int rawY);

        void onLetterTouchedEnd();
    }

    static {
        key2Group.put("定位", "定位城市");
        key2Group.put("历史", "历史访问城市");
        key2Group.put("热门", "热门城市");
    }

    public QuickAlphabeticBar(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The paint copies the text size and color once, so later changes to the TextView's size
        // or color do not reach the drawn labels.
        this.mPaint = new Paint();
        this.mPaint.setTextAlign(Paint.Align.CENTER);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setTextSize(getTextSize());
        this.mPaint.setColor(getCurrentTextColor());
        if (this.iconTypeface == null) {
            try {
                // If the asset cannot be loaded, the error is only logged and the typeface stays
                // null, which leaves the paint on the default typeface.
                this.iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
            } catch (Exception e) {
                Logger4.d(TAG, e);
            }
        }
        this.mPaint.setTypeface(this.iconTypeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, canvas});
            return;
        }
        super.onDraw(canvas);
        // Labels are centered 15dp (half of 30dp) in from the right edge. The first baseline sits
        // half a text size below the top padding, and each following one is mHeight / count lower,
        // using integer division; for example, 520 / 26 = 20px.
        float measuredWidth = ((float) getMeasuredWidth()) - (DensityUtil4.dp2px(30.0f) / 2.0f);
        float compoundPaddingTop = ((float) getCompoundPaddingTop()) + (getTextSize() / 2.0f);
        // An empty label array yields a step of 0 instead of dividing by zero, and the loop then
        // draws nothing.
        int i = this.letters.length == 0 ? 0 : this.mHeight / this.letters.length;
        for (int i2 = 0; i2 < this.letters.length; i2++) {
            canvas.drawText(this.letters[i2], measuredWidth, compoundPaddingTop, this.mPaint);
            compoundPaddingTop += (float) i;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content height is count × (text size + extra line spacing) plus top and bottom compound
        // padding. For example, 26 labels at 18px with 2px extra spacing and 10px padding on each
        // side give 26 × 20 + 20 = 540px.
        int textSize = (int) ((((float) this.letters.length) * (getTextSize() + getLineSpacingExtra())) + ((float) getCompoundPaddingBottom()) + ((float) getCompoundPaddingTop()));
        int i3 = this.mHeight;
        if (textSize <= i3) {
            textSize = i3;
        }
        this.mHeight = textSize;
        setMeasuredDimension(getMeasuredWidth(), this.mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, motionEvent})).booleanValue();
        }
        float y = motionEvent.getY();
        // The slot index is y divided by the float slot height. With mHeight 520 and 26 labels
        // each slot is 20px, so y = 105 gives index 5, label F.
        int i = (int) (y / ((this.mHeight * 1.0f) / this.letters.length));
        // ACTION_UP, a touch above the top, or an index beyond the array length ends the touch. An
        // index exactly equal to the length falls through to the TextView's own touch handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || i < 0 || i > this.letters.length || y < 0.0f) {
            this.listener.onLetterTouchedEnd();
            return true;
        } else if (i < 0 || i >= this.letters.length) {
            return super.onTouchEvent(motionEvent);
        } else {
            String str = this.letters[i];
            if (key2Group.get(str) != null) {
                str = key2Group.get(str);
            }
            this.listener.onLetterTouched(i, str, (int) motionEvent.getRawY());
            return true;
        }
    }

    public void setAlphabetic(String[] letters) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, letters});
            return;
        }
        // Layout is requested because the measured height depends on the label count. Since
        // onMeasure never lowers mHeight, a shorter list keeps the previous height.
        this.letters = letters;
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setHeight(int height) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, height});
            return;
        }
        // Only stores the value, and the TextView's own height handling is not called. It acts as
        // the lower bound at the next measure and as the basis for slots in drawing and touches.
        this.mHeight = height;
    }

    public void setOnLetterTouchedListener(LetterTouchedListener letterTouchedListener) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, letterTouchedListener});
            return;
        }
        this.listener = letterTouchedListener;
    }

    public QuickAlphabeticBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public QuickAlphabeticBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }
}
