/*
 * Builds the single brand card for a project detail page: create reads the brand list under
 * provider.detailNew.guide, copies the first brand's fields into a ProjectBrandInfoBean, wraps it
 * in one BrandInfoItem, and returns null when there is no brand. Both create and sortName first
 * ask InstrumentAPI.support whether the companion's $surgeonFlag handles their key ("2" and "1").
 * If it does, they return whatever surgeon$dispatch gives and skip their own body.
 */
package unnamed

import cn.ixtanix.tetris.component.brand.bean.ActivityInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBrandInfoBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class BrandInfoDataCreator : ViewDataCreator<ProjectBrandInfoBean> {
    override fun create(provider: IModelResProvider): List<TypedItem<ProjectBrandInfoBean>>? {
        val surgeon = `$surgeonFlag`
        // When support is true for key "2", the whole result comes from surgeon$dispatch, with
        // this and provider passed as the argument array, and is cast to the nullable item list.
        if (InstrumentAPI.support(surgeon, "2")) {
            @Suppress("UNCHECKED_CAST")
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, provider)) as List<TypedItem<ProjectBrandInfoBean>>?
        }
        val my = ProjectBrandInfoBean()
        val brands = provider.detailNew?.guide?.brands
        // A null anywhere in detailNew, guide or brands, or an empty brand list, falls through to
        // the null return at the end, so callers get null rather than an empty list.
        if (brands != null) {
            val iterator = brands.iterator()
            // only the first brand is shown
            if (iterator.hasNext()) {
                val brandAndArtists: BrandAndArtists = iterator.next()
                my.id = brandAndArtists.id.toString()
                my.name = brandAndArtists.name ?: ""
                val label = brandAndArtists.label
                // The subtitle falls back from label to desc to an empty string; for example an
                // empty label with desc "x" gives "x", and both null or empty give "".
                if (!label.isNullOrEmpty()) {
                    my.subTitle = brandAndArtists.label
                } else {
                    val desc = brandAndArtists.desc
                    if (!desc.isNullOrEmpty()) {
                        my.subTitle = brandAndArtists.desc
                    } else {
                        my.subTitle = ""
                    }
                }
                my.followStatus = brandAndArtists.followStatus
                my.pic = brandAndArtists.picUrl
                my.backgroundPic = brandAndArtists.bgPicUrl
                val activityId = brandAndArtists.activityId
                // Coupon info exists only when activityId is non-empty: it pairs the brand id as
                // targetId with that activityId as couponId; otherwise activityDO is set to null.
                if (!activityId.isNullOrEmpty()) {
                    val info = ActivityInfo()
                    info.targetId = brandAndArtists.id.toString()
                    info.couponId = brandAndArtists.activityId
                    my.activityDO = info
                } else {
                    my.activityDO = null
                }
                // A null fansCount stays null through the safe call; if the conversion throws, the
                // exception text is logged through AppEntry.deviceInfo().e and the count becomes
                // 0.
                my.fansCount = try {
                    brandAndArtists.fansCount?.toInt()
                } catch (e: Exception) {
                    AppEntry.deviceInfo().e(e.toString())
                    0
                }
                my.followTip = brandAndArtists.followTip
                my.original = brandAndArtists
                val collector = mutableListOf<TypedItem<ProjectBrandInfoBean>>()
                // The returned list always holds exactly one item, built with type 41 and the
                // filled bean, which also keeps the source brand in original.
                collector += BrandInfoItem(41, my)
                return collector
            }
        }
        return null
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * Returns "brand" unless key "1" is handled through surgeon$dispatch, whose result is cast to
     * String.
     */
    override fun sortName(): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        }
        return "brand"
    }
}
