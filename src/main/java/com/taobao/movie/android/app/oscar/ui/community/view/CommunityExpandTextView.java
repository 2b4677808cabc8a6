/*
 * Shows text that folds to five lines ending in an ellipsis when it wraps past five lines, or
 * shows it whole when expanded or short. setText(String, boolean, Callback) stores the raw text
 * and flag, and setChanged updates the flag and requests layout. onMeasure rebuilds the displayed
 * text on every pass, reports the chosen form through the Callback, and sets the height from the
 * wrapped lines plus padding.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DensityUtil4;
import unnamed.StringUtils5;

/**
 * 展开收起 文字高度为5的TextView
 */
public class CommunityExpandTextView extends AppCompatTextView {

    Callback mCallback;

    boolean mExpanded;
    /**
     * Starts empty so onMeasure can build a layout before any text is set.
     */
    String mText = "";
    final int maxLineCount = 5;
    final String ellipsizeText = "...";

    /**
     * Pixel room, from 22dp, kept free beside the ellipsis at the end of the fifth line.
     */
    private float allTxtWidth = 0;

    public CommunityExpandTextView(Context context) {
        this(context, null);
        init();
    }

    private void init() {
        allTxtWidth = DensityUtil4.dp2pxFloat(22f);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false);
        }
    }

    public CommunityExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The layout is built from the raw text, not the displayed one, so folding does not change
        // the line count seen on the next pass.
        StaticLayout staticLayout = new StaticLayout(mText, getPaint(),
            Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), Layout.Alignment.ALIGN_CENTER, 1.0f, getLineSpacingExtra(), false);
        // 行数
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLineCount) {

            // 折叠高度
            if (!mExpanded) {
                float sh = getPaint().measureText(ellipsizeText);
                // The collapsed height counts only the first five lines of the raw-text layout.
                lineCount = 5;
                // 第5行首个字符的开始偏移，和结束偏移
                int ls = staticLayout.getLineStart(4);//返回指定行上的文本的开始偏移。
                int le = staticLayout.getLineEnd(4);//返回指定行上文本的结束偏移（不包括）。

                String line5 = mText.substring(ls, le);

                // 仅仅靠宽度，是不能确定有几个字符及“......”能显示的
                int endIdx = 0;
                // Grows a suffix of line five from its end until it is at least the ellipsis width
                // plus allTxtWidth. With 12px and 44px, a suffix first reaching 56px at 6
                // characters sets endIdx to length minus 6. If none reaches it, endIdx stays 0.
                for (int i = line5.length() - 1; i >= 0; i--) {
                    String txt = line5.substring(i, line5.length());
                    float tw = getPaint().measureText(txt);
                    if (tw >= sh + allTxtWidth) {
                        endIdx = i;
                        break;
                    }
                }
                String txtEllipsize = StringUtils5.appendSubstring(line5, 0, endIdx, new StringBuilder(), ellipsizeText);
                // 获取前四行的文本
                String txt = StringUtils5.appendSubstring(mText, 0, ls, new StringBuilder(), txtEllipsize);
                // The folded string is the first four lines, mText before ls, followed by the
                // shortened fifth line.
                setText(txt);
                if (mCallback != null) {
                    mCallback.onCollapse();
                }
            } else {
                setText(mText);
                if (mCallback != null) {
                    mCallback.onExpand();
                }
            }
        } else {
            setText(mText);
            if (mCallback != null) {
                mCallback.onLoss();
            }
        }

        // In the expanded and short cases lineCount is the full count from the layout, so every
        // wrapped line adds to the height.
        int heightPixels = 0;
        for (int i=0; i<lineCount; i++) {
            Rect bounds = new Rect();
            staticLayout.getLineBounds(i, bounds);
            heightPixels += bounds.height();
        }
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int height = top + heightPixels + bottom;
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * The new state takes effect in the onMeasure that requestLayout triggers.
     */
    public void setChanged(boolean isExpanded) {
        mExpanded = isExpanded;
        requestLayout();
    }

    public void setText(String txt, boolean isExpanded, Callback callback) {
        mText = txt;
        mExpanded = isExpanded;
        mCallback = callback;
        setText(txt);
    }

    public interface Callback {
        void onExpand();

        void onCollapse();

        void onLoss();
    }

}
