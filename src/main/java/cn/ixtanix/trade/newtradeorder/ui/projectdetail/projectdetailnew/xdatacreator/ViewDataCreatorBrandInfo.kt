/*
 * Turns the first brand of the detail guide into one brand block under the sort key "brand".
 * Fields are copied from that BrandAndArtists entry into a ProjectBrandInfoBean, and a coupon
 * activity is attached when the brand has an activity id. The bean then goes into a single
 * ViewDataBrandInfoBlock. A missing detail, guide, brand list or first brand makes create return
 * null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.tetris.component.brand.bean.ActivityInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBrandInfoBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataBrandInfoBlock

import com.alibaba.pictures.cornerstone.Cornerstone

class ViewDataCreatorBrandInfo : ViewDataCreator<ProjectBrandInfoBean> {

    override fun create(provider: IModelResProvider): MutableList<ViewData<ProjectBrandInfoBean>>? {
        val data = ProjectBrandInfoBean()
        // Only the first brand is used, and an empty list gives null, so no block is built.
        val brandInfo: BrandAndArtists? = provider.getDetailNew()?.guide?.brands?.firstOrNull()
        brandInfo?.let {
            data.id = it.id.toString()
            data.name = it.name ?: ""

            // The subtitle prefers the label, then the description, and is empty when both are
            // null or empty.
            if (!it.label.isNullOrEmpty()) {
                data.subTitle = it.label
            } else if (!it.desc.isNullOrEmpty()) {
                data.subTitle = it.desc
            } else {
                data.subTitle = ""
            }
            data.followStatus = it.followStatus
            data.pic = it.picUrl
            data.backgroundPic = it.bgPicUrl
            //领券逻辑
            if (!it.activityId.isNullOrEmpty()) {
                // The coupon target is the brand id as a string, the same value stored in data.id.
                data.activityDO = ActivityInfo().apply {
                    targetId = it.id.toString()
                    couponId = it.activityId
                }
            } else {
                data.activityDO = null
            }
            // If the conversion throws, the error is logged and 0 is used; a null fansCount stays
            // null.
            data.fansCount = try {
                it.fansCount?.toInt()
            } catch (e: Exception) {
                Cornerstone.k().e(e.toString())
                0
            }
            data.followTip = it.followTip
            // The source entry is kept alongside the copied fields.
            data.original = it

        } ?: return null

        return arrayListOf(
            ViewDataBrandInfoBlock(41, data)
        )
    }

    override fun sortName(): String {
        return "brand"
    }
}
