/*
 * Builds and binds the list row for a TitleBean: getViewType reports this creator's type,
 * createViewHolder inflates the shape-title layout into a ShapeTitleVh, and bindView writes the
 * title and then passes the TextView and mViewData to ViewDataShape.bind. Each method first checks
 * InstrumentAPI.support against its own class's `$surgeonFlag`. When that check passes, the call
 * returns through `surgeon$dispatch` and the local body is skipped.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.TitleBean
import com.alibaba.pictures.richtext.sdk.func.IOutView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataShape

class VhCreatorShapeTitle : ViewHolderCreator<TitleBean>() {
    override fun getViewType(): Int {
        val surgeon = `$surgeonFlag`
        // The receiver goes first in the dispatch arguments, and the boxed result is cast to Int.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as Int).toInt()
        }
        return 8012
    }

    override fun createViewHolder(
        view: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TitleBean> {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, view, parent, viewType)) as BaseViewHolder<TitleBean>
        }
        // Passing false leaves attaching to the caller, while parent still supplies the layout
        // params.
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.rich_sdk_project_item_shape_title,
            parent,
            false
        )
        return ShapeTitleVh(itemView, view)
    }

    class ShapeTitleVh(itemView: View, outView: IOutView) :
        BaseViewHolder<TitleBean>(itemView, outView) {
        private val tv: TextView
        override fun bindView(bean: TitleBean, position: Int) {
            val surgeon: ISurgeon? = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {

                surgeon!!.`surgeon$dispatch`("1", arrayOf(this, bean, position))
                return
            }
            // The text is replaced on every bind, so a recycled holder does not keep an earlier
            // title.
            tv.text = bean.title
            ViewDataShape.bind(tv, mViewData)
        }

        init {
            tv = itemView.findViewById(R.id.id_rich_project_item_shape_title)
            // The bold is faked through the paint, so it applies to whatever typeface the layout
            // sets.
            tv.paint.isFakeBoldText = true
        }

        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
