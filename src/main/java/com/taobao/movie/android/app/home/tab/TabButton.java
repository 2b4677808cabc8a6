/*
 * A tab-bar button that inflates one layout and switches among a bitmap image, a small Lottie
 * animation with an icon text view, and a larger Lottie animation, all driven by a TabInfo3. setup
 * does the first binding: the image or animation, the title and, when given, badge registration.
 * update redraws only when the requested selected or scrolled state differs from the one stored in
 * the TabInfo3, or when forced, and then writes the new state back. The TabInfo3 therefore also
 * records what was last drawn. Every method except the constructors first offers its call to the
 * surgeon hook and returns early if the hook handles it.
 */
package com.taobao.movie.android.app.home.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.home.R;

import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.ResourceUtils;
import unnamed.TabInfo3;
import unnamed.TrackerUtil;
import unnamed.UtTracker2;

public class TabButton extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;
    private SafeLottieAnimationView bigLottieAnimationView;
    private boolean hasCheckedVideo;
    private SafeLottieAnimationView lottieAnimationView;
    public BadgeView tabBadgeView;
    /**
     * Still shown, hidden and recolored by setup, update and showOrHideBigLottie, and its text is
     * always cleared to null.
     */
    @Deprecated
    private MIconfontTextView tabIconView;
    private ImageView tabImageView;
    private TextView tabNameView;
    /**
     * The inner view that actually receives clicks, as set up by setOnClickListener.
     */
    private View tabRealView;

    public TabButton(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor calls this, so the child views are found before any other method runs.
     * Until it runs, every view field is null.
     */
    private void init(Context paramContext) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, paramContext});
            return;
        }
        LayoutInflater.from(paramContext).inflate(R.layout.common_tab_view, this);
        this.tabImageView = findViewById(R.id.tab_image);
        this.tabIconView = findViewById(R.id.tab_icon);
        this.lottieAnimationView = findViewById(R.id.lottie_animation);
        this.tabNameView = findViewById(R.id.tab_name);
        this.tabBadgeView = findViewById(R.id.tab_badge);
        this.tabRealView = findViewById(R.id.tab_real);
        this.bigLottieAnimationView = findViewById(R.id.big_lottie_animation);
    }

    /**
     * True hides the name, icon and small animation and shows the big animation. False restores
     * the first three and stops the big animation. The image view is left alone in both cases.
     */
    private void showOrHideBigLottie(boolean paramBoolean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, paramBoolean});
            return;
        }
        if (paramBoolean) {
            this.tabNameView.setVisibility(View.GONE);
            this.tabIconView.setVisibility(View.GONE);
            this.lottieAnimationView.setVisibility(View.GONE);
            this.bigLottieAnimationView.setVisibility(View.VISIBLE);
            return;
        }
        this.tabNameView.setVisibility(View.VISIBLE);
        this.tabIconView.setVisibility(View.VISIBLE);
        this.lottieAnimationView.setVisibility(View.VISIBLE);
        this.bigLottieAnimationView.setVisibility(View.GONE);
        // Cancelling stops a hidden big animation from carrying on.
        this.bigLottieAnimationView.cancelAnimation();
    }

    /**
     * Clicks are taken from tab_real rather than from this view, so the listener receives
     * tabRealView as its argument. Each call installs a new wrapper that replaces the one set
     * before.
     */
    @Override
    public void setOnClickListener(final View.OnClickListener paramOnClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, paramOnClickListener});
            return;
        }
        this.tabRealView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View paramView) {
                ISurgeon innerSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(innerSurgeon, "1")) {
                    innerSurgeon.surgeon$dispatch("1", new Object[]{this, paramView});
                    return;
                }
                View.OnClickListener onClickListener = paramOnClickListener;
                // If the listener is null, the wrapper stays installed and taps are simply
                // ignored.
                if (onClickListener != null) {
                    onClickListener.onClick(paramView);
                }
            }
        });
    }

    /**
     * Uses the normal bitmap when there is one. Otherwise it shows the small animation at frame 0;
     * the theme animation is used only for type 0 and only when it is set.
     */
    public void setup(TabInfo3 paramTabInfo3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, paramTabInfo3});
            return;
        }
        Bitmap bitmap = paramTabInfo3.normalBitmap;
        if (bitmap != null) {
            this.tabImageView.setImageBitmap(bitmap);
            this.tabImageView.setVisibility(View.VISIBLE);
            this.lottieAnimationView.setVisibility(View.GONE);
            this.tabIconView.setVisibility(View.GONE);
        } else {
            this.tabImageView.setVisibility(View.GONE);
            try {
                this.lottieAnimationView.setLottieStatisticScene("main_tab_button");
                this.lottieAnimationView.setVisibility(View.VISIBLE);
                if (paramTabInfo3.type != 0 || paramTabInfo3.themeLottieAnimation == null) {
                    this.lottieAnimationView.setAnimation(paramTabInfo3.lottieAnimation);
                } else {
                    this.lottieAnimationView.setAnimation(paramTabInfo3.themeLottieAnimation);
                }
                this.lottieAnimationView.setProgress(0.0f);
            } catch (Exception e) {
                // Animation setup errors are printed and skipped, so the big animation, icon,
                // title and badge are still bound.
                e.printStackTrace();
            }
            // The big animation is loaded here but stays hidden until update asks for it through
            // showOrHideBigLottie.
            if (!TextUtils.isEmpty(paramTabInfo3.bigLottieAnimation)) {
                this.bigLottieAnimationView.setAnimation(paramTabInfo3.bigLottieAnimation);
            }
            this.tabIconView.setText((CharSequence) null);
            this.tabIconView.setVisibility(View.VISIBLE);
        }
        this.tabNameView.setText(paramTabInfo3.title);
        // A badge is bound and registered only when a widget id is present.
        if (!TextUtils.isEmpty(paramTabInfo3.badgeWidgetId)) {
            this.tabBadgeView.setWidgetId(paramTabInfo3.badgeWidgetId);
            TrackerUtil.trackBadgeView(this.tabBadgeView);
            BadgeManager.getInstance(getContext()).registerBadgeView(this.tabBadgeView);
        }
    }

    public void showScrolledState(TabInfo3 paramTabInfo3, boolean paramBoolean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, paramTabInfo3, paramBoolean});
            return;
        }
        // Requests the selected state with the given scrolled flag, without forcing. If that state
        // is already stored, update draws nothing, but the big animation is still played when it
        // is visible.
        update(paramTabInfo3, true, paramBoolean, false);
        if (this.bigLottieAnimationView.getVisibility() == 0) {
            this.bigLottieAnimationView.playAnimation();
        }
    }

    /**
     * Arguments are selected, scrolled and force. A null info does nothing.
     */
    public void update(TabInfo3 paramTabInfo3, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, paramTabInfo3, paramBoolean1, paramBoolean2, paramBoolean3});
            return;
        } else if (paramTabInfo3 == null) {
            return;
        } else {
            // Example: with selected=false and scrolled=false stored, update(info, true, false,
            // false) redraws as selected and stores selected=true. Repeating the same call does
            // nothing unless force is true.
            if (paramBoolean1 != paramTabInfo3.selected || paramBoolean2 != paramTabInfo3.scrolled || paramBoolean3) {
                if (paramBoolean1) {
                    try {
                        // For types 0 and 5, the theme animation is used when it is set; every
                        // other case uses the plain animation.
                        if ((paramTabInfo3.type == 0 || paramTabInfo3.type == 5) && paramTabInfo3.themeLottieAnimation != null) {
                            this.lottieAnimationView.setAnimation(paramTabInfo3.themeLottieAnimation);
                        } else {
                            this.lottieAnimationView.setAnimation(paramTabInfo3.lottieAnimation);
                        }
                        // A selected bitmap switches the button to image mode and hides all of the
                        // animations and the icon.
                        if (paramTabInfo3.selectedBitmap != null) {
                            this.tabImageView.setImageBitmap(paramTabInfo3.selectedBitmap);
                            this.tabImageView.setVisibility(View.VISIBLE);
                            this.lottieAnimationView.setVisibility(View.GONE);
                            this.tabNameView.setVisibility(View.VISIBLE);
                            this.tabIconView.setVisibility(View.GONE);
                            this.bigLottieAnimationView.setVisibility(View.GONE);
                        } else {
                            this.tabImageView.setVisibility(View.GONE);
                            this.lottieAnimationView.setVisibility(View.VISIBLE);
                            this.lottieAnimationView.setProgress(0.0f);
                            this.lottieAnimationView.playAnimation();
                            this.tabIconView.setText((CharSequence) null);
                            this.tabIconView.setTextColor(getResources().getColor(R.color.common_tab_btn_select_color));
                            this.tabIconView.setVisibility(View.VISIBLE);
                            // The big animation replaces the name, icon and small animation only
                            // when the button is scrolled and a big animation is set.
                            showOrHideBigLottie(paramBoolean2 && !TextUtils.isEmpty(paramTabInfo3.bigLottieAnimation));
                        }
                    } catch (Throwable th) {
                        Logger4.printThrowable(th);
                        UtTracker2.trackControlOnPage("Page_All", "LottieAnimationError", "error", th.toString());
                    }
                    this.tabNameView.setTextColor(getResources().getColor(R.color.common_tab_btn_select_color));
                    // The custom color overrides the default select color. If parsing fails, the
                    // name keeps the default and the icon keeps the color set earlier.
                    if (!TextUtils.isEmpty(paramTabInfo3.selectedTextColor)) {
                        try {
                            this.tabNameView.setTextColor(ResourceUtils.parseColor(paramTabInfo3.selectedTextColor));
                            this.tabIconView.setTextColor(ResourceUtils.parseColor(paramTabInfo3.selectedTextColor));
                        } catch (Exception e) {
                            Logger4.logError("TabButton", e);
                        }
                    }
                } else {
                    try {
                        if ((paramTabInfo3.type == 0 || paramTabInfo3.type == 5) && paramTabInfo3.themeLottieAnimation != null) {
                            this.lottieAnimationView.setAnimation(paramTabInfo3.themeLottieAnimation);
                        } else {
                            this.lottieAnimationView.setAnimation(paramTabInfo3.lottieAnimation);
                            // Only on the plain-animation path, a name view that is not visible is
                            // shown again. Before that, the small animation gets a 4dp bottom
                            // margin and loses one positioning rule.
                            if (this.tabNameView.getVisibility() != 0) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.lottieAnimationView.getLayoutParams();
                                layoutParams.setMargins(0, 0, 0, DensityUtil4.dpToPx(4.0f));
                                layoutParams.removeRule(15);
                                this.lottieAnimationView.setLayoutParams(layoutParams);
                                this.tabNameView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (paramTabInfo3.normalBitmap != null) {
                            this.tabImageView.setImageBitmap(paramTabInfo3.normalBitmap);
                            this.tabImageView.setVisibility(View.VISIBLE);
                            this.lottieAnimationView.setVisibility(View.GONE);
                            this.tabIconView.setVisibility(View.GONE);
                            this.bigLottieAnimationView.setVisibility(View.GONE);
                        } else {
                            this.tabImageView.setVisibility(View.GONE);
                            this.lottieAnimationView.setVisibility(View.VISIBLE);
                            // The animation is stopped and rewound to frame 0, because an
                            // unselected tab shows a still first frame.
                            this.lottieAnimationView.cancelAnimation();
                            this.lottieAnimationView.setProgress(0.0f);
                            this.tabIconView.setText((CharSequence) null);
                            // Types 0 and 5 share the primary_60_white color, and all other types
                            // use the default tab color. The name text below uses the same
                            // mapping.
                            if (paramTabInfo3.type == 0) {
                                this.tabIconView.setTextColor(getResources().getColor(R.color.color_tpp_primary_60_white));
                            } else if (paramTabInfo3.type == 5) {
                                this.tabIconView.setTextColor(getResources().getColor(R.color.color_tpp_primary_60_white));
                            } else {
                                this.tabIconView.setTextColor(getResources().getColor(R.color.common_tab_def_color));
                            }
                            this.tabIconView.setVisibility(View.VISIBLE);
                            // This also shows the name and icon again and cancels the big
                            // animation.
                            showOrHideBigLottie(false);
                        }
                    } catch (Throwable th2) {
                        Logger4.printThrowable(th2);
                        UtTracker2.trackControlOnPage("Page_All", "LottieAnimationError", "error", th2.toString());
                    }
                    if (paramTabInfo3.type == 0) {
                        this.tabNameView.setTextColor(getResources().getColor(R.color.color_tpp_primary_60_white));
                    } else if (paramTabInfo3.type == 5) {
                        this.tabNameView.setTextColor(getResources().getColor(R.color.color_tpp_primary_60_white));
                    } else {
                        this.tabNameView.setTextColor(getResources().getColor(R.color.common_tab_def_color));
                    }
                    // Works like the selected override: a parse failure keeps the type-based
                    // color.
                    if (!TextUtils.isEmpty(paramTabInfo3.normalTextColor)) {
                        try {
                            this.tabNameView.setTextColor(ResourceUtils.parseColor(paramTabInfo3.normalTextColor));
                            this.tabIconView.setTextColor(ResourceUtils.parseColor(paramTabInfo3.normalTextColor));
                        } catch (Exception e2) {
                            Logger4.logError("TabButton", e2);
                        }
                    }
                }
                // The state is stored even when an animation error was caught above, so a later
                // identical call will not retry unless it is forced.
                paramTabInfo3.selected = paramBoolean1;
                paramTabInfo3.scrolled = paramBoolean2;
            }
        }
    }

    public TabButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public TabButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }
}
