/*
 * Renders one film search-result card from a bean and wires its clicks to navigation. bindData
 * hides the whole card when the bean has no overseas film info. Otherwise it fills the poster, tag
 * row, title, duration, language/subtitle line and cast, and sets click handlers on the card and
 * the buy button. The presenter calls bindData first, then showBottomDivider and
 * setRenderSearchResultCardBg to shape the card. Optional text fields follow one rule: null or
 * empty hides the view, otherwise the view is shown with the text.
 */
package com.taobao.movie.android.app.search.v2.component.film.hkmo

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.app.search.v2.SearchConstant
import com.taobao.movie.android.app.ui.widget.SelectableRoundedImageView
import com.taobao.movie.android.trade.R
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.CinemaBackgroundRenderer
import unnamed.ColorResolver
import unnamed.ImageLoader2

class HkMoFilmView(val view: View) : AbsView<GenericItem<ItemValue>, HkMoFilmModel, HkMoFilmPresenter>(view), HkMoFilmContract.View {

    private val poster: SelectableRoundedImageView = view.findViewById(R.id.hkmo_film_poster)
    private val tagContainer: FlexboxLayout = view.findViewById(R.id.hkmo_film_tag_container)
    private val version: TextView = view.findViewById(R.id.hkmo_film_version)
    private val classification: TextView = view.findViewById(R.id.hkmo_film_classification)
    private val name: TextView = view.findViewById(R.id.hkmo_film_name)
    private val duration: TextView = view.findViewById(R.id.hkmo_film_duration)
    private val language: TextView = view.findViewById(R.id.hkmo_film_language)
    private val star: TextView = view.findViewById(R.id.hkmo_film_star)
    private val buyBtn: TextView = view.findViewById(R.id.hkmo_film_buy_btn)
    /**
     * Both lookups here are nullable. showBottomDivider dereferences the divider with !!, so that
     * call throws if the layout lacks it, while rootLayout is passed to the background renderer as
     * it is.
     */
    private val dividerLineView: View? = view.findViewById(R.id.ll_search_bottom_div)
    private val rootLayout: View? = view.findViewById(R.id.hkmo_film_card_layout)

    override fun setRenderSearchResultCardBg(type: SearchConstant.ResultItemType?) {
        CinemaBackgroundRenderer.setRenderSearchResultCardBg(rootLayout, type)
    }

    override fun showBottomDivider(show: Boolean) {
        dividerLineView!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun bindData(itemData: HkMoFilmBean) {
        val filmInfo = itemData.getOverseaFilmInfo()
        if (filmInfo == null) {
            // The early return leaves the child views and click listeners as the last successful
            // bind set them; only the root is hidden.
            view.visibility = View.GONE
            return
        }
        // Setting the root visible undoes a hide from an earlier bindData on this same view.
        view.visibility = View.VISIBLE
        // 海报
        ImageLoader2.with(view.context)
            .load(filmInfo.getFilmPoster())
            .centerCrop()
            .placeholder(R.drawable.poster_default_bg)
            .error(R.drawable.poster_default_bg)
            .dontAnimate()
            .into(poster)
        // 标签
        bindTag(version, filmInfo.getFilmVersion())
        bindTag(classification, filmInfo.getFilmClassification())
        // The tag row shows only if at least one tag was bound as visible, so both bindTag calls
        // must run first; e.g. an empty version with classification "PG" shows the row with only
        // the classification.
        tagContainer.visibility = if (version.visibility == View.VISIBLE || classification.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // 标题
        name.text = filmInfo.getFilmName() ?: ""
        // 时长
        if (filmInfo.getFilmDuration().isNullOrEmpty()) {
            duration.visibility = View.GONE
        } else {
            duration.visibility = View.VISIBLE
            // The duration string is appended as given, not parsed; e.g. "120" becomes "120分钟".
            duration.text = filmInfo.getFilmDuration() + "分钟"
        }
        // 语言 + 字幕
        val subtitle = filmInfo.getFilmSubtitles()?.takeIf { it.length > 0 }?.let { it + "字幕" }
        // Language comes first and subtitle second, and empty strings become null and are removed.
        // The list therefore holds zero, one or two entries; e.g. language "English" with subtitle
        // "Chinese" gives ["English", "Chinese字幕"].
        val langSubList = listOf(filmInfo.getFilmLanguage()?.takeIf { it.length > 0 }, subtitle).filterNotNull()
        if (langSubList.isEmpty()) {
            language.visibility = View.GONE
        } else {
            language.visibility = View.VISIBLE
            language.text = buildLanguageText(langSubList)
        }
        // star
        if (filmInfo.getFilmStar().isNullOrEmpty()) {
            star.visibility = View.GONE
        } else {
            star.visibility = View.VISIBLE
            star.text = filmInfo.getFilmStar()
        }
        // click
        view.setOnClickListener { jump(filmInfo.getFilmDetailUrl()) }
        buyBtn.setOnClickListener { jump(filmInfo.getActionLinkUrl()) }

        // Only the exact lowercase string "true" shows the buy button; null, empty or any other
        // value hides it.
        if (!TextUtils.isEmpty(filmInfo.filmSchedule) && "true" == filmInfo.filmSchedule) {
            buyBtn.visibility = View.VISIBLE
        } else {
            buyBtn.visibility = View.GONE
        }
    }

    private fun bindTag(tagView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            tagView.visibility = View.GONE
        } else {
            tagView.visibility = View.VISIBLE
            tagView.text = text
        }
    }

    /**
     * 构建语言字幕文本
     */
    private fun buildLanguageText(langSubList: List<String>): CharSequence {
        val ssb = SpannableStringBuilder()
        langSubList.forEachIndexed { index, s ->
            if (index > 0) {
                val start = ssb.length
                ssb.append(LANGUAGE_DIVIDER)
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from extending over the entry text
                // appended right after the divider.
                ssb.setSpan(
                    ForegroundColorSpan(ColorResolver.getColor(R.color.tpp_gray_5)),
                    start,
                    ssb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ssb.append(s)
        }
        return ssb
    }

    private fun jump(url: String?) {
        if (url.isNullOrEmpty()) return
        val action = Action()
        action.actionType = 1
        action.actionUrl = url
        NavProviderProxy.getProxy().toUri(view.context, action)
    }

    companion object {
        private const val LANGUAGE_DIVIDER = " | "
    }
}
