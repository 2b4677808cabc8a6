/*
 * Binds a ranked movie card. The parent movie-card binding runs first, then the item's rank is
 * shown in a bold asset font over a badge image chosen by rank. The rank text and badge views are
 * looked up once, when the holder is created, and reused on every bind. Each method first asks
 * InstrumentAPI whether its key is supported; if it is, the call goes to surgeonFlag's dispatch
 * and the local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.wantbrand

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.TppMovieMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.LogProxy

class WantBrandCardViewHolder(itemView: View) : MovieActionCardViewHolder(itemView) {

    companion object {
		@Transient
		private var surgeonFlag: ISurgeon? = null
    }

	private fun setTypeface(view: TextView) {
		if (InstrumentAPI.support(surgeonFlag, "2")) {
			surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, view))
			return
		}
        //尝试设置字体
        try {
            // A missing or unreadable font asset throws a RuntimeException, which is caught below
            // and logged, so the view keeps its current typeface.
            val mTypeFace = Typeface.createFromAsset(
                context?.assets,
                "DIN-Bold.otf")
            if (null != mTypeFace) {
                view.typeface = mTypeFace
            }
        } catch (e: RuntimeException) {
            //允许捕获异常
            LogProxy.logException(e)
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
		if (InstrumentAPI.support(surgeonFlag, "1")) {
			surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, item))
			return
		}
		// Cleared before super.bindData runs, so the parent binding works with the flag set to
		// false.
		value.localIsShowing = false
		super.bindData(item)
        setTypeface(tvRankIndex)
        tvRankIndex.text = value.rank
        // Only the exact strings "1", "2" and "3" get their own badge; any other rank, such as "7"
        // or null, falls to the default image.
        tvRankIndexBg.setUrl(
            when (value.rank) {
                "1" -> "https://images.cdn.example/imgextra/i4/O1CN01L6vKDD24E164H7ydp_!!6000000007358-2-tps-66-66.png"
                "2" -> "https://images.cdn.example/imgextra/i2/O1CN014Ocs2Z1rrmTklSXmD_!!6000000005685-2-tps-66-66.png"
                "3" -> "https://images.cdn.example/imgextra/i2/O1CN01STcidQ277YM6dUM00_!!6000000007750-2-tps-66-66.png"
                else -> "https://images.cdn.example/imgextra/i3/O1CN01J2chJu24TaYviPCWD_!!6000000007392-2-tps-66-66.png"
            }
        )
    }

    private val tvRankIndex: TextView = itemView.findViewById(R.id.tv_rank_index)
    private val tvRankIndexBg: MoImageView = itemView.findViewById(R.id.tv_rank_index_bg)
}
