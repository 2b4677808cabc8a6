/*
 * Draws a text that wraps over at most maxLines rows, followed by a tag: either one filled tag, or
 * a two-part tag with a filled left part inside an outlined frame. onMeasure calls measureWidth
 * first. That call splits fullText into lineList with calculateLine, counts how many rows text
 * plus tag would need (originLineCount), caps that count at maxLines into lineCount, ellipsizes
 * the last kept row and trims the list. measureHeight then multiplies one row's height by
 * lineCount. onDraw draws lineList row by row, leaves markX and markY just after the last row's
 * text and calls drawMark, which wraps the tag to the next row when it does not fit. setText,
 * setMark, setMaxLines and setMarkVisible change these inputs and request a new layout and draw.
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

import unnamed.StringUtils;

/**
 * 场次略缩信息展示View
 * 多个标识+换行展示单行单个标识的显示算法，先换行 再显示标识
 */
public class MarkLineView extends View {

    /**
     * Each method of this class, but not the constructors, starts with the same check: when
     * InstrumentAPI.support accepts this flag for the method's id, the arguments go to
     * surgeon$dispatch and its result is returned instead of running the body.
     */
    private static transient ISurgeon $surgeonFlag;

    private String fullText;// 场次略缩内容

    /**
     * Rows actually shown. Only measureWidth sets it, as min(originLineCount, maxLines), or 0 for
     * empty text; measureHeight multiplies by it and onDraw and drawMark divide the height by it.
     */
    private int lineCount;// 行数;

    /**
     * Stays 0 when the view is built without attrs, until setMaxLines changes it.
     */
    private int maxLines;// 最大行数

    private TextPaint paint;

    private Paint markPaint;// 标签画笔

    private float markTextSize;// 标签字体大小

    private float textSize;// 正文字体大小

    private int textColor;// 正文颜色

    private int markBackgroundColor;// 标签背景颜色

    private int markColor;// 标签颜色

    /**
     * Only its width is used, to reserve room for the tag in measureWidth; drawing uses mark or
     * leftMark and rightMark instead.
     */
    private String orginMark;// 去掉空格后的原始标签

    /**
     * When non-empty, drawMark takes the single filled-tag branch and ignores leftMark and
     * rightMark.
     */
    private String mark;// 标签内容（正文+特效或者正文+语言）

    /**
     * leftMark and rightMark hold the two parts from formatMovieMark, e.g. "IMAX3D" gives "3D" and
     * "IMAX"; they are drawn only while mark is empty.
     */
    private String leftMark;// 特效的标注

    private String rightMark;// 语言的标注

    /**
     * The defaults of 12, 8 and 8 pixels apply only without attrs; with attrs the dimension
     * resources replace them.
     */
    private int markPaddingVertical = 12;// 标签离上下顶部间距 （注意 因为标签 包括标注和标注背景，故标注文字实际距上下距离比这个数值更大）

    private int markPaddingHorizontal = 8;// 距左右有边距

    private int markMargin = 8;// 单行多个标识的margin

    /**
     * Rows of fullText as split by calculateLine, then ellipsized and trimmed to lineCount entries
     * by measureWidth; onDraw draws exactly these strings.
     */
    private List<String> lineList;// 实际行数内容

    private boolean showMark = true;// 是否显示标签

    /**
     * Starts at -1 and keeps that value until a measurement with text reaches the row count, so
     * isEllipsis reports false before then.
     */
    private int originLineCount = -1;
    private LineChangeListener lineChangeListener;

    private LineNumListener lineNumListener;

    public MarkLineView(Context context) {
        this(context, null);
    }

    public MarkLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (attrs != null) {
            // orginMark and fullText both read MarkView_text, so XML text also serves as the tag
            // text until setMark replaces it.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MarkView, defStyleAttr, 0);
            orginMark = array.getString(R.styleable.MarkView_text);// 文本标签
            markColor = array.getInt(R.styleable.MarkView_markColor, getResources().getColor(R.color.white));// 标签颜色
            markBackgroundColor = array.getInt(R.styleable.MarkView_markBackgroundColor, getResources().getColor(R.color.color_tpp_primary_20_white));// 背景颜色
            // getDimension yields pixels, and the defaults are converted from dip to pixels here.
            // The paints then use the value as pixels.
            markTextSize = array.getDimension(R.styleable.MarkView_markSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics()));// 标签大小
            textSize = array.getDimension(R.styleable.MarkView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, getResources().getDisplayMetrics()));// 字号大小
            textColor = array.getInt(R.styleable.MarkView_textColor, getResources().getColor(R.color.white));// 字体颜色
            fullText = array.getString(R.styleable.MarkView_text);// 标签文本
            maxLines = array.getInt(R.styleable.MarkView_maxLines, 2);// 最大显示行数
            markPaddingHorizontal = array.getDimensionPixelOffset(R.styleable.MarkView_markPadding_Horizontal, getResources().getDimensionPixelSize(R.dimen.mark_padding_h));// 标签左右间距
            markPaddingVertical = array.getDimensionPixelOffset(R.styleable.MarkView_markPadding_Vertical, getResources().getDimensionPixelSize(R.dimen.mark_padding_v));// 标签上下间距
            markMargin = array.getDimensionPixelOffset(R.styleable.MarkView_markMarging, getResources().getDimensionPixelSize(R.dimen.mark_margin_4));// 单行多个标签间距
            array.recycle();
        }
        // Spaces are stripped here as in setMark, so the reserved tag width is that of the text
        // without spaces.
        if (orginMark != null) {
            orginMark = orginMark.replace(" ", "");
        }
        // The argument is only an initial capacity; the list can hold more than maxLines rows
        // until measureWidth trims it.
        lineList = new ArrayList<>(maxLines);
        markPaint.setColor(markColor);
        // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so this only truncates
        // the size to whole pixels, e.g. 9dip at density 3 gives 27.
        markPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) markTextSize, getResources()
            .getDisplayMetrics()));

        // Same truncation for the body text: 19dip at density 2.75 is 52.25 and becomes 52.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) textSize, getResources()
            .getDisplayMetrics()));
        paint.setColor(textColor);

    }

    /**
     * 按宽度拆分正文，返回行数（单个字符都放不下时返回0）
     */
    private int calculateLine(int measuredWidth) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("11", new Object[]{this, measuredWidth});
        }
        // lineList is rebuilt from scratch on each call.
        lineList.clear();
        String subText = "";
        int startIndex = 0;
        int index = 0;
        // The candidate row grows one character at a time and is closed just before the first
        // character that makes it wider than measuredWidth. Example: width 100, each character 30
        // px, "ABCDEFG": "ABCD" measures 120, so "ABC" is closed and the scan restarts at "D",
        // giving "ABC", "DEF", "G" and a result of 3.
        while (index < fullText.length()) {
            subText = fullText.substring(startIndex, index + 1);
            float lineWidth = paint.measureText(subText);// 获取字串宽度
            // A single character wider than the whole width fits on no row, so splitting stops
            // with 0; measureWidth then returns the spec size without updating lineCount.
            if (subText.length() == 1 && lineWidth > measuredWidth) {// 当只有一个字符且仍大于宽度时 不再进行尝试拆分再计算
                return 0;
            }
            // A break needs index of at least 2, counted from the start of fullText rather than
            // from the current row.
            if (lineWidth > measuredWidth && index - 1 > 0) {// 同时去掉最后一个字节的下一次计算的必要性（不考虑有占2行 如汉字的情况）
                lineList.add(fullText.substring(startIndex, index));
                startIndex = index;// 下一行从当前字符开始
                // Decrementing before the increment below makes the next pass measure the same
                // character again, now as the first of the new row.
                index--;// 对循环索引做 减一操作 确保下轮计算的准确性
            }
            index++;
        }
        // The last partial row is the last measured subText; empty text adds nothing and returns
        // 0.
        if (startIndex < fullText.length()) {
            lineList.add(subText);
        }
        return lineList.size();
    }

    /**
     * 格式化标签
     */
    private String[] formatMovieMark(String mark) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (String[])$surgeonFlag.surgeon$dispatch("8", new Object[]{this, mark});
        }
        // Empty input, or plain 2D, 3D or 4D in any case and with surrounding spaces, yields null,
        // meaning no split tag.
        if (TextUtils.isEmpty(mark) || "2D".equalsIgnoreCase(mark.trim()) || "3D".equalsIgnoreCase(mark.trim()) || "4D".equalsIgnoreCase(mark.trim())) {
            return null;
        }
        mark = mark.replaceAll(" ", "");
        // The greedy first group moves the last 2D, 3D or 4D to the front followed by a space, and
        // the split cuts there: "IMAX3D" becomes ["3D", "IMAX"]. Text without an upper-case 2D, 3D
        // or 4D does not match and comes back as one element.
        return mark.replaceAll("(.*)(2D|3D|4D)(.*)", "$2 $1$3").split(" +");
    }

    private int measureHeight(int measureSpec) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("12", new Object[]{this, measureSpec});
        }
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Each row counts its own top and bottom padding, and lineCount comes from
            // measureWidth, which runs first. Example: font top -20 and bottom 5 give 25, padding
            // 4 and 4 give 33, lineCount 2 gives 66, and an AT_MOST size of 50 cuts it to 50. With
            // lineCount 0 the height is 0 unless the spec is EXACTLY.
            Paint.FontMetrics fm = paint.getFontMetrics();
            int curLineHeight = (int)(-fm.top + fm.bottom);
            curLineHeight += getPaddingTop();
            curLineHeight += getPaddingBottom();
            result = curLineHeight;
            // For AT_MOST the cap applies to the full height after multiplying.
            result = result * lineCount;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * 计算宽度
     */
    private int measureWidth(int measureSpec) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("10", new Object[]{this, measureSpec});
        }
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Empty text takes the offered size and clears lineList and lineCount.
        if (TextUtils.isEmpty(fullText)) {
            lineList.clear();
            lineCount = 0;
            return specSize;
        }
        // Only UNSPECIFIED sizes to the content; both bounded modes take the whole offered width.
        if (specMode == MeasureSpec.EXACTLY
            || specMode == MeasureSpec.AT_MOST) {// 使用外部传递过来的最大值
            result = specSize;
        } else {

            // Unbounded width is one row of text plus padding plus the tag: its text width,
            // markMargin and two horizontal paddings for a single tag, or four for the two-part
            // tag with its two padded halves.
            float textWidth = paint.measureText(fullText);// 获取字串宽度
            result = (int)textWidth;
            result += getPaddingLeft();
            result += getPaddingRight();
            if (!TextUtils.isEmpty(orginMark) && showMark) {
                if (!TextUtils.isEmpty(this.mark)) {
                    result += markPaint.measureText(orginMark) + markMargin + markPaddingHorizontal * 2;
                } else {
                    result += markPaint.measureText(orginMark) + markMargin + markPaddingHorizontal * 4;
                }
            }
        }
        // Rows are split against the content width, result minus both paddings; a zero count means
        // a character did not fit, and the offered size is returned as is.
        if (calculateLine(result - getPaddingLeft() - getPaddingRight()) <= 0) {
            return specSize;
        }

        int lastLineIndex;// 最后一个显示行，省略号加在此行
        float textWidth = 0;
        float textWidthMax = 0;// 最后显示行的宽度（未达到最大行数时只计标签）
        // With at least maxLines rows, the row at maxLines - 1 is the last shown one, and every
        // earlier row counts as a full width. Example: 4 rows, maxLines 2, result 300, the second
        // row 250 wide, padding 20: textWidthMax 270, textWidth 3 * 300 + 270 = 1170.
        if (maxLines > 0 && lineList.size() >= maxLines) {
            lastLineIndex = maxLines - 1;
            textWidthMax = paint.measureText(lineList.get(lastLineIndex)) + getPaddingLeft() + getPaddingRight();// 最大行数的文字指定为超出部分显示 故计算时 文字只会显示在前几行
            textWidth = (lineList.size() - 1) * result + textWidthMax;
        } else {
            // With fewer rows than maxLines, or maxLines of 0 or less, the real last row is used
            // and textWidthMax stays 0, so below it holds only the tag width.
            lastLineIndex = lineList.size() - 1;
            for (int i = 0; i < lastLineIndex; i++) {
                textWidth += result;
            }
            textWidth = textWidth + paint.measureText(lineList.get(lastLineIndex)) + getPaddingLeft() + getPaddingRight();
        }

        // The tag is added at the end of the text flow in both totals, with the same widths as in
        // the unbounded case.
        if (!TextUtils.isEmpty(orginMark) && showMark) {
            if (!TextUtils.isEmpty(this.mark)) {
                textWidth = textWidth + (markPaint.measureText(orginMark) + markMargin + markPaddingHorizontal * 2);
                textWidthMax = textWidthMax + (markPaint.measureText(orginMark) + markMargin + markPaddingHorizontal * 2);
            } else {
                textWidth = textWidth + (markPaint.measureText(orginMark) + markMargin + markPaddingHorizontal * 4);
                textWidthMax = textWidthMax + (markPaint.measureText(orginMark) + markMargin + markPaddingHorizontal * 4);
            }
        }

        // Both returns skip the row count and trimming; without the second, result 0 would be the
        // divisor in the ceil below.
        if (textWidth <= 0) {
            return result;
        }
        if (result == 0) {// 类型强转也为0时
            return result;
        }
        // Ellipsize when the last shown row plus the tag is wider than the view, or when rows
        // beyond maxLines are dropped.
        if (textWidthMax > result || lineList.size() > maxLines) {
            final String ellipsizeStr = "...";
            float ellipsizeWidth = 0;
            // The ellipsis must free the overflow plus its own width. Example: result 300,
            // textWidthMax 340 and "..." at 15 give 55, so the cut suffix must be at least 55
            // wide.
            if (textWidthMax > result) {
                ellipsizeWidth = textWidthMax - result + paint.measureText(ellipsizeStr);
            } else {
                ellipsizeWidth = paint.measureText(ellipsizeStr);
            }
            String lineStr = lineList.get(lastLineIndex);
            // Suffixes are scanned from the end and the first one at least ellipsizeWidth wide
            // sets the cut at i; lineStr, the range 0 to i and "..." then go to
            // StringUtils.appendSubstring. If even the whole row is too narrow, the row becomes
            // just "...".
            for (int i = lineStr.length() - 1; ; i--) {
                if (i < 0) {
                    lineList.set(lastLineIndex, ellipsizeStr);
                    break;
                }
                String subStr = lineStr.substring(i);
                float lineWidth = paint.measureText(subStr);// 获取字串宽度
                if (lineWidth >= ellipsizeWidth) {
                    lineStr = StringUtils.appendSubstring(lineStr, 0, i, new StringBuilder(), ellipsizeStr);
                    lineList.set(lastLineIndex, lineStr);
                    break;
                }
            }
        }
        // Counts rows as if text and tag ran on as one stream of full-width rows. Example: result
        // 300 and textWidth 780 give ceil(2.6) = 3. This can exceed lineList.size() when only the
        // tag spills onto a new row, and drawMark handles that case by wrapping.
        originLineCount = (int)Math.ceil(textWidth / result);
        // lineNumListener hears the uncapped count on every measurement that gets this far;
        // lineChangeListener hears only changes of the capped count.
        if (lineNumListener != null) {
            lineNumListener.originLineNum(originLineCount);
        }
        int beforeLineCount = lineCount;
        lineCount = originLineCount > maxLines ? maxLines : originLineCount;
        if (beforeLineCount != lineCount && lineChangeListener != null) {
            lineChangeListener.onChange(lineCount);
        }
        // Drops rows past lineCount so that onDraw draws only shown rows; the ellipsized row is
        // kept, because lineCount is then maxLines.
        if (lineList.size() > lineCount) {
            Iterator iterator = lineList.listIterator(lineCount);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        return result;
    }

    /**
     * 根据位置绘制标签
     */
    public void drawMark(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, canvas});
            return;
        }
        if (!showMark) {
            return;
        }
        Paint.FontMetrics markFontMetrics = markPaint.getFontMetrics();
        // Row height is the measured height split evenly over lineCount rows, the same step onDraw
        // uses.
        int drawHeight = getMeasuredHeight();
        if (getLineCount() > 0) {
            drawHeight = getMeasuredHeight() / getLineCount();// 当前行数下的单行高度
        }
        int drawWidth = getMeasuredWidth();
        if (!TextUtils.isEmpty(mark)) {// 单标签处理
            markPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            float markWidth = markPaint.measureText(mark);
            float markMarginWidth = (int)markWidth + markPaddingHorizontal * 2;
            // markX and markY come from onDraw; a tag that would cross the right padding moves to
            // the start of the next row, which the row count from measureWidth has reserved.
            if (markX + markMarginWidth + getPaddingRight() > drawWidth) {// 超出换行显示标签
                markX = getPaddingLeft();
                markY += drawHeight;
            }
            markPaint.setColor(markBackgroundColor);
            // markY already includes the top markPaddingVertical; the rectangle is shorter than
            // the row by twice that padding plus the bottom padding.
            RectF markRect = new RectF(markX, markY, markX + markMarginWidth, markY + drawHeight - markPaddingVertical * 2 - getPaddingBottom());
            canvas.drawRoundRect(markRect, 4, 4, markPaint);// 圆角矩形
            markPaint.setColor(textColor);
            // Centers the glyphs vertically in the rectangle. Example: top 10, height 30, font top
            // -12 and bottom 3: text height 27, baseline (27 - 12) / 2 + 10 + 12 = 29.5, drawn at
            // 29.
            float markTextHeight = markRect.bottom - markRect.top - markFontMetrics.bottom;
            float markBaseline = (markTextHeight + markFontMetrics.top) / 2 + markRect.top - markFontMetrics.top;
            markPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mark, markRect.centerX(), (int)markBaseline, markPaint);

        } else {
            if (TextUtils.isEmpty(leftMark) && TextUtils.isEmpty(rightMark)) {
                return;
            }
            // With only one part present, it is copied into mark and drawn by the recursive call
            // as a single tag; mark stays set, so later draws take the single-tag branch until
            // setMark runs again.
            if (TextUtils.isEmpty(leftMark)) {// 只有语言标注处理
                mark = rightMark;
                drawMark(canvas);
            } else if (TextUtils.isEmpty(rightMark)) {// 只有特效标注处理
                mark = leftMark;
                drawMark(canvas);
            }
            markPaint.setStyle(Paint.Style.STROKE);// 描边
            float markWidth = markPaint.measureText(leftMark + rightMark);
            // Four horizontal paddings, two around each part.
            float markMarginWidth = (int)markWidth + markPaddingHorizontal * 4;
            if (markX + markMarginWidth + getPaddingRight() > drawWidth) {// 超出换行显示标签
                markX = getPaddingLeft();
                markY += drawHeight;
            }

            RectF markRect = new RectF(markX, markY, markX + markMarginWidth, markY + drawHeight - markPaddingVertical * 2 - getPaddingBottom());

            // A 3 px outline in the background colour frames both parts; the rectangle is then
            // narrowed to the left part and filled.
            markPaint.setStrokeWidth(3);
            markPaint.setColor(markBackgroundColor);

            markPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(markRect, 4, 4, markPaint);// 圆角矩形

            markPaint.setStyle(Paint.Style.FILL);
            markRect.right = markPaint.measureText(leftMark) + markRect.left + markPaddingHorizontal * 2;
            canvas.drawRoundRect(markRect, 4, 4, markPaint);// 圆角矩形

            markPaint.setStyle(Paint.Style.FILL);
            float markTextHeight = markRect.bottom - markRect.top - markFontMetrics.bottom;
            float markBaseline = (markTextHeight + markFontMetrics.top) / 2 + markRect.top - markFontMetrics.top;
            markPaint.setColor(textColor);
            markPaint.setTextAlign(Paint.Align.CENTER);
            // leftMark is centered in the filled part; the rectangle is then moved over the
            // remaining right part to center rightMark.
            canvas.drawText(leftMark, markRect.centerX(), (int)markBaseline, markPaint);
            markPaint.setColor(textColor);
            markRect.left = markRect.right;
            markRect.right = markX + markMarginWidth;
            markTextHeight = markRect.bottom - markRect.top - markFontMetrics.bottom;
            markBaseline = (markTextHeight + markFontMetrics.top) / 2 + markRect.top - markFontMetrics.top;
            markPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(rightMark, markRect.centerX(), (int)markBaseline, markPaint);
        }
    }

    // 标签绘制起点
    int markX = 0;
    int markY = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, canvas});
            return;
        }
        canvas.save();

        paint.setColor(textColor);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The same per-row height as in drawMark, so the text rows and tag rows line up.
        int drawHeight = getMeasuredHeight();
        if (getLineCount() > 0) {
            drawHeight = getMeasuredHeight() / getLineCount();// 当前行数下的单行高度
        }

        int baseLineX = getPaddingLeft();
        // The first baseline sits the font's ascent (a negative top) below the top padding.
        int baseLineY = (int)(getPaddingTop() - fontMetrics.top);
        // markY advances one row per drawn line and is pulled back one row afterwards, so it ends
        // at the top of the last text row plus markPaddingVertical.
        markY = getPaddingTop() + markPaddingVertical;
        markX = getPaddingLeft();

        int size = lineList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {

                canvas.drawText(lineList.get(i), baseLineX, baseLineY, paint);
                baseLineY = baseLineY + drawHeight;// 下一行的基线
                markY += drawHeight;
            }
            int width = 0;
            width = (int)paint.measureText(lineList.get(size - 1));

            // The tag starts markMargin after the last row's text.
            markX = width + getPaddingLeft() + markMargin;
        }
        // With no rows, markX stays at the left padding and markY ends one full height above its
        // start.
        markY = markY - drawHeight;
        drawMark(canvas);

        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // Width must come first, because it sets lineCount, which measureHeight multiplies by.
        int textWidth = measureWidth(widthMeasureSpec);
        int textHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(textWidth, textHeight);
    }

    public void setLineChangeListener(LineChangeListener lineChangeListener) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, lineChangeListener});
            return;
        }
        this.lineChangeListener = lineChangeListener;
    }

    public void setLineNumListener(LineNumListener lineNumListener) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, lineNumListener});
            return;
        }
        this.lineNumListener = lineNumListener;
    }

    public interface LineChangeListener {
        void onChange(int newLineCount);
    }

    public int getLineCount() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        }
        return lineCount;
    }

    public int getMaxLines() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return maxLines;
    }

    public int getOriginLineCount() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        }
        return originLineCount;
    }

    /**
     * 设置是否显示标签
     */
    public void setMarkVisible(boolean visible) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, visible});
            return;
        }
        // Hiding the tag also removes its width from measurement, so the row count can change.
        this.showMark = visible;
        requestLayout();
        invalidate();
    }

    public void setMaxLines(int maxLines) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, maxLines});
            return;
        }
        // Takes effect at the next measurement, which trims lineList; nothing is trimmed here.
        this.maxLines = maxLines;
        requestLayout();
        invalidate();
    }

    public void setText(String fullText) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, fullText});
            return;
        }
        this.fullText = fullText;
        // The text also becomes the accessibility description; requestLayout makes measureWidth
        // split it again.
        this.setContentDescription(fullText);
        requestLayout();
        invalidate();
    }

    public void setMark(String mark) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, mark});
            return;
        }
        // mark must not be null, since replace is called on it; the reserved width comes from the
        // space-free text, while formatMovieMark decides how the tag is drawn.
        orginMark = mark.replace(" ", "");// 删除可能的空格
        String[] strings = formatMovieMark(mark);
        // Two parts select the two-part tag and clear mark. One part sets mark and leaves leftMark
        // and rightMark as they were; a null result sets mark and clears them.
        if (strings != null) {
            if (strings.length > 1) {
                this.mark = null;
                leftMark = strings[0];
                rightMark = strings[1];
            } else {
                this.mark = strings[0];
            }
        } else {
            this.mark = mark;
            leftMark = null;
            rightMark = null;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 判断是否有省略（或者说进行了省略截取）
     */
    public boolean isEllipsis(){
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("17", new Object[]{this});
        }
        // True when text plus tag needed more rows than are shown; false before the first
        // measurement, since originLineCount starts at -1.
        return originLineCount > lineCount;
    }

    public interface LineNumListener {
        void originLineNum(int originLineNum);
    }

}
