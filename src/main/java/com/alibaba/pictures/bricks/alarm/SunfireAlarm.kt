/*
 * Builds one XflushMonitorPoint from the scene, point name, error code and message,
 * expected-result flag and the arg, then calls release(); any exception is printed and swallowed.
 */
package com.alibaba.pictures.bricks.alarm

fun reportAlarm(bizSceneStr: String, point: String, arg: String,
                errorCode: String, errorMsg: String, resultExpected: Boolean) {
    try {
        val monitorPoint = XflushMonitorPoint()
        monitorPoint.extral = hashMapOf("arg" to arg)
        monitorPoint.bizCode = errorCode
        monitorPoint.bizMsg = errorMsg
        monitorPoint.bizScene = bizSceneStr
        monitorPoint.mPointName = point
        monitorPoint.resultExpected = resultExpected
        monitorPoint.release()
    } catch (e: Exception) {
        e.printStackTrace()
        println(Unit.toString())
    }
}
