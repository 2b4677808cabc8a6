/*
 * Shows a short message as a DialogFragment on the current top activity and removes it again,
 * either after a delay or on demand. The content comes from a layout resource inflated in
 * onCreateView, or from a view passed to setLayout(View). onResume then makes the window
 * transparent, unfocusable and untouchable, and can pin it near the top of the screen. When auto
 * is set, onCreateView posts the shared cancel runnable to run after during milliseconds; dismiss,
 * dismissByUser and onDetach remove it again. dismiss plays the optional cancel spring animation,
 * and endListener then finishes with dismissByUser, which runs the DismissCallback before
 * dismissAllowingStateLoss.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;

import unnamed.RuntimeDispatchUtil;

public class CommonToastDialog extends MoThemeDialogFragment {
    /**
     * Each method checks this flag first. When InstrumentAPI.support accepts the method's key, the
     * method forwards the receiver and arguments to surgeon$dispatch and skips its own body. Keys
     * are only unique per flag, so the inner listener's key "1" and onCreate's "1" are looked up
     * on different flags.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Optional exit animation. When it is set, dismiss only starts it, and the real dismissal
     * waits for endListener, which onCreateView attaches.
     */
    private SpringAnimation cancelSpringAnimation;

    /**
     * Layout resource to inflate. A value not above 0 skips inflation, so a view given to
     * setLayout(View) is used as is.
     */
    protected int layout = 0;
    private DismissCallback dismissCallback;
    private InitViewCallback initViewCallback;

    /**
     * Vertical offset in pixels from the top of the screen, applied in onResume. A value of 0
     * keeps the window's default gravity and position.
     */
    protected int location = 0;
    private SpringAnimation startSpringAnimation;
    /**
     * Static and non-final, so a change only affects dialogs constructed afterwards, because
     * during copies this value in its initializer.
     */
    protected static long DEFAULT_CANCEL_TIME = 2000;
    protected long during = DEFAULT_CANCEL_TIME;
    /**
     * When true, onCreateView schedules cancel to run after during milliseconds.
     */
    protected boolean auto = true;
    /**
     * Runs when the cancel animation ends, whether it finished or was canceled. It completes the
     * dismissal and then detaches itself, so a later run of the same animation does not call
     * dismissByUser again.
     */
    private DynamicAnimation.OnAnimationEndListener endListener = new DynamicAnimation.OnAnimationEndListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, dynamicAnimation, Boolean.valueOf(canceled), Float.valueOf(value), Float.valueOf(velocity)});
                return;
            }
            CommonToastDialog.this.dismissByUser();
            CommonToastDialog.this.cancelSpringAnimation.removeEndListener(this);
        }
    };
    /** The auto-dismiss that the dialog posts (what the runnable dispatcher classes call). */
    public static void runPostedTask(CommonToastDialog dialog) {
        dialog.dismiss();
    }

    /**
     * A single shared instance, so removeCallbacks in dismiss, dismissByUser and onDetach can find
     * the exact runnable posted in onCreateView. Running it goes through dismiss, so the exit
     * animation still plays.
     */
    private Runnable cancel = () -> dismiss();

    /**
     * Null until onCreateView inflates the layout or setLayout(View) supplies a view. The pending
     * cancel is posted to, and removed through, this view's handler.
     */
    protected View rootView = null;

    /**
     * Durations in milliseconds for setDuring; SHORT equals DEFAULT_CANCEL_TIME.
     */
    public @interface ToastDuring {
        int LONG = 5000;
        int SHORT = 2000;
    }

    public interface DismissCallback {
        /**
         * Called by dismissByUser just before the fragment is dismissed.
         */
        void finalDismiss();
    }

    public interface InitViewCallback {
        /**
         * Receives rootView after inflation, which can be null when neither a layout nor a view
         * was set.
         */
        void initView(View view);
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            View view = this.rootView;
            if (view != null && view.getHandler() != null) {
                this.rootView.getHandler().removeCallbacks(this.cancel);
            }
            SpringAnimation springAnimation = this.cancelSpringAnimation;
            if (springAnimation != null) {
                // Completion is left to endListener, which calls dismissByUser when this animation
                // ends.
                springAnimation.start();
            } else {
                dismissByUser();
            }
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }

    /**
     * Final teardown, also reached from endListener, onStop, close and showDialog. It drops the
     * pending auto-dismiss, notifies the DismissCallback, then dismisses without state checks, so
     * it still works after the activity has saved its state.
     */
    public void dismissByUser() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            View view = this.rootView;
            if (!(view == null || view.getHandler() == null)) {
                this.rootView.getHandler().removeCallbacks(this.cancel);
            }
            DismissCallback dismissCallback = this.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.finalDismiss();
            }
            super.dismissAllowingStateLoss();
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this});
    }

    /**
     * Returns rootView as it stands, which is null before onCreateView unless setLayout(View)
     * supplied a view.
     */
    public View getChildView() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "22")) {
            return this.rootView;
        }
        return (View) surgeon.surgeon$dispatch("22", new Object[]{this});
    }

    public int getLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "21")) {
            return this.layout;
        }
        return ((Number) surgeon.surgeon$dispatch("21", new Object[]{this})).intValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onCreate(bundle);
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        }
    }

    /**
     * Builds the content and starts its timing. In order, it inflates, lets InitViewCallback
     * adjust the view, starts the enter animation, hooks endListener to the exit animation and,
     * when auto is set, posts cancel.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            int layout = this.layout;
            if (layout > 0) {
                // With attachToRoot true, inflate returns viewGroup itself when viewGroup is
                // non-null; it returns the inflated layout's root only when viewGroup is null.
                this.rootView = layoutInflater.inflate(layout, viewGroup, true);
            }
            InitViewCallback initViewCallback = this.initViewCallback;
            if (initViewCallback != null) {
                initViewCallback.initView(this.rootView);
            }
            View view = this.rootView;
            if (view != null) {
                // Returning false leaves every touch unconsumed.
                view.setOnTouchListener((touchedView, motionEvent) -> false);
            }
            SpringAnimation springAnimation = this.startSpringAnimation;
            if (springAnimation != null) {
                springAnimation.start();
            }
            DynamicAnimation dynamicAnimation = this.cancelSpringAnimation;
            if (dynamicAnimation != null) {
                dynamicAnimation.addEndListener(this.endListener);
            }
            if (this.auto) {
                View autoView = this.rootView;
                if (autoView != null) {
                    // Example: with auto true and the default during of 2000, dismiss runs two
                    // seconds after the view is created, unless something removes cancel first.
                    // Nothing is posted when rootView is null.
                    autoView.postDelayed(this.cancel, this.during);
                }
            }
            return this.rootView;
        }
        return (View) surgeon.surgeon$dispatch("2", new Object[]{this, layoutInflater, viewGroup, bundle});
    }

    @Override
    public void onDetach() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            View view = this.rootView;
            if (!(view == null || view.getHandler() == null)) {
                this.rootView.getHandler().removeCallbacks(this.cancel);
            }
            super.onDetach();
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            super.onResume();
            try {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // This assignment replaces all existing flags: the window takes no focus and no
                // touches, so input goes to whatever lies beneath it.
                attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                if (this.location != 0) {
                    // Example: setLocation(300) places the window top-centered, 300 pixels down
                    // from the top.
                    window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    attributes.y = this.location;
                }
                window.setAttributes(attributes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        }
    }

    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            super.onStop();
            dismissByUser();
            return;
        }
        surgeon.surgeon$dispatch("11", new Object[]{this});
    }

    // Fragment state is not saved.
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bundle});
        }
    }

    /**
     * Read only in onCreateView, so it has to be set before the dialog is shown.
     */
    public CommonToastDialog setAutoCancel(boolean auto) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            this.auto = auto;
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("15", new Object[]{this, Boolean.valueOf(auto)});
    }

    /**
     * Set this before showing, because onCreateView is where endListener gets attached to the
     * animation.
     */
    public CommonToastDialog setCancelSpringAnimation(SpringAnimation springAnimation) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "18")) {
            this.cancelSpringAnimation = springAnimation;
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("18", new Object[]{this, springAnimation});
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "20")) {
            this.dismissCallback = dismissCallback;
        } else {
            surgeon.surgeon$dispatch("20", new Object[]{this, dismissCallback});
        }
    }

    /**
     * Milliseconds. The value is read when onCreateView posts cancel, so later changes do not move
     * a dismissal that is already scheduled.
     */
    public CommonToastDialog setDuring(long during) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            this.during = during;
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("14", new Object[]{this, Long.valueOf(during)});
    }

    public void setInitViewCallback(InitViewCallback initViewCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "19")) {
            this.initViewCallback = initViewCallback;
        } else {
            surgeon.surgeon$dispatch("19", new Object[]{this, initViewCallback});
        }
    }

    /**
     * Clears any view from setLayout(View) so onCreateView inflates this resource instead. Of the
     * two setLayout overloads, the one called last wins.
     */
    public CommonToastDialog setLayout(@LayoutRes int layout) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            this.rootView = null;
            this.layout = layout;
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(layout)});
    }

    /**
     * Pixels from the top; 0 keeps the default position. Read in onResume.
     */
    public CommonToastDialog setLocation(int location) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "17")) {
            this.location = location;
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("17", new Object[]{this, Integer.valueOf(location)});
    }

    /**
     * Started in onCreateView, each time the view is created.
     */
    public CommonToastDialog setStartSpringAnimation(SpringAnimation springAnimation) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "16")) {
            this.startSpringAnimation = springAnimation;
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("16", new Object[]{this, springAnimation});
    }

    /**
     * Uses the class name as the fragment tag, so showing a second dialog of the same class
     * replaces the first.
     */
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            show(getClass().getName());
        } else {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        }
    }

    /**
     * Removes the dialog tagged str from the current top activity, but only if that activity is a
     * FragmentActivity that is not finishing. A visible dialog first goes through dismissByUser so
     * its callback runs, and the removal is committed allowing state loss either way.
     */
    public static void close(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{str});
            return;
        }
        Activity topActivity = RuntimeDispatchUtil.getDispatcher().getTopActivity();
        if (topActivity != null && (topActivity instanceof FragmentActivity) && !topActivity.isFinishing()) {
            FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
            Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag(str);
            if (findFragmentByTag != null && (findFragmentByTag instanceof CommonToastDialog)) {
                if (findFragmentByTag.isVisible()) {
                    ((CommonToastDialog) findFragmentByTag).dismissByUser();
                }
                fragmentActivity.getSupportFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Uses the given view as rootView and sets layout to 0, so onCreateView does not inflate over
     * it.
     */
    public CommonToastDialog setLayout(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            this.layout = 0;
            this.rootView = view;
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("13", new Object[]{this, view});
    }

    /**
     * Does nothing when the top activity is null, is not a FragmentActivity, or is finishing.
     */
    public void show(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            Activity topActivity = RuntimeDispatchUtil.getDispatcher().getTopActivity();
            if (topActivity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
                if (fragmentActivity.isFinishing()) {
                    return;
                }
                showDialog(fragmentActivity.getSupportFragmentManager(), str);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("10", new Object[]{this, str});
    }

    /**
     * Replaces any CommonToastDialog already under the same tag. A visible one is dismissed
     * through dismissByUser, then removed in its own transaction before this dialog is added. Both
     * commits allow state loss, and the method returns this for chaining.
     */
    public CommonToastDialog showDialog(FragmentManager fragmentManager, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(str);
            if (findFragmentByTag != null && (findFragmentByTag instanceof CommonToastDialog)) {
                if (findFragmentByTag.isVisible()) {
                    ((CommonToastDialog) findFragmentByTag).dismissByUser();
                }
                fragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            }
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.add(this, str);
            beginTransaction.commitAllowingStateLoss();
            return this;
        }
        return (CommonToastDialog) surgeon.surgeon$dispatch("3", new Object[]{this, fragmentManager, str});
    }
}
