/*
 * Converts between MVSrcType and the player's SourceType. YOUKU_VID pairs with VIDEO_VID and
 * TPP_URL pairs with VIDEO_URL, while any other value falls back to the VID side.
 */
package unnamed

import com.alibaba.pictures.videobase.player.SourceType
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType

fun MVSrcType.toSourceType() : SourceType {
    return when(this){
        MVSrcType.YOUKU_VID -> SourceType.VIDEO_VID
        MVSrcType.TPP_URL -> SourceType.VIDEO_URL
        else -> SourceType.VIDEO_VID
    }
}
fun SourceType.toMVSrcType() : MVSrcType{
    return when(this){
        SourceType.VIDEO_VID -> MVSrcType.YOUKU_VID
        SourceType.VIDEO_URL -> MVSrcType.TPP_URL
        else -> MVSrcType.YOUKU_VID
    }
}
