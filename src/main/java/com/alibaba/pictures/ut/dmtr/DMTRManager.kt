/*
 * Keeps a stack of route-level (L_1) trail entries and attaches page-level (L_2) entries under the
 * current top one. updateDMTR validates the event, takes a pageId from the top Activity's hash
 * code, builds a DMTRPageInfo, and then either pushes it through trySaveOrUpdateLevel1DMTRByPage
 * or hangs it as the sub entry of the current route-level entry. If no route-level entry exists,
 * it first creates a placeholder one. Pushing an entry whose pageId is already on the stack first
 * unwinds the stack down to that entry. The other helpers build page keys and read or strip the
 * level and trail keys in a parameter map.
 */
package com.alibaba.pictures.ut.dmtr

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack
import unnamed.DMTRPageInfo
import unnamed.UtLogger

/**
 * @description DMTR管理器，负责路由级(L_1)和页面级(L_2)的数据轨迹管理
 */
object DMTRManager {

    /**
     * Activity栈，栈顶Activity用于生成pageId
     */
    private val activityStack: Lazy<Stack<WeakReference<Activity>>> = lazy { Stack<WeakReference<Activity>>() }

    /**
     * DMTR栈，存放Level1级别的DMTR信息
     */
    private val dmtrStack = Stack<DMTRPageInfo>()

    /**
     * 更新DMTR信息，出错时只记录日志
     *
     * @param pageLevel 页面级别
     * @param sourcePageUtPageNameWithoutAb 来源页面
     * @param sourceControlName 来源控件
     * @param controlArgs 控件参数
     * @param targetPageId 目标PageId
     */
    fun updateDMTR(
        pageLevel: DMTRPageLevel?,
        sourcePageUtPageNameWithoutAb: String?,
        sourceControlName: String?,
        controlArgs: String?,
        targetPageId: String?
    ) {
        // Any exception from building or storing the entry is caught here and only logged, so
        // callers never see a failure.
        try {
            updateDMTRInternal(pageLevel, sourcePageUtPageNameWithoutAb, sourceControlName, controlArgs, targetPageId)
        } catch (e: Exception) {
            UtLogger.error("updateDMTR:error:$e")
        }
    }

    private fun updateDMTRInternal(
        pageLevel: DMTRPageLevel?,
        sourcePageUtPageNameWithoutAb: String?,
        sourceControlName: String?,
        controlArgs: String?,
        targetPageId: String?
    ) {
        // Only a null level or an empty controlArgs rejects the event; the source page and control
        // name may be null.
        if (!isValid(pageLevel, sourcePageUtPageNameWithoutAb, sourceControlName, controlArgs)) {
            return
        }
        //以栈顶Activity的hashCode作为pageId，没有Activity时使用默认值
        val stack = getActivityStack()
        // The top element is a WeakReference, so get() can return null after the Activity is
        // collected; in that case, as with an empty stack, pageId falls back to "page_undefine".
        val topActivity = if (stack.isNotEmpty()) stack.peek()?.get() else null
        val pageId = topActivity?.hashCode()?.toString() ?: "page_undefine"
        val dmtrPageInfo = DMTRPageInfo().apply {
            setPageId(pageId)
            setPageLevel(pageLevel)
            setSourcePage(sourcePageUtPageNameWithoutAb)
            // Dots in the control name become pipes, so "a.b" is stored as "a|b"; a null name is
            // stored as an empty string.
            setSourceControlName(sourceControlName?.replace(".", "|") ?: "")
            setControlArgs(controlArgs)
            setTargetPageId(targetPageId)
        }
        //路由级别的DMTRPageInfo，直接放入栈
        if (pageLevel == DMTRPageLevel.LEVEL1) {
            trySaveOrUpdateLevel1DMTRByPage(pageId, dmtrPageInfo)
        } else {
            //页面级别的DMTR，需要挂载到最近的路由级DMTR下面
            var level1DMTRPageInfo = if (dmtrStack.isEmpty()) null else dmtrStack.peek()
            if (level1DMTRPageInfo == null) {
                //没有路由级DMTR时，补一个各字段都为0的路由级DMTR
                level1DMTRPageInfo = DMTRPageInfo().apply {
                    setPageId(pageId)
                    setPageLevel(DMTRPageLevel.LEVEL1)
                    setSourcePage("0")
                    setSourceControlName("0")
                    setControlArgs("0")
                    setTargetPageId("0")
                }
                // After this push the placeholder is the stack top, and the new page-level entry
                // is attached to it just below.
                trySaveOrUpdateLevel1DMTRByPage(pageId, level1DMTRPageInfo)
            }
            //只挂载第一个页面级别的DMTRPageInfo
            if (level1DMTRPageInfo.getSubPageInfo() == null) {
                level1DMTRPageInfo.setSubPageInfo(dmtrPageInfo)
            }
        }
    }

    /**
     * Returns getDmtr() of the top route-level entry rather than its pageId, or null when the
     * stack is empty.
     */
    fun getCurrentPageId(): String? {
        val dmtrPageInfo = if (dmtrStack.isEmpty()) null else dmtrStack.peek()
        return dmtrPageInfo?.getDmtr()
    }

    /**
     * 检查DMTR事件是否有效
     */
    fun isValid(
        pageLevel: DMTRPageLevel?,
        sourcePageUtPageNameWithoutAb: String?,
        sourceControlName: String?,
        controlArgs: String?
    ): Boolean {
        if (pageLevel == null || controlArgs.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * 构建页面键名，格式：pageLevel|sourceControlName|targetPageId + sourcePageUt
     *
     * @param pageLevel 页面级别
     * @param targetPageId 目标PageId
     * @param sourcePageUtPageNameWithoutAb 来源页面，不带ab_
     * @param sourceControlName 来源控件
     * @return 构建好的页面键名
     */
    fun buildPageKey(
        pageLevel: DMTRPageLevel?,
        targetPageId: String?,
        sourcePageUtPageNameWithoutAb: String?,
        sourceControlName: String?
    ): String {
        if (pageLevel == null) return ""
        //为空的部分用0补齐
        val curSourceControlName = if (sourceControlName.isNullOrEmpty()) {
            "0"
        } else {
            sourceControlName
        }
        // An empty target defaults to "0_", and nothing separates it from the source page. For
        // example, LEVEL2 with null target, source "home" and control "btn" gives
        // "L_2|btn|0_home"; target "t1" gives "L_2|btn|t1home".
        val curTargetPageId = if (targetPageId.isNullOrEmpty()) "0_" else targetPageId
        val curSourcePageUtPageNameWithoutAb = if (sourcePageUtPageNameWithoutAb.isNullOrEmpty()) {
            "0"
        } else {
            sourcePageUtPageNameWithoutAb
        }
        return "${pageLevel.value}|$curSourceControlName|$curTargetPageId$curSourcePageUtPageNameWithoutAb"
    }

    /**
     * 从HashMap中移除所有DMTR相关的键值对
     *
     * @param hashMapArgs 需要操作的HashMap
     */
    fun removeDMTRParams(hashMapArgs: HashMap<String, String>?) {
        // A null or empty map is left untouched; otherwise all five trail keys are removed, and
        // any absent ones are ignored.
        if (hashMapArgs.isNullOrEmpty()) return
        hashMapArgs.remove(getPageLevelKey())
        hashMapArgs.remove(getDmtrKey())
        hashMapArgs.remove(getDmtrAKey())
        hashMapArgs.remove(getDmtrCKey())
        hashMapArgs.remove(getDmtrDKey())
    }

    /**
     * 从HashMap中解析DMTR页面级别
     *
     * @param hashMapArgs 需要解析的HashMap
     * @return 解析出来的DMTR页面级别，如果不存在则返回null
     */
    fun parsePageLevel(hashMapArgs: HashMap<String, String>?): DMTRPageLevel? {
        // Any non-empty value other than "L_1" maps to LEVEL2, so "x" yields LEVEL2.
        val level = hashMapArgs?.get(getPageLevelKey())
        return when {
            level.isNullOrEmpty() -> null
            level == DMTRPageLevel.LEVEL1.value -> DMTRPageLevel.LEVEL1
            else -> DMTRPageLevel.LEVEL2
        }
    }

    /**
     * 根据页面ID，尝试更新或新增第一级DMTR信息
     * 如果栈中已有相同pageId的DMTR，先将它及其上面的DMTR出栈，再放入新的DMTR
     *
     * @param pageId 页面ID
     * @param pageInfo DMTR页面信息
     */
    fun trySaveOrUpdateLevel1DMTRByPage(pageId: String?, pageInfo: DMTRPageInfo?) {
        if (pageId.isNullOrEmpty() || pageInfo == null) {
            return
        }
        //遍历dmtrStack,记录是否已经存在相同的pageId
        var found = false
        // The scan runs first, so the unwinding loop below only pops when a match exists and
        // cannot empty the stack for a new pageId.
        for (item in dmtrStack) {
            if (item.getPageId() == pageId) {
                found = true
                break
            }
        }
        if (found) {
            //从后往前清理
            while (dmtrStack.isNotEmpty()) {
                val last = dmtrStack.pop()
                if (last.getPageId() == pageId) {
                    break
                }
            }
        }
        // The index is the activity stack size minus one, clamped at zero: size 3 gives 2, and
        // sizes 0 or 1 give 0.
        pageInfo.setPageIndex((getActivityStack().size - 1).coerceAtLeast(0))
        UtLogger.debug("trySaveOrUpdateLevel1DMTRByPage:dmtrPageIndex=${pageInfo.getPageIndex()}")
        dmtrStack.push(pageInfo)
    }

    /**
     * 获取Activity栈
     *
     * @return 返回Activity栈
     */
    private fun getActivityStack(): Stack<WeakReference<Activity>> {
        // The lazy stack is created on first access and shared by every later call.
        val stack: Stack<WeakReference<Activity>> = activityStack.value
        return stack
    }

    // DMTR键名常量
    
    /**
     * DMTR主键
     * @return DMTR主键字符串
     */
    fun getDmtrKey(): String = "UT_DMTR"
    
    /**
     * DMTR_A键
     * @return DMTR_A键字符串
     */
    fun getDmtrAKey(): String = "UT_DMTR_A"
    
    /**
     * DMTR_C键
     * @return DMTR_C键字符串
     */
    fun getDmtrCKey(): String = "UT_DMTR_C"
    
    /**
     * DMTR_D键
     * @return DMTR_D键字符串
     */
    fun getDmtrDKey(): String = "UT_DMTR_D"
    
    /**
     * DMTR页面级别键
     * @return 页面级别键字符串
     */
    fun getPageLevelKey(): String = "UT_DMTR_PAGE_LEVEL"
}
