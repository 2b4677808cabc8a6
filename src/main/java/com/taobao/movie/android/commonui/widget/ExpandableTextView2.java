package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taobao.movie.android.component.R;

/**
 * A text that shows at most three lines until its button is tapped, and all of it after. The
 * layout comes from getLayoutId (a subclass may give its own); it must hold the text view
 * expandable_text and the button expand_collapse. The button is shown only when the text is
 * longer than the collapsed lines.
 */
public class ExpandableTextView2 extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    protected TextView mTv;
    protected TextView mButton;
    boolean mCollapsed = true;
    String mExpandText;
    String mCollapseText;

    private int mMaxCollapsedLines = MAX_COLLAPSED_LINES;
    private boolean mRelayout;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected int getLayoutId() {
        return R.layout.common_expandable_textview;
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mExpandText = getResources().getString(R.string.commonui_expand);
        mCollapseText = getResources().getString(R.string.commonui_unexpand);
        mTv = findViewById(R.id.expandable_text);
        mButton = findViewById(R.id.expand_collapse);
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        mTv.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // Stays hidden until setText gives it non-empty text.
        setVisibility(GONE);
    }

    /**
     * Toggles between the collapsed and the full text; does nothing while the text fits.
     */
    @Override
    public void onClick(View view) {
        if (mButton.getVisibility() != View.VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        mTv.setMaxLines(mCollapsed ? mMaxCollapsedLines : Integer.MAX_VALUE);
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measured once with no line limit to learn whether the text needs the button.
        mButton.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTv.getLineCount() <= mMaxCollapsedLines) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(mMaxCollapsedLines);
        }
        mButton.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(@Nullable CharSequence text) {
        mRelayout = true;
        mTv.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }

    /**
     * Told when the text has been expanded or collapsed.
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
