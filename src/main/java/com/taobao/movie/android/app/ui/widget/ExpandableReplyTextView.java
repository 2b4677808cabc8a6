/*
 * Shows a reply as an optional nickname over rich text that toggles between three and fifty
 * visible lines through an expand/collapse button, or, when the public setText disallows the
 * reply, only a tip line holding the content. The view starts GONE and setText makes it visible.
 * Setters apply the line limit and request layout, and onMeasure then decides whether the button
 * is needed. Clicks on the view or the button flip the state, notify the listener and reapply the
 * limit.
 */
package com.taobao.movie.android.app.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.richtext.RichTextView;

import unnamed.AppEntry;
import unnamed.TextFormatter;

public class ExpandableReplyTextView extends RelativeLayout implements OnClickListener {
    protected TextView nickView;
    protected RichTextView mTv;
    protected TextView mButton;
    protected TextView deleteTip;
    private OnExpandStateChangeListener mListener;
    private boolean mCollapsed = true;
    private int mMaxCollapsedLines = 50;
    private String mExpandText;
    private String mCollapseText;
    /**
     * When false, onMeasure keeps the button hidden, though clicking the view still toggles the
     * state.
     */
    private boolean needShrinkText = true;
    private int mMinCollapsedLines = 3;
    public boolean hastriggerAtClick = false;


    public ExpandableReplyTextView(Context context) {
        this(context, null);
    }

    public ExpandableReplyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB) public ExpandableReplyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflates straight into this layout, joins each button label from two strings with a space,
     * and hides the view until setText supplies content.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.comment_expandable_textview, this, /* attachToRoot */
            true);
        mExpandText = getResources().getString(R.string.commonui_expand) + " " + getResources().getString(R.string.iconf_comment_down_arrow);
        mCollapseText = getResources().getString(R.string.commonui_unexpand) + " " + getResources().getString(R.string.iconf_comment_up_arrow);
        findViews();
        setVisibility(GONE);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        // Registering this view itself means a click anywhere on it, not only on the button,
        // toggles the state.
        setOnClickListener(this);
        nickView = findViewById(R.id.common_reply_nickname);
        mTv = findViewById(R.id.expandable_text);
        mButton = findViewById(R.id.expand_collapse);
        deleteTip = findViewById(R.id.comment_exception_text);
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        mButton.setOnClickListener(this);
    }

    /**
     * Button visibility needs the laid-out line count, which is known only after measuring, so the
     * view is measured, the button is shown or hidden, and the view is measured again to account
     * for it.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getVisibility() == VISIBLE && deleteTip.getVisibility() != VISIBLE) {
            final int lines = mTv.getLayout().getLineCount();
            // Shown when the text exceeds the collapsed limit: more than mMinCollapsedLines lines,
            // or exactly that many with the last one ellipsized. With a limit of 3, three lines
            // ending in an ellipsis show the button and three complete lines hide it. Long text
            // that is expanded also keeps the button, so it can collapse again.
            if (lines == mMinCollapsedLines && mTv.getLayout().getEllipsisCount(lines - 1) > 0 || lines > mMinCollapsedLines) {
                mButton.setVisibility(needShrinkText ? VISIBLE : GONE);
            } else {
                mButton.setVisibility(GONE);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void setContentText(@Nullable final CharSequence nickText, @Nullable final CharSequence content, final boolean isCollapsed) {
        clearAnimation();
        mCollapsed = isCollapsed;
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        setNickText(nickText);
        setText(content);
        requestLayout();
    }

    private void setNickText(@Nullable CharSequence nickText) {
        nickView.setVisibility(TextUtils.isEmpty(nickText) ? GONE : VISIBLE);
        nickView.setText(nickText);
    }

    /**
     * With no text the whole view hides unless the delete tip is showing; requestLayout makes
     * onMeasure re-check the button for the new limit.
     */
    private void setText(@Nullable CharSequence text) {
        mTv.setText(text);
        setVisibility(TextUtils.isEmpty(text) && deleteTip.getVisibility() != VISIBLE ? GONE : VISIBLE);
        if (mCollapsed) {
            mTv.setMaxLines(mMinCollapsedLines);
        } else {
            mTv.setMaxLines(mMaxCollapsedLines);
        }
        requestLayout();
    }

    @Nullable
    public CharSequence getText() {
        if (mTv == null) {
            return "";
        }
        return mTv.getText();
    }

    /**
     * The listener receives the new state before setText reapplies the line limit.
     */
    @Override public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        if (null != mListener) {
            mListener.onExpandStateChanged(mTv, mCollapsed);
        }
        setText(mTv.getText());
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isCollapsed);
    }

    /**
     * When allow is false, only the delete tip shows, with content as its text; null or true shows
     * the nickname and content in the given state.
     */
    public void setText(@Nullable CharSequence nickText, @Nullable CharSequence content, boolean isCollapsed, Boolean allow) {

        if (allow != null && (!allow)) {
            mTv.setVisibility(GONE);
            mButton.setVisibility(GONE);
            nickView.setVisibility(GONE);
            deleteTip.setVisibility(VISIBLE);
            deleteTip.setText(content);
            setVisibility(VISIBLE);
        } else {
            mTv.setVisibility(VISIBLE);
            nickView.setVisibility(VISIBLE);
            deleteTip.setVisibility(GONE);
            setContentText(nickText, content, isCollapsed);
        }

    }

    public void setAtPerson(final String nickName, final String userId) {

        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(userId)) {
            String text = mTv.getText().toString();
            String atText = TextFormatter.format("回复@", nickName, " :  ", text);
            SpannableString spannableStringContent = new SpannableString(atText);
            NoLineClickSpan span = new NoLineClickSpan(getResources().getColor(R.color.common_text_color51));
            // The span covers index 2 (the @) up to nickName.length()+3, exclusive: for Tom the
            // text starts 回复@Tom, and indices 2 to 5 form @Tom.
            spannableStringContent.setSpan(span, 2, nickName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTv.setText(spannableStringContent);
            // Needed for the ClickableSpan to receive taps.
            mTv.setMovementMethod(LinkMovementMethod.getInstance());
            span.setOnTextClickListener(new NoLineClickSpan.OnTextClickListener() {
                @Override public void onClick() {
                    hastriggerAtClick = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("mixUserId", userId);
                    AppEntry.getSession().handleUrl(getContext(), "homepage", bundle);

                }
            });
        }
    }

    public void setCommentLongClickListener(View.OnLongClickListener onLongClickListener) {
        mTv.setOnLongClickListener(onLongClickListener);
    }

    public void setCommentOnClickListener(OnClickListener onClickListener) {
        mTv.setOnClickListener(onClickListener);
    }

    public void setNeedShrinkText(boolean isNeed) {
        needShrinkText = isNeed;
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setTextColor(int color) {
        mTv.setTextColor(color);
    }

    public void setTransparentStyle() {
        setBackgroundColor(getContext().getResources().getColor(R.color.color_white_alpha_10));
        nickView.setTextColor(getContext().getResources().getColor(R.color.long_video_price));
        mTv
            .setTextColor(getContext().getResources().getColor(R.color.long_video_price));
        deleteTip
            .setTextColor(getContext().getResources().getColor(R.color.long_video_price));
        mButton.setBackgroundResource(R.drawable.comment_reply_expandable_transparent_bg);
        mButton.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_60_white));
    }

}
