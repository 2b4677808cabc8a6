/*
 * Custom view that wraps a string into at most maxLines lines and draws an optional trailing mark
 * after the last line. It ellipsizes the last kept line when the text runs past maxLines or the
 * mark would not fit. Most of the work happens in measurement: onMeasure calls measureWidth, which
 * splits the text into lineList through calculateLine, trims and ellipsizes it and sets lineCount.
 * measureHeight then multiplies lineCount by the per-line height, so width must be measured first.
 * onDraw renders lineList and leaves the mark position in markX and markY for drawMark. Each
 * method first offers the call to the $surgeonFlag hook and skips its own body when
 * InstrumentAPI.support accepts the id.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.StringUtils5;

public class TextLineView extends View {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Upper bound on drawn lines, also used as the initial capacity of lineList.
     */
    private int maxLines = 2;

    /**
     * 每行的文本
     */
    private List<String> lineList;
    /**
     * Text to wrap; setMark deletes every occurrence of the mark string from it.
     */
    private String fullText;
    /**
     * Number of lines to draw, written only by measureWidth and capped at maxLines; measureHeight
     * multiplies by it and the draw methods divide the measured height by it.
     */
    private int lineCount;

    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 角标画笔颜色
     */
    private int markColor;

    private float markTextSize;

    private float textSize;
    private int textColor;
    /**
     * Horizontal gap in pixels between the end of the last line's text and the mark.
     */
    private int markMargin = 8;

    private String mark;

    public TextLineView(Context context) {
        this(context, null);
    }

    public TextLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes, colours and maxLines are read only when attrs are supplied. Otherwise sizes and
        // colours stay 0, maxLines stays 2 and markMargin stays 8.
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarkView, defStyleAttr, 0);
            markColor = typedArray.getInt(R.styleable.MarkView_markColor, getResources().getColor(R.color.white));
            markTextSize = typedArray.getDimension(R.styleable.MarkView_markSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
            textSize = typedArray.getDimension(R.styleable.MarkView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
            textColor = typedArray.getInt(R.styleable.MarkView_markColor, getResources().getColor(R.color.color_tpp_primary_black));
            fullText = typedArray.getString(R.styleable.MarkView_text);
            maxLines = typedArray.getInt(R.styleable.MarkView_maxLines, 2);
            markMargin = typedArray.getDimensionPixelOffset(R.styleable.MarkView_markMarging, getResources().getDimensionPixelSize(R.dimen.mark_margin_8));
            typedArray.recycle();
        }
        lineList = new ArrayList<>(maxLines);
        markPaint.setColor(markColor);
        //转换为dp
        markPaint.setTextSize(markTextSize);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * Only stores the text; the split into lines happens on the next measure, which requestLayout
     * triggers. A mark already set is not removed from the new text, so call setMark after
     * setText.
     */
    public void setText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, text});
            return;
        }
        fullText = text;
        requestLayout();
    }

    /**
     * Removing the mark string from fullText keeps it from being drawn twice, once inside the text
     * and once after the last line. Passing null leaves fullText unchanged and clears the mark.
     */
    public void setMark(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, text});
            return;
        }
        if (!TextUtils.isEmpty(fullText) && text != null) {
            fullText = fullText.replace(text, ""); // 先将文本中的 mark 替换成空字符串
        }
        mark = text;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // measureWidth must run before measureHeight because it sets the lineCount that the height
        // is built from.
        int widthResult = measureWidth(widthMeasureSpec);
        int heightResult = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthResult, heightResult);
    }

    /**
     * Grows a substring one character at a time and starts a new line at the first character that
     * pushes the width past maxWidth. With maxWidth 100, characters 30 wide and "abcdefg", "abcd"
     * measures 120, so "abc" is added and the scan restarts at "d". Then "def" is added the same
     * way, and "g" remains as the last line, giving 3.
     */
    private int calculateLine(int maxWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this, maxWidth});
        }
        lineList.clear();
        String s = "";
        int index = 0;

        int start = 0;
        while (index < fullText.length()) {
            index++;
            s = fullText.substring(start, index);
            float length = paint.measureText(s);
            if (length > maxWidth) {
                // A single character wider than maxWidth cannot be split off because index - 1
                // does not exceed start, so it stays in the line being built.
                if ((index - 2) > 0 && (index - 1) > start) {
                    lineList.add(fullText.substring(start, index - 1));
                    start = index - 1;
                    index = index - 1;
                }
            }
        }
        // The tail after the last split is still held in s and becomes the final line. For
        // non-empty text start is always below the length here, so the result is at least 1.
        if (start < fullText.length()) {
            lineList.add(s);
        }
        return lineList.size();
    }

    private int measureHeight(int measureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this, measureSpec});
        }
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Each line's height includes both paddings. With top -30, bottom 8 and paddings of 4,
            // a line is 46 and two lines are 92. Under AT_MOST the cap applies to the total.
            Paint.FontMetrics fm = paint.getFontMetrics();
            int rawHeight = (int) (-fm.top + fm.bottom);
            int paddingHeight = getPaddingTop() + rawHeight + getPaddingBottom();
            result = lineCount * paddingHeight;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    private int measureWidth(int widthMeasure) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this, widthMeasure});
        }
        int result;
        int widthMode = MeasureSpec.getMode(widthMeasure);
        int widthSize = MeasureSpec.getSize(widthMeasure);

        // Empty text skips splitting, clears lineList and leaves lineCount as the previous measure
        // set it.
        if (TextUtils.isEmpty(fullText)) {
            lineList.clear();
            return widthSize;
        }
        // EXACTLY and AT_MOST both take the full offered width; only UNSPECIFIED sizes the view to
        // the unwrapped text plus paddings and mark.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            result = widthSize;
        } else {
            int rawWidth = (int) paint.measureText(fullText);
            result = getPaddingLeft() + rawWidth + getPaddingRight();
            if (!TextUtils.isEmpty(mark)) {
                result += markPaint.measureText(mark) + markMargin;
            }
        }

        // 计算行数
        int line = calculateLine(result - getPaddingLeft() - getPaddingRight());

        float totalWidth = 0;
        float lastLineWidth = 0;

        int lastLineIndex = 0;
        // 如果行数大于最大行数的话,要实现省略尾部的效果
        if (line >= maxLines) {
            lastLineIndex = maxLines - 1;
            lastLineWidth = paint.measureText(lineList.get(lastLineIndex)) + getPaddingLeft() + getPaddingRight();
            totalWidth = lastLineWidth + (maxLines - 1) * result;
        } else {
            // With fewer lines than maxLines, lastLineWidth starts at 0, so only a mark wider than
            // result triggers the ellipsis below.
            lastLineIndex = line - 1;
            totalWidth = paint.measureText(lineList.get(lastLineIndex)) + (lastLineIndex) * result + getPaddingLeft() + getPaddingRight();
            lastLineWidth = 0;
        }

        // 追加mark
        if (!TextUtils.isEmpty(mark)) {
            totalWidth += markPaint.measureText(mark) + markMargin;
            lastLineWidth += markPaint.measureText(mark) + markMargin;
        }

        if (totalWidth <= 0 || result == 0) {
            return result;
        }

        // Ellipsizes when the last kept line plus the mark overflows, or when lines past maxLines
        // are dropped. more is the overflow plus room for "..."; in the example, 28 plus the
        // ellipsis width.
        if (lastLineWidth > result || line > maxLines) {
            float more = lastLineWidth - result + paint.measureText("...");

            String lastLine = lineList.get(lastLineIndex);
            int len = lastLine.length();
            boolean done = false;
            // 从后向前遍历
            for (int i = len - 1; i >= 0; i--) {
                String tempStr = lastLine.substring(i);
                float temp = paint.measureText(tempStr);
                if (temp >= more) {
                    //剩余宽度达到...被省略的宽度
                    done = true;
                    lastLine = StringUtils5.appendSubstring(lastLine, 0, i, new StringBuilder(), "...");
                    lineList.set(lastLineIndex, lastLine);
                    break;
                }
            }
            // No suffix was wide enough, so the whole line becomes "...".
            if (!done) {
                // 全省略了
                lineList.set(lastLineIndex, "...");
            }
        }
        // In the example 628 / 300 rounds up to 3, which the next line caps at maxLines 2.
        lineCount = (int) Math.ceil(totalWidth / (result - getPaddingLeft() - getPaddingRight()));
        lineCount = lineCount > maxLines ? maxLines : lineCount;

        // Drops split lines past lineCount so onDraw renders only the kept ones.
        if (lineList.size() > lineCount) {
            Iterator iterator = lineList.listIterator(lineCount);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canvas});
            return;
        }
        canvas.save();
        paint.setColor(textColor);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Each line gets an equal share of the measured height; with lineCount 0 the whole height
        // counts as one line.
        int lineHeight = getMeasuredHeight();
        if (getLineCount() > 0) {
            lineHeight = getMeasuredHeight() / getLineCount();
        }

        int x = getPaddingLeft();
        // Baseline of the first line: subtracting the negative fm.top places it one ascent below
        // the top padding.
        int y = (int) (getPaddingTop() - fontMetrics.top);
        markY = getPaddingTop();
        markX = getPaddingLeft();
        int size = lineList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                //对每行的数据进行绘制
                String text = lineList.get(i);
                canvas.drawText(text, x, y, paint);
                y += lineHeight;
                markY += lineHeight;
            }
            int lastLineWidth = (int) paint.measureText(lineList.get(size - 1));
            markX = getPaddingLeft() + lastLineWidth + markMargin;
        }
        // After the loop markY is one line below the last line, so stepping back puts it at the
        // top of the last line. markX sits markMargin to the right of that line's text.
        markY -= lineHeight;
        drawMark(canvas);

        canvas.restore();

    }

    /**
     * Position handed from onDraw to drawMark; drawMark reads whatever values the last onDraw
     * left.
     */
    int markX = 0;
    int markY = 0;

    public void drawMark(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, canvas});
            return;
        }
        Paint.FontMetrics fontMetrics = markPaint.getFontMetrics();
        int lineHeight = getMeasuredHeight();
        if (getLineCount() > 0) {
            lineHeight = getMeasuredHeight() / getLineCount();
        }
        int maxWidth = getMeasuredWidth();
        if (!TextUtils.isEmpty(mark)) {
            markPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            //获取text占画布宽度
            int markWidth = 0;
            markWidth = (int) markPaint.measureText(mark);
            int textWidth = markWidth + markX;
            // 换新行。
            if (textWidth + getPaddingRight() > maxWidth) {
                markX = getPaddingLeft();
                markY += lineHeight;
            }
            RectF rectF = new RectF(markX, markY, markX + markWidth, markY + lineHeight - getPaddingBottom());
            float top = rectF.top;
            markPaint.setColor(textColor);
            // These three steps centre the text box vertically in the rect. With height 40, fm.top
            // -30 and fm.bottom 8, baseline is 32 and bb is 2. baseLine comes out at top + 31,
            // leaving a 1 pixel gap above the 38 pixel text box.
            float baseline = rectF.bottom - top - fontMetrics.bottom;
            float bb = baseline + fontMetrics.top;
            float baseLine = (bb) / 2 + top - fontMetrics.top;
            markPaint.setTextAlign(Paint.Align.CENTER);
            // CENTER alignment at the centre of a rect exactly markWidth wide puts the text's left
            // edge at markX.
            canvas.drawText(mark, rectF.centerX(), (int) (baseLine), markPaint);

        }
    }

    /**
     * Returns the count set by the last measureWidth pass that had non-empty text.
     */
    public int getLineCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return lineCount;
    }

}
