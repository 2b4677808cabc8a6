/*
 * Receives the ACCS service callbacks and turns each one into a readable debug line sent through
 * AppStartup.postAccsDebugEvent, except onAntiBrush, which only logs through Logger4. The class
 * keeps no state, so the callbacks do not depend on one another or on their order. Only
 * onDataReceive does more: after posting its debug line it parses the payload as JSON into an
 * AccsDataMo and hands it to the SyncDispatcher obtained for the application.
 */
package unnamed

import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.accs.IAccsServiceDelegate
import com.taobao.accs.base.TaoBaseService
import com.taobao.movie.android.common.sync.model.AccsDataMo
import com.taobao.movie.appinfo.MovieAppInfo

 class AccsServiceDelegate : IAccsServiceDelegate {
    override fun onAntiBrush(result: Boolean, info: TaoBaseService.ExtraInfo?) {
        Logger4.log("AccsServiceDelegate", "anti brush result:$result")
    }

    override fun onBind(serviceId: String?, errCode: Int, info: TaoBaseService.ExtraInfo?) {
        AppStartup.postAccsDebugEvent("Service $serviceId onBind, errcode:$errCode")
    }

    override fun onUnbind(serviceId: String?, errCode: Int, info: TaoBaseService.ExtraInfo?) {
        AppStartup.postAccsDebugEvent("Service $serviceId onUnbind, errcode:$errCode")
    }

    override fun onSendData(serviceId: String, dataId: String, code: Int, info: TaoBaseService.ExtraInfo) {
        AppStartup.postAccsDebugEvent("Service $serviceId onSendData:$code dataId:$dataId")
    }

    override fun onResponse(serviceId: String?, dataId: String?, errorCode: Int?, bs: ByteArray?, info: TaoBaseService.ExtraInfo?) {
        // The response bytes are decoded with the platform default charset; a null array prints as
        // the text null.
        AppStartup.postAccsDebugEvent("Service $serviceId onResponse:${if (bs != null) String(bs) else "null"}"
                + "errorCode:$errorCode")
    }

    override fun onDisconnected(info: TaoBaseService.ConnectInfo?) {
        // With a null info nothing is posted, unlike onConnected, which still posts its line with
        // null fields.
        info?.apply {
            AppStartup.postAccsDebugEvent("$host isInapp:$isInapp isCenterHost:$isCenterHost" +
                    "errorCode:$errorCode detail:$errordetail")
        }
    }

    override fun onConnected(info: TaoBaseService.ConnectInfo?) {
        AppStartup.postAccsDebugEvent("${info?.host} isInapp:${info?.isInapp} isCenterHost:${info?.isCenterHost}")
    }

    override fun onDataReceive(serviceId: String?, userId: String?, dataId: String?, payLoadData: String, info: TaoBaseService.ExtraInfo?) {
        AppStartup.postAccsDebugEvent(("onData serviceId=" + serviceId + ",userId=" + userId
                + ",dataId=" + dataId + ",msg=" + payLoadData))
        try {
            // The anonymous TypeReference subclass keeps the generic type for fastjson. A
            // malformed payload, or an exception thrown while dispatching, is caught below and
            // logged, so it never reaches the ACCS caller.
            val accsDataMo = JsonUtils2.parseObject<AccsDataMo>(payLoadData, object : TypeReference<AccsDataMo>() {})
            if (accsDataMo != null) {
                SyncDispatcher.getInstance(MovieAppInfo.getInstance().application).onAccsData(accsDataMo)
            }
        } catch (e: Exception) {
            Logger4.logException("AccsServiceDelegate", e)
        }
    }
}
