/*
 * Holds an image list together with selectable and editable flags, all fixed at construction, with
 * isEditable defaulting to false.
 */
package unnamed

import com.alibaba.pictures.richtext.sdk.bean.ImgFile
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ImageListInfo constructor(isSelectable: Boolean, images: ArrayList<ImgFile>, isEditable: Boolean = false) {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * Each getter returns surgeonFlag's dispatch result when InstrumentAPI supports its index, and
     * otherwise the backing field set in init.
     */
    val isSelectable: Boolean
        get() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Boolean
            }
            return field
        }
    val images: ArrayList<ImgFile>
        get() {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                return surgeonFlag?.`surgeon$dispatch`("2", arrayOf(this)) as ArrayList<ImgFile>
            }
            return field
        }

    val isEditable: Boolean
        get() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                return surgeonFlag?.`surgeon$dispatch`("3", arrayOf(this)) as Boolean
            }
            return field
        }

    /**
     * The backing fields are written only here; the vals expose no setters afterwards.
     */
    init {
        this.isSelectable = isSelectable
        this.images = images
        this.isEditable = isEditable
    }

}
