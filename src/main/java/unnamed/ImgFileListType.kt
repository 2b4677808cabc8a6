/*
 * Captures ArrayList<ImgFile> as a generic type for fastjson deserialization.
 */
package unnamed

import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.richtext.sdk.bean.ImgFile

class ImgFileListType : TypeReference<ArrayList<ImgFile>>()
