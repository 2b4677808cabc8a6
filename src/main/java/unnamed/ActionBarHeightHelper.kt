/*
 * Computes a top offset in pixels for an Activity: 45 dp converted to pixels, plus the status bar
 * height on API 23 (M) and later. Both public methods compute the same value on their own. Each
 * first reads the ISurgeon in $surgeonFlag and, when InstrumentAPI.support accepts that method's
 * key, returns the dispatched result instead.
 */
package unnamed

import android.app.Activity
import android.os.Build
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * ActionBar 高度计算工具类
 */
object ActionBarHeightHelper {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * 获取 ActionBar 高度（API 23 及以上包含状态栏高度）
     * 
     * @param activity Activity 实例
     * @return ActionBar 高度（px）
     */
    fun getActionBarHeight(activity: Activity): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`(
                "2",
                *arrayOf<Any?>(this@ActionBarHeightHelper, activity)
            ) as Int
        }
        // Example: if 45 dp converts to 135 px and the status bar is 72 px, API 23 and later give
        // 207, while older versions give 135.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DensityUtil5.dpToPxInt(activity, 45) + StatusBarUtils2.getStatusBarHeight(
                activity
            )
        } else {
            DensityUtil5.dpToPxInt(activity, 45)
        }
    }

    /**
     * 获取内容区域顶部偏移量（用于页面 item 的添加）
     * 计算方式与 ActionBar 高度相同
     * 
     * @param activity Activity 实例
     * @return ActionBar 高度（px）
     */
    fun getContentTopOffset(activity: Activity): Int {
        // 返回与 getActionBarHeight 相同的值
        val surgeon = `$surgeonFlag`
        // Key "1" here, against "2" in getActionBarHeight, lets the two methods be redirected
        // separately even though their local math matches.
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`(
                "1",
                *arrayOf<Any?>(this@ActionBarHeightHelper, activity)
            ) as Int
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DensityUtil5.dpToPxInt(activity, 45) + StatusBarUtils2.getStatusBarHeight(
                activity
            )
        } else {
            DensityUtil5.dpToPxInt(activity, 45)
        }
    }
}
