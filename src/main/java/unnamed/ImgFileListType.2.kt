/*
 * Captures ArrayList<ImgFile> as a fastjson TypeReference so that parsing keeps the element type.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import com.alibaba.fastjson.TypeReference
import java.util.ArrayList

internal open class ImgFileListType : TypeReference<java.util.ArrayList<ImgFile>>()
