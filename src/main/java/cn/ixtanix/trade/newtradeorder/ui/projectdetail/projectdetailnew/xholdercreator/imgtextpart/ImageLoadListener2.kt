/*
 * Handles fragment loads for IMG_CDN_SPLIT_URL items. Failures are ignored. On success it stores
 * the final request URL and the reported resource size in a new ImgInfoResTestBean as the holder's
 * testInfo, then logs them with the fragment index. The holder's debug long-press later reads that
 * record.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgInfoResTestBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.ImgSplitLog

/**
 * TPS分片图片加载监听
 */
class ImageLoadListener2(private val bean: ImgTextBean, private val holder: VhCreatorImage.ImageViewHolder) :
    MoImageView.SimpleRequestListener {
    /**
     * When this ISurgeon is set and InstrumentAPI.support accepts a callback's id, the callback
     * returns surgeon$dispatch's result instead of running its own body.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun onLoadFailed(e: Exception?, url: String?): Boolean {
        `$surgeonFlag`?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon.`surgeon$dispatch`("1", arrayOf<Any?>(this, e, url)) as Boolean
            }
        }
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        finalUrl: String?,
        resWidth: Int,
        resHeight: Int
    ): Boolean {
        `$surgeonFlag`?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "2")) {
                return surgeon.`surgeon$dispatch`("2", arrayOf<Any?>(this, resource, finalUrl, resWidth, resHeight)) as Boolean
            }
        }
        // A new bean is made per callback and replaces whatever an earlier load left. bindView
        // resets testInfo to null before each rebind.
        val testInfoBean = ImgInfoResTestBean()
        holder.testInfo = testInfoBean
        testInfoBean.reqImgUrl = finalUrl
        testInfoBean.resWidth = resWidth
        testInfoBean.resHeight = resHeight

        ImgSplitLog.log("TPS分片加载成功：index=${bean.imgFragmentIndex}" +
                " ,final url =$finalUrl" +
                " ;resWidth=$resWidth" +
                " resHeight=$resHeight")
        return false
    }
}
