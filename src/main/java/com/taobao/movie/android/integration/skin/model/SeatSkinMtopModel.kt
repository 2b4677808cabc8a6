/*
 * Serializable seat skin record whose equality and hash use only id and seatPicZipUrl, ignoring
 * every other field.
 */
package com.taobao.movie.android.integration.skin.model

import java.io.Serializable

class SeatSkinMtopModel : Serializable {
    var id: String? = null
    var idx: String? = null
    var comboDispatchSystem: String? = null
    var orderType : Int = 0
    var seatSkinOrder: Int = 0
    var seatPicZipUrl : String? = null
    var endTime: Long = -1
    var dyEfctRain: ArrayList<String>? = null // 下雨效果
    var dyPic: String? = null
    var dyLottie: String? = null

    override fun equals(other: Any?): Boolean {
        if (other is SeatSkinMtopModel) {
            val seat = other
            return seat.seatPicZipUrl == seatPicZipUrl && seat.id == id
        }
        return false
    }

    override fun hashCode(): Int {
        // String concatenation turns null into "null", so equal models hash alike; id "7" with a
        // null URL hashes "7null".
        return (id+seatPicZipUrl).hashCode()
    }
}
