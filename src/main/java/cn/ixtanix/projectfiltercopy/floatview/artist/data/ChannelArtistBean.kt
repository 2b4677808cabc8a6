/*
 * Holds an artist entry's name and id for channel filtering. An empty id or "-1" marks the
 * catch-all entry, which createAllArtist builds.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist.data

import android.text.TextUtils
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class ChannelArtistBean : Serializable {
    var name: String? = null
    var id: String? = null

    /**
     * This is kept out of fastjson in both directions, so the derived flag is never written or
     * read as an "all" field.
     */
    @JSONField(deserialize = false, serialize = false)
    fun isAll(): Boolean {
        return TextUtils.isEmpty(id) || TextUtils.equals("-1", id)
    }

    companion object {
        fun createAllArtist(): ChannelArtistBean {
            val allArtist = ChannelArtistBean()
            allArtist.name = "全部艺人"
            allArtist.id = "-1"
            return allArtist
        }
    }
}
