/*
 * Inflates layouts off the main thread ahead of time and keeps each result in a process-wide map
 * keyed by layout id, so a later screen can take it instead of inflating. preInflate must run, and
 * its callback finish, before takeView finds anything; taking removes the entry, so each inflated
 * view is handed out once.
 */
package com.taobao.movie.android.app.home.util

import android.content.Context
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.taobao.movie.android.home.R
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.movie.shawshank.utils.ShawshankLog

object PageViewPreInflater {

    private const val TAG = "PageViewPreInflater"

    /**
     * Holds at most one view per layout id, and a newer inflation of the same id replaces the
     * older view.
     */
    private val preInflatedViews: MutableMap<Int, View> = HashMap()

    /**
     * 获取预加载 view
     */
    fun takeView(integer: Int?): View? {
        if (integer == null) {
            return null
        }
        // The view is removed rather than read, so one instance is never given to two parents, and
        // a second call returns null.
        val view =  preInflatedViews.remove(integer)
        if (view == null ) {
            ShawshankLog.logDebug(
                TAG,
                "复用View失败：preInflateView + $integer"
            )
        }else{
            ShawshankLog.logDebug(
                TAG,
                "复用View成功：preInflateView + $integer"
            )
        }
        return view
    }

    private fun putViewCache(viewType: Int?, view: View?) {
        if (viewType != null && view != null) {
            preInflatedViews[viewType] = view
        }
    }

    fun preInflateHomeFragment(context: Context?) {
        preInflate(context, R.layout.home_page_fragment)
    }

    fun preInflate(context: Context?, layoutId: Int?) {
        if (context == null || layoutId == null) return
        if (CloudConfigProxy.isExpected("view_preload", "true", true)) {
            try {
                // 异步 inflate 完成后按 layoutId 缓存
                AsyncLayoutInflater(context).inflate(
                    layoutId, null
                ) { view, resid, _ ->
                    putViewCache(resid, view)
                }
            } catch (e: Exception) {
                LogUtil.error("HomeConfigManager", "preInflateHomeView $e")
            }
        }
    }
}
