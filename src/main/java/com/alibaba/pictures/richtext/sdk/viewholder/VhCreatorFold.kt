/*
 * Builds view holders for the fold action with view type 8016. Apart from that number, it inflates
 * the same layout and returns the same ExpandFoldViewHolder type as the expand creator, so one
 * holder class serves both actions.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.ExpandBean
import com.alibaba.pictures.richtext.sdk.func.IOutView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class VhCreatorFold : ViewHolderCreator<ExpandBean>() {

    private companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun getViewType(): Int {
        val flag = `$surgeonFlag`
        // When the flag claims key "1", its dispatched result is cast to Int and returned in place
        // of 8016.
        if ( InstrumentAPI.support(flag,"1") ) {
            return flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        }

        return 8016
    }

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ExpandBean> {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"2") ) {
            return flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, outView, parent, viewType)) as BaseViewHolder<ExpandBean>
        }

        // Passing false for attachToRoot leaves the view detached, so parent supplies only the
        // context and the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rick_sdk_new_project_item_expand_fold_action, parent, false)
        return ExpandFoldViewHolder(view, outView)
    }

}
