/*
 * Wraps an ExpandBean as a list item whose view type the caller picks, and counts two items as
 * having the same content only when both their shape states and their payloads match.
 */
package com.alibaba.pictures.richtext.sdk.viewdata

import com.alibaba.pictures.richtext.sdk.bean.ExpandBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

public class ViewDataImgTextExpandBtn(viewType: Int, viewItem: ExpandBean) : ViewDataShape<ExpandBean>(viewType, viewItem) {

    private companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun areContentsSame(data: ViewData<ExpandBean>): Boolean {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"1") ) {
            return flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, data)) as Boolean
        }

        // isSameShape runs first, so when the states differ the payloads' equals is never called.
        return this.isSameShape(data) && this.payload == data.payload
    }
}
