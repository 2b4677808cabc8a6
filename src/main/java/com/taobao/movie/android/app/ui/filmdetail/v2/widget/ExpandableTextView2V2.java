/*
 * Shows text in a vertical LinearLayout that can collapse to a few lines or expand to full length,
 * with a toggle button and an animated height change. setText marks the view for relayout, and the
 * next onMeasure counts the real lines, records the full and collapsed heights and decides whether
 * the button shows. onClick flips the collapsed flag, stores it in an optional per-position
 * SparseBooleanArray, and starts an ExpandCollapseAnimation between the current and target
 * heights. When that animation ends, the final max lines are set and the listener is told. Most
 * methods first ask InstrumentAPI whether an ISurgeon handler exists for their key, and if one
 * does they hand the call to it instead.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.Logger4;

public class ExpandableTextView2V2 extends LinearLayout implements View.OnClickListener {
    /**
     * Handler checked at the top of most methods; when InstrumentAPI.support accepts it for a
     * method's key, that method dispatches to it and, where it returns right after, skips its own
     * body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays true until a click finds the button visible or the first click on middle-band text;
     * onClick uses it to make that first click collapse rather than expand.
     */
    protected boolean isFirstCollapsedShortText;
    /**
     * True while an expand or collapse animation runs; onInterceptTouchEvent returns it, so
     * children get no touches mid-animation.
     */
    protected boolean mAnimating;
    protected int mAnimationDuration;
    protected boolean mCollapsed;
    /**
     * Optional shared map from mPosition to collapsed state; onClick writes each toggle into it
     * and the three-argument setText reads it back.
     */
    protected SparseBooleanArray mCollapsedStatus;
    /**
     * Height of this whole view when collapsed, captured in onMeasure; the collapse animation ends
     * at it.
     */
    protected int mCollapsedHeight;
    /**
     * Upper end of a middle band: text with more than mMaxCollapsedLines but at most this many
     * lines is first shown in full with no button. It defaults to mMaxCollapsedLines, which leaves
     * the band empty.
     */
    protected int mCollapsedLines;
    protected OnExpandStateChangeListener mListener;
    /**
     * Height of this view minus the text view's height, taken after layout; each animated height
     * has it subtracted to cap the text view.
     */
    protected int mMarginBetweenTxtAndBottom;
    protected float mLineSpacingExtra;
    protected int mMaxCollapsedLines;
    protected String mExpandText;
    protected String mCollapseText;
    protected int mTextSize;
    /**
     * Full text height with no line limit plus compound padding; used to compute the expand
     * target.
     */
    protected int mTextHeightWithMaxLines;
    protected TextView mTv;
    protected MIconfontTextView mButton;
    protected View mButtonBg;
    protected int mPosition;
    /**
     * Set by setText so that only the next onMeasure recounts lines and recaptures heights;
     * onMeasure clears it.
     */
    private boolean mRelayout;
    protected int mTrueTextLine;
    protected View moreLayout;
    private static final int DEFAULT_ANIM_DURATION = 200;
    private static final int MAX_COLLAPSED_LINES = 3;

    /**
     * Delegates with null attributes, so every default from init applies.
     */
    public ExpandableTextView2V2(Context context) {
        this(context, (AttributeSet) null);
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView2V2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isFirstCollapsedShortText = true;
        mCollapsed = true;
        init(attrs);
    }

    public ExpandableTextView2V2(Context context, AttributeSet attrs) {
        super(context, attrs);
        isFirstCollapsedShortText = true;
        mCollapsed = true;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "13")) {
			surgeon.surgeon$dispatch("13", new Object[] { this, attrs });
			return;
		}
        // Inflates the children straight into this view; they are bound later in findViews, which
        // runs from onFinishInflate, and methods using mTv or mButton rely on that.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults are 3 collapsed lines, 200 ms, 15dp text and 4dp line spacing in pixels;
        // collapsedLines falls back to the maxCollapsedLines value just read.
        mMaxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        mCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_collapsedLines, mMaxCollapsedLines);
        mAnimationDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_exp_textSize,
                (int) DensityUtil4.dipToPxFloat(15));
        mLineSpacingExtra = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_lineSpacingExtra,
                (int) DensityUtil4.dipToPxFloat(4));
        typedArray.recycle();
        mExpandText = getResources().getString(R.string.commonui_expand);
        mCollapseText = getResources().getString(R.string.commonui_unexpand);
        setOrientation(VERTICAL);
        // Stays hidden until setText receives non-empty text.
        setVisibility(GONE);
    }

    /**
     * Subclasses may override this; the layout must contain every id looked up in findViews.
     */
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (int) surgeon.surgeon$dispatch("12", new Object[] { this });
        }
        return R.layout.common_expandable_textview2v2;
    }

    @Override
    protected void onFinishInflate() {
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[] { this });
			return;
		}
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "14")) {
			surgeon.surgeon$dispatch("14", new Object[] { this });
			return;
		}
        mTv = findViewById(R.id.expandable_text);
        // Text size is applied in pixels, as read from exp_textSize.
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // The text and the button both toggle the state through onClick.
        mTv.setOnClickListener(this);
        moreLayout = findViewById(R.id.ll_more);
        mButtonBg = findViewById(R.id.expand_collapse_bg);
        mButton = findViewById(R.id.expand_collapse);
        mButton.setOnClickListener(this);
        // Gives the button a white fill, 12dp rounded corners and a 0.5dp border.
        ShapeBuilder.create().solid(ResourceUtils.getColor(R.color.white))
                .radius(DensityUtil4.dipToPx(12))
                .stroke(DensityUtil4.dipToPx(0.5f), ResourceUtils.getColor(R.color.cg_5))
                .applyTo(mButton);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	 ISurgeon surgeon = $surgeonFlag;
 		if (InstrumentAPI.support(surgeon, "3")) {
 			return (boolean) surgeon.surgeon$dispatch("3", new Object[] { this, event });
 		}
        return mAnimating;
    }

    @Override
    public void onClick(View v) {
    	 ISurgeon surgeon = $surgeonFlag;
  		if (InstrumentAPI.support(surgeon, "2")) {
  			surgeon.surgeon$dispatch("2", new Object[] { this, v });
  			return;
  		}
        // Ignores taps when no button is shown and the text fits within mMaxCollapsedLines.
        if (mButton.getVisibility() != View.VISIBLE && mTv.getLineCount() <= mMaxCollapsedLines) { // Check lines
            return;
        }

        if (mButton.getVisibility() == View.VISIBLE) {
            isFirstCollapsedShortText = false;
        }
        // Middle-band text is shown in full while mCollapsed is still true. Example with
        // mMaxCollapsedLines 3, mCollapsedLines 5 and 4 lines: this flips mCollapsed to false, the
        // flip below sets it back to true, so the first tap collapses to the 3-line
        // mCollapsedHeight and reveals the button.
        if (mTv.getLineCount() > mMaxCollapsedLines && mTv.getLineCount() <= mCollapsedLines
                && isFirstCollapsedShortText) {
            isFirstCollapsedShortText = false;
            mCollapsed = !mCollapsed;
        }
        // From here the button stays visible, labelled with the action now available.
        mButton.setVisibility(View.VISIBLE);
        mCollapsed = !mCollapsed;
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        if (mCollapsedStatus != null) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        // Set before starting so touches are held back until onAnimationEnd clears it.
        mAnimating = true;
        Animation animation = null;
        if (mCollapsed) {
            animation = new ExpandCollapseAnimation(this, getHeight(), mCollapsedHeight);
            moreLayout.setVisibility(VISIBLE);
        } else {
            moreLayout.setVisibility(GONE);
            // The full text height replaces the text view's current height. Example: view 200,
            // text view 150 and full text 400 give a target of 450.
            int toHeight = getHeight() + mTextHeightWithMaxLines - mTv.getHeight();
            animation = new ExpandCollapseAnimation(this, getHeight(), toHeight);
        }
        // Keeps the end height after the animation instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "2")) {
					surgeon.surgeon$dispatch("2", new Object[] { this, animation });
					return;
				}
                clearAnimation();
                mAnimating = false;
                // The animation only limits height; the final max lines are set here so later
                // layouts match the state.
                if (mCollapsed) {
                    mTv.setMaxLines(mMaxCollapsedLines);
                } else {
                    mTv.setMaxLines(Integer.MAX_VALUE);
                }
                if (mListener != null) {
                    // Passes true when the text is now expanded.
                    mListener.onExpandStateChanged(mTv, !mCollapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "3")) {
					surgeon.surgeon$dispatch("3", new Object[] { this, animation });
				}
            }

            @Override
            public void onAnimationStart(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "1")) {
					surgeon.surgeon$dispatch("1", new Object[] { this, animation });
				}
            }
        });

        // Cancels any running animation before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[] { this, widthMeasureSpec, heightMeasureSpec });
            return;
        }

        // Line spacing is reapplied on every measure pass.
        mTv.setLineSpacing(mLineSpacingExtra, 1);

        // Only the first measure after setText does the full work; otherwise, or while GONE, a
        // plain measure keeps the current state.
        if (!mRelayout || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Resets to unlimited lines and no button so the measure below gives the real line count.
        mButton.setVisibility(View.GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTrueTextLine = mTv.getLineCount();
        if (mTrueTextLine <= mMaxCollapsedLines) {// text fits, no toggle needed
            return;
        }
        // Reads the layout built by the measure just above.
        mTextHeightWithMaxLines = getRealTextViewHeight(mTv);

        if (mCollapsed) {
            // Measures at the collapse limit to capture the collapsed height; for middle-band text
            // this stays the height the first click collapses to.
            mTv.setMaxLines(mMaxCollapsedLines);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            mCollapsedHeight = getMeasuredHeight();
            // text only slightly longer than the limit: show it fully without the toggle button
            if(mTrueTextLine > mMaxCollapsedLines && mTrueTextLine <= mCollapsedLines) {
                mTv.setMaxLines(mCollapsedLines);
                mButton.setVisibility(View.GONE);
            }
        }

        // Only text longer than mCollapsedLines gets the button at once; the measure below
        // includes it.
        if(mTrueTextLine > mCollapsedLines){
            mButton.setVisibility(View.VISIBLE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCollapsed) {
            // remember the space below the text once laid out; used while animating
            mTv.post(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[] { this});
                        return;
                    }
                    mMarginBetweenTxtAndBottom = getHeight() - mTv.getHeight();
                }
            });
            // When the button is shown, the height is taken again after it is shown,
            // so collapsing ends at a height that includes it.
            if (mTrueTextLine > mCollapsedLines) {
                mCollapsedHeight = getMeasuredHeight();
            }
        }
        // Failures while adjusting margins are logged and do not stop measuring.
        try {
            fixPadding();
        }catch (Exception e){
            Logger4.logException(e);
        }
    }

    /**
     * Adjusts bottom margins to compensate for the extra space below the last text line.
     */
    private void fixPadding(){
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[] { this });
			return;
		}
        if(moreLayout!=null && mTv!=null) {
            // The gap below the last line's descent, as found by calculateExtraSpace.
            int space = calculateExtraSpace();
            // Up to 5dp of gap: this view's own bottom margin becomes the text's line spacing
            // extra. A larger gap goes to moreLayout's bottom margin instead.
            if (space <= DensityUtil4.dipToPxFloat(5)) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof MarginLayoutParams) {
                    marginLayoutParams = (MarginLayoutParams) layoutParams;
                } else {
                    // Params without margins are wrapped in new MarginLayoutParams that keep the
                    // width and height.
                    marginLayoutParams = new MarginLayoutParams(layoutParams);
                }
                if(mTv!=null) {
                    marginLayoutParams.bottomMargin = (int) mTv.getLineSpacingExtra();
                }else{
                    marginLayoutParams.bottomMargin=DensityUtil4.dipToPx(10);
                }
                setLayoutParams(marginLayoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = moreLayout.getLayoutParams();
                MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof MarginLayoutParams) {
                    marginLayoutParams = (MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = new MarginLayoutParams(layoutParams);
                }
                // Example: a 12 px gap gives moreLayout a 10 px bottom margin.
                marginLayoutParams.bottomMargin = space - 2;
                moreLayout.setLayoutParams(marginLayoutParams);
            }
        }
    }
    /**
     * Returns the space between the last line's descent and its bottom bound.
     */
    public int calculateExtraSpace() {
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "7")) {
			return (int) surgeon.surgeon$dispatch("7", new Object[] { this });
		}
        // Returns 0 when the text view is missing, the text has no lines, or the measured height
        // differs from the layout height.
        if(mTv==null)
            return 0;
        int txtViewBottomHeight = 0;
        int line = mTv.getLineCount() - 1;
        Rect r = new Rect();
        if (line >= 0) {
            Layout layout = mTv.getLayout();
            // getLineBounds fills r for the last line and returns its baseline; r.bottom minus
            // baseline and font descent is the gap, which includes any line spacing extra.
            int baseline = mTv.getLineBounds(line, r);
            if (mTv.getMeasuredHeight() == layout.getHeight()) {
                int paddingBottom = r.bottom - (baseline + layout.getPaint().getFontMetricsInt().descent);
                txtViewBottomHeight = paddingBottom;
            }
        }
        return txtViewBottomHeight;
    }
    /**
     * Height of the full text layout including compound paddings.
     */
    private static int getRealTextViewHeight(@NonNull TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (int) surgeon.surgeon$dispatch("15", new Object[] { textView });
        }
        // getLineTop at index lineCount is the bottom of the last line, so the full text height;
        // it needs a non-null layout, so call it only after measuring.
        int textHeight= textView.getLayout().getLineTop(textView.getLineCount());
        int padding =  textView.getCompoundPaddingTop()+textView.getCompoundPaddingBottom();
        return textHeight+padding;
    }

    @Override
    public void setOrientation(int orientation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[] { this, orientation });
            return;
        }
        // Horizontal is rejected with an exception; init sets VERTICAL.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Sets the text and hides the view when it is empty.
     *
     * @param text to expand/collapse
     */
    public void setText(@Nullable CharSequence text) {
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "9")) {
			surgeon.surgeon$dispatch("9", new Object[] { this, text });
			return;
		}
        // Makes the next onMeasure recount lines; requestLayout triggers that pass.
        mRelayout = true;
        mTv.setText(text);
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    @Nullable
    public CharSequence getText() {
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "11")) {
			return (CharSequence) surgeon.surgeon$dispatch("11", new Object[] { this });
		}
        // Gives an empty string before the text view is bound.
        if (mTv == null) {
            return "";
        }
        return mTv.getText();
    }

    /**
     * Sets the text and restores the collapsed state stored for the given position.
     *
     * @param text to expand/collapse
     * @param collapsedStatus collapsed state per position
     * @param position key into collapsedStatus
     */
    public void setText(
            @Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStatus, int position) {
    	 ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "10")) {
			surgeon.surgeon$dispatch("10", new Object[] { this, text, collapsedStatus, position });
			return;
		}
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        // Positions with no stored state start collapsed.
        boolean isCollapsed = collapsedStatus.get(position, true);
        // Stops an animation that may still be running from earlier text.
        clearAnimation();
        mCollapsed = isCollapsed;
        mButton.setText(isCollapsed ? mExpandText : mCollapseText);
        setText(text);
        // The animation wrote fixed heights into the layout params; WRAP_CONTENT lets the new text
        // size the view again.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Animates a view's height linearly from a start to an end value, shrinking the text view's
     * max height in step.
     */
    public class ExpandCollapseAnimation extends Animation {
        private static transient ISurgeon $surgeonFlag;
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            // Duration comes from the outer view's mAnimationDuration when the animation is built.
            setDuration(mAnimationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[] { this, interpolatedTime, t });
                return;
            }
            // Example: from 300 to 120 at interpolatedTime 0.5 gives 210.
            final int newHeight =
                    (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            // Caps the text view so it grows or shrinks with the container while keeping the space
            // measured below it.
            mTv.setMaxHeight(newHeight - mMarginBetweenTxtAndBottom);
            mTargetView.getLayoutParams().height = newHeight;
            mTargetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            ISurgeon surgeon = $surgeonFlag;
			if (InstrumentAPI.support(surgeon, "2")) {
				surgeon.surgeon$dispatch("2", new Object[] { this, width, height, parentWidth, parentHeight });
				return;
			}
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
        	ISurgeon surgeon = $surgeonFlag;
			if (InstrumentAPI.support(surgeon, "3")) {
				return (boolean) surgeon.surgeon$dispatch("3", new Object[] { this });
			}
            // Returning true tells the framework this animation changes the view's bounds.
            return true;
        }
    }
    /**
     * Listener notified when the expand state changes.
     */
    public interface OnExpandStateChangeListener {
        /**
         * @param textView the text view being expanded or collapsed
         * @param isExpanded whether the text is now expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Null clears the listener; onAnimationEnd calls it after each toggle.
     */
    public void setOnExpandStateChangeListener(
            @Nullable OnExpandStateChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "8")) {
			surgeon.surgeon$dispatch("8", new Object[] { this, listener });
			return;
		}
        mListener = listener;
    }
}
