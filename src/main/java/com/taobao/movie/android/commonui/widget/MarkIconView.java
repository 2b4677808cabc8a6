/*
 * Lays out one string as bold, wrapped text of at most maxLines lines, with an optional bitmap
 * icon drawn right after the last line. onMeasure measures width first: calculateLine fills
 * lineList by character width, the last kept line gets "..." when the text or icon overflows, and
 * lineCount is capped at maxLines. Height is then lineCount rows. onDraw draws lineList and stores
 * the icon position in iconX/iconY, which dispatchTouchEvent uses as a padded hit area for the
 * icon click listener. Setters call requestLayout so these results are computed again.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.movie.android.bricks.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import unnamed.DensityUtil;
import unnamed.StringUtils;

public class MarkIconView extends View {

    private int iconHeight;
    private int iconWidth;

    private Bitmap iconBitmap;

    private boolean showMark;

    /**
     * Gap in pixels between the last text character and the icon. It keeps this value only when
     * the view is built without attributes; otherwise it comes from markMarging, with a dimen as
     * default.
     */
    private int iconMargin = 8;
    private int lineCount;
    private String fullText;
    private TextPaint paint;
    private int maxLines;
    private float textSize;
    private int textColor;
    /**
     * Lines kept by the last measure pass, already cut to lineCount and possibly ending in "...";
     * onDraw draws exactly these.
     */
    private List<String> lineList;
    /**
     * Stays -1 until a measure pass with text that wraps to at least one line; after that it holds
     * the estimated row count before the maxLines cap.
     */
    private int originLineCount = -1;
    private LineChangeListener lineChangeListener;
    private LineNumListener lineNumListener;

    /**
     * Pixels added to every side of the icon rectangle for the touch test.
     */
    private int delta = 16;
    /**
     * Written by onDraw and drawIcon and read by dispatchTouchEvent, so the hit area follows the
     * last drawn frame.
     */
    int iconX = 0;
    int iconY = 0;

    private Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private View.OnClickListener onIconClick;

    public MarkIconView(Context context) {
        this(context, null);
    }

    public MarkIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarkView, defStyleAttr, 0);
            // Without these attributes the defaults are 22dp text, white colour and 2 lines.
            textSize = a.getDimension(R.styleable.MarkView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics()));
            textColor = a.getInt(R.styleable.MarkView_textColor, getResources().getColor(R.color.white));
            fullText = a.getString(R.styleable.MarkView_text);
            maxLines = a.getInt(R.styleable.MarkView_maxLines, 2);
            iconMargin = a.getDimensionPixelOffset(
                    R.styleable.MarkView_markMarging,
                    getResources().getDimensionPixelSize(R.dimen.mark_margin_4)
            );
            a.recycle();
        } else {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
            textColor = getResources().getColor(R.color.white);
            maxLines = 2;
        }
        lineList = new ArrayList<>(maxLines);

        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        paint.setColor(textColor);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The icon is hit by an ACTION_DOWN inside its rectangle widened by delta, e.g.
                // iconX 200 with width 40 accepts x from 184 to 256.
                if (showMark && event.getX() >= iconX - delta && event.getX() <= iconX + iconWidth + delta && event.getY() >= iconY - delta && event.getY() <= iconY + iconHeight + delta) {
                    if (onIconClick != null) {
                        onIconClick.onClick(this);
                    }
                }
            }
        }
        // The event always reaches super, so normal view click handling still runs; the icon
        // callback fires on press, not release.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Greedy wrap: grows a substring one char at a time and closes a line when it exceeds
     * maxWidth. E.g. 30px chars, maxWidth 100, "ABCDE": "ABCD" is 120, so "ABC" is kept, then "DE"
     * is added after the loop, returning 2.
     */
    private int calculateLine(int maxWidth) {
        lineList.clear();
        int last = 0;
        String text = "";
        for (int i = 0; i < fullText.length(); i++) {
            text = fullText.substring(last, i + 1);
            float width = paint.measureText(text);
            // A character that cannot fit alone makes the result 0, which tells measureWidth to
            // skip line layout.
            if (text.length() == 1 && width > maxWidth) {
                return 0;
            }
            if (width > maxWidth && i - 1 > 0) {
                //新的一行算一个
                final String str = fullText.substring(last, i);
                lineList.add(str);
                last = i;
                // Stepping back lets the overflowing character start the next line on the next
                // iteration.
                i--;
            }
        }
        if (last < fullText.length()) {
            // After the loop, text holds the remainder from last to the end of the string.
            lineList.add(text);
        }
        return lineList.size();
    }


    private int measureHeight(int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int textHeight = (int) (-fontMetrics.top + fontMetrics.bottom);
            textHeight += getPaddingTop();
            textHeight += getPaddingBottom();
            // Per-line height (font top to bottom plus vertical padding) times lineCount, clamped
            // for AT_MOST. lineCount is set in measureWidth, so width must be measured first.
            textHeight *= lineCount;
            if (heightMode == MeasureSpec.AT_MOST) {
                textHeight = Math.min(textHeight, heightSize);
            }
            heightSize = textHeight;
        }
        return heightSize;
    }

    private int measureWidth(int widthMeasureSpec) {
        float w = 0;
        float previousWidth = 0;
        final int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize =  MeasureSpec.getSize(widthMeasureSpec);

        // Empty text gives lineCount 0, so measureHeight returns 0 unless the height is EXACTLY.
        if (TextUtils.isEmpty(fullText)) {
            lineList.clear();
            lineCount = 0;
            return widthMeasureSize;
        }
        // Under UNSPECIFIED the view asks for the whole text on one line plus padding and icon.
        if (widthMeasureMode != MeasureSpec.EXACTLY && widthMeasureMode != MeasureSpec.AT_MOST) {
            widthMeasureSize = (int) paint.measureText(fullText) + getPaddingLeft() + getPaddingRight();
            if (showMark) {
                widthMeasureSize += iconWidth + iconMargin;
            }
        }

        int lines = calculateLine(widthMeasureSize - getPaddingLeft() - getPaddingRight());
        if (lines > 0) {
            int lastIndex;
            // At or over maxLines, previousWidth is the padded width of the last kept line, used
            // below to see whether the icon still fits.
            if (lines >= maxLines) {
                lastIndex = maxLines - 1;
                previousWidth = paint.measureText(lineList.get(lastIndex)) + getPaddingLeft() + getPaddingRight();
                w = previousWidth + widthMeasureSize * (lines - 1);
            } else {
                lastIndex = lines - 1;
                w = paint.measureText(lineList.get(lastIndex)) + widthMeasureSize * lastIndex + getPaddingLeft() + getPaddingRight();
            }
            if (showMark) {
                w += iconWidth + iconMargin;
                previousWidth += iconWidth + iconMargin;
            }
            if (w <= 0 || widthMeasureSize == 0) {
                return widthMeasureSize;
            }

            //解决中英文混合，最后一行放不下ICON的情况
            if (previousWidth > widthMeasureSize || lines > maxLines) {
                float textExcessWidth;
                if (previousWidth > widthMeasureSize) {
                    textExcessWidth = previousWidth - widthMeasureSize + paint.measureText("...");
                } else {
                    textExcessWidth = paint.measureText("...");
                }
                String curLines = lineList.get(lastIndex);
                // Finds the shortest tail whose width covers the excess plus "..." and passes the
                // prefix before it, with "...", to StringUtils.appendSubstring; if no tail is wide
                // enough, the line becomes just "...".
                for (int i = curLines.length() - 1; i >= 0; i--) { //从行尾向前找截断位置
                    String singleString = curLines.substring(i);
                    if (paint.measureText(singleString) >= textExcessWidth) {//截掉的末尾已足够腾出空间
                        String newString = StringUtils.appendSubstring(curLines, 0, i, new StringBuilder(), "...");
                        lineList.set(lastIndex, newString);
                        break;
                    } else {
                        if (i == 0) {
                            lineList.set(lastIndex, "...");
                            break;
                        }
                    }
                }
            }
            // From the example above, ceil(800 / 300) = 3. With one 270px line, 20px padding and a
            // 40+8 icon, w is 338, giving 2 rows, so the icon takes its own row.
            originLineCount = (int) Math.ceil(w / (float) widthMeasureSize);
            if (lineNumListener != null) {
                lineNumListener.originLineNum(originLineCount);
            }
            int temp = lineCount;
            // The row count is capped, e.g. 3 becomes 2 when maxLines is 2, and the listener hears
            // only real changes.
            lineCount = originLineCount > maxLines ? maxLines : originLineCount;
            if (temp != lineCount) {
                if (lineChangeListener != null) {
                    lineChangeListener.onChange(lineCount);
                }
            }
            // Drops lines past lineCount so onDraw and the ellipsis step agree on the last line.
            if (lineList.size() > lineCount) {
                ListIterator<String> listIterator = lineList.listIterator(lineCount);
                while (listIterator.hasNext()) {
                    listIterator.next();
                    listIterator.remove();
                }
            }
            return widthMeasureSize;
        }

        // Reached when calculateLine returns 0; lineCount keeps its earlier value.
        return MeasureSpec.getSize(widthMeasureSpec);
    }

    /**
     * Draws the bitmap scaled into iconWidth by iconHeight at iconX/iconY. If its right edge plus
     * padding passes the measured width, it moves to the start of the next row, matching the extra
     * row that measureWidth's ceil counts.
     */
    public void drawIcon(Canvas canvas) {
        if (!showMark) {
            return;
        }
        int heightSize = getMeasuredHeight();
        if (getLineCount() > 0) {
            // Row height is the measured height split evenly across lineCount rows.
            heightSize = getMeasuredHeight() / getLineCount();
        }
        int widthSize =  getMeasuredWidth();
        if (showMark && iconBitmap != null) {
            iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            int s = iconX + iconWidth;
            if (s + getPaddingRight() > widthSize) {
                iconX = getPaddingLeft();
                iconY += heightSize;
            }
            RectF drawRectF = new RectF(iconX, iconY, iconX + iconWidth, iconY + iconHeight);
            canvas.drawBitmap(iconBitmap, new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight()), drawRectF, iconPaint);
        }
    }

    public interface LineChangeListener {
        void onChange(int line);
    }

    public interface LineNumListener {
        void originLineNum(int line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        paint.setColor(textColor);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Same per-row height as drawIcon, e.g. 120px over 2 lines gives 60.
        int heightSize = getMeasuredHeight();
        if (getLineCount() > 0) {
            heightSize = getMeasuredHeight() / getLineCount();
        }
        int startX = getPaddingLeft();
        // fontMetrics.top is negative, so subtracting it puts the first baseline one ascent below
        // the top padding.
        int startY = (int) (getPaddingTop() - fontMetrics.top);
        // iconY starts 4dp below the top padding and moves down one row for each drawn line.
        iconY = getPaddingTop() + DensityUtil.dp2px(4.0f);
        iconX = getPaddingLeft();
        int size = lineList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String s = lineList.get(i);
                canvas.drawText(s, startX, startY, paint);
                startY += heightSize;
                iconY += heightSize;
            }
            int lastWidth = (int) paint.measureText(lineList.get(size - 1));
            // The icon is placed after the last line's text plus iconMargin.
            iconX = getPaddingLeft() + lastWidth + iconMargin;
        }
        // Steps back one row so iconY sits on the last drawn line; with an empty list it ends one
        // row above its start.
        iconY -= heightSize;

        drawIcon(canvas);
        canvas.restore();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width goes first because it sets lineCount; in the other order the height would use the
        // row count from the previous pass.
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
        invalidate();
    }

    public void setText(String text) {
        this.fullText = text;
        // The full, untruncated text is used as the content description.
        setContentDescription(text);
        requestLayout();
        invalidate();
    }

    /**
     * 请在对外API调用之前保证参数合法性
     *
     * @param iconBitmap 显示的icon
     * @param iconWidth 显示的icon的宽度
     * @param iconHeight 显示的icon的高度
     */
    public void setIcon(Bitmap iconBitmap, int iconWidth, int iconHeight) {
        // Invalid arguments only hide the icon; the earlier bitmap and size stay stored.
        if (iconBitmap != null && iconWidth > 0 && iconHeight > 0) {
            showMark = true;
            this.iconBitmap = iconBitmap;
            this.iconWidth = iconWidth;
            this.iconHeight = iconHeight;
            requestLayout();
            invalidate();
        } else {
            showMark = false;
            requestLayout();
            invalidate();
        }
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getOriginLineCount() {
        return originLineCount;
    }

    public void setLineChangeListener(LineChangeListener lineChangeListener) {
        this.lineChangeListener = lineChangeListener;
    }

    public void setLineNumListener(LineNumListener lineNumListener) {
        this.lineNumListener = lineNumListener;
    }

    public boolean isEllipsis() {
        // Returns false before measurement, because originLineCount starts at -1.
        return originLineCount > lineCount;
    }

    public void setOnIconClick(OnClickListener onIconClick) {
        this.onIconClick = onIconClick;
    }


}
