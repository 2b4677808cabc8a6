/*
 * Decides whether the ticket-grabbing live view may be shown, and offers manufacturer checks that
 * callers use to pick a device path. isGrabbingLiveViewVisible runs its checks in a fixed order:
 * manufacturer, then a remote string switch, then a reflective notification scene query through
 * getVivoSceneStatus, then the time left before sale. The first check that fails returns false,
 * and any error also yields false. prepareLiveView hands off to VivoGrabbingLiveViewTracker on
 * matching devices. All members live in a stateless companion object, so callers use them without
 * an instance.
 */
package cn.ixtanix.liveview

import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import unnamed.AppEnvironment
import unnamed.LiveViewLogger
import unnamed.Logger3
import unnamed.OrangeConfig2
import unnamed.VivoGrabbingLiveViewTracker

class LiveViewVisibilityHelper {

    companion object {

        /**
         * Whether notification permission must be turned on in the system settings page: before
         * Android 13 it cannot be requested at runtime.
         */
        fun shouldOpenSettings(): Boolean {
            // TIRAMISU is API 33, so this returns true on API 32 and below and false on 33 and
            // above.
            return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU
        }

        /**
         * 仅在 vivo 设备上处理抢票灵动岛
         */
        fun prepareLiveView(context: Context?) {
            // On other manufacturers this does nothing; context is passed on unchanged, including
            // null.
            if (isVivoDevice()) {
                // onSubscribeSuccess is called before showIfEnabled, so the tracker always
                // receives them in this order.
                VivoGrabbingLiveViewTracker.INSTANCE.onSubscribeSuccess()
                VivoGrabbingLiveViewTracker.INSTANCE.showIfEnabled(context)
            }
        }

        /**
         * VIVO 抢票灵动岛开关
         *
         * @param context 上下文
         * @param itemId 项目 ID
         * @param sellTimestamp 开抢时间
         * @return true 表示展示
         */
        fun isGrabbingLiveViewVisible(
            context: Context, itemId: Long, sellTimestamp: Long
        ): Boolean {
            // Any exception from the checks below is caught and logged with the item id, and the
            // method then returns false.
            return try {
                if (!isVivoDevice()) {
                    false
                } else {
                    // A missing value falls back to "1", so only an explicit "0" turns the feature
                    // off; any other string counts as on.
                    val switch = OrangeConfig2.instance.getString(
                        "android_liveview_switch", "vivo_ticket_grabbing_switch", "1"
                    )
                    if (TextUtils.equals(switch, "0")) {
                        LiveViewLogger.log(
                            itemId.toString(), "", "checkGrabbingLiveViewVisibility: orange switch is 0(关闭)"
                        )
                        false
                    } else {
                        LiveViewLogger.log(
                            itemId.toString(), "", "checkGrabbingLiveViewVisibility: orange switch is 1(开启)"
                        )
                        // 1. 判断当前 VIVO 场景开关
                        if (isVivoDevice()) {
                            // Passes the app's own package name, or an empty string if it is null,
                            // and asks for scene SHOW with type 2; false here also covers a device
                            // without the hidden method.
                            val isAllow = getVivoSceneStatus(context, AppEnvironment.application.packageName ?: "", "SHOW", 2)
                            if (!isAllow) {
                                LiveViewLogger.log(
                                    itemId.toString(), "", "checkGrabbingLiveViewVisibility: 当前 VIVO 设备的 SHOW 场景开关未开启"
                                )
                                // Returns straight from the function, so the time check below is
                                // skipped.
                                return false
                            }
                        }
                        // 2. 判断开抢时间--开抢前90分钟
                        if (sellTimestamp - System.currentTimeMillis() < 90 * 60 * 1000L) {
                            LiveViewLogger.log(
                                itemId.toString(), "",
                                "checkGrabbingLiveViewVisibility: sellTimestamp is less than 5400000s(不展示灵动岛)"
                            )
                            false
                        } else {
                            LiveViewLogger.log(
                                itemId.toString(), "",
                                "checkGrabbingLiveViewVisibility: sellTimestamp is more than 5400000s(展示灵动岛)"
                            )
                            true
                        }
                    }
                }
            } catch (ex: Exception) {
                LiveViewLogger.log(
                    itemId.toString(), "", "checkGrabbingLiveViewVisibility error: " + ex.message
                )
                false
            }
        }

        /**
         * vivo获取场景开关状态
         *
         * @param scene                 场景
         * @param notificationDelegated 权限类型
         */
        fun getVivoSceneStatus(
            context: Context, packageName: String, scene: String, notificationDelegated: Int
        ): Boolean {
            // Stays false if the lookup, the access change, the call or the cast fails.
            var tag = false
            try {
                // getSceneStatus is not in the public SDK, so it is found by reflection with
                // parameters (String, String, int). Int::class.java is the primitive int type,
                // which must match, or NoSuchMethodException is thrown.
                val notifManagerCls = Class.forName("android.app.NotificationManager")
                val m = notifManagerCls.getDeclaredMethod(
                    "getSceneStatus",
                    *arrayOf<Class<*>>(
                        String::class.java, String::class.java, Int::class.java
                    )
                )
                // Lets the call go through even if the method is not public.
                m.isAccessible = true
                // A null result fails the Boolean cast, which lands in the catch and leaves false.
                tag = m.invoke(
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                    packageName, scene, notificationDelegated
                ) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
                Logger3.error("Android_LiveView：", "getVivoSceneStatus error: " + e.message)
            }
            return tag
        }

        fun isVivoDevice(): Boolean {
            // Compares the manufacturer value ignoring case, so "VIVO" and "vivo" both match; the
            // checks below work the same way with their own names.
            return Build.getMANUFACTURER().equals("vivo", true)
        }

        fun isHonorDevice(): Boolean {
            return Build.getMANUFACTURER().equals("HONOR", true)
        }

        fun isHuaweiDevice(): Boolean {
            return Build.getMANUFACTURER().equals("HUAWEI", true)
        }

        fun isRealmeDevice(): Boolean {
            return Build.getMANUFACTURER().equals("realme", true)
        }

        fun isOnePlusDevice(): Boolean {
            return Build.getMANUFACTURER().equals("OnePlus", true)
        }

        fun isOppoDevice(): Boolean {
            return Build.getMANUFACTURER().equals("OPPO", true)
        }
    }
}
