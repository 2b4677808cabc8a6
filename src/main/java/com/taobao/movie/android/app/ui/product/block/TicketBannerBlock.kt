/*
 * Shows ticket detail banners in a BannerView carousel and reports clicks on them. onBindView maps
 * each TicketDetailBannerInfo to a BannerInfo carrying image and tracking fields, then configures
 * the view. It also installs a click listener that tracks the tap and opens the bean's actionUrl.
 * initView must create the holder first; until then, onBindView and the auto-scroll calls leave
 * the view alone.
 */
package com.taobao.movie.android.app.ui.product.block

import android.text.TextUtils
import android.view.View
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.util.BannerUTHelper
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.BannerView.BannerInfo
import com.taobao.movie.android.commonui.widget.banner.BannerView.OnPageClickListener
import com.taobao.movie.android.commonui.widget.banner.PageIndicator
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import java.util.ArrayList

class TicketBannerBlock : TbmovieBaseBlock() {

    private var holder: TicketBannerBlock.ViewHolder? = null

    override fun initView(rootView: View?) {
        holder = ViewHolder(rootView)
    }

    override fun getLayoutId(): Int {
        return R.layout.product_detail_commercialize_banner
    }

    override fun onBindView(data: Any?) {
        // Null or empty data returns early, so a banner bound earlier stays as it was.
        val bannerList = data as List<TicketDetailDispatchBean.TicketDetailBannerInfo>?
        if (bannerList == null || bannerList.isEmpty()) {
            return
        }
        val size = DataUtil.getSize(bannerList)
        // objs is filled in the same order as bannerList, so one click position indexes both
        // lists.
        val objs: MutableList<BannerInfo> = ArrayList()
        for (i in 0 until size) {
            val bannerData = bannerList[i]
            val bi = BannerInfo()
            bi.url = bannerData.bigPicUrl
            bi.hasBannerTag = bannerData.hasBannerTag
            bi.isBread = false
            bi.utBannerId = bannerData.comboDispatchId
            bi.utBannerTitle = bannerData.title
            // The tracking code and dispatch system are the same for every banner in this block.
            bi.utAdvCode = "tpp_ticket_info_banner"
            bi.comboDispatchSystem = "om"
            bi.dispatchId = bannerData.comboDispatchId
            objs.add(bi)
        }
        holder?.bannerView?.apply {
            setAdapter(SimpleAdapter(DisplayUtil.dpToPx(9f)))
            background = null
            setRatio(0.22792023f, ResHelper.getDimension2(R.dimen.ticket_detail_item_padding))
            setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE)
            setBannerInfo(objs,
                object : OnPageClickListener {
                    override fun onPageClick(position: Int) {
                        // The position must be valid for both lists before either is indexed; an
                        // out-of-range position does nothing.
                        if (position >= 0 && position < DataUtil.getSize(objs) && position >= 0 && position < DataUtil.getSize(
                                bannerList
                            )
                        ) {
                            val bannerBean1 = objs[position]
                            val bannerBean2 = bannerList[position]
                            BannerUTHelper.trackBannerInfoClick(
                                bannerBean1,
                                (position + 1).toString(),  //排第一位的是编号1
                                DataUtil.getSize(bannerList).toString(),
                                resolveMediaType(bannerBean1.url)
                            )
                            // The target is the original bean's actionUrl, not a field of the
                            // BannerInfo.
                            MovieNavigator.openUrlWithParam(
                                this@TicketBannerBlock.context,
                                bannerBean2.actionUrl, "")
                        }
                    }
                },
                true
            )
            adapter?.notifyDataSetChanged()
        }
    }

    internal class ViewHolder(rootView: View?) {
        /**
         * This is null when rootView is null or holds no view with this id.
         */
        val bannerView: BannerView? = rootView?.findViewById(R.id.bannerview)
    }

    override fun getOrder(): Int {
        return 19
    }
    fun startAutoScroll(){
        // Does nothing before initView has run or when the banner has no pager.
        if (holder != null && holder!!.bannerView != null && holder!!.bannerView!!.viewPager != null) {
            holder!!.bannerView!!.viewPager!!.start()
        }
    }
    fun stopAutoScroll(){
        if (holder != null && holder!!.bannerView != null && holder!!.bannerView!!.viewPager != null) {
            holder!!.bannerView!!.viewPager!!.stop()
        }
    }

    /**
     * 取得mediaType
     */
    private fun resolveMediaType(utStr: String?): String? {
        // The suffix check ignores case: "a.GIF" gives "gif", "a.jpg" gives "image", and a null or
        // empty url gives null.
        var s: String? = null
        if (TextUtils.isEmpty(utStr)) {
            return s
        }
        val str = utStr!!.lowercase()
        if (str.endsWith("gif")) {
            return "gif"
        }
        return "image"
    }
}
