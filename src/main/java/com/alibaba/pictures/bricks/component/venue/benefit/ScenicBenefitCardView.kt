/*
 * Narrows the venue benefit card for scenic use. After the parent styles text and button, it
 * removes the vertical margins. It then recomputes the card width with a 15 dp side inset instead
 * of the parent's 12 dp.
 */
package com.alibaba.pictures.bricks.component.venue.benefit

import android.view.View
import android.view.ViewGroup
import cn.ixtanix.channel.benefit.bean.BenefitItemVO
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ScreenUtil

class ScenicBenefitCardView constructor(itemView: View) : VenueBenefitCardView(itemView) {
    override fun setupTextStyle(bean: BenefitItemVO, componentType: Int) {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon!!.`surgeon$dispatch`("1", arrayOf(this, bean, componentType))
            return
        }
        super.setupTextStyle(bean, componentType)
        val paramMargins = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        paramMargins?.let {
            it.topMargin = 0
            it.bottomMargin = 0
        }
        // When setupWidth is 2, two cards share the screen minus 30 dp: at 1080 px and density 3
        // that is (1080 - 90) / 2 = 495 px. Otherwise the card is 160 dp, and nothing is set when
        // there are no layout params.
        itemView.layoutParams?.width = if (presenter.setupWidth() == 2) {
            ((ScreenUtil.screenWidth(itemView.context) - ScreenUtil.dpToPx(
                itemView.context,
                15 * 2.toFloat()
            )) / 2).toInt()
        } else {
            ScreenUtil.dpToPx(itemView.context, 160f)
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
