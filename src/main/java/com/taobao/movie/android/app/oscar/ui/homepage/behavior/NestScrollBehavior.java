/*
 * Positions and sizes a CoordinatorLayout child from a PullRefreshView's offsets, pauses a Lottie
 * animation during nested scrolls and drags and restarts it afterwards, and lets a touch on a
 * chosen view end a refresh. View ids come from XML attributes. The views are looked up lazily in
 * layoutDependsOn and cached in fields that the touch, measure and animation methods then read. A
 * main-thread Handler and a single Task instance carry the delayed resume, and
 * onDetachedFromLayoutParams clears anything still posted.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.OverView;
import com.taobao.movie.android.commonui.widget.PullRefreshView;
import com.taobao.movie.android.home.R;

import unnamed.ViewUtils4;

public class NestScrollBehavior extends CoordinatorLayout.Behavior {
    /**
     * Static hook checked at the top of most methods here: when InstrumentAPI.support accepts it
     * for that method's key, the arguments go to surgeon$dispatch and the local body does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Resource ids read from XML, -1 when an attribute is absent; findViewById with -1
     * (View.NO_ID) finds nothing, so the matching cached view stays null.
     */
    private int animViewId;
    private int pullRefreshViewId;
    private int noTouchViewId;
    /**
     * Cached views, each null until layoutDependsOn finds it under the root view; later calls skip
     * the lookup once a field is set.
     */
    private LottieAnimationView animView;
    private View rootView;
    private PullRefreshView pullRefreshView;
    private View noTouchView;
    /**
     * Posts run on the main thread; the one task instance is reused for every delayed resume so
     * removeCallbacks(task) can cancel a pending one.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Task task = new Task(this);
    private View titleBar;
    /**
     * When true, onLayoutChild puts the child at top 0 and onMeasureChild gives it the full parent
     * height instead of subtracting the title bar and extra offset.
     */
    private boolean fixed = false;

    public NestScrollBehavior() {
    }

    public NestScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ids are read only here; the no-arg constructor leaves all three at 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestScrollBehavior);
        animViewId = typedArray.getResourceId(R.styleable.NestScrollBehavior_animViewId, -1);
        pullRefreshViewId = typedArray.getResourceId(R.styleable.NestScrollBehavior_pullRefreshViewId, -1);
        noTouchViewId = typedArray.getResourceId(R.styleable.NestScrollBehavior_noTouchViewId, -1);
        typedArray.recycle();
    }

    private void pauseAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }

        // Pauses only a running animation, so repeated scroll callbacks do nothing after the
        // first.
        if (animView != null && animView.isAnimating()) {
            animView.pauseAnimation();
        }
    }

    private void resumeAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }

        // Starts playback only when ViewUtils4 reports the view visible and it is not already
        // running, so a scroll stop during playback does not restart it.
        if (ViewUtils4.isViewVisible(animView) && !animView.isAnimating()) {
            animView.playAnimation();
        }

    }

    public void setFixed(boolean fixed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, fixed});
            return;
        }

        this.fixed = fixed;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, child, dependency});
        }

        if (parent != null) {
            // Searching from the root view lets the ids match views outside this
            // CoordinatorLayout; the parent itself is the fallback.
            rootView = parent.getRootView();
            if (rootView == null) {
                rootView = parent;
            }

            if (animView == null) {
                animView = rootView.findViewById(animViewId);
            }

            // The listener is added only when pullRefreshView is first found, so it is registered
            // once even though this method runs for every child and sibling pair.
            if (pullRefreshView == null) {
                View preView = rootView.findViewById(pullRefreshViewId);
                if (preView instanceof PullRefreshView) {
                    pullRefreshView = (PullRefreshView) preView;
                }

                if (pullRefreshView != null) {
                    // Pause the animation while dragging, resume it shortly after the refresh settles
                    pullRefreshView.addOnRefreshStateChangeListener((before, target) -> {
                        // Example: a drag pauses and cancels any pending resume; releasing into
                        // target 0 or 6 posts task, which resumes 300 ms later unless a new drag
                        // removes it first.
                        if (pullRefreshView.isDrag()) {
                            handler.removeCallbacks(task);
                            pauseAnimation();
                        } else if (target == 0 || target == 6) {
                            handler.postDelayed(task, 300);
                        }
                    });
                }
            }
            if (noTouchView == null) {
                noTouchView = rootView.findViewById(noTouchViewId);
            }

            if (titleBar == null) {
                titleBar = rootView.findViewById(R.id.title_bar);
            }
        }
        // Only OverView and MaterialTabLayout siblings count as dependencies; the lookups above
        // run whatever the result.
        return dependency instanceof OverView || dependency instanceof MaterialTabLayout;
    }

    @Override
    public void onDetachedFromLayoutParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }

        // Removing every posted message keeps task, which holds this behavior, from running after
        // it leaves its view.
        super.onDetachedFromLayoutParams();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, parent, child, ev});
        }

        // Only DOWN and MOVE are checked against the no-touch view; other actions such as UP get
        // the default handling.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return intercept(parent, ev);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    // A touch on the no-touch view while refreshing finishes the refresh and consumes the event
    private boolean intercept(CoordinatorLayout parent, MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, parent, ev});
        }

        // All of these must hold: a found refresh view in state 5, a visible noTouchView, and the
        // touch point inside that view's bounds as mapped into parent coordinates.
        if (pullRefreshView != null && pullRefreshView.currentState() == 5 && ViewUtils4.isViewVisible(noTouchView) && parent.isPointInChildBounds(noTouchView, (int) ev.getX(), (int) ev.getY())) {
            if (pullRefreshView != null) {
                pullRefreshView.refreshFinished();
            }
            // Returning true claims the gesture for this behavior, so the child under the finger
            // does not get it.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, parent, child, layoutDirection});
        }

        // The custom placement applies only when the CoordinatorLayout is itself a
        // PullRefreshView; any other parent gets the default layout.
        if (parent instanceof PullRefreshView) {
            PullRefreshView refreshView = (PullRefreshView) parent;

            byte currentState = refreshView.currentState();
            int marginTop = 0;

            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginTop = marginLayoutParams.topMargin;
            }

            // Example in state 0: topMargin 10, child margin top 20 and extra offset 30 give top
            // 60, or 0 when fixed; left is always 0 and side margins are ignored.
            if (currentState == 0) {
                int childTop = 0;
                if (!fixed) {
                    childTop = marginTop + refreshView.getChildMarginTop() + refreshView.getExtraOffsetHeight();
                }

                int childBottom = childTop + child.getMeasuredHeight();

                child.layout(0, childTop, child.getMeasuredWidth(), childBottom);
            } else {
                // Any other state keeps the current top, so a layout pass during a pull does not
                // move the child back.
                child.layout(0, child.getTop(), child.getMeasuredWidth(), child.getTop() + child.getMeasuredHeight());
            }
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed});
        }

        ViewGroup.LayoutParams params = child.getLayoutParams();
        // -1 is MATCH_PARENT; any other height returns false and CoordinatorLayout measures the
        // child itself.
        if (params.height == -1) {
            int titleBarHeight = 0;
            if (titleBar != null) {
                // This is the title bar's last measured height, 0 if it has not been measured yet.
                titleBarHeight = titleBar.getMeasuredHeight();
            }
            int heightSize = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // An unspecified spec can have size 0, so the parent's current height is used instead.
            if (heightSize == 0) {
                heightSize = parent.getHeight();
            }
            int offsetHeight = 0;
            if (parent instanceof PullRefreshView) {
                offsetHeight = ((PullRefreshView) parent).getExtraOffsetHeight();
            }

            titleBarHeight += offsetHeight;

            // Example: height 2000, title bar 120, extra offset 80 gives the child exactly 1800,
            // or 2000 when fixed.
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(heightSize - (fixed ? 0 : titleBarHeight), View.MeasureSpec.EXACTLY), heightUsed);
            return true;
        }
        return false;
    }

    /**
     * Lets Task reach the private resumeAnimation.
     */
    static void resumeFromTask(NestScrollBehavior behavior) {
        behavior.resumeAnimation();
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type});
            return;
        }

        // Any nested scroll step pauses; onStopNestedScroll resumes right away, unlike the 300 ms
        // delay on the refresh path.
        pauseAnimation();
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, coordinatorLayout, child, target, type});
            return;
        }

        resumeAnimation();
    }

    /**
     * Runnable holding one behavior, so the same instance can be posted and later removed by
     * identity.
     */
    public static class Task implements Runnable {
        private static transient ISurgeon $surgeonFlag;

        NestScrollBehavior behavior;

        Task(NestScrollBehavior behavior) {
            this.behavior = behavior;
        }

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }

            if (behavior != null) {
                NestScrollBehavior.resumeFromTask(behavior);
            }
        }
    }
}
