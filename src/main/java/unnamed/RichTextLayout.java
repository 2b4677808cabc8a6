/*
 * Measures and draws rich text for a custom view. Setters store style, padding and size limits;
 * measure() turns the RichText into a StaticLayout; draw() paints that layout onto a canvas.
 * measure() must run before draw() and getOffsetForPosition(), because it builds layout and sets
 * textY, topOffset and bottomOffset, which both of them read. When the text needs more than
 * maxLines lines and the truncate mode is END, measure() walks the nodes backwards to cut the last
 * visible line so the ellipsis fits, then rebuilds the layout on the shortened text. It then adds
 * vertical-alignment spans per node and stores the result in displayedText, which getSpans() and
 * the next measure() reuse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.taobao.android.dinamicx.view.richtext.node.RichText;
import com.taobao.android.dinamicx.view.richtext.node.RichTextNode;
import com.taobao.android.dinamicx.view.richtext.span.VerticalCenterSpan;
import com.taobao.android.dinamicx.view.richtext.span.VerticalTopSpan;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextLayout {
    public static final int DEFAULT_MAX_LINE = 1;
    private int textSize = 32;
    private int textColor = Color.BLACK;
    private float textX;
    private float textY;
    private int strikeThru;
    private int underline;
    private boolean bold = false;
    private boolean italic = false;
    private String fontPath;
    private int textAlignMode;
    /**
     * Applied on every side of the content, on top of the paddings: measure() adds it twice to
     * each axis, and draw() shifts by it once.
     */
    private int innerPadding = 0;

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * createLayout() rebuilds these from paddingTop and paddingBottom plus any fixedHeight
     * surplus; measure(), draw() and getOffsetForPosition() use them as the real vertical insets.
     */
    private int topOffset;
    private int bottomOffset;

    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    private float letterSpacing;
    private int leftIndent;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    /**
     * Lines past this count are cut in measure(); by default only one line shows.
     */
    private int maxLines = DEFAULT_MAX_LINE;
    private int truncateMode;
    /**
     * sourceText is the rendered rich text, possibly wrapped in the indent span by _configPaint();
     * displayedText is what the current layout shows after truncation and alignment spans.
     */
    private CharSequence sourceText;
    private CharSequence displayedText;
    private RichText richText;

    private TextPaint textPaint;
    private Paint paint;
    private Layout layout;

    private TextUtils.TruncateAt truncateAt;
    private Alignment alignment;

    /**
     * A negative value means unset. createLayout() only applies lineSpacing when it is >= 0, and
     * only applies fixedHeight when it is at least the font height.
     */
    private float lineSpacing = -1;
    private float fixedHeight = -1;
    private int lineCount;
    /**
     * Replaces the cut text. A Spannable ellipsis keeps its own spans; a plain one may be colored
     * by measure().
     */
    private CharSequence ellipsis = "…";
    private int verticalAlign;
    /**
     * These carry over between createLayout() calls. Only a build with lineSpacingAdjust true
     * changes them; later rebuilds reuse the last values.
     */
    private float spacingExtra = 0;
    private boolean includePad = true;
    private int textDirection;
    /**
     * Set by setters that change line breaking. It forces measure() to rebuild a cached layout
     * that would otherwise be reused or widened.
     */
    private boolean layoutDirty = false;
    private Context context;

    public void setInnerPadding(int padding) {
        // A negative padding is clamped to 0.
        innerPadding = Math.max(padding, 0);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
        layoutDirty = true;
    }

    public void setPaddingRight(int padding) {
        paddingRight = padding;
        layoutDirty = true;
    }

    public void setPaddingTop(int padding) {
        // Unlike left and right padding, this does not mark the layout dirty. It takes effect
        // through topOffset the next time createLayout() runs.
        paddingTop = padding;

    }

    public void setPaddingBottom(int padding) {
        paddingBottom = padding;
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
    }

    public void setShadowDx(float dx) {
        shadowDx = dx;
    }

    public void setShadowDy(float dy) {
        shadowDy = dy;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setLetterSpacing(float spacing) {
        letterSpacing = spacing;
        layoutDirty = true;
    }

    public void setLeftIndent(int indent) {
        leftIndent = indent;
    }


    public void setRichText(RichText spannedText) {
        // Clearing sourceText means the next measure() takes its text from the new RichText.
        this.sourceText = null;
        this.richText = spannedText;
    }

    public void setMaxWidth(int width) {
        this.maxWidth = width;
        layoutDirty = true;
    }

    public void setMaxHeight(int height) {
        this.maxHeight = height;
        layoutDirty = true;
    }

    public void setMaxLines(int lines) {
        this.maxLines = lines;
        layoutDirty = true;
    }

    public void setStrikeThru(int flag) {
        this.strikeThru = flag;
    }

    public void setTextSize(int style) {
        // This reaches the paint only in _configPaint() during measure(). A negative size leaves
        // the paint's current size in place.
        this.textSize = style;
    }

    public void setUnderline(int style) {
        this.underline = style;
    }

    public void setFontPath(String style) {
        this.fontPath = style;
    }

    public void setBold(boolean style) {
        this.bold = style;
    }

    public void setItalic(boolean style) {
        this.italic = style;
    }

    public void setTextAlign(int style) {
        this.textAlignMode = style;
    }

    public void setTextColor(int style) {
        this.textColor = style;
    }

    public void setLineSpacing(float style) {
        this.lineSpacing = style;
    }

    public void setFixedHeight(float style) {
        // This only counts when it is at least the font's height; createLayout() then spreads the
        // surplus into the top and bottom offsets.
        this.fixedHeight = style;
    }

    public void setEllipsis(CharSequence text) {
        this.ellipsis = text;
        layoutDirty = true;
    }

    public void setVerticalAlign(int style) {
        this.verticalAlign = style;

    }

    public void setTextDirection(int style) {
        this.textDirection = style;
    }

    /**
     * Maps a touch point to a character offset in the current layout, or returns -1 before any
     * layout exists. It finds the line from y minus topOffset, then the nearest offset from x
     * minus paddingLeft.
     */
    public int getOffsetForPosition(float x, float y) {
        int off = -1;
        int touchX = (int) x;
        int touchY = (int) y;
        if (layout == null) {
            return off;
        }

        int line = layout.getLineForVertical(touchY - topOffset);
        int left = layout.getLineStart(line);
        int right = layout.getLineEnd(line);

        int offset = layout.getOffsetForHorizontal(line, touchX - paddingLeft);

        // The offset is nudged one step: right if its horizontal position lies left of x,
        // otherwise left. It is then clamped to the line's bounds; for a line spanning 10..20, a
        // nudge to 21 becomes 20.
        if (layout.getPrimaryHorizontal(offset) < x) {
            offset = offset + 1;
        } else {
            offset = offset - 1;
        }

        if (offset < left) {
            offset = left;
        } else if (offset > right) {
            offset = right;
        }

        return offset;
    }


    /**
     * Returns spans of the given type. Inside an appended END ellipsis they come from the ellipsis
     * itself; otherwise they come from freshly rendered rich text at the same offsets. Returns
     * null when there is no rich text or the rendered text is not Spannable.
     */
    @Nullable
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        if (richText == null) {
            return null;
        }

        // truncate mode 3 is END: spans inside the appended ellipsis come from the ellipsis itself
        if (ellipsis instanceof Spannable && displayedText != null && truncateMode == 3) {
            int ellipsisStart = displayedText.length() - ellipsis.length();
            int displayedTextEnd = displayedText.length();
            // lineCount holds the line count before truncation, so a larger value than the current
            // layout's count shows that lines were dropped.
            if (start >= ellipsisStart && end <= displayedTextEnd && layout != null && lineCount > layout.getLineCount()) {
                return ((Spannable) ellipsis).getSpans(0, ellipsis.length(), type);
            }
        }

        CharSequence text = richText.renderText();
        if (!(text instanceof Spannable)) {
            return null;
        }
        return ((Spannable) text).getSpans(start, end, type);
    }

    public boolean isTruncatedWithCustomEllipsis() {
        // True only for a non-default ellipsis when lines were actually dropped by the last
        // measure().
        return !ellipsis.equals("…") && (layout != null && lineCount > layout.getLineCount());
    }

    /**
     * Returns the view size for the given specs and leaves layout, displayedText, textY and the
     * offsets ready for drawing.
     */
    public MeasuredSize measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (richText != null) {
            CharSequence renderedText = richText.renderText();
            if (!renderedText.equals(this.sourceText)) {
                this.sourceText = renderedText;
            }
        }
        if (this.sourceText != null) {
            // The paint is reconfigured on every measure with text, and sourceText may be wrapped
            // in the indent span. Only after that is the local copy below taken.
            _configPaint();
        }

        final CharSequence sourceText = this.sourceText;
        CharSequence text = sourceText;

        final int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int suggestedWidth = 0;
        // Without an exact width, the width is the one-line desired width plus paddings and twice
        // innerPadding, capped by the spec size and maxWidth. Example: text 100 px, paddings 4+4,
        // innerPadding 2 gives 112; an AT_MOST 80 spec makes it 80.
        if (modeWidth != View.MeasureSpec.EXACTLY) {
            if (sourceText != null) {
                suggestedWidth = (int) Math.ceil(Layout.getDesiredWidth(sourceText, 0, sourceText.length(), textPaint))
                        + paddingLeft + paddingRight;
                suggestedWidth = innerPadding * 2 + suggestedWidth;
                sizeWidth = Math.min(suggestedWidth, sizeWidth);
                sizeWidth = Math.min(sizeWidth, maxWidth);
            }
        }

        if (sizeWidth != 0 && !TextUtils.isEmpty(sourceText)) {
            // The layout width excludes paddings and innerPadding on both sides.
            int width = sizeWidth - paddingLeft - paddingRight - innerPadding * 2;
            boolean textChanged = (displayedText != null && !richText.renderText().equals(sourceText));
            if (layout == null) {
                layout = createLayout(width, sourceText, true);
            } else {
                // The cached layout is rebuilt when it is wider than the room, the text changed or
                // layoutDirty is set. A narrower layout is widened in place instead.
                if (layout.getWidth() > width || textChanged || layoutDirty) {
                    layout = createLayout(width, sourceText, true);
                    layoutDirty = false;
                } else if (layout.getWidth() < width) {
                    layout.increaseWidthTo(sizeWidth);
                }
            }
            // lineCount keeps the untruncated count; getSpans() and
            // isTruncatedWithCustomEllipsis() compare it with the later, cut layout.
            lineCount = layout.getLineCount();

            int line = layout.getLineCount();
            if (line > maxLines) {
                // The plain cut ends at the last allowed line. With maxLines 2 and the line at
                // index 1 ending at offset 40, it keeps 40 characters. This cut stays in use
                // unless END truncation below finds a position.
                int end = layout.getLineEnd(maxLines - 1);

                CharSequence ellipsize = sourceText.subSequence(0, end);
                try {
                    // Other truncate modes and single-character text keep the plain cut with no
                    // ellipsis.
                    if (truncateAt != null && truncateAt == TextUtils.TruncateAt.END && sourceText.length() != 1) {
                        float ellipsisWidth = ellipsis instanceof Spannable
                                ? Layout.getDesiredWidth(ellipsis, 0, ellipsis.length(), textPaint)
                                : textPaint.measureText(ellipsis, 0, ellipsis.length());
                        // This is the room left for text on the last visible line once the
                        // ellipsis is placed.
                        float allEllipsisWidth = layout.getWidth() - ellipsisWidth;
                        int lineStart = layout.getLineStart(maxLines - 1);
                        int position = 0;

                        // walk the nodes from the end to find where the ellipsis fits on the last visible line
                        Iterator<RichTextNode> iterator = richText.descendingIterator();
                        com.taobao.android.dinamicx.view.richtext.node.b spanTextNode = null;
                        // num is the end offset of the node being visited. It starts at the full
                        // origin-text length and drops by each node's length as the walk moves
                        // left.
                        int num = richText.originText().length();

                        // A separate paint measures node text, so per-node sizes never touch
                        // textPaint; only letter spacing is copied over.
                        TextPaint copy = new TextPaint();
                        copy.setLetterSpacing(textPaint.getLetterSpacing());
                        // Starts as the last visible line's width, clamped to [0, layout width],
                        // and shrinks as trailing characters are measured off.
                        float lineWidth = Math.min(Math.max(0, layout.getLineWidth(maxLines - 1)), layout.getWidth());

                        boolean isFound = false;
                        while (iterator.hasNext()) {
                            RichTextNode node = iterator.next();
                            int start = Math.max(num - node.getText().length(), lineStart);

                            int spanEnd;
                            // For a node ending past the cut, a node wholly on hidden lines is
                            // skipped while keeping num in step; any other node is measured only
                            // up to the cut.
                            if (num > end) {
                                int lineFirst = layout.getLineForOffset(num);
                                int lineLast = layout.getLineForOffset(num - node.getText().length());

                                if (lineFirst > maxLines - 1 && iterator.hasNext() && lineLast > maxLines - 1) {
                                    num -= node.getText().length();
                                    continue;
                                }

                                if (node instanceof com.taobao.android.dinamicx.view.richtext.node.a_2) {
                                    continue;
                                }
                                spanEnd = end;
                            } else {
                                spanEnd = num;
                            }

                            // Reaching a node that starts before the last visible line ends the
                            // walk, leaving position as found so far.
                            if (start < lineStart) {
                                break;
                            }

                            if (node instanceof com.taobao.android.dinamicx.view.richtext.node.b) {
                                spanTextNode = (com.taobao.android.dinamicx.view.richtext.node.b) node;
                                // The copy paint uses textSize when D() returns 0, and D()'s value
                                // otherwise.
                                copy.setTextSize(spanTextNode.D() == 0 ? textSize : spanTextNode.D());
                                int scope = spanEnd - 1;
                                // Trailing spaces are skipped only when the node's last character
                                // is a space, so the ellipsis lands right after visible text.
                                boolean isSpanEndSpace = text.charAt(scope) == ' ';
                                while (scope >= start) {
                                    if (text.charAt(scope) != ' ' || !isSpanEndSpace) {
                                        break;
                                    } else {
                                        scope -= 1;
                                    }
                                }
                                scope += 1;
                                float textWidth = lineWidth;
                                // Characters are measured off from the end until the width left
                                // drops below the room. Example: room 280, lineWidth 295: removing
                                // 10 px leaves 285, still too wide; removing 18 px leaves 277, so
                                // the cut falls at that character.
                                for (int i = scope - 1; i >= start; i -= 1) {
                                    textWidth = lineWidth - copy.measureText(text, i, scope);
                                    if (textWidth < allEllipsisWidth) {
                                        int last = i;
                                        char s = text.charAt(last);
                                        // do not cut an emoji surrogate pair in half
                                        if (!(s >= 0x2600 && s <= 0x27ff)) {
                                            int next = last - 1;
                                            if (next >= start) {
                                                CharSequence c = text.subSequence(next, last + 1).toString();
                                                String patternString = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]";
                                                Pattern pattern = Pattern.compile(patternString);
                                                Matcher matcher = pattern.matcher(c);
                                                if (matcher.find()) {
                                                    last = next;
                                                }
                                            }
                                        }

                                        position = last;
                                        isFound = true;
                                        break;
                                    }
                                }
                                // The width left after this node carries over to the next, earlier
                                // node.
                                lineWidth = textWidth;
                                if (isFound) {
                                    break;
                                }

                            } else if (node instanceof com.taobao.android.dinamicx.view.richtext.node.a_2) {
                                // r() is subtracted from the line width. If that leaves less than
                                // the room, the cut goes seven characters before the node's end.
                                lineWidth -= ((com.taobao.android.dinamicx.view.richtext.node.a_2) node).r();
                                if (lineWidth < allEllipsisWidth) {
                                    position = num - 7;
                                    break;
                                }
                            }
                            num -= node.getText().length();
                        }

                        if (position == 0) {
                            // When no cut was found, the last visible line keeps no text and shows
                            // only the ellipsis.
                            position = lineStart;
                        }
                        CharSequence ellipsize2 = ellipsis;
                        if (!(ellipsize2 instanceof Spannable)) {
                            // A plain ellipsis takes the C() color of the last type b node
                            // visited, when that value is non-null.
                            if (spanTextNode != null && spanTextNode.C() != null) {
                                SpannableString spannableString = new SpannableString(ellipsize2);
                                spannableString.setSpan(new ForegroundColorSpan(spanTextNode.C()), 0, ellipsize2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ellipsize2 = spannableString;
                            }
                        }
                        ellipsize = TextUtils.concat(text.subSequence(0, position), ellipsize2);
                    }
                } catch (Exception e) {
                    // On any failure the plain cut at the line end is used, without an ellipsis.
                    e.printStackTrace();
                }

                SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(ellipsize);
                text = spannableStringBuilder;
                // The layout is rebuilt on the cut text without spacing adjustment, reusing the
                // spacing from the first build.
                layout = createLayout(width, text, false);
            } else if (displayedText != null) {
                // Text that fits within maxLines reuses the previous displayedText and the spans
                // already on it.
                text = displayedText;
            }
        }

        if (layout != null && text != null) {
            CharSequence beforeChar = text;

            int sizeHeight = 0;
            int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
            sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            int heightWithoutPadding = layout != null ? layout.getHeight() : 0;

            // Without an exact height, the height is the layout height plus offsets and twice
            // innerPadding, capped by the spec size and maxHeight; empty text gives 0.
            if (modeHeight != View.MeasureSpec.EXACTLY) {
                if (!TextUtils.isEmpty(text)) {
                    int suggestedHeight = heightWithoutPadding + bottomOffset + topOffset;
                    suggestedHeight = innerPadding * 2 + suggestedHeight;
                    sizeHeight = Math.min(suggestedHeight, sizeHeight);
                    sizeHeight = Math.min(sizeHeight, maxHeight);
                } else {
                    sizeHeight = 0;
                }
            }

            int contentHeight = sizeHeight - topOffset - bottomOffset - innerPadding * 2;
            // Centering happens only for an exact height taller than the layout. For example,
            // content 100 and layout 60 gives textY 20; otherwise text starts at the top.
            textY = heightWithoutPadding > 0 && contentHeight > 0 && heightWithoutPadding < contentHeight && modeHeight == View.MeasureSpec.EXACTLY ? contentHeight - heightWithoutPadding >> 1 : 0;

            // vertical align: 0 top, 1 center, 2 bottom
            boolean isOldStyle = this.verticalAlign == 0;
            float layoutSpacingExtra = layout.getSpacingAdd();
            SpannableStringBuilder verticalText = SpannableStringBuilder.valueOf(beforeChar);
            // isEllipsis is true when END truncation shortened the text. lastLine is then where
            // the ellipsis starts, and node spans stop before it.
            boolean isEllipsis = verticalText.length() < sourceText.length() && truncateAt == TextUtils.TruncateAt.END;
            int lastLine = verticalText.length() - (isEllipsis ? ellipsis.length() : 0);
            int offset = 0;
            for (int i = 0; i < richText.size(); i++) {
                int currentLine = layout.getLineForOffset(offset);

                RichTextNode richTextNode = richText.get(i);
                // With a non-zero vertical align, each type b node gets one span per line it
                // covers, built from that line's ascent and descent. The last line's descent
                // includes the extra spacing; align 1 uses VerticalCenterSpan, other values use
                // VerticalTopSpan.
                if (richTextNode instanceof com.taobao.android.dinamicx.view.richtext.node.b && !isOldStyle) {
                    if (offset >= lastLine) {
                        break;
                    }
                    int nextOffset = Math.min(richTextNode.getText().length() + offset, lastLine);
                    int preLine = layout.getLineForOffset(nextOffset - 1);
                    for (int j = currentLine; j <= preLine; j++) {
                        int lineAscent = (layout.getLineTop(j) - layout.getLineBaseline(j));
                        int lineDescent = (layout.getLineBottom(j) - layout.getLineBaseline(j));
                        if (j == layout.getLineCount() - 1) {
                            lineDescent = (int) ((float) lineDescent + layout.getSpacingAdd());
                        }
                        Object verticalTopSpan = this.verticalAlign == 1
                                ? new VerticalCenterSpan(lineAscent, lineDescent, (int) layout.getSpacingAdd() / 2)
                                : new VerticalTopSpan(lineAscent, lineDescent);
                        verticalText.setSpan(verticalTopSpan, Math.max(offset, layout.getLineStart(j)), Math.min(nextOffset, layout.getLineEnd(j)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                if (richTextNode instanceof com.taobao.android.dinamicx.view.richtext.node.a_2) {
                    com.taobao.android.dinamicx.view.richtext.node.a_2 richImageNode = (com.taobao.android.dinamicx.view.richtext.node.a_2) richTextNode;
                    // The shift passed negated to t() depends on the alignment. For align 1, with
                    // line height 40, q() 20 and spacing 8, it gives 10+4=14, or 10 on the last
                    // line. Align 2 uses the full difference, and align 0 uses the extra spacing.
                    int diff = (layout.getLineBottom(currentLine) - layout.getLineTop(currentLine));
                    int ascent2 = 0;

                    if (this.verticalAlign == 1) {
                        ascent2 = ((diff - richImageNode.q()) >> 1) + (int) (layoutSpacingExtra / 2.0F);
                        if (currentLine == layout.getLineCount() - 1) {
                            ascent2 = (int) ((float) ascent2 - layoutSpacingExtra / 2.0F);
                        }
                    }
                    if (this.verticalAlign == 2) {
                        ascent2 = diff - richImageNode.q();
                    }

                    if (this.verticalAlign == 0) {
                        ascent2 = (int) layoutSpacingExtra;
                    }

                    richImageNode.t(-ascent2);
                }
                offset = offset + richTextNode.getText().length();
            }

            // The ellipsis gets the last line's span, because the node spans stopped at lastLine.
            if (isEllipsis && !isOldStyle) {
                int ascent = layout.getLineTop(layout.getLineCount() - 1) - layout.getLineBaseline(layout.getLineCount() - 1);
                int descent = (layout.getLineBottom(layout.getLineCount() - 1) - layout.getLineBaseline(layout.getLineCount() - 1)) + (int) layoutSpacingExtra;
                Object verticalTopSpan = this.verticalAlign == 1
                        ? new VerticalCenterSpan(ascent, descent, (int) layout.getSpacingAdd() / 2)
                        : new VerticalTopSpan(ascent, descent);
                verticalText.setSpan(verticalTopSpan, Math.max(verticalText.length() - ellipsis.length(), 0), verticalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Only a text that is not already a SpannableStringBuilder gets a new layout carrying
            // the spans. Otherwise displayedText stays the measured text.
            if (!(beforeChar instanceof SpannableStringBuilder)) {
                layout = createLayout(sizeWidth - paddingLeft - paddingRight - innerPadding * 2, verticalText, false);
            } else {
                verticalText = null;
            }

            displayedText = verticalText != null ? verticalText : beforeChar;

            return new MeasuredSize(sizeWidth, sizeHeight);
        }

        // With no layout or no text, the measured width is returned with zero height.
        return new MeasuredSize(sizeWidth, 0);

    }

    /**
     * Rebuilds paint state from the setters on each measure. A fontPath is loaded through context,
     * so setContext() must come first.
     */
    private void _configPaint() {
        if (textPaint == null) {
            textPaint = new TextPaint();
        }

        if (this.paint == null) {
            this.paint = new Paint();
        }

        textPaint.setAntiAlias(true);
        if (textSize >= 0) {
            textPaint.setTextSize(textSize);
        }

        textPaint.setColor(textColor);

        Typeface font;
        if (fontPath != null) {
            font = Typeface.createFromAsset(context.getAssets(), fontPath);
        } else {
            if (bold && italic) {
                font = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
            } else if (bold) {
                font = Typeface.defaultFromStyle(Typeface.BOLD);
            } else if (italic) {
                font = Typeface.defaultFromStyle(Typeface.ITALIC);
            } else {
                font = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
        }
        textPaint.setTypeface(font);
        // truncate mode: 1 start, 2 middle, 3 end
        if (truncateMode > 0) {
            truncateAt = 3 ==
                    truncateMode ? TextUtils.TruncateAt.END :
                    2 == truncateMode ? TextUtils.TruncateAt.MIDDLE :
                            1 == truncateMode ? TextUtils.TruncateAt.START : null;
        } else {
            truncateAt = null;
        }

        // text align: 1 center, 2 end, otherwise start; direction 1 mirrors it
        alignment = textDirection == 1 ? textAlignMode == 1 ? Alignment.ALIGN_CENTER :
                textAlignMode == 2 ? Alignment.ALIGN_NORMAL :
                        Alignment.ALIGN_OPPOSITE : textAlignMode ==
                1 ? Alignment.ALIGN_CENTER :
                textAlignMode == 2 ? Alignment.ALIGN_OPPOSITE :
                        Alignment.ALIGN_NORMAL;
        textPaint.bgColor = 0;
        // A shadow is applied only when both the radius and the color are non-zero.
        if (shadowRadius != 0f && shadowColor != 0) {
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        if (letterSpacing >= 0f) {
            textPaint.setLetterSpacing(letterSpacing);
        }

        // Indents only the first line of each paragraph by leftIndent, covering the whole text.
        if (leftIndent > 0) {
            SpannableStringBuilder indentText = SpannableStringBuilder.valueOf(sourceText);
            indentText.setSpan(new LeadingMarginSpan.Standard(leftIndent, 0), 0, indentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sourceText = indentText;
        }

        if (underline == 1) {
            textPaint.setUnderlineText(true);
        }

        if (strikeThru == 1) {
            textPaint.setStrikeThruText(true);
        }

    }

    /**
     * Builds a StaticLayout at a non-negative width. With lineSpacingAdjust true it recomputes
     * spacingExtra, includePad and the offsets from lineSpacing and fixedHeight; otherwise it
     * reuses the spacing but resets the offsets to the plain paddings.
     */
    private StaticLayout createLayout(int width, CharSequence text, boolean lineSpacingAdjust) {
        width = width < 0 ? 0 : width;
        boolean lineSpacingSet = lineSpacing >= 0;
        float lineHeight = (float) textSize;
        float fontHeight = textPaint.descent() - textPaint.ascent();
        boolean constantHeightSet = fixedHeight >= fontHeight;
        this.topOffset = paddingTop;
        this.bottomOffset = paddingBottom;
        if (lineSpacingAdjust) {
            if (lineSpacingSet && !constantHeightSet) {
                // lineSpacing is reduced by how much the font height exceeds the text size. For
                // example, size 32, font height 38 and lineSpacing 10 gives 4 extra.
                spacingExtra = Math.max(lineSpacing - (fontHeight - lineHeight), 0);
                includePad = false;
            }

            if (constantHeightSet) {
                // The surplus over the font height is split into top and bottom offsets, skewed by
                // the font/size gap. For fixedHeight 50, font 38 and size 32: tv=(12-6)/2=3,
                // bv=(12+6)/2=9, and spacingExtra is 12 plus any lineSpacing.
                int tv = (int) ((fixedHeight - fontHeight - (fontHeight - lineHeight)) / 2.0F);
                tv = Math.max(tv, 0);
                int bv = (int) ((fixedHeight - fontHeight + (fontHeight - lineHeight)) / 2.0F);
                bv = Math.max(bv, 0);
                topOffset = tv + paddingTop;
                bottomOffset = bv + paddingBottom;
                if (lineSpacingSet) {
                    spacingExtra = lineSpacing + tv + bv;
                } else {
                    spacingExtra = tv + bv;
                }

                includePad = false;
            }
        }

        return new StaticLayout(text, textPaint, width, alignment, 1, spacingExtra, includePad);
    }


    public void setTruncateMode(int mode) {
        truncateMode = mode;
    }

    public void draw(Canvas canvas) {
        this.textX = paddingLeft;
        canvas.save();
        // The offsets come from the last measure(); save/restore keeps the canvas transform for
        // later drawing.
        canvas.translate(textX + innerPadding, this.textY + this.topOffset + innerPadding);
        if (this.layout != null) {
            this.layout.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Holds the width and height chosen by measure().
     */
    public static class MeasuredSize {
        private int width;
        private int height;

        public MeasuredSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
