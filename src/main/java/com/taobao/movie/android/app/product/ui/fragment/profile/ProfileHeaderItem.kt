/*
 * Renders the profile page header as a single list item: avatar and skin widgets, nickname, follow
 * and fan counts, badges, the setting and message buttons, and the nickname and member-change
 * tips. onBindViewHolder stores the holder in viewHolder and applies the skin and text colours. It
 * then branches on login state, either calling bindUserInfo or showing the logged-out
 * placeholders, and wires the click listeners. bindSkinAvatar, setSettingAlpha, updateTheme and
 * isThemeApplied work on whichever holder was bound last, and their safe calls do nothing before
 * the first bind. For the nickname tip, showNickTips creates a popup on the holder and posts
 * showNickTipPopup, which fills and shows it; closing the popup flips isNickTipShown to false.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alipay.mobile.mpass.badge.BadgeManager
import com.alipay.mobile.mpass.badge.ui.BadgeView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.home.util.HomeConfigManager
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment
import com.taobao.movie.android.app.product.ui.widget.TaoNicknameTipView
import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity
import com.taobao.movie.android.app.profile.ui.UserProfileActivity
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentMasterImageView
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.common.login.LoginExtServiceImpl
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.MoviePopWindow
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import java.util.Locale
import unnamed.BooleanUtil
import unnamed.DensityUtil4
import unnamed.ImmersionStatusBar
import unnamed.PositionAwareDataItem
import unnamed.PreferenceHelper
import unnamed.Logger4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil2
import unnamed.TabRedPointHelper
import unnamed.TrackerUtil
import unnamed.UiUtils
import com.taobao.movie.android.common.userprofile.UserProfileManager
import unnamed.UtTracker
import unnamed.VipBadgeStyler
import unnamed.ViewUtils4

/**
 * g is used twice: as the superclass data and as the initial loggedIn. As a View.OnClickListener,
 * one onClick serves the name, name-info, news and setting views, told apart by view id. The item
 * also passes itself to headerBgView through setPersonalPageSkin, and updateTheme is its override
 * of that interface.
 */
class ProfileHeaderItem(g: Boolean,baseFragment: BaseFragment) : PositionAwareDataItem<ProfileHeaderItem.ViewHolder,Boolean>(g),
    View.OnClickListener,ProfileHeaderBgView.IPersonalPageSkin {

    /**
     * Overwritten by each bindUserInfo call. It decides whether the member-change banner may
     * appear, while the logged-in branch of onBindViewHolder asks LoginHelper directly.
     */
    private var loggedIn:Boolean =g;
    private var fragment:BaseFragment =baseFragment;
    /**
     * Holds the skin image URL last given to headerAvatarWidgetsImage, so bindSkinAvatar can skip
     * setUrl when the URL has not changed.
     */
    private var lastAvatarUrl: String? = null

    /**
     * The most recently bound holder. Every method outside onBindViewHolder reaches the views only
     * through this field.
     */
    private var viewHolder:ViewHolder?= null
    /**
     * Looks up every header view once, when the holder is created. Its init block styles the
     * setting and message icons and registers the fans and followed badges, so that work is done
     * per inflated holder, not per bind.
     */
    class ViewHolder ( itemView:View):CustomRecyclerViewHolder<ProfileHeaderItem>(itemView) {
        val headerBgView:ProfileHeaderBgView = itemView.findViewById(R.id.profile_header_bg);
        val headerAvatarSDV: SimpleDraweeView = itemView.findViewById(R.id.profile_header_info_headicon);
        val headerAvatarWidgetsImage : MoImageView = itemView.findViewById(R.id.profile_header_widgets_image);
        val headerAvatarWidgetsLottie : SafeLottieAnimationView = itemView.findViewById(R.id.profile_header_widgets_lottie);
        val userLevel:MoImageView =  itemView.findViewById(R.id.iv_home_user_level);
        val memInfoContainer: LinearLayout = itemView.findViewById(R.id.profile_header_info_meminfo_container);
        val tvNoLogin: TextView= itemView.findViewById(R.id.tv_no_login);
        val userNameTV: TextView = itemView.findViewById(R.id.profile_header_name);
        val userNameInfoTV: TextView = itemView.findViewById(R.id.profile_header_name_info);
        val followNum: TextView= itemView.findViewById(R.id.user_guanzhu_value);
        val followedNum: TextView= itemView.findViewById(R.id.user_beiguanzhu_value);
        val followVw: View = itemView.findViewById(R.id.followed);
        val fansVw: View = itemView.findViewById(R.id.fans);
        val followedBadge : BadgeView= itemView.findViewById(R.id.badge_item_followed);
        val followTitle: TextView= itemView.findViewById(R.id.user_guanzhu_title);
        val followedTitle: TextView = itemView.findViewById(R.id.user_beiguanzhu_title);
        val followedDvd :View = itemView.findViewById(R.id.friend_info_dvd);
        val fansBadge: BadgeView = itemView.findViewById(R.id.badge_item_fans);
        val llSetting: LinearLayout = itemView.findViewById(R.id.ll_setting);
        val memberMasterIcon : CommentMasterImageView = itemView.findViewById(R.id.iv_profile_master_icon);
        /**
         * The cast requires the item view's context to be a BaseActivity; any other context throws
         * ClassCastException while the holder is being built.
         */
        var baseActivity : BaseActivity = itemView.context as BaseActivity;
        /**
         * Created by showNickTips, shown by showNickTipPopup, and dismissed by onNickTipClicked
         * after the user taps the tip.
         */
        var nicknameTipsPopWindow: MoviePopWindow? = null
        val nickAvatarContainer: ViewGroup = itemView.findViewById(R.id.nick_avatar_container);
        val nickAvatarDescTV: TextView = itemView.findViewById(R.id.tips_view);
        val nickAvatarBackView:View = itemView.findViewById(R.id.nick_avatar_background);
        /**
         * Tri-state flag: null until showNickTips first runs on this holder, true while the
         * nickname popup is up, and false once clearWindow has closed it. bindUserInfo shows the
         * member-change banner in the false and null states, never while the popup is up.
         */
        var isNickTipShown:Boolean?=null
        /**
         * The next four fields and llPersonalPage are vals without initialisers, so the init block
         * below must assign each of them exactly once.
         */
        val mTvSetting : IconFontTextView;
        val mTvMsg : IconFontTextView;
        val badgeViewSetting:BadgeView
        val badgeViewNews:BadgeView



        val llPersonalPage:LinearLayout;

        /**
         * Kotlin runs property initialisers and init blocks in textual order, so every
         * findViewById field above is already set when this block runs.
         */
        init {
            // The banner background stays hidden until bindUserInfo decides whether there is a
            // member-change result to show.
            nickAvatarBackView.visibility = View.GONE
            mTvSetting = itemView.findViewById<View>(R.id.profile_header_setting) as IconFontTextView;
            // Extends the setting icon's tap area inside llSetting by margins of 0, 5, 12 and 5 dp
            // in the order the helper takes them.
            ViewUtils4.postExpandTouchArea(
                mTvSetting,
                llSetting,
                0,
                DensityUtil4.dp2pxInt(5.0f),
                DensityUtil4.dp2pxInt(12.0f),
                DensityUtil4.dp2pxInt(5.0f)
            )

            // Gives the setting icon a solid background with 9 dp rounded corners.
            val roundRectShape: ShapeBuilder =
                ShapeBuilder.create().radius(DensityUtil4.dp2px(9.0f))
            roundRectShape.solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_70_black))
                .build(mTvSetting)

            mTvMsg = itemView.findViewById<View>(R.id.profile_header_news) as IconFontTextView
            // Same tap-area expansion for the message icon, but with only two non-zero margins of
            // 5 dp.
            ViewUtils4.postExpandTouchArea(
                mTvMsg,
                llSetting,
                0,
                DensityUtil4.dp2pxInt(5.0f),
                0,
                DensityUtil4.dp2pxInt(5.0f)
            )

            ShapeBuilder.create().radius(DensityUtil4.dp2px(9.0f))
                .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_70_black))
                .build(mTvMsg);
            badgeViewSetting = itemView.findViewById(R.id.badge_item_setting);
            badgeViewNews = itemView.findViewById(R.id.badge_item_news);


            // The ids set here match the ones the followed and fans click listeners pass to
            // TrackerUtil.clearBadge, so tapping either section clears its own badge.
            followedBadge.widgetId = "TBMOVIE_TAB_FOLLOWED"
            TrackerUtil.setupBadge(followedBadge)
            // Registers the badge with the activity's BadgeManager so that the manager can update
            // it.
            BadgeManager.getInstance(baseActivity).registerBadgeView(followedBadge)
            followedDvd.visibility =View.VISIBLE;
            fansBadge.widgetId = "TBMOVIE_TAB_FANS"
            TrackerUtil.setupBadge(fansBadge)
            BadgeManager.getInstance(baseActivity).registerBadgeView(fansBadge)
            // Passes the activity's page name to the master icon for use in tracking.
            memberMasterIcon.setUTPageName(baseActivity.getUTPageName())

            // Gives the personal-page pill 12 dp rounded corners. onBindViewHolder shows it only
            // when the user is logged in.
            val person =  itemView.findViewById<LinearLayout>(R.id.ll_personal_page)
            ShapeBuilder.create().radius(DensityUtil4.dp2px(12.0f))
                .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_50_white)).build(person)
            llPersonalPage = person
        }
    }

    /**
     * Called on every bind. Apart from the view state, it re-creates the click listeners each
     * time, so the listeners always capture the current item and fragment.
     */
    override fun onBindViewHolder(holder: ViewHolder?) {

        // A newly attached holder's image view has not been given the skin URL yet. Clearing
        // lastAvatarUrl forces the next bindSkinAvatar to call setUrl. This must happen before
        // bindSkinAvatar runs, which reads viewHolder.
        holder?.let { if (viewHolder !== it) lastAvatarUrl = null; viewHolder=it  }
        holder?.run {
            headerBgView?.setPersonalPageSkin(this@ProfileHeaderItem);

            HomeConfigManager.getInstance().getHomeConfig().let { bindSkinAvatar(it)  }
            var homeConfig = HomeConfigManager.getInstance().getHomeConfig()
            // Text colours are only chosen here when there is no personal page skin: white text on
            // a themed background, the primary title colour otherwise. With a skin, the colours
            // stay as set earlier or as updateTheme last set them.
            if(homeConfig?.let{it?.personalPageSkin} == null){
                if (BooleanUtil.isTrue(viewHolder?.headerBgView?.hasTheme())) {
                    updateTextColors(false)
                } else  {
                    updateTextColors(true);
                }
            }
            // The member info and listeners depend on the live login state. bindUserInfo still
            // receives the stored loggedIn flag, which only gates the member-change banner.
            if (LoginHelper.isLoggedIn()) {
                memInfoContainer.visibility =View.VISIBLE;
                tvNoLogin.visibility =View.GONE;
                this@ProfileHeaderItem.bindUserInfo(loggedIn)
                // Each listener returns early when the fragment is no longer added, so it cannot
                // navigate from a detached fragment. Otherwise it tracks the click, clears its
                // badge and opens its page.
                fansVw.setOnClickListener(object : DebounceClickListener() {
                    override fun onClicked(v: View) {
                        if (!fragment.isAdded()) {
                            return
                        }
                        UtTracker.instance.click().controlName("Followers_Click").spm("toparea.dfollowers").needLogin(true).send()
                        TrackerUtil.clearBadge("TBMOVIE_TAB_FANS")
                        MovieNavigator.gotoActionAuto(fragment.baseActivity, "myfans", null)
                    }
                })
                followVw.setOnClickListener(object : DebounceClickListener() {
                    override fun onClicked(v: View) {
                        if (!fragment.isAdded()) {
                            return
                        }
                        UtTracker.instance.click().controlName("Following_Click").spm("toparea.dfollowing").needLogin(true).send()
                        TrackerUtil.clearBadge("TBMOVIE_TAB_FOLLOWED")
                        MovieNavigator.gotoActionAuto(fragment.baseActivity, "myfocus", null)
                    }
                })
                // Tapping the dimmed background behind the member-change banner hides the banner.
                nickAvatarBackView.setOnClickListener { hideNickAvatar(this@ProfileHeaderItem, this, it) }
                llPersonalPage.setVisibility(View.VISIBLE);
            } else {
                // Logged out: shows the placeholder avatar and hides the member info, level icon
                // and personal-page pill; tvNoLogin takes their place.
                headerAvatarSDV.setImageResource(R.drawable.header_place_holder)
                memInfoContainer.visibility = View.GONE;
                tvNoLogin.visibility = View.VISIBLE;
                userLevel.visibility =View.GONE;
                llPersonalPage.setVisibility(View.GONE);
            }

            // A tap anywhere else on the header opens the homepage when logged in, or starts login
            // otherwise.
            itemView.setOnClickListener(object:DebounceClickListener(){
                 override fun onClicked(view: View) {
                    if(!fragment.isAdded()) return
                    if(LoginHelper.isLoggedIn()){
                        onProfileClicked(this@ProfileHeaderItem)
                    }else{
                        LoginHelper.loginWithActivity(fragment.baseActivity,null)
                    }
                }
            })
            mTvMsg.setOnClickListener(this@ProfileHeaderItem)
            mTvSetting.setOnClickListener(this@ProfileHeaderItem)

            // Re-applies the message badge style and binding to the TBMOVIE_TAB_MSG id on every
            // bind.
            viewHolder?.run {
                badgeViewNews.setStyleDelegate(ProfileHeaderBadgeStyle(this@ProfileHeaderItem))
                TrackerUtil.bindBadge(
                    badgeViewNews,
                    "TBMOVIE_TAB_MSG"
                )
            }
        }
    }

    /**
     * Re-initialises the background skin, then chooses Lottie or a static image for the avatar
     * decoration from avatarPicType, compared case-insensitively. For example, "Lottie" takes the
     * animation path, while a null type gives null after lowercase, fails the equals check and
     * takes the image path. With no config or no skin, both widgets are hidden.
     */
    fun bindSkinAvatar(vo: HomeConfigVO?) {
        viewHolder?.headerBgView?.initPersonalPageSkin()
        if (vo != null && vo.personalPageSkin != null) {
            val pageSkinVo = vo.personalPageSkin
            if (TextUtils.equals("lottie", pageSkinVo!!.avatarPicType?.lowercase(Locale.ROOT))) {
                viewHolder?.headerAvatarWidgetsImage?.visibility = View.GONE
                // These null checks fail only when no holder is bound yet.
                if (viewHolder?.headerAvatarWidgetsLottie != null) {
                    viewHolder?.headerAvatarWidgetsLottie?.visibility = View.VISIBLE
                    // The animation is reloaded only when its current network URL differs from the
                    // skin URL, so rebinding with the same skin does not restart the download.
                    if (viewHolder?.headerAvatarWidgetsLottie?.getLottieNetWorkUrl() != pageSkinVo.avatarPicUrl) {
                        viewHolder?.headerAvatarWidgetsLottie?.setAnimationFromUrl(pageSkinVo.avatarPicUrl)
                    }
                } else {
                    viewHolder?.headerAvatarWidgetsLottie?.visibility = View.GONE
                }
            } else {
                viewHolder?.headerAvatarWidgetsLottie?.visibility = View.GONE
                if (viewHolder?.headerAvatarWidgetsImage != null) {
                    viewHolder?.headerAvatarWidgetsImage?.visibility = View.VISIBLE
                    // lastAvatarUrl is reset when a different holder is bound. It is not cleared when the
                    // skin switches to lottie or is removed, because the image view keeps its last
                    // image while hidden.
                    if (lastAvatarUrl != pageSkinVo.avatarPicUrl) {
                        viewHolder?.headerAvatarWidgetsImage?.setUrl(pageSkinVo.avatarPicUrl)
                        lastAvatarUrl = pageSkinVo.avatarPicUrl
                    }
                } else {
                    viewHolder?.headerAvatarWidgetsImage?.visibility = View.GONE
                }
            }
        } else {
            viewHolder?.headerAvatarWidgetsImage?.visibility = View.GONE
            viewHolder?.headerAvatarWidgetsLottie?.visibility = View.GONE
        }
    }

    /**
     * true selects the primary title colour and false selects white. Each call also passes the
     * same value to setFragmentStatusBarDark, so the status bar follows the text colour. Count
     * titles and the divider use the chosen colour at 0.7 alpha.
     */
    private fun updateTextColors(light: Boolean) {
        viewHolder?.run {

            if (light) {
                val lightFontColor = R.color.color_tpp_primary_main_title
                this.userNameTV.setTextColor(ResourceUtils.getColor(lightFontColor))
                this.userNameInfoTV.setTextColor(ResourceUtils.getColor(lightFontColor))
                this.followNum.setTextColor(ResourceUtils.getColor(lightFontColor))
                this.followedNum.setTextColor(ResourceUtils.getColor(lightFontColor))
                this.tvNoLogin.setTextColor(ResourceUtils.getColor(lightFontColor))
                this.followTitle.setTextColor(ResourceUtils.getColorWithAlpha(lightFontColor, 0.7f))
                this.followedTitle.setTextColor(ResourceUtils.getColorWithAlpha(lightFontColor, 0.7f))
                this.followedDvd.setBackgroundColor(ResourceUtils.getColorWithAlpha(lightFontColor, 0.7f))
                ImmersionStatusBar.setFragmentStatusBarDark(fragment, true);
            } else {
                val whiteTextColor = R.color.white
                this.userNameTV.setTextColor(ResourceUtils.getColor(whiteTextColor))
                this.userNameInfoTV.setTextColor(ResourceUtils.getColor(whiteTextColor))
                this.followNum.setTextColor(ResourceUtils.getColor(whiteTextColor))
                this.followedNum.setTextColor(ResourceUtils.getColor(whiteTextColor))
                this.tvNoLogin.setTextColor(ResourceUtils.getColor(whiteTextColor))
                this.followTitle.setTextColor(ResourceUtils.getColorWithAlpha(whiteTextColor, 0.7f))
                this.followedTitle.setTextColor(ResourceUtils.getColorWithAlpha(whiteTextColor, 0.7f))
                this.followedDvd.setBackgroundColor(ResourceUtils.getColorWithAlpha(whiteTextColor,0.7f))
                ImmersionStatusBar.setFragmentStatusBarDark(fragment, false);
            }
        }

    }

    /**
     * Reports whether the last bound holder's background has a theme; returns false when no holder
     * is bound.
     */
    fun isThemeApplied(): Boolean {
        return BooleanUtil.isTrue(viewHolder?.headerBgView?.hasTheme());
    }


    /**
     * Inverts the value: 0 leaves the setting row fully opaque, 1 hides it, and 0.3 gives 0.7.
     */
    fun setSettingAlpha(alpha: Float) {
        viewHolder?.llSetting?.alpha = (1 - alpha);

    }

    /**
     * Fills the avatar, nickname, nickname hint, counts, master icon and level icon from
     * UserProfileManager. It then decides whether to show the member-change banner. The banner is
     * hidden early when there is no profile, but the second block can show it again if a
     * member-change result exists.
     */
    fun  bindUserInfo(loggedIn:Boolean){
        this.loggedIn = loggedIn;
        viewHolder?.run {
            var profile = UserProfileManager.getInstance().getUserProfile();
            if (profile == null) {
                this@run.nickAvatarBackView.visibility =View.GONE
                this@run.nickAvatarContainer.visibility =View.GONE
            }

            if (profile != null && !TextUtils.isEmpty(profile.userIcon)) this@run.headerAvatarSDV.setUrl(profile.userIcon)
            else this@run.headerAvatarSDV.setUrl("")
            // Nickname fallback order: the profile nick first, then the login nickname, otherwise
            // empty text.
            var normalNick = UserProfileManager.getInstance().getUserNick()
            if (TextUtils.isEmpty(normalNick)) {
                if (!TextUtils.isEmpty(LoginHelper.getLoginInfo().nickname)) {
                    this@run.userNameTV.setText(LoginHelper.getLoginInfo().nickname)
                } else {
                    this@run.userNameTV.setText("")
                }
            } else this@run.userNameTV.setText(normalNick)

            this@run.userNameTV.setOnClickListener(this@ProfileHeaderItem)
            val maskNickname = UserProfileManager.getInstance().getMaskNickName()
            // && binds tighter than ||. The hint is hidden when the profile nick is set and
            // differs from the login nickname, or when there is no masked nickname. For example,
            // nick "A" with login nickname "B" hides it. An empty nick with a masked nickname
            // reaches the else branch.
            if (!TextUtils.isEmpty(normalNick) && !TextUtils.equals(normalNick, LoginHelper.getLoginInfo().nickname)
                || TextUtils.isEmpty(maskNickname)
            ) {
                this@run.userNameInfoTV.visibility = View.GONE
            } else {
                // A masked nickname made only of spaces still hides the hint.
                if (!TextUtils.isEmpty(maskNickname.trim().toString())) {
                    this@run.userNameInfoTV.visibility = View.VISIBLE
                    this@run.userNameInfoTV.setOnClickListener(this@ProfileHeaderItem)
                    // The tip opens by itself at most once per account key, because the flag is
                    // written right after the first showNickTips call.
                    if (!MovieCacheSet.getDefault().getBoolean(buildNickTipCacheKey(), false)) {
                        showNickTips()
                        MovieCacheSet.getDefault()
                            .putBoolean(buildNickTipCacheKey(), true)
                    }
                } else this@run.userNameInfoTV.visibility = View.GONE
            }

            // The exposure event is sent on every bind, whether or not the hint is visible.
            UtTracker.instance.expose(this@run.userNameInfoTV).controlName("NickTipButtonShow").spm(
                "NickTipButtonShow.1"
            ).send()
            // Negative counts and a missing profile both show "-", while 0 shows "0". The same
            // rule applies to fans below.
            if (profile != null && profile.focusNum >= 0) {
                this@run.followNum.setText(profile.focusNum.toString() + "")
            } else {
                this@run.followNum.setText("-")
            }
            if (profile != null && profile.fansNum >= 0) {
                this@run.followedNum.setText(profile.fansNum.toString() + "")
            } else {
                this@run.followedNum.setText("-")
            }
            // Only masterTag 1 shows the master icon; any other value hides it.
            if (profile != null && profile.masterTag == 1) {
                this@run.memberMasterIcon.visibility = View.VISIBLE
            } else {
                this@run.memberMasterIcon.visibility = View.GONE
            }

            if (profile != null) {
                VipBadgeStyler.applyUserLevelIcon(
                    profile.memberLevel,
                    this@run.userLevel,
                    UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL
                )
            } else {
                this@run.userLevel.setVisibility(View.GONE)
            }

        }

        viewHolder?.let{
            val memberChangeResult: MemberChangeResultVO? = UserProfileManager.getInstance().getMemberChangeResult(false)
            val levelFlag = UserProfileManager.getInstance().getMemberFlagText()
            if (loggedIn && memberChangeResult != null) {
                // While the nickname popup is up, the banner is not shown, and the per-user key
                // made of userId plus "nick_avatar_tip_72" is written as false.
                if (it.isNickTipShown != null && BooleanUtil.isTrue(it.isNickTipShown)) {
                    MovieCacheSet.getDefault().putBoolean(
                        LoginHelper.getLoginInfo().userId + "nick_avatar_tip_72",
                        false
                    )
                } else {
                    // Reached when isNickTipShown is false (the popup was shown and then closed on
                    // this holder) or null (no popup was created for this holder).
                    it.nickAvatarContainer.visibility = View.VISIBLE
                    it.nickAvatarDescTV.text = memberChangeResult.userTips
                    it.nickAvatarBackView.visibility = View.VISIBLE
                    // A tap on the banner is handled by ProfileNickTipClickTrack, which receives
                    // the item, the holder, the result and the level flag.
                    it.nickAvatarContainer.setOnClickListener(
                        ProfileNickTipClickTrack(
                            this@ProfileHeaderItem,
                            it,
                            memberChangeResult,
                            levelFlag
                        )
                    )
                    // Sends the banner exposure event with type and level arguments through
                    // trackUpdateInfoTip.
                    ProfileHeaderItem.onMemberChanged(
                        this@ProfileHeaderItem,
                        "SetAvatorNickTipShow",
                        memberChangeResult,
                        levelFlag
                    )
                }
            } else {
                // Hidden when logged out or when there is no member-change result.
                it.nickAvatarContainer.visibility = View.GONE
                it.nickAvatarBackView.visibility = View.GONE
            }
        }

    }

    companion object{


        /**
         * Tracks the tap and opens EditorUserNickActivity through the fragment's
         * startActivityForResult, so the result returns to that fragment under
         * REQUEST_MODIFY_NICKNAME_NUM. It then dismisses the popup.
         */
        private fun onNickTipClicked(item: ProfileHeaderItem, holder: ViewHolder, v: View) {
            item.fragment.onUTButtonClick("NickTipTapped")
            var intent = Intent()
            intent.setClass(item.fragment.requireActivity(), EditorUserNickActivity::class.java)
            item.fragment.startActivityForResult(intent, UserProfileActivity.REQUEST_MODIFY_NICKNAME_NUM)
            if (holder.nicknameTipsPopWindow != null) {
                holder.nicknameTipsPopWindow!!.dismiss()
            }
        }

        private  fun getFragment(item: ProfileHeaderItem): BaseFragment {
            return item.fragment;
        }

        /**
         * Runs only while the fragment is attached. If the fragment is not a ProfileFragment, the
         * cast throws; the exception is logged and the banner stays visible.
         */
        private fun hideNickAvatar(item: ProfileHeaderItem, holder: ViewHolder, v: View) {
            if (UiUtils.isFragmentAttached(item.fragment)) {
                try {
                    val profileFragment: ProfileFragment? = item.fragment as ProfileFragment
                    profileFragment?.setShowNickTip(false)
                    holder.nickAvatarBackView.visibility = View.GONE
                    holder.nickAvatarContainer.visibility = View.GONE
                } catch (e: Exception) {
                    Logger4.d("nickAvatarBackView", e)
                }
            }
        }


        /**
         * Builds the tip view and shows it 30 dp below the top-left of the name view's on-screen
         * position. Nothing is shown when the fragment is detached or hidden. The masked nickname
         * is passed untrimmed; trimming only decides whether to pass it at all.
         */
        private fun showNickTipPopup(
            item: ProfileHeaderItem,
            maskNickname: String?,
            holder: ProfileHeaderItem.ViewHolder
        ) {
            if (UiUtils.isFragmentAttached(item.fragment) && !item.fragment.isHidden) {
                val nicknameTipView =
                    TaoNicknameTipView(item.fragment.context)
                if (!TextUtils.isEmpty(maskNickname)) {
                    // skip whitespace at both ends, as CharSequence.trim() does
                    var i1 = 0
                    var i2 = maskNickname!!.length - 1
                    var isWhitespace = false
                    // Trace for " ab ": i1 moves to 1 and 'a' sets isWhitespace, then i2 drops
                    // from 3 to 2 and 'b' breaks, giving "ab". For "  " i1 passes i2, leaving an
                    // empty result. Any char at or below ' ', including control chars, counts as
                    // blank.
                    while (i1 <= i2) {
                        val index = if (isWhitespace) i2 else i1
                        val matchs = maskNickname[index] <= ' '
                        if (isWhitespace) {
                            if (!matchs) {
                               break
                            }
                            --i2
                        } else if (matchs) {
                            ++i1
                        } else {
                            isWhitespace = true
                        }
                    }

                    val finalMatch = maskNickname.subSequence(i1, i2 + 1).toString()
                    if (!TextUtils.isEmpty(finalMatch)) {
                        nicknameTipView.setMastNickName(maskNickname)
                    }
                }
                nicknameTipView.setOnClickListener { onNickTipClicked(item, holder, it) }
                item.fragment.onUTButtonClick("NickTipShow")
                val location = IntArray(2)
                holder.userNameTV.getLocationOnScreen(location)
                if (holder.nicknameTipsPopWindow != null) {
                    holder.nicknameTipsPopWindow!!.setHolderView(nicknameTipView)
                }
                if (holder.nicknameTipsPopWindow != null) {
                    holder.nicknameTipsPopWindow!!.show(location[0], location[1] + DensityUtil4.dp2pxInt(30.0f))
                }
            }
        }

        private fun onMemberChanged(
            item: ProfileHeaderItem,
            SetAvatorNickTipShow: String?,
            memberChangeResult: MemberChangeResultVO,
            levelFlag: String?
        ) {
            item.trackUpdateInfoTip(SetAvatorNickTipShow, memberChangeResult, levelFlag)
        }

        private fun onProfileClicked(item: ProfileHeaderItem) {
            item.openHomepage()
        }

        /**
         * Only flag 0 opens the message centre and records the NotificationButtonClicked
         * preference; any other flag does nothing. It navigates with the application context, so
         * it needs no fragment.
         */
        private fun onNewsClicked(flag: Int) {
            if (flag == 0) {
                MovieNavigator.gotoActionAuto(
                    MovieAppInfo.getInstance().getApplication(),
                    "messagecenter",
                    null
                )
                PreferenceHelper.putPreference(
                    UtTracker.instance,
                    "NotificationButtonClicked",
                    "toparea.dnotification",
                    true
                )
            }
        }
    }
    override fun getLayoutId(): Int {
         return R.layout.profile_header_72
    }

    /**
     * Dispatches on view id. An id not matched below is ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.profile_header_name_info) {
            fragment.onUTButtonClick("NickTipButtonTapped")
            showNickTips()
        } else if (v.id == R.id.profile_header_name) {
            // The name tap uses the same test that makes the nickname hint visible. When it
            // passes, the tap opens the tip instead of the homepage; otherwise it falls through to
            // the homepage or to login.
            val normalNick = UserProfileManager.getInstance().getUserNick()
            val maskNickname = UserProfileManager.getInstance().getMaskNickName()
            val isMatch =
                (TextUtils.isEmpty(normalNick) || TextUtils.equals(
                    normalNick,
                    LoginHelper.getLoginInfo().nickname
                )) &&
                        !TextUtils.isEmpty(maskNickname)

            if (isMatch) {
                // skip whitespace at both ends, as CharSequence.trim() does
                var contentStart = 0
                var contentEnd = maskNickname.length - 1
                var startFound = false
                while (contentStart <= contentEnd) {
                    val index = if (startFound) contentEnd else contentStart
                    val isBlank = maskNickname[index] <= ' '
                    if (startFound) {
                        if (!isBlank) {
                            break
                        }
                        contentEnd--
                    } else if (isBlank) {
                        contentStart++
                    } else {
                        startFound = true
                    }
                }

                // Example: "  x " gives "x", so the tip opens; an all-space value gives "", so the
                // tap falls through to the homepage logic.
                val trimmed = maskNickname.subSequence(contentStart, contentEnd + 1).toString()
                if (!TextUtils.isEmpty(trimmed)) {
                    fragment.onUTButtonClick("NickTipButtonTapped")
                    showNickTips()
                    return
                }
            }

            if (!fragment.isAdded()) {
                return
            }
            if (LoginHelper.isLoggedIn()) {
                openHomepage()
            } else {
                LoginHelper.loginWithActivity(fragment.getBaseActivity(), null)
            }
        } else if (v.id == R.id.profile_header_news) {
            // preLoginWithDialog calls back with a flag, and onNewsClicked acts only on 0.
            var preLoginService = LoginExtServiceImpl()
            preLoginService.preLoginWithDialog(fragment.getBaseActivity()) { flag -> onNewsClicked(flag) }
        } else if (v.id == R.id.profile_header_setting) {
            MovieNavigator.gotoActionAuto(fragment.getBaseActivity(), "settings", null)
            // The click event records whether the red point is enabled, as "1" or "0".
            val isRedPointEnabled: Boolean = TabRedPointHelper.isRedPointEnabled()
            UtTracker.instance.click().controlName("ProfileSettingClick").spm("toparea.dsetting").needLogin(true)
                .arg("redPoint", if (isRedPointEnabled) "1" else "0").send()
        }
    }

    /**
     * Appends getMixUserId to a fixed prefix, so each account keeps its own "already shown" flag
     * in MovieCacheSet.
     */
    private fun buildNickTipCacheKey(): String {
        return StringBuilderUtil2.createBuilder("KEY_HAS_SHOW_NICK_TIP")
            .append(UserProfileManager.getInstance().getMixUserId())
            .toString()
    }

    /**
     * Offsets above 0.5 select the primary title colour. For example, 0.6 gives true, while 0.5
     * and below give white.
     */
    override fun updateTheme(offset: Float) {
        updateTextColors(offset > 0.5f)
    }

    /**
     * Opens the homepage with the login's userId and mixUserId in the bundle, but only while the
     * fragment is attached.
     */
    private fun openHomepage() {
        if (!UiUtils.isFragmentAttached(fragment)) {
            return
        }
        UtTracker.instance.click().controlName("Profile_Click").spm("toparea.dprofile").needLogin(true).send()
        val bundle = Bundle()
        bundle.putString("userId", LoginHelper.getLoginInfo().userId)
        bundle.putString("mixUserId", LoginHelper.getLoginInfo().mixUserId)
        MovieNavigator.gotoActionAuto(fragment.getBaseActivity(), "homepage", bundle)
    }

    /**
     * Marks the tip as shown before the popup exists. The popup's clearWindow override sets the
     * flag back to false and tracks the close, so bindUserInfo's banner check follows the popup's
     * lifetime.
     */
    private fun showNickTips() {
        val holder = viewHolder
        if (holder != null) {
            val maskNickname = UserProfileManager.getInstance().getMaskNickName()
            holder!!.isNickTipShown = true
            // getActivity returns null when the fragment is detached; showNickTipPopup's attach
            // check then keeps the popup from showing.
            val context: Context? = fragment.getActivity()
            val popWindow: MoviePopWindow = object : MoviePopWindow(context) {
                override fun clearWindow() {
                    holder!!.isNickTipShown = false
                    getFragment(this@ProfileHeaderItem).onUTButtonClick("NickTipClose")
                    super.clearWindow()
                }
            }
            holder!!.nicknameTipsPopWindow = popWindow
            // Posting defers the popup to a later main-thread message, so the name view's screen
            // location is read after the current bind has finished.
            holder!!.userNameTV.post { showNickTipPopup(this, maskNickname, holder) }
        }

    }

    /**
     * The header is always placed at position 0.
     */
    override fun getItemPosition(): Int {
        return 0;
    }

    /**
     * Maps the update flags to a type: neither icon nor nick updated gives 3, nick only gives 2,
     * icon only gives 1, and both give 0. Any exception while tracking is swallowed.
     */
    private fun trackUpdateInfoTip(
        SetAvatorNickTipShow: String?,
        memberChangeResult: MemberChangeResultVO,
        levelFlag: String?
    ) {
        if (UiUtils.isFragmentAttached<BaseFragment>(this.fragment)) {
            try {
                var type = if (!memberChangeResult.updIconStatus && !memberChangeResult.updNickStatus) {
                    3
                } else if (!memberChangeResult.updIconStatus) {
                    2
                } else {
                    if (memberChangeResult.updNickStatus) 0 else 1
                }
                UtTracker.instance.click().controlName(SetAvatorNickTipShow).spm("user.updateinfotip").args(
                    "level",
                    levelFlag,
                    "type",
                    type.toString() + ""
                ).send()
            } catch (e: Exception) {
            }
        }
    }
}
