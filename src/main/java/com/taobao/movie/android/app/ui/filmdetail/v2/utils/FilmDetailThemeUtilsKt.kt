/*
 * Picks the styling for the film detail screens from one switch, the isPioneerOpen flag of
 * AppInfoProxy's app config provider. Each top-level getter and function reads that flag when it
 * is called, so nothing is cached, and a value fetched before the flag changes stays stale until
 * it is read again. A null provider or a false flag selects the default branch. Color members
 * return resolved color ints, while background members return drawable resource IDs. Both are
 * typed Int, so passing one where the other is expected still compiles.
 */
@file:JvmName("FilmDetailThemeUtilsKt")

package com.taobao.movie.android.app.ui.filmdetail.v2.utils

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.utils.DisplayUtil

/**
 * Both branches assign visibility, so a reused view is reset whatever state it was left in.
 * showInPioneer below is its exact inverse.
 */
fun hideInPioneer(view: View) {
    if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
        view.visibility = View.GONE

    } else {
        view.visibility = View.VISIBLE
    }
}

fun showInPioneer(view: View) {
    if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
        view.visibility = View.VISIBLE

    } else {
        view.visibility = View.GONE
    }
}

/**
 * Fake bold is set on the TextView's Paint rather than through a typeface. The default branch
 * clears it, so a reused TextView does not keep bold from an earlier bind.
 */
fun setBoldIfPioneer(text: TextView) {
    if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
        text.paint.isFakeBoldText = true

    } else {
        text.paint.isFakeBoldText = false
    }
}

// 标题
val mainTitleColor: Int
    get() {
        // The pioneer branch parses a literal hex string on every read instead of looking up a
        // color resource. mainTitleColor, secondaryOrangeColor, pinkColor, subtitleColor and
        // grayColor all use this same literal, so all five are equal in pioneer mode.
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.parseColor("#FF5000")
        } else {
            ResHelper.getColor(R.color.color_tpp_primary_main_title)
        }
    }

val secondaryOrangeColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.parseColor("#FF5000")
        } else {
            ResHelper.getColor(R.color.tpp_secondary_orange)
        }
    }

val darkTextColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.getColor(R.color.color_2e333e)
        } else {
            ResHelper.getColor(R.color.cg_1)
        }
    }

/**
 * This is read in both modes. Outside pioneer mode it gives the same resource as the default of
 * secondaryOrangeColor.
 */
val pioneerTextColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.getColor(R.color.color_pioneer_primary_black)

        } else {
            ResHelper.getColor(R.color.tpp_secondary_orange)
        }
    }

val tagShapeBuilder: ShapeBuilder
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            // A new ShapeBuilder is created on each access, so a caller can chain more settings
            // without affecting other callers. Pioneer tags get a fill and no stroke. The color is
            // in #AARRGGBB form, so its leading 66 byte makes it partly transparent.
            ShapeBuilder.create().color(ResHelper.parseColor("#66FFEFE5")).cornerRadius(DisplayUtil.dpToPx(3f))
        } else {
            // Default tags get only an outline of width 1 and no fill, with the color parsed by
            // the utils ResHelper rather than the cornerstone one used elsewhere. Both branches
            // round the corners to 3dp, converted to pixels.
            ShapeBuilder.create()
                .stroke(
                    1,
                    com.taobao.movie.android.utils.ResHelper.parseColor("#66ff901c")
                )
                .cornerRadius(DisplayUtil.dpToPx(3f))

        }
    }

val tagSelectedBg: Int
    get() {
        // Pioneer mode shares this drawable with tagTabSelectedBg; only the default drawables
        // differ.
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.oscar_common_tag_selected_pioneer_default
        } else {
            R.drawable.oscar_common_tag_selected_default
        }
    }

val pioneerWhiteColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.getColor(R.color.white)
        } else {
            ResHelper.getColor(R.color.color_tpp_primary_white)
        }
    }

val textWhiteColor: Int
    get() {
        // In pioneer mode this and pioneerWhiteColor both resolve the plain white resource. They
        // differ only in the default branch.
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.getColor(R.color.white)
        } else {
            ResHelper.getColor(R.color.color_tpp_primary_70_white)
        }
    }

val pinkColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.parseColor("#FF5000")
        } else {
            ResHelper.getColor(R.color.color_FF335C)
        }
    }

val subtitleColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.parseColor("#FF5000")
        } else {
            ResHelper.getColor(R.color.color_tpp_primary_subtitle)
        }
    }

val videoTagGreenBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.video_tag_bg_pioneer_green
        } else {
            R.drawable.video_tag_bg_green
        }
    }

val lottieUrl: String
    get() {
        // Ignores the pioneer flag and returns the same constant string on every read.
        return "https://assets.example/ani-assets/7b4154ec174f58768628a5d5b80b9f9e/0.0.1/lottie.json"
    }

val wantSeeBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.film_detail_bottom_btn_wantsee_bg_pioneer
        } else {
            R.drawable.film_detail_bottom_btn_wantsee_bg
        }
    }

/**
 * wantSeeBg, wantSeeBtnBg and bottomBtnBg return one and the same drawable in pioneer mode, so in
 * that mode their backgrounds cannot be told apart.
 */
val wantSeeBtnBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.film_detail_bottom_btn_wantsee_bg_pioneer
        } else {
            R.drawable.film_detail_bottom_btn_unwantsee_bg
        }
    }

val atmosphereBtnBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.filmdetail_bottom_btn_atmosphere_onshow_pioneer
        } else {
            R.drawable.filmdetail_bottom_btn_atmosphere_onshow
        }
    }


val wantBtnBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            // Pioneer mode uses a transparent drawable, so whatever lies behind the button shows
            // through.
            R.drawable.common_transparent_bg
        } else {
            R.drawable.vertical_yellow_want_btn
        }
    }


val bottomBtnBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.film_detail_bottom_btn_wantsee_bg_pioneer
        } else {
            R.drawable.film_detail_bottom_btn_presell_bg
        }
    }


val filmTextColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.getColor(R.color.tpp_film_pioneer_text_color)
        } else {
            ResHelper.getColor(R.color.cb_red_app)
        }
    }

val helpBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.oscar_common_help_pioneer_bg_v2
        } else {
            R.drawable.oscar_common_help_pink_bg_v2
        }
    }

/**
 * Its pioneer color is also accentColor's pioneer color.
 */
val highlightColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.getColor(R.color.color_FF7600)
        } else {
            ResHelper.getColor(R.color.color_tpp_primary_white)
        }
    }

val whiteColor: Int
    get() {
        // Like primaryWhiteColor below, this reads no flag and resolves the same resource in both
        // modes.
        return ResHelper.getColor(R.color.white)
    }

val primaryWhiteColor: Int
    get() {
        return ResHelper.getColor(R.color.color_tpp_primary_white)
    }

val redSmallBtnBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.common_red_small_btn_7_3_pioneer
        } else {
            R.drawable.common_red_small_btn_7_3
        }
    }


val whiteTagBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.oscar_common_tag_white_bg_pioneer
        } else {
            R.drawable.oscar_common_tag_white_bg_v2
        }
    }

/**
 * Maps indices 0, 1 and 2 to blue, pink and orange tag backgrounds. Every other value, including
 * negatives, falls back to the white background of the active mode. For example, index 1 gives
 * pink, while 3 or -1 give white. That fallback is the same drawable whiteTagBg returns for the
 * mode.
 */
fun tagBgByIndex(index: Int): Int {
    return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
        when (index) {
            0 -> R.drawable.oscar_common_tag_blue_bg_pioneer
            1 -> R.drawable.oscar_common_tag_pink_bg_pioneer
            2 -> R.drawable.oscar_common_tag_orange_bg_pioneer
            else -> R.drawable.oscar_common_tag_white_bg_pioneer
        }
    } else {
        when (index) {
            0 -> R.drawable.oscar_common_tag_blue_bg_v2
            1 -> R.drawable.oscar_common_tag_pink_bg_v2
            2 -> R.drawable.oscar_common_tag_orange_bg_v2
            else -> R.drawable.oscar_common_tag_white_bg_v2

        }
    }
}

val textNormalBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            // In pioneer mode this normal-state background is paired with the shared selected
            // drawable that tagTabSelectedBg returns.
            R.drawable.component_tag_tab_normal_pioneer_bg
        } else {
            R.drawable.component_tag_tab_normal_bg
        }
    }


val roleVoiceBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.film_detail_role_voice_bg_pioneer
        } else {
            R.drawable.film_detail_role_voice_bg
        }
    }

val accentColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            // Pioneer mode reuses highlightColor's pioneer color. The default is the same red
            // resource as filmTextColor's default.
            ResHelper.getColor(R.color.color_FF7600)
        } else {
            ResHelper.getColor(R.color.cb_red_app)
        }
    }

val grayColor: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            ResHelper.parseColor("#FF5000")
        } else {
            ResHelper.getColor(R.color.tpp_gray_0)
        }
    }

val tagTabSelectedBg: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            R.drawable.oscar_common_tag_selected_pioneer_default
        } else {
            R.drawable.component_tag_tab_selected_bg
        }
    }

val posterWidth: Int
    get() {
        return if (AppInfoProxy.getAppConfigProvider()?.isPioneerOpen == true) {
            // getDimension yields pixels as a Float, and toInt truncates toward zero. So a width
            // of 120.8 becomes 120 rather than being rounded up.
            ResHelper.getDimension(R.dimen.home_page_movie_poster_width_pioneer).toInt()
        } else {
            ResHelper.getDimension(R.dimen.home_page_movie_poster_width_tpp).toInt()
        }
    }
