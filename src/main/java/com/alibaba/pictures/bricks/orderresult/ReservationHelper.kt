/*
 * Keeps a per-user map of reservation records, stored as JSON in a shared-preference cache under a
 * key built from the logged-in user id, and uses it to filter and enrich a home-page component
 * tree. filterReservationComponent walks a component's child slots. It syncs each slot's
 * start-sell time into the stored record, drops stale or unreserved slots, merges the stored
 * fields into the rest, and may put a background node before the component. Project slices cached
 * in memory by item id feed the audience-count and price updates, which rebuild a record and write
 * it through saveReservation. Every save sets a refresh flag that consumeRefreshRequested reads
 * and clears, and most entry points lock the object so map read-modify-write steps do not
 * interleave.
 */
package com.alibaba.pictures.bricks.orderresult

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.bricks.component.reservation.ProjectSlice
import com.alibaba.pictures.bricks.component.reservation.ReservationBean
import com.alibaba.pictures.bricks.component.reservation.ReservationPrice
import com.alibaba.pictures.bricks.util.NumberUtil
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.LogProxy
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.galvemex.android.h5container.utils.SpCacheUtil
import com.youku.arch.v3.core.Node
import com.youku.kubus.IdGenerator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import unnamed.EmptyUtils

object ReservationHelper {
    /**
     * Memory-only cache keyed by item id, filled only by cacheProjectSlice; the slice-based update
     * paths do nothing for ids not cached here.
     */
    private val projectSlices = HashMap<String, ProjectSlice>()
    /**
     * Set by requestRefresh on every successful save and cleared by consumeRefreshRequested;
     * always accessed under the object's monitor.
     */
    private var refreshRequested = false
    /**
     * Removes records whose start-sell time is before today and whose status is 0, and rewrites
     * the cache only if something was removed. Example: 3 records with one expired status-0 entry
     * leave 2 ≠ 3, so the JSON is rewritten; status-1 records are kept whatever their time.
     */
    private fun cleanExpiredReservations() {
        val application = AppInfoProxy.getApplication()
        // Locks the same monitor as the @Synchronized members, so a save from another thread
        // cannot land between this read and the write below; the nested getReservations call
        // re-enters the lock.
        synchronized(this) {
            // With no key (not the DM client, or no user id) nothing is cleaned.
            val reservationKey = reservationKey ?: return
            try {
                val reservations = getReservations(application)
                val iterator: MutableIterator<MutableMap.MutableEntry<String, ReservationBean>> =
                    reservations.entries.iterator()
                val originalSize = reservations.size
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val key = next.key
                    val value = next.value
                    val s = value.startSellTimeFromProjectDetail
                    // A null or non-numeric time also counts as before today, so such status-0
                    // records are dropped too.
                    if (isBeforeToday(s) && value.status == 0) {
                        iterator.remove()
                    }
                    if (AppInfoProxy.debugable()) {
                        formatTime(s)
                        formatTime("" + TimeSyncer.getServerTime())
                    }
                }
                if (originalSize != reservations.size) {
                    SpCacheUtil.getInstance(application).putString(
                        reservationKey, JSON.toJSONString(
                            reservations
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 构造预约组件上方的背景节点
    private fun buildReservationNode(loader: GenericPagerLoader): Node {
        // Returns a level-2 parent with exactly one level-3 child whose data holds the background
        // picture, highLowType "2" and id "0". The child is linked to its parent and handed to the
        // loader with an iterator over the children list before that list is attached to the
        // parent.
        val result = Node()
        result.id = IdGenerator.nextId()
        result.level = 2
        result.type = 7569
        result.data = JSONObject()
        result.rawJson = JSONObject()
        val children: MutableList<Node> = ArrayList()
        val empty = Node()
        empty.id = IdGenerator.nextId()
        empty.level = 3
        empty.type = 7542
        val emptyData = JSONObject()
        emptyData["backgroundPic"] = REVERSE_EMPTY_PIC
        emptyData["highLowType"] = "2"
        emptyData["id"] = "0"
        empty.data = emptyData
        empty.rawJson = JSONObject()
        empty.parent = result
        children.add(empty)
        loader.handleItemNode(children.listIterator(), empty)
        result.children = children
        return result
    }

    // 时间无效或已过去 second 个小时返回 true
    private fun isStale(s: String?, second: Int): Boolean {
        // A missing, non-numeric or non-positive time counts as stale. Otherwise the age in server
        // time is compared with second hours, since second is multiplied by 3,600,000 ms. Example:
        // second = 1 and a start 90 minutes ago gives 5,400,000 > 3,600,000, so true; a future
        // start gives a negative age and false.
        val timeMS: Long = NumberUtil.parseLong(s, 0)
        if (timeMS <= 0) {
            return true
        }
        return TimeSyncer.getServerTime() - timeMS > second * 3600000
    }

    private fun logDebug(str: String) {
        if (AppInfoProxy.debugable()) {
            LogProxy.e("ResTag", str)
        }
    }

    private fun logLocalReservations(map: HashMap<String, ReservationBean>?) {
        if (AppInfoProxy.debugable() && map != null) {
            for (entry in map.entries) {
                val bean = entry.value
                val str = JSON.toJSONString(bean)
                logDebug("Home Reservation: 用户本地预约记录：" + bean.itemId + " json=" + str)
            }
        }
    }

    private fun updateStartSellTime(itemId: String, _startSellTimeFromProjectDetail: String?) {
        // The server's start time wins. A status-1 record is reset to 0 and takes the server time
        // unconditionally. A status-0 record takes it only when the times differ and the new one
        // is not before today. Other statuses and missing records are left alone.
        val application = AppInfoProxy.getApplication()
        val bean = getReservation(itemId, application)
        if (bean == null) return
        val status = bean.status
        if (status == 1) {
            bean.status = 0
            bean.startSellTimeFromProjectDetail = _startSellTimeFromProjectDetail
            saveReservation(bean, itemId, application, false)
        } else if (status == 0) {
            if (!bean.startSellTimeFromProjectDetail
                    .equals(_startSellTimeFromProjectDetail)
            ) { // 本地和服务端的开售时间不一致
                if (!isBeforeToday(_startSellTimeFromProjectDetail)) {
                    bean.startSellTimeFromProjectDetail = _startSellTimeFromProjectDetail
                    saveReservation(bean, itemId, application, false)
                }
            }
        }
    }

    fun formatTime(_startSellTimeFromProjectDetail: String?): String {
        // Only debuggable builds format anything; release builds get an empty string. The date
        // uses the device's default time zone, and "0" or non-numeric input yields "err".
        return if (AppInfoProxy.debugable()) {
            val startSellTime: Long =
                NumberUtil.parseLong(_startSellTimeFromProjectDetail, 0)
            val dateStart: String = if (startSellTime > 0) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                sdf.format(Date(startSellTime))
            } else {
                "err"
            }
            dateStart
        } else {
            ""
        }
    }

    val reservationKey: String?
        get() {
            if (AppInfoProxy.getAppClientName() == APPClient.DM.clientName) {
                val userId = LoginManagerProxy.getMixUserId()
                if (TextUtils.isEmpty(userId)) return null
                return KEY_PREFIX + userId
            }
            return null
        }

    @Synchronized
    fun consumeRefreshRequested(): Boolean {
        // Reading and clearing under one lock means only one caller sees true for any run of saves
        // between two consumes.
        val value = refreshRequested
        refreshRequested = false
        return value
    }

    @Synchronized
    fun getReservation(itemId: String, context: Context): ReservationBean? {
        return getReservations(context)[itemId]
    }

    @Synchronized
    fun getReservations(context: Context): HashMap<String, ReservationBean> {
        // Returns a new map parsed from the cache on each call, so changing it stores nothing
        // until saveReservation writes; a null key, empty string, null parse result or any
        // exception gives an empty map.
        var reservationMap: HashMap<String, ReservationBean>
        try {
            val key = reservationKey
            if (key != null) {
                val info: String = SpCacheUtil.getInstance(context).getString(key)
                if (info.isNotEmpty()) {
                    val reservations: HashMap<String, ReservationBean>? =
                        JSON.parseObject(info, object : TypeReference<HashMap<String, ReservationBean>>() {})
                    if (reservations != null) {
                        return reservations
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reservationMap = HashMap()
        return reservationMap
    }

    @Synchronized
    fun filterReservationComponent(
        componentIterator: MutableListIterator<Node>,
        componentNode: Node,
        pyqs: Boolean,
        loader: GenericPagerLoader
    ) {
        // Only component type 7637 is handled; other nodes pass through untouched. When logged out
        // the whole component is removed.
        if (componentNode.type == 7637) {
            if (LoginManagerProxy.isLogin()) {
                //获取用户的本地预约信息
                val map = getReservations(AppInfoProxy.getApplication())
                //debug模式 输出预约信息
                logLocalReservations(map)
                val componentNodeChildren = componentNode.children
                if (componentNodeChildren != null) {
                    val childrenIterator: MutableIterator<Node> = componentNodeChildren.iterator()
                    while (childrenIterator.hasNext()) {
                        val child = childrenIterator.next()
                        val itemId = child.data?.getString("itemId")
                        val startSellTime = child.data?.getString("startSellTime")
                        if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(startSellTime)) {
                            //判断后台数据的开售时间 优先生效
                            updateStartSellTime(itemId!!, startSellTime!!)
                        }
                        // A null start time counts as stale, so slots without a time are removed
                        // here before any itemId check.
                        if (isStale(startSellTime, 1)) { //坑位已开始1小时->被删除
                            logDebug("Home Reservation: 坑位已开始1小时 ->被删除$itemId")
                            childrenIterator.remove()
                            continue
                        }
                        if (itemId != null) {
                            val localBean = getReservation(itemId, AppInfoProxy.getApplication())
                            if (localBean != null) {
                                try {
                                    //把本地预约记录合并到坑位数据
                                    val data = child.data
                                    val serviceBean = JSON.toJSON(localBean) as JSONObject
                                    // The stored start time and artist id are stripped so the slot
                                    // keeps the server's values for those keys, while every other
                                    // stored field overwrites the slot's data.
                                    serviceBean.remove("startSellTime")
                                    serviceBean.remove("artistId")
                                    data?.putAll(serviceBean)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    logDebug("Home Reservation: 坑位因代码异常->被删除$itemId " + e.message)
                                    childrenIterator.remove()
                                }
                            }
                            // True only when no record exists, so it never removes a child the
                            // catch above already removed; a second remove at the same iterator
                            // step would throw IllegalStateException.
                            if (localBean == null) {
                                //删除没有预约记录的坑位
                                logDebug("Home Reservation: 坑位无本地预约记录->被删除$itemId ")
                                childrenIterator.remove()
                            }
                        } else {
                            logDebug("Home Reservation: 坑位无itemId->被删除$itemId ")
                            childrenIterator.remove()
                        }
                    }
                }

                //没有坑位时删除组件
                val children = componentNode.children
                if (children == null || children.isEmpty()) {
                    logDebug("Home Reservation: 已登录、组件坑位size=0 ->组件删除了")
                    componentIterator.remove()
                } else {
                    logDebug("Home Reservation: 组件坑位size>0 ->需要展示组件 是否有氛围=$pyqs")
                    // When pyqs is false the component is taken out and re-added after a new
                    // background node, leaving background then component at the same spot with the
                    // iterator past both.
                    if (!pyqs) {
                        componentIterator.remove()
                        componentIterator.add(buildReservationNode(loader))
                        componentIterator.add(componentNode)
                    }
                }
            } else {
                componentIterator.remove()
                logDebug("Home Reservation: 未登录->组件删除了")
            }
        }
    }

    fun cleanExpiredReservationsAsync() {
        // Only when logged in; the cleanup runs on a new plain thread, so the caller is not
        // blocked and gets no result or error.
        if (LoginManagerProxy.isLogin()) {
            Thread {
                cleanExpiredReservations()
            }.start()
        }
    }

    @Synchronized
    fun requestRefresh() {
        refreshRequested = true
    }

    @Synchronized
    fun saveReservation(
        reservation: ReservationBean,
        itemId: String,
        context: Context,
        _removeUseless: Boolean = false
    ) {
        // Without a key nothing is written and no refresh is flagged. The record first passes
        // through dealReservationBeanFromLocal2Service and a null result is not stored, while
        // _removeUseless deletes the entry instead. The whole map is re-serialized on each call.
        val key = reservationKey ?: return
        requestRefresh()
        var _bean: ReservationBean?
        _bean = reservation.dealReservationBeanFromLocal2Service(reservation)
        val map = getReservations(context)
        if (_removeUseless) {
            map.remove(itemId)
        } else {
            if (_bean != null) {
                map[itemId] = _bean
            }
        }

        SpCacheUtil.getInstance(context).putString(key, JSON.toJSONString(map))
    }

    // 更新本地预约记录中的观演人数，人数为0时清除
    @Synchronized
    fun updateAudienceCount(itemId: String?, audienceCount: String?) {
        // Counts that are zero, negative or non-numeric ("abc" parses to 0) clear the count: a
        // record without a price is deleted, and one with a price keeps it and loses only the
        // count. A positive count rebuilds the record from the cached slice, keeping the stored
        // price, and does nothing when no slice is cached.
        if (!LoginManagerProxy.isLogin()) {
            return
        }
        if (!TextUtils.isEmpty(itemId)) {
            if (NumberUtil.parseInt(audienceCount, 0) <= 0) {
                val application = AppInfoProxy.getApplication()
                val bean = getReservation(itemId!!, application)
                if (bean != null) {
                    if (bean.reservationPrice == null) {
                        saveReservation(bean, itemId, application, true)
                    } else {
                        bean.audienceCount = null
                        saveReservation(bean, itemId, application, false)
                    }
                }
            } else {
                val slice = projectSlices[itemId!!]
                if (slice != null) {
                    val bean = ReservationBean(slice)
                    val application = AppInfoProxy.getApplication()
                    val localBean = getReservation(itemId, application)
                    if (localBean != null) {
                        bean.reservationPrice = localBean.reservationPrice
                    }
                    bean.audienceCount = audienceCount
                    saveReservation(bean, itemId, application, false)
                }
            }
        }
    }

    // 更新本地预约记录中的价格
    @Synchronized
    fun updateReservationPrice(itemId: String?, reservationPrice: ReservationPrice?) {
        // With a cached slice a new record is built from it, keeping the stored audience count.
        // Without one, only an existing stored record gets the new price. A null price is stored
        // as null and does not delete the record.
        if (!LoginManagerProxy.isLogin()) {
            return
        }
        if (!TextUtils.isEmpty(itemId)) {
            if (projectSlices[itemId!!] != null) {
                val slice = projectSlices[itemId]
                if (slice != null) {
                    val bean = ReservationBean(slice)
                    val application = AppInfoProxy.getApplication()
                    val localBean = getReservation(itemId, application)
                    if (localBean != null) {
                        bean.audienceCount = localBean.audienceCount
                    }
                    bean.reservationPrice = reservationPrice
                    saveReservation(bean, itemId, application, false)
                }
            } else {
                val application = AppInfoProxy.getApplication()
                val bean = getReservations(application)[itemId]
                if (bean != null) {
                    bean.reservationPrice = reservationPrice
                    saveReservation(bean, itemId, application)
                }
            }
        }
    }

    // 缓存节目单，并用它同步本地预约记录
    @Synchronized
    fun cacheProjectSlice(temp: ProjectSlice?) {
        // A null argument throws here. The slice is cached before the blank check, so the memory
        // cache updates even when no record is touched.
        val _id = temp!!.itemId
        projectSlices[_id] = temp
        if (EmptyUtils.isBlank(temp.startSellTimeFromProjectDetail))
            return  //开售时间为空不更新预约记录
        //节目单和本地历史预约记录不一致
        val bean = getReservation(temp.itemId, AppInfoProxy.getApplication())
        // Only an existing record that the slice reports as different is changed and saved.
        if (bean != null && !temp.isSame(bean)) {
            if (!TextUtils.isEmpty(temp.startSellTimeFromProjectDetail)
                && !TextUtils.isEmpty(bean.startSellTimeFromProjectDetail)
                && !temp.startSellTimeFromProjectDetail
                    .equals(bean.startSellTimeFromProjectDetail)
                && bean.status == 1
            ) {
                val finalStartSellTime: Long =
                    NumberUtil.parseLong(bean.startSellTimeFromProjectDetail, 0)
                val projectStartSellTime: Long = NumberUtil.parseLong(
                    temp.startSellTimeFromProjectDetail, 0
                )

                //只改开售时间变晚的
                if (projectStartSellTime > finalStartSellTime && projectStartSellTime > TimeSyncer.getServerTime()
                ) {
                    bean.status = 0
                }
            }
            bean.update(temp)
            saveReservation(
                bean,
                temp.itemId,
                AppInfoProxy.getApplication(),
                false
            )
        }
        if (AppInfoProxy.debugable()) {
            formatTime(
                temp.startSellTimeFromProjectDetail
            )
            JSON.toJSONString(temp)
        }
    }

    fun isBeforeToday(sTimeMs: String?): Boolean {
        // Compares against midnight of the current server-time day in the fixed Asia/Shanghai
        // zone, not the device zone; null or non-numeric input returns true. The strict less-than
        // means a time exactly at midnight is not before today.
        if (sTimeMs == null) {
            return true
        }
        val time: Long
        try {
            time = sTimeMs.toLong()
        } catch (e: NumberFormatException) {
            return true
        }
        val cal =
            Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        cal.timeInMillis = TimeSyncer.getServerTime()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val result: Boolean
        result = time < cal.timeInMillis
        return result
    }

    /**
     * Combined with the user id in reservationKey to form each user's cache key.
     */
    private const val KEY_PREFIX = "saved_reservation_"
    private const val REVERSE_EMPTY_PIC =
        "https://img.example/imgextra/i1/O1CN01aZdJlr1w5l3pe4RrE_!!6000000006257-2-tps-1125-600.png"
}
