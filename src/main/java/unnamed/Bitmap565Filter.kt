/*
 * Decides whether an image should be loaded without 565, returning true to skip it. The decision
 * uses a master switch and a comma-separated path list read from KeyValueStore2. A null, non-http
 * path, a disabled switch or a list hit means skip.
 */
package unnamed

import android.util.Log

/**
 * 判断图片加载是否跳过565的过滤器，由Orange配置控制。
 */
object Bitmap565Filter {

    private const val TAG = "Bitmap565"

    /**
     * 白名单开关	    key: top_switch	    1:开		其他:关(不使用565)
     * 不用565列表	    key: skip_565_list	路径包含该列表(逗号分隔)中任一项的图片不用565
     *
     * @param imagePath 图片路径 http://
     * @return true不用565加载 false会用565加载
     */
    fun shouldSkip565(imagePath: String?): Boolean {
        try {
            // A null, empty or non-http path is always skipped. For example, a local path such as
            // "/sdcard/a.jpg" returns true before any config is read.
            if (imagePath.isNullOrEmpty() || imagePath.startsWith("http").not()) {
                return true
            }
            val switch565 =
                KeyValueStore2.instance.getString("bitmap_skip_565_white_list", "top_switch", "1")

            // The default "1" applies when the key is missing, so only an explicit other value
            // turns 565 off for every image.
            if ("1" != switch565) {
                if (AppEnvironment.instance.debugable()) {
                    Log.e(TAG, "Orange开关:总开关被关闭 不使用565")
                }
                return true
            }
            // 不用565的列表
            val skip565List = KeyValueStore2.instance
                .getString("bitmap_skip_565_white_list",
                    "skip_565_list",
                    "")
            if (AppEnvironment.instance.debugable()) {
                Log.e(TAG, "Orange开关:565 whiteList = $skip565List")
            }
            // With no list configured, every http image uses 565.
            if (skip565List.isNullOrEmpty()) {
                return false
            }
            val listArr = skip565List.split(",")
            for (item in listArr) {
                // This is a plain substring test, so an entry like "cdn" matches any path
                // containing it anywhere.
                if (imagePath.contains(item)) { // 命中不用565列表
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when no entry matched or an exception was caught, so failures fall back to using
        // 565.
        return false
    }
}
