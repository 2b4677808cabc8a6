/*
 * Provides a load-more footer for a SmartRefresh layout, with a tinted indeterminate progress bar
 * and a description view inflated from a layout resource. The constructor reads the labels and
 * title size from ClassicsFooter attributes, falls back to string resources, and settles the
 * vertical padding that onMeasure later reapplies. The layout calls onInitialized with its kernel,
 * then onReleased or onStartAnimator to show the spinner and onFinish to hide it. The mNoMoreData
 * flag, changed through setNoMoreData, stops the spinner from being shown. Each method other than
 * the constructors first hands the call to the patch hook when the hook supports that method's
 * key, and returns the hook's result instead.
 */
package com.taobao.movie.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.taobao.movie.android.bricks.R;
import com.youku.arch.v3.util.ColorUtil;

import unnamed.ChevronDrawable;
import unnamed.DensityHelper;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.SpinnerDrawable;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public final class SimpleProgressFooter extends InternalAbstract implements RefreshFooter {
    // hot-patch hook, assigned at runtime by the patching framework
    private static transient ISurgeon $surgeonFlag;
    /**
     * Background color passed to the kernel in onInitialized; it is assigned in setPrimaryColor
     * and stays 0 until then.
     */
    protected int mBackgroundColor;
    protected LinearLayout mCenterLayout;
    protected boolean mNoMoreData;
    protected ProgressBar mProgressView;
    protected TextView mTitleText;
    protected int mFinishDuration = 0;
    /**
     * Defaults in dp. The constructor overwrites both with pixel values, so afterwards they hold
     * the px that onMeasure reapplies.
     */
    protected int mPaddingTop = 15;
    protected int mPaddingBottom = 15;
    /**
     * Saved in onInitialized; setPrimaryColor uses it only once it is non-null.
     */
    protected RefreshKernel mRefreshKernel;
    protected Integer mPrimaryColor;
    protected Integer mAccentColor;

    /**
     * Tinted by setAccentColor when non-null.
     */
    protected ChevronDrawable mArrowDrawable;
    protected SpinnerDrawable mProgressDrawable;

    /**
     * Labels resolved in the constructor from attributes or string resources; setNoMoreDataDes
     * replaces mTextNothing.
     */
    protected String mTextPulling;
    protected String mTextRelease;
    protected String mTextLoading;
    protected String mTextRefreshing;
    protected String mTextFinish;
    protected String mTextFailed;
    protected String mTextNothing;

    /**
     * Delegates with no attributes, so every label comes from string resources and both padding
     * defaults apply.
     */
    public SimpleProgressFooter(Context context) {
        this(context, null);
        this.mSpinnerStyle = SpinnerStyle.Translate;
    }

    public SimpleProgressFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Translate spinner style: the footer moves with the content as it is dragged.
        this.mSpinnerStyle = SpinnerStyle.Translate;
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        // Inflates with this view as parent, so the progress_view and description lookups below
        // search inside it.
        View.inflate(context, R.layout.simple_refresh_footer, this);

        mProgressView = findViewById(R.id.progress_view);
        mProgressView.setIndeterminateTintList(ColorStateList.valueOf(ColorUtil.parseColorSafely("#FF335C")));
        mTitleText = findViewById(R.id.description);

        // For each label, the attribute is used when present, otherwise the matching srl_footer
        // string resource.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            // The size is read in pixels and applied in px units. The 16 dp fallback never takes
            // effect, because this branch runs only when the attribute exists.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, DensityHelper.dpToPx(16.0F)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            mTextPulling = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            mTextPulling = context.getString(R.string.srl_footer_pulling);
        }if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            mTextRelease = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            mTextRelease = context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            mTextLoading = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            mTextLoading = context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            mTextRefreshing = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            mTextRefreshing = context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            mTextFinish = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            mTextFinish = context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            mTextFailed = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            mTextFailed = context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            mTextNothing = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            mTextNothing = context.getString(R.string.srl_footer_nothing);
        }

        // Recycled once every attribute has been read; the TypedArray must not be touched after
        // this.
        ta.recycle();

        // Each side keeps any padding set in XML, and a side left at 0 gets the 15 dp default
        // converted to pixels. For example, top 0 and bottom 8 px gives top dpToPx(15) and bottom
        // 8. Both fields end up in px.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = DensityUtils.dpToPx(mPaddingTop), getPaddingRight(), mPaddingBottom = DensityUtils.dpToPx(mPaddingBottom));
            } else {
                setPadding(getPaddingLeft(), mPaddingTop = DensityUtils.dpToPx(mPaddingTop), getPaddingRight(), mPaddingBottom = getPaddingBottom());
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = getPaddingTop(), getPaddingRight(), mPaddingBottom = DensityUtils.dpToPx(mPaddingBottom));
            } else {
                // Both sides were already set, so they are only recorded and setPadding is not
                // needed.
                mPaddingTop = getPaddingTop();
                mPaddingBottom = getPaddingBottom();
            }
        }

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this, layout, success});
        }
        // Both branches return 0, so the layout gets no extra finish delay. The spinner is hidden
        // only when more data may still come; in the no-more-data state it is already gone.
        if (mNoMoreData) {
            return 0;
        }
        mProgressView.setVisibility(GONE);
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, kernel, height, maxDragHeight});
            return;
        }
        // Keeps the kernel so later setPrimaryColor calls can repaint at once. Here
        // mBackgroundColor is whatever setPrimaryColor stored earlier, or 0.
        this.mRefreshKernel = kernel;
        kernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // When the parent fixes the height exactly, vertical padding is removed so the content
        // fits that height. Otherwise the stored px padding is restored, which is why the
        // constructor converts it.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, refreshLayout, height, maxDragHeight});
            return;
        }
        // Releasing takes the same path as starting, so the spinner appears once the user lets go.
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, refreshLayout, height, maxDragHeight});
            return;
        }

        // The spinner stays hidden while there is no more data.
        if (mNoMoreData) {
            return;
        }
        mProgressView.setVisibility(VISIBLE);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, noMoreData});
        }
        // Only a real change toggles the spinner; a repeated call with the same value changes
        // nothing. This path returns true in every case.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mProgressView.setVisibility(GONE);
            } else {
                mProgressView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    public void setNoMoreDataDes(String des) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, des});
            return;
        }
        mTextNothing = des;
    }

    //<editor-fold desc="API">
    public SimpleProgressFooter setAccentColor(@ColorInt int accentColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (SimpleProgressFooter) surgeon.surgeon$dispatch("11", new Object[]{this, accentColor});
        }
        // Stores the color and forwards it to whichever of the two drawables exist, then returns
        // this so calls can be chained.
        mAccentColor = accentColor;
        if (mArrowDrawable != null) {
            mArrowDrawable.a(accentColor);
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.a(accentColor);
        }
        return this;
    }

    //</editor-fold>

    //<editor-fold desc="API">
    public SimpleProgressFooter setDrawableProgressSize(float dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (SimpleProgressFooter) surgeon.surgeon$dispatch("14", new Object[]{this, dp});
        }
        // Width and height get one converted value, which makes the progress view square.
        View imageView = mProgressView;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = params.width = DensityUtils.dpToPx(dp);
        imageView.setLayoutParams(params);
        return this;
    }

    public SimpleProgressFooter setDrawableSize(float dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (SimpleProgressFooter) surgeon.surgeon$dispatch("13", new Object[]{this, dp});
        }
        // Gives the same result as setDrawableProgressSize but converts the dp value once for each
        // side.
        View imageView = mProgressView;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = DensityUtils.dpToPx(dp);
        params.height = DensityUtils.dpToPx(dp);
        imageView.setLayoutParams(params);
        return this;
    }

    public SimpleProgressFooter setFinishDuration(int delay) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (SimpleProgressFooter) surgeon.surgeon$dispatch("12", new Object[]{this, delay});
        }
        mFinishDuration = delay;
        return this;
    }

    public SimpleProgressFooter setPrimaryColor(@ColorInt int primaryColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (SimpleProgressFooter) surgeon.surgeon$dispatch("10", new Object[]{this, primaryColor});
        }
        // The primary color also becomes the background color, so a later onInitialized paints it.
        // If the kernel is already known, the repaint is requested now.
        mBackgroundColor = primaryColor;
        mPrimaryColor = primaryColor;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundFor(this, mPrimaryColor);
        }
        return this;
    }

    public SimpleProgressFooter setProgressDrawable(Drawable drawable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (SimpleProgressFooter) surgeon.surgeon$dispatch("8", new Object[]{this, drawable});
        }
        // Clears the reference so that setAccentColor stops tinting the drawable that was
        // replaced.
        mProgressDrawable = null;
        this.mProgressView.setProgressDrawable(drawable);
        return this;
    }

    public SimpleProgressFooter setSpinnerStyle(SpinnerStyle style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (SimpleProgressFooter) surgeon.surgeon$dispatch("9", new Object[]{this, style});
        }
        // Replaces the Translate style chosen in the constructor.
        this.mSpinnerStyle = style;
        return this;
    }
    //</editor-fold>
}
