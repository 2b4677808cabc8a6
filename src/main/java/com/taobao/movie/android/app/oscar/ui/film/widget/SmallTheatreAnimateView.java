/*
 * Row of overlapping round icons that cycles through a URL list. setIconData builds up to five
 * SmallTheatreIconView children: four are shown and the one at index 0 is hidden as the next to
 * arrive. start posts a runnable that waits one second and then runs a 500 ms ValueAnimator from 0
 * to dx. Each frame shrinks and fades the last-index child while growing child 0, and onLayout
 * slides the row left by the shrunk amount. When a run ends, the vanished child moves to index 0
 * with the next URL, sizes are reset and the next cycle is scheduled.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

import java.util.List;

import unnamed.DensityUtil;

/**
 * Overlapping row of small round icons that cycles through the given URLs,
 * shrinking the front icon out and growing a new one in.
 */

public class SmallTheatreAnimateView extends ViewGroup {
    /**
     * Static hook read first in each method; the anonymous listeners below carry their own copies.
     * A key accepted by InstrumentAPI.support sends the arguments to surgeon$dispatch and skips
     * the body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Values held by state. ANIMATE makes onLayout shorten the gap after the last-index child and
     * lets onAnimationEnd recycle a child; INIT does neither.
     */
    @interface Status {
        int INIT = 0;
        int ANIMATE = 1;
    }

    /**
     * Delay in ms between start and the animator running, then the animator's run time in ms.
     */
    private static final int INIT_TIME = 1000;
    private static final int ANIMATOR_TIME = 500;

    private int state;
    private List<String> urlList;
    /**
     * Index into urlList of the URL most recently given to a child. onAnimationEnd advances it and
     * wraps it to 0 after the last entry.
     */
    private int lastUrlPosition;
    private int currX;
    /**
     * End value of the animator. Every size, alpha and offset below is scaled by currX / dx, where
     * currX runs from 0 to dx.
     */
    private int dx = 100;
    /**
     * Number of icons visible at once. One extra child is kept hidden, and onMeasure sizes the
     * width for exactly this many icons.
     */
    private int showIconCount = 4;
    private boolean attachToWindow;

    private ValueAnimator valueAnimator;

    public SmallTheatreAnimateView(Context context) {
        super(context);
    }

    public SmallTheatreAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallTheatreAnimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SmallTheatreIconView createItemView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (SmallTheatreIconView) surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // attachToRoot is false, so the caller picks the insertion index. The cast needs the
            // layout's root to be a SmallTheatreIconView.
            return (SmallTheatreIconView) LayoutInflater.from(getContext()).inflate(
                    R.layout.oscar_film_small_theatre_animatation_item, this, false);
        }

    }

    /**
     * Resets every child to a full getMeasuredHeight() square at full opacity and hides only child
     * 0, undoing the sizes and alphas the update listener left behind.
     */
    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else {
            currX = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = getMeasuredHeight();
                layoutParams.height = getMeasuredHeight();
                view.setLayoutParams(layoutParams);
                view.setAlpha(1.0f);

                if (i == 0) {
                    view.setVisibility(INVISIBLE);
                } else {
                    view.setVisibility(VISIBLE);
                }
            }
            requestLayout();
        }
    }

    private Runnable runnable = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                startAnimation(ANIMATOR_TIME);
            }

        }
    };

    private void start() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {
            // state has to be ANIMATE when the animator ends, or onAnimationEnd will not recycle
            // the outgoing child.
            state = Status.ANIMATE;
            startAnimation();
        }

    }

    private void startAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            currX = 0;
            // With no child or only one child there is nothing to swap, so no runnable is posted.
            if (getChildCount() <= 1) {
                return;
            }
            if (valueAnimator == null) {
                valueAnimator = ValueAnimator.ofInt(0, dx);
                valueAnimator.addUpdateListener(animatorUpdateListener);
                valueAnimator.addListener(animatorListener);
            }
            // getHandler() is null while detached, so the pending runnable can only be removed
            // when attached. Removing it first leaves at most one run pending from this path.
            if (getHandler() != null) {
                getHandler().removeCallbacks(runnable);
            }
            postDelayed(runnable, INIT_TIME);
        }

    }

    private void startAnimation(int duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, duration});
        } else {
            currX = 0;
            if (valueAnimator == null) {
                valueAnimator = ValueAnimator.ofInt(0, dx);
                valueAnimator.addUpdateListener(animatorUpdateListener);
                valueAnimator.addListener(animatorListener);
            }
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        }

    }

    private void stop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else {
            // state drops to INIT before cancel because cancelling a running animator also fires
            // onAnimationEnd, which would otherwise recycle a child.
            state = Status.INIT;
            if (getHandler() != null) {
                getHandler().removeCallbacks(runnable);
            }
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            super.onAttachedToWindow();
            attachToWindow = true;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else {
            super.onDetachedFromWindow();
            stop();
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, changed, l, t, r, b});
        } else {
            // Children are laid from the last index rightwards: the last-index child sits at x = 0
            // and child 0 at the far right, each one centred vertically.
            int lastIndex = getChildCount() - 1;
            int mRight = 0;

            for (int i = lastIndex; i >= 0; i--) {
                View child = getChildAt(i);
                child.layout(mRight, (getMeasuredHeight() - child.getMeasuredHeight()) / 2, mRight +
                                child
                                        .getMeasuredWidth(),
                        getMeasuredHeight() - (getMeasuredHeight() - child.getMeasuredHeight()) / 2);
                // While animating, the step after the shrinking child falls from 15 dp to 0 as
                // currX goes from 0 to dx, which slides the others left. With five children at
                // currX = 50, the step is about 7.5 dp, so child 0 sits near 52.5 dp instead of 60
                // dp. At dx it reaches 45 dp and ends at 65 dp, inside the width.
                if (i == lastIndex && state == Status.ANIMATE) {
                    mRight = mRight + (int) (DensityUtil.dp2px(15) * (1 - currX * 1.0 / dx));
                } else {
                    mRight += DensityUtil.dp2px(15);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
        } else {
            final int itemWidth = DensityUtil.dp2px(20);
            final int dividerWidth = DensityUtil.dp2px(15);
            // The width fits showIconCount icons 20 dp wide that overlap by 5 dp: 20 + 3 × 15 = 65
            // dp. The height is fixed at 20 dp whatever the specs ask.
            int width = itemWidth + (showIconCount - 1) * dividerWidth;
            int spec = MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(20), MeasureSpec
                    .EXACTLY);
            // The exact 20 dp spec is combined with each child's layout params, so the sizes the
            // update listener writes into those params take effect here.
            measureChildren(spec, spec);
            setMeasuredDimension(width, DensityUtil.dp2px(20));
        }

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, changedView, visibility});
        } else {
            super.onVisibilityChanged(changedView, visibility);
            // Any non-visible value stops the cycle. Becoming visible starts it again with a fresh
            // one-second delay.
            if (visibility != VISIBLE) {
                state = Status.INIT;
                stop();
            } else if (visibility == VISIBLE) {
                start();
            }
        }

    }

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator
            .AnimatorUpdateListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, animation});
            } else {
                currX = (int) animation.getAnimatedValue();
                if (getChildCount() <= 1) {
                    return;
                }

                // The last-index child is the leftmost, outgoing icon and shrinks as currX rises.
                // At currX = 25 with dx = 100 it is 0.75 × 20 dp = 15 dp wide, at alpha 0.75.
                View secondLast = getChildAt(getChildCount() - 1);
                ViewGroup.LayoutParams secondLastLayoutParam = secondLast.getLayoutParams();
                int maxWidth = DensityUtil.dp2px(20);
                int secondWidth = Math.max(0, (int) ((dx - currX) * maxWidth * 1.f / dx));

                secondLastLayoutParam.width = secondWidth;
                secondLastLayoutParam.height = secondWidth;
                secondLast.setLayoutParams(secondLastLayoutParam);
                secondLast.setAlpha((dx - currX) * 1.0f / dx);

                // Child 0, hidden until now, is the incoming icon on the right. It grows by the
                // complementary share: 5 dp wide and alpha 0.25 at currX = 25.
                View last = getChildAt(0);
                last.setVisibility(VISIBLE);
                ViewGroup.LayoutParams lastLayoutParam = last.getLayoutParams();
                int lastWidth = Math.max(0, (int) (DensityUtil.dp2px(20) * currX * 1.f / dx));
                lastLayoutParam.width = lastWidth;
                lastLayoutParam.height = lastWidth;
                last.setLayoutParams(lastLayoutParam);
                last.setAlpha(currX * 1.f / dx);
                requestLayout();
            }

        }
    };

    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onAnimationEnd(Animator animation) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, animation});
            } else {
                // Skipped when stop or setIconData set state to INIT before cancelling, so only a
                // completed run recycles a child.
                if (state != Status.ANIMATE) {
                    return;
                }
                SmallTheatreIconView lastView = (SmallTheatreIconView) getChildAt(getChildCount() -
                        1);
                if (lastView == null) {
                    return;
                }
                //add到第1的位置
                removeView(lastView);
                // Moving the shrunk child to index 0 puts it at the far right, where it is hidden
                // and ready to grow in the next cycle. Every other child shifts one index up and
                // one slot left.
                addView(lastView, 0);

                lastView.setVisibility(INVISIBLE);

                //请求下一条数据
                state = Status.INIT;
                // With seven URLs, five children are built and lastUrlPosition starts at 4, so
                // later ends load URLs 5 and 6 and then wrap to 0. With three URLs it wraps to 0
                // on the first end.
                if (urlList != null && lastUrlPosition == urlList.size() - 1) {
                    lastUrlPosition = 0;
                    lastView.setUrl(urlList.get(lastUrlPosition));
                } else if (urlList != null) {
                    lastUrlPosition++;
                    lastView.setUrl(urlList.get(lastUrlPosition));
                }
                // initView restores full sizes while state is already INIT; start then sets
                // ANIMATE and schedules the next cycle after one second.
                initView();
                start();
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, animation});
            } else {
                // Restores the sizes and alphas that a cancelled run left half-changed.
                initView();
            }

        }
    };

    /**
     * Replaces the icons. It cancels and discards the animator, removes all children and rebuilds
     * them from urlData. Null or empty data leaves the view with no children.
     */
    public void setIconData(List<String> urlData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, urlData});
        } else {
            this.urlList = urlData;
            state = Status.INIT;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
            removeAllViews();
            if (urlData == null || urlData.size() <= 0) {
                return;
            }
            // At most showIconCount + 1 children are built. Each is inserted at index 0, so
            // urlData[0] ends at the last index in the leftmost slot, and lastUrlPosition ends at
            // the last URL used.
            for (int i = 0; i < showIconCount + 1 && i < urlData.size(); i++) {
                SmallTheatreIconView itemView = createItemView();
                itemView.setLoadImageSize(DensityUtil.dp2px(18), DensityUtil.dp2px(18));
                itemView.setUrl(urlData.get(i));
                addView(itemView, 0);
                lastUrlPosition = i;
            }
            // With a single child nothing is hidden and startAnimation returns early, so one URL
            // shows as a still icon.
            if (getChildCount() > 1) {
                getChildAt(0).setVisibility(INVISIBLE);
            }
            // Before attachment no cycle is started here; start is otherwise reached through
            // onVisibilityChanged or onAnimationEnd.
            if (attachToWindow) {
                start();
            }
        }

    }

}
