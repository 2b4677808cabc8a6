/*
 * Creates and binds a plain title row. The creator inflates project_item_v2_title_common and
 * reports view type 48. The holder shows the model's title, or hides the TextView when the title
 * is null or empty. Each method first hands its call to surgeonFlag when InstrumentAPI.support
 * accepts the method's index.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleCommonModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.HolderCreator

/**
 * Supplies rows of view type 48 bound to TitleCommonModel.
 */
class VhCreatorTitleCommon : HolderCreator<TitleCommonModel>() {
    override fun createViewHolder(outView: IOutView, parentView: ViewGroup, type: Int): BaseViewHolder<TitleCommonModel> {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, outView, parentView, type)) as BaseViewHolder<TitleCommonModel>
        }
        // attachToRoot is false; the parent only provides layout params.
        return TitleCommonHolder(LayoutInflater.from(parentView.context).inflate(R.layout.project_item_v2_title_common, parentView, false), outView)
    }

    override fun getViewType(): Int {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return (surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Int?)!!
        }
        return 48
    }


    class TitleCommonHolder(itemView: View, outView: IOutView) : BaseViewHolder<TitleCommonModel>(itemView, outView) {
        private var tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        /**
         * Resets visibility on every bind because holders may be reused across rows.
         */
        override fun bindView(model: TitleCommonModel, position: Int) {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, model, position))
                return
            }
            // An empty string is turned into null so that both null and "" take the hide branch.
            val title: String? = if (model.title.isNullOrEmpty().not()) model.title else null
            title?.let {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = it
            } ?: run {
                tvTitle.visibility = View.GONE
            }

        }

        /**
         * Static flag for the holder, separate from the creator's own flag below; both start null.
         */
        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
