/*
 * Footer row of the video combo list that sets a fixed local background image once, when the
 * holder is initialised.
 */
package com.taobao.movie.android.app.video.combo

import android.view.View
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.home.R

class VideoComboFooterViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Runs at holder initialisation rather than on bind, so the drawable is not reloaded for each
     * bind; the hook check first can take over the whole call.
     */
    override fun onInit() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
        super.onInit()
        itemView.findViewById<MoImageView>(R.id.iv_bg_footer).setLocalDrawable(R.drawable.bg_video_combo_footer)
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
