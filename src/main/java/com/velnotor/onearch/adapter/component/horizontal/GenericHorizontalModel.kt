/*
 * Model for a horizontal component whose parsing step only forwards to an ISurgeon hook; with no
 * hook, or one lacking support for key "1", parseModelImpl leaves the model untouched.
 */
package com.velnotor.onearch.adapter.component.horizontal

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class GenericHorizontalModel : AbsModel<GenericItem<ItemValue>, Any>(), GenericHorizontalContract.Model {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }


    override fun parseModelImpl(item: GenericItem<ItemValue>) {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (surgeon != null) {
            if (InstrumentAPI.support(surgeon, "1")) {
                // The hook receives this model and the item together as one argument array.
                surgeon.`surgeon$dispatch`("1", arrayOf(this, item))
                return
            }
        }
    }
}
