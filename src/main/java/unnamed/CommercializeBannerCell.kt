/*
 * Shows a list of ticket-detail banner entries as a paged BannerView inside a page block.
 * setupView must run before bindData, because bindData only configures the view held by the
 * BannerViewHolder that setupView creates. Without that holder, the entries are still mapped but
 * nothing is shown. bindData turns each TicketDetailBannerInfo into a BannerView.BannerInfo with
 * the picture URL and tracking fields, then sets the adapter, ratio, indicator style and selection
 * listener. startAutoScroll and stopAutoScroll drive the same holder's view pager. Each method
 * first offers the call to $surgeonFlag under its own id and skips its body when
 * InstrumentAPI.support accepts.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.PageIndicator
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean
import java.util.Locale

@StabilityInferred(parameters = 0)
class CommercializeBannerCell : BaseBlock() {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        @JvmStatic
        fun getContext(cell: CommercializeBannerCell): Context? {
            return cell.context
        }

        @JvmStatic
        fun resolveMediaType(cell: CommercializeBannerCell, url: String?) : String? {
            if(InstrumentAPI.support(`$surgeonFlag`, "5")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf<Any?>(cell, url)) as String?
            } else {
                if (url.isNullOrEmpty()) {
                    return null
                } else {
                    // The whole URL is lowercased with the default locale, not just its extension,
                    // which makes the endsWith check case-insensitive.
                    val extension = url.lowercase(Locale.getDefault())
                    if (extension.endsWith("gif")) {
                        return "gif"
                    } else {
                        return "image"
                    }
                }
            }
        }
    }

    /**
     * Assigned by setupView and null until then, so before that call bindData and the scroll
     * methods leave the view untouched.
     */
    private var holder: BannerViewHolder? = null

    override fun bindData(data: Any?) {
        // Null data passes this cast and is treated like an empty list; data that is not a List
        // throws ClassCastException here.
        val tipMoList = data as List<TicketDetailDispatchBean.TicketDetailBannerInfo>?

        if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, tipMoList))
        } else {
            // Null or empty data leaves the banner as it was, because nothing is cleared.
            if(!tipMoList.isNullOrEmpty()){
                val n = CollectionUtils6.size(tipMoList)
                val bannerInfos: ArrayList<BannerView.BannerInfo> = ArrayList<BannerView.BannerInfo>()
                for (i in 0 until n) {
                    val tipMo = tipMoList[i]
                    val bannerInfo = BannerView.BannerInfo()
                    bannerInfo.url = tipMo.bigPicUrl
                    bannerInfo.hasBannerTag = tipMo.hasBannerTag
                    // These values are the same for every entry, so only the URL, tag flag, title
                    // and comboDispatchId (used both as utBannerId and dispatchId) vary per
                    // banner.
                    bannerInfo.isBread = false
                    bannerInfo.utBannerId = tipMo.comboDispatchId
                    bannerInfo.utBannerTitle = tipMo.title
                    bannerInfo.utAdvCode = "tpp_ticket_info_banner"
                    bannerInfo.comboDispatchSystem = "om"
                    bannerInfo.dispatchId = tipMo.comboDispatchId
                    bannerInfos.add(bannerInfo)
                }
                // let runs even when the holder or its view is null, which is why every call
                // inside uses ?.; with no view, each of them does nothing.
                holder?.bannerView.let {
                    it?.setAdapter(SimpleAdapter(DensityUtil.dp(9f).toFloat()))
                    it?.setBackground(null)
                    it?.setRatio(0.22792023F, ResourceHelper.getDimen(R.dimen.ticket_detail_item_padding))
                    it?.setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE)
                    it?.setBannerInfo(bannerInfos, BannerSelectionListener(bannerInfos, tipMoList, this), true)
                    // The refresh comes after setBannerInfo so the adapter reflects the new list,
                    // and it is skipped if the view has no adapter.
                    it?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setupView(view: View?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, view))
        } else {
            // A new holder is made on each call, and a null view gives a holder whose bannerView
            // is null.
            holder = BannerViewHolder(view)
        }
    }

    override fun getLayoutId(): Int {
        if(InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        } else {
            return R.layout.product_detail_commercialize_banner
        }
    }

    override fun getOrder(): Int {
        if(InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        } else {
            return 19
        }
    }

    fun startAutoScroll() {
        if(InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf<Any?>(this))
        } else {
            // Does nothing before setupView or when the layout has no view with id bannerview, and
            // stopAutoScroll behaves the same way.
            holder?.bannerView?.viewPager?.start()
        }
    }

    fun stopAutoScroll() {
        if(InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any?>(this))
        } else {
            holder?.bannerView?.viewPager?.stop()
        }
    }

    @StabilityInferred(parameters = 0)
    class BannerViewHolder(view: View?) {
        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }

        /**
         * The view is looked up once, when the holder is built. The getter can still return a
         * dispatched value instead of this stored one.
         */
        val bannerView: BannerView? = view?.findViewById<BannerView?>(R.id.bannerview)
            get() {
                if(InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as BannerView?
                }
                return field
            }

    }

}
