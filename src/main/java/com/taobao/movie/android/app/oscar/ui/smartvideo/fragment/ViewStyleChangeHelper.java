/*
 * Keeps one shared window style and one shared view style for the smart-video screen, tells
 * registered IViewNeedChangeListener objects when either changes, and builds ValueAnimators that
 * move a float between 0 (normal) and 1 (detail). Callers reach the single helper through
 * getInstance. The style values live in static fields, which the instance methods read and write.
 * Window changes are accepted only after setStyleChangeEnabled(true) and only while at least one
 * listener is registered. reset clears the listeners and restores the default styles. Every method
 * first asks InstrumentAPI whether a hook handles its key; if so, it dispatches to the hook and
 * skips its own body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

public class ViewStyleChangeHelper {
    /**
     * Each nested and anonymous class has its own flag, so the same key strings, such as "1",
     * repeat across classes without clashing.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The style fields are static, so every caller sees the same values; reset puts them back to
     * WINDOW_HALF and VIEW_NORMAL.
     */
    public static int windowStyle = ViewStyleChangeHelper.WINDOW_HALF;
    public static int viewStyle = ViewStyleChangeHelper.VIEW_NORMAL;
    // 窗口状态
    private static final int WINDOW_HALF = 2;//窗口全屏，播放器半屏模式
    private static final int WINDOW_FULL = 3;// 播放器全屏，直接使用播放器的全屏(注意和视图全屏的区别)
    /**
     * Only updateWindowStyle asks for this state; unlike WINDOW_FULL, it leaves isFullScreen false
     * unless the view is full screen, and it clears fullScreenFlag.
     */
    private static final int WINDOW_FULL2 = 4;
    // 当前实例视图的状态
    public static final int VIEW_NORMAL = 1;//普通模式
    public static final int VIEW_FULLSCREEN = 3;//全屏模式
    /**
     * Only setWindowStyle and reset write this flag; toggleWindowStyle reads it to choose the next
     * state.
     */
    boolean fullScreenFlag = false; // 标志目前播放器是否是全屏模式

    /**
     * Starts false, so setWindowStyle ignores every request until setStyleChangeEnabled(true);
     * setViewStyle does not check it, and reset leaves it unchanged.
     */
    private boolean styleChangeEnabled; // 样式改变的开关

    /**
     * Listeners are notified in insertion order, and the list accepts duplicates, so one added
     * twice is called twice per change.
     */
    private List<IViewNeedChangeListener> listeners = new ArrayList<>();
    /**
     * Milliseconds, passed to setDuration on each animator that animateValue builds.
     */
    private int animationDuration = 200;

    /**
     * The JVM initializes InstanceHolder once and thread-safely on first access, so the instance
     * is created when getInstance first runs rather than when the outer class loads.
     */
    public static class InstanceHolder {
        public static ViewStyleChangeHelper instance = new ViewStyleChangeHelper();
    }

    private ViewStyleChangeHelper(){

    }

    /**
     * A listener with no behaviour of its own; each callback only forwards to a hook when one is
     * installed.
     */
    public static class EmptyValueChangeListener implements ValueChangeListener{
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onValueChange(float value) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, value});
            }
        }

        @Override
        public void onValueChangeStart() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
            }
        }

        @Override
        public void onValueChangeEnd() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
            }
        }

        @Override
        public void onValueChangeCancle() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this});
            }
        }

        @Override
        public void onValueChangeRepeat() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this});
            }
        }
    }

    /**
     * Receives animateValue's progress: onValueChange gets each animated float, and the other four
     * mirror the animator's start, end, cancel and repeat events.
     */
    public interface ValueChangeListener{
        void onValueChange(float value);
        void onValueChangeStart();
        void onValueChangeEnd();
        void onValueChangeCancle();
        void onValueChangeRepeat();
    }

    public static ViewStyleChangeHelper getInstance(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (ViewStyleChangeHelper) surgeon.surgeon$dispatch("10", new Object[0]);
        }
        return InstanceHolder.instance;
    }

    /**
     * @param viewState       新的视图状态
     * @param notifyViewChild 是否通知子实例
     */
    public void setViewStyle(final int viewState, boolean notifyViewChild) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewState, notifyViewChild});
            return;
        }
        // Setting the current style again returns here, so listeners only hear real changes.
        if (viewStyle == viewState) {
            return;
        }
        //视图切换
        viewStyle = viewState;
        // viewStyle is already stored before this check, so the new style sticks even when nobody
        // is listening.
        if (CollectionUtils6.isEmpty(listeners)) {
            return;
        }
        for (IViewNeedChangeListener listener : listeners) {
            // Each listener gets the newly stored style and the caller's notifyViewChild flag
            // unchanged.
            listener.onViewStyleChange(viewStyle, notifyViewChild);
        }
    }

    public int getViewStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return viewStyle;
    }

    public int getWindowStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return windowStyle;
    }

    /**
     * True when the player window is WINDOW_FULL or the view is full screen; for example,
     * windowStyle 4 with viewStyle 1 gives false.
     */
    public boolean isFullScreen(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return (windowStyle == ViewStyleChangeHelper.WINDOW_FULL||viewStyle == ViewStyleChangeHelper.VIEW_FULLSCREEN);
    }

    /**
     * There is no null or duplicate check here; a null entry would be reached by the notification
     * loops.
     */
    public void addListener(IViewNeedChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, listener});
            return;
        }
        listeners.add(listener);
    }

    /**
     * styleChangeEnabled is not reset, so window changes stay accepted or ignored exactly as
     * before.
     */
    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        listeners.clear();
        windowStyle = WINDOW_HALF;
        viewStyle = VIEW_NORMAL;
        fullScreenFlag = false;
    }

    public void setStyleChangeEnabled(boolean enabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, enabled});
            return;
        }
        this.styleChangeEnabled = enabled;
    }

    /**
     * Builds a fresh animator on every call and attaches both listeners before the switch starts
     * it, so no start or update event is missed; the animator is returned so the caller can cancel
     * it.
     */
    public ValueAnimator animateValue(int animationType,ValueChangeListener valueListener){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (ValueAnimator) surgeon.surgeon$dispatch("14", new Object[]{this, animationType, valueListener});
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(animationDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                // The animated value comes back boxed as a Float from setFloatValues, and the cast
                // unboxes it.
                float currentValue = (float) animation.getAnimatedValue();
                // A null valueListener turns every animator callback into a no-op.
                if(null == valueListener){
                    return;
                }
                valueListener.onValueChange(currentValue);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener(){
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationStart(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                if(null == valueListener){
                    return;
                }
                valueListener.onValueChangeStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animation});
                    return;
                }
                if(null == valueListener){
                    return;
                }
                valueListener.onValueChangeEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animation});
                    return;
                }
                if(null == valueListener){
                    return;
                }
                valueListener.onValueChangeCancle();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, animation});
                    return;
                }
                if(null == valueListener){
                    return;
                }
                valueListener.onValueChangeRepeat();
            }
        });
        // Type -1 reports the detail value 1 at once and never starts the animator. Type 1
        // animates 0 to 1 over 200 ms, and type 0 animates 1 to 0. Any other type returns an
        // unstarted animator with no values set.
        switch (animationType){
            case -1:
                valueListener.onValueChange(RATE_VALUE_INTER_MODEL_IMMEDIATELY);
                break;
            case ANIMATION_NORMAL_2_DETAIL_INNER:
                valueAnimator.setFloatValues(RATE_VALUE_INTER_MODEL_NORMAL, RATE_VALUE_INTER_MODEL_DETAIL);
                valueAnimator.start();
                break;
            case ANIMATION_DETAIL_2_NORMAL_INNER:
                valueAnimator.setFloatValues(RATE_VALUE_INTER_MODEL_DETAIL, RATE_VALUE_INTER_MODEL_NORMAL);
                valueAnimator.start();
                break;
        }

        return valueAnimator;
    }

    /**
     * These two constants select the animated cases in animateValue; the immediate case -1 has no
     * named constant.
     */
    public static final int ANIMATION_NORMAL_2_DETAIL_INNER = 1;

    public static final int ANIMATION_DETAIL_2_NORMAL_INNER = 0;

    /**
     * Normal maps to 0 and detail to 1, so a listener can use the value as detail progress; the
     * immediate value equals the detail end.
     */
    public static final float RATE_VALUE_INTER_MODEL_NORMAL = 0f;
    public static final float RATE_VALUE_INTER_MODEL_DETAIL = 1f;
    public static final float RATE_VALUE_INTER_MODEL_IMMEDIATELY = 1f;

    /**
     * 发现播放window窗口状态切换
     * 判断windowState状态的变化
     *
     * @param isFullScreen 是否是窗口全屏，如果是true全屏，false不全屏
     */
    public void updateWindowStyle(boolean isFullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, isFullScreen});
            return;
        }
        // true asks for WINDOW_HALF and false asks for WINDOW_FULL2; both go through
        // setWindowStyle and its checks, so neither may take effect.
        if (isFullScreen) {
            setWindowStyle(WINDOW_HALF);
        } else {
            setWindowStyle(WINDOW_FULL2);
        }
    }

    public void toggleWindowStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The choice follows fullScreenFlag, not windowStyle: after WINDOW_FULL2 the flag is
        // false, so the next toggle asks for WINDOW_FULL.
        setFullScreen(!fullScreenFlag);
    }

    private void setFullScreen(boolean fullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, fullScreen});
            return;
        }
        // Maps the boolean onto the two states that toggleWindowStyle moves between.
        setWindowStyle(fullScreen ? WINDOW_FULL : WINDOW_HALF);
    }

    /**
     * 设置窗口状态
     *
     * @param state 新的窗口状态
     */
    public void setWindowStyle(final int state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, state});
            return;
        }
        // An unchanged, disabled or listener-less request returns before windowStyle is written,
        // so with no listeners the window style never moves.
        if (windowStyle == state) {
            return;
        }
        if (!styleChangeEnabled) {
            return;
        }
        if (CollectionUtils6.isEmpty(listeners)) {
            return;
        }
        for (IViewNeedChangeListener listener : listeners) {
            // Listeners get the old and new values while windowStyle still holds the old one, so
            // getWindowStyle called inside a callback returns the previous state.
            listener.onWindowStyleChange(windowStyle, state);
        }
        windowStyle = state;
        // The flag is true only for WINDOW_FULL; both WINDOW_HALF and WINDOW_FULL2 clear it.
        fullScreenFlag = (state == WINDOW_FULL) ? true : false;
    }

    public void removeListener(IViewNeedChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, listener});
            return;
        }
        // List.remove drops only the first equal entry, so a listener added twice stays registered
        // once.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

}
