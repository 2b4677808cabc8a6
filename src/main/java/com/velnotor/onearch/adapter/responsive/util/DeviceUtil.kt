/*
 * Classifies the running device as tablet, foldable or car unit, and measures its physical screen,
 * for callers that choose between responsive and phone layouts. Tablet and fold answers draw on
 * system properties, telephony type, the screen size class, diagonal inches, reflection into
 * vendor classes and the ResponsiveManager config. That config can both switch off built-in checks
 * and decide the final result. The pad, fold, car-mode and car-system answers are each worked out
 * once and kept in private Int fields, where -1 means not yet known, 1 true and 0 false, so later
 * configuration or window changes never alter them. getCarMode should run with the launching
 * Activity before isHwHiCar or isCar are read, because whatever is stored first stays for the
 * process.
 */
package com.velnotor.onearch.adapter.responsive.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.alibaba.pictures.responsive.ResponsiveManager

import kotlin.jvm.JvmStatic
import kotlin.math.pow
import kotlin.math.sqrt

object DeviceUtil {

    /**
     * Tries system properties, then telephony type, then size, stopping at the first that reports
     * a pad. The config's hitPad then decides whenever the answer is still false or the device is
     * also foldable, so a foldable counts as a pad only if the config agrees. With a null config
     * both of those cases become false.
     */
    fun isPad(context: Context): Boolean {
        if (sPad == -1) {
            var isPad = isPadBySystemProperties()
            if (!isPad) {
                isPad = isPadByPhoneType(context)
            }
            if (!isPad) {
                isPad = isPadBySize(context)
            }
            if ((isPad && isFoldScreen(context)) || !isPad) {
                isPad = ResponsiveManager.getInstance().config?.hitPad() == true
            }
            sPad = if (isPad) 1 else 0
        }
        return sPad == 1
    }


    /**
     * -1 until isPad first runs, then 1 or 0 for the rest of the process.
     */
    private var sPad = -1

    /**
     * True only when isPadByGoogle passes and the diagonal reaches the config's phoneScreenInches,
     * or 8.0 when that value is missing or not positive. For example, a 10.1-inch large-layout
     * screen with no config gives 10.1 >= 8.0, so true. A 0.0 from getScreenInches means it could
     * not measure and is always rejected.
     */
    private fun isPadBySize(context: Context): Boolean {
        return isPadByGoogle(context) && getScreenInches(context).let {
            val phoneScreenInches = (ResponsiveManager.getInstance().config?.phoneScreenInches ?: 0.0).let {
                if (it > 0.0) {
                    it
                } else {
                    8.0
                }
            }
            it > 0.0 && it >= phoneScreenInches
        }
    }

    // google 规范pad判断方法
    fun isPadByGoogle(context: Context): Boolean {
        val config = ResponsiveManager.getInstance().config
        // Kotlin infix 'and' binds tighter than >=, so the masked size bits are compared with
        // LARGE, which matches both large and xlarge layouts. When a config exists with
        // isUsePadOpt off, this returns true outright and leaves the decision to the inch test in
        // isPadBySize.
        return if (config == null || config.isUsePadOpt) {
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        } else {
            true
        }
    }

    fun isPadByPhoneType(context: Context): Boolean {
        val config = ResponsiveManager.getInstance().config
        // A config with isUsePadOpt off disables this check; otherwise a device whose phone type
        // is PHONE_TYPE_NONE is treated as a pad.
        if (config != null && !config.isUsePadOpt) {
            return false
        }
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneType == TelephonyManager.PHONE_TYPE_NONE
    }

    fun isPadBySystemProperties(): Boolean {
        try {
            // SystemProperties is hidden, so its static get is reached by reflection, and the
            // receiver passed to invoke is ignored for a static method. The comparison ignores
            // case, and any reflection failure is logged and yields false.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val deviceType = get.invoke(c, "ro.build.characteristics") as? String
            return "tablet".equals(deviceType, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Same -1/1/0 caching as sPad, filled by isFoldScreen.
     */
    private var sFoldScreen = -1

    @JvmStatic
    fun isFoldScreen(context: Context): Boolean {
        // Either a device check or the config's hitFold can mark the device foldable; with a null
        // config only the device checks count.
        if (sFoldScreen == -1) {
            sFoldScreen =
                if (isFoldScreenByDevice(context) || ResponsiveManager.getInstance().config?.hitFold() == true) {
                    1
                } else {
                    0
                }
        }
        return sFoldScreen == 1
    }

    private fun isFoldScreenByDevice(context: Context): Boolean {
        // Checks run in this order and the first true skips the rest, so an early match avoids the
        // later reflection calls.
        return when {
            isHwFoldScreen(context) -> {
                true
            }

            isHonorFoldScreen(context) -> {
                true
            }

            isSmFoldScreen(context) -> {
                true
            }

            isXiaomiFoldScreen() -> {
                true
            }

            isOppoFoldScreen(context) || isOPPOFoldForAndroidT() -> {
                true
            }

            isVivoFoldScreen(context) -> {
                true
            }

            else -> {
                false
            }
        }
    }

    fun isOppoFoldScreen(context: Context): Boolean {
        // Looks up a framework bool resource by name. getIdentifier returns 0 when there is no
        // such resource, so this runs on any manufacturer and simply yields false there.
        val resId = context.resources.getIdentifier("config_lidControlsDisplayFold", "bool", "android")
        return if (resId > 0) {
            context.resources.getBoolean(resId)
        } else {
            false
        }
    }

    fun isOPPOFoldForAndroidT(): Boolean {
        // Reflection targets a vendor feature manager. Any Throwable, including a missing class,
        // gives false, and so does a result that is not a Boolean.
        if ("oppo".equals(Build.getMANUFACTURER(), true)) {
            try {
                val oplusFeatureClass = Class.forName("com.oplus.content.OplusFeatureConfigManager")
                val instanceMethod = oplusFeatureClass.getMethod("getInstance")
                val manager = instanceMethod.invoke(null)
                val hasFeatureMethod = oplusFeatureClass.getDeclaredMethod("hasFeature", String::class.java)
                val result = hasFeatureMethod.invoke(manager, "oplus.hardware.type.fold")
                return result is Boolean && result
            } catch (e: Throwable) {
                return false
            }
        } else {
            return false
        }
    }

    fun isXiaomiFoldScreen(): Boolean {
        if ("Xiaomi".equals(Build.getMANUFACTURER(), true)) {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java)
                // Compares a system property with a fixed string; failures are logged and fall
                // through to false.
                val foldAttr = get.invoke(c, "persist.sys.muiltdisplay_type") as? String
                return "2".equals(foldAttr, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    fun isVivoFoldScreen(context: Context?): Boolean {
        if ("vivo".equals(Build.getMANUFACTURER(), true)) {
            try {
                // The class and method are reached by reflection, so a failure is logged and
                // returns false.
                val c = Class.forName("android.util.FtDeviceInfo")
                val get = c.getMethod("getDeviceType")
                val foldAttr: String? = get.invoke(c) as? String
                return "foldable".equals(foldAttr, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    private fun isHwFoldScreen(context: Context?): Boolean {
        // Runs three tests in turn: a posture system feature through the package manager, then a
        // fixed list of model names, then a fixed list of device names. Any match returns true.
        // The model and device tests still run when context is null.
        if ("HUAWEI".equals(Build.getMANUFACTURER(), true)) {
            // 从包管理器中检测是否支持HUAWEI的折叠屏特性库
            if (context != null) {
                val feature = "com.huawei.hardware.sensor.posture"
                val packageManager: PackageManager? = context.packageManager
                if (packageManager != null) {
                    val isFoldDevice = packageManager.hasSystemFeature(feature)
                    if (isFoldDevice) {
                        return true
                    }
                }
            }

            // 从机型号和产品号检测是否是支持折叠屏的机型
            val model = Build.getMODEL()
            if (model != null) {
                when (model) {
                    "TAH-N29",
                    "TAH-AN00",
                    "RHA-AN00m",
                    "TAH-AN00m",
                    "TAH-N29m",
                    "RLI-N29",
                    "RHA-N29m",
                    "RLI-AN00" -> return true
                }
            }

            // Reads the platform Build.DEVICE directly rather than through the imported Build
            // wrapper used for the other fields.
            val device = android.os.Build.DEVICE
            if (device != null) {
                when (device) {
                    "HWTAH",
                    "HWTAH-C",
                    "unknownRHA",
                    "unknownRLI" -> return true
                }
            }
        }

        return false
    }

    private fun isHonorFoldScreen(context: Context?): Boolean {
        // Tests only the posture system feature; a null context or package manager gives false.
        if ("HONOR".equals(Build.getMANUFACTURER(), true)) {
            if (context != null) {
                val feature = "com.hihonor.hardware.sensor.posture"
                val packageManager: PackageManager? = context.packageManager
                if (packageManager != null) {
                    val isFoldDevice = packageManager.hasSystemFeature(feature)
                    if (isFoldDevice) {
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun isSmFoldScreen(context: Context): Boolean {
        // True when the brand and device both match fixed names, or when the model starts with one
        // of the listed prefixes; the prefix test does not check the brand.
        if ("samsung".equals(Build.getBRAND(), true) && "winner".equals(android.os.Build.DEVICE, true)) {
            return true
        }

        // 产品前缀，检查这两点来判断三星折叠屏手机
        val product = Build.getMODEL()
        if (!TextUtils.isEmpty(product)) {
            if (product.startsWith("SM-F9") || product.startsWith("SM-W202") || product.startsWith("SM-W90")) {
                return true
            }
        }
        return false
    }

    /**
     * Car mode taken from the launching intent; -1 until getHwHiCar first runs.
     */
    private var sHwHiCar = -1
    fun getHwHiCar(activity: Activity?) {
        if (sHwHiCar != -1) {
            return
        }
        // Becomes 1 only when the Activity's intent carries isHiCarMode set to true. A null
        // Activity or intent stores 0, and since the value is never recomputed, the first caller
        // fixes the answer for the process.
        sHwHiCar = activity?.let { a -> (a.intent?.getBooleanExtra("isHiCarMode", false) == true).let { if (it) 1 else 0 } } ?: 0
    }

    fun isHwHiCar(): Boolean {
        return sHwHiCar == 1
    }

    fun isCurrentPageHwMagicWindow(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return isCurrentPageHwMagicWindow(activity.resources.configuration)
    }

    fun isCurrentPageHwMagicWindow(configuration: Configuration?): Boolean {
        if (configuration == null) {
            return false
        }
        // Detection relies on marker substrings appearing in Configuration.toString(); a null
        // configuration gives false.
        val configurationString = configuration.toString()
        if (configurationString.contains("hwMultiwindow-magic") || configurationString.contains("hw-magic-windows")) {
            return true
        }
        return false
    }

    private var sCarSystem = -1
    private fun getCarSystem() {
        if (sCarSystem != -1) {
            return
        }
        // Filled lazily from the build-config check, then kept for the process.
        sCarSystem = if (isHuaweiCarPreInstall()) 1 else 0
    }

    /**
     * 判断是否为车机系统
     */
    fun isCarSystem(): Boolean {
        if (sCarSystem == -1) {
            getCarSystem()
        }
        return sCarSystem == 1
    }

    /**
     * Fills both car caches in one call. Only the intent-driven car mode forces the responsive
     * layout; the build-config check does not.
     */
    fun getCarMode(activity: Activity?) {
        getHwHiCar(activity)
        getCarSystem()
        if (isHwHiCar()) {
            ResponsiveUtil.forceSetResponsiveLayout()
        }
    }

    fun isCar(): Boolean {
        return isHwHiCar() || isCarSystem()
    }

    /**
     * 判断当前设备上是否是预装的 HuaweiCar 应用
     */
    fun isHuaweiCarPreInstall(): Boolean {
        // Reads a static multiAppType field from a BuildConfig class by reflection. A missing
        // class or field, or a null or non-String value, throws and yields false.
        return try {
            val clazz = Class.forName("com.youku.phone.BuildConfig")
            val multiAppType = clazz.getDeclaredField("multiAppType").get(clazz)
            TextUtils.equals(multiAppType as String, "hw-car")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Works out the diagonal in inches from the default display's pixel size divided by its x and
     * y dpi. Returns 0.0 when the context, window manager, display or dpi values are unavailable.
     */
    fun getScreenInches(context: Context?): Double {
        if (context != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE)
            if (windowManager is WindowManager) {
                val defaultDisplay = windowManager.defaultDisplay
                defaultDisplay?.let {
                    val dm = DisplayMetrics()
                    com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(it, dm)
                    val xdpi = dm.xdpi
                    val ydpi = dm.ydpi
                    // Both dpi values must be positive, since a zero divisor would make the float
                    // size infinite.
                    if (xdpi > 0 && ydpi > 0) {
                        // 横向宽度换成英寸后的平方
                        val wf = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(dm) / xdpi
                        val wi = wf.toDouble().pow(2.0)

                        // 纵向高度换成英寸后的平方
                        val hf = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(dm) / ydpi
                        val hi = hf.toDouble().pow(2.0)

                        // 对角线长度的平方=横向宽度的平方+纵向高度的平方
                        val inches = sqrt(wi + hi)
                        return inches
                    }
                }
            }
        }
        return 0.0
    }

    /**
     * 当前设备在正常响应式布局模式下，是否是以手机样式显示在迷你窗
     *
     * eg. 如高度4:3的ipad，以半屏模式打开的地方
     */
    fun isNonResponsiveMiniScreenMode(context: Context): Boolean {
        // Only an Activity qualifies. Other contexts, a supported responsive layout and any
        // exception while measuring all give false.
        if (context !is Activity) {
            return false
        }

        return try {
            if (ResponsiveUtil.isSupportResponsiveLayout(context)) {
                false
            } else {
                val screenWidthByDisplay = ResponsiveUtil.getScreenWidthByDisplayMetrics(context)
                val screenHeightByDisplay = ResponsiveUtil.getScreenHeightByDisplayMetrics(context)
                val screenWidthByDensity = (screenWidthByDisplay / context.resources.displayMetrics.density).toInt()
                val screenHeightByDensity = (screenHeightByDisplay / context.resources.displayMetrics.density).toInt()
                // The threshold is 1.25 times the config's split-screen standard width, or 0
                // without a config, which makes the result false. For example, with 600 dp the
                // threshold is 750, so a 700x500 dp landscape window returns true while the same
                // window in portrait does not.
                val splitWindowThresholdByDp = (ResponsiveManager.getInstance().config?.splitScreenStandardWidthDp ?: 0) * 1.25
                screenWidthByDensity < splitWindowThresholdByDp
                        && screenHeightByDensity < splitWindowThresholdByDp
                        && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            }
        } catch (e: Exception) {
            false
        }
    }
}
