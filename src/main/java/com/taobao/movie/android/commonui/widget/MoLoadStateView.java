/*
 * Draws a clickable load-state indicator: an icon and a description text in one of four
 * arrangements. The icon changes and spins as the view moves between the initial, in-progress and
 * finished states. The constructor first reads XML attributes into fields and then builds the
 * child views from them, so the attribute pass must run first. State changes go through
 * setLoadState or resetState, which swap the icon to the variant for the new state and start or
 * stop one shared rotation animator. Entering progress with isOnclick true also notifies the
 * registered refresh listener.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil4;

/**
 * Acts as its own click listener, so a tap anywhere in the frame drives the state changes in
 * onClick.
 */
public class MoLoadStateView extends FrameLayout implements View.OnClickListener {
    // hot-patch hook; when a patch is installed, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Values for the layout_type attribute: 0 puts the icon above the text, 1 the text above the
     * icon, 2 the icon left of the text and 3 the icon right of it.
     */
    public static final int horizontal_left = 2;
    public static final int horizontal_right = 3;
    public static final int vertical_down = 1;
    public static final int vertical_up = 0;
    private String mDes;
    private TextView mDesTextView;
    private Drawable mIconDrawable;
    private String mIconFont;
    /**
     * Icon font size in pixels, used only when an icon font is set.
     */
    private float mIconFontSize;
    private int mIconHeight;
    private View mIconView;
    private int mIconWidth;
    private ObjectAnimator mRotateAnimator;
    private int mDesTextColor;
    private int mDesTextSize;
    /**
     * Read once in initArgument and never reassigned afterwards.
     */
    private int mLayoutType;
    /**
     * Spacer thickness in pixels between icon and text; stored as a float but truncated to an int
     * when read and when applied.
     */
    private float mInnerPadding;
    private OnRefreshClickListener onRefreshClickListener;
    /**
     * Per-state icon variants; when their attributes are missing they hold the base icon, so the
     * picture stays the same across states.
     */
    private Drawable mIconDrawable_loading;
    private Drawable mIconDrawable_loadover;
    private String mIconFont_loading;
    private String mIconFont_loadover;

    /**
     * Set in initArgument before any state call; states are compared by stateValue rather than by
     * identity.
     */
    private LoadState mCurrentState;

    public MoLoadStateView(@NonNull Context context) {
        this(context,null);
    }

    public MoLoadStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView reads the layout type, sizes, colours and icons from fields, so initArgument must
     * run before it.
     */
    public MoLoadStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArgument(context, attrs);
        initView(context, mLayoutType);
    }

    private void initArgument(Context context, AttributeSet attrs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, attrs});
            return;
        }

        // These fallbacks survive only if the typed-array read throws first. A successful read
        // replaces them, for example icon width becomes the 18 default below rather than 200, and
        // inner padding becomes 0 rather than 20.
        mLayoutType = vertical_up;
        mIconWidth = 200;
        mIconHeight = 200;
        mDesTextSize = 12;
        mDesTextColor = Color.BLACK;
        mInnerPadding = 20f;
        mCurrentState = LoadState.StateInitial;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MoLoadStateView);

        try {
            mDesTextColor = array.getColor(R.styleable.MoLoadStateView_des_textcolor, Color.BLACK);
            mDes = array.getString(R.styleable.MoLoadStateView_des);
            mIconFont = array.getString(R.styleable.MoLoadStateView_iconfont);
            // getDimension returns pixels, so the DensityUtil4.dip2px result is used as a pixel
            // default.
            mIconFontSize = array.getDimension(R.styleable.MoLoadStateView_iconfont_size, DensityUtil4.dip2px(13f));
            mIconFont_loading = array.getString(R.styleable.MoLoadStateView_iconfont_loading);
            // An empty loading glyph is replaced by the base glyph, so progress shows the base
            // icon when no loading glyph is configured.
            if (TextUtils.isEmpty(mIconFont_loading)) {
                mIconFont_loading = mIconFont;
            }
            mIconFont_loadover = array.getString(R.styleable.MoLoadStateView_iconfont_loadover);
            if (TextUtils.isEmpty(mIconFont_loadover)) {
                mIconFont_loadover = mIconFont;
            }
            // Pixel size truncated to int; initView applies it with COMPLEX_UNIT_PX so it is not
            // scaled again.
            mDesTextSize = (int) array.getDimension(R.styleable.MoLoadStateView_des_textsize, DensityUtil4.dip2px(12f));
            mIconHeight = (int) array.getDimension(R.styleable.MoLoadStateView_icon_height, DensityUtil4.dip2px(18f));
            mIconWidth = (int) array.getDimension(R.styleable.MoLoadStateView_icon_width, DensityUtil4.dip2px(18f));
            // Any integer is accepted; values outside 0 to 3 leave the container empty in
            // initView.
            mLayoutType = array.getInt(R.styleable.MoLoadStateView_layout_type, vertical_up);
            mInnerPadding = (int)array.getDimension(R.styleable.MoLoadStateView_layout_innerpadding, 0f);
            mIconDrawable = array.getDrawable(R.styleable.MoLoadStateView_icon);

            mIconDrawable_loading = array.getDrawable(R.styleable.MoLoadStateView_icon_loading);
            if (mIconDrawable_loading == null) {
                mIconDrawable_loading = mIconDrawable;
            }
            mIconDrawable_loadover = array.getDrawable(R.styleable.MoLoadStateView_icon_loadover);
            if (mIconDrawable_loadover == null) {
                mIconDrawable_loadover = mIconDrawable;
            }
        } catch (Exception e) {
        } finally {
            // Runs even when a read throws, so the typed array is always recycled.
            array.recycle();
        }
    }

    /**
     * Builds, but does not start, a linear spin of the icon from 0 to 360 degrees over 1000 ms,
     * restarting forever: one turn per second.
     */
    private void initRotateAnimation(View iconView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, iconView});
            return;
        }
        mRotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Switches to the load-over icon and stops the spin; does nothing if already finished.
     */
    public void notifyLoadFinish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        setLoadState(LoadState.StateEnd);
    }

    /**
     * Passing false updates the icon and starts the spin without calling onRefresh.
     */
    public void notifyLoadLoading(boolean isOnclick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, isOnclick});
            return;
        }
        setLoadState(LoadState.StateProgress, isOnclick);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        // Taps during loading are ignored. From the initial or end state, a tap goes through
        // setLoadState(LoadState), which passes isOnclick true, so onRefresh runs; for example, a
        // tap in StateEnd restarts the spin and requests a refresh.
        if (mCurrentState.stateValue != LoadState.StateProgress.stateValue) {
            setLoadState(LoadState.StateProgress);
        }
    }

    public void resetState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        // Acts only when not already initial: restores the base glyph or drawable and stops the
        // spin, without notifying the listener.
        if (mCurrentState.stateValue != LoadState.StateInitial.stateValue) {
            mCurrentState = LoadState.StateInitial;
            if (mIconView instanceof MIconfontTextView) {
                ((MIconfontTextView) mIconView).setText(mIconFont);
            } else if (mIconView instanceof ImageView) {
                ((ImageView) mIconView).setImageDrawable(mIconDrawable);
            }
            stopAnimator();
        }
    }

    public void setLoadState(LoadState loadState, boolean isOnclick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, loadState, isOnclick});
            return;
        }
        // Repeating the current state returns early, so neither the listener nor the animator
        // fires twice; a null loadState throws NullPointerException.
        if (mCurrentState != null && mCurrentState.stateValue == loadState.stateValue)
            return;
        switch (loadState) {
            case StateInitial: {
                // resetState sets mCurrentState itself.
                resetState();
                break;
            }
            case StateProgress: {
                // The state is updated before the listener runs, so getCurrentState called from
                // onRefresh already returns StateProgress.
                mCurrentState = LoadState.StateProgress;

                if (mIconView instanceof MIconfontTextView) {
                    ((MIconfontTextView) mIconView).setText(TextUtils.isEmpty(mIconFont_loading) ? mIconFont : mIconFont_loading);
                } else if (mIconView instanceof ImageView) {
                    ((ImageView) mIconView).setImageDrawable(mIconDrawable_loading == null ? mIconDrawable : mIconDrawable_loading);
                }
                // Skipped if the animator is already running, so the spin does not jump back to
                // zero.
                startAnimator();
                if (onRefreshClickListener != null && isOnclick)
                    onRefreshClickListener.onRefresh();
                break;
            }
            case StateEnd: {
                mCurrentState = LoadState.StateEnd;
                if (mIconView instanceof MIconfontTextView) {
                    ((MIconfontTextView) mIconView).setText(TextUtils.isEmpty(mIconFont_loadover) ? mIconFont : mIconFont_loadover);
                } else if (mIconView instanceof ImageView) {
                    ((ImageView) mIconView).setImageDrawable(mIconDrawable_loadover == null ? mIconDrawable : mIconDrawable_loadover);
                }
                // stopAnimator calls end(), which jumps the rotation to its end value of 360
                // degrees, the same angle as upright.
                stopAnimator();
                break;
            }
        }
    }

    /**
     * Creates a new icon view on each call. A non-empty icon font gives an MIconfontTextView in
     * the description colour at mIconFontSize pixels; otherwise it gives an ImageView of
     * mIconWidth by mIconHeight pixels showing the base drawable. Only the view built by initView
     * is kept in mIconView, so later calls do not change what the state methods update.
     */
    public View getIcon(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (View) surgeon.surgeon$dispatch("8", new Object[]{this, context});
        }

        if (!TextUtils.isEmpty(mIconFont)) {
            MIconfontTextView textView = new MIconfontTextView(context);
            textView.setText(mIconFont);

            // The glyph shares the description colour; no separate icon colour is read.
            textView.setTextColor(mDesTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIconFontSize);
            return textView;
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(mIconWidth, mIconHeight));
            imageView.setImageDrawable(mIconDrawable);
            return imageView;
        }
    }

    public LoadState getCurrentState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (LoadState) surgeon.surgeon$dispatch("9", new Object[]{this});
        }

        return mCurrentState;
    }

    /**
     * stateValue is 0 for initial, 1 for progress and 2 for end, and is what the state checks
     * compare.
     */
    public enum LoadState {

        StateInitial(0),
        StateProgress(1),
        StateEnd(2);

        public int stateValue;

        LoadState(int state) {
            stateValue = state;
        }
    }

    /**
     * Holds a single listener and replaces any earlier one; null turns the callback off because
     * setLoadState checks for it.
     */
    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, onRefreshClickListener});
            return;
        }
        this.onRefreshClickListener = onRefreshClickListener;
    }

    /**
     * Defaults isOnclick to true, so entering StateProgress through this overload also calls
     * onRefresh.
     */
    public void setLoadState(LoadState loadState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, loadState});
            return;
        }
        setLoadState(loadState, true);
    }

    private void initView(Context context, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context, type});
            return;
        }
        LinearLayout mainContainer = new LinearLayout(context);
        mainContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mainContainer.setGravity(Gravity.CENTER);

        mIconView = getIcon(context);

        mDesTextView = new TextView(context);
        mDesTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDesTextView.setTextColor(mDesTextColor);
        mDesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDesTextSize);
        mDesTextView.setText(mDes);

        mainContainer.setGravity(Gravity.CENTER);

        View centerView = new View(context);
        // The spacer fills the cross axis and is mInnerPadding pixels along the main axis. With
        // padding 8, vertical types get a full-width strip 8 px tall, while every other type gets
        // one 8 px wide.
        LinearLayout.LayoutParams params = (type == vertical_up || type == vertical_down)
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)mInnerPadding)
                : new LinearLayout.LayoutParams((int)mInnerPadding, ViewGroup.LayoutParams.MATCH_PARENT);
        centerView.setLayoutParams(params);

        // The order of addView sets what comes first: icon then text for vertical_up and
        // horizontal_left, text then icon for vertical_down and horizontal_right.
        switch (type) {
            case vertical_down: {
                mainContainer.setOrientation(LinearLayout.VERTICAL);

                mainContainer.addView(mDesTextView);
                mainContainer.addView(centerView);
                mainContainer.addView(mIconView);
                break;
            }
            case vertical_up: {
                mainContainer.setOrientation(LinearLayout.VERTICAL);

                mainContainer.addView(mIconView);
                mainContainer.addView(centerView);
                mainContainer.addView(mDesTextView);
                break;
            }
            case horizontal_left: {
                mainContainer.setOrientation(LinearLayout.HORIZONTAL);

                mainContainer.addView(mIconView);
                mainContainer.addView(centerView);
                mainContainer.addView(mDesTextView);
                break;
            }
            // Falls through into default, which only breaks, so the result matches having its own
            // break.
            case horizontal_right: {
                mainContainer.setOrientation(LinearLayout.HORIZONTAL);

                mainContainer.addView(mDesTextView);
                mainContainer.addView(centerView);
                mainContainer.addView(mIconView);
            }
            // Unknown types add no children, but the icon view still exists and still gets the
            // animator.
            default:
                break;
        }
        // The animator targets mIconView, so it must be built after getIcon has created that view.
        initRotateAnimation(mIconView);
        this.setEnabled(true);
        // Routes taps on the whole frame to onClick.
        this.setOnClickListener(this);
        addView(mainContainer);
    }

    /**
     * Spins the icon without changing mCurrentState.
     */
    public void startAnimator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (mRotateAnimator != null && !mRotateAnimator.isRunning()) {
            mRotateAnimator.start();
        }
    }

    /**
     * The isRunning check makes stopping an idle animator a no-op.
     */
    public void stopAnimator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (mRotateAnimator != null && mRotateAnimator.isRunning()) {
            mRotateAnimator.end();
        }
    }

    /**
     * Called when progress is entered with isOnclick true and a listener is set.
     */
    public interface OnRefreshClickListener {
        void onRefresh();
    }
}
