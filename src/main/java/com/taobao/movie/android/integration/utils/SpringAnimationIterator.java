/*
 * Plays a list of SpringAnimations one after another, each after its own delay, and reports
 * progress to a SpringAnimationsProgressListener. A Handler, AnimationOperator, drives the run
 * with three messages: check the current index, start that step, or on cancel jump straight to the
 * last step. Each step's end listener reports progress, advances the index and posts the next
 * check; once the index passes the end, onAnimationFinish is reported and release() empties the
 * lists. Steps must be added before start(), and after a run ends they have to be added again.
 */
package com.taobao.movie.android.integration.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

import unnamed.CollectionUtils6;

public class SpringAnimationIterator {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Bound to the main looper, so messages are handled and steps started on the main thread,
     * which DynamicAnimation.start requires.
     */
    private AnimationOperator animationOperator;
    /**
     * Parallel with times: entry i is a step, and times[i] its start delay in ms, counted from the
     * end of the step before. Example: add(0, A) then add(300, B) starts A at once and B 300 ms
     * after A ends.
     */
    private ArrayList<SpringAnimation> collections;
    /**
     * May be null; every call site checks it before use.
     */
    SpringAnimationsProgressListener springAnimationProcessEndListener;
    /**
     * Set by cancel() so a second cancel before release() is ignored and earlier steps stop
     * advancing; cleared by release().
     */
    boolean isCanceling = false;
    private ArrayList<Long> times = new ArrayList<>(2);

    public SpringAnimationIterator() {
        this.collections = new ArrayList<>(2);
        this.animationOperator = new AnimationOperator(Looper.getMainLooper());
    }

    public void setSpringAnimationProcessEndListener(SpringAnimationsProgressListener springAnimationsProgressListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, springAnimationsProgressListener});
        } else {
            this.springAnimationProcessEndListener = springAnimationsProgressListener;
        }
    }

    /**
     * Each animation is added with a delay of 0, so they run back to back.
     */
    public SpringAnimationIterator addSpringAnimation(SpringAnimation... springAnimationArr) {
        ISurgeon iSurgeon = $surgeonFlag;
        Object[] objArr = {this, springAnimationArr};
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            for (SpringAnimation springAnimation : springAnimationArr) {
                addSpringAnimation(0, springAnimation);
            }
            return this;
        }
        return (SpringAnimationIterator) iSurgeon.surgeon$dispatch("2", objArr);
    }

    /**
     * A null animation is accepted and ends the run when the check reaches it. Example: [A, null,
     * C] reports onAnimationFinish(2, 3) after A ends, releases, and C never starts.
     */
    public SpringAnimationIterator addSpringAnimation(long j, SpringAnimation springAnimation) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (SpringAnimationIterator) iSurgeon.surgeon$dispatch("3", new Object[]{this, Long.valueOf(j), springAnimation});
        }
        this.times.add(Long.valueOf(j));
        this.collections.add(springAnimation);
        return this;
    }

    public void start() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            this.animationOperator.start();
        } else {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    public void cancel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            if (this.isCanceling) {
                return;
            }
            this.isCanceling = true;
            this.animationOperator.cancel();
            return;
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{this});
    }

    /**
     * clearAllAnimationMsg must run before the lists are cleared, since it reads collections at
     * the current index to cancel that step. Also called when a run finishes, so a second start()
     * without adding steps again finds nothing and reports nothing.
     */
    public void release() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            this.isCanceling = false;
            this.animationOperator.clearAllAnimationMsg();
            this.collections.clear();
            this.times.clear();
            return;
        }
        iSurgeon.surgeon$dispatch("6", new Object[]{this});
    }

    public class AnimationOperator extends Handler {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Index of the step being waited for or running; advanced only by runProgressUpdate and
         * reset to 0 by clearAllAnimationMsg.
         */
        private int animationIndex = 0;
        /**
         * handleMessage and the senders use the literals 0, 1 and 2, which match these constants:
         * check the index, start the current step, jump to the last step.
         */
        private final int MSG_ANIMATION_CHECK = 0;
        private final int MSG_ANIMATION_START = 1;
        private final int MSG_ANIMATION_CANCEL = 2;
        /**
         * One shared listener instance, attached to each step just before it starts.
         */
        private final DynamicAnimation.OnAnimationEndListener progressEndListener = this::runProgressUpdate;

        public AnimationOperator(Looper looper) {
            super(looper);
        }

        /**
         * End listener for every step. It reports the finished index with the total, advances, and
         * schedules the next check. The canceled flag is ignored, so a cancelled step also
         * advances. After cancel() only the last step does so; the earlier ones stop here.
         */
        private void runProgressUpdate(DynamicAnimation dynamicAnimation, boolean z, float f, float f2) {
            if (SpringAnimationIterator.this.isCanceling && this.animationIndex < SpringAnimationIterator.this.collections.size() - 1) {
                return;
            }
            if (SpringAnimationIterator.this.springAnimationProcessEndListener != null) {
                SpringAnimationIterator.this.springAnimationProcessEndListener.onAnimationProgressUpdate(this.animationIndex, SpringAnimationIterator.this.collections.size());
            }
            this.animationIndex++;
            sendEmptyMessage(0);
        }

        /**
         * Added only to the last step by a cancel jump; finish was already reported when the jump
         * began, so it only releases.
         */
        private void runReleaseOnEnd(DynamicAnimation dynamicAnimation, boolean z, float f, float f2) {
            SpringAnimationIterator.this.release();
        }

        /**
         * Resets first, so a repeated start drops pending messages, cancels the step at the
         * current index and begins again from index 0.
         */
        public void start() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "3")) {
                SpringAnimationIterator.this.animationOperator.clearAllAnimationMsg();
                sendEmptyMessage(0);
                return;
            }
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }

        /**
         * Shared by start and release: removes every pending message, cancels the step at the
         * current index if one exists, then sets the index back to 0.
         */
        public void clearAllAnimationMsg() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "2")) {
                removeCallbacksAndMessages(null);
                if (this.animationIndex < SpringAnimationIterator.this.collections.size() && SpringAnimationIterator.this.collections.get(this.animationIndex) != null) {
                    ((SpringAnimation) SpringAnimationIterator.this.collections.get(this.animationIndex)).cancel();
                }
                this.animationIndex = 0;
                return;
            }
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }

        public void cancel() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                if (CollectionUtils6.isEmpty(SpringAnimationIterator.this.collections)) {
                    return;
                }
                // Drops any pending check or delayed start, so no further regular step begins.
                removeCallbacksAndMessages(null);
                // Jump to the last animation unless it is already the running one
                if (this.animationIndex < SpringAnimationIterator.this.collections.size() - 1 || !((SpringAnimation) SpringAnimationIterator.this.collections.get(SpringAnimationIterator.this.collections.size() - 1)).isRunning()) {
                    sendEmptyMessage(2);
                }
            } else {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            SpringAnimation springAnimation;
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "4")) {
                super.handleMessage(message);
                int i = message.what;
                if (i == 0) {
                    if (this.animationIndex < SpringAnimationIterator.this.collections.size() && SpringAnimationIterator.this.collections.get(this.animationIndex) != null) {
                        // The delay comes from times at the same index, or is 0 when that entry is
                        // missing or null.
                        sendEmptyMessageDelayed(1, this.animationIndex < SpringAnimationIterator.this.times.size() && SpringAnimationIterator.this.times.get(this.animationIndex) != null ? ((Long) SpringAnimationIterator.this.times.get(this.animationIndex)).longValue() : 0L);
                        return;
                    }
                    // Reached once the index passes the last step or lands on a null entry; finish
                    // is reported as (size - 1, size), e.g. (2, 3) for three steps, and not at all
                    // for an empty list.
                    if (SpringAnimationIterator.this.springAnimationProcessEndListener != null && SpringAnimationIterator.this.collections.size() > 0) {
                        SpringAnimationIterator.this.springAnimationProcessEndListener.onAnimationFinish(SpringAnimationIterator.this.collections.size() - 1, SpringAnimationIterator.this.collections.size());
                    }
                    SpringAnimationIterator.this.release();
                } else if (i != 1) {
                    // Cancel jump: finish is reported with the index reached, e.g. (0, 3) when
                    // cancelled during the first of three steps; the last step then runs with the
                    // release listener instead of the progress one.
                    if (i == 2 && (springAnimation = (SpringAnimation) SpringAnimationIterator.this.collections.get(SpringAnimationIterator.this.collections.size() - 1)) != null) {
                        if (SpringAnimationIterator.this.springAnimationProcessEndListener != null) {
                            SpringAnimationIterator.this.springAnimationProcessEndListener.onAnimationFinish(this.animationIndex, SpringAnimationIterator.this.collections.size());
                        }
                        springAnimation.addEndListener(this::runReleaseOnEnd);
                        springAnimation.start();
                    }
                } else {
                    // Only the check sends this message. The next check is posted by
                    // progressEndListener when this step ends, not when it starts. Example with
                    // two steps: (0, 2) after the first, (1, 2) after the second, then
                    // onAnimationFinish(1, 2).
                    SpringAnimation currentAnimation = (SpringAnimation) SpringAnimationIterator.this.collections.get(this.animationIndex);
                    if (currentAnimation != null) {
                        currentAnimation.addEndListener(progressEndListener);
                        currentAnimation.start();
                    }
                }
            } else {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, message});
            }
        }
    }
}
