/*
 * Shows text followed by a suffix string on a single line, cutting the text with an ellipsis so
 * the suffix still fits. setText(String, String) stores both parts; onMeasure wraps the text to
 * the content width minus the suffix width. If it needs more than one line, only the first line is
 * kept, shortened to leave room for the ellipsis, and the suffix is appended. The view height is
 * then set from that one line plus padding.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StringBuilderUtil2;
import unnamed.StringUtils5;

/**
 * 问题答案 第一行，带展开的文案
 */
public class CommunityQuestionUserTextView extends AppCompatTextView {

    String mText = "";
    final int maxLineCount = 1;
    final String ellipsizeText = "...";
    /**
     * Appended after the text on every display and measured to narrow the wrap width.
     */
    String mExpendTxt = "";

    public CommunityQuestionUserTextView(Context context) {
        // Delegates to the two-argument constructor, which runs init.
        this(context, null);
    }

    private void init() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false);
        }
    }

    public CommunityQuestionUserTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Subtracting the suffix width means the first wrapped line already leaves room for
        // mExpendTxt.
        int width = (int) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - getPaint().measureText(mExpendTxt));
        StaticLayout staticLayout = new StaticLayout(mText, getPaint(),
                width <0? 0: width, Layout.Alignment.ALIGN_CENTER, 1.0f, getLineSpacingExtra(), false);
        // 行数
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLineCount) {

            // 折叠高度
            float sh = getPaint().measureText(ellipsizeText);
            // Only the first line's bounds count toward the height.
            lineCount = 1;
            // 第1行首个字符的开始偏移，和结束偏移
            int ls = staticLayout.getLineStart(0);//返回指定行上的文本的开始偏移。
            int le = staticLayout.getLineEnd(0);//返回指定行上文本的结束偏移（不包括）。

            String line = mText.substring(ls, le);

            // 仅仅靠宽度，是不能确定有几个字符及“......”能显示的
            int endIdx = 0;
            // The threshold is the ellipsis width alone, since the suffix is already excluded from
            // the wrap width. With an ellipsis of 12px, the shortest tail of the first line
            // measuring at least 12px is dropped. If none does, endIdx stays 0 and only the
            // ellipsis is kept.
            for (int i = line.length() - 1; i >= 0; i--) {
                String txt = line.substring(i, line.length());
                float tw = getPaint().measureText(txt);
                if (tw >= sh) {
                    endIdx = i;
                    break;
                }
            }
            String txtEllipsize = StringUtils5.appendSubstring(line, 0, endIdx, new StringBuilder(), ellipsizeText);
            setText(mText.substring(0, ls) + txtEllipsize + mExpendTxt);
        } else {
            setText(mText + mExpendTxt);
        }

        int heightPixels = 0;
        for (int i = 0; i < lineCount; i++) {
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
     * Displays the untruncated text with the suffix at once; the next onMeasure replaces it with
     * the fitted version.
     */
    public void setText(String text, String expendTxt) {

        mText = text;
        mExpendTxt = expendTxt;
        setText(StringBuilderUtil2.createBuilder(text).append(mExpendTxt).toString());
    }

}
