/*
 * Picks and shows a user's level badge or user-type tag on a given view, based on a render scene
 * and a level string or type number. The public entry points showMemberBadge and showBadgeWithKey
 * first choose between two private renderers, one for member badges and one for pioneer badges,
 * using isMemberType or matchesVersion. Each renderer then switches on a group of scenes and on
 * the level, and either makes the view visible with a drawable or hides it. Levels are compared as
 * strings against MemberFlag values converted with toString. The object keeps no state.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import cn.ixtanix.common.member.MemberFlag
import cn.ixtanix.common.member.UserLevelRenderScene

import com.alibaba.pictures.R

object MemberBadgeRenderer {
    /**
     * Returns true only for the BLACK_DIAMOND, BLACK or STAR flag strings. A null or unknown level
     * gives false.
     */
    fun isTopTier(level: String?): Boolean {
        return matchesFlag(MemberFlag.BLACK_DIAMOND, level) || matchesFlag(MemberFlag.BLACK, level) || matchesFlag(MemberFlag.STAR, level)
    }

    /**
     * Compares by exact string equality against the flag's value text. That text is a non-null
     * String, so a null level never matches.
     */
    fun matchesFlag(
        memberFlag: MemberFlag,
        level: String?,
    ): Boolean = memberFlag.value.toString() == level

    // Same as matchesVersion, with the level given as a number
    fun matchesLevel(
        version: String?,
        level: Int?,
    ): Boolean = matchesVersion(version, level?.toString())

    // Encapsulated version comparison
    fun matchesVersion(
        version: String?,
        level: String?,
    ): Boolean =
        if (version.isNullOrEmpty()) {
            // With a null or empty version key, the level alone decides, through isMemberType.
            isMemberType(level)
        } else {
            // Any non-empty key decides by itself, whatever the level. Only the exact text "v2"
            // gives true, so "V2" or "v3" give false.
            version == "v2"
        }

    // Encapsulated membership type check; without a member level the switch decides
    fun isMemberType(level: String?): Boolean =
        if (level.isNullOrEmpty() || level == MemberFlag.NOT_MEMBER.value.toString()) {
            // When there is no level or the level is NOT_MEMBER, the answer rests only on
            // VipUtils.isVipNewSwitchOn(). So showMemberBadge may still send such a level to
            // renderMemberBadge, where a null or empty level matches no branch and the view is
            // hidden.
            VipUtils.isVipNewSwitchOn()
        } else {
            // Every other level counts as a member type except NORMAL and BLACK_DIAMOND. So a
            // BLACK_DIAMOND level goes to renderPioneerBadge, even though isTopTier counts it.
            level != MemberFlag.NORMAL.value.toString() && level != MemberFlag.BLACK_DIAMOND.value.toString()
        }

    // Encapsulated member level badge rendering
    private fun renderMemberBadge(
        iconView: View,
        scene: UserLevelRenderScene,
        level: String?,
    ) {
        // Scenes outside both groups hit else -> Unit, which leaves the view's visibility and
        // image exactly as they were before the call.
        when (scene) {
            // These scenes use the compact "tiny" drawables.
            UserLevelRenderScene.AVATAR_MEMBER_TAG,
            UserLevelRenderScene.PAGE_COMMENT_DETAIL_HEADER,
            UserLevelRenderScene.EVALUATE_ITEM_COMMENT_DETAIL,
            UserLevelRenderScene.RELATIONSHIP_MEMBER_TAG,
            UserLevelRenderScene.PAGE_PROFILE_TITLE_BLOCK,
            UserLevelRenderScene.CONTENT_USER_INFO_VIEW,
            UserLevelRenderScene.PAGE_MINE_TAB_TITLE_BLOCK,
            UserLevelRenderScene.NOTE_FEED_CARD_ITEM,
            UserLevelRenderScene.SEARCH_RESULT_USER,
            ->
                when (level) {
                    MemberFlag.SILVER.value.toString() -> {
                        // Each visible branch sets visibility first and then sets the image only
                        // if the view is an ImageView. Any other View type is just made visible,
                        // with no image change.
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_silver_tiny_v2)
                    }

                    MemberFlag.GOLD.value.toString() -> {
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_gold_tiny_v2)
                    }

                    MemberFlag.PLATINUM.value.toString() -> {
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_platinum_tiny_v2)
                    }

                    // BLACK maps to the black-diamond drawable. The BLACK_DIAMOND flag has no
                    // branch of its own here, so it falls to else and hides the view.
                    MemberFlag.BLACK.value.toString() -> {
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_black_diamond_tiny_v2)
                    }

                    MemberFlag.STAR.value.toString() -> {
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_star_diamond_tiny_v2)
                    }

                    "2" -> {
                        // The literal "2" shows the bricks_dm_gf icon only in AVATAR_MEMBER_TAG.
                        // Every other scene in this group hides the view.
                        if (scene == UserLevelRenderScene.AVATAR_MEMBER_TAG) {
                            iconView.visibility = View.VISIBLE
                            (iconView as? ImageView)?.setImageResource(R.drawable.bricks_dm_gf_member_icon)
                        } else {
                            iconView.visibility = View.GONE
                        }
                    }

                    else -> iconView.visibility = View.GONE
                }

            // These scenes use the full-size drawables and an if-chain instead of when. There is
            // no "2" branch, so that level is hidden here.
            UserLevelRenderScene.PAGE_MINE_TAB_HEADER_BLOCK,
            UserLevelRenderScene.PAGE_PROFILE_TOP_BLOCK,
            UserLevelRenderScene.EVALUATE_ITEM_DEFAULT,
            UserLevelRenderScene.SHARE_ORDER_MEMBER_TAG,
            ->
                if (level == MemberFlag.SILVER.value.toString()) {
                    iconView.visibility = View.VISIBLE
                    (iconView as? ImageView)?.setImageResource(R.drawable.user_level_silver_v2)
                } else if (level == MemberFlag.GOLD.value.toString()) {
                    iconView.visibility = View.VISIBLE
                    (iconView as? ImageView)?.setImageResource(R.drawable.user_level_gold_v2)
                } else if (level == MemberFlag.PLATINUM.value.toString()) {
                    iconView.visibility = View.VISIBLE
                    (iconView as? ImageView)?.setImageResource(R.drawable.user_level_platinum_v2)
                } else if (level == MemberFlag.BLACK.value.toString()) {
                    iconView.visibility = View.VISIBLE
                    // For BLACK and STAR, only PAGE_MINE_TAB_HEADER_BLOCK and
                    // SHARE_ORDER_MEMBER_TAG get the dark variant. PAGE_PROFILE_TOP_BLOCK and
                    // EVALUATE_ITEM_DEFAULT get the normal one.
                    if (scene == UserLevelRenderScene.PAGE_MINE_TAB_HEADER_BLOCK || scene == UserLevelRenderScene.SHARE_ORDER_MEMBER_TAG) {
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_black_diamond_dark_v2)
                    } else {
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_black_diamond_v2)
                    }
                } else if (level == MemberFlag.STAR.value.toString()) {
                    iconView.visibility = View.VISIBLE
                    if (scene == UserLevelRenderScene.PAGE_MINE_TAB_HEADER_BLOCK || scene == UserLevelRenderScene.SHARE_ORDER_MEMBER_TAG) {
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_star_diamond_dark_v2)
                    } else {
                        (iconView as? ImageView)?.setImageResource(R.drawable.user_level_star_diamond_v2)
                    }
                } else {
                    // Every level not matched above, including null, hides the view.
                    iconView.visibility = View.GONE
                }

            else -> Unit
        }
    }

    // Encapsulated pioneer badge rendering
    private fun renderPioneerBadge(
        iconView: View,
        scene: UserLevelRenderScene,
        level: String?,
    ) {
        // Uses the same scene grouping idea as renderMemberBadge, but the groups differ.
        // EVALUATE_ITEM_COMMENT_DETAIL sits in the second group here, and SEARCH_RESULT_USER is
        // absent, so for that scene the view is left untouched.
        when (scene) {
            UserLevelRenderScene.AVATAR_MEMBER_TAG,
            UserLevelRenderScene.PAGE_COMMENT_DETAIL_HEADER,
            UserLevelRenderScene.RELATIONSHIP_MEMBER_TAG,
            UserLevelRenderScene.PAGE_PROFILE_TITLE_BLOCK,
            UserLevelRenderScene.CONTENT_USER_INFO_VIEW,
            UserLevelRenderScene.PAGE_MINE_TAB_TITLE_BLOCK,
            UserLevelRenderScene.NOTE_FEED_CARD_ITEM,
            ->
                when (level) {
                    "1" -> {
                        // The literals "1" and "10" select the two bricks_dm_yy icons. Matching is
                        // exact, so "01" or "10 " hide the view.
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.bricks_dm_yy_member_icon)
                    }

                    "10" -> {
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.bricks_dm_yy_black_member_icon)
                    }

                    "2" -> {
                        // This is the same "2" rule as in renderMemberBadge: the icon is shown
                        // only for AVATAR_MEMBER_TAG.
                        if (scene == UserLevelRenderScene.AVATAR_MEMBER_TAG) {
                            iconView.visibility = View.VISIBLE
                            (iconView as? ImageView)?.setImageResource(R.drawable.bricks_dm_gf_member_icon)
                        } else {
                            iconView.visibility = View.GONE
                        }
                    }

                    else -> iconView.visibility = View.GONE
                }
            // This group knows only "1" and "10" and uses the pioneer drawables. The level "2"
            // falls to else and is hidden here even for these scenes.
            UserLevelRenderScene.EVALUATE_ITEM_COMMENT_DETAIL,
            UserLevelRenderScene.PAGE_MINE_TAB_HEADER_BLOCK,
            UserLevelRenderScene.PAGE_PROFILE_TOP_BLOCK,
            UserLevelRenderScene.EVALUATE_ITEM_DEFAULT,
            UserLevelRenderScene.SHARE_ORDER_MEMBER_TAG,
            ->
                when (level) {
                    "1" -> {
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.bricks_icon_galvemex_common_pioneer)
                    }
                    "10" -> {
                        iconView.visibility = View.VISIBLE
                        (iconView as? ImageView)?.setImageResource(R.drawable.bricks_icon_galvemex_blackdiamond_pioneer)
                    }
                    else -> iconView.visibility = View.GONE
                }
            else -> Unit
        }
    }

    // Encapsulated member/pioneer dispatch by level
    // Determines whether it is a member badge based on level
    // If the level is a member type, render member badge; otherwise call renderPioneerBadge to render pioneer badge
    fun showMemberBadge(
        memberFlagView: View,
        scene: UserLevelRenderScene,
        level: String?,
    ) {
        // Example: a null level with the switch off gives isMemberType false. It then goes to
        // renderPioneerBadge and reaches else, so a listed scene hides the view.
        if (isMemberType(level)) {
            renderMemberBadge(memberFlagView, scene, level)
        } else {
            renderPioneerBadge(memberFlagView, scene, level)
        }
    }

    // Decides whether to render as member or pioneer badge based on versionKey, for scenes that use key to decide the badge
    fun showBadgeWithKey(
        memberFlagView: View,
        scene: UserLevelRenderScene,
        level: String?,
        versionKey: String?,
    ) {
        // Uses encapsulated version comparison to decide which rendering method to use
        if (matchesVersion(versionKey, level)) {
            // The version key overrides the level. With "v2", every level goes to
            // renderMemberBadge. With "v1", every level goes to renderPioneerBadge, which shows
            // only "1", "10" and, for the avatar scene, "2".
            renderMemberBadge(memberFlagView, scene, level)
        } else {
            renderPioneerBadge(memberFlagView, scene, level)
        }
    }

    /**
     * Shows a tag image chosen by an integer user type. Types 1, 3 and 4 are known; a null or
     * other type hides the view. Scenes not listed below leave the view unchanged. The view is
     * typed as ImageView here, so no cast is needed.
     */
    fun showUserTypeTag(
        userTypeTagImg: ImageView,
        scene: UserLevelRenderScene,
        userType: Int?,
        flag: String?,
    ) {
        when (scene) {
            // In these scenes known types make the view visible and set the image.
            UserLevelRenderScene.PAGE_MINE_TAB_HEADER_BLOCK,
            UserLevelRenderScene.EVALUATE_ITEM_DEFAULT,
            ->
                when (userType) {
                    1 -> {
                        userTypeTagImg.visibility = View.VISIBLE
                        userTypeTagImg.setImageResource(R.drawable.user_tag_editor_mai_v2)
                    }

                    3 -> {
                        userTypeTagImg.visibility = View.VISIBLE
                        userTypeTagImg.setImageResource(R.drawable.user_tag_city_amusement_v2)
                    }

                    4 -> {
                        userTypeTagImg.visibility = View.VISIBLE
                        // Only the header block gets the dark live-partner image.
                        // EVALUATE_ITEM_DEFAULT gets the normal one.
                        if (scene == UserLevelRenderScene.PAGE_MINE_TAB_HEADER_BLOCK) {
                            userTypeTagImg.setImageResource(R.drawable.user_tag_live_partner_dark_v2)
                        } else {
                            userTypeTagImg.setImageResource(R.drawable.user_tag_live_partner_v2)
                        }
                    }

                    else -> {
                        userTypeTagImg.visibility = View.GONE
                    }
                }

            // The profile top block uses the "arrow" variants for each of the three known types.
            UserLevelRenderScene.PAGE_PROFILE_TOP_BLOCK -> {
                when (userType) {
                    1 -> {
                        userTypeTagImg.visibility = View.VISIBLE
                        userTypeTagImg.setImageResource(R.drawable.user_tag_editor_mai_arrow_v2)
                    }

                    3 -> {
                        userTypeTagImg.visibility = View.VISIBLE
                        userTypeTagImg.setImageResource(R.drawable.user_tag_city_amusement_arrow_v2)
                    }

                    4 -> {
                        userTypeTagImg.visibility = View.VISIBLE
                        userTypeTagImg.setImageResource(R.drawable.user_tag_live_partner_arrow_v2)
                    }

                    else -> {
                        userTypeTagImg.visibility = View.GONE
                    }
                }
            }
            // The media pager shows a tag only for type 4, using the tiny drawable. Types 1 and 3
            // are hidden here.
            UserLevelRenderScene.MEDIA_PAGER -> {
                when (userType) {
                    4 -> {
                        userTypeTagImg.setImageResource(R.drawable.user_tag_live_partner_tiny_v2)
                        userTypeTagImg.visibility = View.VISIBLE
                    }
                    else -> {
                        userTypeTagImg.visibility = View.GONE
                    }
                }
            }
            else -> {
            }
        }
    }
}
