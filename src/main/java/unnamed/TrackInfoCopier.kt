/*
 * Builds a new TrackInfo with only spma, spmb and the source's item_id and orderid args. Both keys
 * are always present and hold null when absent in the source.
 */
package unnamed

import com.velnotor.oneservice.ut.TrackInfo

object TrackInfoCopier {

    @JvmStatic
    fun copyEssentialInfo(info: TrackInfo): TrackInfo {
        val newInfo = TrackInfo()
        newInfo.spma = info.spma
        newInfo.spmb = info.spmb
        newInfo.args = HashMap()
        newInfo.args["item_id"] = info.args?.get("item_id")
        newInfo.args["orderid"] = info.args?.get("orderid")
        return newInfo
    }
}
