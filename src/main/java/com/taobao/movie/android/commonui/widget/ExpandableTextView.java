/*
 * Shows text clamped to a set number of lines, with a toggle that expands and collapses it through
 * a height animation. setText stores the text and flags a relayout. The next onMeasure measures
 * the text with no line limit; only when it has more lines than the limit does it keep the full
 * height, clamp the text if collapsed and show the toggle. onClick flips the state and runs
 * ExpandCollapseAnimation between the current height and the stored collapsed or full height, and
 * the animation's end handler sets the line limit and notifies the listener. The three-argument
 * setText ties the state to a position in a caller's SparseBooleanArray, so recycled list rows
 * keep each item's state.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.DisplayUtil;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * When the runtime handles a method's key, each method forwards the call there and skips its
     * own body.
     */
    private static transient IpChange $ipChange;
    private static final int DEFAULT_ANIM_DURATION = 200;

    private static final int MAX_COLLAPSED_LINES = 3;//默认收拢状态最大显示行数
    /**
     * True while a height animation runs; onInterceptTouchEvent returns it, so the children get no
     * touches meanwhile.
     */
    private boolean mAnimating;
    private int mAnimationDuration;

    private boolean mCollapsed;
    /**
     * Measured height of the whole view when collapsed, captured in the runnable posted from
     * onMeasure and used as the collapse animation's target.
     */
    private int mCollapsedHeight;
    /**
     * Per-position collapsed flags owned by the caller; null until the three-argument setText is
     * used, so until then onClick writes nothing.
     */
    private SparseBooleanArray mCollapsedStatus;
    /**
     * Vertical space the view takes beyond the text view, subtracted from each animated height to
     * get the text's max height.
     */
    private int mMarginBetweenTxtAndBottom;
    private int mMaxCollapsedLines;
    /**
     * Key into mCollapsedStatus for the item currently shown.
     */
    private int mPosition;
    /**
     * Set by setText and cleared by onMeasure, so the line count is checked once for each new
     * text.
     */
    private boolean mRelayout;
    /**
     * Height of the text with no line limit, from getRealTextViewHeight; the expand animation
     * grows the view by its difference from the current text height.
     */
    private int mTextHeightWithMaxLines;
    protected TextView mButton; // Button to expand/collapse
    protected TextView mTv; // TextView used for the expandableText

    private String mExpandText;
    private String mCollapseText;
    private int mTextSize;
    private int mTextColor;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        // Passes null attributes, so init uses every default.
        this(context, null);
    }


    /**
     * Runs from init and again from onFinishInflate, so mTv and mButton are bound once the
     * constructor returns. Both setText methods rely on them.
     */
    private void findViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "680773413")) {
            ipChange.ipc$dispatch("680773413", new Object[]{this});
            return;
        }
        mTv = findViewById(R.id.expandable_text);
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTv.setTextColor(mTextColor);
        mTv.setOnClickListener(this);

        mButton = findViewById(R.id.expand_collapse);
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        mButton.setOnClickListener(this);
    }


    /**
     * The top of line index lineCount is the bottom of the last line; the compound top and bottom
     * padding are added to it. For example, 5 lines of 40 px with 4 px paddings give 208. The
     * layout must exist, so call this only after a measure.
     */
    private static int getRealTextViewHeight(@NonNull TextView textView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1450450538")) {
            return ((Integer) ipChange.ipc$dispatch("1450450538", new Object[]{textView})).intValue();
        }
        int bottom = textView.getLayout().getLineTop(textView.getLineCount());
        int paddingTop = textView.getCompoundPaddingTop();
        return paddingTop + bottom + textView.getCompoundPaddingBottom();
    }


    private void init(AttributeSet attrs) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1260400946")) {
            ipChange.ipc$dispatch("-1260400946", new Object[]{this, attrs});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.common_expandable_textview, this, true);
        // Defaults when an attribute is absent: 3 collapsed lines, 200 ms, 15 dp text and the
        // primary black color.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        mMaxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        mAnimationDuration = a.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        mTextSize = a.getDimensionPixelSize(R.styleable.ExpandableTextView_exp_textSize, (int) DisplayUtil.dpToPxFloat(15));
        mTextColor = a.getColor(R.styleable.ExpandableTextView_exp_textColor, getResources().getColor(R.color.color_tpp_primary_black));
        a.recycle();

        // Starts collapsed, so findViews labels the button with the expand text.
        this.mCollapsed = true;
        mExpandText = getResources().getString(R.string.commonui_expand);
        mCollapseText = getResources().getString(R.string.commonui_unexpand);

        setOrientation(VERTICAL);
        // Stays GONE until setText receives non-empty text.
        setVisibility(GONE);
        findViews();
    }

    /**
     * 获取内容框的text，不能用他来设置文案
     */
    @Nullable
    public CharSequence getText() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1271086685")) {
            return (CharSequence) ipChange.ipc$dispatch("-1271086685", new Object[]{this});
        }
        // An empty string is returned while mTv is not yet bound.
        if (mTv == null) {
            return "";
        }
        return mTv.getText();
    }

    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "578536449")) {
            ipChange.ipc$dispatch("578536449", new Object[]{this, view});
        } else if (mButton.getVisibility() == View.VISIBLE) {
            mCollapsed = !mCollapsed;
            mButton.setText(mCollapsed ? mExpandText : mCollapseText);
            if (mCollapsedStatus != null) {
                // Writes the new state back, so a recycled row shown later for this position
                // restores it.
                mCollapsedStatus.put(mPosition, mCollapsed);
            }

            this.mAnimating = true;

            Animation animation;
            if (mCollapsed) {
                // The collapse target is the height captured by the runnable posted from
                // onMeasure.
                animation = new ExpandCollapseAnimation(this, getHeight(), mCollapsedHeight);
            } else {
                // The expand target adds the hidden text height: a view of 200, a text view of 150
                // and full text of 300 give 200 + 300 - 150 = 350.
                animation = new ExpandCollapseAnimation(this, getHeight(), (getHeight() + mTextHeightWithMaxLines) - mTv.getHeight());
            }

            animation.setAnimationListener(new Animation.AnimationListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onAnimationStart(Animation animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1522809472")) {
                        ipChange.ipc$dispatch("-1522809472", new Object[]{this, animation});
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-49180697")) {
                        ipChange.ipc$dispatch("-49180697", new Object[]{this, animation});
                        return;
                    }
                    clearAnimation();
                    mAnimating = false;
                    // On collapse, the line limit returns and the height is pinned to
                    // mCollapsedHeight; on expand, lines are unlimited and the height stays at the
                    // animation's last value.
                    if (mCollapsed) {
                        mTv.setMaxLines(mMaxCollapsedLines);
                        getLayoutParams().height = mCollapsedHeight;
                        requestLayout();
                    } else {
                        mTv.setMaxLines(Integer.MAX_VALUE);
                    }

                    if (mListener != null) {
                        // Receives true when the view ended expanded.
                        mListener.onExpandStateChanged(mTv, !mCollapsed);
                    }
                }

                public void onAnimationRepeat(Animation animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1070902739")) {
                        ipChange.ipc$dispatch("-1070902739", new Object[]{this, animation});
                    }
                }
            });

            // Any running animation is cleared first, so the new one replaces it.
            clearAnimation();
            startAnimation(animation);
        }
    }

    @Override
    protected void onFinishInflate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "417797445")) {
            ipChange.ipc$dispatch("417797445", new Object[]{this});
            return;
        }
        super.onFinishInflate();
        this.findViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-808905291")) {
            return ((Boolean) ipChange.ipc$dispatch("-808905291", new Object[]{this, ev})).booleanValue();
        }
        // While animating, touches are intercepted, so the text and button cannot start another
        // toggle mid-animation.
        return this.mAnimating;
    }

    /**
     * Re-determines the collapsed/expanded state of the TextView if
     * necessary and toggles the Expand/Collapse button text.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "715819579")) {
            ipChange.ipc$dispatch("715819579", new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
        } else if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Cleared so later passes measure normally until setText runs again.
            mRelayout = false;
            // The button is hidden and the line limit lifted, so the first measure reports the
            // text's full line count.
            mButton.setVisibility(GONE);

            mTv.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Text within the limit, for example 2 lines against 3, leaves the button hidden and
            // the text unclamped.
            if (mTv.getLineCount() <= mMaxCollapsedLines) {
                return;
            }

            mTextHeightWithMaxLines = getRealTextViewHeight(mTv);
            if (mCollapsed) {
                mTv.setMaxLines(mMaxCollapsedLines);
            }

            mButton.setVisibility(VISIBLE);
            // Measured again because clamping and the now visible button change the height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (mCollapsed) {
                // Posted so that getHeight and mTv.getHeight are read after this layout pass has
                // assigned them.
                mTv.post(new Runnable() {
                    private static transient IpChange $ipChange;

                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "274441665")) {
                            ipChange.ipc$dispatch("274441665", new Object[]{this});
                            return;
                        }
                        mMarginBetweenTxtAndBottom = getHeight() - mTv.getHeight();
                        mCollapsedHeight = getMeasuredHeight();
                    }
                });
            }
        }
    }

    /**
     * Animates the target view's height linearly with the interpolated time and keeps the text
     * view's max height in step; it uses the outer view's duration, margin and text view.
     */
    public class ExpandCollapseAnimation extends Animation {
        private static transient IpChange $ipChange;
        private final int mStartHeight;
        private final int mEndHeight;
        private final View mTargetView;

        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            this.mTargetView = view;
            this.mStartHeight = startHeight;
            this.mEndHeight = endHeight;
            setDuration((long) mAnimationDuration);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1532998105")) {
                ipChange.ipc$dispatch("1532998105", new Object[]{this, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(parentWidth), Integer.valueOf(parentHeight)});
                return;
            }
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-751793834")) {
                return ((Boolean) ipChange.ipc$dispatch("-751793834", new Object[]{this})).booleanValue();
            }
            // Reports changing bounds, since each step rewrites the layout height.
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-121659987")) {
                ipChange.ipc$dispatch("-121659987", new Object[]{this, Float.valueOf(interpolatedTime), t});
                return;
            }
            // For example, start 200 and end 350 at time 0.4 give 260, and the text is capped at
            // 260 minus the margin.
            int viewHeight = (int) ((mEndHeight - mStartHeight) * interpolatedTime + mStartHeight);
            mTv.setMaxHeight(viewHeight - mMarginBetweenTxtAndBottom);
            mTargetView.getLayoutParams().height = viewHeight;
            mTargetView.requestLayout();
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "76742848")) {
            ipChange.ipc$dispatch("76742848", new Object[]{this, listener});
            return;
        }
        mListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-30581887")) {
            ipChange.ipc$dispatch("-30581887", new Object[]{this, Integer.valueOf(orientation)});
        } else if (orientation == LinearLayout.HORIZONTAL) {
            // Only horizontal is rejected; init itself sets VERTICAL.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        } else {
            super.setOrientation(orientation);
        }
    }

    /**
     * Set the text to be displayed. This view becomes {@code VISIBLE} if there is text, otherwise it
     * becomes GONE.
     *
     * @param text To be displayed.
     */
    public void setText(@Nullable CharSequence text) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "343193935")) {
            ipChange.ipc$dispatch("343193935", new Object[]{this, text});
            return;
        }
        // Makes the next onMeasure recount lines for the new text.
        mRelayout = true;
        mTv.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    /**
     * Interface definition for a callback to be invoked when a view is expanded or collapsed.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - the TextView which got expanded or collapsed
         * @param isExpanded {@code true} if it expanded, otherwise {@code false}
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public void setText(@Nullable CharSequence charSequence, @NonNull SparseBooleanArray sparseBooleanArray, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1857054447")) {
            ipChange.ipc$dispatch("1857054447", new Object[]{this, charSequence, sparseBooleanArray, Integer.valueOf(i)});
            return;
        }
        mCollapsedStatus = sparseBooleanArray;
        mPosition = i;

        // A position with no entry defaults to collapsed.
        boolean isCollapsed = sparseBooleanArray.get(i, true);
        // Stops an animation left from a previous item before the state is reassigned.
        clearAnimation();
        mCollapsed = isCollapsed;
        mButton.setText(isCollapsed ? mExpandText : mCollapseText);

        setText(charSequence);
        // Resets the height to wrap content, undoing a fixed height left by an earlier collapse or
        // animation; this needs layout params, so the view must already have a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before init because findViews reads it to pick the button label.
        this.mCollapsed = true;
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mCollapsed = true;
        init(attrs);
    }


}
