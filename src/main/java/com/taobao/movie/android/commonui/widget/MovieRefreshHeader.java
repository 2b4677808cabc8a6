/*
 * Draws the header of a pull-to-refresh layout: an animation view driven by drag progress and a
 * title whose text follows the refresh state. The refresh layout drives it through the
 * RefreshHeader callbacks. onInitialized hands over the kernel used for background drawing, and
 * onMoving maps the drag percent to animation progress and title visibility. onReleased stops the
 * animation, onStartAnimator plays it while refreshing, and onStateChanged picks the title text.
 * Setters change the title texts and background colour, and the vertical padding is settled in the
 * constructor and then reapplied or dropped in onMeasure.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.view.IRefreshHeaderContent;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.taobao.movie.android.bricks.R;
import com.youku.arch.v3.util.DensityUtil;

import unnamed.ScreenUtil;

public final class MovieRefreshHeader extends InternalAbstract implements IRefreshHeaderContent, RefreshHeader {
    /**
     * Static hook checked at the start of each method. When InstrumentAPI.support accepts the
     * method's id, the call goes to surgeon$dispatch and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private final SafeLottieAnimationView animView;
    /**
     * An ARGB int whose alpha byte is zero, so the colour requested from the kernel is transparent
     * until setBackgroundColor replaces it.
     */
    private int mBackgroundColor = 16777215;
    /**
     * Vertical padding in pixels once the constructor ends. It is kept so onMeasure can restore it
     * after removing it for exact heights.
     */
    private int mPaddingBottom;
    private int mPaddingTop;
    private RefreshKernel mRefreshKernel;
    private final RelativeLayout imageLay;
    private String pullDownToRefreshText = "下拉刷新";
    /**
     * Has no default, so until setRefreshingText is called the Refreshing state sets null title
     * text, which TextView shows as empty.
     */
    private String refreshingText;
    private String releaseToRefreshText = "松开刷新";
    private final TextView title;

    public MovieRefreshHeader(Context context) {
        this(context, null);
        this.mSpinnerStyle = SpinnerStyle.Translate;
    }

    public MovieRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mSpinnerStyle = SpinnerStyle.Translate;
        // Both start at 10, treated as dp. The branches below convert any side left without
        // padding by the layout attributes and keep padding that was already given.
        this.mPaddingTop = 10;
        this.mPaddingBottom = 10;
        View.inflate(context, R.layout.view_movie_refresh_header, this);
        this.imageLay = findViewById(R.id.image_lay);
        ViewGroup.LayoutParams params = this.imageLay.getLayoutParams();
        int dp2px = DensityUtil.dp2px(70.0f);
        // The image area is 70 dp tall plus the top inset height from ScreenUtil.
        params.height = ScreenUtil.getTopInsetHeight() + dp2px;
        this.animView = findViewById(R.id.anim_view);
        // Loads the pull.json animation, whose image assets are read from the images folder.
        this.animView.setAnimation("pull.json");
        this.animView.setImageAssetsFolder("images");
        this.title = findViewById(R.id.title);
        // With no padding in the attributes, both sides become dp2px(10). With only a bottom
        // padding of 8 px, the top becomes dp2px(10) and the bottom stays 8. With both set,
        // neither is changed and both are just stored.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), this.mPaddingTop = DensityUtil.dp2px(this.mPaddingTop), getPaddingRight(), this.mPaddingBottom = DensityUtil.dp2px(this.mPaddingBottom));
            } else {
                setPadding(getPaddingLeft(), this.mPaddingTop = DensityUtil.dp2px(this.mPaddingTop), getPaddingRight(), this.mPaddingBottom = getPaddingBottom());
            }
        } else if (getPaddingBottom() == 0) {
            setPadding(getPaddingLeft(), this.mPaddingTop = getPaddingTop(), getPaddingRight(), this.mPaddingBottom = DensityUtil.dp2px(this.mPaddingBottom));
        } else {
            this.mPaddingTop = getPaddingTop();
            this.mPaddingBottom = getPaddingBottom();
        }
    }

    @Override
    @NonNull
    public TextView getRefreshText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (TextView) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        return this.title;
    }

    @Override
    @NonNull
    public View getAnimView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (View) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.animView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        // With an exact height the vertical padding is removed so the content gets the full
        // height. Otherwise the stored padding is put back, which is why mPaddingTop and
        // mPaddingBottom are kept.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), this.mPaddingTop, getPaddingRight(), this.mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this, layout, Boolean.valueOf(success)})).intValue();
        }
        // Returns 0 for every result. SmartRefreshLayout reads this as the delay in milliseconds
        // before the header closes, so it closes at once.
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, kernel, Integer.valueOf(height), Integer.valueOf(maxDragHeight)});
            return;
        }
        // The kernel is stored so setBackgroundColor can forward later changes. Any colour set
        // before this point is applied here.
        this.mRefreshKernel = kernel;
        this.mRefreshKernel.requestDrawBackgroundFor(this, this.mBackgroundColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(isDragging), Float.valueOf(percent), Integer.valueOf(offset), Integer.valueOf(height), Integer.valueOf(maxDragHeight)});
            return;
        }
        // The drag fraction sets the animation progress directly. The title stays hidden below
        // 0.25: a percent of 0.2 hides it and 0.3 shows it.
        this.animView.setProgress(percent);
        if (((double) percent) < 0.25d) {
            this.title.setVisibility(View.GONE);
        } else {
            this.title.setVisibility(View.VISIBLE);
        }
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, refreshLayout, Integer.valueOf(height), Integer.valueOf(maxDragHeight)});
            return;
        }
        // Stops the drag-driven animation when the finger is lifted; onStartAnimator then starts
        // normal playback.
        this.animView.pauseAnimation();
        this.animView.cancelAnimation();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, refreshLayout, Integer.valueOf(height), Integer.valueOf(maxDragHeight)});
            return;
        }
        // Skipped while already playing, so repeated calls do not restart the animation.
        if (!this.animView.isAnimating()) {
            this.animView.playAnimation();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, refreshLayout, oldState, newState});
            return;
        }
        // Only these three states change the text; every other state leaves the last text in
        // place.
        switch (newState) {
            case PullDownToRefresh:
                this.title.setText(this.pullDownToRefreshText);
                return;
            case ReleaseToRefresh:
                this.title.setText(this.releaseToRefreshText);
                return;
            case Refreshing:
                this.title.setText(this.refreshingText);
                return;
            default:
                return;
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(backgroundColor)});
            return;
        }
        this.mBackgroundColor = backgroundColor;
        // Before onInitialized there is no kernel, so the colour is only stored and onInitialized
        // applies it.
        if (this.mRefreshKernel != null) {
            this.mRefreshKernel.requestDrawBackgroundFor(this, backgroundColor);
        }
    }

    @Override
    public void setPullDownToRefreshText(String pullDownToRefreshText2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, pullDownToRefreshText2});
            return;
        }
        // Takes effect at the next PullDownToRefresh state change; title text already shown is not
        // updated.
        this.pullDownToRefreshText = pullDownToRefreshText2;
    }

    @Override
    public void setReleaseToRefreshText(String releaseToRefreshText2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, releaseToRefreshText2});
            return;
        }
        this.releaseToRefreshText = releaseToRefreshText2;
    }

    @Override
    public void setReleaseToTwoLevelText(@NonNull String releaseToTwoLevelText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, releaseToTwoLevelText});
        }
    }

    @Override
    public void setRefreshingText(String refreshingText2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, refreshingText2});
            return;
        }
        this.refreshingText = refreshingText2;
    }
}
