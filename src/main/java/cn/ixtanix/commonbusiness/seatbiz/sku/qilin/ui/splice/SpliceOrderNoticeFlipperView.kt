/*
 * A ViewFlipper that cycles through group-order notices, each inflated as an avatar-plus-text row,
 * switching every 1500 ms. setNoticeData replaces all children with new rows, and
 * setAnimationDuration installs the marquee in and out animations with an optional custom
 * duration.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.data.SpliceNoticeModel
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.picturesbiz.R

class SpliceOrderNoticeFlipperView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    init {
        setFlipInterval(1500)
    }

    /**
     * Stops and clears before rebuilding, so a null or empty list leaves the flipper empty and
     * still.
     */
    fun setNoticeData(noticeList: List<SpliceNoticeModel>?) {
        if (isFlipping) {
            stopFlipping()
        }
        removeAllViews()
        if (noticeList == null || noticeList.isEmpty()) {
            return
        }
        for (noticeItem in noticeList) {
            val viewItem = createAndFillNotice(noticeItem)
            if (viewItem != null) {
                addView(viewItem)
            }
        }
        if (noticeList.size > 1) {
            startFlipping()
        }
    }

    fun setAnimationDuration(duration: Long) {
        val inAnimation2: Animation = AnimationUtils.loadAnimation(context, R.anim.damai_marquee_in)
        // A duration of 0 or less keeps the duration defined in the animation resource.
        if (duration > 0) {
            inAnimation2.duration = duration
        }
        setInAnimation(inAnimation2)
        val outAnimation2: Animation = AnimationUtils.loadAnimation(context, R.anim.damai_marquee_out)
        if (duration > 0) {
            outAnimation2.duration = duration
        }
        setOutAnimation(outAnimation2)
    }

    /**
     * A null notice yields no view, and setNoticeData skips it; a null text is shown as empty.
     */
    private fun createAndFillNotice(noticeData: SpliceNoticeModel?): View? {
        if (noticeData == null) {
            return null
        }
        // Inflated without a parent, so the layout params declared on the XML root are not applied
        // before addView.
        val inflate = LayoutInflater.from(context).inflate(R.layout.sku_splice_notice_flipper_view_layout, null)
        val avatarIV = inflate.findViewById<MoImageView>(R.id.splice_order_notice_avatar)
        val desTV = inflate.findViewById<TextView>(R.id.splice_order_notice_des)
        avatarIV.setUrl(noticeData.userAvatar)
        val text = noticeData.text
        desTV.text = text ?: ""
        return inflate
    }
}
