/*
 * Handles a tap on a banner page by checking the index against the banner list, recording a click
 * with a media type resolved from the owning TicketBannerBlock, then navigating with the banner's
 * action and deeplink URLs in the block's host context.
 */
package com.taobao.movie.android.app.ui.product.block

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.util.BannerUTHelper
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.utils.DataUtil

class TicketBannerPageClickListener internal constructor(
    private val bannerList: List<BannerMo>,
    private val ownerBlock: TicketBannerBlock,
) : BannerView.OnPageClickListener {
    override fun onPageClick(index: Int) {
        // When InstrumentAPI.support accepts `$surgeonFlag` with key "1", the click goes to it
        // with this and index, and the normal path is skipped.
        val dispatch3 = InstrumentAPI.support(`$surgeonFlag`, "1")
        if (dispatch3) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, index))
            return
        }
        // Negative or too-large indexes are ignored, so such a tap neither tracks nor navigates.
        if (index >= 0 && index < DataUtil.size(bannerList)) {
            val banner = bannerList[index]
            val mediaType = TicketBannerBlock.resolveMediaType(ownerBlock, banner)
            // Position is reported 1-based, so index 0 of 3 banners tracks as 1 of 3.
            BannerUTHelper.trackClick(
                banner,
                index + 1,
                DataUtil.size(bannerList),
                mediaType,
            )
            MovieNavigator.navigateWithDeeplink(
                TicketBannerBlock.getHostContext(ownerBlock),
                banner.actionUrl,
                banner.deeplinkUrl,
            )
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
