/*
 * Reports one monitoring point built from the given scene, point name, error code, message and
 * expected-result flag, with arg carried in its extra map.
 */
package unnamed

import com.alibaba.pictures.bricks.alarm.XflushMonitorPoint

object MonitorReporter2 {

    @JvmStatic
    fun reportMonitorPoint(
        bizSceneStr: String,
        point: String,
        arg: String,
        errorCode: String,
        errorMsg: String,
        resultExpected: Boolean,
    ) {
        // Exceptions while building or releasing the point are printed and swallowed rather than
        // passed to the caller.
        try {
            val monitorPoint = XflushMonitorPoint()
            val extral = HashMap<String, String>()
            extral["arg"] = arg
            monitorPoint.extral = extral
            monitorPoint.bizCode = errorCode
            monitorPoint.bizMsg = errorMsg
            monitorPoint.bizScene = bizSceneStr
            monitorPoint.mPointName = point
            monitorPoint.resultExpected = resultExpected
            monitorPoint.release()
        } catch (e: Exception) {
            e.printStackTrace()
            println(Unit)
        }
    }

}
