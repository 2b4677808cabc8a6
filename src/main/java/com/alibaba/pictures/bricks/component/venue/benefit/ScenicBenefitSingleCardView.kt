/*
 * Styles the single benefit card like its parent, then drops its vertical margins and stretches it
 * to the screen width less 12 dp per side.
 */
package com.alibaba.pictures.bricks.component.venue.benefit

import android.view.View
import android.view.ViewGroup
import cn.ixtanix.channel.benefit.bean.BenefitItemVO
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ScreenUtil

class ScenicBenefitSingleCardView constructor(itemView: View) :
    VenueBenefitSingleCardView(itemView) {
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
        // For a 1080 px screen at density 3 this gives 1080 - 72 = 1008 px, and nothing is set
        // when the view has no layout params.
        itemView.layoutParams?.width = (ScreenUtil.screenWidth(
            itemView.context
        ) - ScreenUtil.dpToPx(itemView.context, 12.toFloat() * 2)).toInt()
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? =
            null
    }
}
