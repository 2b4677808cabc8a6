/*
 * Binds the profile page header: avatar, nickname, follow and fan counts, a member-level banner
 * with a rotating benefits carousel, and two nickname prompts. The constructor looks up the views
 * and wires click handlers that, while the fragment is attached, clear badge counters, open in-app
 * pages or start login. The owner calls updateUserData, which reads cached user and member data
 * from UserDataManager and refreshes the profile part first, then the member part. The member part
 * reads needShowTip and the isNickTipShown flag that the nickname popup writes, so the two parts
 * share state through these fields. Clicks and exposures are reported through the fragment and
 * TrackUtil.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.product.ui.widget.TaoNicknameTipView;
import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentMasterImageView;
import com.taobao.movie.android.common.orangemodel.MyMemberOrangeModel;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.MoviePopWindow;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.SimpleVO;
import com.taobao.movie.android.integration.profile.model.UserBenefitsVo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.userlevel.UserLevelType;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarouselAdapter;
import unnamed.AccountUtils;
import unnamed.TabBadgeHelper;
import unnamed.MainTabNavigator;
import unnamed.UserDataManager;
import unnamed.UrlUtils;
import unnamed.OrangeUtils;
import unnamed.ActivityUtils;
import unnamed.TrackUtil;
import unnamed.ClickListener;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.AppLogger;
import unnamed.SharedPrefs;
import unnamed.ResourceUtils;

public class ProfileHeaderView72 extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Prefix of the SharedPrefs key that records whether the nickname popup was already shown
     * automatically; getCacheSetKey appends the user id so the record is per user.
     */
    private static final String KEY_HAS_SHOW_NICK_TIP = "KEY_HAS_SHOW_NICK_TIP";
    private SimpleDraweeView headerAvatarSDV;
    private TextView userNameTV;
    private TextView userNameInfoTV;

    private TextView followNum;
    private TextView followedNum;
    private View followVw;
    private View fansVw;
    private BadgeView followedBadge;
    private BadgeView fansBadge;
    private TextView followTitle;
    private TextView followedTitle;

    private View followedDvd;

    @Deprecated
    private ImageView memberDvd;

    private ViewGroup memberBarContainer;
    private TextView tvHappyMoney;
    private ImageView ivMemberLevel;
    private TextView tvMemberLevel;
    private RelativeLayout rlMemberName;
    private VerticalWheelContain verticalWheelContain;
    /**
     * Holds the carousel adapter currently set on verticalWheelContain, so updateUserMemberInfo
     * can compare new carousel data against it before rebuilding.
     */
    CarouselAdapter adapter;


    private CommentMasterImageView memberMasterIcon;

    private ViewGroup headInfoContainer;

    private BaseFragment baseFragment;

    /**
     * Created anew on every showTaoNicknameTips call; the nickname tip view's click handler
     * dismisses this instance.
     */
    MoviePopWindow nicknameTipsPopWindow;
    /**
     * Three states: null means the popup has not been requested since this holder was built, true
     * means showTaoNicknameTips was called, false means the popup window was cleared.
     * updateUserMemberInfo branches on all three.
     */
    public Boolean isNickTipShown = null;
    private ViewGroup nickAvatarContainer;
    private TextView nickAvatarDescTV;
    private View nickAvatarBackView;
    /**
     * Set by updateUserData before updateUserMemberInfo runs; when false the nickname and avatar
     * prompt is hidden.
     */
    public boolean needShowTip = false;
    private ProfileMemberInfo memberInfo;

    /**
     * The fragment is dereferenced here to register badges and read the page name, so it must be
     * non-null at construction even though the click handlers recheck it.
     */
    public ProfileHeaderView72(View itemView, BaseFragment fragment) {
        super(itemView);
        baseFragment = fragment;
        headInfoContainer = (ViewGroup) itemView.findViewById(R.id.profile_header_info_container);
        headerAvatarSDV = (SimpleDraweeView) itemView.findViewById(R.id.profile_header_info_headicon);
        userNameTV = (TextView) itemView.findViewById(R.id.profile_header_name);
        userNameInfoTV = (TextView) itemView.findViewById(R.id.profile_header_name_info);

        followNum = (TextView) itemView.findViewById(R.id.user_guanzhu_value);
        followedNum = (TextView) itemView.findViewById(R.id.user_beiguanzhu_value);
        followVw = itemView.findViewById(R.id.followed);
        fansVw = itemView.findViewById(R.id.fans);
        followedBadge = (BadgeView) itemView.findViewById(R.id.badge_item_followed);
        // The widget id ties this badge to the counter that the following-list click clears with
        // TabBadgeHelper.clearBadge.
        followedBadge.setWidgetId("TBMOVIE_TAB_FOLLOWED");
        TabBadgeHelper.initBadgeView(followedBadge);
        BadgeManager.getInstance(baseFragment.getBaseActivity()).registerBadgeView(followedBadge);
        TrackUtil.setExposureTag(fansVw, "user.focus");
        // Tapping the fans area clears the fans badge and opens the fans page; nothing happens if
        // the fragment is null or no longer added.
        fansVw.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if(baseFragment!=null&& baseFragment.isAdded()){
                    baseFragment.onUTButtonClick("Followers_Click");
                    TabBadgeHelper.clearBadge("TBMOVIE_TAB_FANS");
                    MainTabNavigator.openPage(
                            baseFragment.getBaseActivity(), "fans", null);

                }
            }
        });

        followTitle = (TextView) itemView.findViewById(R.id.user_guanzhu_title);
        followedTitle = (TextView) itemView.findViewById(R.id.user_beiguanzhu_title);
        followedDvd = itemView.findViewById(R.id.friend_info_dvd);
        fansBadge = (BadgeView) itemView.findViewById(R.id.badge_item_fans);
        fansBadge.setWidgetId("TBMOVIE_TAB_FANS");
        TabBadgeHelper.initBadgeView(fansBadge);
        BadgeManager.getInstance(baseFragment.getBaseActivity()).registerBadgeView(fansBadge);
        TrackUtil.setExposureTag(followVw, "user.fans");
        // Mirror of the fans handler: clears the followed badge and opens the followed page.
        followVw.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if(baseFragment!=null&& baseFragment.isAdded()){
                    baseFragment.onUTButtonClick("Following_Click");
                    TabBadgeHelper.clearBadge("TBMOVIE_TAB_FOLLOWED");
                    MainTabNavigator.openPage(
                            baseFragment.getBaseActivity(), "followed", null);

                }
            }
        });

        memberMasterIcon = (CommentMasterImageView) itemView.findViewById(R.id.iv_profile_master_icon);
        memberMasterIcon.setUTPageName(baseFragment.getUTPageName());

        memberBarContainer = (ViewGroup) itemView.findViewById(R.id.member_bar_container);
        tvHappyMoney = (TextView) itemView.findViewById(R.id.tv_happy_money);
        tvMemberLevel = (TextView) itemView.findViewById(R.id.member_level_title);
        ivMemberLevel = (ImageView) itemView.findViewById(R.id.member_level_img);
        rlMemberName = (RelativeLayout) itemView.findViewById(R.id.rl_member_name);
        verticalWheelContain = (VerticalWheelContain) itemView.findViewById(R.id.vw_profile_info);

        memberInfo = (ProfileMemberInfo) itemView.findViewById(R.id.profile_member);

        // memberInfoClick is a field initializer, so it already holds its listener when this
        // constructor body runs.
        memberBarContainer.setOnClickListener(memberInfoClick);

        nickAvatarContainer = (ViewGroup) itemView.findViewById(R.id.nick_avatar_container);
        nickAvatarDescTV = (TextView) itemView.findViewById(R.id.tips_view);
        nickAvatarBackView = itemView.findViewById(R.id.nick_avatar_background);
        // The dim backdrop starts hidden and is only made visible together with
        // nickAvatarContainer in updateUserMemberInfo.
        nickAvatarBackView.setVisibility(View.GONE);
        nickAvatarBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.isFragmentValid(baseFragment)) {
                    // The cast assumes the owner is a ProfileFragment; for any other fragment the
                    // ClassCastException is logged and both prompt views stay as they are.
                    try {
                        ((ProfileFragment) baseFragment).isShowNickTip = false;
                        nickAvatarBackView.setVisibility(View.GONE);
                        nickAvatarContainer.setVisibility(View.GONE);
                    } catch (Exception e) {
                        AppLogger.logException("nickAvatarBackView", e);
                    }
                }
            }
        });

        TrackUtil.setExposureTag(itemView, "user.info");
        // A tap anywhere on the header opens the user's homepage when logged in, otherwise starts
        // login.
        itemView.setOnClickListener(new ClickListener() {
            @Override
            protected void onClicked(View v) {
                if(baseFragment!=null&& baseFragment.isAdded()){
                    if (AccountUtils.isLoggedIn()) {
                        gotoPersonal();
                    } else {
                        AccountUtils.login(baseFragment.getBaseActivity(), null);
                    }
                }

            }
        });

    }

    /**
     * Builds the member center address in rising priority: a hardcoded default, then a non-empty
     * url from the "mymember77" config, then a non-empty url from the cached member banner. If any
     * step in the outer try throws, the address becomes the empty string and openUrl is still
     * called with its formatted form.
     */
    private ClickListener memberInfoClick = new ClickListener() {
        @Override
        public void onClicked(View v) {
            if(baseFragment!=null && baseFragment.isAdded()){
                // The member center badge is cleared before navigation, even when the address
                // lookup fails later.
                TabBadgeHelper.clearBadge("TBMOVIE_TAB_MY_MEMBER_NEW");

                MyMemberOrangeModel myMemberOrangeModel = OrangeUtils.getConfig(MyMemberOrangeModel.class,
                        "mymember77");
                String url = "https://h5.m.taobao.com/app/moviemember/pages/index/index.html";

                try {
                    if (myMemberOrangeModel != null && !TextUtils.isEmpty(myMemberOrangeModel.url)) {
                        url = myMemberOrangeModel.url;
                    }

                    MemberChangeResultVO resultVO = UserDataManager.getInstance().getMemberInfo(false);

                    if (null != resultVO && null != resultVO.userBanner && !TextUtils.isEmpty(resultVO.userBanner.url)) {
                        url = resultVO.userBanner.url;
                    }

                    // Nested try so a failure while reporting, such as a missing memberCurLevel or
                    // a banner that is not a SimpleVO, is only logged and keeps the already chosen
                    // address.
                    try {
                        if (null != resultVO && null != resultVO.userBanner) {
                            baseFragment.onUTButtonClick("memberCenterClick", "usrLevel", resultVO.memberCurLevel.curLevelName, "url",
                                    resultVO.userBanner.url, "tip", ((SimpleVO) resultVO.userBanner).desc, "tipType", ((SimpleVO) resultVO.userBanner).name);
                        }
                    } catch (Exception e) {
                        AppLogger.logException("memberCenterClick", e);
                    }

                } catch (Exception e) {
                    url = "";
                }
                MainTabNavigator.openUrl(baseFragment.getContext(), UrlUtils.formatUrl(url));
            }


        }
    };

    /**
     * needShowTip must be stored first because updateUserMemberInfo reads it; profile views are
     * refreshed before member views.
     */
    public void updateUserData(boolean isShowNickTip) {
        this.needShowTip = isShowNickTip;
        updateUserProfile();
        updateUserMemberInfo();
    }

    /**
     * Marks the tip as shown at once, then builds the popup and its content on a posted Runnable
     * so it runs after userNameTV is laid out and getLocationOnScreen returns real coordinates.
     */
    public void showTaoNicknameTips() {
        final String mastNickname = UserDataManager.getInstance().getMastNickname();
        isNickTipShown = true;
        nicknameTipsPopWindow = new MoviePopWindow(baseFragment.getActivity()) {
            @Override
            public void clearWindow() {
                // Closing the window sets the flag to false, which on the next refresh lets
                // updateUserMemberInfo show the avatar and nickname prompt.
                isNickTipShown = false;
                baseFragment.onUTButtonClick("NickTipClose");
                super.clearWindow();
            }
        };

        userNameTV.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached or hidden between posting and running, in
                // which case no popup is shown although isNickTipShown is already true.
                if (ActivityUtils.isFragmentValid(baseFragment) && !baseFragment.isHidden()) {
                    TaoNicknameTipView taoNicknameTipView = new TaoNicknameTipView(baseFragment.getContext());
                    // The mast nickname is passed only when it is not blank after trimming; a
                    // value of spaces alone leaves the tip view's own text.
                    if (!TextUtils.isEmpty(mastNickname) && !TextUtils.isEmpty(mastNickname.trim())) {
                        taoNicknameTipView.setMastNickName(mastNickname);
                    }
                    taoNicknameTipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseFragment.onUTButtonClick("NickTipTapped");
                            Intent intent = new Intent();
                            intent.setClass(baseFragment.getContext(), EditorUserNickActivity.class);
                            // The result comes back to the fragment under
                            // UserProfileActivity.REQUEST_CODE_EDIT_NICK; the popup is dismissed
                            // right after starting the editor.
                            baseFragment.startActivityForResult(intent, UserProfileActivity.REQUEST_CODE_EDIT_NICK);
                            nicknameTipsPopWindow.dismiss();
                        }
                    });
                    baseFragment.onUTButtonClick("NickTipShow");
                    int[] location = new int[2];
                    userNameTV.getLocationOnScreen(location);
                    nicknameTipsPopWindow.setHolderView(taoNicknameTipView);
                    // Anchors the popup at the name's left edge, 30 dp below its top on screen.
                    nicknameTipsPopWindow.show(location[0], location[1] + DensityUtils.dp2px(30.0f));

                }
            }
        });
    }

    /**
     * Fills avatar, name, nickname hint and counters from the cached UserProfile; a null profile
     * also hides the nickname prompt and backdrop.
     */
    private void updateUserProfile() {
        UserProfile userProfile = UserDataManager.getInstance().getUserProfile();
        if (userProfile == null) {
            nickAvatarBackView.setVisibility(View.GONE);
            nickAvatarContainer.setVisibility(View.GONE);
        }
        if (null != userProfile && !TextUtils.isEmpty(userProfile.userIcon)) {
            headerAvatarSDV.setUrl(userProfile.userIcon);
        } else {
            // An empty url is set rather than skipping the call, so a previous user's avatar is
            // not left in a reused holder.
            headerAvatarSDV.setUrl("");
        }


        // Name fallback order: stored nickname, then the account's userNick, then an empty string.
        final String nickName = UserDataManager.getInstance().getNickname();
        if (TextUtils.isEmpty(nickName)) {
            if (!TextUtils.isEmpty(AccountUtils.getUserInfo().userNick)) {
                userNameTV.setText(AccountUtils.getUserInfo().userNick);
            } else {
                userNameTV.setText("");
            }
        } else {
            userNameTV.setText(nickName);
        }
        userNameTV.setOnClickListener(this);
        String mastNickName = UserDataManager.getInstance().getMastNickname();
        // The hint is offered when the nickname is missing or still equals the account nick, and a
        // non-blank mast nickname exists.
        if ((TextUtils.isEmpty(nickName) || TextUtils.equals(nickName, AccountUtils.getUserInfo().userNick))
                && !TextUtils.isEmpty(mastNickName) && !TextUtils.isEmpty(mastNickName.trim())) {
            userNameInfoTV.setVisibility(View.VISIBLE);
            userNameInfoTV.setOnClickListener(this);
            // The popup opens automatically only once per user: the flag under getCacheSetKey is
            // written right after the first show.
            if (!SharedPrefs.getInstance().getBoolean(getCacheSetKey(), false)) {
                showTaoNicknameTips();
                SharedPrefs.getInstance().putBoolean(getCacheSetKey(), true);
            }
        } else {
            userNameInfoTV.setVisibility(View.GONE);
        }

        TrackUtil.setExposureTag(userNameInfoTV, "NickTipButtonShow.1");
        TrackUtil.setExposureParams(userNameInfoTV);
        // A negative or missing count is shown as "-"; for example focusNum 0 shows "0" while -1
        // shows "-".
        if (userProfile != null && userProfile.focusNum >= 0) {
            followNum.setText(String.valueOf(userProfile.focusNum));
        } else {
            followNum.setText("-");
        }

        if (userProfile != null && userProfile.fansNum >= 0) {
            followedNum.setText(String.valueOf(userProfile.fansNum));
        } else {
            followedNum.setText("-");
        }

        // Only masterTag equal to 1 shows the master icon; any other value or a null profile hides
        // it.
        if (null != userProfile && userProfile.masterTag == 1){
            memberMasterIcon.setVisibility(View.VISIBLE);
        }else{
            memberMasterIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Concatenates the constant and the current user id, for example id "42" gives
     * "KEY_HAS_SHOW_NICK_TIP42".
     */
    public String getCacheSetKey() {
        return KEY_HAS_SHOW_NICK_TIP + UserDataManager.getInstance().getUserId();
    }

    /**
     * Refreshes the member area: benefit carousel, member info view, header background by level,
     * the nickname and avatar prompt, and the member bar exposure data.
     */
    private void updateUserMemberInfo() {
        final MemberChangeResultVO resultVO = UserDataManager.getInstance().getMemberInfo(false);
        final String memberLevel = UserDataManager.getInstance().getMemberLevel();
        // Without carousel data, or with a null first item, a one-entry placeholder carousel is
        // set; auto-wheel settings are not applied in this branch.
        if (resultVO == null || CollectionUtils.isEmpty(resultVO.userCarousel) || resultVO.userCarousel.get(0) == null) {

            memberInfo.updateInfoView(null);
            List<UserBenefitsVo> userBenefitsVoList = new ArrayList<>();
            UserBenefitsVo userBenefitsVo = new UserBenefitsVo();
            userBenefitsVo.title = "会员中心·福利";
            userBenefitsVo.desc = "精彩福利享不停";
            userBenefitsVo.icon = "res://local";
            userBenefitsVoList.add(userBenefitsVo);
            // Storing the placeholder in adapter means the next real carousel list reaches the
            // isSameData comparison instead of the first-time branch.
            adapter = new CarouselAdapter(userBenefitsVoList);
            verticalWheelContain.setAdapter(adapter);

        }else{
            if (resultVO.userCarousel != null ) {
                // The adapter is rebuilt only on first use or when the data changed, so an
                // unchanged list does not restart the rotating carousel on every refresh.
                if( adapter == null){
                    adapter = new CarouselAdapter(resultVO.userCarousel);
                    verticalWheelContain.setAdapter(adapter);
                    verticalWheelContain.setAutoWheel(true);
                    verticalWheelContain.setDurating(500);
                    verticalWheelContain.setDelayTime(4000);
                }else if (!adapter.isSameData(resultVO.userCarousel)) {
                    adapter = new CarouselAdapter(resultVO.userCarousel);
                    verticalWheelContain.setAdapter(adapter);
                    verticalWheelContain.setAutoWheel(true);
                    verticalWheelContain.setDurating(500);
                    verticalWheelContain.setDelayTime(4000);
                }

            }

        }
        memberInfo.updateInfoView(resultVO);

        // Background color follows the member level string; any value other than the V1 to V4
        // levels, including null, falls to member_putong_bg.
        if (UserLevelType.LEVEL_V1.levelV.equals(memberLevel)) {
            headInfoContainer.setBackgroundColor(ResourceUtils.getColor(R.color.member_qingtong_bg));

        } else if (UserLevelType.LEVEL_V2.levelV.equals(memberLevel)) {
            headInfoContainer.setBackgroundColor(ResourceUtils.getColor(R.color.member_baiyin_bg));
        } else if (UserLevelType.LEVEL_V3.levelV.equals(memberLevel)) {
            headInfoContainer.setBackgroundColor(ResourceUtils.getColor(R.color.member_huangjin_bg));
        } else if (UserLevelType.LEVEL_V4.levelV.equals(memberLevel)) {
            headInfoContainer.setBackgroundColor(ResourceUtils.getColor(R.color.member_heizuan_bg));
        } else {
            headInfoContainer.setBackgroundColor(ResourceUtils.getColor(R.color.member_putong_bg));
        }

        // The prompt needs both the show request and member data; otherwise both prompt views are
        // hidden.
        if (needShowTip && null != resultVO) {
            // If the nickname popup was opened, the per-user "nick_avatar_tip_72" preference is
            // set to false and the prompt is not shown in this pass.
            if (null != isNickTipShown && isNickTipShown) {
                SharedPrefs.getInstance().putBoolean(AccountUtils.getUserInfo().userId + "nick_avatar_tip_72", false);
            } else {
                // A null flag means the popup was never requested, so nothing is changed; only
                // false, set when the popup closes, shows the prompt.
                if (isNickTipShown != null) {
                    // V4 members get their own bubble background so it matches that level's header
                    // color.
                    if (UserLevelType.LEVEL_V4.levelV.equals(memberLevel)) {
                        nickAvatarDescTV.setBackgroundResource(R.drawable.nick_avatar_down_heizuan_bg);
                    } else {
                        nickAvatarDescTV.setBackgroundResource(R.drawable.nick_avatar_down_bg);
                    }

                    nickAvatarContainer.setVisibility(View.VISIBLE);
                    nickAvatarDescTV.setText(resultVO.userTips);
                    TrackUtil.setExposureTag(nickAvatarContainer, "user.updateinfotip");
                    nickAvatarBackView.setVisibility(View.VISIBLE);
                    // Tapping the prompt opens the profile editor page, hides the prompt and
                    // clears the fragment's flag, then reports the click with the change type.
                    nickAvatarContainer.setOnClickListener(new ClickListener() {
                        @Override
                        public void onClicked(View v) {
                            if(baseFragment!=null && baseFragment.isAdded()){
                                MainTabNavigator.openPage(baseFragment.getContext(), "myprofile", null);
                                try {
                                    ((ProfileFragment) baseFragment).isShowNickTip = false;
                                    nickAvatarBackView.setVisibility(View.GONE);
                                    nickAvatarContainer.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    AppLogger.logException("nickAvatarBackView", e);
                                }
                                avatarAndNick("SetAvatorNickTipDetailClick", resultVO, memberLevel);
                            }

                        }
                    });
                    avatarAndNick("SetAvatorNickTipShow", resultVO, memberLevel);

                }
            }
        } else {
            nickAvatarContainer.setVisibility(View.GONE);
            nickAvatarBackView.setVisibility(View.GONE);
        }


        // Kept in a try because the banner is cast to SimpleVO; a failure only loses the exposure
        // parameters.
        if (ActivityUtils.isFragmentValid(baseFragment) && resultVO != null) {
            try {
                if (null != resultVO.userBanner) {
                    TrackUtil.setExposureTag(memberBarContainer, "memberCenterShow.1");
                    TrackUtil.setExposureParams(memberBarContainer, "usrLevel", memberLevel,
                            "url", resultVO.userBanner.url, "tip",
                            ((SimpleVO) resultVO.userBanner).desc, "tipType", ((SimpleVO) resultVO.userBanner).name);

                }
            } catch (Exception e) {
                AppLogger.logException("memberCenterShow", e);
            }
        }
    }


    /**
     * Reports a prompt event with a change type derived from the two update flags: neither set
     * gives 3, only nick set gives 2, only icon set gives 1, both set gives 0. For example
     * updIconStatus true and updNickStatus false yields "1". Exceptions are swallowed, so
     * reporting never affects the prompt.
     */
    private void avatarAndNick(String type, MemberChangeResultVO resultVO, String level) {
        boolean fragmentValid = ActivityUtils.isFragmentValid(baseFragment);
        try {
            if (fragmentValid) {
                int toChangeType = 0;
                if (resultVO.updIconStatus || resultVO.updNickStatus) {
                    if (resultVO.updIconStatus == false) {
                        toChangeType = 2;
                    } else if (resultVO.updNickStatus == false) {
                        toChangeType = 1;
                    } else {
                        toChangeType = 0;
                    }
                } else {
                    toChangeType = 3;
                }
                baseFragment.onUTButtonClick(type, "level", level,
                        "type", toChangeType + "");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Both name views use this holder as listener; the hint view always opens the nickname
        // popup.
        if (v.getId() == R.id.profile_header_name_info) {
            baseFragment.onUTButtonClick("NickTipButtonTapped");
            showTaoNicknameTips();
        } else if (v.getId() == R.id.profile_header_name) {
            final String nickName = UserDataManager.getInstance().getNickname();
            String mastNickName = UserDataManager.getInstance().getMastNickname();
            // Same condition as in updateUserProfile, so a name tap opens the popup exactly when
            // the hint is offered and otherwise acts like a header tap.
            if ((TextUtils.isEmpty(nickName) || TextUtils.equals(nickName, AccountUtils.getUserInfo().userNick))
                    && !TextUtils.isEmpty(mastNickName) && !TextUtils.isEmpty(mastNickName.trim())) {
                baseFragment.onUTButtonClick("NickTipButtonTapped");
                showTaoNicknameTips();
            } else {
                if(baseFragment!=null&& baseFragment.isAdded()){
                    if (AccountUtils.isLoggedIn()) {
                        gotoPersonal();
                    } else {
                        AccountUtils.login(baseFragment.getBaseActivity(), null);
                    }
                }
            }
        }
    }

    /**
     * Opens the homepage for the logged-in account, passing its userId in the arguments bundle.
     */
    private void gotoPersonal(){
        if (ActivityUtils.isFragmentValid(baseFragment)) {
            baseFragment.onUTButtonClick("Profile_Click");
            Bundle args = new Bundle();
            args.putString("userId",AccountUtils.getUserInfo().userId);
            MainTabNavigator.openPage(
                    baseFragment.getBaseActivity(), "homepage", args);
        }
    }

}
