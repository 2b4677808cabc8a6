package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile

/**
 * split result
 *
 * @property split  是否是本地切片
 */
class SplitResult(val split:Boolean,val list: ArrayList<ImgFile>,val useDiskCache:Boolean = false)
