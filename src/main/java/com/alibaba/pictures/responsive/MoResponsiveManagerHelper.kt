/*
 * Keeps one ResponsiveLayoutController and one PageLevelResponsivePage per Activity in two maps
 * under the same key from getActivityKey. createOneActivityResponsiveManager must run first, so
 * that registerResponsePage finds a page-level holder to add business pages to.
 * onConfigurationChanged passes a configuration change through the controller, the caller's block
 * and then notifyLayout. removeActivityManager drops both entries. Each method first offers the
 * call to the surgeon hook.
 */
package com.alibaba.pictures.responsive

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.DisplayUtil
import unnamed.ResponsiveLayoutController

object MoResponsiveManagerHelper {

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    private val TAG = "MoResponsiveManagerHelper"

    /**
     * 所有注册的页面级别监听
     */
    private val pageLevelPages = HashMap<String, PageLevelResponsivePage>()

    /**
     * 所有注册的Activity状态管理器
     */
    private val activityManagers = HashMap<String, ResponsiveLayoutController>()

    fun getTag(): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        }
        return TAG
    }

    /**
     * 创建Activity级别的状态管理器，
     * 之后就可以直接调用 registerResponsePage 这个方法去注册业务响应监听
     */
    fun createOneActivityResponsiveManager(activity: Activity): ResponsiveLayoutController {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, activity)) as ResponsiveLayoutController
        }
        // Both maps get the same key, so lookups and removal stay in step; calling again for the
        // same activity replaces the earlier pair and its registered pages.
        val pageLevel = PageLevelResponsivePage()
        val manager = ResponsiveLayoutController(activity, pageLevel)
        val key = getActivityKey(activity);
        pageLevelPages[key] = pageLevel
        activityManagers[key] = manager
        return manager;
    }

    fun findActivityManager(context: Context?): ResponsiveLayoutController? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            return surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, context)) as ResponsiveLayoutController?
        }
        // Only an Activity has a key; any other context, including null, gives null.
        if (context !is Activity) return null
        val key = getActivityKey(context);
        return activityManagers[key]
    }

    fun getLayoutState(): ResponseLayoutState {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as ResponseLayoutState
        }
        // The hook can decide through key "9", which receives 1440 as its argument. Otherwise a
        // screen height above 1440 gives LARGE, and 1440 or less gives SMALL (e.g. 2400 → LARGE,
        // 1440 → SMALL).
        val thresholdSurgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(thresholdSurgeon, "9"))
            thresholdSurgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, 1440)) as ResponseLayoutState
        else if (DisplayUtil.getScreenHeight() > 1440) ResponseLayoutState.LARGE else ResponseLayoutState.SMALL
    }

    fun getActivityKey(activity: Activity): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, activity)) as String
        }
        // Object.toString includes the identity hash, so distinct instances get distinct keys
        // unless the activity class overrides toString.
        return activity.toString()
    }

    fun removeActivityManager(activity: Activity) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, activity))
            return
        }
        // Removes both entries together; an activity that was never registered is a no-op.
        val key = getActivityKey(activity);
        this.pageLevelPages.remove(key)
        this.activityManagers.remove(key)
    }

    fun onConfigurationChanged(activity: Activity, configuration: Configuration, block: () -> Unit) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, activity, configuration, block))
            return
        }
        // 1. 这里先调用状态管理器的方法
        findActivityManager(activity)?.onConfigurationChanged(configuration)

        // 2. 这里再调用业务的方法
        block()

        // 3. 这里最后再调用下回调的方法，也是给业务用的。
        findActivityManager(activity)?.notifyLayout(configuration)
    }

    fun registerResponsePage(context: Context?, page: IResponsivePage?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, context, page))
            return
        }
        // A non-Activity context, a null page, a missing holder or a duplicate page only logs at
        // debug level and returns.
        if (context is Activity && page != null) {
            val key = getActivityKey(context);
            val pageResponse = pageLevelPages[key];
            if (pageResponse == null) {
                Cornerstone.logProxy().d(TAG, "registerOneBusinessResponsePage-fail::Activity\u6ca1\u6709\u6ce8\u518c\u9875\u9762\u7ea7\u522b\u76d1\u542c\uff0c\u8bf7\u8c03\u7528\uff1aMoResponsiveManagerHelper:createOneActivityResponsiveManager");
                return;
            }
            // contains compares by equals, so a page equal to one already registered is also
            // treated as a duplicate.
            if (pageResponse.getPages().contains(page)) {
                //重复监听的检查
                Cornerstone.logProxy().d(TAG, "registerOneBusinessResponsePage-return\uff0c\u540c\u4e00\u4e2alistener\u5df2\u7ecf\u6ce8\u518c\u8fc7\uff0c\u65e0\u9700\u518d\u6ce8\u518c")
                return
            }
            pageResponse.getPages().add(page)
            return;
        }
        Cornerstone.logProxy().d(TAG, "registerOneBusinessResponsePage-fail::context !is Activity||responsive==null")
    }
}
