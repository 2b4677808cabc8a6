/*
 * Builds and plays a step-by-step reveal animation for a list of check items, followed by an
 * optional footer. The constructor turns each non-null item into one group of animators: fades for
 * the leading, card and badge views, a spinner rotation, and delayed fades for the subtitle and
 * icon. The footer, if present, gets one final group. start() plays the groups one after another
 * through playGroup, running each group's animators together and starting the next group when the
 * current one ends. Listeners on the card fade and the spinner recolor the badge and icon when a
 * step starts and again when it ends, according to the item's passed flag. PlayListener receives
 * onStart when the first group starts and onEnd once the groups run out or the activity is gone.
 */
package com.taobao.movie.android.app.offsingle;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SimpleAnimatorListener;

public class OffSingleAnimationHelper {
    private Activity activity;
    private View footerView;
    private TextView statusTextView;
    private boolean showImmediately;
    private View buttonView;
    private List<ItemViews> items;

    /**
     * Sets both the spinner rotation length and the start delay of the subtitle and icon fades, so
     * those fades begin just as the spin finishes.
     */
    private int animDuration = 1000; // 动画总时长
    private int fadeDuration = 200;  // 淡入淡出动画时长

    /**
     * Each inner list holds the Animators for one step, and the list index is the play order; the
     * footer group, when present, is always last.
     */
    private List<List> animatorGroups = new ArrayList<>();  // 每一组动画
    private PlayListener listener;

    /**
     * Becomes true when a group starts and false once playGroup runs past the end, so onEnd is
     * reported only if playback actually began.
     */
    boolean playing;

    public static class ItemViews {
        public TextView titleView;
        public View leadingView;
        public View cardView;
        public TextView badgeView;
        public View subtitleView;
        public View spinnerView;
        public View iconView;
        /**
         * Chooses the end-of-step look: the checked glyph with passed colors, or the close glyph
         * with un-passed colors.
         */
        public boolean passed;

        public ItemViews(@NonNull TextView titleView,
                         @Nullable View leadingView,
                         @NonNull View cardView,
                         @Nullable TextView badgeView,
                         @NonNull View subtitleView,
                         @NonNull View spinnerView,
                         @NonNull View iconView,
                         boolean passed) {
            this.titleView = titleView;
            this.leadingView = leadingView;
            this.cardView = cardView;
            this.badgeView = badgeView;
            this.subtitleView = subtitleView;
            this.spinnerView = spinnerView;
            this.iconView = iconView;
            this.passed = passed;
        }
    }

    private OffSingleAnimationHelper(Activity activity,
                                     List<ItemViews> items,
                                     View footerView,
                                     TextView statusTextView,
                                     View buttonView,
                                     boolean showImmediately,
                                     boolean skipAnimation) {

        this.activity = activity;
        this.footerView = footerView;
        this.statusTextView = statusTextView;
        this.showImmediately = showImmediately;
        this.buttonView = buttonView;
        this.items = items;

        // Must run before any animator is built, because the builders read animDuration and
        // fadeDuration at creation time; changing the durations later does not affect animators
        // that already exist.
        configureDurations(skipAnimation);

        for (ItemViews item : items) {
            // Null items are skipped, so group indexes can differ from item indexes.
            if (item == null) {
                continue;
            }

            List<Animator> animatorList = new ArrayList<>();
            // leading
            if (item.leadingView != null) {
                // The leading view fades up from 0.4 alpha rather than from fully transparent.
                animatorList.add(createFadeAnimator(item.leadingView, 0.4f, null, null));
            }
            // card
            animatorList.add(createFadeAnimator(item.cardView, null, null, new StepStartListener(item)));
            // badge
            if (item.badgeView != null) {
                animatorList.add(createFadeAnimator(item.badgeView, null, null, null));
            }
            // rotate spinner
            animatorList.add(startArrowRotationAnimator(item.spinnerView, new StepEndListener(item)));
            // subtitle, icon
            if (item.subtitleView instanceof TextView) {
                // Only a TextView subtitle fades in; an image subtitle gets no animator. The delay
                // equals animDuration (1000 ms by default, 0 when animation is skipped).
                animatorList.add(createFadeAnimator(item.subtitleView, null, animDuration, null));
            }
            animatorList.add(createFadeAnimator(item.iconView, null, animDuration, null));

            // The animators in this list start together through an AnimatorSet in playGroup.
            animatorGroups.add(animatorList);
        }

        if (footerView != null) {
            List<Animator> animatorList = new ArrayList<>();
            // The footer fade carries AnimationStateListener, so state becomes START when this
            // fade begins and END when it finishes.
            animatorList.add(createFadeAnimator(footerView, null, null, new AnimationStateListener()));

            animatorGroups.add(animatorList);
        }
    }

    public enum AnimationState {
        // 正在做动画
        START,
        // 动画做完了
        END
    }

    /**
     * Set to START by start() and by the footer fade's start, and set to END only when the footer
     * fade ends; it stays START if there is no footer.
     */
    public AnimationState state;

    private Animator startArrowRotationAnimator(View spinnerView, Animator.AnimatorListener listener) {
        // Rotates the spinner one full turn, from 0 to 360 degrees.
        ObjectAnimator animator = ObjectAnimator.ofFloat(spinnerView, "rotation", 0, 360);
        animator.setDuration(animDuration / 1);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(listener);
        return animator;
    }

    /**
     * Attached to the card fade, so when a step begins its badge turns white and its icon shows
     * the processing glyph. Because of the casts, iconView must be a TextView.
     */
    private class StepStartListener extends SimpleAnimatorListener {
        ItemViews item;

        public StepStartListener(ItemViews item) {
            this.item = item;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);

            if (item.badgeView != null) {
                item.badgeView.setTextColor(ContextCompat.getColor(activity, R.color.off_single_white));
            }
            ((TextView)item.iconView).setTextColor(ContextCompat.getColor(activity, R.color.off_single_passing));
            ((TextView)item.iconView).setText(activity.getResources().getString(R.string.iconf_off_single_processing));
        }
    }

    /**
     * Attached to the spinner rotation, so the final passed or failed badge color and icon appear
     * once the spin ends. This matches the icon and badge part of updateItemState.
     */
    private class StepEndListener extends SimpleAnimatorListener {
        ItemViews item;

        public StepEndListener(ItemViews item) {
            this.item = item;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            if (item.passed) {
                if (item.badgeView != null) {
                    item.badgeView.setTextColor(ContextCompat.getColor(activity, R.color.common_text_color38));
                }
                ((TextView)item.iconView).setText(activity.getResources().getString(R.string.iconf_template_checked));
                ((TextView)item.iconView).setTextColor(ContextCompat.getColor(activity, R.color.off_single_passed));
            } else {
                if (item.badgeView != null) {
                    item.badgeView.setTextColor(ContextCompat.getColor(activity, R.color.off_single_gray));
                }
                ((TextView)item.iconView).setText(activity.getResources().getString(R.string.iconf_off_single_close));
                ((TextView)item.iconView).setTextColor(ContextCompat.getColor(activity, R.color.off_single_un_passed));
            }
        }
    }

    /**
     * Tracks only the footer fade, so state reflects the end of the whole sequence.
     */
    private class AnimationStateListener extends SimpleAnimatorListener {


        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            state = AnimationState.END;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);

            state = AnimationState.START;
        }
    }

    /**
     * Shows the completed or failed text, and makes the button clickable with the normal
     * background only when the check passed.
     */
    public void updateSecurityCheck(@NonNull TextView textView, @NonNull View buttonView, @NonNull boolean securityChecked) {
        textView.setText(securityChecked ? "安检已完成" : "安检未通过");

        if (securityChecked) {
            buttonView.setBackgroundResource(R.drawable.dialog_modify_personal_btn_bg_normal);
            buttonView.setClickable(true);
        } else {
            buttonView.setBackgroundResource(R.drawable.dialog_modify_personal_btn_bg_disable);
            buttonView.setClickable(false);
        }
    }

    /**
     * Applies an item's final look directly, without animation. The subtitle text or URL is
     * replaced only when the subtitle argument is non-empty.
     */
    public void updateItemState(@NonNull ItemViews item,
                                @Nullable String subtitle,
                                @Nullable Boolean show) {
        if (!item.passed) {
            if (item.badgeView != null) {
                item.badgeView.setTextColor(ContextCompat.getColor(activity, R.color.off_single_gray));
            }
            ((TextView)item.iconView).setText(activity.getResources().getString(R.string.iconf_off_single_close));
            ((TextView)item.iconView).setTextColor(ContextCompat.getColor(activity, R.color.off_single_un_passed));

            // For a failed item, the subtitle is grayed unless the item is first in items. An item
            // not found in the list gives indexOf -1, so it is grayed as well.
            if (item.subtitleView instanceof TextView && items.indexOf(item) != 0 ) {
                ((TextView)item.subtitleView).setTextColor(ContextCompat.getColor(activity, R.color.off_single_gray));
                if (!TextUtils.isEmpty(subtitle)) {
                    ((TextView)item.subtitleView).setText(subtitle);
                }
            }
        } else {
            if (item.badgeView != null) {
                item.badgeView.setTextColor(ContextCompat.getColor(activity, R.color.common_text_color38));
            }
            ((TextView)item.iconView).setText(activity.getResources().getString(R.string.iconf_template_checked));
            ((TextView)item.iconView).setTextColor(ContextCompat.getColor(activity, R.color.off_single_passed));

            if (item.subtitleView instanceof TextView) {
                ((TextView)item.subtitleView).setTextColor(ContextCompat.getColor(activity, R.color.common_text_color38));
                if (!TextUtils.isEmpty(subtitle)) {
                    ((TextView)item.subtitleView).setText(subtitle);
                }
            } else {
                // A subtitle view that is not a TextView is cast to SimpleDraweeView. It loads the
                // given URL, or otherwise falls back to a String stored in the view's tag.
                if (!TextUtils.isEmpty(subtitle)) {
                    ((SimpleDraweeView)item.subtitleView).setUrl(subtitle);
                } else if (item.subtitleView.getTag() instanceof String) {
                    ((SimpleDraweeView)item.subtitleView).setUrl((String)item.subtitleView.getTag());
                }
            }
        }
    }

    /**
     * Animates alpha from fromAlpha (0 when null) to 1 over fadeDuration, adding the start delay
     * and the listener only when they are non-null.
     */
    private Animator createFadeAnimator(@NonNull View view, Float fromAlpha, Integer startDelay, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
                fromAlpha == null ? 0.0f : fromAlpha.floatValue() , 1.0f);
        animator.setDuration(fadeDuration);
        if (null != startDelay) {
            animator.setStartDelay(startDelay);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setInterpolator(new AccelerateInterpolator());

        return animator;
    }

    /**
     * Treats a null activity or one that is finishing as dead.
     */
    private boolean isActivityAlive() {
        if (activity == null || activity.isFinishing()) {
            //Activity dead
            return false;
        }
        return true;
    }

    /** For the step listeners: animation goes on only while the activity is alive. */
    static boolean canContinueAnimation(OffSingleAnimationHelper helper) {
        return helper.isActivityAlive();
    }

    /**
     * These static accessors expose a given helper's private fields to callers in the same
     * package.
     */
    static Activity getActivity(OffSingleAnimationHelper helper) {
        return helper.activity;
    }

    static TextView getStatusTextView(OffSingleAnimationHelper helper) {
        return helper.statusTextView;
    }

    static View getButtonView(OffSingleAnimationHelper helper) {
        return helper.buttonView;
    }

    static boolean isShowImmediately(OffSingleAnimationHelper helper) {
        return helper.showImmediately;
    }

    /**
     * Skipping sets both durations to 0. The other branch only restores animDuration to 1000 and
     * leaves fadeDuration as it is, which is 200 unless an earlier skip set it to 0.
     */
    public void configureDurations(boolean skipAnimation) {
        if (skipAnimation) {
            animDuration = 0;
            fadeDuration = 0;
        } else {
            animDuration = 1000;
        }
    }

    /**
     * Builds every animator group immediately; nothing plays until start() is called.
     */
    public static OffSingleAnimationHelper create(Activity activity,
                                                  List<ItemViews> items,
                                                  View footerView,
                                                  TextView statusTextView,
                                                  View buttonView,
                                                  boolean showImmediately,
                                                  boolean skipAnimation) {
        return new OffSingleAnimationHelper(activity,
                items,
                footerView,
                statusTextView,
                buttonView,
                showImmediately,
                skipAnimation);
    }

    /**
     * Ends playback when the index passes the last group or the activity is dead. For example,
     * with two items and a footer the groups are 0, 1 and 2, so playGroup(3) reports onEnd. With
     * no groups at all, playing is still false at that point, so neither onStart nor onEnd fires.
     */
    private void playGroup(final int index) {
        if (null == animatorGroups || animatorGroups.size() <= index || !isActivityAlive()) {
            if (playing && listener != null) {
                listener.onEnd();
            }
            playing = false;
            return;
        }

        playing = true;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorGroups.get(index));
        set.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the activity dies during a group, the next playGroup call is never made, so
                // onEnd is not reported on this path.
                if (isActivityAlive()) {
                    playGroup(index + 1);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // onStart fires only for the first group, not once for each step.
                if (index == 0 && listener != null) {
                    listener.onStart();
                }
            }
        });
        set.start();
    }

    /**
     * Marks the state START before playing, so it reads START even when no footer group exists,
     * and then plays the groups from index 0.
     */
    public void start(PlayListener listener) {
        this.state = AnimationState.START;
        this.listener = listener;
        playGroup(0);
    }

    /**
     * Callbacks for the whole sequence, not for individual steps.
     */
    public interface PlayListener {
        void onStart();
        void onEnd();
    }
}
