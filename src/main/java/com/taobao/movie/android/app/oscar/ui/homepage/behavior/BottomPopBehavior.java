/*
 * Slides a pop view up from behind a TabButtonContainer inside a CoordinatorLayout and later
 * slides it back down. A separate floating image is pushed up and down by the same distance. The
 * layout callbacks record the child as the pop, find the tab container and the float image, and
 * compute the hidden translation once. popUp springs the pop in and starts a 5400 ms timer whose
 * completion calls setExpanded(true), which springs the pop out and, 400 ms later, dismisses the
 * overlay. setExpanded(false) cancels the pending timer and snaps everything back to the hidden
 * state at once.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.taobao.movie.android.app.home.tab.TabButtonContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BottomPopBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private View anchorView;
    private View floatView;
    /**
     * Translation Y that puts the pop out of sight, computed once in onLayoutChild; it is both the
     * show spring's start value and the hide spring's target.
     */
    private int hiddenOffset;
    /**
     * Last spring value already applied to floatView's margin; the update listener moves the
     * margin by the difference from this value.
     */
    private int animatedOffset;
    /**
     * floatView's bottom margin before any animation, restored by setExpanded(false).
     */
    private int bottomMarginBase;
    /**
     * Makes onLayoutChild add the anchor height to the child's margin only once, since repeated
     * layout passes would otherwise stack it.
     */
    private boolean hasOffset;


    /**
     * Set by layoutDependsOn, so both public methods do nothing until the coordinator has checked
     * dependencies.
     */
    private View popView;

    private SpringForce hideSpring;
    private SpringForce showSpring;
    private SpringAnimation showAnimation;
    private SpringAnimation hideAnimation;
    /**
     * Timer started by popUp; while it is live, the pop is showing and waiting to hide itself.
     */
    private Disposable autoDismissDisposable;
    private Disposable showDisposable;

    public BottomPopBehavior() {
        super();
    }

    public BottomPopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private DynamicAnimation.OnAnimationUpdateListener animationUpdateListener = new DynamicAnimation.OnAnimationUpdateListener() {
        @Override
        public void onAnimationUpdate(DynamicAnimation dynamicAnimation, float value, float vel) {

            if(ViewUtils.isViewVisible(floatView)){
                ViewGroup.LayoutParams layoutParams = floatView.getLayoutParams();
                if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)layoutParams;
                    // Applies the change in spring value: if the show spring moves from 130 to
                    // 100, the margin grows by 30, so the image rises with the pop; the hide
                    // spring from 0 to 130 lowers it by the same total.
                    margin.bottomMargin += (animatedOffset - (int)value);
                    floatView.setLayoutParams(margin);
                }
                animatedOffset = (int) value;
            }
        }
    };

    // Hides the pop: at once when false, with a spring animation when true.
    public void setExpanded(boolean visible) {
        if(popView != null){
            if (!visible) {
                // The show spring can only still be running while popUp's timer is live, so it is
                // cancelled only in that case.
                if(autoDismissDisposable != null && !autoDismissDisposable.isDisposed()){
                    autoDismissDisposable.dispose();
                    if(showAnimation != null && showAnimation.isRunning()){
                        showAnimation.cancel();
                    }
                }
                popView.setTranslationY(hiddenOffset);
                popView.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams layoutParams = floatView.getLayoutParams();
                if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)layoutParams;
                    margin.bottomMargin = bottomMarginBase;
                    floatView.setLayoutParams(margin);
                }
                return;
            }

            // Springs and animations are built once, on first use, from the hiddenOffset fixed at
            // first layout.
            if(hideSpring == null){
                hideSpring = new SpringForce()
                        .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW)
                        .setFinalPosition(hiddenOffset);
            }

            if(hideAnimation == null){
                // Starts from 0, the shown position, wherever the pop currently sits.
                hideAnimation = new SpringAnimation(popView, DynamicAnimation.TRANSLATION_Y)
                        .setSpring(hideSpring)
                        .setStartValue(0)
                        .addUpdateListener(animationUpdateListener);
            }

            // doOnSubscribe runs inside subscribe, before this assignment, so cancelAndHide
            // disposes the previous hide timer, not this one, and then starts the hide spring.
            showDisposable = Observable.timer(400, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    doOnSubscribe(disposable -> cancelAndHide(disposable)).
                    doOnComplete(() -> dismissOverlay()).
                    subscribe();

        }
    }

    // Springs the pop in and hides it again once the timer completes.
    public void popUp() {
        if(popView != null){

            if(showSpring == null){
                showSpring = new SpringForce()
                        .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW)
                        .setFinalPosition(0);
            }

            // Resets the listener's reference point so the first update moves the margin by
            // hiddenOffset minus the spring value, not by a stale difference.
            animatedOffset = hiddenOffset;

            if(showAnimation == null){
                showAnimation = new SpringAnimation(popView, DynamicAnimation.TRANSLATION_Y)
                        .setSpring(showSpring)
                        .setStartValue(hiddenOffset)
                        .addUpdateListener(animationUpdateListener);
            }

            if(autoDismissDisposable != null && !autoDismissDisposable.isDisposed()){
                autoDismissDisposable.dispose();
            }

            // The earlier auto-hide was disposed above, so one timer drives the pop: subscribing
            // starts the show spring and completion starts the hide sequence.
            Observable.timer(5400, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    doOnSubscribe(disposable -> scheduleDismiss(disposable)).
                    doOnComplete(() -> showPop()).
                    subscribe();

        }
    }

    /**
     * Keeps the timer's disposable so setExpanded(false) can cancel the pending hide.
     */
    private void scheduleDismiss(Disposable disposable){
        autoDismissDisposable = disposable;
        // showAnimation is created in popUp before this timer is subscribed, so it is set here.
        showAnimation.start();
    }

    /**
     * Stops both timers so neither an auto-hide nor an earlier hide fires again, then springs the
     * pop from 0 down to hiddenOffset.
     */
    private void cancelAndHide(Disposable disposable){
        if(autoDismissDisposable != null && !autoDismissDisposable.isDisposed()){
            autoDismissDisposable.dispose();
        }
        if(showDisposable != null && !showDisposable.isDisposed()){
            showDisposable.dispose();
        }
        hideAnimation.start();
    }

    /**
     * Runs when the 400 ms hide timer completes.
     */
    private void dismissOverlay() {
        OverlayManager.getInstance().onDismiss();
        if(popView != null){
            popView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called when popUp's timer completes; setExpanded(true) is the animated hide path.
     */
    private void showPop(){
        setExpanded(true);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        // Records the child as the pop on every dependency check; only a TabButtonContainer counts
        // as a dependency.
        popView = child;
        return dependency instanceof TabButtonContainer;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        if(anchorView == null){
            List<View> all = parent.getDependencies(child);
            for (View view : all) {
                if(view instanceof TabButtonContainer){
                    anchorView = view;
                    break;
                }
            }
        }
        if(floatView == null){
            // Stays null if the parent has no such view, and then margin tracking is skipped here.
            floatView = parent.findViewById(R.id.float_img);
        }

        if(floatView != null){
            ViewGroup.LayoutParams layoutParams = floatView.getLayoutParams();
            if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                // Zero means "not yet read", so a base margin of 0 is read again on each layout.
                if(bottomMarginBase == 0){
                    bottomMarginBase = ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
                }
            }
        }

        if(anchorView != null && !hasOffset){
            int anchorHeight = anchorView.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            boolean isMargin = layoutParams instanceof ViewGroup.MarginLayoutParams;
            if(isMargin){
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)layoutParams;
                int height = child.getMeasuredHeight();
                // For margin 20, anchor 100 and height 60: extra is 50, hiddenOffset is 20 + 50 +
                // 60 = 130, and the margin becomes 120.
                int extra = anchorHeight >> 1;
                hiddenOffset = margin.bottomMargin + extra + height;
                margin.bottomMargin += anchorHeight;
                child.setLayoutParams(margin);
                child.setTranslationY(hiddenOffset);
                hasOffset = true;
            }
        }
        // CoordinatorLayout then places the child using the adjusted margin.
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
