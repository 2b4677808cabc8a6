/*
 * Builds view holders for the expand action. getViewType reports 8015, and createViewHolder
 * inflates the expand/fold layout against the parent and wraps it, together with the outer view,
 * in an ExpandFoldViewHolder. Both methods hand off to the companion flag's dispatch when
 * InstrumentAPI reports that the flag supports their key.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.ExpandBean
import com.alibaba.pictures.richtext.sdk.func.IOutView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class VhCreatorExpand : ViewHolderCreator<ExpandBean>() {

    private companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun getViewType(): Int {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"1") ) {
            return flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        }

        return 8015
    }

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ExpandBean> {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"2") ) {
            return flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, outView, parent, viewType)) as BaseViewHolder<ExpandBean>
        }

        // Passing false for attachToRoot keeps the view detached, so parent supplies only the
        // context and the layout params, and attaching the view is left to the caller.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rick_sdk_new_project_item_expand_fold_action, parent, false)
        return ExpandFoldViewHolder(view, outView)
    }
}
