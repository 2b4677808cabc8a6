/*
 * Wraps a TitleBean as a list item with view type 8012, and counts two items as having the same
 * content when their payloads match and their shape states agree.
 */
package com.alibaba.pictures.richtext.sdk.viewdata

import com.alibaba.pictures.richtext.sdk.bean.TitleBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ViewDataShapeTitle(viewItem: TitleBean) : ViewDataShape<TitleBean>(8012, viewItem) {

    private companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun areContentsSame(data: ViewData<TitleBean>) : Boolean {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"1") ) {
            return flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, data)) as Boolean
        }

        // The payload check runs first, so isSameShape is reached only when the payloads' equals
        // returns true.
        return data.payload==payload && this.isSameShape(data)
    }

}
