/*
 * Shows a comment reply as a nickname, a body held to a few lines, an expand/collapse label, and a
 * tip that can replace them all. setText picks tip-only mode or normal mode. Normal mode stores
 * the collapsed flag, sets the label and max lines, and hides the whole view when the body is
 * empty. onMeasure then shows the label only when the body really overflows the collapsed limit,
 * and a tap on the view or the label flips the flag and reapplies the line limit. The view starts
 * GONE until text is set.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;

/**
 * A view that contains a nickname, an expandable text, and an expand/collapse
 * button.
 * <p/>
 * This view is <b>not</b> a replacement of TextView, and it doesn't attempt to
 * mirror TextView's methods, attributes and behaviors.
 */
public class ExpandableReplyTextView extends RelativeLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse state has been toggled
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - the new collapsed flag of the view
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    protected TextView nickView;
    protected TextView mTv;
    protected TextView mButton;
    protected TextView deleteTip;
    private String expandText, collapseText;

    private OnExpandStateChangeListener expandStateListener;

    /**
     * Decides both the label text and the max lines; set by applyContent and flipped by onClick.
     */
    private boolean collapsed = true; // Default is true (collapsed)

    /**
     * 50 lines caps even the expanded body; 3 is also the threshold onMeasure uses for the label.
     */
    private int expandedMaxLines = 50;
    private int collapsedMaxLines = 3;

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;
    }

    public void setTransparentStyle() {
        setBackgroundColor(getContext().getResources().getColor(R.color.color_white_alpha_10));
        nickView.setTextColor(getContext().getResources().getColor(R.color.long_video_price));
        mTv.setTextColor(getContext().getResources().getColor(R.color.long_video_price));
        deleteTip.setTextColor(getContext().getResources().getColor(R.color.long_video_price));
        mButton.setBackgroundResource(R.drawable.comment_reply_expandable_transparent_bg);
        mButton.setTextColor(getContext().getResources().getColor(R.color.color_white_alpha_60));
    }

    private void setContentText(@Nullable CharSequence contentText) {
        mTv.setText(contentText);
        // Hides the whole row when the body is empty, unless the tip is showing; setText hides the
        // tip before getting here, so an empty body in normal mode leaves the view GONE.
        setVisibility(TextUtils.isEmpty(contentText) && deleteTip.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);

        if (collapsed) {
            mTv.setMaxLines(collapsedMaxLines);
        } else {
            mTv.setMaxLines(expandedMaxLines);
        }
        requestLayout();
    }

    private void setNickText(@Nullable CharSequence nickText) {
        nickView.setText(nickText);
    }

    /**
     * @param nickText     评论人
     * @param expandText   评论内容
     * @param isCollapsing 是否收起
     * @param deleteAble   false 时隐藏内容，只显示提示文案
     */
    public void setText(@Nullable CharSequence nickText, @Nullable CharSequence expandText, boolean isCollapsing, Boolean deleteAble) {
        // Only an explicit false selects tip mode; null or true shows the normal content. In tip
        // mode the second argument becomes the tip text, and the nickname and isCollapsing are
        // ignored.
        if (deleteAble != null && !deleteAble) {
            mTv.setVisibility(View.GONE);
            mButton.setVisibility(View.GONE);
            nickView.setVisibility(View.GONE);
            deleteTip.setVisibility(View.VISIBLE);
            deleteTip.setText(expandText);
            setVisibility(View.VISIBLE);
        } else {
            mTv.setVisibility(View.VISIBLE);
            nickView.setVisibility(View.VISIBLE);
            deleteTip.setVisibility(View.GONE);
            applyContent(nickText, expandText, isCollapsing);
        }
    }

    private void applyContent(@Nullable CharSequence nickText, @Nullable CharSequence expandText, boolean isCollapsing) {
        // Any running animation is dropped before the new state applies.
        clearAnimation();
        collapsed = isCollapsing;
        // this.expandText is the label field; the parameter of the same name is the body text.
        mButton.setText(collapsed ? this.expandText : this.collapseText);
        setNickText(nickText);
        setContentText(expandText);
        requestLayout();
    }

    /**
     * @return 评论文本内容,不包括昵称
     */
    @Nullable
    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }

    public ExpandableReplyTextView(Context context) {
        this(context, null);
    }

    public ExpandableReplyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableReplyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.comment_expandable_textview, this, true);
        // Labels are built here, before bindViews, which reads them for the button.
        expandText = getResources().getString(R.string.commonui_expand) + " " + getResources().getString(R.string.iconf_comment_down_arrow);
        collapseText = getResources().getString(R.string.commonui_unexpand) + " " + getResources().getString(R.string.iconf_comment_up_arrow);
        bindViews();
        // Hidden until setText makes it visible.
        this.setVisibility(View.GONE);
    }

    /**
     * Toggles the expand/collapse state when the view or the button is tapped.
     */
    @Override
    public void onClick(View view) {
        // The listener's second argument is the new collapsed value, so true means the body has
        // just collapsed.
        collapsed = !collapsed;
        mButton.setText(collapsed ? this.expandText : this.collapseText);
        if (expandStateListener != null) {
            expandStateListener.onExpandStateChanged(mTv, collapsed);
        }
        // Sets the same text again only to switch max lines; its requestLayout leads to onMeasure,
        // which rechecks the label.
        setContentText(mTv.getText()); // repaint view (collapse/expand)
    }

    private void bindViews() {
        // Both the whole row and the label toggle through onClick.
        this.setOnClickListener(this);

        nickView = this.findViewById(R.id.common_reply_nickname);
        mTv = findViewById(R.id.expandable_text);
        mButton = findViewById(R.id.expand_collapse);
        deleteTip = findViewById(R.id.comment_exception_text);
        mButton.setText(collapsed ? this.expandText : this.collapseText);
        mButton.setOnClickListener(this);
    }

    /**
     * Runs when this view comes from XML, after initView has already bound the views; repeating it
     * looks up the same ids and sets the same listeners again.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    /**
     * Shows the expand/collapse button only when the content text is truncated.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A hidden row or tip mode skips the check, so the body's layout is not read then.
        if (getVisibility() != VISIBLE || deleteTip.getVisibility() == VISIBLE) {
            return;
        }
        // With the limit of 3: a layout of 4 lines, or of exactly 3 with characters ellipsized on
        // the third, shows the label; 3 or fewer whole lines hide it.
        int maxLine = mTv.getLayout().getLineCount();
        //行数超过收起行数，或刚好等于收起行数且末行有省略号时显示展开按钮。
        if ((maxLine == collapsedMaxLines && mTv.getLayout().getEllipsisCount(maxLine - 1) > 0)
                || maxLine > collapsedMaxLines) {
            mButton.setVisibility(VISIBLE);
        } else {
            mButton.setVisibility(GONE);
        }

        // Measures again, because the label's visibility may just have changed the size needed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
