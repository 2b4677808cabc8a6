/*
 * Builds one child per adapter item in a vertical LinearLayout and limits its own height to one
 * item. Each step animates the shown child and the next one upward by one item height through
 * translationY. startAnimator runs a step; it is reached from a delayed post after a layout
 * change, from startAnimateByUser, or after each finished step when autoWheel is set.
 * onAnimationEnd advances scrollViewPosition, wraps it to zero and works out the start offsets for
 * the next step from the height of child 0. pauseAnimator stops the animators and pending posts,
 * and reset puts the step state back to the first child.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VerticalWheelContain extends LinearLayout implements Animator.AnimatorListener, View.OnLayoutChangeListener {
    /**
     * Checked at the top of most methods: when InstrumentAPI.support accepts it for the method's
     * id, the call and its arguments go to surgeon$dispatch and the body that follows is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * When true, a layout change in the idle state and each finished step post a new step after
     * delayTime.
     */
    private boolean autoWheel;
    /**
     * Milliseconds to wait before a posted step starts; 0 until setDelayTime is called.
     */
    private int delayTime;
    /**
     * Length in milliseconds of each step's animation, set to DEFAULT_DURATING in the constructor.
     */
    private int durating;
    /**
     * Fixed height used by onMeasure; 0 means use the measured height of child 0.
     */
    private int exactlyHeight;
    /**
     * translationY the shown child starts from in the next step.
     */
    private float firstViewLocation;
    private Interpolator interpolator;
    private AnimationEndListener listener;
    private Adapter mAdapter;
    /**
     * One of the Status values; it is animating from startAnimator until onAnimationEnd or reset,
     * and startAnimator refuses to run while it is animating.
     */
    private int status;
    /**
     * Index of the child currently in view; the next step moves it out and brings in the child
     * after it, or child 0 after the last one.
     */
    private int scrollViewPosition;
    /**
     * translationY the incoming child starts from in the next step.
     */
    private float secondViewLocation;
    // ObjectAnimator可以是任一对象的属性(View、Drawable等)做动画。使用ObjectAnimator，在 大多数情况下，你都需要指定要执行动画的目标对象和对象的属性。
    private ObjectAnimator firstViewAnimator;
    private ObjectAnimator secondViewAnimator;
    private final int DEFAULT_DURATING = 800;

    /**
     * Plain int constants for status, not an enforced enum.
     */
    @interface Status {
        int init = 0;
        int animating = 1;
    }

    /**
     * Carries the delayed step starts; removeCallbacksAndMessages(null) on it drops every pending
     * start before a new one is posted.
     */
    private Handler verticalHandler = new Handler();

    public VerticalWheelContain(Context context) {
        this(context, null);
    }

    public VerticalWheelContain(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public VerticalWheelContain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.durating = DEFAULT_DURATING;
        setOrientation(LinearLayout.VERTICAL);
        // Listens to its own layout changes so that auto wheeling can begin once the view has been
        // laid out.
        addOnLayoutChangeListener(this);
    }


    /**
     * Rebuilds the children from the adapter. Each item view is created fresh with no convertView,
     * and a null item view is skipped, so the child count can end up below getCount().
     */
    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            // 清除View
            removeAllViews();
            if (mAdapter != null) {
                for (int i=0; i<mAdapter.getCount(); i++) {
                    // 构建一个View
                    View view = mAdapter.getView(i, null, VerticalWheelContain.this);
                    if (view != null){
                        addView(view);
                    }
                }
            }
        }
    }

    // onLayoutChange（）方法，会在View的布局（位置、大小）发生变化时，回调该方法，参数是对应View的上一个和 最新的一个Rect区域的位置信息，一般大小变化时，必定导致新区域也变化了，
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
        } else {
            // Only an idle view schedules a start here; while a step runs, layout changes are
            // ignored and onAnimationEnd schedules the next step.
            if (autoWheel && status == Status.init) {
                if (verticalHandler != null) {
                    // Dropping pending posts first means repeated layout passes restart the wait
                    // instead of queuing several starts.
                    verticalHandler.removeCallbacksAndMessages(null);
                    // Delays sending a message for a given amount of time
                    verticalHandler.postDelayed(new Runnable() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void run() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                            } else {
                                startAnimator();
                            }
                        }
                    }, delayTime); // delayMillis The delay (in milliseconds) until the Runnable will be executed.
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // With no fixed height, the view's height becomes that of child 0, so the children
            // below it fall outside its bounds. Width keeps LinearLayout's result. With no
            // children and no fixed height, nothing is overridden.
            if (getChildCount() > 0 && exactlyHeight == 0){
                View childView = getChildAt(0);
                setMeasuredDimension(getMeasuredWidth(), childView.getMeasuredHeight());
            } else if (exactlyHeight != 0) {
                setMeasuredDimension(getMeasuredWidth(), exactlyHeight);
            }
        }
    }

    /**
     * 启动动画
     */
    private boolean startAnimator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        } else {
            // Needs at least two children and no step in progress; otherwise it returns false and
            // nothing changes.
            if (getChildCount() > 1 && status != Status.animating) {
                View lastView = getChildAt(scrollViewPosition);
                View nextView;
                // Wraps so that the first child comes back after the last; for example, with 3
                // children at position 2 the next view is child 0.
                if (scrollViewPosition + 1 >= getChildCount()) {
                    nextView = getChildAt(0);
                } else {
                    nextView = getChildAt(scrollViewPosition+1);
                }

                // Both views move up by the outgoing view's measured height from their stored
                // offsets. For example, with height 100 at position 0, child 0 goes from 0 to -100
                // and child 1 from 0 to -100, which lands child 1 at the top.
                firstViewAnimator = ObjectAnimator.ofFloat(lastView, "translationY", firstViewLocation, firstViewLocation-lastView.getMeasuredHeight()).setDuration(durating);
                secondViewAnimator = ObjectAnimator.ofFloat(nextView, "translationY", secondViewLocation, secondViewLocation-lastView.getMeasuredHeight()).setDuration(durating);
                firstViewAnimator.start(); // 开启动画
                secondViewAnimator.start();
                // Only the first animator gets the listener, so onAnimationEnd runs once per step.
                firstViewAnimator.addListener(this); // 为动画添加监听器
                if (interpolator != null) {
                    firstViewAnimator.setInterpolator(interpolator); // 设置插值器
                    secondViewAnimator.setInterpolator(interpolator);
                }

                status = Status.animating;
                return true;
            }

            return false;
        }
    }

    public boolean isAnimationRunning(){
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "17") ? ((Boolean) surgeon.surgeon$dispatch("17", new Object[]{this})).booleanValue() : this.status == Status.animating;
    }

    /**
     * 动画执行完事件回调
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, animation});
        } else {
            // Advance and wrap: with 3 children, position 2 becomes 0.
            ++this.scrollViewPosition;
            if (this.scrollViewPosition >= this.getChildCount()) {
                this.scrollViewPosition = 0;
            }

            // The offsets continue from where the finished step left the pair, assuming each child
            // is as tall as child 0 (h) and the children sit at layout y 0, h and 2h. With 3
            // children: at position 1 both start at -h, so child 2 (layout 2h) rises from h to 0.
            // At position 2 the shown child starts at -2h and child 0 (layout 0) starts at +h,
            // below the top, and rises to 0. At position 0 both start from 0.
            if (this.scrollViewPosition == 0) {
                this.firstViewLocation = 0.0F;
                this.secondViewLocation = 0.0F;
            } else if (this.scrollViewPosition + 1 >= this.getChildCount()) {
                this.firstViewLocation = (float) (-this.getChildAt(0).getMeasuredHeight() * this.scrollViewPosition);
                this.secondViewLocation = (float) this.getChildAt(0).getMeasuredHeight();
            } else {
                this.firstViewLocation = (float) (-this.getChildAt(0).getMeasuredHeight() * this.scrollViewPosition);
                this.secondViewLocation = (float) (-this.getChildAt(0).getMeasuredHeight() * this.scrollViewPosition);
            }

            // Returning to init before posting lets the posted startAnimator pass its status
            // check.
            this.status = Status.init;
            if (this.autoWheel && this.verticalHandler != null) {
                this.verticalHandler.removeCallbacksAndMessages((Object) null);
                // Same delayed start as in onLayoutChange; this chains steps for as long as
                // autoWheel stays true.
                this.verticalHandler.postDelayed(() -> startAnimator(), (long) this.delayTime);
            }

            // The listener runs after position, offsets and status are updated, so
            // isAnimationRunning returns false inside it.
            if (this.listener != null) {
                this.listener.animationEnd();
            }

        }
    }

    /**
     * 动画取消回调
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, animator});
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, animator});
        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, animator});
        }

    }

    /**
     * 暂停动画
     */
    public void pauseAnimator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
        } else {
            if (verticalHandler != null){
                verticalHandler.removeCallbacksAndMessages(null);
            }

            // end() jumps the animator to its final value and runs onAnimationEnd, which advances
            // the position and may post the next start.
            if (firstViewAnimator != null && firstViewAnimator.isRunning()) {
                firstViewAnimator.end();
                firstViewAnimator.cancel();
            }

            if (secondViewAnimator != null && secondViewAnimator.isRunning()) {
                secondViewAnimator.end();
                secondViewAnimator.cancel();
            }

            // Cleared again because ending firstViewAnimator above can post a new start through
            // onAnimationEnd.
            if (verticalHandler != null){
                verticalHandler.removeCallbacksAndMessages(null);
            }

        }
    }

    /**
     * 重置
     */
    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
        } else {
            // Returns to child 0 with zero offsets. The children's current translationY values are
            // not touched, and pending posts stay unless pauseAnimator ran first.
            status = Status.init;
            scrollViewPosition = 0;
            firstViewLocation = 0;
            secondViewLocation = 0;
        }
    }

    public void setAdapter(Adapter adapter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, adapter});
        } else {
            // Offsets and position return to zero before the children are rebuilt, so the next
            // step starts from child 0.
            mAdapter = adapter;
            scrollViewPosition = 0;
            firstViewLocation = 0;
            secondViewLocation = 0;
            initViews();
        }
    }

    /**
     * 是否自动轮播
     */
    public void setAutoWheel(boolean autoWheel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, autoWheel});
        } else {
            this.autoWheel = autoWheel;
        }

    }

    public void setDelayTime(int delayTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, delayTime});
        } else {
            // Takes effect at the next post; a start already posted keeps its old delay.
            this.delayTime = delayTime;
        }

    }

    public void setDurating(int durating) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, durating});
        } else {
            // Used when the next step's animators are built; a step already running keeps its
            // duration.
            this.durating = durating;
        }

    }

    public void setExactlyHeight(int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, height});
        } else {
            // Read in onMeasure, so it takes effect at the next measure pass.
            this.exactlyHeight = height;
        }
    }

    /**
     * Applied to both animators of the next step; null leaves the animators with their default
     * interpolator.
     */
    public void setInterpolator(Interpolator interpolator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, interpolator});
        } else {
            // 插值器
            this.interpolator = interpolator;
        }

    }

    public void setListener(AnimationEndListener animationEndListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, animationEndListener});
        } else {
            // Only one listener is kept: a new call replaces the old one, and null turns the
            // callback off.
            this.listener = animationEndListener;
        }
    }

    public boolean startAnimateByUser() {
        ISurgeon surgeon = $surgeonFlag;
        // Starts one step at once through startAnimator and returns whether it began; it returns
        // false while a step runs or with fewer than two children.
        return InstrumentAPI.support(surgeon, "10") ? ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this})).booleanValue() : this.startAnimator();
    }

    public void stopAnimator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else {
            // The pause comes first because ending the animator runs onAnimationEnd, which moves
            // the position; reset then sets it back to child 0.
            this.pauseAnimator();
            this.reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
        } else {
            super.onDetachedFromWindow();
            // Stops the step and drops pending starts so that none runs after the view leaves the
            // window.
            this.pauseAnimator();
        }

    }

    /**
     * Called after each finished step.
     */
    public interface AnimationEndListener {
        void animationEnd();
    }

    /** The next start posted when an animation ends (what the runnable dispatcher classes call). */
    public static void restartAfterAnimation(VerticalWheelContain wheelContain) {
        // Goes through startAnimator, so the same two-children and not-animating checks apply;
        // wheelContain must not be null.
        wheelContain.startAnimator();
    }
}
