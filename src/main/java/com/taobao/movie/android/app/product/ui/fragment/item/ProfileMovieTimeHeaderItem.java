/*
 * Binds a user profile into the "movie time" header of a profile list. The header holds a subtitle
 * for held days, three counter units (wanted, watched and comments) with optional badges, a film
 * report image and a flipping strip of release notices. onBindViewHolder reads the UserProfile
 * held by the base item, clamps negative counts to zero in place, sets text and visibility, and
 * attaches click listeners that require login or navigate through the Activity the item holds
 * weakly. Tracking events are built for each view on every bind. The ViewHolder looks up its child
 * views once when it is built, and each counter unit is a RelativeLayout that inflates its own
 * title, subtitle and badge views.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileBaseOrderItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.DamaiOrangeConfigUtil;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.lang.ref.WeakReference;

import unnamed.AnimatedTextHelper;
import unnamed.ClickTracker;
import unnamed.ExposureDogFactory;

/**
 * The base item is parameterized with the ViewHolder below and UserProfile, so data holds the
 * bound profile. The base also receives the event listener passed to the constructor, which
 * onEvent calls use.
 */
public class ProfileMovieTimeHeaderItem extends ProfileBaseOrderItem<ProfileMovieTimeHeaderItem.ViewHolder, UserProfile> {
    private static transient IpChange $ipChange;
    /**
     * Held weakly so the item does not keep the Activity reachable. get() may return null once the
     * Activity is collected, so click handlers check it before navigating.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The profile and listener go to the base item, and only a weak reference to the Activity is
     * stored here.
     */
    public ProfileMovieTimeHeaderItem(UserProfile userProfile, RecyclerExtDataItem.OnItemEventListener onItemEventListener, Activity activity) {
        super(userProfile, onItemEventListener);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getItemPosition() {
        // When the dispatcher reports support for this key, it supplies the result and the fixed
        // value below is not returned. The same pattern opens each method in this file.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1889435249")) {
            return ((Integer) ipChange.ipc$dispatch("-1889435249", new Object[]{this})).intValue();
        }
        return 5;
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-69963999")) {
            return ((Integer) ipChange.ipc$dispatch("-69963999", new Object[]{this})).intValue();
        }
        // Every id that ViewHolder.initView looks up must exist in this layout.
        return R.layout.profile_my_movie_time_header_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1471823940")) {
            ipChange.ipc$dispatch("1471823940", new Object[]{this, viewHolder});
            return;
        }
        super.onBindViewHolder(viewHolder);
        // Nothing is bound when the holder, its root view or the profile is null. The base class
        // bind above still runs first.
        if (viewHolder != null && viewHolder.itemView != null && this.data != null) {
            IpChange ipChange2 = $ipChange;
            // This check covers only the header section. The release-notice strip below is bound
            // in either case.
            if (AndroidInstantRuntime.support(ipChange2, "-1323934023")) {
                ipChange2.ipc$dispatch("-1323934023", new Object[]{this, viewHolder});
            } else {
                CommonImageProloadUtil.loadBackground(viewHolder.llMovieTime, "https://img.cdn.example/imgextra/i1/O1CN01PLEqsf1IN5LUlbhaK_!!6000000000880-2-tps-1053-333.png");
                // Zero or negative holdDay hides the subtitle. For example, a holdDay of 120 shows
                // it, formatted with 120.
                boolean hasHoldDay = ((UserProfile) this.data).holdDay > 0;
                viewHolder.subTitleView.setVisibility(hasHoldDay ? View.VISIBLE : View.GONE);
                if (hasHoldDay) {
                    viewHolder.subTitleView.setText(ResHelper.getFormattedString(R.string.profile_movie_time_header_subtitle, Integer.valueOf(((UserProfile) this.data).holdDay)));
                }
                viewHolder.wantSeeView.subTitleView.setText(R.string.profile_wantend_title);
                // Negative counts are overwritten with 0 on the shared profile itself, so later
                // binds and the click handlers also see 0. For example, a wantedNum of -3 becomes
                // 0.
                UserProfile profile = this.data;
                if (profile.wantedNum < 0) {
                    profile.wantedNum = 0;
                }
                if (profile.wantedNumAll < 0) {
                    profile.wantedNumAll = 0;
                }
                // A missing film report hides the image. When a report exists, an exposure event
                // is sent on every bind.
                if (profile.filmReport != null) {
                    viewHolder.filmReport.setVisibility(View.VISIBLE);
                    ExposureDog exposureDog = DogCat.INSTANCE.createExposureDog(viewHolder.filmReport);
                    exposureDog.setEventName("FilmTimeReportExpose");
                    exposureDog.setSpm("filmtimereport.ditem");
                    exposureDog.send();
                    viewHolder.filmReport.setUrl(((UserProfile) this.data).filmReport.bgImg);
                    // The click handler is attached only when the report has a non-empty url, and
                    // it opens that url through the navigator with the weakly held Activity.
                    if (!TextUtils.isEmpty(((UserProfile) this.data).filmReport.url)) {
                        viewHolder.filmReport.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View view) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-2054278017")) {
                                    ipChange.ipc$dispatch("-2054278017", new Object[]{this, view});
                                    return;
                                }
                                ClickTracker.click(DogCat.INSTANCE, "FilmTimeReportClick", "filmtimereport.ditem");
                                MovieNavigator.canHandleUrl((Context) ProfileMovieTimeHeaderItem.this.activityRef.get(), ((UserProfile) ProfileMovieTimeHeaderItem.this.data).filmReport.url);
                            }
                        });
                    }
                } else {
                    viewHolder.filmReport.setVisibility(View.GONE);
                }
                // With no remote config, or with the switch off, the wanted unit shows wantedNum.
                // Otherwise it shows wantedNumAll.
                if (DamaiOrangeConfigUtil.getDamaiOrangeConfig() == null || !DamaiOrangeConfigUtil.getDamaiOrangeConfig().isopen) {
                    AnimatedTextHelper.setNumberText(new StringBuilder(), ((UserProfile) this.data).wantedNum, "", viewHolder.wantSeeView.titleView);
                } else {
                    AnimatedTextHelper.setNumberText(new StringBuilder(), ((UserProfile) this.data).wantedNumAll, "", viewHolder.wantSeeView.titleView);
                }
                // The hot badge appears only for a positive hotWantNum, formatted with that count.
                if (((UserProfile) this.data).hotWantNum > 0) {
                    viewHolder.wantSeeView.bageView.setVisibility(View.VISIBLE);
                    viewHolder.wantSeeView.bageView.setText(ResHelper.getFormattedString(R.string.profile_wanted_hot_show_numdes, Integer.valueOf(((UserProfile) this.data).hotWantNum)));
                } else {
                    viewHolder.wantSeeView.bageView.setVisibility(View.GONE);
                }
                // The tap needs a non-null, live Activity, then goes through login. Only login
                // status 0 fires onEvent with code 1 and whether hotWantNum is positive.
                viewHolder.wantSeeView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "57012352")) {
                            ipChange.ipc$dispatch("57012352", new Object[]{this, view});
                        } else if (ProfileMovieTimeHeaderItem.this.activityRef != null && UiUtils.isActivityAlive((Activity) ProfileMovieTimeHeaderItem.this.activityRef.get())) {
                            LoginHelper.requireLogin((Activity) ProfileMovieTimeHeaderItem.this.activityRef.get(), new LoginExtService.OnLoginResultInterface() {

                                @Override
                                public void OnResultStatus(int i) {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "2088425845")) {
                                        ipChange.ipc$dispatch("2088425845", new Object[]{this, Integer.valueOf(i)});
                                    } else if (i == 0) {
                                        ProfileMovieTimeHeaderItem profileMovieTimeHeaderItem = ProfileMovieTimeHeaderItem.this;
                                        profileMovieTimeHeaderItem.onEvent(1, ((UserProfile) profileMovieTimeHeaderItem.data).hotWantNum > 0);
                                    }
                                }
                            });
                        }
                    }
                });
                viewHolder.watchedView.subTitleView.setText(R.string.profile_watched_title);
                UserProfile watchedProfile = this.data;
                // Same in-place clamp as for the wanted counts, applied to watchedNum.
                if (watchedProfile.watchedNum < 0) {
                    watchedProfile.watchedNum = 0;
                }
                // The badge is hidden first and shown again just below when there are unrated
                // titles.
                viewHolder.watchedView.bageView.setVisibility(View.GONE);
                AnimatedTextHelper.setNumberText(new StringBuilder(), ((UserProfile) this.data).watchedNum, "", viewHolder.watchedView.titleView);
                if (((UserProfile) this.data).waitCommentNum > 0) {
                    viewHolder.watchedView.bageView.setVisibility(View.VISIBLE);
                    viewHolder.watchedView.bageView.setText(ResHelper.getFormattedString(R.string.profile_watched_unrecommend_numdes, Integer.valueOf(((UserProfile) this.data).waitCommentNum)));
                } else {
                    viewHolder.watchedView.bageView.setVisibility(View.GONE);
                }
                viewHolder.watchedView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-2126664575")) {
                            ipChange.ipc$dispatch("-2126664575", new Object[]{this, view});
                        } else if (ProfileMovieTimeHeaderItem.this.activityRef != null && ProfileMovieTimeHeaderItem.this.activityRef.get() != null) {
                            LoginHelper.requireLogin((Activity) ProfileMovieTimeHeaderItem.this.activityRef.get(), new LoginExtService.OnLoginResultInterface() {

                                @Override
                                public void OnResultStatus(int i) {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "2021419092")) {
                                        ipChange.ipc$dispatch("2021419092", new Object[]{this, Integer.valueOf(i)});
                                    } else if (i == 0) {
                                        ProfileMovieTimeHeaderItem profileMovieTimeHeaderItem = ProfileMovieTimeHeaderItem.this;
                                        profileMovieTimeHeaderItem.onEvent(2, ((UserProfile) profileMovieTimeHeaderItem.data).waitCommentNum > 0);
                                    }
                                }
                            });
                        }
                    }
                });
                // The comment unit never shows a badge, and its tap skips login and goes straight
                // to the homepage.
                viewHolder.commentView.bageView.setVisibility(View.GONE);
                AnimatedTextHelper.setNumberText(new StringBuilder(), ((UserProfile) this.data).commentNum, "", viewHolder.commentView.titleView);
                viewHolder.commentView.subTitleView.setText(R.string.profile_comment_title);
                viewHolder.commentView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-15374206")) {
                            ipChange.ipc$dispatch("-15374206", new Object[]{this, view});
                            return;
                        }
                        ProfileMovieTimeHeaderItem.this.navigateToHomepage();
                    }
                });
                // Click trackers are rebuilt for the three units on each bind, with parameters
                // taken from the current data. For example, a hotWantNum of 3 sends is_onshow "1"
                // and 0 sends "0", and is_evaluation follows waitCommentNum the same way.
                DogCat dogCat = DogCat.INSTANCE;
                ClickCat wantSeeClick = dogCat.clickCat(viewHolder.wantSeeView);
                wantSeeClick.setEventName("wishMovieEntry");
                wantSeeClick.setSpm("filmtime.dwanttosee");
                wantSeeClick.setRealTime(true);
                wantSeeClick.addParam("is_onshow", ((UserProfile) this.data).hotWantNum > 0 ? "1" : "0");
                wantSeeClick.send();
                ClickCat watchedClick = dogCat.clickCat(viewHolder.watchedView);
                watchedClick.setEventName("watchedMovieEntry");
                watchedClick.setSpm("filmtime.dwatched");
                watchedClick.setRealTime(true);
                watchedClick.addParam("is_evaluation", ((UserProfile) this.data).waitCommentNum > 0 ? "1" : "0");
                watchedClick.send();
                ClickCat commentClick = dogCat.clickCat(viewHolder.commentView);
                commentClick.setEventName("MyCommentClick");
                commentClick.setSpm("filmtime.dmycomment");
                commentClick.setRealTime(true);
                commentClick.send();
            }
            IpChange ipChange3 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange3, "129360001")) {
                ipChange3.ipc$dispatch("129360001", new Object[]{this, viewHolder});
            } else if (DataUtil.isListEmpty(((UserProfile) this.data).releaseNotifyList)) {
                viewHolder.messageFlipper.removeAllViews();
                viewHolder.messageContainer.setVisibility(View.INVISIBLE);
            } else {
                // Old notices are cleared before adding, so rebinding the same holder does not
                // stack duplicates in the flipper.
                viewHolder.messageFlipper.removeAllViews();
                // The index advances only when a notice view was inflated, so spm suffixes stay
                // contiguous. Three notices give onshowtip.ditem_0, _1 and _2.
                int i = 0;
                for (final UserProfile.UserMovieTimeMessageMo userMovieTimeMessageMo : ((UserProfile) this.data).releaseNotifyList) {
                    // Inflating with a null parent means the root's layout attributes are not
                    // applied, and the flipper gives the view default params when it is added.
                    View messageView = LayoutInflater.from(viewHolder.messageContainer.getContext()).inflate(R.layout.profile_my_movie_time_message_content, (ViewGroup) null);
                    if (messageView != null) {
                        ((TextView) messageView.findViewById(R.id.movie_time_message_txt)).setText(userMovieTimeMessageMo.message);
                        messageView.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View view) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "2095916163")) {
                                    ipChange.ipc$dispatch("2095916163", new Object[]{this, view});
                                } else if (ProfileMovieTimeHeaderItem.this.activityRef != null && UiUtils.isActivityAlive((Activity) ProfileMovieTimeHeaderItem.this.activityRef.get())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("showid", userMovieTimeMessageMo.showId);
                                    MovieNavigator.gotoAction((Context) ProfileMovieTimeHeaderItem.this.activityRef.get(), "showdetail", bundle);
                                }
                            }
                        });
                        viewHolder.messageFlipper.addView(messageView);
                        String spm = "onshowtip.ditem_" + i;
                        // "1" for normal sale, "0" for presale, otherwise the raw sold type
                        String typeValue = "NORMAL".equals(userMovieTimeMessageMo.soldType) ? "1" : "PRE".equals(userMovieTimeMessageMo.soldType) ? "0" : userMovieTimeMessageMo.soldType;
                        // Each notice sends an exposure event and registers a click tracker that
                        // share the same spm and type value.
                        ExposureDog exposureDog = ExposureDogFactory.createExposureDog(DogCat.INSTANCE, messageView, "OnShowTipExpose", spm);
                        exposureDog.addParam("type", typeValue);
                        exposureDog.send();
                        ClickCat tipClick = DogCat.INSTANCE.clickCat(messageView);
                        tipClick.setEventName("OnShowTipClick");
                        tipClick.setSpm(spm);
                        tipClick.addParam("type", typeValue);
                        tipClick.setRealTime(true);
                        tipClick.send();
                        i++;
                    }
                }
                viewHolder.messageContainer.setVisibility(View.VISIBLE);
                // The count comes from the list size, not from how many views were added. With
                // exactly one notice, flipping is stopped and the method returns early.
                if (((UserProfile) this.data).releaseNotifyList.size() == 1) {
                    viewHolder.messageFlipper.setAutoStart(false);
                    viewHolder.messageFlipper.stopFlipping();
                    return;
                }
                // With several notices, the flipper auto-starts. It is started here only if it is
                // not already flipping, so a rebind does not restart it.
                viewHolder.messageFlipper.setAutoStart(true);
                if (!viewHolder.messageFlipper.isFlipping()) {
                    viewHolder.messageFlipper.startFlipping();
                }
            }
        }
    }

    /**
     * Opens the homepage action with the logged-in user's ids and an anchor for the comment
     * section, but only while the weakly held Activity is alive.
     */
    private void navigateToHomepage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1989938850")) {
            ipChange.ipc$dispatch("-1989938850", new Object[]{this});
        } else if (this.activityRef != null && UiUtils.isActivityAlive(this.activityRef.get())) {
            Bundle bundle = new Bundle();
            // getUserInfo is called once per id, and both values are read from the current login
            // info.
            bundle.putString("userId", LoginHelper.getUserInfo().userId);
            bundle.putString("mixUserId", LoginHelper.getUserInfo().mixUserId);
            bundle.putString("anchor", "anchor_comment");
            MovieNavigator.gotoAction(this.activityRef.get(), "homepage", bundle);
        }
    }

    /**
     * Caches the header's child views, looked up once in the constructor, so binds only read these
     * fields.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient IpChange $ipChange;
        private ProfileMovieTimeHeaderItemView commentView;
        private MoImageView filmReport;
        private LinearLayout llMovieTime;
        private ViewGroup messageContainer;
        private ViewFlipper messageFlipper;
        private TextView subTitleView;
        private ProfileMovieTimeHeaderItemView wantSeeView;
        private ProfileMovieTimeHeaderItemView watchedView;

        /**
         * initView runs during construction, so every field is set before the first bind.
         */
        public ViewHolder(View view) {
            super(view);
            initView();
        }

        private void initView() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-135330095")) {
                ipChange.ipc$dispatch("-135330095", new Object[]{this});
                return;
            }
            this.subTitleView = (TextView) findViewById(R.id.profile_movie_time_subTitle);
            this.wantSeeView = (ProfileMovieTimeHeaderItemView) findViewById(R.id.profile_movie_time_want_see);
            this.watchedView = (ProfileMovieTimeHeaderItemView) findViewById(R.id.profile_movie_time_has_see);
            this.commentView = (ProfileMovieTimeHeaderItemView) findViewById(R.id.profile_movie_time_comment);
            this.messageContainer = (ViewGroup) findViewById(R.id.movie_time_message_container);
            this.messageFlipper = (ViewFlipper) findViewById(R.id.movie_time_message_flipper);
            this.filmReport = (MoImageView) findViewById(R.id.film_report);
            this.llMovieTime = (LinearLayout) findViewById(R.id.ll_movie_time);
        }
    }

    /**
     * One counter unit with a number title, a subtitle and a badge, filled in by onBindViewHolder
     * through these private fields.
     */
    public static class ProfileMovieTimeHeaderItemView extends RelativeLayout {
        private static transient IpChange $ipChange;
        private TextView bageView;
        private TextView subTitleView;
        private TextView titleView;

        public ProfileMovieTimeHeaderItemView(Context context) {
            // All constructors chain to the three-argument one, so initView runs exactly once for
            // each instance.
            this(context, null);
        }

        private void initView(Context context) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "366656047")) {
                ipChange.ipc$dispatch("366656047", new Object[]{this, context});
                return;
            }
            // attachToRoot is true, so inflate returns this view and the unit layout's children
            // become its children.
            View inflate = LayoutInflater.from(context).inflate(R.layout.profile_my_movie_time_header_item_unit_view, this, true);
            this.titleView = inflate.findViewById(R.id.my_movie_time_header_unit_title);
            this.subTitleView = (TextView) inflate.findViewById(R.id.my_movie_time_header_unit_subtitle);
            this.bageView = inflate.findViewById(R.id.my_movie_time_header_unit_badge);
            // Turning off child clipping lets children draw outside this unit's bounds.
            setClipChildren(false);
        }

        public ProfileMovieTimeHeaderItemView(Context context, AttributeSet attributeSet) {
            this(context, attributeSet, 0);
        }

        public ProfileMovieTimeHeaderItemView(Context context, AttributeSet attributeSet, int i) {
            super(context, attributeSet, i);
            initView(context);
        }
    }
}
