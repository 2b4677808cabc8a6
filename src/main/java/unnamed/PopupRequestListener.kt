/*
 * Logs the outcome of a popup request under the PopupManager tag, with the code and message on
 * failure; neither callback does anything else.
 */
package unnamed

import com.alibaba.yymidservice.popup.request.PopupListener
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean

/**
 * 请求接口回调
 */
internal class PopupRequestListener : PopupListener {
    override fun onFail(code: String?, msg: String?) {
        Logger.log(
            "PopupManager", "InterceptViewHandle popHandle startRequest请求失败"
                    + " code=" + code + " msg=" + msg
        )
    }

    override fun onSuccess(popupResponseBean: PopupResponseBean) {
        Logger.log(
            "PopupManager",
            "InterceptViewHandle popHandle startRequest请求弹窗接口成功"
        )
    }
}
