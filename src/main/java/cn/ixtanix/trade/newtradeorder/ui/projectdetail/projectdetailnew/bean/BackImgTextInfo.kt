/*
 * Holds two nullable lists of typed items; empty() builds an instance with both lists null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean

import unnamed.TypedItem

class BackImgTextInfo(
    val topList: ArrayList<TypedItem<*>>?,
    val expandList: ArrayList<TypedItem<*>>?,
) {

    companion object {
        fun empty() = BackImgTextInfo(null, null)
    }

}
