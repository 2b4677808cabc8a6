/*
 * Wraps an ImgTextBean as a text list item with view type 8014, and compares content by the parsed
 * cItem rather than by the whole bean.
 */
package com.alibaba.pictures.richtext.sdk.viewdata

import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

public class ViewDataText(viewItem: ImgTextBean) : ViewDataShape<ImgTextBean>(8014, viewItem ) {

    private companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun areContentsSame(data: ViewData<ImgTextBean>) : Boolean {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"1") ) {
            return flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, data)) as Boolean
        }

        // A null payload on either side gives a null cItem, so two items with null payloads or
        // null cItems compare equal here as long as their shapes match.
        val item: HtmlParserManager.ConvertedItem? = data.payload?.cItem
        return item==payload?.cItem && this.isSameShape(data)
    }
}
