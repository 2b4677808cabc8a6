/*
 * Binds one header item's data and its component's style into the header view during init. It sets
 * the background (solid or two-stop), height, title, subtitle, their text colors, side paddings, a
 * right-side image, and up to two keyword buttons with an optional arrow. For most settings, a
 * component style value read through the page activity wins over the same-named string in the item
 * data. Keyword actions get their tracking spm fields filled from the container's "spmab" and the
 * item's own action tracking info before reaching the view. A final data flag can then hide every
 * keyword control.
 */
package com.velnotor.onearch.adapter.component.header

import android.view.View
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.Action
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.style.StyleUtil
import com.youku.arch.v3.util.ColorUtil

/**
 * Presenter pairing GenericHeaderModel with GenericHeaderView; all rendering is done in init by
 * calling the view's render and hide methods.
 */
open class GenericHeaderPresent(
    className: String,
    viewClassName: String,
    renderView: View?,
    eventHandler: EventHandler,
    pageName: String?
) :
    AbsPresenter<GenericItem<ItemValue>, GenericHeaderModel, GenericHeaderView>(
        className,
        viewClassName,
        renderView,
        eventHandler,
        pageName
    ), GenericHeaderContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // White background and the model height are applied before the data null check, so an item
        // without data still gets a white header with its configured height.
        view.renderBackground(
            ColorUtil.parseColorSafely("#FFFFFF"),
            ColorUtil.parseColorSafely("#FFFFFF")
        )
        model.headerHeight?.let { view.renderHeight(it.toInt()) }
        // Returning here skips every later step, so title, buttons and arrow are not touched by
        // this call.
        val data = item.property.data ?: return
        val pageContext = item.pageContext
        //背景
        if (StyleUtil.hasStyle(item.component.property.style, "headerBgColor")) {
            pageContext.activity?.let {
                // The resolved ARGB int is turned into a hex string without a leading "#", e.g.
                // 0xFF3366CC becomes "ff3366cc", and then parsed again.
                val headerBgColor = Integer.toHexString(
                    StyleUtil.getColor(
                        it,
                        item.component.property.style,
                        "headerBgColor",
                        R.color.white
                    )
                )
                view.renderBackground(
                    ColorUtil.parseColorSafely(headerBgColor),
                    ColorUtil.parseColorSafely(headerBgColor)
                )
            }
        } else if (StyleUtil.hasStyle(item.component.property.style, "headerBgStartColor")) {
            pageContext.activity?.let {
                val headerBgStartColor = Integer.toHexString(
                    StyleUtil.getColor(
                        it,
                        item.component.property.style,
                        "headerBgStartColor",
                        R.color.white
                    )
                )
                // The end color falls back to R.color.white when only "headerBgStartColor" is
                // styled.
                val headerBgEndColor = Integer.toHexString(
                    StyleUtil.getColor(
                        it,
                        item.component.property.style,
                        "headerBgEndColor",
                        R.color.white
                    )
                )
                view.renderBackground(
                    ColorUtil.parseColorSafely(headerBgStartColor),
                    ColorUtil.parseColorSafely(headerBgEndColor)
                )
            }
        } else {
            val headerBgStartColor = data.getString("headerBgStartColor")
            val headerBgEndColor = data.getString("headerBgEndColor")
            // Both data colors must be non-empty; with only one present, the white set at the top
            // of init stays.
            if (!headerBgStartColor.isNullOrEmpty() && !headerBgEndColor.isNullOrEmpty()) {
                view.renderBackground(
                    ColorUtil.parseColorSafely(headerBgStartColor),
                    ColorUtil.parseColorSafely(headerBgEndColor)
                )
            }
        }
        //标题
        data.getString("title")?.let { view.renderTitle(it) }
        //标题颜色
        if (StyleUtil.hasStyle(item.component.property.style, "headerMainTextColor")) {
            // The title above is rendered only when the data has one. Its color follows the
            // background pattern: a style entry, with R.color.black passed as the default
            // resource, wins over a non-empty data string.
            pageContext.activity?.let {
                view.renderTitleTextColor(
                    ColorUtil.parseColorSafely(
                        Integer.toHexString(
                            StyleUtil.getColor(
                                it,
                                item.component.property.style,
                                "headerMainTextColor",
                                R.color.black
                            )
                        )
                    )
                )
            }
        } else {
            data.getString("headerMainTextColor")?.takeIf { it.isNotEmpty() }?.let {
                view.renderTitleTextColor(
                    ColorUtil.parseColorSafely(it)
                )
            }
        }
        //设置padding
        if (StyleUtil.hasStyle(item.component.property.style, "headerPaddingLeft")) {
            // Paddings come only from style; without these keys no padding call is made.
            pageContext.activity?.let {
                view.renderHeaderPaddingLeft(
                    StyleUtil.getDimen(
                        it,
                        item.component.property.style,
                        "headerPaddingLeft",
                        R.dimen.resource_size_0
                    )
                )
            }
        }
        if (StyleUtil.hasStyle(item.component.property.style, "headerPaddingRight")) {
            pageContext.activity?.let {
                view.renderHeaderPaddingRight(
                    StyleUtil.getDimen(
                        it,
                        item.component.property.style,
                        "headerPaddingRight",
                        R.dimen.resource_size_0
                    )
                )
            }
        }
        //副标题
        view.renderSubTitle(data.getString("subTitle"))
        //副标题颜色
        if (StyleUtil.hasStyle(item.component.property.style, "subHeaderTextColor")) {
            // The subtitle above is passed even when null, leaving the view to handle a missing
            // one; its color resolves like the title's.
            pageContext.activity?.let {
                view.renderSubTitleTextColor(
                    ColorUtil.parseColorSafely(
                        Integer.toHexString(
                            StyleUtil.getColor(
                                it,
                                item.component.property.style,
                                "subHeaderTextColor",
                                R.color.black
                            )
                        )
                    )
                )
            }
        } else {
            data.getString("subHeaderTextColor")?.takeIf { it.isNotEmpty() }?.let {
                view.renderSubTitleTextColor(
                    ColorUtil.parseColorSafely(it)
                )
            }
        }
        //右侧文案颜色
        if (StyleUtil.hasStyle(item.component.property.style, "headerRightTextColor")) {
            pageContext.activity?.let {
                view.renderTitleRightTextColor(
                    ColorUtil.parseColorSafely(
                        Integer.toHexString(
                            StyleUtil.getColor(
                                it,
                                item.component.property.style,
                                "headerRightTextColor",
                                R.color.black
                            )
                        )
                    )
                )
            }
        } else {
            data.getString("headerRightTextColor")?.takeIf { it.isNotEmpty() }?.let {
                view.renderTitleRightTextColor(
                    ColorUtil.parseColorSafely(it)
                )
            }
        }
        // Passed through even when the key is absent, so the view also receives null.
        view.renderTitleRightImage(data.getString("titleRightImage"))
        //关键字
        val keyworddata = data.getJSONArray("keywords")
        // A present keywords array drives button rendering; with no array, both buttons and the
        // arrow are hidden.
        keyworddata?.let { jsonArray ->
            var spmA: String?
            var spmB: String?
            val h5Param = item.component.module.container.property.data
            // "spmab" is split on dots: "a.b" gives spmA "a" and spmB "b", "a.b.c" uses only the
            // first two parts, and "a" or an empty value leaves both null.
            val spmab = h5Param?.getString("spmab")
            if (spmab.isNullOrEmpty()) {
                spmA = null
                spmB = null
            } else {
                val s = spmab.split(".").toTypedArray()
                if (s.size > 1) {
                    spmA = s[0]
                    spmB = s[1]
                } else {
                    spmA = null
                    spmB = null
                }
            }
            // Fallback spmc from this item's own action.item.trackInfo; it only fills a
            // first-button spmc that is null or empty, so a keyword's own spmc is kept.
            val trackInfoSpmc =
                item.property.data?.getJSONObject("action")?.getJSONObject("item")?.getJSONObject("trackInfo")
                    ?.getString("spmc")
            // Only arrays of exactly one or two entries change the buttons; an empty or longer
            // array leaves them and the arrow untouched.
            if (jsonArray.size == 1) {
                val actionJson = jsonArray.getJSONObject(0)
                val actionJson1 = actionJson.getJSONObject("action")
                // toJavaObject maps the nested JSON into an Action; a keyword without "action"
                // yields a null action, and its text is still passed to renderBtnOne.
                val action1 = actionJson1?.toJavaObject(Action::class.java)
                val actionText1 = actionJson.getString("text")
                action1?.trackInfo?.let {
                    it.spma = spmA
                    it.spmb = spmB
                    if (it.spmc.isNullOrEmpty()) {
                        it.spmc = trackInfoSpmc
                    }
                }
                view.renderBtnOne(actionText1, action1)
                view.hideBtnTwo()
                //判断是否展示右侧箭头
                val showIndicator = actionJson.getString("showIndicator")
                // The arrow shows only for the exact string "true"; a missing or any other value
                // hides it.
                showIndicator?.let {
                    if ("true" == showIndicator) {
                        view.showRightArrow()
                    } else {
                        view.hideRightArrow()
                    }
                } ?: kotlin.run {
                    view.hideRightArrow()
                }
            } else if (jsonArray.size == 2) {
                // Two keywords fill both buttons; this branch neither shows nor hides the arrow.
                val actionJson = jsonArray.getJSONObject(0)
                val actionJson1 = actionJson.getJSONObject("action")
                val action1 = actionJson1?.toJavaObject(Action::class.java)
                val actionText1 = actionJson.getString("text")
                action1?.trackInfo?.let {
                    it.spma = spmA
                    it.spmb = spmB
                    if (it.spmc.isNullOrEmpty()) {
                        it.spmc = trackInfoSpmc
                    }
                }
                view.renderBtnOne(actionText1, action1)
                val jsonObject = jsonArray.getJSONObject(1)
                val actionJson2 = jsonObject.getJSONObject("action")
                val action2 = actionJson2?.toJavaObject(Action::class.java)
                val actionText2 = jsonObject.getString("text")
                // The second action's trackInfo receives spma and spmb only; its spmc is not
                // filled from the fallback.
                action2?.trackInfo?.let {
                    it.spma = spmA
                    it.spmb = spmB
                }
                view.renderBtnTwo(actionText2, action2)
            }
        } ?: run {
            view.hideBtnOne()
            view.hideBtnTwo()
            view.hideRightArrow()
        }
        //隐藏一级二级关键字按钮
        val hiddenTitleRightBtn = data.getString("hiddenTitleRightBtn")
        // Checked last so it overrides whatever the keyword block showed, even a shown arrow.
        if ("true" == hiddenTitleRightBtn) {
            view.hideBtnOne()
            view.hideBtnTwo()
            view.hideRightArrow()
        }
    }
}
