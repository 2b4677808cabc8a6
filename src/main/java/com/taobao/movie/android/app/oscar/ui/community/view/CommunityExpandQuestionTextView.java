/*
 * Shows question text that starts with a tag icon and, when the raw text wraps past five lines,
 * can be folded to five lines ending in an ellipsis. Callers pass the raw text, the expanded flag
 * and a Callback through setText(String, boolean, Callback), and later flip the flag with
 * setChanged, which requests a new layout. All display work happens in onMeasure. It wraps the raw
 * text to the content width, picks the collapsed, expanded or short form, and sets the
 * icon-prefixed text. It then reports which form it picked through the Callback and sets its own
 * height from summed line heights plus padding.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.taobao.movie.android.community.R;

import unnamed.DensityUtil4;
import unnamed.StringUtils5;
import com.taobao.movie.android.app.community.view.QuestionImageSpan;

/**
 * 带问题标签图标、可展开收起的TextView
 */
public class CommunityExpandQuestionTextView extends AppCompatTextView {

    /**
     * May be null, in which case onMeasure still sets the text but reports nothing.
     */
    Callback mCallback;

    /**
     * Read only in onMeasure, so a change shows after the next layout pass.
     */
    boolean mExpanded;
    /**
     * Raw text without the icon prefix; while null, onMeasure keeps the size from the superclass
     * and sets no text.
     */
    String mText;
    final int maxLineCount = 5;
    final String ellipsizeText = "...";
    /**
     * Extra pixel room, from 22dp, reserved next to the ellipsis when the fifth line is cut.
     */
    private float allTxtWidth = 0;
    /**
     * Room for the icon prefix, from 36dp, also reserved when the fifth line is cut, because the
     * layout used for cutting holds only mText.
     */
    private int qestionTagWidth;
    /**
     * Pixel bounds given to the tag drawable.
     */
    private int questionPicWidth;
    private int questionPicHeight;

    public CommunityExpandQuestionTextView(Context context) {
        this(context, null);
        init();
    }

    private void init() {
        allTxtWidth = DensityUtil4.dp2pxFloat(22f);
        qestionTagWidth = DensityUtil4.dp2px(36f);
        questionPicWidth = DensityUtil4.dp2px(26f);
        questionPicHeight = DensityUtil4.dp2px(15f);
        // On API 28 and above, fallback line spacing is turned off so glyphs from fallback fonts
        // do not make lines taller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false);
        }
    }

    public CommunityExpandQuestionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mText == null) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span covers only index 1, the middle of three spaces, so the icon sits between two
        // blanks before the text.
        builder.append("   ");
        Drawable drawableIcon = getContext().getResources().getDrawable(R.drawable.question_tag);
        drawableIcon.setBounds(0, 0, questionPicWidth, questionPicHeight);
        QuestionImageSpan verticalImageSpan = new QuestionImageSpan(drawableIcon, ImageSpan.ALIGN_BASELINE);
        builder.setSpan(verticalImageSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A negative content width, when padding exceeds the measured width, is clamped to 0.
        StaticLayout staticLayout = new StaticLayout(mText, getPaint(),width < 0? 0: width, Layout.Alignment.ALIGN_CENTER, 1.0f, getLineSpacingExtra(), false);
        // 行数
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLineCount) {

            // 折叠高度
            if (!mExpanded) {
                float sh = getPaint().measureText(ellipsizeText);
                // Only the first five lines of this raw-text layout are summed for the height
                // below.
                lineCount = 5;
                // 第5行首个字符的开始偏移，和结束偏移
                int ls = staticLayout.getLineStart(4);//返回指定行上的文本的开始偏移。
                int le = staticLayout.getLineEnd(4);//返回指定行上文本的结束偏移（不包括）。

                String line5 = mText.substring(ls, le);

                // 仅仅靠宽度，是不能确定有几个字符及“......”能显示的
                int endIdx = 0;
                // Walks back from the end of line five, growing a suffix until its width reaches
                // the ellipsis plus allTxtWidth plus qestionTagWidth. With 12px, 44px and 72px
                // that is 128px; if the last 10 characters first reach it, endIdx is length minus
                // 10 and they are cut. If no suffix reaches it, endIdx stays 0.
                for (int i = line5.length() - 1; i >= 0; i--) {
                    String txt = line5.substring(i, line5.length());
                    int tw = (int) getPaint().measureText(txt);
                    if (tw >= sh + allTxtWidth + qestionTagWidth) {
                        endIdx = i;
                        break;
                    }
                }
                String txtEllipsize = StringUtils5.appendSubstring(line5, 0, endIdx, new StringBuilder(), ellipsizeText);
                // 获取前四行的文本
                String txt = StringUtils5.appendSubstring(mText, 0, ls, new StringBuilder(), txtEllipsize);
                builder.append(txt);
                setText(builder);
                if (mCallback != null) {
                    mCallback.onCollapse();
                }
            } else {
                builder.append(mText);
                setText(builder);
                if (mCallback != null) {
                    mCallback.onExpand();
                }
            }
        } else {
            builder.append(mText);
            setText(builder);
            if (mCallback != null) {
                mCallback.onLoss();
            }
        }

        // The collapsed branch keeps the raw-text layout for height. The other branches rebuild it
        // from the icon-prefixed builder so the prefix's effect on wrapping is counted.
        if (mExpanded || staticLayout.getLineCount() <= maxLineCount) {
            staticLayout = new StaticLayout(builder, getPaint(), width < 0? 0: width, Layout.Alignment.ALIGN_CENTER, 1.0f, getLineSpacingExtra(), false);
            lineCount = staticLayout.getLineCount();
        }
        int heightPixels = 0;
        // Line bounds replace the height super.onMeasure computed; padding is added afterwards.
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
     * requestLayout makes onMeasure run again, which rebuilds the displayed text for the new
     * state.
     */
    public void setChanged(boolean isExpanded) {
        mExpanded = isExpanded;
        requestLayout();
    }

    public void setText(String txt, boolean isExpanded, Callback callback) {
        mText = txt;
        mExpanded = isExpanded;
        mCallback = callback;
        // Shows the plain text at first; the next onMeasure replaces it with the icon-prefixed
        // form.
        setText(txt);
    }

    /**
     * onCollapse and onExpand fire for text longer than five lines, depending on mExpanded; onLoss
     * fires when it wraps to five lines or fewer.
     */
    public interface Callback {
        void onExpand();

        void onCollapse();

        void onLoss();
    }

}
