/*
 * Renders one cinema search result card. The child views are found once at construction. bindData
 * fills the name, the region plus address, and the distance from the bean's oversea cinema info. A
 * click becomes a navigation action for that info's link url. The presenter drives the view
 * through bindData, showBottomDivider and setRenderSearchResultCardBg, and the background itself
 * is drawn by CinemaBackgroundRenderer on rootLayout. Like the presenter, each method forwards to
 * the companion surgeonFlag under its own key when that flag supports it.
 */
package com.taobao.movie.android.app.search.v2.component.cinema.hkmo

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType
import com.taobao.movie.android.trade.R
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.CinemaBackgroundRenderer

@StabilityInferred(parameters = 0)
class HkMoCinemaView(private val rootView: View) : AbsView<GenericItem<ItemValue>, HkMoCinemaModel, HkMoCinemaPresenter>(rootView), HkMoCinemaContract.View {
    /**
     * These four are declared non-null, so the layout must contain their ids.
     */
    private val cinemaName: TextView
    private val cinemaAddress: TextView
    private val cinemaDistance: TextView
    private val cinemaDistanceSplit: View
    private val dividerLineView: View?
    private val rootLayout: View?

    init {
        cinemaName = rootView.findViewById(R.id.tv_hkmo_cinema_name)
        cinemaAddress = rootView.findViewById(R.id.tv_hkmo_cinema_address)
        cinemaDistance = rootView.findViewById(R.id.tv_hkmo_cinema_distance)
        cinemaDistanceSplit = rootView.findViewById(R.id.tv_hkmo_cinema_distance_split)
        dividerLineView = rootView.findViewById(R.id.ll_search_bottom_div)
        rootLayout = rootView.findViewById(R.id.hkmo_cinema_card_layout)
    }

    /**
     * Does nothing for a null or empty url. Otherwise it builds an Action of type 1 carrying the
     * url and lets NavProviderProxy open it with the root view's context.
     */
    private fun jump(url: String?) {
        val flag: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(flag, "5")) {
            flag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, url))
        } else if (!TextUtils.isEmpty(url)) {
            val action: Action = Action()
            action.setActionType(1)
            action.setActionUrl(url)
            NavProviderProxy.getProxy().toUri(rootView.getContext(), action)
        }
    }

    override fun bindData(bean: HkMoCinemaBean) {
        val flag: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(flag, "2")) {
            flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, bean))
        } else {
            val info: HkMoCinemaBean.OverseaCinemaInfo? = bean.getOverseaCinemaInfo()
            // A bean without oversea cinema info hides the whole card and returns before any text
            // or click listener is set.
            if (info == null) {
                rootView.setVisibility(View.GONE)
                return
            }
            rootView.setVisibility(View.VISIBLE)
            cinemaName.setText(if (info.getCinemaName() != null) info.getCinemaName() else "")
            // Region and address are joined with no separator, and a null part becomes empty. For
            // example, region "A" with a null address gives "A"; both null gives an empty string,
            // which hides the address line.
            val address: String = (if (info.getRegionName() != null) info.getRegionName() else "") + if (info.getAddress() != null) info.getAddress() else ""
            cinemaAddress.setText(address)
            cinemaAddress.setVisibility(if (TextUtils.isEmpty(address)) View.GONE else View.VISIBLE)
            // The distance and its split mark are shown or hidden together, so the split never
            // appears beside a missing distance.
            if (TextUtils.isEmpty(info.getDistance())) {
                cinemaDistance.setVisibility(View.GONE)
                cinemaDistanceSplit.setVisibility(View.GONE)
            } else {
                cinemaDistance.setText(info.getDistance())
                cinemaDistance.setVisibility(View.VISIBLE)
                cinemaDistanceSplit.setVisibility(View.VISIBLE)
            }
            // The listener captures this info, so a click opens the link of the most recently
            // bound bean.
            rootView.setOnClickListener { v -> onCinemaClick(this, info, v) }
        }
    }

    /**
     * Returns the root view unless the call is forwarded.
     */
    fun getView(): View {
        val flag: ISurgeon? = surgeonFlag
        return if (InstrumentAPI.support(flag, "1")) {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as View
        } else rootView
    }

    /**
     * The background goes on rootLayout, not on rootView, and may be passed null.
     */
    override fun setRenderSearchResultCardBg(type: ResultItemType?) {
        val flag: ISurgeon? = surgeonFlag
        if (!InstrumentAPI.support(flag, "4")) {
            CinemaBackgroundRenderer.setCardBackground(rootLayout, type)
        } else {
            flag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, type))
        }
    }

    override fun showBottomDivider(isDisplay: Boolean) {
        val flag: ISurgeon? = surgeonFlag
        if (!InstrumentAPI.support(flag, "3")) {
            dividerLineView!!.setVisibility(if (isDisplay) View.VISIBLE else View.GONE)
        } else {
            flag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, isDisplay))
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Has its own dispatch key apart from jump. The local path only passes the info's action
         * link url on to jump.
         */
        private fun onCinemaClick(view: HkMoCinemaView, info: HkMoCinemaBean.OverseaCinemaInfo, v: View) {
            val flag: ISurgeon? = surgeonFlag
            if (!InstrumentAPI.support(flag, "6")) {
                view.jump(info.getActionLinkUrl())
            } else {
                flag!!.`surgeon$dispatch`("6", arrayOf<Any?>(view, info, v))
            }
        }
    }
}
