/*
 * Header view for a home pull-to-refresh list that reacts to pull states through OverView
 * callbacks. init inflates the layout, binds the prompt, arrow icon, background, mask and two
 * Lottie views, and pins a background ScrollView to its bottom. onOpen, onOver, onRelease, onLoad,
 * onSecond, onSecondTip and onFinish change the prompt text and weight and choose which animation
 * is visible. onScroll maps pull distance to pull-animation progress, and onFlingToSecond scrolls
 * the background up. The isShowSecondFloor flag, set only by setPullRefreshAnimIsDisplay, switches
 * to a second-floor mode that hides the animations, whitens the prompt and ignores custom
 * animation JSON. Most methods dereference views bound in init, so init must have run first.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.Logger;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class HomePullRefreshOverView extends OverView {
    private static transient ISurgeon $surgeonFlag;
    private TextView mPrompt;
    private LottieAnimationView pullAnimationView;
    private LottieAnimationView refreshAnimationView;
    /**
     * Text shown by onRelease and onLoad; it stays null until setRefreshText is called, and
     * TextView shows null as empty text.
     */
    private String refreshText;

    private ImageView pullRefreshImg;
    private View pullRefreshBg;
    private View pullRefreshMask;
    private ScrollView mBgScrollView;
    /**
     * False by default; only setPullRefreshAnimIsDisplay changes it, to the inverse of its isShow
     * argument.
     */
    private boolean isShowSecondFloor;
    private String secondFloorPullBgColor;
    private View refreshView;
    private ImageView pullDoubleArrowIcon;
    /**
     * 36dp converted to pixels in init, for example 108px at density 3. Pull distances below it
     * leave the pull animation untouched.
     */
    private float triggerPullAnimationHeight;

    public HomePullRefreshOverView(Context context) {
        super(context);
    }

    public HomePullRefreshOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePullRefreshOverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the prompt's weight and always hides the double-arrow icon. The arrow appears only
     * through setSecondPromptStyle.
     */
    private void setPromptStyle(boolean isBold) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, isBold});
        } else {
            mPrompt.setTypeface(isBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            pullDoubleArrowIcon.setVisibility(GONE);
           
        }

    }

    /**
     * The hint is compared with the text already in the prompt, so callers must set the prompt
     * first. Only an exact match shows the arrow and bold text; any other text gets normal weight
     * and no arrow.
     */
    private void setSecondPromptStyle(String hintText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, hintText});
        } else {
            if (TextUtils.equals(hintText, mPrompt.getText())) {
                pullDoubleArrowIcon.setVisibility(VISIBLE);
                mPrompt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mPrompt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                pullDoubleArrowIcon.setVisibility(GONE);
            }
        }
    }

    @Override
    public void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            // Inflating with attachToRoot true adds the layout as children of this view, so the
            // findViewById calls below resolve inside it.
            LayoutInflater.from(getContext()).inflate(R.layout.pullrefresh_overview, this, true);
            mPrompt = findViewById(R.id.pullrefresh_prompt);
            pullDoubleArrowIcon = findViewById(R.id.icon_pull_double_arrow);
            pullRefreshImg = findViewById(R.id.pull_bg);
            pullRefreshMask = findViewById(R.id.pull_refresh_mask);
            pullAnimationView = findViewById(R.id.pull_animation);
            pullAnimationView.setAnimation("pull.json");
            pullAnimationView.setImageAssetsFolder("images");
            refreshAnimationView = findViewById(R.id.refresh_animation);
            refreshAnimationView.setAnimation("refresh.json");
            refreshAnimationView.setImageAssetsFolder("images");
            refreshView = findViewById(R.id.refresh_area);
            mBgScrollView = findViewById(R.id.scroll_view);
            // The listener scrolls the background to its bottom and stays registered, retrying on
            // each layout pass, until fullScroll reports that it moved.
            mBgScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onGlobalLayout() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        if (mBgScrollView != null && mBgScrollView.fullScroll(ScrollView.FOCUS_DOWN)) {
                            mBgScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
            triggerPullAnimationHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
            pullRefreshBg = findViewById(R.id.home_bg_pull);
            // Fixed opaque background for the pull area, set before any second-floor color is
            // known.
            pullRefreshBg.setBackgroundColor(Color.argb(255, 131, 209, 255));
            // Passing null applies the default gradient to the mask at startup.
            setSecondAdPullBgColor(null);
        }

    }

    @Override
    public void onFinish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
        } else {
            // Resets for the next pull: the background returns to its bottom, the pull animation
            // is rewound to frame 0, and the refresh animation is stopped and hidden. The pull
            // animation reappears only in normal mode.
            mBgScrollView.fullScroll(FOCUS_DOWN);
            pullAnimationView.cancelAnimation();
            pullAnimationView.setVisibility(isShowSecondFloor ? GONE : VISIBLE);
            pullAnimationView.setProgress(0);
            refreshAnimationView.cancelAnimation();
            refreshAnimationView.setVisibility(GONE);
           
        }

    }

    @Override
    public void onFlingToSecond(int scrollYDistance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, scrollYDistance});
        } else {
            Logger.log(getClass().getSimpleName(), "flingToSecond onFlingToSecond startValue:" + (mBgScrollView.getScrollY() - scrollYDistance) + ",scrollBy:" + scrollYDistance);
            // A negative y moves the background content up by the given distance. The log shows
            // the scroll position before the move.
            mBgScrollView.scrollBy(0, -scrollYDistance);
           
        }

    }

    @Override
    public void onLoad() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {
            mPrompt.setText(refreshText);
            setPromptStyle(false);
            pullAnimationView.setVisibility(GONE);
            // In second-floor mode neither animation is shown during loading; otherwise the
            // refresh animation plays while the refresh text is displayed.
            if (isShowSecondFloor) {
                refreshAnimationView.setVisibility(GONE);
            } else {
                refreshAnimationView.setVisibility(VISIBLE);
                refreshAnimationView.playAnimation();
            }
        }

    }

    @Override
    public void onOpen() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            // In normal mode the prompt is empty because the pull animation is shown instead; in
            // second-floor mode the pull string stands in for it.
            mPrompt.setText(isShowSecondFloor ? getResources().getString(R.string.framework_pull_refresh) : "");
            setPromptStyle(false);
            refreshAnimationView.setVisibility(GONE);
            pullAnimationView.setVisibility(isShowSecondFloor ? GONE : VISIBLE);
           
        }

    }

    @Override
    public void onOver() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            mPrompt.setText(R.string.framework_release_refresh);
            setPromptStyle(false);
           
        }

    }

    @Override
    public void onRelease() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            mPrompt.setText(refreshText);
            setPromptStyle(false);
           
        }

    }

    @Override
    protected void onScroll(int scrollYDistance, int maxY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, scrollYDistance, maxY});
        } else {
            if (scrollYDistance < triggerPullAnimationHeight) return;

            // Progress over the span between the trigger height and maxY. Example at 108px
            // trigger: maxY 408 and distance 258 give (258-108)/(408-108) = 0.5, and distance 500
            // gives 1.33, clamped to 1 below.
            float percent = (scrollYDistance - triggerPullAnimationHeight) / (maxY - triggerPullAnimationHeight);

            if (percent > 1) {
                percent = 1;
            }

            pullAnimationView.setProgress(percent);
           
        }

    }

    @Override
    public void onSecond() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            mPrompt.setText(R.string.framework_second);
            // onSecond is the only state that makes the prompt bold without the arrow.
            setPromptStyle(true);
           
        }

    }

    @Override
    public void onSecondTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
        } else {
            mPrompt.setText(R.string.framework_second_tip);
            // The prompt was just set from the same resource, so the comparison matches and this
            // shows the arrow with bold text.
            setSecondPromptStyle(getResources().getString(R.string.framework_second_tip));
           
        }

    }

    @Override
    public void setPullAnimation(String json) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, json});
        } else {
            if (TextUtils.isEmpty(json)) return;

            // Custom JSON is ignored in second-floor mode, so JSON sent while in that mode is not
            // applied later when normal mode returns.
            if (isShowSecondFloor) return;

            try {
                // The JSON's hash code serves as the cache key, so identical JSON strings share a
                // key. A parse failure is logged, not rethrown.
                pullAnimationView.setAnimationFromJson(json, json.hashCode() + "");
            } catch (Exception e) {
                Logger.e("HomePullRefreshOverView", e.toString());
            }
        }

    }

    public void setPullRefreshAnimIsDisplay(boolean isShow, boolean isDisplayMask) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, isShow, isDisplayMask});
        } else {
            // isShow false enters second-floor mode. INVISIBLE keeps the hidden views' layout
            // space, while the mask, controlled separately, uses GONE. The prompt color is chosen
            // from the updated flag: white in second-floor mode, gray otherwise.
            this.isShowSecondFloor = !isShow;
            pullAnimationView.setVisibility(isShow ? VISIBLE : INVISIBLE);
            refreshAnimationView.setVisibility(isShow ? VISIBLE : INVISIBLE);
            pullRefreshImg.setVisibility(isShow ? VISIBLE : INVISIBLE);
            pullRefreshBg.setVisibility(isShow ? VISIBLE : INVISIBLE);
            pullRefreshMask.setVisibility(isDisplayMask ? View.VISIBLE : View.GONE);
            mPrompt.setTextColor(ResourceUtils.getColor(isShowSecondFloor ? R.color.white : R.color.tpp_gray_3));
           
        }

    }

    @Override
    public void setRefreshAnimation(String json) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, json});
        } else {
            if (TextUtils.isEmpty(json)) return;

            if (isShowSecondFloor) return;

            try {
                // Same rules as setPullAnimation: ignored when empty or in second-floor mode,
                // keyed by hash code, and failures logged.
                refreshAnimationView.setAnimationFromJson(json, json.hashCode() + "");
            } catch (Exception e) {
                Logger.e("HomePullRefreshOverView", e.toString());
            }
        }

    }

    @Override
    public void setRefreshImage(Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, bitmap});
        } else {
            // The null check lets this run before init without failing.
            if (refreshView != null) {
                ViewCompat.setBackground(refreshView, new BitmapDrawable(getResources(), bitmap));
            }
           
        }

    }

    public void setRefreshText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, text});
        } else {
            // Only stores the text; it appears on the next onRelease or onLoad.
            refreshText = text;
           
        }

    }

    @Override
    public void setRefreshTextColor(@ColorInt int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, color});
        } else {
            // The null check allows calls before init. A later setPullRefreshAnimIsDisplay call
            // overwrites this color.
            if (mPrompt != null) {
                mPrompt.setTextColor(color);
            }
           
        }

    }

    public void setSecondAdPullBgColor(String bgColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, bgColor});
        } else {
            secondFloorPullBgColor = bgColor;
            // Top-to-bottom gradient on the mask, from the transparent primary color to the given
            // color string. A null or empty string falls back to the black primary color. The
            // string is kept in secondFloorPullBgColor.
            ShapeBuilder.getInstance().setGradient(GradientDrawable.Orientation.TOP_BOTTOM, ResourceUtils.getColor(R.color.color_tpp_primary_transparent), TextUtils.isEmpty(secondFloorPullBgColor) ? ResourceUtils.getColor(R.color.color_tpp_primary_black) : ResourceUtils.parseColor(secondFloorPullBgColor)).into(pullRefreshMask);
           
        }

    }

    public void setSecondBottomTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
        } else {
            // A fixed literal rather than a string resource; the prompt's weight and arrow are
            // left as they were.
            mPrompt.setText("正在进入...");
           
        }

    }

    public void setSecondGuideTip(String test) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, test});
        } else {
            mPrompt.setText(test);
            // Example: if test equals the guide-tip resource text, the arrow and bold weight
            // appear; any other text gets normal weight and no arrow.
            setSecondPromptStyle(getResources().getString(R.string.framework_second_guide_tip));
           
        }

    }
}
