/*
 * Draws a vertical index column of short labels (letters by default) near the right edge and turns
 * touches on that column into a selected index. onSizeChanged fits the column height and label
 * size to the view and the label count, and onDraw and dispatchTouchEvent both rely on these
 * values and on the same top offset, so what is drawn matches what is hit. The selected index
 * mChoose is shared between touch handling and drawing. On each change to a real entry it notifies
 * the listener and, depending on the mode, shows the label in an optional external TextView.
 * Drawing can also add a bubble bitmap with a large copy of the label to the left.
 */
package com.alipay.mobile.beehive.cityselect.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.beecitypicker.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class LetterView extends View {

    /**
     * Marker entry that is drawn as an image (registered in init) on a light circle rather than as
     * text. It never gets the bubble, and hasContent ignores it.
     */
    public static final String      SECTION_GO_TOP      = "▲";

    int                             mLetterColor        = 0xff7D7D7D;

    int                             mSelectLetterColor  = 0xffFFFFFF;

    int                             mSelectBackgroundColor = 0xff3875F6;

    int                             mImageBackgroundColor = 0xfff5f5f5;

    int                             mSelectBigTextColor = 0xff333333;

    /**
     * Current label size, which onSizeChanged may shrink to fit. mLetterSizeNormal keeps the
     * configured size so it can be restored.
     */
    float                           mLetterSize         = dp2px(11);

    float                           mLetterSizeNormal   = dp2px(11);

    float                           mLeftBigTextSize    = dp2px(26);

    float                           mIconWidth          = dp2px(54);

    float                           mIconHeight         = dp2px(44);

    float                           mLeftIconPadding    = dp2px(16);

    /**
     * Current gap between labels, halved when the column must shrink. mLetterPaddingNormal keeps
     * the configured value.
     */
    float                           mLetterPadding      = dp2px(4);

    float                           mLetterPaddingNormal= dp2px(4);

    /**
     * Horizontal shift to the left applied to the large label drawn inside the bubble.
     */
    float                           mOffSetX            = dp2px(4);

    private UiMode                  mMode               = UiMode.BOTH;

    private Paint                   mLetterPaint;

    private Paint                   mImagePaint;

    private Paint                   mChooseBackgroundPaint;

    private Paint                   mChooseBigTextPaint;

    private Bitmap                  mBackgroundIcon;

    /**
     * Index into mLetters of the highlighted entry, or -1 when nothing is selected.
     */
    private int                     mChoose             = -1;

    /**
     * Height shared by all labels, set in onSizeChanged and capped at the label count times (size
     * + padding).
     */
    private float                   mHeight;

    private float                   mWidth;

    private String[]                mLetters            = {
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
                                                    };

    /**
     * Entries whose whole string is a key here are drawn as a bitmap instead of text. The lookup
     * uses the full entry, not its first character.
     */
    private Map<String, Bitmap>     mLetterImageMap     = new HashMap<>();

    private TextView                mLetterText;

    /**
     * When null, drawing and hit-testing both shift the column down by half the icon height
     * instead.
     */
    private AtomicInteger           mOffsetTop;

    int                             mBackgroundIconId;

    private OnLetterChangedListener mLetterChangedListener;

    /**
     * Touches with x smaller than this clear the selection and are not passed on, so only a strip
     * at the right edge reacts.
     */
    private float                   mDispatchWidth;

    public interface OnLetterChangedListener {
        void onChanged(String letter);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener letterChangedListener) {
        mLetterChangedListener = letterChangedListener;
    }

    public enum UiMode {
                        /**
                         * 左侧文字
                         */
                        LEFT_TEXT,
                        /**
                         * 右侧形状
                         */
                        RIGHT_SHAPE,
                        /**
                         * 左右都有
                         */
                        BOTH
                   }

    public LetterView(Context context) {
        super(context);
        init(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            // Attributes are read only for inflated views. Views built in code keep the field
            // defaults.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LetterView, 0, 0);
            mLetterSize = a.getDimension(R.styleable.LetterView_letterSize, mLetterSize);
            mLeftBigTextSize = a.getDimension(R.styleable.LetterView_leftBigTextSize, mLeftBigTextSize);
            mIconWidth = a.getDimension(R.styleable.LetterView_iconWidth, mIconWidth);
            mIconHeight = a.getDimension(R.styleable.LetterView_iconHeight, mIconHeight);
            mBackgroundIconId = a.getResourceId(R.styleable.LetterView_backgroundIconId, 0);
            mLeftIconPadding = a.getDimension(R.styleable.LetterView_leftIconPadding, mLeftIconPadding);
            mLetterPadding = a.getDimension(R.styleable.LetterView_letterPadding, mLetterPadding);
            mOffSetX = a.getDimension(R.styleable.LetterView_offSetX, mOffSetX);
            mLetterColor = a.getColor(R.styleable.LetterView_letterColor, mLetterColor);
            mSelectLetterColor = a.getColor(R.styleable.LetterView_selectLetterColor, mSelectLetterColor);
            mSelectBackgroundColor = a.getColor(R.styleable.LetterView_selectBackgroundColor, mSelectBackgroundColor);
            mSelectBigTextColor = a.getColor(R.styleable.LetterView_selectBigTextColor, mSelectBigTextColor);
            a.recycle();
        }
        // Copied after the attribute read so onSizeChanged can always return to the configured
        // size and padding.
        mLetterSizeNormal = mLetterSize;
        mLetterPaddingNormal = mLetterPadding;
        // A resource id of 0 means the attribute was absent, so the built-in bubble is used.
        if (mBackgroundIconId == 0) {
            mBackgroundIconId = R.drawable.letter_view_bubble;
        }
        // The bubble is scaled once here to the icon size read above. Changing mIconWidth or
        // mIconHeight later does not rescale it.
        mBackgroundIcon = Bitmap.createScaledBitmap(getBitmap(getContext(), mBackgroundIconId), (int) mIconWidth, (int) mIconHeight, true);
        mLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLetterPaint.setTextAlign(Paint.Align.CENTER);
        mLetterPaint.setTextSize(mLetterSize);
        mLetterPaint.setAntiAlias(true);
        // 右侧背景图片
        mImagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mImagePaint.setTextAlign(Paint.Align.CENTER);
        mImagePaint.setAntiAlias(true);
        mImagePaint.setColor(mImageBackgroundColor);

        // 右侧选中的字母蓝色背景
        mChooseBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mChooseBackgroundPaint.setTextAlign(Paint.Align.CENTER);
        mChooseBackgroundPaint.setAntiAlias(true);
        mChooseBackgroundPaint.setColor(mSelectBackgroundColor);
        // 左侧形状内的大字母
        mChooseBigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mChooseBigTextPaint.setTextAlign(Paint.Align.CENTER);
        mChooseBigTextPaint.setTextSize(mLeftBigTextSize);
        mChooseBigTextPaint.setAntiAlias(true);
        mChooseBigTextPaint.setColor(mSelectBigTextColor);

        setClickable(true);
        mLetterImageMap.put(SECTION_GO_TOP, getBitmap(getContext(), R.drawable.letter_view_go_top));
    }

    /**
     * Replaces the default half-icon-height vertical offset used when positioning and hit-testing
     * labels.
     */
    public void setOffsetTop(int offsetTop) {
        mOffsetTop = new AtomicInteger(offsetTop);
        requestLayout();
        invalidate();
    }

    /**
     * Requests no redraw, so the image appears on the next draw.
     */
    public void setLetterImage(String letter, Bitmap bitmap) {
        mLetterImageMap.put(letter, bitmap);
    }

    public void setLetters(List<String> letters) {
        // A null or empty list is ignored and the current labels stay.
        int length = letters != null ? letters.size() : 0;
        if (length == 0)
            return;
        setLetters(letters.toArray(new String[length]));
    }

    public void setLetters(String[] letters) {
        if (letters == null || letters.length == 0)
            return;
        // checkEmpty drops null and empty entries. If none remain, the call does nothing.
        letters = checkEmpty(letters);
        if (letters == null || letters.length == 0)
            return;
        this.mLetters = letters;
        // The view size has not changed, so the framework would not call onSizeChanged. It is
        // called directly so the column height and label size are recomputed for the new count.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    /**
     * Counts the non-empty entries and returns the same array when all are non-empty, null when
     * none are, and otherwise a compacted copy in the original order. For example, {"A", "", "B",
     * null} gives realLen 2 and returns {"A", "B"}.
     */
    private String[] checkEmpty(String[] letters) {
        int len = letters.length;
        int realLen = 0;
        for (int i = 0; i < len; i++) {
            String letter = letters[i];
            if (!TextUtils.isEmpty(letter)) {
                realLen++;
            }
        }
        if (realLen != letters.length) {
            if (realLen == 0) {
                letters = null;
            } else {
                String[] temp = new String[realLen];
                int index = 0;
                for (String letter : letters) {
                    if (index >= realLen)
                        break;
                    if (TextUtils.isEmpty(letter))
                        continue;
                    temp[index++] = letter;
                }
                letters = temp;
            }
        }
        return letters;
    }

    public void setLetterText(TextView letterText) {
        this.mLetterText = letterText;
    }

    /**
     * True when at least one entry other than the marker is non-null and non-empty.
     */
    public boolean hasContent() {
        boolean hasContent = false;
        for (String item : this.mLetters) {
            if (item != null && !SECTION_GO_TOP.equals(item) && item.length() != 0) {
                hasContent = true;
                break;
            }
        }
        return hasContent;
    }

    public void setMode(UiMode mode) {
        this.mMode = mode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = (float)w;
        // Room for the column is the view height minus the bubble height and one padding, clamped
        // to at least 0 and then capped at the height the labels need at full size.
        mHeight = (float)h - mIconHeight - mLetterPaddingNormal;
        mHeight = mHeight > 0 ? mHeight : 0;
        float minHeight = (mLetterSizeNormal + mLetterPaddingNormal) * mLetters.length;
        mHeight = mHeight > minHeight ? minHeight : mHeight;
        // After the cap, this holds only when the full-size column fits. At density 1 with 26
        // labels, the size is 11 and the padding 4, so it needs 390. A height of 500 leaves 452,
        // which is capped to 390 and keeps the normal sizes.
        if (mHeight >= (mLetterSizeNormal + mLetterPaddingNormal) * mLetters.length) {
            mLetterSize = mLetterSizeNormal;
            mLetterPadding = mLetterPaddingNormal;
        } else {
            // Shrink case: with a height of 300, mHeight = 252, so the padding becomes 2 and the
            // size becomes 252/26 - 2, about 7.7. The size never drops below 1.
            mLetterPadding = mLetterPaddingNormal / 2;
            mLetterSize = (mHeight) / mLetters.length - mLetterPaddingNormal / 2;
            mLetterSize = mLetterSize > 0 ? mLetterSize : 1;
        }
        mLetterPaint.setTextSize(mLetterSize);
        // The touch-sensitive strip starts two normal label sizes plus the right padding in from
        // the right edge.
        mDispatchWidth = (float)mWidth - getPaddingRight() - mLetterSizeNormal * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mLetters.length; i++) {
            String origin = mLetters[i];
            // A null entry is treated as empty text. Longer entries show only their first
            // character, but the image lookup below still uses the full string.
            origin = origin != null ? origin : "";
            String single = origin;
            if (single != null && single.length() > 1) {
                single = single.substring(0, 1);
            }
            boolean isSectionImage = SECTION_GO_TOP.equals(origin);
            mLetterPaint.setColor(i == mChoose ? mSelectLetterColor : mLetterColor);
            // calculate x offset .
            float textX = (float)mWidth - getPaddingRight() - mLetterSize;
            // Labels are spaced evenly over mHeight with baseline i at step × (i + 1). With
            // mHeight 390 and 26 labels, the step is 15, so the first baseline sits at 15 + top
            // padding + offset.
            float textY = (float)(mHeight / (float)(mLetters.length) * (i + 1)) + getPaddingTop();
            textY += (mOffsetTop != null ? mOffsetTop.get() : mIconHeight / 2f);
            if (i == mChoose) {
                // The highlight circle has radius (size + padding) / 2 and is centered a little
                // above the baseline so that it surrounds the glyph.
                float rWidth = mLetterSize / 2 + mLetterPadding / 2;
                float radius = mLetterSize / 2 + mLetterPadding / 2;
                canvas.drawCircle(textX, textY - rWidth / 2, radius, mChooseBackgroundPaint);
                // 表明需要大字
                if (mBackgroundIcon != null && !isSectionImage && (mMode == UiMode.RIGHT_SHAPE || mMode == UiMode.BOTH)) {
                    canvas.drawBitmap(mBackgroundIcon, textX - mLeftIconPadding - mIconWidth - rWidth / 2, textY - rWidth / 2 - mIconHeight / 2, mLetterPaint);
                    Paint.FontMetrics fm = mChooseBigTextPaint.getFontMetrics();
                    // Offset from the rectangle's center to a baseline that centers the glyph
                    // vertically, from the font's top and bottom metrics.
                    float baseLine = (fm.bottom - fm.top) / 2 - fm.bottom;
                    RectF rectF = new RectF(textX - mLeftIconPadding - mIconWidth - rWidth / 2, textY - rWidth / 2 - mIconHeight / 2, textX - mLeftIconPadding - rWidth / 2, textY - rWidth / 2 + mIconHeight / 2);
                    baseLine = baseLine + rectF.centerY();
                    canvas.drawText(single, rectF.centerX() - mOffSetX, baseLine, mChooseBigTextPaint);
                }
            } else if (isSectionImage) {
                float rWidth = mLetterSize / 2 + mLetterPadding / 2;
                float radius = mLetterSize / 2 + mLetterPadding / 2;
                canvas.drawCircle(textX, textY - rWidth / 2, radius, mImagePaint);
            }
            if (mLetterImageMap.containsKey(origin)) {
                Bitmap bitmap = mLetterImageMap.get(origin);
                if (bitmap != null) {
                    // Any bitmap is scaled to a square of 0.8 × the label size, whatever its
                    // aspect ratio, and is placed horizontally centered on the column.
                    float rWidth = (mLetterSize / 2 + mLetterPadding / 2) * 0.8f;
                    float scaleWidth = mLetterSize / bitmap.getWidth() * 0.8f;
                    float scaleHeight = mLetterSize / bitmap.getHeight() * 0.8f;
                    float dx = textX - (mLetterSize * 0.8f / 2);
                    float dy = textY - (rWidth * 0.8f / 2) -(mLetterSize / 2);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    matrix.postTranslate(dx, dy);
                    canvas.drawBitmap(bitmap, matrix, mLetterPaint);
                }
            } else {
                canvas.drawText(single, textX, textY, mLetterPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatched = false;
        final float y = event.getY();
        final float x = event.getX();
        // Returns false without calling super, so a gesture that starts here is not delivered to
        // this view.
        if (x < mDispatchWidth) {
            mChoose = -1;
            setTextGone();
            invalidate();
        } else {
            final int oldChoose = mChoose;
            // touched above or below the letter area, nothing chosen
            if (y < getPaddingTop() || y > mHeight + getPaddingTop() + mIconHeight) {
                mChoose = -1;
                setTextGone();
            } else {
                // Removes the padding and offset, then scales by the label count. With mHeight
                // 390, 26 labels, padding 0 and offset 22, y = 52 gives (30 / 390) × 26 = 2, which
                // is the third label. Near the bottom of the band the index can reach or pass the
                // array length, and then the lookup below throws and the catch handles it.
                mChoose = (int)((y - getPaddingTop() - (mOffsetTop != null ? mOffsetTop.get() : mIconHeight / 2f)) / (float)mHeight * mLetters.length);
            }
            // Lifting the finger or a cancelled gesture always clears the selection and hides the
            // text, without notifying the listener.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mChoose = -1;
                setTextGone();
            } else {
                try {
                    // The listener fires only when the index changes to a real entry, so moving
                    // within one label does not repeat the call.
                    if (oldChoose != mChoose) {
                        if (mChoose != -1) {
                            if (mLetterChangedListener != null) {
                                mLetterChangedListener.onChanged(mLetters[mChoose]);
                            }
                            if (mLetterText != null) {
                                // In RIGHT_SHAPE mode the external text view is hidden instead of
                                // showing the label.
                                if (mMode == UiMode.LEFT_TEXT || mMode == UiMode.BOTH) {
                                    mLetterText.setText(mLetters[mChoose]);
                                    mLetterText.setVisibility(View.VISIBLE);
                                } else
                                    setTextGone();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the listener or the text update resets the selection, so the
                    // next move starts fresh.
                    mChoose = -1;
                    setTextGone();
                    e.printStackTrace();
                }
            }
            invalidate();
            // Passing the event to super lets this clickable view claim the gesture, so later move
            // events keep arriving.
            dispatched = super.dispatchTouchEvent(event);
        }
        return dispatched;
    }

    private void setTextGone() {
        if (mLetterText != null) {
            // INVISIBLE hides the text but keeps the space it takes in its parent's layout.
            mLetterText.setVisibility(View.INVISIBLE);
        }
    }

    // convert pixel
    private  int dp2px(float dp){
        final float scale = getResources().getDisplayMetrics().density;

        return (int)(dp * scale + 0.5f);
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. createBitmap needs a
     * positive intrinsic width and height.
     */
    private Bitmap getBitmap(Context context, @DrawableRes int rid) {
        final Drawable d = ContextCompat.getDrawable(context, rid);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);
        return bitmap;
    }
}
