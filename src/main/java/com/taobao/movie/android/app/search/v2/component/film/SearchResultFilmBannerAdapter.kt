/*
 * Supplies the pages of a film search result banner. Each page is inflated from
 * search_result_film_banner_image, then bound with its poster url and a play button that is
 * visible only for the two video extension values. Which of two play buttons is used depends on
 * the app config's pioneer flag, read once when the adapter is built. Both methods forward to the
 * companion surgeonFlag when it supports their key.
 */
package com.taobao.movie.android.app.search.v2.component.film

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.commonui.widget.banner.BannerAdapter
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.trade.R
import unnamed.AppEnvironment

@StabilityInferred(parameters = 0)
class SearchResultFilmBannerAdapter : BannerAdapter() {
    /**
     * Stays false when AppEnvironment has no config provider, and is not re-read after
     * construction.
     */
    private var pioneerOpen = false

    init {
        val config: IAppConfigProvider? = AppEnvironment.instance.getAppConfigProvider()
        if (null != config) {
            pioneerOpen = config.getIsPioneerOpen()
        }
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the page root and the banner
     * decides where to attach it.
     */
    protected override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val flag: ISurgeon? = surgeonFlag
        return if (InstrumentAPI.support(flag, "1")) {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, inflater, parent)) as View
        } else inflater.inflate(R.layout.search_result_film_banner_image, parent, false)
    }

    override fun onBind(view: View?, listPosition: Int, viewPosition: Int, bannerInfo: BannerView.BannerInfo?) {
        val flag: ISurgeon? = surgeonFlag
        if (!InstrumentAPI.support(flag, "2")) {
            // Base binding always runs first; only then does a null bannerInfo or view stop the
            // method.
            super.onBind(view, listPosition, viewPosition, bannerInfo)
            if (null == bannerInfo) return
            if (view != null) {
                val img: TppAnimImageView? = view.findViewById(R.id.search_result_film_banner_card_poster)
                val playBtn // 播放按钮
                        : AppCompatTextView
                // With pioneer on, the pioneer button is styled and used. That view must be both
                // an IconFontTextView and an AppCompatTextView, or the casts throw.
                if (pioneerOpen) {
                    val playBtnPioneer: View? = view.findViewById(R.id.search_result_film_banner_card_play_btn_pioneer)
                    (playBtnPioneer as IconFontTextView).setStyleByPioneer(true)
                    playBtn = playBtnPioneer as AppCompatTextView
                } else {
                    playBtn = view.findViewById(R.id.search_result_film_banner_card_play_btn)
                }
                // A missing poster view skips the url but still updates the play button.
                if (null != img) {
                    img.setUrl(bannerInfo.url)
                }
                // The play button shows only for extensions "play_video" or "pre_video". Any other
                // value, null included, hides it.
                playBtn.setVisibility(if ("play_video" == bannerInfo.extensions || "pre_video" == bannerInfo.extensions) View.VISIBLE else View.GONE)
            }
        } else {
            flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, view, listPosition, viewPosition, bannerInfo))
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
