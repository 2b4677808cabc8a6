package unnamed

import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.util.BannerUTHelper
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean

/**
 * Page taps of the ticket detail banner: tracks the page, then opens its bean's actionUrl.
 * bannerInfos is built one-to-one from tipMoList, so one index serves both.
 */
class BannerSelectionListener(
    private val bannerInfos: List<BannerView.BannerInfo>,
    private val tipMoList: List<TicketDetailDispatchBean.TicketDetailBannerInfo>,
    private val cell: CommercializeBannerCell
) : BannerView.OnPageClickListener {

    override fun onPageClick(position: Int) {
        if (position >= 0 && position < bannerInfos.size && position < tipMoList.size) {
            val bannerInfo = bannerInfos[position]
            BannerUTHelper.trackBannerInfoClick(
                bannerInfo,
                (position + 1).toString(),
                tipMoList.size.toString(),
                CommercializeBannerCell.resolveMediaType(cell, bannerInfo.url)
            )
            MovieNavigator.openUrlWithParam(CommercializeBannerCell.getContext(cell), tipMoList[position].actionUrl, "")
        }
    }
}
