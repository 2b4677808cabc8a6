/*
 * Loading state for the state manager. It inflates a layout the theme can override and plays a
 * frame-animation spinner while resumed. On pause it stops the spinner, fades the spinner image
 * out over 200 ms, and then hides the view returned by getView. Each resume also applies a fresh
 * LoadingProperty, which sets a fixed hint and, if one is given, a background color.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.statemanager.R;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.StateProperty;

import java.util.Objects;

public class LoadingState extends BaseState<LoadingState.LoadingProperty> implements View.OnAttachStateChangeListener {
    public static class LoadingProperty implements StateProperty {
        /**
         * Set on the state view as its background when non-null. The property created in
         * onStateResume leaves it null.
         */
        public Integer backgroundColor;

        @Override
        public String getName() {
            return "LoadingState";
        }
    }

    private TextView subHint;
    private View topHolder;
    /**
     * Loaded once and kept across later onViewCreated calls, so isRunning in onStateResume always
     * checks the same instance.
     */
    private AnimationDrawable loadingDrawable;

    @Override
    protected void onViewCreated(View view) {
        topHolder = view.findViewById(R.id.statemanager_top_holder);
        subHint = view.findViewById(R.id.statemanager_subhint);
        if (loadingDrawable == null) {
            // The result is cast to AnimationDrawable, so the resource must be an animation-list.
            loadingDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.statemanager_loading);
        }
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        // A theme can supply its own layout through this attribute; when the theme leaves it
        // unset, getResourceId falls back to the default loading layout.
        int[] attrs = {R.attr.statemanager_loading_layout};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        int resId = ta.getResourceId(0, R.layout.statemanager_loading);
        ta.recycle(); // 释放资源
        return resId;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // A custom layout may lack the spinner image, so the stop and the fade are both skipped
        // when the image or its drawable is null.
        final ImageView loading = stateView.findViewById(R.id.statemanager_loading);
        if (loading != null && loading.getDrawable() != null) {
            try {
                // Only an AnimationDrawable is stopped, and any exception is printed rather than
                // thrown, so the fade still runs.
                if (loading.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) loading.getDrawable()).stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stateProperty != null) {
                Objects.requireNonNull((LoadingProperty) stateProperty);
            }
            // The view is made visible first so the fade can be seen. The listener then sets it to
            // GONE when the fade from opaque to transparent ends.
            getView().setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(200);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getView().setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            loading.startAnimation(alphaAnimation);
        }
    }

    @Override
    public String getState() {
        return "LoadingState";
    }

    @Override
    public void onStateResume() {
        super.onStateResume();
        ImageView loading = stateView.findViewById(R.id.statemanager_loading);
        // With no spinner image the method returns early, so no property is applied either.
        if (loading == null) {
            return;
        }
        try {
            AnimationDrawable animationDrawable = loadingDrawable;
            // With no loaded drawable the method also returns before the property is applied.
            if (animationDrawable == null) {
                return;
            }
            // The drawable is set on the image only while it is stopped. AnimationDrawable.start
            // has no effect on an animation that is already running.
            if (!animationDrawable.isRunning()) {
                loading.setImageDrawable(animationDrawable);
            }
            animationDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh property resets the hint on every resume. Its backgroundColor is null, so a
        // color set earlier stays on the view.
        setViewProperty(new LoadingProperty());
    }


    @Override
    public void setViewProperty(LoadingProperty stateProperty) {
        super.setViewProperty(stateProperty);
        // The superclass still receives a null property; only the view updates are skipped.
        if (stateProperty == null) {
            return;
        }
        if (subHint != null) {
            // The text is fixed and non-empty, so the hint is shown whenever the subHint view
            // exists.
            String newStr = "正在加载,么么哒～";
            if (!TextUtils.isEmpty(newStr)) {
                subHint.setText(newStr);
                subHint.setVisibility(View.VISIBLE);
            }
        }
        Integer backgroundColor = stateProperty.backgroundColor;
        if (backgroundColor != null) {
            stateView.setBackgroundColor(backgroundColor);
        }
    }


    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
