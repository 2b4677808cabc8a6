/*
 * Draws a coloured right-triangle corner tag with a bold, centred label along its diagonal.
 * Colours, corner, margin, text and text size come from XML attributes or built-in defaults.
 * onDraw reads the measured width and picks one of four draw methods by matching orientation
 * against the enum ordinals. Each draw method rotates the canvas 45 degrees about one corner,
 * fills a triangle, and draws the text in the rotated frame. Every method first asks InstrumentAPI
 * whether $surgeonFlag handles its key; if so, the call is forwarded there and the local body is
 * skipped.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

/**
 * desc: 自定义实现三角形角标
 * 文字实现旋转效果
 */
public class CornerTagTextView extends View {
    /**
     * Checked at the top of every method with a per-method string key ("1" to "9") before the
     * local logic runs.
     */
    private static transient ISurgeon $surgeonFlag;
    private int backgroundColor;
    /**
     * Gap in dp between the diagonal and the text baseline; getMarginCorner converts it to pixels
     * when drawing.
     */
    private int marginCorner;
    /**
     * 角标的文字颜色
     */
    private int textColor;
    /**
     * 角标的角落方向
     */
    private int orientation;
    /**
     * 角标的文字内容
     */
    private String text;
    /**
     * 角标的文字大小
     */
    private int textSize;

    /**
     * Only the ordinals are used: orientation stores 0 to 3, and onDraw compares it to these
     * values, so reordering the constants changes which corner an attribute value selects.
     */
    public enum CORNER_ORIENTATIOIN {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    /**
     * Orientation stays 0, which is TOP_LEFT's ordinal, and textSize stays 0. Text stays null,
     * which getText turns into an empty string.
     */
    public CornerTagTextView(Context context) {
        super(context);
        this.backgroundColor = Color.RED;
        this.marginCorner = 5;
        this.textColor = Color.WHITE;
    }

    public CornerTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CornerTagTextView);
            this.backgroundColor = array.getColor(R.styleable.CornerTagTextView_tag_background_color, Color.RED);
            // The margin and text size are read as plain integers and treated as dp values by the
            // getters below.
            this.marginCorner = array.getInteger(R.styleable.CornerTagTextView_tag_margin_corner_dp, 15);
            this.textColor = array.getColor(R.styleable.CornerTagTextView_tag_text_color, Color.WHITE);
            this.orientation = array.getInt(R.styleable.CornerTagTextView_tag_corner_orientation, CORNER_ORIENTATIOIN.TOP_RIGHT.ordinal());
            this.text = array.getString(R.styleable.CornerTagTextView_tag_text);
            this.textSize = array.getInt(R.styleable.CornerTagTextView_tag_text_size_dp, 20);
            array.recycle();
        } else {
            this.backgroundColor = Color.RED;
            this.marginCorner = 15;
            this.textColor = Color.WHITE;
            this.orientation = CORNER_ORIENTATIOIN.TOP_RIGHT.ordinal();
            this.text = "";
            this.textSize = 20;
        }
    }

    /**
     * With marginCorner 15 on a density-2.0 screen, applyDimension gives 30.0, cast to 30 px.
     */
    private int getMarginCorner() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginCorner,
            getResources().getDisplayMetrics()));
    }

    private String getText() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        // A null text is drawn as "", so getTextBounds and drawText never receive null.
        return this.text == null ? "" : this.text;
    }

    private int getTextSize() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize,
            getResources().getDisplayMetrics()));
    }

    public void drawTopLeftTriangleAndText(Canvas canvas, int width) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, canvas, Integer.valueOf(width)});
            return;
        }
        // Rotating -45 degrees about (0,0) maps local (d,d) to (w,0) and (-d,d) to (0,w) when d is
        // about w/√2. For width 100, distance is 70, so the triangle lands on roughly (0,0),
        // (99,0), (0,99).
        canvas.rotate(-45f, 0, 0);
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        int distance = (int) (width * 0.707);
        path.moveTo((int) (-0.707 * width), distance);
        path.lineTo(distance, distance);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);

        //绘制文字
        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        Rect rect = new Rect();
        // The bounds height (bottom minus top) puts the baseline one text-height below the
        // diagonal, so the glyphs sit fully inside the triangle.
        textPaint.getTextBounds(getText(), 0, getText().length(), rect); //计算text的范围

        // x = 0 is the rotation pivot, so with CENTER alignment the label is centred on the
        // corner's bisector.
        canvas.drawText(getText(), 0, rect.bottom - rect.top + getMarginCorner(), textPaint);
    }

    public void drawTopRightTriangleAndText(Canvas canvas, int width) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, canvas, Integer.valueOf(width)});
            return;
        }
        // Rotating 45 degrees about (w,0): (0.293w, 0.707w) lands at (0,0) and (1.707w, 0.707w)
        // lands at (w,w). Together with the pivot these points fill the top-right triangle.
        canvas.rotate(45f, width, 0);
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        int distance = (int) (width * 0.707);
        path.moveTo((int) (0.293 * width), distance);
        path.lineTo((int) (1.707 * width), distance);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, paint);

        //绘制文字
        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        Rect rect = new Rect();
        textPaint.getTextBounds(getText(), 0, getText().length(), rect); //计算text的范围
        canvas.drawText(getText(), width, rect.bottom - rect.top + getMarginCorner(), textPaint);
    }

    public void drawBottomLeftTriangleAndText(Canvas canvas, int width) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, canvas, Integer.valueOf(width)});
            return;
        }
        // Rotating about (0,w) sends (-0.707w, 0.293w) to (0,0) and (0.707w, 0.293w) to (w,w).
        // This fills the bottom-left triangle, with its diagonal at local y = 0.293w.
        canvas.rotate(45f, 0, width);
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        int distance = (int) (width * 0.293);
        path.moveTo((int) (-0.707 * width), distance);
        path.lineTo((int) (0.707 * width), distance);
        path.lineTo(0, width);
        path.close();
        canvas.drawPath(path, paint);

        //绘制文字
        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // For the bottom corners the baseline is measured up from the pivot row by the margin
        // only. No text bounds are used, because the glyphs extend upward from the baseline, away
        // from the corner.
        canvas.drawText(getText(), 0, width - getMarginCorner(), textPaint);
    }

    public void drawBottomRightTriangleAndText(Canvas canvas, int width) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, canvas, Integer.valueOf(width)});
            return;
        }
        // Rotating -45 degrees about (w,w) sends (0.293w, 0.293w) to (0,w) and (1.707w, 0.293w) to
        // (w,0), covering the bottom-right triangle.
        canvas.rotate(-45f, width, width);
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        int distance = (int) (width * 0.293);
        path.moveTo(distance, distance);
        path.lineTo((int) (1.707 * width), distance);
        path.lineTo(width, width);
        path.close();
        canvas.drawPath(path, paint);

        //绘制文字
        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        canvas.drawText(getText(), width, width - getMarginCorner(), textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, canvas});
            return;
        }
        // Only the measured width sizes the triangle; every vertex and pivot is derived from it,
        // so the corner covers a w-by-w square.
        int measuredWidth = getMeasuredWidth();
        // An orientation outside 0 to 3 matches no branch, so only super.onDraw runs.
        if (orientation == CORNER_ORIENTATIOIN.TOP_LEFT.ordinal()) {
            drawTopLeftTriangleAndText(canvas, measuredWidth);
        } else if (orientation == CORNER_ORIENTATIOIN.TOP_RIGHT.ordinal()) {
            drawTopRightTriangleAndText(canvas, measuredWidth);
        } else if (orientation == CORNER_ORIENTATIOIN.BOTTOM_LEFT.ordinal()) {
            drawBottomLeftTriangleAndText(canvas, measuredWidth);
        } else if (orientation == CORNER_ORIENTATIOIN.BOTTOM_RIGHT.ordinal()) {
            drawBottomRightTriangleAndText(canvas, measuredWidth);
        }
        super.onDraw(canvas);
    }

    public void setText(String newText) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, newText});
            return;
        }
        // TextUtils.equals treats two nulls as equal and handles a single null, so an unchanged
        // value skips the redraw.
        if (TextUtils.equals(newText, this.text)) {
            return;
        }
        this.text = newText;
        // postInvalidate queues a redraw and may be called off the UI thread.
        postInvalidate();
    }
}
