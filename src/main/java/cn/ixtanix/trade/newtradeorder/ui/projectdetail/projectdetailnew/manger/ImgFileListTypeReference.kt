/*
 * Gives fastjson a concrete generic type so it can parse a JSON array into ArrayList<ImgFile>.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import com.alibaba.fastjson.TypeReference

internal class ImgFileListTypeReference : TypeReference<ArrayList<ImgFile>>()
