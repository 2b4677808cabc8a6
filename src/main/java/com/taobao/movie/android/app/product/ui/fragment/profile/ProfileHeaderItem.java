/*
 * Binds the header card at the top of the profile list: avatar, nickname, follow and fan counts,
 * member level, message and settings entries with their badges, and a prompt about updating the
 * avatar or nickname. onBindViewHolder picks a text and status-bar palette from whether the
 * background view has a theme, then splits on login state. For logged-in users it calls
 * refreshHeader, which fills the views from the cached user profile and then decides on the
 * nickname popup and the avatar/nickname tip. The showNickTip field is shared by the constructor,
 * refreshHeader and refreshNickAvatarTip. The holder's isNickTipShown and nicknameTipsPopWindow
 * fields carry popup state between showNickTipPopup, the popup's clearWindow hook and
 * refreshNickAvatarTip.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.home.util.HomeUtil;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.product.ui.widget.TaoNicknameTipView;
import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentMasterImageView;
import com.taobao.movie.android.app.ui.render.UserInfoRender;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.newuser88campaign.NewUser88Helper;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MoviePopWindow;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.RippleUtils;
import com.taobao.movie.android.utils.ViewUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import unnamed.ClickCatWithFlagFactory;
import unnamed.VipBadgeStyler;

/**
 * The bound data is a Boolean that also seeds showNickTip. Message, settings, name and name-info
 * clicks come back to this item's onClick; the other click handlers are anonymous listeners set on
 * each bind.
 */
public class ProfileHeaderItem extends ProfileBaseOrderItem<ProfileHeaderItem.ViewHolder, Boolean> implements View.OnClickListener {
    /**
     * Host fragment used for context, navigation, tracking and activity results. Several handlers
     * cast it to ProfileFragment inside a try block, so a different fragment type only gets
     * logged.
     */
    BaseFragment fragment;
    /**
     * Decides whether refreshNickAvatarTip may show the tip. It is set by the constructor and
     * overwritten by each refreshHeader call.
     */
    private boolean showNickTip;

    /**
     * The argument is auto-unboxed into the primitive field, so it must not be null.
     */
    public ProfileHeaderItem(final Boolean showNickTip, BaseFragment fragment) {
        super(showNickTip);
        this.showNickTip = showNickTip;
        this.fragment = fragment;
    }

    /**
     * The type sent is 0 when both the icon and the nickname were updated. For example,
     * updIconStatus true and updNickStatus false fails the first two tests and gives type 1. Any
     * exception raised while building or sending the event is swallowed, so tracking cannot break
     * the tip code that calls it.
     */
    private void trackNickTip(String key, MemberChangeResultVO memberChangeResult, String memberFlagText) {
        // No event is sent once the fragment is detached or dead.
        if (!UiUtils.isBaseFragmentAlive(fragment)) {
            return;
        }
        try {
            // 头像和昵称都未修改为3，仅头像未修改为2，仅昵称未修改为1
            int type = 0;
            if (!memberChangeResult.updIconStatus && !memberChangeResult.updNickStatus) {
                type = 3;
            } else if (!memberChangeResult.updIconStatus) {
                type = 2;
            } else if (!memberChangeResult.updNickStatus) {
                type = 1;
            }

            fragment.onUTButtonClick(key, "level", memberFlagText, "type", "" + type);
        } catch (Exception e) {

        }
    }

    /**
     * Creates the popup and marks the holder as showing it right away. Building the content and
     * placing it are deferred with post on the name view, so they run after the current UI work,
     * when the view's screen position can be read. If the fragment has died or is hidden by then,
     * nothing is shown, and isNickTipShown stays true because clearWindow is not reached.
     */
    public void showNickTipPopup() {
        if (getViewHolder() == null) {
            return;
        }
        // Read once, before posting, so the popup shows the masked nickname as it was at call
        // time.
        final String mastNickname = UserProfileWrapper.getInstance().getMaskNickName();
        ((ViewHolder) getViewHolder()).isNickTipShown = true;
        ((ViewHolder) getViewHolder()).nicknameTipsPopWindow = new MoviePopWindow(fragment.getActivity()) {
            @Override
            public void clearWindow() {
                ((ViewHolder) ProfileHeaderItem.this.getViewHolder()).isNickTipShown = false;
                fragment.onUTButtonClick("NickTipClose");
                super.clearWindow();
            }
        };
        ViewHolder.getUserNameView(getViewHolder()).post(new Runnable() {
            @Override
            public void run() {
                if (!UiUtils.isBaseFragmentAlive(fragment) || fragment.isHidden()) {
                    return;
                }
                TaoNicknameTipView view = new TaoNicknameTipView(fragment.getContext());
                // A whitespace-only masked nickname counts as empty and is not passed to the tip
                // view.
                if (!TextUtils.isEmpty(mastNickname) && !TextUtils.isEmpty(mastNickname.trim())) {
                    view.setMastNickName(mastNickname);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.onUTButtonClick("NickTipTapped");
                        Intent intent = new Intent();
                        intent.setClass(fragment.getContext(), EditorUserNickActivity.class);
                        // Opens the nickname editor for a result under
                        // REQUEST_MODIFY_NICKNAME_NUM, so the fragment receives the outcome, and
                        // then dismisses the popup.
                        fragment.startActivityForResult(intent, UserProfileActivity.REQUEST_MODIFY_NICKNAME_NUM);
                        ((ViewHolder) getViewHolder()).nicknameTipsPopWindow.dismiss();
                    }
                });
                fragment.onUTButtonClick("NickTipShow");

                // The popup is anchored to the name view's screen position, shifted down by 30dp
                // in pixels. With the name at screen (120, 300) and 30dp equal to 90px, the popup
                // opens at (120, 390).
                int[] location = new int[2];
                ViewHolder.getUserNameView(getViewHolder()).getLocationOnScreen(location);
                ((ViewHolder) getViewHolder()).nicknameTipsPopWindow.setHolderView(view);
                ((ViewHolder) getViewHolder()).nicknameTipsPopWindow.show(location[0], location[1] + DisplayUtil.dpToPxInt(30f));
            }
        });
    }

    /**
     * Fades the toolbar opposite to progress. A progress of 0 keeps it opaque, 0.25 gives alpha
     * 0.75, and 1 makes it fully transparent. The call is ignored before a holder exists.
     */
    public void setToolbarAlpha(float progress) {
        if (getViewHolder() != null) {
            ((ViewHolder) getViewHolder()).rlToolBar.setAlpha(1 - progress);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        // A themed background gets white text and light status-bar icons. Otherwise the primary
        // title colour and dark status-bar icons are used. The follow and fans titles use a
        // separate colour resource from their numbers in both cases.
        if (ViewHolder.getHeaderBgView(holder).hasTheme()) {
            holder.mTvSetting.setTextColor(ResHelper.getColor(R.color.white));
            holder.mTvMsg.setTextColor(ResHelper.getColor(R.color.white));
            ViewHolder.getUserNameView(holder).setTextColor(ResHelper.getColor(R.color.white));
            ViewHolder.getUserNameInfoView(holder).setTextColor(ResHelper.getColor(R.color.white));
            ViewHolder.getFollowNumView(holder).setTextColor(ResHelper.getColor(R.color.white));
            ViewHolder.getFollowedNumView(holder).setTextColor(ResHelper.getColor(R.color.white));
            ViewHolder.getTvNoLogin(holder).setTextColor(ResHelper.getColor(R.color.white));

            ViewHolder.getFollowTitleView(holder).setTextColor(ResHelper.getColor(R.color.transparent_white_080));
            ViewHolder.getFollowedTitleView(holder).setTextColor(ResHelper.getColor(R.color.transparent_white_080));
            ImmersionStatusBar.setStatusBarDarkFont(fragment, false);
        } else {
            holder.mTvSetting.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
            holder.mTvMsg.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
            ViewHolder.getUserNameView(holder).setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
            ViewHolder.getUserNameInfoView(holder).setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
            ViewHolder.getFollowNumView(holder).setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
            ViewHolder.getFollowedNumView(holder).setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
            ViewHolder.getTvNoLogin(holder).setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));

            ViewHolder.getFollowTitleView(holder).setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            ViewHolder.getFollowedTitleView(holder).setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            ImmersionStatusBar.setStatusBarDarkFont(fragment, true);
        }
        if (LoginHelper.isLoggedIn()) {
            ViewHolder.getMemInfoContainer(holder).setVisibility(View.VISIBLE);
            ViewHolder.getNoLoginContainer(holder).setVisibility(View.GONE);
            // Passes the field, not the bound data, so any value set by an earlier refreshHeader
            // call is kept on every rebind.
            refreshHeader(showNickTip);
            // Each bind replaces the previous listener. The badge id acknowledged here is the one
            // registered for fansBadge in the ViewHolder, so tapping clears that badge before the
            // fans list opens.
            ViewHolder.getFansView(holder).setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onClicked(View v) {
                    if (fragment != null && fragment.isAdded()) {
                        ClickCat clickCat = DogCat.INSTANCE.newClickCat();
                        clickCat.setControlName("Followers_Click");
                        clickCat.setSpm("toparea.dfollowers");
                        clickCat.enable(true);
                        clickCat.track();
                        RedPointUtil.ackBadges("TBMOVIE_TAB_FANS");
                        //跳转粉丝列表
                        MovieNavigator.gotoAction(fragment.getBaseActivity(), "myfans", null);
                    }
                }
            });

            // Same pattern as the fans entry, using the badge id registered for followedBadge and
            // the "myfocus" action.
            ViewHolder.getFollowView(holder).setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onClicked(View v) {
                    if (fragment != null && fragment.isAdded()) {
                        ClickCat clickCat = DogCat.INSTANCE.newClickCat();
                        clickCat.setControlName("Following_Click");
                        clickCat.setSpm("toparea.dfollowing");
                        clickCat.enable(true);
                        clickCat.track();
                        RedPointUtil.ackBadges("TBMOVIE_TAB_FOLLOWED");
                        //跳转关注列表
                        MovieNavigator.gotoAction(fragment.getBaseActivity(), "myfocus", null);
                    }
                }
            });

            // Tapping the dim background behind the tip hides the tip and the background and
            // clears the fragment's isShowNickTip. If the cast to ProfileFragment fails, the error
            // is only logged.
            ViewHolder.getNickAvatarBackView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UiUtils.isBaseFragmentAlive(fragment)) {
                        return;
                    }
                    try {
                        ((ProfileFragment) fragment).isShowNickTip = false;
                        ViewHolder.getNickAvatarBackView(holder).setVisibility(View.GONE);
                        ViewHolder.getNickAvatarContainer(holder).setVisibility(View.GONE);
                    } catch (Exception e) {
                        LogUtil.logException("nickAvatarBackView", e);
                    }

                }
            });
        } else {
            // The logged-out state shows the placeholder avatar and the login prompt. The new-user
            // tip appears only when the user is eligible and the tip text is non-empty. The level
            // icon is hidden.
            ViewHolder.getHeaderAvatarView(holder).setImageResource(R.drawable.header_place_holder);
            ViewHolder.getMemInfoContainer(holder).setVisibility(View.GONE);
            ViewHolder.getNoLoginContainer(holder).setVisibility(View.VISIBLE);
            if (NewUser88Helper.isNewUserEligible() && !TextUtils.isEmpty(NewUser88Helper.getTipText())) {
                ViewHolder.getNewUserTip(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getNewUserTip(holder).setVisibility(View.GONE);
            }
            holder.userLevel.setVisibility(View.GONE);
        }
        // 用户头像、登录或者登录点击事件
        holder.itemView.setOnClickListener(new ViewOnClickListener() {
            // Login state is checked at tap time, not bind time, so a login that happens after
            // binding opens the home page without a rebind.
            @Override
            protected void onClicked(View v) {
                if (fragment == null || !fragment.isAdded()) {
                    return;
                }
                if (LoginHelper.isLoggedIn()) {
                    openMyHomePage();
                } else {
                    LoginHelper.loginFromActivitySimple(fragment.getBaseActivity(), null);
                }
            }
        });
        // 系统消息点击事件
        holder.mTvMsg.setOnClickListener(this);
        // 设置点击事件
        holder.mTvSetting.setOnClickListener(this);
        // Ripple backgrounds are applied in a posted step, after the views are laid out.
        RippleUtils.postRippleBackground(holder.mTvMsg, true);
        RippleUtils.postRippleBackground(holder.mTvSetting, true);

        // The message and settings badges are restyled and registered on every bind.
        showRedPoint();
    }

    /**
     * Tracks the click, then opens the "homepage" action with the current login's userId and
     * mixUserId in a Bundle.
     */
    private void openMyHomePage() {
        if (!UiUtils.isBaseFragmentAlive(fragment)) {
            return;
        }

        ClickCat clickCat = DogCat.INSTANCE.newClickCat();
        clickCat.setControlName("Profile_Click");
        clickCat.setSpm("toparea.dprofile");
        clickCat.enable(true);
        clickCat.track();

        Bundle bundle = new Bundle();
        bundle.putString("userId", LoginHelper.getLoginInfo().userId);
        bundle.putString("mixUserId", LoginHelper.getLoginInfo().mixUserId);
        MovieNavigator.gotoAction(fragment.getBaseActivity(), "homepage", bundle);
    }

    /**
     * Uses getBoundHolder rather than getViewHolder. It reports false until a holder is bound.
     */
    public boolean isThemeEnabled() {
        if (getBoundHolder() == null) {
            return false;
        }
        if (ViewHolder.getHeaderBgView(getBoundHolder()).hasTheme()) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemPosition() {
        // The header always reports position 0 to the base item.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_header_72;
    }

    /**
     * 刷新header
     */
    public void refreshHeader(boolean showNickTip) {
        // The field must be stored first, because refreshNickAvatarTip reads it. The order of the
        // two calls below matters: refreshProfileNumData may auto-open the nickname popup the
        // first time for a user. That sets isNickTipShown to true, so refreshNickAvatarTip then
        // skips the avatar tip in the same pass.
        this.showNickTip = showNickTip;
        // 数据内容
        refreshProfileNumData();
        // 头像提示
        refreshNickAvatarTip();
    }

    /**
     * 系统消息点击
     * 设置点击
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id. The name-info button always tracks the tap and opens the nickname
        // popup.
        if (v.getId() == R.id.profile_header_name_info) {
            fragment.onUTButtonClick("NickTipButtonTapped");
            showNickTipPopup();
        } else if (v.getId() == R.id.profile_header_name) {
            // The popup opens only when the shown name is the login nick (the profile nick is
            // empty or equal to it) and a non-blank masked nickname exists. This is the same case
            // in which refreshProfileNumData shows the name-info button. For example, an empty
            // profile nick with a non-blank mask opens the popup, while a profile nick that
            // differs from the login nick falls through to the home-page or login path used by the
            // card click.
            String userNick = UserProfileWrapper.getInstance().getUserNick();
            String maskNickName = UserProfileWrapper.getInstance().getMaskNickName();

            if ((TextUtils.isEmpty(userNick) || TextUtils.equals(userNick, LoginHelper.getLoginInfo().nick)) && !TextUtils.isEmpty(maskNickName) && !TextUtils.isEmpty(maskNickName.trim())) {
                fragment.onUTButtonClick("NickTipButtonTapped");
                showNickTipPopup();
            } else {
                if (fragment == null || !fragment.isAdded()) {
                    return;
                }
                if (LoginHelper.isLoggedIn()) {
                    openMyHomePage();
                } else {
                    LoginHelper.loginFromActivitySimple(fragment.getBaseActivity(), null);
                }
            }
        } else if (v.getId() == R.id.profile_header_news) {
            // A login check with a dialog runs first. Navigation and tracking happen only when the
            // result status is 0. Navigation uses the application context from MovieAppInfo rather
            // than the fragment's activity.
            new LoginExtServiceImpl().preLoginWithDialog(fragment.getBaseActivity(), new LoginExtService.OnLoginResultInterface() {
                @Override
                public void OnResultStatus(int i) {
                    if (i == 0) {
                        MovieNavigator.gotoAction(MovieAppInfo.getInstance().getContext(), "messagecenter", null);
                        ClickCat clickCat = DogCat.INSTANCE.newClickCat();
                        clickCat.setControlName("NotificationButtonClicked");
                        clickCat.setSpm("toparea.dnotification");
                        clickCat.enable(true);
                        clickCat.track();
                    }
                }
            });
        } else if (v.getId() == R.id.profile_header_setting) {
            // Navigates first, then tracks. redPoint is "1" or "0" from shouldShowSettingsLab at
            // tap time, the same test that showRedPoint uses for the settings badge.
            MovieNavigator.gotoAction(fragment.getBaseActivity(), "settings", null);
            boolean redpoint = HomeUtil.shouldShowSettingsLab();
            ClickCat clickCat = ClickCatWithFlagFactory.create(DogCat.INSTANCE, "ProfileSettingClick", "toparea.dsetting", true);
            clickCat.addParam("redPoint", redpoint ? "1" : "0");
            clickCat.track();
        }
    }

    /**
     * Appends the mixUserId to a fixed prefix, so the "shown once" flag for the nickname popup is
     * stored per user. For example, mixUserId u1 gives KEY_HAS_SHOW_NICK_TIPu1.
     */
    public String getNickTipCacheKey() {
        StringBuilder cacheKey = new StringBuilder("KEY_HAS_SHOW_NICK_TIP").append(UserProfileWrapper.getInstance().getMixUserId());
        return cacheKey.toString();
    }

    /**
     * Looks up every header view once, registers the follow and fans badges with BadgeManager for
     * the hosting activity, and sets tracking spm tags. The static getters expose private fields
     * to the enclosing item.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        BaseActivity baseActivity;
        private ProfileHeaderBgView headerBgView;
        private SimpleDraweeView headerAvatarSDV;
        private LinearLayout noLoginContainer;
        private ViewGroup newUserTip;
        ImageView userLevel;
        private LinearLayout memInfoContainer;
        private TextView userNameTV;
        private TextView userNameInfoTV;
        IconFontTextView mTvMsg;
        IconFontTextView mTvSetting;
        RelativeLayout rlToolBar;
        private TextView followNum;
        private TextView followedNum;
        private TextView followTitle;
        private TextView followedTitle;
        private View followedDvd;
        private View followVw;
        private View fansVw;
        private TextView tvNoLogin;
        BadgeView badgeViewSetting;
        private BadgeView followedBadge;
        private BadgeView fansBadge;
        BadgeView badgeViewNews;

        private CommentMasterImageView memberMasterIcon;
        private ViewGroup nickAvatarContainer;
        private TextView nickAvatarDescTV;
        private View nickAvatarBackView;
        /**
         * Starts as null. showNickTipPopup sets it to true and the popup's clearWindow sets it to
         * false.
         */
        public Boolean isNickTipShown = null;
        public MoviePopWindow nicknameTipsPopWindow;

        public ViewHolder(View convertView) {
            super(convertView);
            // The inflating context must be a BaseActivity, or this cast throws a
            // ClassCastException.
            baseActivity = (BaseActivity) convertView.getContext();
            headerBgView = convertView.findViewById(R.id.profile_header_bg);
            headerAvatarSDV = convertView.findViewById(R.id.profile_header_info_headicon);
            noLoginContainer = convertView.findViewById(R.id.profile_header_info_nologin_container);
            newUserTip = convertView.findViewById(R.id.user_tip);
            userLevel = convertView.findViewById(R.id.iv_home_user_level);
            memInfoContainer = convertView.findViewById(R.id.profile_header_info_meminfo_container);
            tvNoLogin = convertView.findViewById(R.id.tv_no_login);
            userNameTV = convertView.findViewById(R.id.profile_header_name);
            userNameInfoTV = convertView.findViewById(R.id.profile_header_name_info);

            followNum = convertView.findViewById(R.id.user_guanzhu_value);
            followedNum = convertView.findViewById(R.id.user_beiguanzhu_value);
            followVw = convertView.findViewById(R.id.followed);
            fansVw = convertView.findViewById(R.id.fans);
            followedBadge = convertView.findViewById(R.id.badge_item_followed);
            fansBadge = convertView.findViewById(R.id.badge_item_fans);

            // These widget ids match the ids acknowledged by the follow and fans click handlers,
            // which ties each badge to its entry.
            followedBadge.setWidgetId("TBMOVIE_TAB_FOLLOWED");
            RedPointUtil.applyWhitePointStyle(followedBadge);
            BadgeManager.getInstance(baseActivity).registerBadgeView(followedBadge);

            fansBadge.setWidgetId("TBMOVIE_TAB_FANS");
            RedPointUtil.applyWhitePointStyle(fansBadge);
            BadgeManager.getInstance(baseActivity).registerBadgeView(fansBadge);

            UTFacade.setSpm(fansVw, "user.focus");
            UTFacade.setSpm(followVw, "user.fans");

            followTitle = convertView.findViewById(R.id.user_guanzhu_title);
            followedTitle = convertView.findViewById(R.id.user_beiguanzhu_title);
            followedDvd = convertView.findViewById(R.id.friend_info_dvd);
            rlToolBar = convertView.findViewById(R.id.rl_setting_entry);

            memberMasterIcon = convertView.findViewById(R.id.iv_profile_master_icon);
            memberMasterIcon.setUTPageName(baseActivity.getUTPageName());

            nickAvatarContainer = convertView.findViewById(R.id.nick_avatar_container);
            nickAvatarDescTV = convertView.findViewById(R.id.tips_view);
            nickAvatarBackView = convertView.findViewById(R.id.nick_avatar_background);
            // Hidden at creation. Only refreshNickAvatarTip makes it visible, together with the
            // tip container.
            nickAvatarBackView.setVisibility(View.GONE);

            mTvSetting = convertView.findViewById(R.id.profile_header_setting);
            // The touch areas of the settings and message icons are enlarged within rlToolBar in a
            // posted step. The settings icon gets an extra 12dp margin that the message icon does
            // not.
            ViewUtils.postExpandTouchArea(mTvSetting, rlToolBar, 0, DisplayUtil.dpToPxInt(5f), DisplayUtil.dpToPxInt(12f), DisplayUtil.dpToPxInt(5f));
            mTvMsg = convertView.findViewById(R.id.profile_header_news);
            ViewUtils.postExpandTouchArea(mTvMsg, rlToolBar, 0, DisplayUtil.dpToPxInt(5f), 0, DisplayUtil.dpToPxInt(5f));

            badgeViewSetting = (BadgeView) convertView.findViewById(R.id.badge_item_setting);
            badgeViewNews = (BadgeView) convertView.findViewById(R.id.badge_item_news);

            UTFacade.setSpm(convertView, "user.info");
        }

        static ProfileHeaderBgView getHeaderBgView(ViewHolder holder) {
            return holder.headerBgView;
        }

        static SimpleDraweeView getHeaderAvatarView(ViewHolder holder) {
            return holder.headerAvatarSDV;
        }

        static TextView getUserNameView(ViewHolder holder) {
            return holder.userNameTV;
        }

        static TextView getUserNameInfoView(ViewHolder holder) {
            return holder.userNameInfoTV;
        }

        static TextView getFollowNumView(ViewHolder holder) {
            return holder.followNum;
        }

        static TextView getFollowTitleView(ViewHolder holder) {
            return holder.followTitle;
        }

        static TextView getFollowedNumView(ViewHolder holder) {
            return holder.followedNum;
        }

        static TextView getFollowedTitleView(ViewHolder holder) {
            return holder.followedTitle;
        }

        static LinearLayout getMemInfoContainer(ViewHolder holder) {
            return holder.memInfoContainer;
        }

        static LinearLayout getNoLoginContainer(ViewHolder holder) {
            return holder.noLoginContainer;
        }

        static ViewGroup getNewUserTip(ViewHolder holder) {
            return holder.newUserTip;
        }

        static TextView getTvNoLogin(ViewHolder holder) {
            return holder.tvNoLogin;
        }

        static View getFollowView(ViewHolder holder) {
            return holder.followVw;
        }

        static View getFansView(ViewHolder holder) {
            return holder.fansVw;
        }

        static CommentMasterImageView getMemberMasterIcon(ViewHolder holder) {
            return holder.memberMasterIcon;
        }

        static ViewGroup getNickAvatarContainer(ViewHolder holder) {
            return holder.nickAvatarContainer;
        }

        static TextView getNickAvatarDescView(ViewHolder holder) {
            return holder.nickAvatarDescTV;
        }

        static View getNickAvatarBackView(ViewHolder holder) {
            return holder.nickAvatarBackView;
        }
    }

    /**
     * 刷新信息
     */
    private void refreshProfileNumData() {
        // With no cached profile, the tip views are hidden, the avatar URL is set to empty, both
        // counts show "-", and the master icon and level icon are hidden.
        if (getViewHolder() == null) {
            return;
        }
        final UserProfile p = UserProfileWrapper.getInstance().getCachedUserProfile();
        if (p == null) {
            ViewHolder.getNickAvatarBackView(getViewHolder()).setVisibility(View.GONE);
            ViewHolder.getNickAvatarContainer(getViewHolder()).setVisibility(View.GONE);
        }
        // 头像
        if (p != null && !TextUtils.isEmpty(p.userIcon)) {
            ViewHolder.getHeaderAvatarView(getViewHolder()).setUrl(p.userIcon);
        } else {
            ViewHolder.getHeaderAvatarView(getViewHolder()).setUrl("");
        }
        // 昵称
        String userNick = UserProfileWrapper.getInstance().getUserNick();
        // The nickname falls back in order: profile nick, then login nick, then an empty string.
        if (TextUtils.isEmpty(userNick)) {
            if (!TextUtils.isEmpty(LoginHelper.getLoginInfo().nick)) {
                ViewHolder.getUserNameView(getViewHolder()).setText(LoginHelper.getLoginInfo().nick);
            } else {
                ViewHolder.getUserNameView(getViewHolder()).setText("");
            }
        } else {
            ViewHolder.getUserNameView(getViewHolder()).setText(userNick);
        }
        ViewHolder.getUserNameView(getViewHolder()).setOnClickListener(this);
        // 打码昵称
        String maskNickName = UserProfileWrapper.getInstance().getMaskNickName();
        // The name-info button is shown only when no distinct profile nick is set and the masked
        // nickname is non-blank. For example, a profile nick equal to the login nick plus a
        // non-blank mask shows it, while an empty mask hides it. The first time this happens for a
        // user (cache key unset), the popup opens automatically and the key is saved, so it
        // auto-opens once per user.
        if ((!TextUtils.isEmpty(userNick) && !TextUtils.equals(userNick, LoginHelper.getLoginInfo().nick)) || TextUtils.isEmpty(maskNickName) || TextUtils.isEmpty(maskNickName.trim())) {
            ViewHolder.getUserNameInfoView(getViewHolder()).setVisibility(View.GONE);
        } else {
            ViewHolder.getUserNameInfoView(getViewHolder()).setVisibility(View.VISIBLE);
            ViewHolder.getUserNameInfoView(getViewHolder()).setOnClickListener(this);
            if (!MovieCacheSet.getDefaultInstance().getBoolean(getNickTipCacheKey(), false)) {
                showNickTipPopup();
                MovieCacheSet.getDefaultInstance().putBoolean(getNickTipCacheKey(), true);
            }
        }
        // The spm tag and exposure event are set whether the button ended up visible or gone.
        UTFacade.setSpm(ViewHolder.getUserNameInfoView(getViewHolder()), "NickTipButtonShow.1");
        UTFacade.trackExposureLegacy(ViewHolder.getUserNameInfoView(getViewHolder()));
        // 关注数量
        if (p != null && p.focusNum >= 0) {
            ViewHolder.getFollowNumView(getViewHolder()).setText(String.valueOf(p.focusNum));
        } else {
            ViewHolder.getFollowNumView(getViewHolder()).setText("-");
        }
        // 粉丝数量
        if (p != null && p.fansNum >= 0) {
            ViewHolder.getFollowedNumView(getViewHolder()).setText(String.valueOf(p.fansNum));
        } else {
            ViewHolder.getFollowedNumView(getViewHolder()).setText("-");
        }
        // 主评icon
        if (p != null && p.masterTag == 1) {
            ViewHolder.getMemberMasterIcon(getViewHolder()).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getMemberMasterIcon(getViewHolder()).setVisibility(View.GONE);
        }
        //member Level
        if (p != null) {
            VipBadgeStyler.applyUserLevelIcon(p.getMemberLevel(), getViewHolder().userLevel, UserInfoScene.USER_INFO_SCENE_DEFAULT);
        } else {
            getViewHolder().userLevel.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新头像tip
     */
    private void refreshNickAvatarTip() {
        // The tip needs both the showNickTip flag and a non-null change result. Otherwise the tip
        // and its background are hidden.
        if (getViewHolder() == null) {
            return;
        }
        final MemberChangeResultVO memberChangeResultVO = UserProfileWrapper.getInstance().getMemberChangeResult(false);
        final String memberFlagText = UserProfileWrapper.getInstance().getMemberFlagText();
        if (showNickTip && memberChangeResultVO != null) {
            // isNickTipShown has three states. Null means no popup has been created for this
            // holder, so the tip is shown.
            // True means the popup is open, so only the per-user cache flag is cleared. False
            // means the popup was closed, so the tip is shown.
            if (getViewHolder().isNickTipShown != null && getViewHolder().isNickTipShown) {

                // While the nickname popup is open, only the per-user cache flag is cleared. This
                // key uses userId, unlike getNickTipCacheKey, which uses mixUserId.
                MovieCacheSet.getDefaultInstance().putBoolean(LoginHelper.getLoginInfo().userId + "nick_avatar_tip_72", false);
            } else {
                ViewHolder.getNickAvatarContainer(getViewHolder()).setVisibility(View.VISIBLE);
                ViewHolder.getNickAvatarDescView(getViewHolder()).setText(memberChangeResultVO.userTips);
                UTFacade.setSpm(ViewHolder.getNickAvatarContainer(getViewHolder()), "user.updateinfotip");

                ViewHolder.getNickAvatarBackView(getViewHolder()).setVisibility(View.VISIBLE);
                // Tapping the tip opens the "myprofile" action, hides the tip and its background,
                // clears the fragment's isShowNickTip, and then tracks the detail click.
                ViewHolder.getNickAvatarContainer(getViewHolder()).setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onClicked(View v) {
                        if (fragment == null || !fragment.isAdded()) {
                            return;
                        }
                        MovieNavigator.gotoAction(fragment.getContext(), "myprofile", null);
                        try {
                            ((ProfileFragment) fragment).isShowNickTip = false;
                            ViewHolder.getNickAvatarBackView(getViewHolder()).setVisibility(View.GONE);
                            ViewHolder.getNickAvatarContainer(getViewHolder()).setVisibility(View.GONE);
                        } catch (Exception e) {
                            LogUtil.logException("nickAvatarBackView", e);
                        }
                        trackNickTip("SetAvatorNickTipDetailClick", memberChangeResultVO, memberFlagText);
                    }
                });
                // A show event is tracked each time this branch runs, which means on every refresh
                // that displays the tip, not just the first.
                trackNickTip("SetAvatorNickTipShow", memberChangeResultVO, memberFlagText);
            }
        } else {
            ViewHolder.getNickAvatarContainer(getViewHolder()).setVisibility(View.GONE);
            ViewHolder.getNickAvatarBackView(getViewHolder()).setVisibility(View.GONE);
        }
    }

    /**
     * The settings-lab point is shown only when HomeUtil allows it. The message badge gets a
     * custom style: red_point_bg below 100 and white_point_more_msg from 100 up, so a count of 99
     * uses the first and 100 the second. Every style callback returns null or -1 once the fragment
     * is no longer alive or added.
     */
    private void showRedPoint() {
        if (getViewHolder() == null) {
            return;
        }

        if (HomeUtil.shouldShowSettingsLab()) {
            HomeUtil.showPointBadge(fragment.getBaseActivity(), "TBMOVIE_TAB_SETTINGS");
        }
        BadgeView badgeViewNews = getViewHolder().badgeViewNews;
        badgeViewNews.setStyleDelegate(new BadgeView.StyleDelegate() {
            @Override
            public Drawable getBgDrawable(String widgetId, int num) {
                if (fragment.isAdded()) {
                    if (num < 100) {
                        return ResHelper.getDrawable(R.drawable.red_point_bg);
                    } else {
                        return ResHelper.getDrawable(R.drawable.white_point_more_msg);
                    }
                } else {
                    return null;
                }
            }

            @Override
            public Drawable getRedPointDrawable() {
                if (UiUtils.isBaseFragmentAlive(fragment)) {
                    try {
                        return ResHelper.getDrawable(R.drawable.message_redpoint);
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }

            @Override
            public int getTextDpSize() {
                return 8;
            }

            @Override
            public int getTextColor() {
                if (fragment.isAdded()) {
                    // Returns a colour resource id, not a resolved colour value.
                    return R.color.white;
                } else {
                    return -1;
                }
            }
        });
        // Registration happens after the style delegate is set, so the message badge is drawn with
        // that style.
        RedPointUtil.registerBadgeView2(badgeViewNews, "TBMOVIE_TAB_MSG");

        BadgeView badgeViewSetting = getViewHolder().badgeViewSetting;
        // The settings badge uses the default style and the widget id that the settings-lab point
        // targets.
        RedPointUtil.applyDefaultStyle(badgeViewSetting);
        RedPointUtil.registerBadgeView2(badgeViewSetting, "TBMOVIE_TAB_SETTINGS");
    }
}
