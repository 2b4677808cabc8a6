/*
 * Detects the phone maker from the manufacturer string and decides whether the ticket-grabbing
 * live view may be shown. Only vivo devices can pass. shouldShowGrabbingLiveView checks a
 * cloud-config switch, then the vivo SHOW scene status that getVivoSceneStatus reads by
 * reflection, then the time left before sale. Each outcome is reported through LiveViewTrace, and
 * any exception yields false.
 */
package cn.ixtanix.liveview

import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import cn.ixtanix.liveview.vivo.VivoRemoteLiveViewController
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

class LiveViewUtils {

    companion object {

        /**
         * Each maker check compares case-insensitively, so "Honor" and "honor" both match "HONOR".
         */
        fun isHonor(): Boolean {
            return Build.getMANUFACTURER().equals("HONOR", ignoreCase = true)
        }

        fun isHuawei(): Boolean {
            return Build.getMANUFACTURER().equals("HUAWEI", ignoreCase = true)
        }

        fun isOppo(): Boolean {
            return Build.getMANUFACTURER().equals("OPPO", ignoreCase = true)
        }

        fun isOnePlus(): Boolean {
            return Build.getMANUFACTURER().equals("OnePlus", ignoreCase = true)
        }

        fun isRealme(): Boolean {
            return Build.getMANUFACTURER().equals("realme", ignoreCase = true)
        }

        fun isVivo(): Boolean {
            return Build.getMANUFACTURER().equals("vivo", ignoreCase = true)
        }

        /**
         * Does nothing on non-vivo devices; on vivo it calls trackSubscribeSuccess before
         * trackGrabbingLiveViewShow, passing context through even when it is null.
         */
        fun initVivoLiveView(context: Context?) {
            // Vivo 设备的处理逻辑
            if (isVivo()) {

                VivoRemoteLiveViewController.trackSubscribeSuccess()
                VivoRemoteLiveViewController.trackGrabbingLiveViewShow(context)
            }
        }

        /**
         * 灵动岛合法性校验
         */
        fun shouldShowGrabbingLiveView(
            context: Context,
            itemId: Long,
            sellTimestamp: Long
        ): Boolean {
            // The try covers every check, so a failing config read, reflection call or trace ends
            // in a traced false instead of propagating.
            return try {

                if (isVivo()) {

                    //灵动岛总开关
                    val grabbingLiveViewSwitch = CloudConfigProxy.e.getString(
                        "android_liveview_switch",
                        "vivo_ticket_grabbing_switch",
                        "1"
                    )
                    // Condition 1: Orange configuration switch
                    if (TextUtils.equals(grabbingLiveViewSwitch, "0")) {
                        LiveViewTrace.trace(
                            itemId.toString(),
                            "",
                            "checkGrabbingLiveViewVisibility: orange switch is 0(关闭)"
                        )
                        return false
                    }
                    // Reached for any switch value other than "0", including the fallback "1"
                    // given to getString.
                    LiveViewTrace.trace(
                        itemId.toString(),
                        "",
                        "checkGrabbingLiveViewVisibility: orange switch is 1(开启)"
                    )
                    //VIVO 特殊处理 开启SHOW场景开关
                    if (isVivo()) {
                        // The package name falls back to "" when AppInfoProxy returns null; scene
                        // SHOW with code 2 is queried, and a false result, including one from a
                        // reflection failure, hides the view.
                        val vivoSceneStatus = getVivoSceneStatus(
                            context, AppInfoProxy.getPackageName() ?: "",
                            "SHOW",
                            2
                        )
                        //VIVO SHOW 场景关闭 不展示
                        if (!vivoSceneStatus) {
                            LiveViewTrace.trace(
                                itemId.toString(),
                                "",
                                "checkGrabbingLiveViewVisibility: 当前 VIVO 设备的 SHOW 场景开关未开启"
                            )
                            return false
                        }
                    }

                    // 距开售不足 1.5 小时（1.5*60*60*1000）时不展示灵动岛
                    val specificTime = 90 * 60 * 1000L
                    // specificTime is 5,400,000 ms. With the sale 2 hours away the difference is
                    // 7,200,000, not below the limit, so the result is true; at 1 hour away,
                    // 3,600,000 is below it, so false, as is any sale time already past.
                    val currTime = System.currentTimeMillis()
                    if (sellTimestamp - currTime < specificTime) {
                        LiveViewTrace.trace(
                            itemId.toString(),
                            "",
                            "checkGrabbingLiveViewVisibility: sellTimestamp is less than 5400000s(不展示灵动岛)"
                        )
                        false
                    } else {
                        LiveViewTrace.trace(
                            itemId.toString(),
                            "",
                            "checkGrabbingLiveViewVisibility: sellTimestamp is more than 5400000s(展示灵动岛)"
                        )
                        true
                    }

                } else {
                    // Every non-vivo manufacturer is rejected without tracing.
                    false
                }
            } catch (e: Exception) {
                LiveViewTrace.trace(
                    itemId.toString(),
                    "",
                    "checkGrabbingLiveViewVisibility error: ${e.message}"
                )
                false
            }
        }

        /**
         * 查询VIVO SHOW 场景
         */
        fun getVivoSceneStatus(
            context: Context, packageName: String,
            scene: String, sceneCode: Int
        ): Boolean {
            // getSceneStatus is looked up by name with signature (String, String, int) and invoked
            // on the notification service; a missing method, a null or non-Boolean result or a
            // security error is caught, logged remotely and turned into false.
            return try {
                val cls = Class.forName("android.app.NotificationManager")
                val method = cls.getDeclaredMethod(
                    "getSceneStatus",
                    String::class.java, String::class.java, Int::class.javaPrimitiveType
                )
                // Lets the invoke proceed even if the method is not public.
                method.isAccessible = true
                val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                method.invoke(service, packageName, scene, sceneCode) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
                RemoteLogger.error("Android_LiveView：", "getVivoSceneStatus error: ${e.message}")
                false
            }
        }
    }
}
