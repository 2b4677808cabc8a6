package unnamed

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam

/** The price level and the team the user chose to join in a group (splice) purchase. */
data class SpliceJoinSelection(
    @JvmField val first: SplicePrice,
    @JvmField val second: SpliceTeam
)
