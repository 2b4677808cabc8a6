/*
 * Forwards banner impressions and clicks to AlimamaPointUtil.showBanners. onShow sends a banner's
 * impression tracking URL, and onClick sends its click tracking URL list. Each callback works only
 * when vo is non-null, the list is non-empty and the index falls inside the list; otherwise the
 * event is dropped. Both callbacks first hand the call to the IpChange dispatcher when
 * AndroidInstantRuntime supports its id, and return at once if it does.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.tppalimama.AlimamaPointUtil
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO
import com.taobao.movie.android.utils.CollectionUtils

class BannerTrackingListener internal constructor(private val vo: HomepageVO?, private val list: List<BannerMo>) : BannerView.OnBannerAliMamaListener {

    override fun onShow(index: Int) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "16684"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "16684",
                arrayOf<Any>(
                    this,
                    Integer.valueOf(index)
                )
            )
            return
        }
        // A null vo, an empty list, or an index such as -1 or list size leaves the impression
        // unsent.
        if (vo != null
            && !CollectionUtils.isEmpty(list) && index in 0 until CollectionUtils.size(
                list
            )
        ) {
            val mo = list[index]
            val url = mo.impressionTrackingUrl
            AlimamaPointUtil.showBanners(url)
        }
    }

    override fun onClick(index: Int) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "16683"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "16683",
                arrayOf<Any>(
                    this,
                    Integer.valueOf(index)
                )
            )
            return
        }
        // Same guard as onShow: for a three-item list, only indexes 0, 1 and 2 pass.
        if (vo != null
            && !CollectionUtils.isEmpty(list) && index in 0 until CollectionUtils.size(
                list
            )
        ) {
            val mo = list[index]
            val url = mo.clickTrackingUrlList
            // The click URL list goes through the same showBanners call that impressions use.
            AlimamaPointUtil.showBanners(url)
        }
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
