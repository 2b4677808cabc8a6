/*
 * Keeps an in-memory stack of activities, driven by application lifecycle callbacks: each created
 * activity is appended and each destroyed one is removed, so the last entry is the newest. Entries
 * hold activities weakly and can later carry a string key set by addAnchorToActivity. Both pop
 * methods walk from the top, finish every activity above a target entry, drop those entries, then
 * hand result data to the target if it implements IActivityStackBackEvent. All list access locks
 * on the list itself.
 */
package com.galvemex.android.h5container.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.LinkedList

class ActivityStackHelper private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        const val TAG = "ActivityStackHelper"

        private var sInstance: ActivityStackHelper? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards, so the
         * result is never actually null.
         */
        fun get(): ActivityStackHelper? {
            if (sInstance == null) {
                sInstance = ActivityStackHelper()
            }
            return sInstance
        }
    }

    /**
     * Pairs a weakly held activity with an optional key; toString prints "null" for the class name
     * once the activity has been collected.
     */
    class ActivityItem(pActivity: Activity?, pKey: String?) {
        var activityRef: WeakReference<Activity>? = WeakReference(pActivity)
        var activityKey: String? = pKey

        override fun toString(): String {
            val clsName: String = if (activityRef!!.get() == null) {
                "null"
            }
            else {
                activityRef!!.get()!!.javaClass.simpleName
            }
            return "$clsName[$activityKey]"
        }
    }

    /**
     * Ordered oldest first, newest last.
     */
    private val activityStack = LinkedList<ActivityItem>()

    /**
     * 获取当前Activity实例
     */
    val currentActivity: Activity?
        get() {
            // Null when the stack is empty or the newest activity has already been collected.
            synchronized(activityStack) {
                val act = activityStack.peekLast()
                return act?.activityRef?.get()
            }
        }

    /**
     * Entries added here start with a null key.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.d(TAG, "onActivityDestroyed/in " + activity.javaClass.simpleName)
        removeActivity(activity)
        LogUtil.d(TAG, "onActivityDestroyed/out stack:$activityStack")
    }

    /**
     * 添加新的 activity 到栈中
     */
    fun addActivity(activity: Activity, key: String? = null) {
        synchronized(activityStack) {
            activityStack.add(
                ActivityItem(
                    activity, key
                )
            )
        }
    }

    /**
     * Removes only the first entry whose activity equals the argument; entries whose reference has
     * been cleared stay in the list.
     */
    fun removeActivity(activity: Activity) {
        synchronized(activityStack) {
            val it = activityStack.iterator()
            while (it.hasNext()) {
                val item = it.next()
                val act = item.activityRef?.get()
                if (activity == act) {
                    // The list is changed outside the iterator, so the loop must stop right after;
                    // continuing would make the iterator throw.
                    activityStack.remove(item)
                    break
                }
            }
        }
    }

    /**
     * Index counts back from the top and must be below the stack size, or get throws; 0 or less
     * returns false with no change. Example: stack [A,B,C,D] with index 1 targets C, so D is
     * finished and removed, and C receives dataJson if it is non-null.
     */
    fun popActivityToIndex(index: Int, dataJson: String?): Boolean {
        if (index <= 0) {
            return false
        }

        synchronized(activityStack) {
            var needPopActivity: ActivityItem = activityStack.get(activityStack.size - 1 - index)
            // Shadows the parameter: from here index is the scan position, starting at the newest
            // entry.
            var index:Int = activityStack.size - 1
            val removeStack = LinkedList<ActivityItem>()
            var find = false
            while(index >= 0) {
                val item = activityStack.get(index)

                if (needPopActivity == item) {
                    find = true
                    needPopActivity = item
                    break
                }
                else {
                    removeStack.add(item)
                }

                index--
            }

            if (find) {
                for (item in removeStack) {
                    val activity: Activity? = item.activityRef?.get()
                    // Activities already finishing or already collected are not finished again,
                    // but their entries are still removed.
                    if (activity != null && !activity.isFinishing) {
                        activity.finish()
                    }
                }

                // ActivityItem does not override equals, so removal matches by instance.
                activityStack.removeAll(removeStack)

                // 用于 navPop 时通过设备返回按键后传递 jsonData 回调
                if (dataJson != null) {
                    val activity = needPopActivity.activityRef?.get()
                    if (activity is IActivityStackBackEvent) {
                        activity.onPageBackResult(dataJson)
                    }
                }
            }
            return find
        }

    }

    /**
     * Tags the first entry holding this exact activity instance; a null activity, an empty anchor
     * or an untracked activity changes nothing.
     */
    fun addAnchorToActivity(activity: Activity?, anchor: String) {
        LogUtil.d(TAG, "addAnchorToActivity/in anchor:$anchor act:$activity")
        synchronized(activityStack) {
            if (activity == null || anchor.length == 0) {
                return
            }

            for (item in activityStack) {
                val currAct: Activity? = item.activityRef?.get()
                if (currAct === activity) {
                    item.activityKey = anchor
                    break
                }
            }
        }
    }

    /**
     * Pops to the nearest entry from the top whose key equals anchor, and the anchor entry stays.
     * Example: [A,B(key "x"),C,D] with anchor "x" finishes C and D and hands dataJson to B. With
     * no match or an empty anchor, nothing changes and the method returns false.
     */
    fun popActivityToAnchor(anchor: String, dataJson: String): Boolean {
        LogUtil.d(TAG, "popActivityToAnchor/in anchor:$anchor param:$dataJson")
        if (anchor.length == 0) {
            return false
        }
        synchronized(activityStack) {

            var removeStack = LinkedList<ActivityItem>()

            var anchorItem: ActivityItem? = null

            var index:Int = activityStack.size - 1
            while(index >= 0) {
                val item = activityStack.get(index)

                if (anchor == item.activityKey) {
                    anchorItem = item
                    break
                }
                else {
                    removeStack.add(item)
                }

                index--
            }

            val findAnchor:Boolean = (anchorItem != null)
            if (findAnchor) {
                for (item in removeStack) {
                    val activity: Activity? = item.activityRef?.get()
                    if (activity != null && !activity.isFinishing) {
                        activity.finish()
                    }
                }

                activityStack.removeAll(removeStack)

                if (anchorItem != null) {
                    val activity = anchorItem?.activityRef?.get()
                    if (activity is IActivityStackBackEvent) {
                        activity.onPageBackResult(dataJson)
                    }
                }
            }

            return findAnchor
        }

    }

    /**
     * Implemented by an activity that wants to receive the data passed when the stack is popped
     * back to it.
     */
    fun interface IActivityStackBackEvent {
        fun onPageBackResult(jsonData: String?)
    }

}
