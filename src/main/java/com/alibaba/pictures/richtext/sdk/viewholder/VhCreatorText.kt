/*
 * Builds and binds the list row for an ImgTextBean: getViewType reports this creator's type,
 * createViewHolder inflates the text layout into a TextViewHolder, and bindView renders the bean's
 * ConvertedItem as spanned text. It then passes the TextView and mViewData to ViewDataShape.bind.
 * LinkMovementMethod is set once at construction, so clickable spans in later text respond to
 * touches. Each method returns through `surgeon$dispatch` instead of running its body when
 * InstrumentAPI.support passes for its own `$surgeonFlag`.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import com.alibaba.pictures.richtext.sdk.func.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager.ConvertedItem
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataShape

class VhCreatorText : ViewHolderCreator<ImgTextBean>() {
    override fun getViewType(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return (surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as Int).toInt()
        }
        return 8014
    }

    override fun createViewHolder(
        view: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ImgTextBean> {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            // The cast to BaseViewHolder<ImgTextBean> checks only the raw type, because the
            // generic argument is erased at runtime.
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, view, parent, viewType)) as BaseViewHolder<ImgTextBean>
        }
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.rich_sdk_new_project_item_text, parent, false)
        return TextViewHolder(itemView, view)
    }

    class TextViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ImgTextBean>(itemView, outView) {
        /**
         * The view is looked up once in init and reused for every bind of this holder.
         */
        private val tv: TextView
        override fun bindView(bean: ImgTextBean, position: Int) {
            val surgeon: ISurgeon? = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {

                surgeon!!.`surgeon$dispatch`("1", arrayOf(this, bean, position))
                return
            }
            val cItem: ConvertedItem? = bean.cItem
            // If cItem is null or buildSpanned() returns null, tv keeps whatever text it already had;
            // only the binder call below still runs.
            if (cItem != null) {
                // buildSpanned runs on each bind, so the spans are rebuilt from cItem every time
                // and are not cached in the holder.
                val spanned: CharSequence? = cItem.buildSpanned()
                if (spanned != null) {
                    tv.text = spanned
                }
            }
            ViewDataShape.bind(tv, mViewData)
        }

        init {
            tv = itemView.findViewById(R.id.rich_new_project_item_text)
            tv.setMovementMethod(LinkMovementMethod.getInstance())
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
