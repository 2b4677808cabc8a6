/*
 * Draws a text string that may wrap over several lines, followed by a rounded badge called the
 * mark. The badge sits after the end of the last line, or moves to a new row when it does not fit.
 * setText and setMark store their strings and drop the cached StaticLayout. measureWidth rebuilds
 * that layout at the measured width and estimates lineCount, which measureHeight, onDraw and
 * drawMark use to split the height into equal rows. onDraw leaves markX/markY at the end of the
 * last line, then drawMark paints a filled badge for markText or a two-part outlined badge for
 * leftText and rightText.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

/**
 * 自定义的mark显示
 */
public class MarkView extends View {
    /**
     * Single-part badge label; setMark sets it to null when the mark splits into two parts.
     */
    private String markText;
    /**
     * Left half of a split mark, drawn on a filled block inside the outlined badge.
     */
    private String leftText;
    /**
     * Right half of a split mark, drawn inside the outline only, with no fill behind it.
     */
    private String rightText;
    private int markColor;
    private int markBackgroundColor;
    private int markTextSize;
    
    private int textSize;
    private int textColor;
    public Layout layout;
    private String text;
    /**
     * Mark with every space removed; measureWidth measures it to reserve room after the text.
     */
    private String markFullText;
    private float spacingMultiplier = 1.0f;
    private float spacingExtra = 0.0f;
    /**
     * Pixel defaults, replaced by resource dimensions when attributes are given; markOffsetY
     * insets the badge from its row top and shrinks the badge height twice over in drawMark.
     */
    private int markOffsetY = 12;
    private int markPaddingX = 8;
    private int markMargin = 8;
    /**
     * Row estimate set in measureWidth; it stays 0 until a measure pass with text, so
     * measureHeight returns 0 for non-EXACTLY specs until then.
     */
    private int lineCount;

    /**
     * Top-left corner of the badge, set in onDraw and moved down a row by drawMark when the badge
     * wraps.
     */
    int markX = 0;
    int markY = 0;

    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    

    public MarkView(Context context){
        this(context,  null);
    }

    public MarkView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * Attributes are read by raw index into R.styleable.MarkView; without attributes every color
     * and size stays 0 except the pixel defaults above.
     */
    public MarkView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarkView, defStyle, 0);
            markFullText = ta.getString(6);
            markColor = ta.getInt(0, getResources().getColor(R.color.white));
            markBackgroundColor = ta.getInt(2, getResources().getColor(R.color.color_white_alpha_20));
            markTextSize = ta.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.text_size_10));
            
            textSize = ta.getInt(4, getResources().getDimensionPixelSize(R.dimen.text_size_20));
            textColor = ta.getInt(0, getResources().getColor(R.color.white));
            text = ta.getString(6);
            markPaddingX = ta.getDimensionPixelOffset(7, getResources().getDimensionPixelSize(R.dimen.padding_4));
            markOffsetY = ta.getDimensionPixelOffset(8, getResources().getDimensionPixelSize(R.dimen.padding_5));
            markMargin = ta.getDimensionPixelOffset(9, getResources().getDimensionPixelSize(R.dimen.margin_4));
            ta.recycle();
        }
        // Spaces are stripped so this value matches the unspaced form that setMark stores.
        if(markFullText != null){
            markFullText = markFullText.replace(" ", "");
        }
        // The paints are set up only here; neither setter changes their size or color afterwards.
        markPaint.setColor(markColor);
        markPaint.setTextSize(markTextSize);
        
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

    }

    public void setText(String text) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.text = text;
        // Clearing layout makes measureWidth rebuild it for the new text during the pass that
        // requestLayout schedules.
        layout = null;
        requestLayout();
    }

    /**
     * 设置mark文案,需要处理2D/3D/4D的mark的分隔符
     * 
     * @param markStr
     */
    public void setMark(String markStr) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // markStr must not be null, since replace is called on it directly.
        this.markFullText = markStr.replace(" ", "");
        if(!TextUtils.isEmpty(text)){
            // Any copy of the raw mark inside the text is removed, so it shows only in the badge.
            text = text.replace(markStr, "");
        }
        // Example: "IMAX3D" splits into {"3D","IMAX"}, giving leftText "3D" and rightText "IMAX";
        // a bare "3D" gives null and becomes markText as is.
        String[] split = splitMark(markStr);
        if (split != null) {
            if (split.length > 1) {
                markText = null;
                leftText = split[0];
                rightText = split[1];
            } else
                markText = split[0];
        } else {
            markText = markStr;
        }
        layout = null;
        requestLayout();
    }

    /**
     * 绘制文字与mark的fragment
     */

    @Override
    protected void onDraw(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Before the first setText there is no text to lay out, so nothing is drawn.
        if (text == null) {
            return;
        }
        canvas.save();

        // 如果支持多行，需要计算换行
        if (layout == null) {
            layout = createLayout(text);
        }
        // The StaticLayout's own line count drives the loop; the lineCount field, read through
        // getLineCount, only sets the row height.
        int lineCount = layout.getLineCount();
        textPaint.setColor(textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Rows are equal slices of the view height, e.g. height 120 with lineCount 2 gives 60 px
        // per row; Math.max avoids dividing by zero before the first measure.
        int initialBaseLine = getHeight() / Math.max(1, getLineCount());
        int lineWidth = getPaddingLeft();
        // fm.top is negative, so subtracting it puts the first baseline low enough for the font
        // top to meet the top padding.
        int baseLine = (int) (getPaddingTop() - fm.top);
        markY = getPaddingTop() + markOffsetY;
        markX = getPaddingLeft();
        int lineStart = 0;
        for (int i = 0; i < lineCount; i++) {
            // Each line is cut from text between consecutive getLineEnd offsets and drawn at the
            // left padding, one line per row.
            CharSequence lineStr = text.subSequence(lineStart, layout.getLineEnd(i));
            canvas.drawText(lineStr.toString(), lineWidth, baseLine, textPaint);
            lineStart = layout.getLineEnd(i);
            baseLine += initialBaseLine;
            // After the loop markX is just past the last line's measured width plus markMargin, so
            // the badge follows the final line.
            markX = (int) textPaint.measureText(lineStr.toString()) + getPaddingLeft() + markMargin;
            markY += initialBaseLine;
        }
        // markY was advanced once per line; backing off one row puts the badge on the last line's
        // row.
        markY -= initialBaseLine;
        drawMark(canvas);
        canvas.restore();
    }

    /**
     * 绘制mark的画布
     */
    public void drawMark(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Paint.FontMetrics fontMetrics = markPaint.getFontMetrics();
        int initialBaseLine = getHeight() / Math.max(1, getLineCount());
        int markPaddingY = markOffsetY;
        int rectW;
        RectF mRectF;
        final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        if (!TextUtils.isEmpty(markText)) {
            // 设置画笔
            markPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // 绘制边框和背景
            rectW = (int)markPaint.measureText(markText) + markPaddingX * 2;
            // 如果一段文字后面放不下一个mark状多种样式，就在下一行的第一个字符后面放
            if (markX + rectW > contentWidth) {
                markX = getPaddingLeft();
                markY = markY + initialBaseLine;
            }
            markPaint.setColor(markBackgroundColor);
            // Badge height is the row height minus markOffsetY at top and bottom and the bottom
            // padding, e.g. row 60, offset 5 and padding 0 give 50.
            mRectF = new RectF(markX, markY, markX + rectW, markY + initialBaseLine - markPaddingY * 2 - getPaddingBottom());
            canvas.drawRoundRect(mRectF, 4, 4, markPaint);
            //对马克文字进行描绘
            // 设置文字颜色
            markPaint.setColor(textColor);
            // The box height minus the font's top-to-bottom span, halved and added to the top,
            // centers the glyphs; subtracting the negative fm.top turns that top edge into a
            // baseline.
            int baseLineY = (int) (mRectF.top + (mRectF.bottom - mRectF.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
            markPaint.setTextAlign(Paint.Align.CENTER); // 设置字体居中
            canvas.drawText(markText, mRectF.centerX(), baseLineY, markPaint);
        } else if (!TextUtils.isEmpty(leftText) || !TextUtils.isEmpty(rightText)) {
            // When only one half is present it is drawn as a single filled badge by recursing with
            // markText set, and markText keeps that value for later draws.
            if (TextUtils.isEmpty(leftText)) {
                markText = rightText;
                drawMark(canvas);
            } else if (TextUtils.isEmpty(rightText)) {
                markText = leftText;
                drawMark(canvas);
            }
            
            // 绘制边框和背景
            markPaint.setStyle(Paint.Style.STROKE);
            // The outer width covers both labels with padding on both sides of each, hence four
            // times markPaddingX.
            rectW = (int)markPaint.measureText(leftText + rightText) + markPaddingX * 4;
            // 如果一段文字后面放不下一个mark状多种样式，就在下一行的第一个字符后面放
            if (markX + rectW > contentWidth) {
                markX = getPaddingLeft();
                markY = markY + initialBaseLine;
            }
            mRectF = new RectF(markX, markY, markX + rectW, markY + initialBaseLine - markPaddingY * 2 - getPaddingBottom());
            markPaint.setStrokeWidth(3);
            markPaint.setColor(markBackgroundColor);
            markPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(mRectF, 4, 4, markPaint);

           
            // 绘制左侧矩形
           markPaint.setStyle(Paint.Style.FILL);
            // The left block spans the first label plus its two paddings and is filled with the
            // background color.
            mRectF.right = mRectF.left + markPaint.measureText(leftText) + markPaddingX * 2;
            canvas.drawRoundRect(mRectF, 4, 4, markPaint);
            markPaint.setStyle(Paint.Style.FILL);
            // 现绘制左侧字符
            int baseLineY = (int) (mRectF.top + (mRectF.bottom - mRectF.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
            markPaint.setColor(textColor);
            markPaint.setTextAlign(Paint.Align.CENTER); // 设置字体居中
            canvas.drawText(leftText, mRectF.centerX(), baseLineY, markPaint);
           
            markPaint.setColor(textColor);
            // The rectangle then spans from the left block's edge to the outer right edge, so the
            // right label centers in the remaining space.
            mRectF.left = mRectF.right;
            mRectF.right = markX + rectW;
            // 绘制右侧字符
            baseLineY = (int) (mRectF.top + (mRectF.bottom - mRectF.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
            markPaint.setTextAlign(Paint.Align.CENTER); // 设置字体居中
            canvas.drawText(rightText, mRectF.centerX(), baseLineY, markPaint);
        }
    }

    /**
     * 拆分二维、三维、四维部分,如果在二维、三维、日维那么就用两部分表示,首字母为2D或者3D或者4D,单个单位可以直接返回
     * 
     * @param mark 状态
     * @return
     */
    private String[] splitMark(String mark) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returns null for empty input and for a mark that is exactly 2D, 3D or 4D, ignoring case
        // and surrounding spaces, so setMark shows it as one badge.
        if (TextUtils.isEmpty(mark) || "2D".equalsIgnoreCase(mark.trim()) || "3D".equalsIgnoreCase(mark.trim())
                        || "4D".equalsIgnoreCase(mark.trim())) {
            return null;
        }
        // Spaces are removed, then the dimension token moves to the front followed by a space,
        // e.g. "3DIMAX" becomes "3D IMAX"; without such a token the string stays whole and split
        // gives one element.
        return mark.replaceAll(" ", "").replaceAll("(.*)(2D|3D|4D)(.*)", "$2 $1$3").split(" +");
    }
    
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        float result = 0;
        // Under EXACTLY or AT_MOST the full offered size is taken; only UNSPECIFIED computes a
        // natural width from text, mark, margin and paddings.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            int lineTextWidth = TextUtils.isEmpty(text) ? 0 : (int) textPaint.measureText(text);
            float markWidth = TextUtils.isEmpty(markFullText) ? 0 : markPaint.measureText(markFullText);
            if(!TextUtils.isEmpty(markText)){
                // A single-part badge needs two horizontal paddings; the two-part form below needs
                // four.
                result = (int) (lineTextWidth + (markWidth + markMargin + markPaddingX * 2 + getPaddingLeft() + getPaddingRight()));
            }else{
                result = (int) (lineTextWidth + (markWidth + markMargin + markPaddingX * 4 + getPaddingLeft() + getPaddingRight()));
            }
        }
        // The layout is created here at the measured width if it does not exist yet or was built
        // for another width. onDraw then reuses it instead of building it from getWidth().
        if (!TextUtils.isEmpty(text) && (layout == null
                || layout.getWidth() != (int) result - getPaddingLeft() - getPaddingRight())) {
            layout = createLayoutWithWidth(text,(int)result);
        }
        if (!TextUtils.isEmpty(text)) {
            int lineCount = layout.getLineCount();
            float widthValue = 0;
            // Each full line counts as one content width, plus the last line's real width, e.g.
            // content width 200, 3 lines and a 50 px last line give 450.
            if (lineCount > 1) {
                widthValue = (lineCount - 1) * (result - getPaddingLeft() - getPaddingRight()) + textPaint.measureText(text.substring(layout.getLineStart(lineCount - 1), layout.getLineEnd((lineCount -
                                1))));
            } else {
                widthValue = textPaint.measureText(text);
            }
            
            if(!TextUtils.isEmpty(markFullText)){
                if(!TextUtils.isEmpty(markText)){
                    widthValue = widthValue + markPaint.measureText(markFullText) + markMargin + markPaddingX * 2 ;
                }else{
                    widthValue = widthValue + markPaint.measureText(markFullText) + markMargin + markPaddingX * 4;
                }
            }
            
            
            // The row count is that total over the content width, rounded up, e.g. 450 plus a 60
            // px badge over 200 gives ceil(2.55) = 3, so a badge that spills over gets its own
            // row.
            if(!(widthValue <=0) && result !=0){
                this.lineCount = (int) Math.ceil(widthValue / (float)(result - getPaddingLeft() - getPaddingRight()));
            }
        
        } else {
            // With no text the spec size is returned and lineCount keeps its previous value.
            result = specSize;
        }
        return (int) result;
    }

    private int measureHeight(int measureSpec) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // One row is the font's top-to-bottom height plus vertical padding. The AT_MOST clamp
            // applies to the product with lineCount, so it never exceeds specSize.
            result = (int) (-fm.top + fm.bottom) + getPaddingTop() + getPaddingBottom();
            result = result * lineCount;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
    
    /**
     * Wraps at the current getWidth minus padding; onDraw calls this only when no layout was built
     * during measure.
     */
    private Layout createLayout(CharSequence text){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return  new StaticLayout(text, textPaint, getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra,false);
    }

    /**
     * Wraps at lineWidth minus horizontal padding, the same width measureWidth compares against to
     * decide on a rebuild.
     */
    private Layout createLayoutWithWidth(CharSequence text,int lineWidth){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return  new StaticLayout(text, textPaint, lineWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra,false);
    }
     /**
      * Returns the measured row estimate rather than the StaticLayout's line count, and it can be
      * one higher when the badge takes its own row.
      */
     public int getLineCount(){
         H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
         return lineCount;
     }

}
