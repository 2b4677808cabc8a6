package com.taobao.movie.android.app.seat.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.seat.ui.AppbarStyleModule;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.AppbarModule;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.CommonToastTextDialog;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.integration.seat.model.TipBanner;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import unnamed.ActionClickListener;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.DismissListener;
import unnamed.NewbieGuideDialog;
import unnamed.OrderViewHelper;
import unnamed.PageRouter2;
import unnamed.BundleFactory3;
import unnamed.UserSessionManager;
import unnamed.UtTracker;
import unnamed.ViewUtils4;

/**
 * Seat selection page. Every non-trivial method first asks the surgeon flag whether it supports
 * that method's id. If it does, the dispatched call replaces the whole body and the method returns
 * without running its own code.
 */
public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {
    private static transient ISurgeon $surgeonFlag;
    private boolean bottomBarEnable;

    private TextView buyTicketTxt;
    private TextView actionTitle;
    private View buyTicketBtn;
    private ViewGroup viewGroup;

    private SeatPageMo seatPageMo;
    private SelectSeatEffectLayer mSeatEffectLayer;
    private CheckOrderAndLockedSeatsHelper checkOrderUtil;
    private ViewGroup tips;
    private FastSelectScheduleView cinemaSchedules;
    private boolean openSwitchSchedule;

    private boolean fromSceneDialog;
    private boolean defaultOpenSchecule;
    private boolean firstRender;
    private boolean fullScreen;

    private ViewGroup seatParent;
    private ViewGroup layoutSeat;

    private SeatThemeMtopHelper seatThemeMtopHelper;

    private View priceContainerView;
    private LinearLayout priceContainer;
    private View modifyView;
    private View panelTop;
    private SimpleDraweeView headView;
    private TextView nameView;
    private TextView descView;
    private TextView sexView;
    private MaterialTabLayout switchView;
    private TextView mPlayDate, mFilmName;
    private View.OnClickListener switchScheduleClick;
    private TextView switchSchedule;
    private String cinemaId;
    private String cinemaName;
    private String filmName;
    private String showName;
    /**
     * Stays "-1" until a schedule is assigned, so the newbie guide dialog can receive "-1" rather
     * than null.
     */
    private String scheduleId = "-1";

    private void resetPricePanel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        // Clearing the bar flag here means the next resetBottomView rewrites the button text back
        // to the recommend prompt.
        priceContainer.removeAllViews();
        priceContainerView.setVisibility(View.GONE);
        bottomBarEnable = false;
        buyTicketBtn.setEnabled(false);
    }

    private void openSwitchSchedule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this});
            return;
        }
        openSwitchSchedule = true;
        switchSchedule.setText(R.string.close_schedule);
        // 160 ms transition. Ending any running transitions on viewGroup first keeps a quick close
        // and reopen from stacking two transitions on the same views.
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(160);
        TransitionManager.endTransitions(viewGroup);
        TransitionManager.beginDelayedTransition(viewGroup, transitionSet);
        cinemaSchedules.setVisibility(View.VISIBLE);
    }

    private void querySeatThemeByCinemaIdShowId(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "93")) {
            surgeon.surgeon$dispatch("93", new Object[]{this, showId});
        } else if (!TextUtils.isEmpty(showId) && !isTuodan() && !isVipSpecial()) {
            if (this.seatThemeMtopHelper == null) {
                // Built once from the first showId that gets here and reused by later calls.
                this.seatThemeMtopHelper = new SeatThemeMtopHelper(this, showId);
            }
            if (this.mSeatEffectLayer != null) {
                this.mSeatEffectLayer.attachSeatThemeHelper(this.seatThemeMtopHelper);
            }
            this.seatThemeMtopHelper.loadTheme();
        }
    }

    private void resetBottomPanel(View parent, boolean isSpecialAuthSeat) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, parent, Boolean.valueOf(isSpecialAuthSeat)});
            return;
        }
        this.panelTop = parent.findViewById(R.id.rl_panel_top);
        // The background is set even when the panel is then hidden, so it is already in place if a
        // later call shows the panel.
        this.panelTop.setBackgroundResource(R.drawable.select_seat_info_bg);
        UserProfile profile = UserSessionManager.getInstance().getUserProfile();
        // The profile panel appears only for special auth seats with a logged-in profile. In every
        // other case it stays hidden and no listeners are bound.
        if (profile == null || !isSpecialAuthSeat) {
            this.panelTop.setVisibility(View.GONE);
            return;
        }
        this.panelTop.setVisibility(View.VISIBLE);
        this.modifyView = parent.findViewById(R.id.tv_modify);
        this.modifyView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                SelectSeatFragment.triggerDoUT(SelectSeatFragment.this, SelectSeatUTType.UpdateProfileInSeatForSingles);
                Bundle bundle = BundleFactory3.createBooleanBundle("hide_taobao_alipay", true);
                PageRouter2.openPage(getContext(), "myprofile", bundle);

            }
        });
        this.headView = (SimpleDraweeView) parent.findViewById(R.id.head_icon);
        this.nameView = (TextView) parent.findViewById(R.id.name_tv);
        this.sexView = (TextView) parent.findViewById(R.id.sex_icon);
        this.descView = (TextView) parent.findViewById(R.id.desc_tv);
        if (!TextUtils.isEmpty(profile.userIcon)) {
            this.headView.setUrl(profile.userIcon);
        }
        // "--" fills the name slot when the nick is empty, so the row never collapses.
        this.nameView.setText(TextUtils.isEmpty(profile.userNick) ? "--" : profile.userNick);
        if (!TextUtils.isEmpty(profile.gender)) {
            this.sexView.setVisibility(View.VISIBLE);
            if (profile.gender.toLowerCase().contains("m")) {
                this.sexView.setText(R.string.iconf_boy);
                this.sexView.setTextColor(Color.parseColor("#48c3f3"));
            } else {
                this.sexView.setText(R.string.iconf_girl);
                this.sexView.setTextColor(Color.parseColor("#ff8ab4"));
            }
        } else {
            this.sexView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(profile.highlight)) {
            // INVISIBLE rather than GONE keeps the description's space, so the row above does not
            // shift.
            this.descView.setVisibility(View.INVISIBLE);
            return;
        }
        this.descView.setVisibility(View.VISIBLE);
        this.descView.setText(profile.highlight);
    }

    private void resetBottomView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this});
            return;
        }
        // The label text is rewritten only while no seat selection has enabled the bar. The button
        // itself is disabled in every case.
        if (!bottomBarEnable) {
            buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
            actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
            actionTitle.setVisibility(View.GONE);
            // Needs seatPageMo to be set. Without a user right tip, only the default recommend
            // label is shown.
            if (seatPageMo.userRightTip != null) {
                if (!TextUtils.isEmpty(seatPageMo.userRightTip.title)) {
                    buyTicketTxt.setText(seatPageMo.userRightTip.title);
                } else {
                    buyTicketTxt.setText(getString(R.string.recommend_seat_btn));
                }

                if (!TextUtils.isEmpty(seatPageMo.userRightTip.actionTitle)) {
                    actionTitle.setVisibility(View.VISIBLE);
                    actionTitle.setText(seatPageMo.userRightTip.actionTitle);
                } else {
                    actionTitle.setVisibility(View.GONE);
                }
            } else {
                buyTicketTxt.setText(R.string.recommend_seat_btn);
            }
        }
        buyTicketBtn.setEnabled(false);
    }

    private void seatFullScreenMode(@Nullable Appbar appbar, boolean isFullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, appbar, Boolean.valueOf(isFullScreen)});
            return;
        }
        fullScreen = isFullScreen;
        // A failure anywhere below is caught and printed, so a bad view lookup leaves the layout
        // as it was instead of crashing.
        try {
            // The seat views are looked up lazily on the first toggle and cached after that.
            if (layoutSeat == null) {
                layoutSeat = layoutView.findViewById(R.id.layout_seat);
            }
            if (seatParent == null) {
                seatParent = layoutView.findViewById(R.id.layout_seat_parent);
            }
            TextView menuRightTv = null;
            if (appbar != null) {
                menuRightTv = appbar.getAppbarMenu1();
            }
            // This cast requires layoutSeat to sit directly in a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutSeat.getLayoutParams();
            if (isFullScreen) {
                // Full screen pins the seat area to the parent top instead of below layout_top,
                // letting it grow into the header space.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutSeat.setLayoutParams(layoutParams);
                if (ViewUtils4.isViewVisible(menuRightTv)) {
                    menuRightTv.setText(R.string.icon_font_zoom_out);
                }
                if (ViewUtils4.isViewVisible(switchView)) {
                    switchView.animate().alpha(0f).setDuration(200).start();
                }

                // Slides the bottom bar down by its own height, which moves it fully below its
                // resting place. The exit branch brings it back to 0 over the same 260 ms.
                viewGroup.animate().translationY(viewGroup.getHeight()).setInterpolator(new FastOutSlowInInterpolator()).setDuration(260).start();
            } else {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToBottom = R.id.layout_top;
                layoutSeat.setLayoutParams(layoutParams);
                if (ViewUtils4.isViewVisible(menuRightTv)) {
                    menuRightTv.setText(R.string.icon_font_zoom);
                }
                if (ViewUtils4.isViewVisible(switchView)) {
                    // The 100 ms delay lets the seat area start moving back before the tab fades
                    // in.
                    switchView.animate().alpha(1f).setStartDelay(100).setDuration(200).start();
                }
                viewGroup.animate().translationY(0).setInterpolator(new FastOutSlowInInterpolator()).setDuration(260).start();
            }
            // Started in the same frame as the layout param change, before the next layout pass,
            // so the seat area animates to its new constraints.
            TransitionManager.beginDelayedTransition(seatParent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTips(TipBanner tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, tip});
            return;
        }
        // A tip without a title counts as no tip.
        if (tip == null || TextUtils.isEmpty(tip.title)) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            SeatUtil.showTipBanner(tips, tip);
            // The click handler and the exposure events are set only when the tip has both an
            // action title and a jump URL.
            if (!TextUtils.isEmpty(tip.actionTitle) && !TextUtils.isEmpty(tip.jumpUrl)) {
                SelectSeatFragment.this.onUTButtonClick("MemberCardBarShow");
                SelectSeatFragment.this.onUTButtonClick("CinemaCardBlockShow", "status", "3");
                tips.setOnClickListener(new ActionClickListener(SelectSeatFragment.this, tip));
            }
        }
    }

    private void setupFullScreenSeat(final boolean isSoldout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, isSoldout});
            return;
        }
        AppbarModule appbarStyleModule = getModule(AppbarStyleModule.class);
        if (appbarStyleModule != null) {
            Appbar appbar = appbarStyleModule.getAppbar();
            if (appbar != null) {
                TextView menuTv = appbar.getAppbarMenu1();
                if (menuTv != null) {
                    // The zoom menu is shown only when the flag is true, and its icon follows the
                    // current fullScreen state. The click listener is attached either way.
                    if (isSoldout) {
                        menuTv.setText(fullScreen ? R.string.icon_font_zoom_out : R.string.icon_font_zoom);
                    } else {
                        menuTv.setText("");
                    }
                    menuTv.setVisibility(isSoldout ? View.VISIBLE : View.GONE);
                    UtTracker.INSTANCE.exposure(menuTv).setControlName("seat_expand_expose").report();
                    UtTracker.INSTANCE.click(menuTv).setControlName("seat_expand_click").report();
                }
                appbar.setMenu1OnClickListener(new ActionClickListener(this, appbar));
            }
        }
    }

    private void setupView(SeatPageMo pageMo, String tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, pageMo, tip});
        } else if (pageMo != null) {
            SeatPageScheduleVo sch = pageMo.schedule;
            if (sch != null) {
                // init button text
                if (!bottomBarEnable) {
                    actionTitle.setVisibility(View.GONE);
                    buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
                    actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
                    if (pageMo.userRightTip != null) {
                        if (!TextUtils.isEmpty(pageMo.userRightTip.title)) {
                            buyTicketTxt.setText(pageMo.userRightTip.title);
                        } else {
                            buyTicketTxt.setText(getString(R.string.recommend_seat_btn));
                        }

                        if (!TextUtils.isEmpty(pageMo.userRightTip.actionTitle)) {
                            actionTitle.setVisibility(View.VISIBLE);
                            actionTitle.setText(pageMo.userRightTip.actionTitle);
                        } else {
                            actionTitle.setVisibility(View.GONE);
                        }
                    } else {
                        buyTicketTxt.setText(R.string.recommend_seat_btn);
                    }
                }

                if (!TextUtils.isEmpty(sch.cinemaName)) {
                    // A cinema name set earlier takes precedence; the schedule's name only fills
                    // an empty one.
                    if (TextUtils.isEmpty(cinemaName)) {
                        cinemaName = sch.cinemaName;
                    }
                    AppbarModule appbar = getModule(AppbarStyleModule.class);
                    if (appbar != null) {
                        appbar.setTitle(getCinemaName());
                    }
                }

                if (TextUtils.isEmpty(sch.showName)) {
                    mFilmName.setVisibility(View.GONE);
                } else {
                    mFilmName.setVisibility(View.VISIBLE);
                    mFilmName.setText(sch.showName);
                    // filmName keeps its previous value when the schedule has no show name.
                    filmName = sch.showName;
                }
                mPlayDate.setText(Html.fromHtml(SeatUtil.formatShowTime(sch, tip)));

                // Posted so the check runs after the text has been laid out. Before that,
                // getLayout() can return null.
                mPlayDate.post(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        Layout layout = SelectSeatFragment.getMPlayDate(SelectSeatFragment.this).getLayout();
                        if (layout != null) {
                            int line = layout.getLineCount();
                            // Reports once when the last visible line is ellipsized, meaning the
                            // schedule info is wider than the view.
                            if (line > 0 && layout.getEllipsisCount(line - 1) > 0) {
                                SelectSeatFragment.this.onUTButtonClick("ScheduleInfoBeyondWidth");
                            }

                        }
                    }
                });

                if (!CollectionUtils6.isEmpty(pageMo.fastSchedules)) {
                    switchSchedule.setVisibility(View.VISIBLE);
                    switchSchedule.setOnClickListener(switchScheduleClick);
                    addFastSchedule(pageMo.fastSchedules);
                    // The toggle label mirrors the current open state, so a re-render keeps it
                    // consistent.
                    if (openSwitchSchedule) {
                        switchSchedule.setText(R.string.close_schedule);
                    } else {
                        switchSchedule.setText(R.string.switch_schedule);
                    }
                    // opens automatically only on the first render
                    if (defaultOpenSchecule && firstRender) {
                        openSwitchSchedule();
                        // Cleared so later re-renders do not reopen a list the user has since
                        // closed.
                        firstRender = false;
                    }
                } else {
                    // With no fast schedules, the list is hidden as well as the toggle, including
                    // when it was open.
                    switchSchedule.setVisibility(View.GONE);
                    cinemaSchedules.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showRecommendSuccess(String tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, tip});
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(R.layout.select_seat_recommend_success_tip, null);
        // The show spring runs from -70 dp to 0. A damping ratio of 0.75 is below 1, so the banner
        // overshoots slightly before settling.
        SpringForce spring = new SpringForce(0).setDampingRatio(0.75f).setStiffness(200f);
        final SpringAnimation animationShow = new SpringAnimation(content.findViewById(R.id.recommend_success_view), DynamicAnimation.TRANSLATION_Y).setSpring(spring);
        animationShow.setStartValue(DensityUtil4.dpToPxFloat(-70));

        // The hide spring runs from 0 back to -70 dp. Damping 1 means no overshoot, and stiffness
        // 50 makes it slower than the show spring at 200.
        SpringForce spring2 = new SpringForce(DensityUtil4.dpToPxFloat(-70)).setDampingRatio(1f).setStiffness(50);
        final SpringAnimation animationHide = new SpringAnimation(content.findViewById(R.id.recommend_success_view), DynamicAnimation.TRANSLATION_Y).setSpring(spring2);
        animationHide.setStartValue(DensityUtil4.dpToPxFloat(0));

        // Inside the scene dialog, the toast sits at 163 dp minus the status bar height. At 3x
        // density with a 72 px status bar, that is 489 - 72 = 417 px. Otherwise it sits at a fixed
        // 75 dp. It stays up for 5000 ms.
        CommonToastTextDialog.makeToast(tip).setLayout(content).setLocation(fromSceneDialog ? (DensityUtil4.dpToPx(163) - OrderViewHelper.getStatusBarHeight(getBaseActivity())) : DensityUtil4.dpToPx(75)).setDuring(5000).setCancelSpringAnimation(animationHide).setStartSpringAnimation(animationShow).show("SELECT_SEAT");
    }

    private void showVipNewDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else if (!MovieCacheSet.getInstance().getBoolean("VipSpecialDialog", true) || seatPageMo.specialSeatInfo == null || seatPageMo.specialSeatInfo.newbieGuide == null) {
            checkOrderUtil.checkUnpaidOrder(getBaseActivity(), seatPageMo, checkListener, this);
        } else {
            MovieCacheSet.getInstance().putBoolean("VipSpecialDialog", false);
            Dialog dialog = new NewbieGuideDialog(getActivity(), getUserCurName(), scheduleId, cinemaId, seatPageMo.specialSeatInfo.newbieGuide);
            dialog.show();
            dialog.setOnDismissListener(new DismissListener(this));
        }
    }

    private void startShowAnimator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        // Runs over 300 ms with values from 0 to dp(40). At 3x density, dp(40) = 120 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DensityUtil4.dpToPx(40)).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                // Height is twice the animated value, so it reaches the 120 px cap once the value
                // passes 60. The clamp below catches the later frames.
                SelectSeatFragment.getRecommendView(SelectSeatFragment.this).getLayoutParams().height = ((Integer) animation.getAnimatedValue()).intValue() * 2;
                if (animation.getCurrentPlayTime() > 150) {
                    // The alpha fade starts only after 150 ms and equals playTime / 300. For
                    // example, 225 ms gives an alpha of 0.75.
                    SelectSeatFragment.getRecommendView(SelectSeatFragment.this).setAlpha(((float) animation.getCurrentPlayTime()) * 1.0f / 300);
                }
                if (SelectSeatFragment.getRecommendView(SelectSeatFragment.this).getLayoutParams().height > DensityUtil4.dpToPx(40)) {
                    // Caps the height at dp(40) and forces full alpha. Without the cap, the
                    // doubled value would grow to twice the intended height.
                    SelectSeatFragment.getRecommendView(SelectSeatFragment.this).getLayoutParams().height = DensityUtil4.dpToPx(40);
                    SelectSeatFragment.getRecommendView(SelectSeatFragment.this).setAlpha(1f);
                }
                SelectSeatFragment.getRecommendView(SelectSeatFragment.this).requestLayout();
            }
        });
        valueAnimator.start();
    }

    private enum SelectSeatUTType {
        SeatConfirmClick,
        UpdateProfileInSeatForSingles,
    }


}
