/*
 * Applies member-level styling to views that callers pass in. The level Int splits into three
 * groups: 1, 10, and everything else, including null. Several methods also switch on a
 * UserInfoScene to choose between a drawable resource, a solid ColorDrawable, a remote image
 * loaded through CommonImageProloadUtil, or a rounded gradient built with ShapeBuilder. The object
 * keeps no state; each call writes straight into the given view, and a null view makes the call do
 * nothing. Two methods return asset file names for the profile animation instead of touching a
 * view.
 */
package com.taobao.movie.android.app.ui.render

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

/**
 * 情景样式
 */
object UserInfoRender {
    /**
     * 设置各种情景下的等级icon
     */
    @JvmStatic
    fun setLevelIcon(level: Int?, view: ImageView?) {
        // The view is made VISIBLE before an icon is chosen, so a view hidden earlier shows again.
        // Every level other than 1 or 10, including null, gets the non-member icon.
        view?.run {
            visibility = View.VISIBLE
            when (level) {
                //VIP会员
                1 -> {
                    view.setImageResource(R.drawable.ic_member_level_v3)
                }
                //黑钻VIP会员
                10 -> {
                    view.setImageResource(R.drawable.ic_member_level_black_diamond_icon_v3)
                }
                else -> {
                    //非会员
                    view.setImageResource(R.drawable.ic_not_member_icon_v3)
                }
            }
        }

    }


    /**
     * 设置各种情景下的等级背景
     */
    @JvmStatic
    fun setLevelBackground(level: Int?, view: View?) {
        // Only a level of exactly 0 gets the non-member background. Null, 1, 10 and every other
        // value get the black-diamond gradient.
        view?.run {
            view.visibility = View.VISIBLE
            when (level) {
                0 -> {
                    //非会员
                    view.background = ResHelper.getDrawable(R.drawable.vip_dialog_bg)
                }
                else -> {
                    view.background = ResHelper.getDrawable(R.drawable.common_black_diamond_gradient_round6_bg)
                }
            }
        }
    }

    /**
     * 设置各种情景的背景图/Drawable
     */
    @JvmStatic
    fun setSceneBackground(level: Int?, view: View?, scene: UserInfoScene?) {
        // Visibility is never changed here, so the caller must show the view. Within each level
        // group, a scene that is not listed, or a null scene, falls to that group's default
        // drawable.
        view?.run {
            when (level) {
                //VIP 会员
                1 -> {
                    //需要额外判断情景id
                    when (scene) {
                        //购票详情页
                        UserInfoScene.USER_INFO_SCENE_SALE_DETAIL -> {
                            setBackgroundResource(R.drawable.ticket_detail_member_bg)
                        }
                        //取票页
                        UserInfoScene.USER_INFO_SCENE_TICKET_REMIND -> {
                            setBackgroundResource(R.drawable.ticket_remind_bg_member)
                        }
                        // The share scene uses a solid color rather than a drawable resource, and
                        // this replaces any background that was set earlier.
                        UserInfoScene.USER_INFO_SCENE_TICKET_SHARE -> {
                            view.background =
                                ColorDrawable(ResHelper.getColor(R.color.tpp_share_ticket_member_bg))

                        }
                        //会员中心
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG -> {
                            //bg
                            CommonImageProloadUtil.loadBackground(
                                view,
                                "https://gw.alicdn.com/imgextra/i3/O1CN01FBQNh31qpCs402YwJ_!!6000000005544-2-tps-1125-780.png"
                            )
                        }
                        //会员卡背景
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG -> {
                            // The member card background is a remote image, so the view's
                            // background changes only after the load finishes.
                            CommonImageProloadUtil.loadBackground(
                                view,
                                "https://gw.alicdn.com/imgextra/i1/O1CN01duE49c259jEuLgbdZ_!!6000000007484-2-tps-1053-201.png"
                            )
                        }
                        //查看会员权益
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON -> {
                            // Both gradient stops are the same color, so the result is a flat fill
                            // with corners of 13.5dp converted to pixels for the current display.
                            ShapeBuilder.create()
                                .twoColorGradient(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    ResHelper.parseColorOrZero("#ffebd2"),
                                    ResHelper.parseColorOrZero("#ffebd2")
                                )
                                .cornerRadius(DisplayUtil.dpToPx(13.5f))
                                .into(view)
                        }
                        else -> {
                            //默认背景
                            view.setBackgroundResource(R.drawable.ticket_remind_bg_member)
                        }
                    }
                }
                //黑钻Vip 10
                10 -> {
                    when (scene) {
                        //购票详情页
                        UserInfoScene.USER_INFO_SCENE_SALE_DETAIL -> {
                            // Level 10 mirrors the level 1 scene list and differs only in the
                            // resources and colors it uses.
                            view.setBackgroundResource(R.drawable.ticket_detail_member_black_diamond_bg)
                        }
                        //取票页
                        UserInfoScene.USER_INFO_SCENE_TICKET_REMIND -> {
                            setBackgroundResource(R.drawable.ticket_remind_bg_member_black_diamond)

                        }
                        UserInfoScene.USER_INFO_SCENE_TICKET_SHARE -> {
                            view.background =
                                ColorDrawable(ResHelper.getColor(R.color.tpp_share_ticket_black_diamond_bg))
                        }
                        //会员中心
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG -> {
                            CommonImageProloadUtil.loadBackground(
                                view,
                                "https://gw.alicdn.com/imgextra/i1/O1CN011bNtUT1WCT3UzkKJY_!!6000000002752-2-tps-1125-780.png"
                            )
                        }
                        //会员卡背景
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG -> {
                            CommonImageProloadUtil.loadBackground(
                                view,
                                "https://gw.alicdn.com/imgextra/i3/O1CN01cO5ULn1JqgpmNxDVm_!!6000000001080-2-tps-1053-201.png"
                            )
                        }
                        //查看会员权益
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON -> {
                            // Unlike the flat button for levels 1 and other, level 10 gets a real
                            // left-to-right gradient between two colors.
                            ShapeBuilder.create()
                                .twoColorGradient(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    ResHelper.parseColorOrZero("#ffebd2"),
                                    ResHelper.parseColorOrZero("#f4a57a")
                                )
                                .cornerRadius(DisplayUtil.dpToPx(13.5f))
                                .into(view)
                        }
                        else -> {
                            //默认背景
                            view.setBackgroundResource(R.drawable.ticket_remind_bg_member_black_diamond)
                        }
                    }
                }
                //普通用户
                else -> {
                    // This branch covers null and every level other than 1 or 10. It has no
                    // TICKET_REMIND case, so that scene uses the normal default drawable below.
                    when (scene) {
                        //购票详情页
                        UserInfoScene.USER_INFO_SCENE_SALE_DETAIL -> {
                            view.background =
                                ColorDrawable(ResHelper.getColor(R.color.tpp_gray_6))
                        }
                        UserInfoScene.USER_INFO_SCENE_TICKET_SHARE -> {
                            view.background =
                                ColorDrawable(ResHelper.getColor(R.color.tpp_share_ticket_normal_bg))
                        }
                        //会员中心
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_BG -> {
                            // The profile header background for non-members is a plain color, not
                            // an image.
                            view.setBackgroundColor(ResHelper.parseColorOrZero("#f7f9fc"))
                        }
                        //会员卡背景
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG -> {
                            // The non-member card background loads the same remote image as the
                            // level 1 card background.
                            CommonImageProloadUtil.loadBackground(
                                view,
                                "https://gw.alicdn.com/imgextra/i1/O1CN01duE49c259jEuLgbdZ_!!6000000007484-2-tps-1053-201.png"
                            )
                        }
                        //查看会员权益
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON -> {
                            ShapeBuilder.create()
                                .twoColorGradient(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    ResHelper.parseColorOrZero("#ffebd2"),
                                    ResHelper.parseColorOrZero("#ffebd2")
                                )
                                .cornerRadius(DisplayUtil.dpToPx(13.5f))
                                .into(view)
                        }
                        //默认背景
                        else -> {
                            view.setBackgroundResource(R.drawable.ticket_remind_bg_normal)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置图片查看src
     */
    @JvmStatic
    fun setSceneImage(level: Int?, view: ImageView?, scene: UserInfoScene) {
        // Unlike the other methods, the scene here is non-null, so every call names a scene.
        view?.run {
            when (level) {
                //Vip
                1 -> {
                    // Visibility is set only in the level 1 and 10 branches. The non-member
                    // card-image case leaves visibility unchanged, so a view hidden by an earlier
                    // call stays hidden.
                    view.visibility = View.VISIBLE
                    when (scene) {
                        //取票页
                        UserInfoScene.USER_INFO_SCENE_TICKET_REMIND -> {
                            // The ticket-remind scene sets the background rather than the image
                            // source, so any image already set on the view stays in place.
                            view.setBackgroundResource(R.drawable.ic_ticket_remind_member)
                        }
                        //影片详情页
                        UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL -> {
                            view.setImageResource(R.drawable.ic_member_level_v3)
                        }
                        // The sale-detail and lock-screen scenes share one remote image.
                        UserInfoScene.USER_INFO_SCENE_SALE_DETAIL, UserInfoScene.USER_INFO_SCENE_LOCK_SCREEN -> {
                            CommonImageProloadUtil.loadImageSrc(
                                view,
                                "https://img.alicdn.com/imgextra/i2/O1CN01iAunB61s6R76wGGcz_!!6000000005717-2-tps-180-180.png"
                            )
                        }
                        //会员中心
                        //蓝色图片
                        UserInfoScene.USER_INFO_SCENE_PROFILE -> {
                            view.run { setImageResource(R.drawable.ic_member_tao_mai_title_with_bg) }
                        }
                        //vip字样
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG -> {
                            CommonImageProloadUtil.loadImageSrc(
                                view,
                                "https://gw.alicdn.com/imgextra/i2/O1CN01YSn8yj1z75FzHTpbg_!!6000000006666-2-tps-512-42.png"
                            )
                        }
                        else -> {
                            view.setImageResource(R.drawable.ic_member_level)
                        }
                    }
                }
                //黑钻
                10 -> {
                    view.visibility = View.VISIBLE
                    when (scene) {
                        //取票页
                        UserInfoScene.USER_INFO_SCENE_TICKET_REMIND -> {
                            view.setBackgroundResource(R.drawable.ic_ticket_remind_member_black_diamond)
                        }
                        //影片详情页
                        UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL -> {
                            view.setImageResource(R.drawable.ic_member_level_black_diamond_icon_v3)
                        }
                        //购票详情页
                        UserInfoScene.USER_INFO_SCENE_SALE_DETAIL, UserInfoScene.USER_INFO_SCENE_LOCK_SCREEN -> {
                            // As with level 1, sale detail and lock screen share one remote image,
                            // here the black-diamond version.
                            CommonImageProloadUtil.loadImageSrc(
                                view,
                                "https://img.alicdn.com/imgextra/i4/O1CN01PKwfHg21VTJ4qKQUT_!!6000000006990-2-tps-180-180.png"
                            )
                        }
                        //会员中心
                        UserInfoScene.USER_INFO_SCENE_PROFILE -> {
                            // At level 10 the profile scene loads a remote image, while level 1
                            // uses a local drawable.
                            CommonImageProloadUtil.loadImageSrc(
                                view,
                                "https://img.alicdn.com/imgextra/i4/O1CN01uIltsy1nr5NQTMqO8_!!6000000005142-2-tps-210-57.png"
                            )
                        }
                        //vip字样
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG -> {
                            CommonImageProloadUtil.loadImageSrc(
                                view,
                                "https://gw.alicdn.com/imgextra/i3/O1CN01iP9DB91HNG9SJ66Uk_!!6000000000745-2-tps-512-42.png"
                            )
                        }
                        else -> {
                            view.setImageResource(R.drawable.ic_member_level_black_diamond_icon)

                        }
                    }

                }
                //普通用户
                else -> {
                    // Non-members get an image only in the card-image scene; every other scene
                    // hides the view.
                    when (scene) {
                        UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG -> {
                            CommonImageProloadUtil.loadImageSrc(
                                view,
                                "https://gw.alicdn.com/imgextra/i4/O1CN01f13Ewg1zaObZ5shT9_!!6000000006730-2-tps-177-42.png"
                            )
                        }
                        else -> {
                            //隐藏
                            view.visibility = View.GONE
                            // The drawable is cleared as well as hidden, so no earlier member icon
                            // remains if the view is shown again.
                            view.setImageDrawable(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置title
     */
    @JvmStatic
    @JvmOverloads
    fun setLevelTitleImage(level: Int, levelTitleImage: ImageView, scene: UserInfoScene?, subTitleType: Int? = 0) {
        // Levels 1 and 10 show the same two resources. subTitleType 1 selects the light variant,
        // and any other value, including null and the default 0, selects the regular one.
        // @JvmOverloads lets Java callers omit subTitleType.
        levelTitleImage?.run {
            when (level) {
                1 -> {
                    //vip
                    levelTitleImage.visibility = View.VISIBLE
                    levelTitleImage.setImageResource(
                        when (subTitleType) {
                            1 -> {
                                R.drawable.ic_member_tao_mai_title_light
                            }
                            else -> {
                                R.drawable.ic_member_tao_mai_title
                            }
                        }
                    )
                }
                10 -> {
                    levelTitleImage.visibility = View.VISIBLE
                    levelTitleImage.setImageResource(
                        when (subTitleType) {
                            1 -> {
                                R.drawable.ic_member_tao_mai_title_light
                            }
                            else -> {
                                R.drawable.ic_member_tao_mai_title
                            }
                        }
                    )
                }
                else -> {
                    //非会员没有title
                    levelTitleImage.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置等级文案颜色
     */
    @JvmStatic
    fun setLevelTextColor(level: Int?, view: TextView?, scene: UserInfoScene?) {
        // A null view turns every branch into a no-op. Level 1 and the fallback branch set
        // identical colors, so only level 10 looks different. Within each branch, the
        // card-subtitle scene gets one color and every other scene, including null, gets the
        // other.
        when (level) {
            1 -> {
                if (scene == UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_SUBTITLE) {
                    view?.setTextColor(ResHelper.parseColorOrZero("#612000"))
                } else {
                    view?.setTextColor(ResHelper.parseColorOrZero("#742626"))
                }

            }
            10 -> {
                if (scene == UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_SUBTITLE) {
                    view?.setTextColor(ResHelper.parseColorOrZero("#ffebd2"))
                } else {
                    view?.setTextColor(ResHelper.getColor(R.color.white))
                }
            }
            else -> {
                if (scene == UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_SUBTITLE) {
                    view?.setTextColor(ResHelper.parseColorOrZero("#612000"))
                } else {
                    view?.setTextColor(ResHelper.parseColorOrZero("#742626"))
                }
            }
        }
    }

    /**初始化合集动画文件地址**/
    @JvmStatic
    fun getProfileAnimationFile(level: Int?): String {
        // Levels 1 and 10 share the VIP animation; null and every other level get the default
        // file.
        return when (level) {
            1, 10 -> "main_tab_animate_profile_vip.json"
            else -> "main_tab_animate_profile.json"
        }
    }

    /**初始化合集动画透明文件地址**/
    @JvmStatic
    fun getProfileTransparentAnimationFile(level: Int?): String {
        // This uses the same grouping as getProfileAnimationFile and returns the
        // transparent-background variant of each file.
        return when (level) {
            1, 10 -> "main_tab_animate_profile_vip_trans.json"
            else -> "main_tab_animate_profile_transbg.json"
        }
    }
}
