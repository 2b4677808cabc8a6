/*
 * Renders the film introduction block as three rows: a collapsible description, an easter-egg row
 * and a watching-tip row, each shown or hidden from fields of the bound IntroductionMo. bindData
 * sets the bold title from the component's "title" property, then initFilmDetailInfoData sets
 * visibility, text, click handlers and exposure tracking for each row. The egg branch records
 * hasEggTipsView, which showWatchingTipWindow later reads to pick the popup layout and offset, so
 * binding must run before a tip click. Each popup is created on its first click and reused
 * afterwards; a click dismisses a popup that is showing, then calls show again.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.movieintroduction

import android.text.Html
import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.movieintroduction.model.IntroductionMo
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.TipsPopupWindow
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailInfoBlockV2Binding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.putTrackArg
import unnamed.trackClick
import unnamed.trackExpose

class FilmDetailIntroductionViewHolderV2(itemView: View) : BaseViewHolder<IntroductionMo>(itemView) {
    val binding = OscarFilmDetailInfoBlockV2Binding.bind(itemView)
    /**
     * Both popups are held for the life of this holder, so their text and layout are fixed when
     * they are first created.
     */
    private var mEggTips: TipsPopupWindow? = null
    private var mWatchingTips: TipsPopupWindow? = null
    /**
     * True only when the egg row is visible, whether it shows "no egg" or an egg count.
     */
    private var hasEggTipsView:Boolean=false

    private fun initFilmDetailInfoData() {
        if (value.description == null) {
            binding.introContent.visibility = View.GONE
        } else {
            binding.introContent.visibility = View.VISIBLE
            // Reports collapse "0" when the text expands and "1" when it collapses, through the
            // "more" action's track info.
            binding.introContent.setOnExpandStateChangeListener { _, isExpanded ->
                val tsMore = getAction("more")?.trackInfo
                tsMore?.putTrackArg("collapse", if (isExpanded) "0" else "1")?.let {
                    it.trackClick()
                }
            }
            // Newlines become <br> before HTML parsing, because fromHtml would otherwise drop
            // them. trim runs after the replacement, so a trailing "\n" survives as a line break.
            binding.introContent.text = Html.fromHtml(value.description!!.replace("\n", "<br>").trim())
        }
        if (value.extraScene == null) {
            binding.introEggLayout.visibility = View.GONE
            hasEggTipsView=false
        } else {
            // A negative value hides the row, 0 shows the "no egg" styling, and 1 or more shows
            // the count with its detail.
            when {
                (value.extraScene ?: -1) < 0 -> {
                    binding.introEggLayout.visibility = View.GONE
                    hasEggTipsView=false
                }
                value.extraScene == 0 -> {
                    hasEggTipsView=true
                    binding.introEggLayout.visibility = View.VISIBLE
                    binding.filmDetailIntroEggContent.setBackgroundResource(R.drawable.oscar_film_detail_info_block_not_has_egg_bg_v2)
                    binding.easterEggImage.setImageResource(R.drawable.no_easter_egg)
                    itemView.context.resources?.getColor(R.color.cg_3)?.let {
                        binding.filmDetailIntroEggContent.setTextColor(it)
                    }
                    binding.filmDetailIntroEggContent.text = "没有彩蛋哦"
                    getAction("egg")?.trackInfo?.let {
                        it.trackExpose(binding.introEggLayout)
                    }
                }
                // This parses as (extraScene ?: 0) >= 1. After the two earlier arms, it matches
                // every remaining non-null value.
                value.extraScene ?: 0 >= 1 -> {
                    if (value.extraSceneDetail.isNullOrEmpty()) {
                        hasEggTipsView=false
                        binding.introEggLayout.visibility = View.GONE
                    } else {
                        hasEggTipsView=true
                        binding.introEggLayout.visibility = View.VISIBLE
                        binding.filmDetailIntroEggContent.setBackgroundResource(R.drawable.oscar_film_detail_info_block_bg_v2)
                        binding.easterEggImage.setImageResource(R.drawable.easter_egg_new_v2)
                        itemView?.context?.resources?.let {
                            binding.filmDetailIntroEggContent.setTextColor(it.getColor(R.color.tpp_film_pioneer_text_color))
                        }
                        // The prefix "有2个彩蛋，" is 6 characters, so any detail of 10 or more
                        // characters exceeds 15. In that case the row shows only the count with a
                        // down icon and opens the full text in a popup on click.
                        if (isLongString("有" + value.extraScene + "个彩蛋，" + value.extraSceneDetail)) {
                            binding.filmDetailIntroEggContent.text = StringBuilder().append("有").append(value.extraScene).append("个彩蛋").append(ResourceUtils.getString(R.string.icon_font_down_small)).toString()
                            binding.introEggLayout.setOnClickListener {
                                getAction("egg")?.trackInfo?.trackClick()
                                showIntroEggWindow(binding.filmDetailIntroEggContent)
                            }
                        } else {
                            binding.filmDetailIntroEggContent.text = StringBuilder().append("有").append(value.extraScene).append("个彩蛋，").append(value.extraSceneDetail).toString()
                        }
                        getAction("egg")?.trackInfo?.let {
                            it.trackExpose(binding.introEggLayout)
                        }
                    }
                }
            }
        }
        if (value.showTipContent.isNullOrEmpty()) {
            binding.watchingTipLayout.visibility = View.GONE
        } else {
            binding.watchingTipLayout.visibility = View.VISIBLE
            getAction("tips")?.trackInfo?.let {
                it.trackExpose(binding.watchingTipLayout)
            }
        }
        // This is attached even when the row is hidden; showWatchingTipWindow returns early when
        // the tips are empty.
        binding.watchingTipLayout.setOnClickListener {
            showWatchingTipWindow(binding.filmDetailIntroWatchingTip)
        }
    }

    private fun isLongString(content: String?): Boolean {
        // A null string counts as short.
        return content?.run { this.length > 15 } ?: false
    }

    private fun showIntroEggWindow(v: View) {
        (pageContext.fragment)?.run {
            // Nothing is shown unless a fragment exists and is resumed.
            if (!this.isResumed) return
        } ?: return
        if (value.extraSceneDetail.isNullOrEmpty()) return
        mEggTips?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        } ?: run {
            mEggTips = (pageContext.activity)?.run {
                TipsPopupWindow(this, v, "有" + value.extraScene!! + "个彩蛋，" + value.extraSceneDetail!!, TipsPopupWindow.USE_RIGHT_LAYOUT)
            }
        }
        // The x offset is half the egg label's width minus 5dp converted to pixels.
        mEggTips?.show(binding.filmDetailIntroEggContent.width / 2 - DensityUtil4.dpToPx(5f))
    }

    private fun showWatchingTipWindow(v: View) {
        (pageContext.fragment)?.run {
            if (!this.isResumed) return
        } ?: return
        val tips = value.showTipContent
        if (tips.isNullOrEmpty()) return
        mWatchingTips?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        } ?: run {
            val activity = pageContext.activity
            mWatchingTips = activity?.run {
                // The layout is chosen from hasEggTipsView only when the popup is first created.
                // Later binds change only the offset below.
                if (hasEggTipsView) {
                    TipsPopupWindow(activity, v, tips, TipsPopupWindow.USE_MID_LAYOUT)
                } else {
                    TipsPopupWindow(activity, v, tips, TipsPopupWindow.USE_RIGHT_LAYOUT)
                }
            }
        }
        // With the egg row present the popup is shifted by a fixed 5dp; otherwise it is centred on
        // the tip label in the same way as the egg popup.
        if (hasEggTipsView) {
            mWatchingTips?.show(DensityUtil4.dpToPx(5f))
        } else {
            mWatchingTips?.show(binding.filmDetailIntroWatchingTip.width / 2 - DensityUtil4.dpToPx(5f))
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        // The title changes only when the property data has a "title" string; otherwise the
        // earlier text stays.
        item.component.property.data?.getString("title")?.let {
            binding.introTitle.text = it
        }
        binding.introTitle.paint.isFakeBoldText = true
        initFilmDetailInfoData()
    }
}
