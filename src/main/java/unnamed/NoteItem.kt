/*
 * Wraps a NoteBean as a typed list item whose matches check compares the other item's value with
 * this one using ==, unless InstrumentAPI.support accepts the companion's $surgeonFlag for key
 * "1", in which case surgeon$dispatch decides.
 */
package unnamed

import com.alibaba.pictures.bricks.bean.NoteBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class NoteItem : TypedItem<NoteBean> {
    constructor(type: Int, viewItem: NoteBean) : super(type, viewItem)

    override fun matches(diff: TypedItem<NoteBean>): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, diff)) as Boolean
        }
        return diff.value == value
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
