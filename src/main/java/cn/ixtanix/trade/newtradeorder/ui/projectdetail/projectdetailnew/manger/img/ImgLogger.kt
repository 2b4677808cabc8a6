/*
 * A logging entry point called through the companion; its body only checks the debug state.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

class ImgLogger {
    companion object {
        fun log(msg: String) {
            // 仅查询调试状态，不输出日志
            AppInfoProxy.debugable()
        }
    }

}
