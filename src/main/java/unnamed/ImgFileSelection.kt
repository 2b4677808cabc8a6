/*
 * Holds an image file list with enabled and selectable flags; selectable defaults to false.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile

class ImgFileSelection(
        val enabled: Boolean,
        val list: ArrayList<ImgFile>,
        val selectable: Boolean = false
)
