/*
 * Draws a body text followed by a small rounded badge, the "mark", placed after the end of the
 * last line and moved to a new row when it does not fit. setMark stores the raw mark and splits it
 * into either one label or a 2D/3D/4D tag plus the remainder. It appends the mark to the body
 * under a size span, and onTextChanged then keeps only the body in text. onDraw lays the body out
 * with a StaticLayout and draws each line itself without calling the superclass, leaving markX and
 * markY at the end of the last line. drawMark paints the badge from that position, so it depends
 * on onDraw running first.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

public class MarkTextView extends TextView {
    /**
     * Body only: onTextChanged strips the trailing markSource, so onDraw never lays out the mark
     * as ordinary text.
     */
    private CharSequence text;
    /**
     * markText is set when the mark is one label; markSource is the raw string given to setMark,
     * kept so it can be stripped from later text.
     */
    private String markText, markSource;
    /**
     * markTag and markValue hold the two halves of a split mark such as "3D" and "IMAX".
     */
    private String markTag;
    private String markValue;
    private int markTextSize, markTextColor, markBackgroundColor;
    private Paint textPaint = getPaint();
    private Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Layout layout;
    /**
     * Passed straight to StaticLayout; with 1 and 0 the body gets no extra line spacing.
     */
    private float lineSpacingMultiplier = 1;
    private float lineSpacingAdd = 0;


    public MarkTextView(Context context) {
        this(context, null);
    }

    public MarkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Badge colors and size come from the MarkTextView attributes, falling back to white, a
     * 20%-alpha white and text_size_18 when absent.
     */
    public MarkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarkTextView, defStyleAttr, 0);
            markTextColor = typedArray.getInt(R.styleable.MarkTextView_markTextColor, getResources().getColor(R.color.white));
            markBackgroundColor = typedArray.getInt(R.styleable.MarkTextView_markBackgroundColor, getResources().getColor(R.color.color_white_alpha_20));
            markTextSize = typedArray.getDimensionPixelSize(R.styleable.MarkTextView_markTextSize, getResources().getDimensionPixelSize(R.dimen.text_size_18));
            typedArray.recycle();
        } else {
            markTextColor = getResources().getColor(R.color.white);
            markBackgroundColor = getResources().getColor(R.color.color_white_alpha_20);
            markTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_18);
        }
        markPaint.setColor(markTextColor);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.text = text;
        // Removes the mark only when it sits at the very end, as setMark appends it, so a body
        // that merely contains the same word elsewhere is kept whole.
        if (!TextUtils.isEmpty(markSource)) {
            String shown = this.text.toString();
            if (shown.endsWith(markSource)) {
                this.text = shown.substring(0, shown.length() - markSource.length());
            }
        }
    }

    public void setMark(String text) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The previous body is captured before markSource changes, so the new mark replaces rather
        // than stacks on an old one.
        CharSequence body = this.text;
        this.markSource = text;
        if (!TextUtils.isEmpty(this.text)) {
            this.text = this.text.toString().replace(text, "");
        }
        // splitMark returns null for an empty or bare 2D/3D/4D mark, one element for a plain
        // label, or tag then value.
        String[] regex = splitMark(text);
        if (regex != null) {
            if (regex.length > 1) {
                markText = null;
                markTag = regex[0];
                markValue = regex[1];
            } else {
                markText = regex[0];
            }
        } else {
            markText = text;
        }
        // The span enlarges the appended mark so TextView's measured height and line count leave
        // room for the badge, even though onDraw never draws this spanned text.
        SpannableString spannableString = new SpannableString(body + text);
        spannableString.setSpan(new AbsoluteSizeSpan(markTextSize), spannableString.toString().indexOf(text), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置文字大小
        // markSource must already be set here, because setText reaches onTextChanged, which uses
        // it to cut text back to the body.
        setText(spannableString);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        canvas.save();
        markPaint.setTextSize(markTextSize);
        layout = buildLayout(text);
        int lineCount = layout.getLineCount();
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Row height comes from the view's own line count, which includes the mark, not from the
        // body layout.
        int lineHeight = getHeight() / getLineCount();
        int x = getPaddingLeft();
        // fontMetrics.top is negative, so subtracting it puts the first baseline one ascent below
        // the top padding.
        int y = (int) (getPaddingTop() - fontMetrics.top);
        // Starts the badge a quarter row down so a badge of half a row sits in the middle of its
        // row.
        markY = getPaddingTop() + lineHeight / 4 + 2;
        int start = 0;
        for (int i = 0; i < lineCount; i++) {
            CharSequence nextLine = text.subSequence(start, layout.getLineEnd(i));
            canvas.drawText(nextLine.toString(), x, y, textPaint);
            start = layout.getLineEnd(i);
            y += lineHeight;
            // Only the last iteration's value survives: paddingLeft plus the width of the last
            // line plus 16.
            markX = getPaddingLeft() + (int) textPaint.measureText(nextLine.toString()) + 8 + 8;
            // With 2 lines, lineHeight 60 and paddingTop 10, markY goes 27, then 147 after the
            // loop, then 87 after the next step: the second row's badge position.
            markY += lineHeight;
        }
        markY -= lineHeight;
        drawMark(canvas);
        canvas.restore();
    }

    /**
     * Pen position for the badge, set by onDraw and moved by drawMark when the badge wraps to a
     * new row.
     */
    int markX = 0, markY = 0;

    public void drawMark(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Mark text is drawn at markTextSize, the same size the span measures.
        markPaint.setTextSize(markTextSize);
        int lineHeight = getHeight() / getLineCount();
        int width = getWidth();
        if (!TextUtils.isEmpty(markText)) {
            markPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            // measurePadding
            int showlength = (int) markPaint.measureText(markText) + 16;
            // On wrap the badge starts a new row at the left padding plus 8.
            if (markX + showlength > width) {
                // new line
                markX = getPaddingLeft() + 8;
                markY += lineHeight;
            }

            Paint.FontMetrics fontMetrics = markPaint.getFontMetrics();

            markPaint.setColor(markBackgroundColor);
            RectF rectf = new RectF(markX, markY, markX + showlength, markY + lineHeight / 2);
            canvas.drawRoundRect(rectf, 4, 4, markPaint);
            markPaint.setColor(getCurrentTextColor());
            // Centers the text vertically: for a 40 px tall rect with top -20 and bottom 5, the
            // baseline lands at rect top + (40 - 25) / 2 + 20 = top + 27.5.
            int baseY = (int) (rectf.top + (rectf.bottom - rectf.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
            markPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(markText, rectf.centerX(), baseY, markPaint);
        } else if (!TextUtils.isEmpty(markTag) || !TextUtils.isEmpty(markValue)) {
            // When only one half is present it is copied into markText and drawn through the
            // single-label branch by recursion.
            if (TextUtils.isEmpty(markTag)) {
                markText = markValue;
                drawMark(canvas);
            } else if (TextUtils.isEmpty(markValue)) {
                markText = markTag;
                drawMark(canvas);
            }
            markPaint.setStyle(Paint.Style.STROKE);
            // measurePadding
            int showlength = (int) markPaint.measureText(markTag + markValue) + 32;

            if (markX + showlength > width) {
                // new line
                markX = getPaddingLeft() + 8;
                markY += lineHeight;
            }

            Paint.FontMetrics fontMetrics = markPaint.getFontMetrics();

            RectF rectf = new RectF(markX, markY, markX + showlength, markY + lineHeight / 2);
            markPaint.setStrokeWidth(3);
            markPaint.setColor(markBackgroundColor);
            markPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rectf, 4, 4, markPaint);
            markPaint.setStyle(Paint.Style.FILL);
            // The left segment is filled to the tag's width plus 16, over the outline drawn across
            // the whole badge.
            rectf.right = rectf.left + markPaint.measureText(markTag) + 16;
            canvas.drawRoundRect(rectf, 4, 4, markPaint);
            markPaint.setStyle(Paint.Style.FILL);
            int baseY = (int) (rectf.top + (rectf.bottom - rectf.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
            markPaint.setColor(getCurrentTextColor());
            markPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(markTag, rectf.centerX(), baseY, markPaint);


            markPaint.setColor(getCurrentTextColor());
            // The value is centered in the rest of the badge, from the end of the tag segment to
            // the outline's right edge.
            rectf.left = rectf.right;
            rectf.right = markX + showlength;
            baseY = (int) (rectf.top + (rectf.bottom - rectf.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
            markPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(markValue, rectf.centerX(), baseY, markPaint);
        }
    }

    /**
     * Uses the same paint and padded width as the view, so line breaks match what TextView
     * measured.
     */
    private Layout buildLayout(CharSequence displayText) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new StaticLayout(
                displayText,
                getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingAdd,
                false);
    }

    private String[] splitMark(String mark) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // A bare 2D/3D/4D is shown as one label rather than split.
        if (TextUtils.isEmpty(mark) || "2D".equalsIgnoreCase(mark.trim()) || "3D".equalsIgnoreCase(mark.trim()) || "4D".equalsIgnoreCase(mark.trim())) {
            return null;
        }
        mark = mark.replaceAll(" ", "");
        // Spaces are removed first, then the format is moved to the front: "IMAX3D" becomes "3D
        // IMAX", which splits to ["3D", "IMAX"], while "IMAX" matches nothing and stays one
        // element.
        return mark.replaceAll("(.*)(2D|3D|4D)(.*)", "$2 $1$3").split(" +");
    }
}
