/*
 * Collects the image-text pieces split out for one index, along with a success flag and an
 * optional error code and message. Pieces are appended with add or addAll, and estimateHeight sums
 * each piece's own estimate.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean

import android.app.Activity
import android.view.View

class SplitImgTextResult(
    val index: Int,
    val success: Boolean,
) {

    //拆分的图文细节
    val imgTextList = ArrayList<ImgTextBean>()

    //错误信息
    var errCode: String? = null

    var errMsg: String? = null

    fun add(bean: ImgTextBean) {
        imgTextList.add(bean)
    }

    fun addAll(list: List<ImgTextBean>?) {
        // Null or empty lists are skipped.
        if (!list.isNullOrEmpty()) {
            imgTextList.addAll(list)
        }
    }

    fun estimateHeight(activity: Activity, itemView: View): Int {
        // Starts from 0, so an empty result estimates a height of 0.
        return imgTextList.fold(0) { acc, bean ->
            acc + bean.estimateHeight(activity, itemView)
        }
    }
}
