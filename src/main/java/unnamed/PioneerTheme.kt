/*
 * Picks theme-dependent resources (drawable ids, color ints, a dimension, a shape builder and a
 * string) and sets view visibility and bold text, choosing one of two variants by whether the
 * config provider reports isPioneerOpen. Every function first asks InstrumentAPI.support with its
 * own id string. When that succeeds, the call and its arguments go to surgeon$dispatch, and the
 * result is cast to the function's return type, skipping the local branch. Otherwise a null
 * provider counts as the non-pioneer case. No function caches the mode, so each call reflects the
 * provider's flag at that moment.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R

// Assigned from outside this file; a function whose id is supported by it hands the call over.
@Transient
private var surgeonFlag: ISurgeon? = null

fun getComponentTagSelectedBackground(): Int {
    // Copying the field into a local makes the support check and the dispatch use the same
    // reference, even if surgeonFlag is reassigned between the two.
    val surgeon = surgeonFlag
// Functions with no parameters pass an empty argument array. Whatever dispatch returns must be an
// Int here, or the cast throws ClassCastException.
return if (InstrumentAPI.support(surgeon, "32")) surgeon!!.`surgeon$dispatch`("32", arrayOf<Any?>()) as Int
    else {
        // Both a missing provider and a provider reporting false fall through to the non-pioneer
        // drawable, so pioneer resources appear only when a provider exists and says so.
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        if (appConfigProvider != null && appConfigProvider.isPioneerOpen) {
            // In pioneer mode this returns the same drawable as getOscarTagSelectedBackground, so
            // the two differ only in their non-pioneer variant.
            R.drawable.oscar_common_tag_selected_pioneer_default
        } else {
            R.drawable.component_tag_tab_selected_bg
        }
    }
}

fun getPioneerAccentColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "30")) surgeon!!.`surgeon$dispatch`("30", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // color_FF7600 is shared with getHighlightTextColor's pioneer branch, and cb_red_app with
        // getFilmTextColor's non-pioneer branch, so editing a resource changes all of those
        // callers.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getColor(R.color.color_FF7600) else ColorResolver.instance.getColor(R.color.cb_red_app)
    }
}

fun getMoviePosterWidth(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "36")) surgeon!!.`surgeon$dispatch`("36", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // The resolved dimension is converted with toInt, which truncates rather than rounds, so a
        // value of 105.7 yields 105 in both branches.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getDimension(R.dimen.home_page_movie_poster_width_pioneer).toInt() else ColorResolver.instance.getDimension(R.dimen.home_page_movie_poster_width_tpp).toInt()
    }
}

fun getRoleVoiceBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "18")) surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.film_detail_role_voice_bg_pioneer else R.drawable.film_detail_role_voice_bg
    }
}

/**
 * No mode check is made, so only a supported dispatch can make this return anything but
 * color_tpp_primary_white.
 */
fun getPrimaryWhiteColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "19")) surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>()) as Int
    else {
        return ColorResolver.instance.getColor(R.color.color_tpp_primary_white)
    }
}

fun hideIfPioneer(view: View) {
    val surgeon = surgeonFlag
// The view is the single element of the argument array, and any value dispatch returns is ignored.
if(InstrumentAPI.support(surgeon, "11")) surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(view))
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        if (appConfigProvider != null && appConfigProvider.isPioneerOpen) {
            // GONE removes the view from layout rather than just hiding it. Because both branches
            // assign visibility, a reused view is restored to VISIBLE once the mode is off.
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}

fun showIfPioneer(view: View) {
    val surgeon = surgeonFlag
// This is the mirror of hideIfPioneer. Calling both on one view leaves whichever visibility the
// later call set.
if(InstrumentAPI.support(surgeon, "10")) surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(view))
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        if (appConfigProvider != null && appConfigProvider.isPioneerOpen) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}

fun getTagWhiteBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "23")) surgeon!!.`surgeon$dispatch`("23", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // These are the same two drawables that getTagBackground returns for an unrecognised
        // tagType in each mode.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.oscar_common_tag_white_bg_pioneer else R.drawable.oscar_common_tag_white_bg_v2
    }
}

fun getTagBackground(tagType: Int): Int {
    val surgeon = surgeonFlag
// tagType is boxed into the argument array so dispatch receives it as its only argument.
return if (InstrumentAPI.support(surgeon, "24")) surgeon!!.`surgeon$dispatch`("24", arrayOf<Any?>(tagType)) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // The mode is checked first, then tagType. For example, tagType 1 with pioneer on gives
        // oscar_common_tag_pink_bg_pioneer, and tagType 1 with pioneer off gives
        // oscar_common_tag_pink_bg_v2.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) when (tagType) {
            0 -> R.drawable.oscar_common_tag_blue_bg_pioneer
            1 -> R.drawable.oscar_common_tag_pink_bg_pioneer
            2 -> R.drawable.oscar_common_tag_orange_bg_pioneer
            else -> R.drawable.oscar_common_tag_white_bg_pioneer
        } else when (tagType) {
            0 -> R.drawable.oscar_common_tag_blue_bg_v2
            1 -> R.drawable.oscar_common_tag_pink_bg_v2
            2 -> R.drawable.oscar_common_tag_orange_bg_v2
            else -> R.drawable.oscar_common_tag_white_bg_v2
        }
    }
}

fun getHighlightTextColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "26")) surgeon!!.`surgeon$dispatch`("26", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // With pioneer off, this resolves the same color_tpp_primary_white resource used by
        // getPrimaryWhiteColor and by getPrimaryTextColor's non-pioneer branch.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getColor(R.color.color_FF7600) else ColorResolver.instance.getColor(R.color.color_tpp_primary_white)
    }
}

fun getHelpBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "35")) surgeon!!.`surgeon$dispatch`("35", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // Only the pioneer variant is named differently. The non-pioneer help background is the
        // pink drawable.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.oscar_common_help_pioneer_bg_v2 else R.drawable.oscar_common_help_pink_bg_v2
    }
}

fun getFilmTextColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "34")) surgeon!!.`surgeon$dispatch`("34", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // The pioneer branch uses a dedicated film text color, while the other branch shares
        // cb_red_app with getPioneerAccentColor.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getColor(R.color.tpp_film_pioneer_text_color) else ColorResolver.instance.getColor(R.color.cb_red_app)
    }
}

fun getSmallButtonBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "9")) surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // The pair differs only by the _pioneer suffix, so resource names must keep that
        // convention in step if either drawable is renamed.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.common_red_small_btn_7_3_pioneer else R.drawable.common_red_small_btn_7_3
    }
}

fun getWantSeeButtonBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "14")) surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // Three functions (this one, getWantSeeOrUnwantBackground and getWantSeeBackground) return
        // film_detail_bottom_btn_wantsee_bg_pioneer in pioneer mode. They differ only in their
        // non-pioneer drawable: presell, unwantsee and wantsee respectively.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.film_detail_bottom_btn_wantsee_bg_pioneer else R.drawable.film_detail_bottom_btn_presell_bg
    }
}

fun getVerticalWantButtonBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "16")) surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // In pioneer mode the button gets a transparent background instead of the yellow vertical
        // drawable.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.common_transparent_bg else R.drawable.vertical_yellow_want_btn
    }
}

fun getAtmosphereButtonBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "15")) surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // Both branches refer to the on-show atmosphere button drawable, and only the pioneer
        // suffix distinguishes them.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.filmdetail_bottom_btn_atmosphere_onshow_pioneer else R.drawable.filmdetail_bottom_btn_atmosphere_onshow
    }
}

fun getWantSeeOrUnwantBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "13")) surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // With pioneer on this matches getWantSeeBackground, so callers cannot tell want and
        // unwant states apart by background in that mode.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.film_detail_bottom_btn_wantsee_bg_pioneer else R.drawable.film_detail_bottom_btn_unwantsee_bg
    }
}

fun getWantSeeBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "12")) surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.film_detail_bottom_btn_wantsee_bg_pioneer else R.drawable.film_detail_bottom_btn_wantsee_bg
    }
}

fun getSubtitleColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "2")) surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // The pioneer branch parses a literal hex string instead of a color resource. The same
        // literal appears in getMainTitleColor, getSecondaryColor, getAlertColor and getGrayColor,
        // so changing it means editing all five.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.parseColorHex("#FF5000") else ColorResolver.instance.getColor(R.color.color_tpp_primary_subtitle)
    }
}

fun getMainTitleColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "1")) surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.parseColorHex("#FF5000") else ColorResolver.instance.getColor(R.color.color_tpp_primary_main_title)
    }
}

fun getSecondaryColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "3")) surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // getPioneerTitleColor's non-pioneer branch resolves this same tpp_secondary_orange
        // resource.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.parseColorHex("#FF5000") else ColorResolver.instance.getColor(R.color.tpp_secondary_orange)
    }
}

fun getAlertColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "5")) surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // This is the only function that maps to color_FF335C, and only when the mode is off.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.parseColorHex("#FF5000") else ColorResolver.instance.getColor(R.color.color_FF335C)
    }
}

fun getSubtleTextColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "8")) surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // getPrimaryTextColor also returns R.color.white in pioneer mode, so the two functions
        // differ only when the mode is off.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getColor(R.color.white) else ColorResolver.instance.getColor(R.color.color_tpp_primary_70_white)
    }
}

fun getPrimaryTextColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "7")) surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getColor(R.color.white) else ColorResolver.instance.getColor(R.color.color_tpp_primary_white)
    }
}

fun getGrayColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "4")) surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // Although named for gray, in pioneer mode this returns the same parsed literal as the
        // title and alert colors.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.parseColorHex("#FF5000") else ColorResolver.instance.getColor(R.color.tpp_gray_0)
    }
}

fun getOscarTagSelectedBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "25")) surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.oscar_common_tag_selected_pioneer_default else R.drawable.oscar_common_tag_selected_default
    }
}

/**
 * Unlike the other getters, this returns a ShapeBuilder, and a dispatched result must be castable
 * to it.
 */
fun getHighlightShape(): ShapeBuilder {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "22")) surgeon!!.`surgeon$dispatch`("22", arrayOf<Any?>()) as ShapeBuilder
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // The pioneer shape is a solid fill, while the non-pioneer shape is a width-1 stroke
        // outline with no solid call. Both get a corner radius of dp2px(3f), converted from dp to
        // pixels when called, and the two hex literals go through different parsers.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ShapeBuilder.create().solidColor(ColorResolver.instance.parseColorHex("#66FFEFE5")).cornerRadius(DisplayUtil.dp2px(3f)) else ShapeBuilder.create().stroke(1, ResourceUtils.parseColor("#66ff901c")).cornerRadius(DisplayUtil.dp2px(3f))
    }
}

fun getPioneerTitleColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "20")) surgeon!!.`surgeon$dispatch`("20", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // The branches differ sharply: a primary black resource when the mode is on, and
        // tpp_secondary_orange otherwise.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getColor(R.color.color_pioneer_primary_black) else ColorResolver.instance.getColor(R.color.tpp_secondary_orange)
    }
}

fun setBoldForPioneer(text: TextView) {
    val surgeon = surgeonFlag
// The TextView is passed as the only dispatch argument, and nothing is returned.
if(InstrumentAPI.support(surgeon, "21")) surgeon!!.`surgeon$dispatch`("21", arrayOf<Any?>(text))
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        if (appConfigProvider != null && appConfigProvider.isPioneerOpen) {
            // isFakeBoldText thickens glyphs on the view's Paint without changing the typeface.
            // The else branch clears it so a reused TextView loses the bold when the mode is off.
            text.paint.isFakeBoldText = true
        } else {
            text.paint.isFakeBoldText = false
        }
    }
}

fun getBodyTextColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "29")) surgeon!!.`surgeon$dispatch`("29", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // Two fixed color resources are chosen by mode, with no fallback beyond the non-pioneer
        // branch.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) ColorResolver.instance.getColor(R.color.color_2e333e) else ColorResolver.instance.getColor(R.color.cg_1)
    }
}

fun getGreenTagBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "27")) surgeon!!.`surgeon$dispatch`("27", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // This is the green video tag background, with a pioneer variant selected by the usual
        // provider check.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.video_tag_bg_pioneer_green else R.drawable.video_tag_bg_green
    }
}

fun getDefaultWhiteColor(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "28")) surgeon!!.`surgeon$dispatch`("28", arrayOf<Any?>()) as Int
    else {
        // As with getPrimaryWhiteColor, there is no mode check, so R.color.white is returned
        // unless dispatch handles the call.
        return ColorResolver.instance.getColor(R.color.white)
    }
}

fun getTabNormalBackground(): Int {
    val surgeon = surgeonFlag
return if (InstrumentAPI.support(surgeon, "31")) surgeon!!.`surgeon$dispatch`("31", arrayOf<Any?>()) as Int
    else {
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.instance.appConfigProvider
        // This pairs with getComponentTagSelectedBackground, whose non-pioneer variant is
        // component_tag_tab_selected_bg, giving the normal and selected states of the same tab.
        return if (appConfigProvider != null && appConfigProvider.isPioneerOpen) R.drawable.component_tag_tab_normal_pioneer_bg else R.drawable.component_tag_tab_normal_bg
    }
}

fun getLottieUrl(): String {
    val surgeon = surgeonFlag
// A dispatched result must be a String, since it is cast before returning.
return if (InstrumentAPI.support(surgeon, "17")) surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>()) as String
    else {
        // The address is fixed and independent of the pioneer mode.
        return "https://assets.example/ani-assets/7b4154ec174f58768628a5d5b80b9f9e/0.0.1/lottie.json"
    }
}
