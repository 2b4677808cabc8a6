/*
 * Serializable holder for one value, which must itself be serializable.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf

import java.io.Serializable

class Event(private val any: Any) : Serializable {
    fun getAny(): Any {
        return any
    }
}
