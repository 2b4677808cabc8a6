/*
 * Keeps a per-user map of reservation records keyed by item id, stored as one JSON string in
 * SpCacheUtil, and uses it to prune and fill home-page component nodes. Every read goes through
 * loadReservations, which parses the whole map. Every write goes through saveReservation, which
 * reloads the map, changes one entry, rewrites it and sets the dirty flag that consumeDirty reads
 * and clears. updateSlice caches fresh project slices in memory. updateSlice, updateAudienceCount
 * and updateReservationPrice then merge those slices with stored records, and handleComponentNode
 * filters item nodes against the result. Every path that reads or writes the stored map runs under
 * the lock on this object, so load-modify-store cycles do not interleave.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.component.reservation.ProjectSlice
import com.alibaba.pictures.bricks.component.reservation.ReservationBean
import com.alibaba.pictures.bricks.component.reservation.ReservationPrice
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.galvemex.android.h5container.utils.SpCacheUtil
import com.youku.arch.v3.core.Node
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import android.content.Context

object ReservationManager {
    /** This object, for callers that read ReservationManager.instance. */
    @JvmField
    val instance: ReservationManager = this

    // 记录数据是否变化
    private var dirty = false
    /**
     * In-memory only and never persisted; filled by updateSlice and read by updateAudienceCount
     * and updateReservationPrice to rebuild a record from the latest slice.
     */
    private val sliceCache = HashMap<String, ProjectSlice>()
    /**
     * 删除开售时间早于今天且状态为0的本地预约记录
     */
    fun deleteHistoryReservation() {
        // The context is read outside the lock; only storage access needs to be serialized.
        val context = AppEnvironment.application
        synchronized(this) {
            // Without a storage key (not the DM client, or no mix user id) nothing is loaded or
            // deleted.
            val key = getStorageKey() ?: return@synchronized
            try {
                val reservationMap = loadReservations(context)
                // An explicit iterator is used so entries can be removed during the loop without a
                // ConcurrentModificationException.
                val iterator = reservationMap.entries.iterator()
                val beforeSize = reservationMap.size
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val itemId = entry.key
                    val reservationBean = entry.value
                    val sellTime = reservationBean.startSellTimeFromProjectDetail
                    // A null or non-numeric sell time counts as before today, so a status-0 record
                    // with such a time is deleted too.
                    val isBeforeToday = isBeforeToday(sellTime)
                    var deleted = false
                    if (isBeforeToday) {
                        if (reservationBean.status == 0) {
                            iterator.remove()
                            deleted = true
                        }
                    }
                    if (AppEnvironment.debugable()) {
                        val strSellTime: String = formatTime(sellTime)
                        val nowTime = "${TimeSyncer.h.i()}"
                        val strNow: String = formatTime(nowTime)
                        Log.e("ResTag", "====== deleteHistoryReservation : " + reservationBean.projectName + " delete=" + deleted + " sellTimeStr=" + strSellTime + "  nowTime=" + strNow)
                    }
                }
                // Storage is rewritten only when at least one entry was removed.
                if (beforeSize != reservationMap.size) {
                    SpCacheUtil.getInstance(context).putString(key, JsonUtil.toSafeJsonString(reservationMap))
                }
            } catch (e: Exception) {
                // On any exception the map is not written back, so stored data stays as it was.
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a level-2 component node of type 7569 holding one level-3 item node of type 7542 with
     * fixed data; handleComponentNode inserts it just before the original component.
     */
    private fun buildReservationNode(loader: GenericPagerLoader): Node {
        // 添加组件坑位
        val componentNode = Node()
        componentNode.id = IdGenerator2.generate()
        componentNode.level = 2
        componentNode.type = 7569
        componentNode.data = JSONObject()
        componentNode.rawJson = JSONObject()
        val children = ArrayList<Node>()
        val itemNode = Node()
        itemNode.id = IdGenerator2.generate()
        itemNode.level = 3
        itemNode.type = 7542
        val itemJson = JSONObject()
        itemJson["backgroundPic"] = "https://gw.alicdn.com/imgextra/i1/O1CN01aZdJlr1w5l3pe4RrE_!!6000000006257-2-tps-1125-600.png"
        itemJson["highLowType"] = "2"
        itemJson["id"] = "0"
        itemNode.data = itemJson
        itemNode.rawJson = JSONObject()
        itemNode.parent = componentNode
        children.add(itemNode)
        // The loader processes the item through an iterator over the new children list before that
        // list is attached to the component.
        loader.handleItemNode(children.listIterator(), itemNode)
        componentNode.children = children
        return componentNode
    }

    private fun logDebug(info: String?) {
        if (AppEnvironment.debugable()) {
            LoggerDelegate.e("ResTag", info)
        }
    }

    /**
     * Only in debug builds: logs each stored bean as JSON.
     */
    private fun logLocalReservations(reservationMap: HashMap<String, ReservationBean>?) {
        if (AppEnvironment.debugable()) {
            reservationMap?.forEach { (_, bean) ->
                val json = JSON.toJSONString(bean)
                logDebug("Home Reservation: 用户本地预约记录：" + bean.itemId + " json=" + json)
            }
        }
    }

    /**
     * A stored status-1 record is reset to 0 and given the new time unconditionally. A status-0
     * record takes the new time only when it differs and is not before today's midnight. A missing
     * record, or any other status, is left unchanged. Each save also marks the data dirty.
     */
    private fun updateSellTime(itemId: String, time: String) {
        var reservation = getReservation(itemId, AppEnvironment.application)
        if (reservation != null) {
            if (reservation.status == 1) {
                reservation.status = 0
                reservation.startSellTimeFromProjectDetail = time
                saveReservation(reservation, itemId, AppEnvironment.application, false)
            } else if (reservation.status == 0) {
                if (!reservation.startSellTimeFromProjectDetail.equals(time)) {
                    // 开售时间不早于今天时才更新
                    if (!isBeforeToday(time)) {
                        reservation.startSellTimeFromProjectDetail = time
                        saveReservation(reservation, itemId, AppEnvironment.application, false)
                    }
                }
            }
        }
    }

    /**
     * 开售时间无效或已开售超过hours小时
     */
    private fun isOverXHoursStart(timeStr: String?, hours: Int): Boolean {
        val time = FansCountFormatter.toLongOrDefault(timeStr, 0)
        // Example with hours=1: a time of 0 or an unparsable string gives true; a time 3,600,001
        // ms below TimeSyncer.h.i() gives true, exactly 3,600,000 ms gives false. The 3600000L
        // literal keeps the product in Long.
        return time <= 0 || TimeSyncer.h.i() - time > hours * 3600000L
    }

    /**
     * Debug-only helper: outside debug builds it returns an empty string. In debug it formats in
     * the device's default zone and returns "err" for zero, negative or unparsable input.
     */
    fun formatTime(timeStr: String?): String {
        if (AppEnvironment.debugable()) {
            val time = FansCountFormatter.toLongOrDefault(timeStr, 0)
            val timeReal = if (time > 0) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time)) else "err"
            return timeReal
        }
        return ""
    }

    fun getStorageKey(): String? {
        // 获取当前登录用户ID
        var result: String? = null
        // A key exists only for the DM client with a non-empty mix user id, e.g. "abc" gives
        // "saved_reservation_abc"; otherwise every load returns an empty map and every save is
        // skipped.
        if (AppEnvironment.appClientName == APPClient.DM.clientName) {
            val mixUserId = LoginManagerProxy.getMixUserId()
            if (!TextUtils.isEmpty(mixUserId)) {
                result = "saved_reservation_" + mixUserId
            }
        }
        return result
    }

    /**
     * 取出并重置为false
     */
    @Synchronized
    fun consumeDirty(): Boolean {
        // Reading and clearing under one lock means a markDirty call cannot land between the two
        // steps and be lost.
        val changed = dirty
        dirty = false
        return changed
    }

    /**
     * 通过itemId获取本地缓存数据
     */
    @Synchronized
    fun getReservation(itemId: String, context: Context): ReservationBean? {
        // The whole map is parsed on each call, so the returned bean is a new object; changes to
        // it persist only through saveReservation.
        val map = loadReservations(context)
        //如果是空，返回空
        return map[itemId]
    }
    /**
     * 加载预约数据
     */
    @Synchronized
    fun loadReservations(context: Context): HashMap<String, ReservationBean> {
        try {
            val key = getStorageKey()
            if (key != null) {
                val json = SpCacheUtil.getInstance(context)
                        .getString(key)
                // An empty string means nothing is stored yet and falls through to the empty map.
                if (json.isNotEmpty()) {
                    // ReservationMapType carries the generic type so values come back as
                    // ReservationBean rather than JSONObject.
                    val map = JSON.parseObject(json, ReservationMapType())
                    if (map != null) {
                        return map
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No key, empty JSON, a null parse result or an exception all yield a new mutable map, so
        // callers can modify the result without null checks.
        return HashMap()
    }
    /**
     * 处理组件节点更新
     *
     *
     * hasLocalReservation 是否有氛围
     */
    @Synchronized
    fun handleComponentNode(iterator: MutableListIterator<Node>,
                            componentNode: Node, hasLocalReservation: Boolean, loader: GenericPagerLoader) {
        // Only type 7637 components are handled; any other node is left in place and the outer
        // iterator is not touched.
        if (componentNode.type != 7637) {
            return
        }
        // 判断用户是否登录
        val isLoggedIn = LoginManagerProxy.isLogin()
        // A logged-out user gets the component removed from the outer list.
        if (isLoggedIn) {
            // 获取本地存储的预约数据
            val reservationMap = loadReservations(AppEnvironment.application)
            //打印本地数据
            logLocalReservations(reservationMap)
            // 更新组件节点的数据源
            val children = componentNode.children
            if (children != null) {
                // 遍历组件子节点，更新预约数据到图文中
                val childIterator = children.iterator()
                while (childIterator.hasNext()) {
                    val itemNode = childIterator.next()
                    val itemId: String?
                    val startSellTime: String?
                    itemId = itemNode.data?.getString("itemId")
                    startSellTime = itemNode.data?.getString("startSellTime")

                    if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(startSellTime)) {
                        // Runs before the age check and the lookup below, so the record read a few
                        // lines later already reflects this item's sell time.
                        updateSellTime(itemId!!, startSellTime!!)
                    }

                    // A missing sell time parses to 0 and counts as over, so such items are
                    // dropped as well as those that went on sale over an hour ago.
                    val overOneHour = isOverXHoursStart(startSellTime, 1)
                    if (overOneHour) {
                        logDebug("Home Reservation: 坑位已开始1小时 ->被删除$itemId")
                        childIterator.remove()
                        continue
                    }

                    if (itemId != null) {
                        val jsonObj = getReservation(itemId, AppEnvironment.application)
                        if (jsonObj != null) {
                            try {
                                val newObjectNode = itemNode.data
                                // The stored bean's fields overwrite the node's data, except
                                // startSellTime and artistId, which are removed first so the node
                                // keeps its own values for those keys.
                                val data = JSON.toJSON(jsonObj) as JSONObject
                                data.remove("startSellTime")
                                data.remove("artistId")
                                newObjectNode?.putAll(data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                logDebug("Home Reservation: 坑位因代码异常->被删除$itemId ${e.message}")
                                // A bean that cannot be converted drops the item rather than
                                // showing half-filled data.
                                childIterator.remove()
                            }
                        }
                        //数据为空，不展示图文
                        if (jsonObj == null) {
                            logDebug("Home Reservation: 坑位无本地预约记录->被删除$itemId ")
                            childIterator.remove()
                        }
                    } else {
                        //找不到itemId
                        logDebug("Home Reservation: 坑位无itemId->被删除$itemId ")
                        childIterator.remove()
                    }
                }
            }
            // Re-read after pruning; if no items remain, the whole component is removed from the
            // outer list.
            val mutableChildListNew = componentNode.children
            if (mutableChildListNew.isNullOrEmpty()) {
                logDebug("Home Reservation: 已登录、组件坑位size=0 ->组件删除了")
                iterator.remove()
            } else {
                logDebug("Home Reservation: 组件坑位size>0 ->需要展示组件 是否有氛围=$hasLocalReservation")
                // Without an existing atmosphere, the component is swapped for the generated node
                // followed by the original. ListIterator.remove then add inserts both at the same
                // position, and the cursor ends after them, so the caller's next() does not
                // revisit either.
                if (hasLocalReservation.not()) {
                    //删除当前模块
                    iterator.remove()
                    //填充有氛围的模块
                    iterator.add(buildReservationNode(loader))
                    //不要忘了填充原模块
                    iterator.add(componentNode)
                }
            }
        } else {
            // 用户未登录，删除该组件
            iterator.remove()
            logDebug("Home Reservation: 未登录->组件删除了")
        }
    }

    /**
     * Runs on a new thread only when logged in; the lock inside deleteHistoryReservation keeps it
     * from interleaving with other storage calls.
     */
    fun deleteHistoryAsync() {
        if (LoginManagerProxy.isLogin()) {
            Thread { deleteHistoryReservation() }.start()
        }
    }

    /**
     * 标记数据被修改过
     */
    @Synchronized
    fun markDirty() {
        // Set by every saveReservation that has a storage key, even when the map ends up
        // unchanged.
        dirty = true
    }

    /**
     * 保存或删除：
     *
     * @param isDelete 是否删除
     */
    @Synchronized
    fun saveReservation(v: ReservationBean, itemId: String, context: Context,
                        isDelete: Boolean) {
        // Without a key, the dirty flag is not set and nothing is written.
        val key = getStorageKey()
        if (key != null) {
            markDirty()
            // The converted bean, not v itself, is what gets stored; a null conversion leaves the
            // map unchanged, though the map is still rewritten.
            val vTemp = v.dealReservationBeanFromLocal2Service(v)
            val reservationMap = loadReservations(context)
            if (isDelete) {
                // 删除指定项
                reservationMap.remove(itemId)
            } else {
                // 添加或更新项
                if (vTemp != null) {
                    reservationMap.put(itemId, vTemp)
                }
            }
            // The whole map is serialized and rewritten on every call, so each save costs a full
            // load and store.
            SpCacheUtil.getInstance(context)
                    .putString(key, JsonUtil.toSafeJsonString(reservationMap))
        }
    }

    /**
     * 更新观演人数信息
     */
    @Synchronized
    fun updateAudienceCount(itemId: String?, audienceCount: String?) {
        // 检测用户是否已登录，未登录则不执行任何操作
        if (!LoginManagerProxy.isLogin()) {
            return
        }
        if (TextUtils.isEmpty(itemId)) {
            return
        }
        // 检测audienceCount的整数值是否小于等于0
        val audienceCountInt = FansCountFormatter.toIntOrDefault(audienceCount, 0)
        // Null, "0", "-3" or non-numeric counts all parse to at most 0 and take this branch. A
        // record without a price is deleted; a record with a price is kept with its count cleared;
        // no record means no change.
        if (audienceCountInt <= 0) {
            // 获取指定itemId的预约信息
            val oldReservation = getReservation(itemId!!, AppEnvironment.application)
            if (oldReservation != null && oldReservation.reservationPrice == null) {
                // 无价格信息时删除该预约
                saveReservation(oldReservation, itemId, AppEnvironment.application,
                        true)
            } else if (oldReservation != null) {
                // 否则清空人数后保存
                oldReservation.audienceCount = null
                saveReservation(oldReservation, itemId, AppEnvironment.application,
                        false)
            }
        } else {
            // 当audienceCount的整数值大于0时，需要执行以下操作：
            // 获取指定itemId的ProjectSlice对象，如果未找到则不进行任何操作
            val slice = sliceCache[itemId!!] ?: return
            // 创建一个新的ReservationBean对象，并从projectSlice中复制数据
            val newReservation = ReservationBean(slice)
            // 获取本地已有的预约信息
            val oldReservation = getReservation(itemId, AppEnvironment.application)
            // Only reservationPrice is copied from the old record; the rest comes from the cached
            // slice, and nothing is saved if no slice was cached.
            if (oldReservation != null) {
                // 如果存在旧的预约信息，则将其reservationPrice赋值给新的预约信息
                newReservation.reservationPrice = oldReservation.reservationPrice
            }
            // 无论如何，都要将audienceCount赋值给新的预约信息的audienceCount字段
            newReservation.audienceCount = audienceCount
            // 保存新的预约信息
            saveReservation(newReservation, itemId, AppEnvironment.application,
                    false)
        }
    }
    /**
     * 更新价格
     */
    @Synchronized
    fun updateReservationPrice(itemId: String?, reserveInfo: ReservationPrice?) {
        if (!LoginManagerProxy.isLogin()) {
            return
        }
        if (TextUtils.isEmpty(itemId)) {
            return
        }
        // Without a cached slice, only an existing record is updated and none is created. With a
        // slice, a new record is built from it that keeps the old audienceCount.
        val slice = sliceCache[itemId!!]
        if (slice == null) {
            val cacheMap = loadReservations(AppEnvironment.application)
            val oldReservation = cacheMap[itemId]
            if (oldReservation != null) {
                // A null reserveInfo clears the stored price.
                oldReservation.reservationPrice = reserveInfo
                saveReservation(oldReservation, itemId, AppEnvironment.application, false)
            }
        } else {
            val newReservation = ReservationBean(slice)
            val oldReservation = getReservation(itemId, AppEnvironment.application)
            if (oldReservation != null) {
                newReservation.audienceCount = oldReservation.audienceCount
            }
            newReservation.reservationPrice = reserveInfo
            saveReservation(newReservation, itemId,
                    AppEnvironment.application, false)
        }
    }

    @Synchronized
    fun updateSlice(slice: ProjectSlice?) {
        // slice must not be null. It is cached before the sell-time check, so slices without a
        // sell time still feed the later count and price updates.
        val itemId = slice!!.itemId
        sliceCache[itemId] = slice
        if (DurationFormatter.isEmpty(slice.startSellTimeFromProjectDetail)) {
            //开售时间为空时不处理
            return
        }
        //查询本地是否已有预约记录
        val projectId = slice.itemId
        val oldReservation = getReservation(projectId, AppEnvironment.application)
        var isUpdate = false
        // Only an existing record that differs from the slice is updated; this method never
        // creates a record.
        if (oldReservation != null && !slice.isSame(oldReservation)) {
            val oldSellTime = oldReservation.startSellTimeFromProjectDetail
            val newSellTime = slice.startSellTimeFromProjectDetail

            //1.售卖开始时间,两者是否都有，对比则看有无变更
            if (!TextUtils.isEmpty(newSellTime) && !TextUtils.isEmpty(oldSellTime)) {
                if (!newSellTime.equals(oldSellTime)) {
                    // Example: old time 1000, new time 2000 and TimeSyncer.h.i() at 1500 resets
                    // status 1 to 0; at 2500 the status stays 1, as it does when the new time is
                    // earlier.
                    if (oldReservation.status == 1) {
                        val oldSellLong = FansCountFormatter.toLongOrDefault(oldSellTime, 0)
                        val newSellLong = FansCountFormatter.toLongOrDefault(newSellTime, 0)
                        //开售时间推后且晚于当前时间时重置状态
                        if (newSellLong > oldSellLong && newSellLong > TimeSyncer.h.i()) {
                            oldReservation.status = 0
                        }
                    }
                }
            }
            isUpdate = true
            // The record takes the slice's fields after the status decision, then is saved, which
            // marks the data dirty.
            oldReservation.update(slice)
            saveReservation(oldReservation, slice.itemId, AppEnvironment.application, false)
        }
        // Debug-only log of the slice and whether it changed the stored record.
        if (AppEnvironment.debugable()) {
            val strSellTime: String = formatTime(slice.startSellTimeFromProjectDetail)
            val sliceString = JSON.toJSONString(slice)
            Log.e("ResTag", "itemId=" + slice.itemId + " sellTime=" + strSellTime + " json=" + sliceString + " 是否因为字段变动导致预约抢票元数据发生更新=" + isUpdate)
        }
    }

    /**
     * 判断startTimeStr表示的时间是否在今天之前
     *
     * @param startTimeStr 表示开售时间的毫秒时间戳字符串
     * @return 如果startTimeStr表示的时间在今天之前，则返回true；否则返回false
     */
    fun isBeforeToday(startTimeStr: String?): Boolean {
        // 如果startTimeStr为空，则返回true
        if (startTimeStr == null) {
            // A null input counts as before today, so callers such as deleteHistoryReservation
            // treat it as expired.
            return true
        }
        val startTime = try {
            startTimeStr.toLong()
        } catch (e: NumberFormatException) {
            // 如果无法将startTimeStr转换为时间戳，则返回true
            return true
        }
        // 使用上海时区
        val shanghaiTimeZoneId = "Asia/Shanghai"
        val shanghaiTimeZone = TimeZone.getTimeZone(shanghaiTimeZoneId)
        // The else branch falls back to the device's default zone.
        val calendar = if (shanghaiTimeZone != null) {
            Calendar.getInstance(shanghaiTimeZone)
        } else {
            Calendar.getInstance()
        }
        // 设置为服务端同步时间
        calendar.timeInMillis = TimeSyncer.h.i()
        // 设置日期和时间为今天的0点0分0秒0毫秒
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // 返回startTime是否在今天之前
        return !(startTime >= calendar.timeInMillis)
    }
}
