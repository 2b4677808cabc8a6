/*
 * Shows a content view as a banner that slides down from the top of the outermost FrameLayout
 * above a given view, and lets the user swipe it away sideways or upward. Requests to show or
 * dismiss go to TopSnackbarManager, and the manager's callbacks come back through a main-thread
 * Handler as messages 0 and 1. Those messages run showWithAnimation or dismissWithAnimation, and
 * the closing handleShown and handleDismissed steps report back to the manager and to the optional
 * Callback. SnackbarLayout wraps the content view and owns the drag state, pausing the manager's
 * timeout while a finger is down and restoring it when the view settles back. Subclasses supply
 * the content through onCreateView, which the constructor calls.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.WidgetUtil;

public abstract class TopSnackbar {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds no initializer, so it starts at 0, which equals LENGTH_LONG; show() passes whatever
     * value is here to the manager.
     */
    private int duration;
    private Callback callback;
    private final View contentView;
    private final Context context;
    private final AccessibilityManager accessibilityManager;
    /**
     * Identity this instance uses with TopSnackbarManager; every manager call in this class passes
     * this same object, and the manager answers only through its two methods.
     */
    private final TopSnackbarManager.Callback managerCallback;
    /**
     * Outermost FrameLayout found above the constructor's view; the banner layout is added to it
     * on show and removed from it on dismiss.
     */
    private final ViewGroup targetParent;
    private final SnackbarLayout snackbarLayout;
    private boolean swipeToDismissEnabled;
    private boolean tapOutsideToDismissEnabled;
    /**
     * Kept so showWithAnimation can remove the listener it added on an earlier show before adding
     * a new one, leaving at most one registered.
     */
    private View.OnAttachStateChangeListener attachStateListener;
    /**
     * Duration codes passed through to the manager unchanged; they are negative or zero flags, not
     * milliseconds.
     */
    static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    /**
     * Bound to the main looper, so show and dismiss work always runs on the UI thread whichever
     * thread the manager calls back from. Message 0 carries the TopSnackbar in obj; message 1 also
     * carries the dismiss event code in arg1.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message message) {
            // When InstrumentAPI.support reports a handler for this key, the call goes to
            // surgeon$dispatch and the local body is skipped; the same guard recurs throughout
            // this file.
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, message})).booleanValue();
            }
            switch (message.what) {
                case 0:
                    TopSnackbar.showWithAnimation((TopSnackbar) message.obj);
                    return true;
                case 1:
                    TopSnackbar.dismissWithAnimation((TopSnackbar) message.obj, message.arg1);
                    return true;
                default:
                    // Returning false lets the Handler fall back to its own handleMessage for
                    // unknown codes.
                    return false;
            }
        }
    });

    protected abstract View onCreateView(ViewGroup viewGroup);

    /**
     * Builds the banner: finds the host FrameLayout, wraps the subclass's content view in a
     * SnackbarLayout and sizes it to sit below the status bar. The view (or one of its ancestors)
     * must be a FrameLayout, otherwise targetParent is null and the next line throws. onCreateView
     * runs inside this constructor, so a subclass override sees its own fields before their
     * initializers have run.
     */
    TopSnackbar(@NonNull View view) {
        this.swipeToDismissEnabled = true;
        this.tapOutsideToDismissEnabled = false;
        this.managerCallback = new TopSnackbarManager.Callback() {
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.commonui.widget.TopSnackbarManager.Callback
            public void show() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                handler.sendMessage(handler.obtainMessage(0, TopSnackbar.this));
            }

            @Override // com.taobao.movie.android.commonui.widget.TopSnackbarManager.Callback
            public void dismiss(int i) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
                    return;
                }
                handler.sendMessage(handler.obtainMessage(1, i, 0, TopSnackbar.this));
            }
        };
        // Both managerCallback methods only post messages, so the callback can exist before the
        // views below are built.
        this.targetParent = findSuitableParent(view);
        // context must be set before SnackbarLayout is created, because SnackbarLayout's
        // constructor reads TopSnackbar.this.context for its GestureDetector.
        this.context = this.targetParent.getContext();
        this.snackbarLayout = new SnackbarLayout(this.context);
        // The content is created against targetParent but attached to snackbarLayout by setView,
        // not to targetParent.
        this.contentView = onCreateView(this.targetParent);
        this.snackbarLayout.setView(this.contentView);
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(0), Integer.valueOf(0)});
        } else {
            // Top padding equal to the status bar height keeps the content below it; the minimum
            // height adds the action bar height, so with a 24 px status bar and 56 px action bar
            // the banner is at least 80 px tall.
            this.snackbarLayout.setPadding(0, WidgetUtil.getStatusBarHeight(), 0, 0);
            this.snackbarLayout.setMinimumHeight(WidgetUtil.getActionBarHeight(this.context) + WidgetUtil.getStatusBarHeight());
        }
        // Run last because setSwipeToDismissEnabled reaches
        // snackbarLayout.initSwipeToDismissEnabled, which needs the content view already set.
        setSwipeToDismissEnabled(this.swipeToDismissEnabled);
        setTapOutsideToDismissEnabled(this.tapOutsideToDismissEnabled);
    }

    // Walks up from the view and returns the outermost FrameLayout found.
    private static ViewGroup findSuitableParent(View view) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (ViewGroup) $surgeonFlag.surgeon$dispatch("4", new Object[]{view});
        }
        // Each FrameLayout on the way up overwrites viewGroup, so the last one found, nearest the
        // root, wins; if none is found the result is null.
        ViewGroup viewGroup = null;
        do {
            if (view instanceof FrameLayout) {
                viewGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                // Stops when the parent is not a View, such as the view root at the top of the
                // hierarchy.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return viewGroup;
    }

    /**
     * Optional listener; both methods do nothing by default, so a subclass overrides only what it
     * needs. The constants are the event codes passed to onDismissed: swipe is 0 and manual
     * dismiss is 3 in this file.
     */
    public static abstract class Callback {
        private static transient ISurgeon $surgeonFlag;
        static final int DISMISS_EVENT_SWIPE = 0;
        static final int DISMISS_EVENT_ACTION = 1;
        static final int DISMISS_EVENT_TIMEOUT = 2;
        static final int DISMISS_EVENT_MANUAL = 3;
        static final int DISMISS_EVENT_CONSECUTIVE = 4;

        void onDismissed(TopSnackbar topSnackbar, int i) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, topSnackbar, Integer.valueOf(i)});
            }
        }

        void onShown(TopSnackbar topSnackbar) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, topSnackbar});
            }
        }
    }

    /**
     * Runs on the main thread from message 1. With accessibility services on, or the layout not
     * VISIBLE (0), it removes the banner at once; otherwise it slides the layout up by its own
     * height over 400 ms and removes it when the animation ends. The event code i is passed
     * through unchanged to handleDismissed and the Callback.
     */
    static void dismissWithAnimation(final TopSnackbar topSnackbar, final int i) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{topSnackbar, Integer.valueOf(i)});
        } else if (!topSnackbar.isAccessibilityDisabled() || topSnackbar.snackbarLayout.getVisibility() != 0) {
            topSnackbar.handleDismissed(i);
        } else if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{topSnackbar, Integer.valueOf(i)});
        } else {
            // Animates translationY from 0 to minus the height, so a 180 px banner ends at -180,
            // fully above its top edge.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(topSnackbar.snackbarLayout, "translationY", 0.0f, (float) (-topSnackbar.getSnackbarHeight()));
            ofFloat.setDuration(400L);
            ofFloat.addListener(new Animator.AnimatorListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, animator});
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        $surgeonFlag.surgeon$dispatch("4", new Object[]{this, animator});
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animator});
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, animator});
                    } else {
                        // Removal waits for the end of the slide; removing earlier would cut the
                        // animation short.
                        topSnackbar.handleDismissed(i);
                    }
                }
            });
            ofFloat.start();
        }
    }

    /**
     * Runs on the main thread from message 0: attaches the layout to targetParent if needed,
     * installs a detach watcher, then slides the banner in from above unless accessibility
     * services are on, in which case it reports shown at once.
     */
    static void showWithAnimation(final TopSnackbar topSnackbar) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{topSnackbar});
            return;
        }
        // A layout that still has a parent is not added again, which would throw in addView.
        if (topSnackbar.snackbarLayout.getParent() == null) {
            topSnackbar.targetParent.addView(topSnackbar.snackbarLayout);
        }
        if (topSnackbar.attachStateListener != null) {
            topSnackbar.snackbarLayout.removeOnAttachStateChangeListener(topSnackbar.attachStateListener);
        }
        topSnackbar.attachStateListener = new View.OnAttachStateChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View view) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                }
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View view) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
                } else if (topSnackbar.isShownOrQueued()) {
                    handler.post(new Runnable() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override // java.lang.Runnable
                        public void run() {
                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }
                            topSnackbar.handleDismissed(3);
                        }
                    });
                }
            }
        };
        topSnackbar.snackbarLayout.addOnAttachStateChangeListener(topSnackbar.attachStateListener);
        if (topSnackbar.isAccessibilityDisabled()) {
            if (InstrumentAPI.support($surgeonFlag, "20")) {
                $surgeonFlag.surgeon$dispatch("20", new Object[]{topSnackbar});
            } else {
                // Starts the layout its full height above its resting place, e.g. -180 for a 180
                // px banner, and moves it to 0 over 400 ms; the shown report waits for the end.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(topSnackbar.snackbarLayout, "translationY", (float) (-topSnackbar.getSnackbarHeight()), 0.0f);
                ofFloat.setDuration(400L);
                ofFloat.addListener(new Animator.AnimatorListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animator) {
                        if (InstrumentAPI.support($surgeonFlag, "3")) {
                            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, animator});
                        }
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animator) {
                        if (InstrumentAPI.support($surgeonFlag, "4")) {
                            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, animator});
                        }
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animator) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animator});
                        }
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animator) {
                        if (InstrumentAPI.support($surgeonFlag, "2")) {
                            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, animator});
                        } else {
                            topSnackbar.handleShown();
                        }
                    }
                });
                ofFloat.start();
            }
        } else {
            // Accessibility services are on, so the banner appears in place with no slide and is
            // reported shown right away.
            topSnackbar.handleShown();
        }
    }

    /**
     * Does not touch the view; it asks the manager to dismiss, and the view work happens later
     * when the manager calls managerCallback.dismiss, which posts message 1.
     */
    private void dismissInternal(int i) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(i)});
        } else {
            TopSnackbarManager.getInstance().dismiss(this.managerCallback, i);
        }
    }

    /**
     * Final step of every dismiss path here: tell the manager, notify the Callback with the event
     * code, then detach the layout from whatever parent it has. Reporting to the manager before
     * the Callback means a Callback that shows another banner does so after this one has been
     * reported dismissed.
     */
    private void handleDismissed(int i) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            $surgeonFlag.surgeon$dispatch("24", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        TopSnackbarManager.getInstance().onDismissed(this.managerCallback);
        if (this.callback != null) {
            this.callback.onDismissed(this, i);
        }
        // Reads the current parent rather than targetParent, and does nothing when the layout is
        // already detached.
        ViewParent parent = this.snackbarLayout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.snackbarLayout);
        }
    }

    /**
     * Returns the laid-out height when there is one, and otherwise measures the layout itself so
     * the slide-in has a distance even before the first layout pass.
     */
    private int getSnackbarHeight() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("19", new Object[]{this})).intValue();
        }
        int measuredHeight = this.snackbarLayout.getMeasuredHeight();
        if (measuredHeight > 0) {
            return measuredHeight;
        }
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the layout reports its natural height,
        // which includes the status-bar padding and the minimum height.
        this.snackbarLayout.measure(0, 0);
        return this.snackbarLayout.getMeasuredHeight();
    }

    /**
     * Reports the banner as shown, first to the manager and then to the optional Callback.
     */
    private void handleShown() {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        TopSnackbarManager.getInstance().onShown(this.managerCallback);
        if (this.callback != null) {
            this.callback.onShown(this);
        }
    }

    /**
     * Frame around the content view that turns drags into translation and fading. swipeDir locks a
     * gesture to one axis: SWIPE_IDLE 0, SWIPE_H 1 or SWIPE_V 2. The GestureDetector moves the
     * content during the drag; the touch listener decides on release whether to fling the content
     * off or spring it back.
     */
    public class SnackbarLayout extends FrameLayout {
        private static transient ISurgeon $surgeonFlag;
        private static final int SWIPE_IDLE = 0;
        private static final int SWIPE_H = 1;
        private static final int SWIPE_V = 2;
        GestureDetector gestureDetector;
        private Rect rect = new Rect();
        /**
         * Set on the content view only while swipe-to-dismiss is on. It returns false on DOWN so
         * the event keeps flowing, and true on release only when a locked direction was handled.
         */
        private View.OnTouchListener listener = new View.OnTouchListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view, motionEvent})).booleanValue();
                }
                if (!TopSnackbar.this.isSwipeToDismissEnabled()) {
                    return false;
                }
                // At touch-down the current translation becomes the base that onScroll adds the
                // drag offset to, so a drag that starts during a spring-back continues from where
                // the view is.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    SnackbarLayout.this.downTranslationX = SnackbarLayout.this.snackbarView.getTranslationX();
                    SnackbarLayout.this.downTranslationY = SnackbarLayout.this.snackbarView.getTranslationY();
                    // The timeout is paused while a finger is down so the banner cannot close
                    // mid-drag; each release path below either restores it or dismisses.
                    TopSnackbarManager.getInstance().cancelTimeout(TopSnackbar.this.managerCallback);
                    if (SnackbarLayout.this.animator != null) {
                        SnackbarLayout.this.animator.cancel();
                        SnackbarLayout.this.animator = null;
                    }
                    return false;
                } else if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    // No drag direction was locked, so this was a tap or a still press; only the
                    // timeout needs restoring.
                    if (SnackbarLayout.this.swipeDir == 0) {
                        TopSnackbarManager.getInstance().restoreTimeout(TopSnackbar.this.managerCallback);
                        return false;
                    } else if (SnackbarLayout.this.swipeDir == 1) {
                        float translationX = SnackbarLayout.this.snackbarView.getTranslationX();
                        // Dragged and returned exactly to the start, so there is nothing to
                        // animate and the gesture resets.
                        if (translationX == 0.0f) {
                            TopSnackbarManager.getInstance().restoreTimeout(TopSnackbar.this.managerCallback);
                            SnackbarLayout.this.swipeDir = 0;
                            return false;
                        }
                        // Integer division: a 300 px wide view gives a 100 px threshold, so a
                        // release at translationX -120 flings off while one at 80 springs back.
                        if (Math.abs(translationX) > ((float) (SnackbarLayout.this.snackbarView.getMeasuredWidth() / 3))) {
                            TopSnackbarManager.getInstance().cancelTimeout(TopSnackbar.this.managerCallback);
                            // ofFloat with plain values gives a value animator with no target
                            // property, so the update listener applies each value. The end point
                            // is a full width in the drag's direction: -120 on a 300 px view
                            // animates to -300.
                            SnackbarLayout.this.animator = ObjectAnimator.ofFloat(translationX, SnackbarLayout.this.snackbarView.getMeasuredWidth() * Math.signum(translationX));
                            SnackbarLayout.this.animator.setDuration(200L);
                            SnackbarLayout.this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                                        return;
                                    }
                                    SnackbarLayout.this.updateTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                                }
                            });
                            SnackbarLayout.this.animator.addListener(new AnimatorListenerAdapter() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                                public void onAnimationEnd(Animator animator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animator});
                                    } else {
                                        // A completed swipe is reported with event code 0 and goes
                                        // through the manager like any other dismiss.
                                        TopSnackbar.this.dismissInternal(0);
                                    }
                                }
                            });
                            SnackbarLayout.this.animator.start();
                        } else {
                            // Below the threshold the view springs back to 0 over 200 ms.
                            SnackbarLayout.this.animator = ObjectAnimator.ofFloat(translationX, 0.0f);
                            SnackbarLayout.this.animator.setDuration(200L);
                            SnackbarLayout.this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                                        return;
                                    }
                                    SnackbarLayout.this.updateTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                                }
                            });
                            SnackbarLayout.this.animator.addListener(new AnimatorListenerAdapter() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                                public void onAnimationEnd(Animator animator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animator});
                                    } else if (SnackbarLayout.this.isIdle()) {
                                        TopSnackbarManager.getInstance().restoreTimeout(TopSnackbar.this.managerCallback);
                                        SnackbarLayout.this.swipeDir = 0;
                                    }
                                }
                            });
                            SnackbarLayout.this.animator.start();
                        }
                    } else if (SnackbarLayout.this.swipeDir == 2) {
                        float translationY = SnackbarLayout.this.snackbarView.getTranslationY();
                        if (translationY == 0.0f) {
                            TopSnackbarManager.getInstance().restoreTimeout(TopSnackbar.this.managerCallback);
                            SnackbarLayout.this.swipeDir = 0;
                            return false;
                        }
                        // A vertical fling needs more than half the measured height, e.g. beyond
                        // 100 px for a 200 px view (integer division, so 201 also gives 100).
                        if (Math.abs(translationY) > ((float) (SnackbarLayout.this.snackbarView.getMeasuredHeight() / 2))) {
                            TopSnackbarManager.getInstance().cancelTimeout(TopSnackbar.this.managerCallback);
                            // onScroll keeps vertical translation at or below the touch-down
                            // value, so signum is normally negative and the view flies up by its
                            // full height.
                            SnackbarLayout.this.animator = ObjectAnimator.ofFloat(translationY, SnackbarLayout.this.snackbarView.getMeasuredHeight() * Math.signum(translationY));
                            SnackbarLayout.this.animator.setDuration(200L);
                            SnackbarLayout.this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                                        return;
                                    }
                                    SnackbarLayout.this.updateTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                                }
                            });
                            SnackbarLayout.this.animator.addListener(new AnimatorListenerAdapter() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                                public void onAnimationEnd(Animator animator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animator});
                                    } else {
                                        TopSnackbar.this.dismissInternal(0);
                                    }
                                }
                            });
                            SnackbarLayout.this.animator.start();
                        } else {
                            SnackbarLayout.this.animator = ObjectAnimator.ofFloat(translationY, 0.0f);
                            SnackbarLayout.this.animator.setDuration(200L);
                            SnackbarLayout.this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                                        return;
                                    }
                                    SnackbarLayout.this.updateTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                                }
                            });
                            SnackbarLayout.this.animator.addListener(new AnimatorListenerAdapter() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                                public void onAnimationEnd(Animator animator) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animator});
                                    } else if (SnackbarLayout.this.isIdle()) {
                                        TopSnackbarManager.getInstance().restoreTimeout(TopSnackbar.this.managerCallback);
                                        SnackbarLayout.this.swipeDir = 0;
                                    }
                                }
                            });
                            SnackbarLayout.this.animator.start();
                        }
                    }
                    // Returning true consumes the release only after a locked horizontal or
                    // vertical drag has been handled.
                    return true;
                }
            }
        };
        /**
         * The content view, which may be the layout itself; every translation, alpha and hit-test
         * is applied to it, not to the frame.
         */
        private View snackbarView;
        private int swipeDir = 0;
        private float downTranslationY = 0.0f;
        private float downTranslationX = 0.0f;
        /**
         * Current fling or spring-back animator, or null; a touch-down cancels and clears it so
         * the new drag starts from the current position.
         */
        private ValueAnimator animator;

        public SnackbarLayout(Context context) {
            super(context);
            // f and f2 are the scroll distances since the previous scroll event, so the first one
            // decides the axis: f 12 and f2 3 locks horizontal (1), while equal values lock
            // vertical (2). Returning true tells the detector the move was handled, which makes
            // dispatchTouchEvent consume it.
            GestureDetector gestureDetector = new GestureDetector(TopSnackbar.this.context, new GestureDetector.SimpleOnGestureListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
                public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, motionEvent, motionEvent2, Float.valueOf(f), Float.valueOf(f2)})).booleanValue();
                    }
                    // No movement once the layout has been detached, such as after
                    // handleDismissed.
                    if (TopSnackbar.this.swipeToDismissEnabled && SnackbarLayout.this.getParent() != null) {
                        if (SnackbarLayout.this.swipeDir == 0) {
                            SnackbarLayout.this.swipeDir = Math.abs(f) > Math.abs(f2) ? 1 : 2;
                        }
                        if (SnackbarLayout.this.swipeDir == 1) {
                            // The offset is measured from the original down event, not the
                            // previous move, so it is added to the down-time translation rather
                            // than accumulated.
                            float deltaX = motionEvent2.getX() - motionEvent.getX();
                            SnackbarLayout.this.updateTranslationX(deltaX + SnackbarLayout.this.downTranslationX);
                        } else if (SnackbarLayout.this.swipeDir == 2) {
                            float deltaY = motionEvent2.getY() - motionEvent.getY();
                            // Only upward drags move the view vertically.
                            float clampedDeltaY = deltaY > 0.0f ? 0.0f : deltaY;
                            SnackbarLayout.this.updateTranslationY(clampedDeltaY + SnackbarLayout.this.downTranslationY);
                        }
                        return true;
                    }
                    return false;
                }
            });
            this.gestureDetector = gestureDetector;
        }

        /**
         * True when no axis is locked or the view sits at 0 on the locked axis; the spring-back
         * end handlers use it to tell whether the view really settled.
         */
        private boolean isIdle() {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).booleanValue();
            }
            if (this.swipeDir == 0) {
                return true;
            }
            if (this.swipeDir == 1) {
                return this.snackbarView.getTranslationX() == 0.0f;
            }
            if (this.swipeDir == 2) {
                return this.snackbarView.getTranslationY() == 0.0f;
            }
            return true;
        }

        private void updateTranslationX(float f) {
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Float.valueOf(f)});
                return;
            }
            this.snackbarView.setTranslationX(f);
            // Fades twice as fast as it moves relative to width: on a 300 px view, 75 px gives
            // alpha 0.5 and 150 px or more gives 0, clamped by max.
            this.snackbarView.setAlpha(Math.max(0.0f, 1.0f - ((Math.abs(f) * 2.0f) / ((float) this.snackbarView.getMeasuredWidth()))));
            postInvalidate();
        }

        private void updateTranslationY(float f) {
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                $surgeonFlag.surgeon$dispatch("6", new Object[]{this, Float.valueOf(f)});
                return;
            }
            this.snackbarView.setTranslationY(f);
            // Fades linearly over the full height: on a 200 px view, -50 px gives alpha 0.75 and
            // -200 px gives 0.
            this.snackbarView.setAlpha(Math.max(0.0f, 1.0f - (Math.abs(f) / ((float) this.snackbarView.getMeasuredHeight()))));
            postInvalidate();
        }

        @Override // android.view.ViewGroup
        public boolean dispatchTouchEvent(@NonNull MotionEvent motionEvent) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, motionEvent})).booleanValue();
            }
            // The hit rect is in this layout's coordinates, the same space as the event's x and y,
            // so they can be compared directly.
            this.snackbarView.getHitRect(this.rect);
            if (this.rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                // Events inside the content go to the gesture detector first; a handled scroll
                // stops here, and everything else takes the normal dispatch to the content view
                // and its touch listener.
                if (this.gestureDetector.onTouchEvent(motionEvent)) {
                    return true;
                }
            } else if (TopSnackbar.this.isTapOutsideToDismissEnabled()) {
                TopSnackbar.this.dismiss();
            }
            return super.dispatchTouchEvent(motionEvent);
        }

        public View getView() {
            return InstrumentAPI.support($surgeonFlag, "3") ? (View) $surgeonFlag.surgeon$dispatch("3", new Object[]{this}) : this.snackbarView;
        }

        /**
         * Attaches or clears the release-handling touch listener to match the outer flag; onScroll
         * also checks the flag, so dragging stops when it is off.
         */
        public void initSwipeToDismissEnabled() {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            } else {
                this.snackbarView.setOnTouchListener(TopSnackbar.this.swipeToDismissEnabled ? this.listener : null);
            }
        }

        public void setView(View view) {
            if (InstrumentAPI.support($surgeonFlag, "7")) {
                $surgeonFlag.surgeon$dispatch("7", new Object[]{this, view});
                return;
            }
            this.snackbarView = view;
            // Adds the view as a child only when it is not this layout and has no parent yet,
            // since addView would throw for a view that already has one.
            if (view != this && this.snackbarView.getParent() == null) {
                addView(this.snackbarView);
            }
        }
    }

    @NonNull
    public View getView() {
        return InstrumentAPI.support($surgeonFlag, "7") ? (View) $surgeonFlag.surgeon$dispatch("7", new Object[]{this}) : this.contentView;
    }

    /**
     * Returns the stored code as it is, e.g. 0 (LENGTH_LONG) if setDuration was never called.
     */
    public int getDuration() {
        return InstrumentAPI.support($surgeonFlag, "6") ? ((Integer) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).intValue() : this.duration;
    }

    public void setTapOutsideToDismissEnabled(boolean z) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.tapOutsideToDismissEnabled = z;
        }
    }

    /**
     * Stores the duration code used by the next show(); it has no effect on a banner already
     * handed to the manager. Returns this for chaining.
     */
    @NonNull
    public TopSnackbar setDuration(int i) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (TopSnackbar) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)});
        }
        this.duration = i;
        return this;
    }

    /**
     * Replaces any earlier callback; null turns notifications off, since both handleShown and
     * handleDismissed check for null.
     */
    @NonNull
    public TopSnackbar setCallback(Callback callback) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (TopSnackbar) $surgeonFlag.surgeon$dispatch("11", new Object[]{this, callback});
        }
        this.callback = callback;
        return this;
    }

    /**
     * The host FrameLayout's context, captured in the constructor.
     */
    protected Context getContext() {
        return InstrumentAPI.support($surgeonFlag, "1") ? (Context) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}) : this.context;
    }

    public boolean isTapOutsideToDismissEnabled() {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("16", new Object[]{this})).booleanValue();
        }
        return this.tapOutsideToDismissEnabled;
    }

    /**
     * Delegates to the manager, so the answer reflects the manager's state, not whether the view
     * is attached.
     */
    public boolean isShown() {
        return InstrumentAPI.support($surgeonFlag, "12") ? ((Boolean) $surgeonFlag.surgeon$dispatch("12", new Object[]{this})).booleanValue() : TopSnackbarManager.getInstance().isCurrent(this.managerCallback);
    }

    /**
     * Also used by the detach watcher in showWithAnimation to decide whether a detach must be
     * turned into a dismiss.
     */
    public boolean isShownOrQueued() {
        return InstrumentAPI.support($surgeonFlag, "13") ? ((Boolean) $surgeonFlag.surgeon$dispatch("13", new Object[]{this})).booleanValue() : TopSnackbarManager.getInstance().isCurrentOrNext(this.managerCallback);
    }

    public boolean isSwipeToDismissEnabled() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("14", new Object[]{this})).booleanValue();
        }
        return this.swipeToDismissEnabled;
    }

    /**
     * Updates the flag and immediately attaches or clears the content view's release listener, so
     * it can be toggled while the banner is visible.
     */
    public void setSwipeToDismissEnabled(boolean z) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        this.swipeToDismissEnabled = z;
        this.snackbarLayout.initSwipeToDismissEnabled();
    }

    /**
     * Hands the current duration and managerCallback to the manager; the view appears only when
     * managerCallback.show posts message 0.
     */
    public void show() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        } else {
            TopSnackbarManager.getInstance().show(this.duration, this.managerCallback);
        }
    }

    /**
     * Dismisses with event code 3, the same code used when the layout is detached while still
     * shown or queued.
     */
    public void dismiss() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        } else {
            dismissInternal(3);
        }
    }

    /**
     * Sets left, top, right and bottom margins in pixels and requests a new layout; views whose
     * layout params are not MarginLayoutParams are left unchanged.
     */
    public static void setMargins(View view, int i, int i2, int i3, int i4) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)});
        } else if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(i, i2, i3, i4);
            view.requestLayout();
        }
    }

    /**
     * True when no accessibility service is enabled; only then do the show and dismiss paths
     * animate.
     */
    private boolean isAccessibilityDisabled() {
        return InstrumentAPI.support($surgeonFlag, "25") ? ((Boolean) $surgeonFlag.surgeon$dispatch("25", new Object[]{this})).booleanValue() : !this.accessibilityManager.isEnabled();
    }
}
