/*
 * Serializable brand info that mirrors its fan count and follow state into a wrapped
 * BrandAndArtists held in original. fansCount and followStatus only reach original when it is set
 * first.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean

import cn.ixtanix.tetris.component.brand.bean.ActivityInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists

import java.io.Serializable

/**
 * @Desc 品牌信息
 */
class ProjectBrandInfoBean: Serializable {

    var backgroundPic: String? = null

    var id: String? = null

    /**
     * A changed value is written to original.fansCount as text, with null becoming "0"; e.g.
     * setting 12 stores "12".
     */
    var fansCount: Int? = null
        set(value) {
            if (field != value) {
                original?.fansCount = (value ?: 0).toString()
            }
            field = value
        }

    var followTip: String? = null

    var activityDO: ActivityInfo? = null

    var name: String? = null

    var fansCountDes: String? = null

    var subTitle: String? = null

    var pic: String? = null

    var original: BrandAndArtists? = null

    /**
     * Has no backing field. Reads original.followStatus, or "-1" when original is null. A set
     * writes only original.subFlag: "true" for "1" or "2", otherwise "false", so a set value need
     * not read back.
     */
    var followStatus: String?
        get() = original?.followStatus ?: "-1"
        set(value) {
            original?.subFlag = if ("1" == value || "2" == value) {
                "true"
            } else {
                "false"
            }
        }
}
