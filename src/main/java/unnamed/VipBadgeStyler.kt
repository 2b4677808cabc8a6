/*
 * Turns a nullable member level and a page scene into badge icons, backgrounds and animation asset
 * names, writing the result straight onto the Android view passed in. The two scene-aware entry
 * points, setTicketBackground and applyUserLevelIcon, first ask isNewVipStyle and then hand off to
 * a new-style or legacy private handler. New-style handlers funnel the level through pickByLevel,
 * which picks among six candidate values for levels 20, 30, 40, 50, 60 and everything else. Legacy
 * handlers branch on levels 1 and 10 explicitly, with every other level in a default branch. The
 * object keeps no state of its own, but for a null or 0 level the chosen path depends on
 * VipUtils.isVipNewSwitchOn() at the moment of the call.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil

/**
 * 用户级别等差异化展示工具，封装 VIP 标识、背景与图标设置。
 */
object VipBadgeStyler {

    /** 判断是否展示新 VIP 视觉样式。 */
    @JvmStatic
    fun isNewVipStyle(level: Int?): Boolean {
        // A null or 0 level has no style of its own, so the switch decides. Any other level,
        // including unexpected ones such as 5, counts as new style unless it is exactly 1 or 10.
        if (level == null || level == 0) {
            return VipUtils.isVipNewSwitchOn()
        }
        // For example, 20 returns true and 10 returns false. 0 returns whatever
        // VipUtils.isVipNewSwitchOn() reports at call time.
        return level != 1 &&
                level != 10
    }

    /** 根据级别设置主标签图标。 */
    @JvmStatic
    fun setMemberIcon(level: Int?, view: ImageView?) {
        // A null view makes the call a no-op. Visibility is forced to VISIBLE before the image is
        // set, so a view hidden by an earlier call shows again.
        view?.apply {
            visibility = View.VISIBLE
            // Only levels 1 and 10 have dedicated icons here. Null, 0 and all new-style levels
            // fall to the non-member icon; for example, level 30 ends on ic_not_member_icon_v3.
            when (level) {
                1 ->
                    setImageResource(R.drawable.ic_member_level_v3)
                10 ->
                    setImageResource(R.drawable.ic_member_level_black_diamond_icon_v3)
                else -> setImageResource(R.drawable.ic_not_member_icon_v3)
            }
        }
    }

    /**
     * Picks one of four asset names and never looks at a level. The switch selects the v2 set, and
     * the flag selects the transbg variant. For example, switch on with transparent true gives
     * main_tab_animate_member_transbg_v2.json.
     */
    @JvmStatic
    fun getMainTabAnimation(transparent: Boolean): String = when {
        VipUtils.isVipNewSwitchOn() -> {
            if (transparent) "main_tab_animate_member_transbg_v2.json" else "main_tab_animate_member_v2.json"
        }
        else -> {
            if (transparent) "main_tab_animate_member_transbg.json" else "main_tab_animate_member.json"
        }
    }

    /** 根据级别设置退款积分图标。 */
    @JvmStatic
    fun setRefundPointsIcon(level: Int?, view: ImageView?) {
        // Only level 60 gets the star drawable; null and every other level get the black one.
        // Unlike setMemberIcon, visibility is left as it was.
        view?.setImageResource(
            if (level == 60) R.drawable.vip_refund_points_star
            else R.drawable.vip_refund_points_black
        )
    }

    /** 设置背景，依据级别写入不同背景资源。 */
    @JvmStatic
    fun setVipBackground(level: Int?, view: View?) {
        view?.apply {
            visibility = View.VISIBLE
            // Only a level of exactly 0 gets vip_dialog_bg. Null does not equal 0 here, so null,
            // 1, 10 and 20–60 all get the gradient background.
            background =
                if (level == 0) {
                    ResourceUtils.getDrawable(R.drawable.vip_dialog_bg)
                } else {
                    ResourceUtils.getDrawable(R.drawable.common_black_diamond_gradient_round6_bg)
                }
        }
    }

    /** 依据页面场景设置 VIP 标识背景。 */
    @JvmStatic
    fun setTicketBackground(level: Int?, view: View?, scene: UserInfoScene?) {
        // Legacy handling is reached only for levels 1 and 10, or for null/0 while the switch is
        // off. Every other value routes to the new-style handler.
        if (isNewVipStyle(level)) {
            handleNewStyleBackground(level, view, scene)
        } else {
            handleLegacyStyleBackground(level, view, scene)
        }
    }

    /** 依据级别与页面场景设置 VIP 图标。 */
    @JvmStatic
    fun applyUserLevelIcon(level: Int?, view: ImageView?, scene: UserInfoScene) {
        // Same routing as setTicketBackground, except that the scene is non-null, so each branch
        // below receives a concrete scene.
        if (isNewVipStyle(level)) {
            applyNewStyleUserLevelIcon(level, view, scene)
        } else {
            applyLegacyUserLevelIcon(level, view, scene)
        }
    }

    /** 各级别均使用同一动画。 */
    @JvmStatic
    fun getProfileAnimation(level: Int?): String = when (level) {
        // Every branch returns the same asset name, so the result does not depend on the level at
        // all.
        1,
        10,
        20,
        30,
        40,
        50 -> "main_tab_animate_profile.json"

        else -> "main_tab_animate_profile.json"
    }

    @JvmStatic
    fun getProfileVipAnimation(level: Int?): String = when (level) {
        // Levels 1, 10 and 20–60 give the vip_trans asset. Null, 0 and any other value give the
        // transbg asset.
        1,
        10,
        20,
        30,
        40,
        50,
        60 -> "main_tab_animate_profile_vip_trans.json"

        else -> "main_tab_animate_profile_transbg.json"
    }

    /**
     * Chooses by scene first and then by level through pickByLevel. A null view returns early. A
     * null scene matches no listed constant and falls to the else branch.
     */
    private fun handleNewStyleBackground(level: Int?, view: View?, scene: UserInfoScene?) {
        if (view == null) return
        when (scene) {
            UserInfoScene.USER_INFO_SCENE_SALE_DETAIL,
            UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL,
            UserInfoScene.USER_INFO_SCENE_TICKET_SHARE,
            UserInfoScene.USER_INFO_SCENE_SALE_DETAIL_SHARE -> {
                // The fallback of 0 marks "no drawable". Levels outside 20–60 therefore have their
                // background removed below instead of getting a resource; for example, level 10
                // yields 0 and the background becomes null.
                val resId = pickByLevel(
                    level,
                    R.drawable.ticket_detail_vip_silver_bg,
                    R.drawable.ticket_detail_vip_gold_bg,
                    R.drawable.ticket_detail_vip_platinum_bg,
                    R.drawable.ticket_detail_vip_black_bg,
                    R.drawable.ticket_detail_vip_star_bg,
                    0
                )

                if (resId != 0) {
                    view.setBackgroundResource(resId)
                } else {
                    view.background = null
                }
            }

            UserInfoScene.USER_INFO_SCENE_SALE_SHARE_PAGE_BG,
            UserInfoScene.USER_INFO_SCENE_TICKET_SHARE_PAGE_BG -> {
                // The six hex strings, including the fallback, are all parsed by
                // ResourceUtils.parseColor. Every level therefore gets a solid color here, and
                // none is left unset.
                val colorValue = pickByLevel(
                    level,
                    "#579CF7",
                    "#EAA22F",
                    "#EC7549",
                    "#351E6B",
                    "#421A5C",
                    "#353d84"
                )
                view.setBackgroundColor(ResourceUtils.parseColor(colorValue))
            }

            UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG -> {
                // The fallback is empty, and the isEmpty check below sends such levels to a flat
                // color instead of an image load. Levels 20–60 load their own header image.
                val bg = pickByLevel(
                    level,
                    "https://cdn.example/vip/profile_header_bg_silver.webp",
                    "https://cdn.example/vip/profile_header_bg_gold.webp",
                    "https://cdn.example/vip/profile_header_bg_platinum.webp",
                    "https://cdn.example/vip/profile_header_bg_black_diamond.webp",
                    "https://cdn.example/vip/profile_header_bg_star_diamond.webp",
                    ""
                )
                if (bg.isEmpty()) view.setBackgroundColor(ResourceUtils.parseColor("#f7f9fc"))
                else CommonImageProloadUtil.loadBackground(view, bg)
            }

            UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG -> {
                // The fallback here is a real image, so this scene always loads a background, even
                // for null or 0.
                val img = pickByLevel(
                    level,
                    "https://cdn.example/vip/profile_card_bg_silver.webp",
                    "https://cdn.example/vip/profile_card_bg_gold.webp",
                    "https://cdn.example/vip/profile_card_bg_platinum.webp",
                    "https://cdn.example/vip/profile_card_bg_black_diamond.webp",
                    "https://cdn.example/vip/profile_card_bg_star_diamond.webp",
                    "https://cdn.example/vip/profile_card_bg_normal.webp"
                )
                CommonImageProloadUtil.loadBackground(view, img)
            }

            UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON -> {
                val color = pickByLevel(
                    level,
                    "#D9E7FF",
                    "#FFE9CD",
                    "#FFE9D9",
                    "#EFEEFF",
                    "#F6EEFF",
                    "#FFE7D5"
                )
                // A rounded fill in the level's color, with the 13.5dp radius converted to pixels
                // by DensityUtil4.dp2px. The built shape is handed to the view through into().
                ShapeBuilder.create()
                    .solidColor(ResourceUtils.parseColor(color))
                    .cornerRadius(DensityUtil4.dp2px(13.5f))
                    .into(view)
            }

            else -> {
                // Catches a null scene and every unlisted scene. The fallback is a real drawable,
                // so setBackgroundResource always receives a nonzero id here.
                val resId = pickByLevel(
                    level,
                    R.drawable.ticket_remind_bg_member_silver_v2,
                    R.drawable.ticket_remind_bg_member_gold_v2,
                    R.drawable.ticket_remind_bg_member_platinum_v2,
                    R.drawable.ticket_remind_bg_member_black_diamond_v2,
                    R.drawable.ticket_remind_bg_member_star_diamond_v2,
                    R.drawable.ticket_remind_bg_normal_v2
                )
                view.setBackgroundResource(resId)
            }
        }
    }

    /**
     * Orders the checks level first and then scene, the reverse of the new-style handler. Through
     * setTicketBackground, the default level branch is reached only by null or 0.
     */
    private fun handleLegacyStyleBackground(level: Int?, view: View?, scene: UserInfoScene?) {
        if (view == null) return
        when (level) {
            1 -> when (scene) {
                UserInfoScene.USER_INFO_SCENE_SALE_DETAIL,
                UserInfoScene.USER_INFO_SCENE_SALE_SHARE_PAGE_BG ->
                    view.setBackgroundResource(R.drawable.ticket_detail_member_bg)

                UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL -> {
                    val url =
                        "https://cdn.example/member/ticket_detail_bg.png"
                    CommonImageProloadUtil.loadBackground(view, url)
                }
                // Leaves whatever background the view already has; nothing is cleared here.
                UserInfoScene.USER_INFO_SCENE_TICKET_SHARE -> {
                    // 不设置背景
                }
                // A ColorDrawable built from a color resource replaces the background, instead of
                // using setBackgroundColor.
                UserInfoScene.USER_INFO_SCENE_TICKET_SHARE_PAGE_BG ->
                    view.background =
                        ColorDrawable(ResourceUtils.getColor(R.color.tpp_share_ticket_member_bg))

                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG -> {
                    val img =
                        "https://cdn.example/member/profile_header_bg.png"
                    CommonImageProloadUtil.loadBackground(view, img)
                }

                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG -> {
                    val img =
                        "https://cdn.example/member/profile_card_bg.png"
                    CommonImageProloadUtil.loadBackground(view, img)
                }

                // Both gradient endpoints are the same color, giving a uniform fill. Level 10
                // below uses two different end colors for the same scene.
                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON -> {
                    ShapeBuilder.create()
                        .gradientColor(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            ResourceUtils.parseColor("#ffebd2"),
                            ResourceUtils.parseColor("#ffebd2")
                        )
                        .cornerRadius(DensityUtil4.dp2px(13.5f))
                        .into(view)
                }

                else ->
                    view.setBackgroundResource(R.drawable.ticket_remind_bg_member)
            }

            10 -> when (scene) {
                UserInfoScene.USER_INFO_SCENE_SALE_DETAIL,
                UserInfoScene.USER_INFO_SCENE_SALE_SHARE_PAGE_BG ->
                    view.setBackgroundResource(R.drawable.ticket_detail_member_black_diamond_bg)

                UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL -> {
                    val url =
                        "https://cdn.example/member/ticket_detail_bg_black_diamond.png"
                    CommonImageProloadUtil.loadBackground(view, url)
                }
                UserInfoScene.USER_INFO_SCENE_TICKET_SHARE -> {
                    // 不设置背景
                }
                UserInfoScene.USER_INFO_SCENE_TICKET_SHARE_PAGE_BG ->
                    view.background =
                        ColorDrawable(ResourceUtils.getColor(R.color.tpp_share_ticket_black_diamond_bg))

                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG -> {
                    val img =
                        "https://cdn.example/member/profile_header_bg_black_diamond.png"
                    CommonImageProloadUtil.loadBackground(view, img)
                }

                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG -> {
                    val img =
                        "https://cdn.example/member/profile_card_bg_black_diamond.png"
                    CommonImageProloadUtil.loadBackground(view, img)
                }

                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON -> {
                    ShapeBuilder.create()
                        .gradientColor(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            ResourceUtils.parseColor("#ffebd2"),
                            ResourceUtils.parseColor("#f4a57a")
                        )
                        .cornerRadius(DensityUtil4.dp2px(13.5f))
                        .into(view)
                }

                else ->
                    view.setBackgroundResource(R.drawable.ticket_remind_bg_member_black_diamond)
            }

            else -> when (scene) {
                // Reached only for a null or 0 level while the switch is off. A gray color
                // resource fills the background.
                UserInfoScene.USER_INFO_SCENE_SALE_DETAIL,
                UserInfoScene.USER_INFO_SCENE_SALE_SHARE_PAGE_BG ->
                    view.background = ColorDrawable(ResourceUtils.getColor(R.color.tpp_gray_6))

                // For these two scenes the current background is kept as it is.
                UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL,
                UserInfoScene.USER_INFO_SCENE_TICKET_SHARE -> {
                    // 不设置背景
                }

                UserInfoScene.USER_INFO_SCENE_TICKET_SHARE_PAGE_BG ->
                    view.background =
                        ColorDrawable(ResourceUtils.getColor(R.color.tpp_share_ticket_normal_bg))

                // Uses the same flat color as the new-style profile header fallback, so null/0
                // look alike on either path.
                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG ->
                    view.setBackgroundColor(ResourceUtils.parseColor("#f7f9fc"))

                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG -> {
                    val img =
                        "https://cdn.example/member/profile_card_bg.png"
                    CommonImageProloadUtil.loadBackground(view, img)
                }

                UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON -> {
                    ShapeBuilder.create()
                        .gradientColor(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            ResourceUtils.parseColor("#ffebd2"),
                            ResourceUtils.parseColor("#ffebd2")
                        )
                        .cornerRadius(DensityUtil4.dp2px(13.5f))
                        .into(view)
                }

                else ->
                    view.setBackgroundResource(R.drawable.ticket_remind_bg_normal)
            }
        }
    }

    /**
     * Scene decides the resource set and level picks within it. When pickByLevel yields 0 or an
     * empty string, the helpers hide the view and clear its image instead of showing a blank
     * badge.
     */
    private fun applyNewStyleUserLevelIcon(level: Int?, view: ImageView?, scene: UserInfoScene) {
        if (view == null) return

        when (scene) {
            UserInfoScene.USER_INFO_SCENE_LOCK_SCREEN -> {
                // Silver, gold and platinum share one image, and black and star share another.
                // Other levels get an empty string, which loadImageOrHide turns into a hidden
                // view.
                val url = pickByLevel(
                    level,
                    "https://cdn.example/member/lock_screen_icon.png",
                    "https://cdn.example/member/lock_screen_icon.png",
                    "https://cdn.example/member/lock_screen_icon.png",
                    "https://cdn.example/member/lock_screen_icon_black_diamond.png",
                    "https://cdn.example/member/lock_screen_icon_black_diamond.png",
                    ""
                )
                loadImageOrHide(view, url)
            }

            UserInfoScene.USER_INFO_SCENE_TICKET_REMIND -> {
                // Layout params are adjusted only when they are MarginLayoutParams: height becomes
                // 112dp and the right margin drops to 0. This undoes the 20dp margin that the
                // legacy branch sets for the same scene.
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                params?.apply {
                    val display = DisplayHelper
                    height = display.dpToPxInt(112f)
                    rightMargin = 0
                }
                val resId = pickByLevel(
                    level,
                    R.drawable.ic_ticket_remind_member_sliver_v2,
                    R.drawable.ic_ticket_remind_member_gold_v2,
                    R.drawable.ic_ticket_remind_member_platinum_v2,
                    R.drawable.ic_ticket_remind_member_black_diamond_v2,
                    R.drawable.ic_ticket_remind_member_star_diamond_v2,
                    0
                )
                // The badge is drawn as the view's background rather than its src. A 0 id hides
                // the view and clears that background.
                setBadgeBackground(view, resId)
            }

            // Matches the profile set below except that black and star use the dark variants.
            UserInfoScene.USER_INFO_SCENE_PERSONAL_PAGE -> {
                val resId = pickByLevel(
                    level,
                    R.drawable.tpp_user_level_silver_v2,
                    R.drawable.tpp_user_level_gold_v2,
                    R.drawable.tpp_user_level_platinum_v2,
                    R.drawable.tpp_user_level_black_diamond_dark_v2,
                    R.drawable.tpp_user_level_star_diamond_dark_v2,
                    0
                )
                setLevelIcon(view, resId)
            }

            UserInfoScene.USER_INFO_SCENE_PROFILE,
            UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL -> {
                val resId = pickByLevel(
                    level,
                    R.drawable.tpp_user_level_silver_v2,
                    R.drawable.tpp_user_level_gold_v2,
                    R.drawable.tpp_user_level_platinum_v2,
                    R.drawable.tpp_user_level_black_diamond_v2,
                    R.drawable.tpp_user_level_star_diamond_v2,
                    0
                )
                setLevelIcon(view, resId)
            }

            // Same scene group as the ticket-detail case in handleNewStyleBackground, here
            // producing the badge drawn over that background.
            UserInfoScene.USER_INFO_SCENE_SALE_DETAIL,
            UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL,
            UserInfoScene.USER_INFO_SCENE_TICKET_SHARE,
            UserInfoScene.USER_INFO_SCENE_SALE_DETAIL_SHARE -> {
                val resId = pickByLevel(
                    level,
                    R.drawable.ic_ticket_detail_member_sliver_v2,
                    R.drawable.ic_ticket_detail_member_gold_v2,
                    R.drawable.ic_ticket_detail_member_platinum_v2,
                    R.drawable.ic_ticket_detail_member_black_diamond_v2,
                    R.drawable.ic_ticket_detail_member_star_diamond_v2,
                    0
                )
                setBadgeBackground(view, resId)
            }

            // Every level, including null and 0, has a non-empty URL, so this scene never hides
            // the view.
            UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG -> {
                val url = pickByLevel(
                    level,
                    "https://cdn.example/vip/profile_card_title_silver.webp",
                    "https://cdn.example/vip/profile_card_title_gold.webp",
                    "https://cdn.example/vip/profile_card_title_platinum.webp",
                    "https://cdn.example/vip/profile_card_title_black_diamond.webp",
                    "https://cdn.example/vip/profile_card_title_star_diamond.webp",
                    "https://cdn.example/vip/profile_card_title_normal.webp"
                )
                loadImageOrHide(view, url)
            }

            else -> {
                // Unlisted scenes use the tiny variants. Levels outside 20–60 yield 0, which hides
                // the view.
                val resId = pickByLevel(
                    level,
                    R.drawable.tpp_user_level_silver_tiny_v2,
                    R.drawable.tpp_user_level_gold_tiny_v2,
                    R.drawable.tpp_user_level_platinum_tiny_v2,
                    R.drawable.tpp_user_level_black_diamond_tiny_v2,
                    R.drawable.tpp_user_level_star_diamond_tiny_v2,
                    0
                )
                setLevelIcon(view, resId)
            }
        }
    }

    /**
     * Reached for level 1 or 10, or for null/0 while the switch is off. A null view returns early.
     */
    private fun applyLegacyUserLevelIcon(level: Int?, view: ImageView?, scene: UserInfoScene) {
        if (view == null) return
        when (level) {
            10 -> {
                // Visibility is set up front for the whole level branch; individual scenes may
                // hide the view again right after.
                view.visibility = View.VISIBLE
                when (scene) {
                    UserInfoScene.USER_INFO_SCENE_LOCK_SCREEN,
                    UserInfoScene.USER_INFO_SCENE_SALE_DETAIL -> {
                        val url =
                            "https://cdn.example/member/lock_screen_icon_black_diamond.png"
                        // For level 10, sale detail shares the lock-screen image, whereas level 1
                        // hides the icon in sale detail.
                        CommonImageProloadUtil.loadImageSrc(view, url)
                    }

                    UserInfoScene.USER_INFO_SCENE_TICKET_REMIND -> {
                        // The legacy remind badge is 77dp high with a 20dp right margin. The
                        // new-style branch later overrides both values when the style switches.
                        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                        params?.apply {
                            val displayHelper = DisplayHelper
                            height = displayHelper.dpToPxInt(77f)
                            rightMargin = displayHelper.dpToPxInt(20f)
                        }
                        // The drawable goes into the background; the src image is not changed by
                        // this branch.
                        view.setBackgroundResource(R.drawable.ic_ticket_remind_member_black_diamond)
                    }

                    // Hides the icon and drops its drawable, so ticket detail shows no level icon
                    // for level 10.
                    UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL -> {
                        view.visibility = View.GONE
                        view.setImageDrawable(null)
                    }

                    UserInfoScene.USER_INFO_SCENE_PROFILE,
                    UserInfoScene.USER_INFO_SCENE_PERSONAL_PAGE,
                    UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL ->
                        view.setImageResource(R.drawable.ic_member_level_black_diamond_icon_v3)

                    UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG -> {
                        val img =
                            "https://cdn.example/member/profile_card_title_black_diamond.png"
                        CommonImageProloadUtil.loadImageSrc(view, img)
                    }

                    else -> view.setImageResource(R.drawable.ic_member_level_black_diamond_icon)
                }
            }

            1 -> {
                view.visibility = View.VISIBLE
                when (scene) {
                    UserInfoScene.USER_INFO_SCENE_LOCK_SCREEN -> {
                        val url =
                            "https://cdn.example/member/lock_screen_icon.png"
                        CommonImageProloadUtil.loadImageSrc(view, url)
                    }

                    UserInfoScene.USER_INFO_SCENE_TICKET_REMIND -> {
                        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                        params?.apply {
                            val displayHelper = DisplayHelper
                            height = displayHelper.dpToPxInt(77f)
                            rightMargin = displayHelper.dpToPxInt(20f)
                        }
                        view.setBackgroundResource(R.drawable.ic_ticket_remind_member)
                    }

                    UserInfoScene.USER_INFO_SCENE_PROFILE,
                    UserInfoScene.USER_INFO_SCENE_PERSONAL_PAGE,
                    UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL ->
                        view.setImageResource(R.drawable.ic_member_level_v3)

                    UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG -> {
                        val img =
                            "https://cdn.example/member/profile_card_title.png"
                        CommonImageProloadUtil.loadImageSrc(view, img)
                    }

                    UserInfoScene.USER_INFO_SCENE_SALE_DETAIL,
                    UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL -> {
                        view.visibility = View.GONE
                        view.setImageDrawable(null)
                    }

                    else -> view.setImageResource(R.drawable.ic_member_level)
                }
            }

            else -> {
                // Levels other than 1 and 10 show only the header card title. Every other scene
                // hides the view and clears its image.
                when (scene) {
                    UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG -> {
                        val img =
                            "https://cdn.example/member/profile_card_title_normal.png"
                        CommonImageProloadUtil.loadImageSrc(view, img)
                    }

                    else -> {
                        view.visibility = View.GONE
                        view.setImageDrawable(null)
                    }
                }
            }
        }
    }

    /**
     * A null or empty URL hides the view. Otherwise the view is made visible before loading
     * starts.
     */
    private fun loadImageOrHide(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            hideImage(view)
        } else {
            view.visibility = View.VISIBLE
            CommonImageProloadUtil.loadImageSrc(view, url)
        }
    }

    /**
     * A 0 id clears both the src, through hideImage, and the background, so no badge from a
     * previous level remains.
     */
    private fun setBadgeBackground(view: ImageView, resId: Int) {
        if (resId == 0) {
            hideImage(view)
            view.background = null
        } else {
            view.visibility = View.VISIBLE
            view.setBackgroundResource(resId)
        }
    }

    /**
     * A 0 id hides the view and clears its src; the background is left untouched, unlike
     * setBadgeBackground.
     */
    private fun setLevelIcon(view: ImageView, resId: Int) {
        if (resId == 0) {
            hideImage(view)
        } else {
            view.visibility = View.VISIBLE
            view.setImageResource(resId)
        }
    }

    /**
     * Both steps are needed: GONE frees the layout space, and a null drawable keeps a stale icon
     * from reappearing when another path sets the view visible.
     */
    private fun hideImage(view: ImageView) {
        view.visibility = View.GONE
        view.setImageDrawable(null)
    }

    /** 按级别 20/30/40/50/60 依次取值，其余级别取 fallback。 */
    @JvmStatic
    fun <T> pickByLevel(
        level: Int?,
        silver: T,
        gold: T,
        platinum: T,
        black: T,
        star: T,
        fallback: T
    ): T {
        // Matching is exact, so only 20, 30, 40, 50 and 60 pick a tier value; null, 0, 1, 10 or 35
        // all return fallback. Because T is generic, the same table works for drawable ids and for
        // strings. All six arguments are evaluated before the call, whichever one is returned.
        return when (level) {
            20 -> silver
            30 -> gold
            40 -> platinum
            50 -> black
            60 -> star
            else -> fallback
        }
    }
}
