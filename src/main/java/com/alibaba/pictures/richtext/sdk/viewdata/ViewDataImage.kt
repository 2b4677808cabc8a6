/*
 * Wraps an ImgTextBean as a list item with view type 8013, and counts two items as having the same
 * content when their payloads are equal.
 */
package com.alibaba.pictures.richtext.sdk.viewdata

import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

public class ViewDataImage(viewItem: ImgTextBean) : ViewDataShape<ImgTextBean>(8013, viewItem ) {

    private companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * Unless the companion flag claims key "1", equality comes only from the payloads' equals, so
     * the start and end states are not compared here.
     */
    override fun areContentsSame(data: ViewData<ImgTextBean>) : Boolean {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"1") ) {
            return flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, data)) as Boolean
        }

        return data.payload==payload
    }

}
