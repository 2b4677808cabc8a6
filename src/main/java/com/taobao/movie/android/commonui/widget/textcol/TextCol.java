/*
 * Draws text vertically: characters run top to bottom within a column, and columns run from right
 * to left. onMeasure first settles the height, either from the parent spec or from the character
 * count times lineHeight. It then lays out the whole text, or each segment split by regex, into
 * column strings in lines through layoutLine, splitChars and splitIntoColumns, and derives the
 * width from the column count times columnWidth. onDraw walks lines from the right edge, drawing
 * characters that match the ruleChars ranges along a vertical path and all other characters
 * upright. The paints and columnWidth are rebuilt only in updateLayoutMetrics, which is called
 * from the constructor and from setText.
 */
package com.taobao.movie.android.commonui.widget.textcol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.movie.android.component.R;

import java.util.ArrayList;
import java.util.List;

public class TextCol extends View {

    /**
     * Replaced by a new instance on every initPaints call, although onDraw and setTypeface also
     * change its size and fake style in place.
     */
    private TextPaint textPaint;
    private Paint linePaint;
    private CharSequence text;
    private int textColor;
    private int textSize;
    private int columnSpacing;
    private int letterSpacing;
    private int leftLinePadding;
    private int leftLineColor;
    private boolean leftLine;
    private String regex;
    private int textStyle;
    /**
     * Vertical step per character, equal to letterSpacing plus the ascent; it is rewritten on each
     * computeLineHeight call.
     */
    private int lineHeight;
    /**
     * Horizontal width of one column: ascent plus descent plus columnSpacing.
     */
    private int columnWidth;

    /**
     * Only checked against zero in onMeasure; a nonzero value lets a wrap-content width exceed the
     * parent limit.
     */
    private int layoutWidth;
    /**
     * Used by getContentWidth as the column height when measuredHeight is still 0.
     */
    private int layoutHeight;
    private int measuredWidth;
    private int measuredHeight;

    /**
     * Read only by getContentWidth.
     */
    private int lineBreakCount;
    /**
     * Size of lines right after the last splitIntoColumns call, taken before mergeNewlines can
     * change the count.
     */
    private int lineCount;
    /**
     * One string per column, rightmost column first, matching the order in which onDraw draws
     * them.
     */
    private List<String> lines = new ArrayList<>();
    /**
     * Tokens of the segment being laid out; a two-char emoji pair is a single token, so it takes
     * one slot in a column.
     */
    private ArrayList<String> chars = new ArrayList<>();
    private ArrayList<RuleChar> ruleChars = new DefaultRuleChars(this);

    public TextCol(Context context) {
        this(context, null);
    }

    public TextCol(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextCol(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults must be set before the attributes are read, because each attribute lookup uses
        // the current field as its fallback.
        initDefaults();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextCol, defStyleAttr, 0);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.TextCol_tc_text) {
                // setText builds the paints with whatever size and colour have been read so far;
                // the updateLayoutMetrics call after the loop rebuilds them once every attribute
                // is known, whatever order the attributes arrive in.
                setText(a.getString(attr));
            } else if (attr == R.styleable.TextCol_tc_textColor) {
                textColor = a.getColor(attr, textColor);
            } else if (attr == R.styleable.TextCol_tc_textSize) {
                textSize = a.getDimensionPixelSize(attr, textSize);
            } else if (attr == R.styleable.TextCol_tc_columnSpacing) {
                columnSpacing = a.getDimensionPixelSize(attr, columnSpacing);
            } else if (attr == R.styleable.TextCol_tc_letterSpacing) {
                letterSpacing = a.getDimensionPixelSize(attr, letterSpacing);
            } else if (attr == R.styleable.TextCol_tc_regex) {
                regex = a.getString(attr);
            } else if (attr == R.styleable.TextCol_tc_textStyle) {
                textStyle = a.getInt(attr, textStyle);
            } else if (attr == R.styleable.TextCol_tc_leftLine) {
                leftLine = a.getBoolean(attr, false);
            } else if (attr == R.styleable.TextCol_tc_leftLinePadding) {
                leftLinePadding = a.getDimensionPixelSize(attr, leftLinePadding);
            } else if (attr == R.styleable.TextCol_tc_leftLineColor) {
                leftLineColor = a.getColor(attr, leftLineColor);
            }
        }
        a.recycle();

        updateLayoutMetrics();
    }

    private void initDefaults() {
        text = "";
        textColor = 0xFF272727;
        textSize = TextColUtil.sp2px(getContext(), 14.0f);
        columnSpacing = 0;
        letterSpacing = TextColUtil.dp2px(getContext(), 4.0f);
        leftLinePadding = 0;
        leftLineColor = 0xFF272727;
        regex = "";
        textStyle = Typeface.NORMAL;
    }

    /**
     * For example, ascent -13, descent 4 and columnSpacing 0 give a columnWidth of 17.
     */
    private void updateLayoutMetrics() {
        initPaints();
        columnWidth =
            (int)(Math.abs(textPaint.ascent()) + Math.abs(textPaint.descent()) + columnSpacing);
    }

    private void initPaints() {
        // Carries over a typeface set earlier through setTypeface; on the first call there is no
        // paint yet, so null is used.
        Typeface typeface = textPaint != null ? textPaint.getTypeface() : null;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Bold and italic are simulated through fake bold and a -0.25 skew, so this overwrites any
        // fake settings made by setTypeface(Typeface, int).
        textPaint.setFakeBoldText((textStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((textStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(leftLineColor);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Get the width measurement
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //Get the height measurement
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthLimit = MeasureSpec.getSize(widthMeasureSpec);
        int heightLimit = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightLimit;
        } else {
            measuredHeight = 0;
            // With a regex, the height is that of the tallest segment plus one letterSpacing; for
            // example, segments of 2 and 3 chars at lineHeight 20 and letterSpacing 4 give 60 + 4
            // = 64.
            if (!TextUtils.isEmpty(regex)) {
                String[] split = text.toString().split(regex);
                for (String str : split) {
                    measuredHeight = Math.max(measuredHeight, measureColumns(str));
                }
                measuredHeight += letterSpacing;
            } else {
                // Without a regex, the height is all visible chars times lineHeight, with no extra
                // letterSpacing.
                measuredHeight = measureColumns(text.toString());
            }

            // Only AT_MOST clamps the height; UNSPECIFIED keeps the full text height.
            if (heightMode == MeasureSpec.AT_MOST && measuredHeight > heightLimit) {
                measuredHeight = heightLimit;
            }
        }

        // lines is cleared once and every segment appends to it. chars is refilled per segment.
        lines.clear();
        chars.clear();
        // Layout must come after the height is settled, since layoutLine wraps columns using
        // measuredHeight.
        if (!TextUtils.isEmpty(regex)) {
            String[] split = text.toString().split(regex);
            for (String str : split) {
                layoutLine(str);
            }
        } else {
            layoutLine(text.toString());
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthLimit;
        } else {
            // Width is the number of columns times columnWidth.
            measuredWidth = getContentWidthWithColumn();

            if (measuredWidth > widthLimit && layoutWidth == 0) {
                measuredWidth = widthLimit;
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Estimates the width without using the column layout when there is no regex: full columns
     * from total height over usable height, plus one partial column, plus one per line break. For
     * example, 450 over 200 gives 2, and with 1 line break that is 4 columns. If the usable height
     * is 0, the integer division throws.
     */
    @Deprecated public int getContentWidth() {
        int width = 0;
        if (!TextUtils.isEmpty(regex)) {
            width = columnWidth * lines.size();
        } else {
            width = measureColumns(text.toString());
            int columnCount = width
                / ((measuredHeight == 0 ? layoutHeight : measuredHeight) - getPaddingTop()
                - getPaddingBottom());
            width = (1 + columnCount + lineBreakCount) * columnWidth;
        }

        return width;
    }

    public int getContentWidthWithColumn() {
        // Before any measure, measuredHeight is 0 unless setLayoutHeight ran, so this fallback
        // layout puts one character per column, and it appends to lines without clearing them.
        if (lineCount == 0) {
            layoutLine((text == null ? "" : text.toString()));
        }

        return (lineCount) * columnWidth;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    private void layoutLine(String value) {
        // Only chars is reset here; lines keeps the columns of earlier segments so that every
        // segment appends after them.
        chars.clear();
        splitChars(value);

        int heightLimit = measuredHeight - getPaddingTop() - getPaddingBottom();
        // For example, with usable height 100 and lineHeight 20, each column holds 5 tokens, so 12
        // tokens become columns of 5, 5 and 2.
        if (measureColumns(value) > heightLimit) {
            // measureColumns has just refreshed the lineHeight field, so computeLineHeight only
            // runs here when that value is 0.
            lineHeight = lineHeight == 0 ? computeLineHeight() : lineHeight;
            // At least one token per column, so a height smaller than one line still lays out and
            // the chunking never divides by zero.
            int count = Math.max(1, heightLimit / lineHeight);
            splitIntoColumns(lines, chars, count);
        } else {
            // The text fits, so each part between line breaks becomes exactly one column.
            splitIntoColumns(lines, chars, Integer.MAX_VALUE);
        }

        lineCount = lines.size();
        mergeNewlines();
    }

    private void splitIntoColumns(@NonNull List<String> lines, @NonNull ArrayList<String> chars,
        int count) {

        // The list is first cut at standalone "\n" tokens into parts, and each part is then
        // chunked into columns of count tokens; subList views avoid copying.
        List<List<String>> linesPart = new ArrayList<>();
        List<String> remain = chars;
        int split = -1;
        while ((split = remain.indexOf("\n")) != -1) {
            linesPart.add(remain.subList(0, split));
            // a trailing line break leaves an empty remainder, which also ends the loop
            if (split + 1 <= remain.size()) {
                remain = remain.subList(split + 1, remain.size());
            }
        }
        linesPart.add(remain);

        for (List<String> line : linesPart) {
            int i = 0;
            // Full chunks; with count 5 and 12 tokens, this loop emits tokens 0-4 and 5-9, and the
            // remainder step emits tokens 10-11.
            for (i = 0; i < line.size() / count; i++) {
                List<String> column = line.subList(i * count, (i + 1) * count);

                StringBuilder sb = new StringBuilder();
                for (String column_value : column) {
                    sb.append(column_value);
                }

                if (sb.length() > 0) {
                    lines.add(sb.toString());
                }
            }

            // An empty part, produced by two adjacent line breaks or by a leading or trailing
            // break, passes neither loop, so it adds no blank column.
            if (line.size() % count != 0) {
                List<String> column = line.subList(i * count, line.size());

                StringBuilder sb = new StringBuilder();
                for (String column_value : column) {
                    sb.append(column_value);
                }

                if (sb.length() > 0) {
                    lines.add(sb.toString());
                }
            }
        }
    }

    private void splitChars(String value) {
        char[] str = value.toCharArray();
        for (int i = 0; i < str.length; i++) {
            char ch = str[i];
            // A flagged char is joined with the char after it into one token, and ++i skips that
            // partner; a flagged char in last position stays alone.
            if (TextColEmojiUtils.isEmojiChar(ch)) {
                if (str.length > (i + 1)) {
                    chars.add(String.valueOf(new char[] {
                        str[i], str[++i],
                    }));
                } else {
                    chars.add(String.valueOf(ch));
                }
            } else {
                chars.add(String.valueOf(ch));
            }
        }
    }

    /**
     * A column contains a line break only when a two-char token from splitChars includes one,
     * because standalone "\n" tokens were already cut out. String.split drops trailing empty
     * pieces, so such a column yields one or more columns without a trailing blank.
     */
    private void mergeNewlines() {
        ArrayList<String> lineNews = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (!TextUtils.isEmpty(line) && line.contains("\n")) {
                String[] split = line.split("\n");
                for (String str : split) {
                    lineNews.add(str);
                }
            } else {
                lineNews.add(line);
            }
        }

        lines = lineNews;
    }

    /**
     * Example: 10 chars with 1 line break and no emoji at lineHeight 50 give 450. Line breaks
     * are counted in this segment only. This also updates the lineHeight field.
     */
    private int measureColumns(String column) {
        int emojiSize = TextColEmojiUtils.getEmojiCharCount(column);
        int lineHeight = computeLineHeight();
        return (column.length() - TextColEmojiUtils.getLineBreakCount(column) - emojiSize)
            * lineHeight;
    }

    private int computeLineHeight() {
        // Descent is left out, unlike columnWidth; for example, ascent -14.8 and letterSpacing 4
        // give 18 after truncation.
        lineHeight = (int)(letterSpacing + Math.abs(textPaint.ascent()));
        return lineHeight;
    }

    @Override protected void onDraw(Canvas canvas) {
        float baseline;
        float x = measuredWidth - getPaddingLeft() - getPaddingRight();
        float y = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            // For example, with measuredWidth 200, columnSpacing 0 and textSize 40, columns sit at
            // x 160, 120 and so on; with columnSpacing 10 and columnWidth 60, they sit at 150, 90
            // and so on.
            int offset = columnSpacing > 0 ? columnWidth : getTextSize();
            if (i == 0) {
                x = measuredWidth - offset + columnSpacing;
            } else {
                x -= offset;
            }

            int ruleCharIndex = 0;
            char[] cs = lines.get(i).toCharArray();
            for (int j = 0; j < lines.get(i).length(); j++) {
                if (j == 0) {
                    // The first glyph's baseline is the ascent below the top padding.
                    baseline = lineHeight - letterSpacing;
                    y = baseline + getPaddingTop();
                } else {
                    y += lineHeight;
                }

                char ch = cs[j];
                // Rule chars are drawn on a downward path starting lineHeight / 5 to the right of
                // x. The shifts accumulate in y, so runs pack tighter: at lineHeight 20 and
                // letterSpacing 4, each lowercase char in a run advances 20 - 4 - 4 = 12.
                if (isRuleChar(ch)) {
                    // Position within the current run of rule chars; any upright char resets it,
                    // so only the first uppercase letter of a run is raised by half a line.
                    ruleCharIndex++;
                    Path path = new Path();
                    y -= letterSpacing;
                    boolean isTransformed = false;
                    if (ch >= 'a' && ch <= 'z') {
                        y -= lineHeight * 0.2f;
                        isTransformed = true;
                    }
                    if (ch >= 'A' && ch <= 'Z') {
                        isTransformed = true;
                        if (ruleCharIndex == 1) {
                            y -= lineHeight * 0.5f;
                        }
                    }
                    if (!isTransformed) {
                        y -= lineHeight * 0.3f;
                    }
                    path.moveTo(x + lineHeight / 5, y);
                    path.lineTo(x + lineHeight / 5, y + lineHeight);
                    canvas.drawTextOnPath(String.valueOf(ch), path, 0, 0, textPaint);
                    // Before an upright char, y moves down by 0.6 lineHeight to leave room for it.
                    if (cs.length > j + 1 && !isRuleChar(cs[j + 1])) {
                        y += lineHeight * 0.6f;
                    }
                } else {
                    if (ch == '.') {
                        String line = lines.get(i);
                        // The raise is not undone, so every later character in the column also
                        // sits 0.7 textSize higher.
                        y -= textSize * 0.7f;
                        canvas.drawText(line, j, j + 1, x, y, textPaint);
                        ruleCharIndex = 0;
                    } else {
                        char c = lines.get(i).charAt(j);
                        if (TextColEmojiUtils.isEmojiChar(c)) {
                            // getEmojiCharCount with an index gives how many chars to draw
                            // together; j then skips past them and the normal size is restored.
                            textPaint.setTextSize(textSize * .85f);
                            int len = TextColEmojiUtils.getEmojiCharCount(lines.get(i), j);
                            canvas.drawText(lines.get(i), j, j + len, x, y, textPaint);
                            j += len - 1;
                            textPaint.setTextSize(textSize);
                        } else {
                            canvas.drawText(lines.get(i), j, j + 1, x, y, textPaint);
                        }
                        ruleCharIndex = 0;
                    }
                }
            }

            if (leftLine) {
                // Drawn once per column, leftLinePadding to the left of x, from the top padding
                // down to the last character's y plus letterSpacing.
                canvas.drawLine(x - leftLinePadding, getPaddingTop(), x - leftLinePadding,
                    y + letterSpacing, linePaint);
            }
        }
    }

    /**
     * Linear scan over the inclusive ranges; it stops at the first match.
     */
    private boolean isRuleChar(char c) {
        boolean is = false;
        for (RuleChar r : ruleChars) {
            if (r.first <= c && c <= r.last) {
                is = true;
                break;
            }
        }
        return is;
    }

    public static class RuleChar {
        public char first;
        public char last;

        public RuleChar(char first, char last) {
            this.first = first;
            this.last = last;
        }
    }

    /**
     * =================================================================
     * Getter and Setter
     * =================================================================
     */
    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        // Null becomes an empty string, but lineBreakCount keeps its previous value when the new
        // text is empty.
        this.text = text == null ? "" : text;
        if (!TextUtils.isEmpty(text)) {
            lineBreakCount = TextColEmojiUtils.getLineBreakCount(text.toString());
        }
        // Rebuilds the paints and columnWidth, so earlier setTextSize, setTextColor,
        // setColumnSpacing and setTextStyle calls take effect only here; requestLayout then
        // rebuilds lines through onMeasure.
        updateLayoutMetrics();
        requestLayout();
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        // Stores the value only, with no repaint; the paints pick it up on the next setText.
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(int columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        // Read at the next measure; an empty string means the text is not split.
        this.regex = regex;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int style) {
        this.textStyle = style;
    }

    public int getTypeface() {
        // Returns the style flags of the paint's typeface, not the typeface itself.
        if (textPaint.getTypeface() != null) {
            return textPaint.getTypeface().getStyle();
        }
        return Typeface.NORMAL;
    }

    public void setTypeface(Typeface typeface, int style) {
        // Only style bits the resolved typeface lacks are simulated; for example, style 3 (bold
        // and italic) on a face whose style is 1 (bold) gives 3 & ~1 = 2, so only the skew is
        // applied.
        if (style > 0) {
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(style);
            } else {
                typeface = Typeface.create(typeface, style);
            }

            setTypeface(typeface);

            int fake = style;
            if (typeface != null) {
                fake &= ~typeface.getStyle();
            }

            textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
            textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            // Style 0 or less clears any simulated bold and skew before the typeface is applied.
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);
            setTypeface(typeface);
        }
    }

    public void setTypeface(Typeface typeface) {
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        // Compared by reference, so passing the current typeface skips layout and redraw.
        if (textPaint.getTypeface() != typeface) {
            try {
                textPaint.setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestLayout();
            invalidate();
        }
    }

    public void setLayoutHeight(final int layoutHeight) {
        this.layoutHeight = layoutHeight;
        // Seeds measuredHeight so that column wrapping works before the first onMeasure, which
        // later overwrites it.
        measuredHeight = layoutHeight;
    }

    public void setLayoutWidth(final int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }
}
