/*
 * Loading indicator state. Its layout comes from a theme attribute and falls back to the library
 * layout. Each resume starts a frame animation on the loading image and then reapplies default
 * properties. Frames copied from the static drawable given to setLoadingDrawable are preferred
 * over the library's own drawable. On pause the animation stops and, unless animate is false, the
 * image fades out over 200 ms before the view is hidden.
 */
package com.taobao.movie.statemanager.state;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.statemanager.R;

public class LoadingState extends BaseState<LoadingState.LoadingStateProperty> {

    public static class LoadingStateProperty implements StateProperty {

        public int backgroundColor = Color.TRANSPARENT;
        public boolean showSubHint = true;
        /**
         * Default values; onStateResume resets the state to these every time it is shown.
         */
        public String subHintText = "正在加载,么么哒～";
        public boolean animate = true;

        public LoadingStateProperty setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public LoadingStateProperty setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        @Override
        public String getName() {
            return "LoadingState";
        }
    }

    private TextView subHintView;
    /**
     * The library's default frame drawable, loaded once per instance in onViewCreated.
     */
    private AnimationDrawable loadingDrawable;
    /**
     * This instance's copy of the shared frames, built on the first resume after a shared drawable
     * is set; it is never rebuilt, so a later setLoadingDrawable does not change it.
     */
    private AnimationDrawable frameAnimation;
    /**
     * Static, so one call affects every LoadingState that has not yet built its own frame copy.
     */
    private static AnimationDrawable sharedAnimation;

    /** The skin's loading frames (null: the layout's own drawable); read on the next resume. */
    public static void setLoadingDrawable(AnimationDrawable drawable) {
        sharedAnimation = drawable;
    }

    @Override
    protected int getLayoutId() {
        int[] set = {R.attr.statemanager_loading_layout};
        TypedArray a = context.obtainStyledAttributes(set);
        // When the theme does not define the attribute, index 0 holds no resource and the
        // library's default layout id is returned.
        int resourceId = a.getResourceId(0, R.layout.statemanager_loading);
        // A TypedArray has to be recycled once its values are read.
        a.recycle();
        return resourceId;
    }

    @Override
    protected void onViewCreated(View rootView) {
        subHintView = rootView.findViewById(R.id.statemanager_subhint);
        // A repeated createView keeps the drawable already loaded.
        if (loadingDrawable == null) {
            loadingDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.statemanager_loading);
        }
    }

    @Override
    public void setViewProperty(LoadingStateProperty property) {
        super.setViewProperty(property);
        // A null property is only stored; the view stays as it was, and onStatePause then treats
        // the missing property as animate.
        if (property != null) {
            if (subHintView != null) {
                if (property.showSubHint) {
                    // With showSubHint set but empty text, the sub-hint view keeps both its old
                    // text and its old visibility.
                    if (!TextUtils.isEmpty(property.subHintText)) {
                        subHintView.setText(property.subHintText);
                        subHintView.setVisibility(View.VISIBLE);
                    }
                } else {
                    subHintView.setVisibility(View.GONE);
                }
            }
            // Zero, which is the value of TRANSPARENT and the default, skips the call, so the view
            // keeps whatever background it already has.
            if (property.backgroundColor != 0) {
                stateView.setBackgroundColor(property.backgroundColor);
            }
        }
    }

    @Override
    public void onStateResume() {
        super.onStateResume();
        // If the layout has no loading image, nothing below runs, including the property reset.
        ImageView loadImg = stateView.findViewById(R.id.statemanager_loading);
        if (loadImg != null) {
            if (sharedAnimation != null) {
                if (frameAnimation == null) {
                    frameAnimation = new AnimationDrawable();
                    frameAnimation.setOneShot(false);
                    // Every shared frame is copied with a fixed 100 ms duration; for example, 12
                    // frames give a 1.2 s loop that repeats because one-shot is off.
                    for (int i = 0; i < sharedAnimation.getNumberOfFrames(); i++) {
                        frameAnimation.addFrame(sharedAnimation.getFrame(i), 100);
                    }
                }
            }
            try {
                AnimationDrawable animationDrawable = null;
                // Copied frames take precedence over the library drawable.
                if (frameAnimation == null) {
                    animationDrawable = loadingDrawable;
                } else {
                    animationDrawable = frameAnimation;
                }
                if (animationDrawable == null) {
                    // Returning here also skips the property reset at the end of the method.
                    return;
                }
                // The drawable is set only when it is not running, so an animation already in
                // progress on the image is not restarted.
                if (!animationDrawable.isRunning()) {
                    loadImg.setImageDrawable(animationDrawable);
                }
                animationDrawable.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each show starts again from default properties, so a property meant for this show
            // has to be applied after resume.
            setViewProperty(new LoadingStateProperty());
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        ImageView loadImg = stateView.findViewById(R.id.statemanager_loading);
        if (loadImg != null && loadImg.getDrawable() != null) {
            try {
                // Whatever drawable is on the image, only an AnimationDrawable is stopped.
                if (loadImg.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) loadImg.getDrawable()).stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //添加消失的动画
            if (stateProperty == null || stateProperty.animate) {
                // hideState has already set the view GONE; making it visible lets the fade be
                // seen, and onAnimationEnd hides it again. Only the image fades, while the rest of
                // the view stays visible for the 200 ms.
                getView().setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                loadImg.startAnimation(animation);
            }
        }
    }

    @Override
    public String getState() {
        // The same string as LoadingStateProperty.getName.
        return "LoadingState";
    }
}
