/*
 * Turns one ticket-sale item into data for the system suggestion service. The data is four timed
 * plan points that show countdown and on-sale cards around the item's sell time, plus an optional
 * order record, and the result codes the service returns are logged and tracked.
 * createTicketGrabbingLiveView is the entry point: it checks a remote switch, the service's
 * plan-feedback support and whether this item with this sell time was already sent. It then merges
 * still-pending points cached for other items, adds the four new ones and sends them as one plan.
 * Each builder stamps the sell day's local midnight and a start and end time of day, and stores
 * the card content as a JSON string. SpCacheUtil entries keyed by item id (the sell time and the
 * four serialized points) are the state shared between calls: they are written before sending and
 * read back on later calls by isDonatedPlanData and the merge step.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import cn.ixtanix.liveview.LiveViewTicketGrabbingLocalBean
import com.hihonor.android.magicx.intelligence.suggestion.common.enumrate.FeatureEnum
import com.galvemex.android.h5container.utils.SpCacheUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * 荣耀灵动交互-抢票
 */
object TicketGrabbingFeedback {

    /**
     * Called from the sendOrder callback. It only writes a log label and sends no tracking event;
     * any code other than 0 and 10001 to 10004 gets the other-error label.
     */
    fun reportOrderFeedback(bean: LiveViewTicketGrabbingLocalBean, code: Int) {
        when (code) {
            // Only 0 is logged as success.
            0 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackOrder：SUGGESTION_SUCCESS_CODE")
            }

            10001 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackOrder：SUGGESTION_UNAUTHORIZED_CODE")
            }

            10002 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackOrder：SUGGESTION_FLOW_CODE")
            }

            10003 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackOrder：SUGGESTION_PARAM_ERROR_CODE")
            }

            10004 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackOrder：SUGGESTION_SERVICE_ERROE_CODE")
            }

            else -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackOrder：SUGGESTION_OTHER_ERROE_CODE")
            }
        }

    }

    /**
     * Called from the sendPlan callback. Every branch writes the same labels as
     * reportOrderFeedback under a feedbackPlan prefix and also sends one tracking event on the
     * same page, named per code, so a code added here needs both a log line and an event.
     */
    fun reportPlanFeedback(bean: LiveViewTicketGrabbingLocalBean, code: Int) {
        when (code) {
            0 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackPlan：SUGGESTION_SUCCESS_CODE")
                //发送埋点
                UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                    .event("honor_ticket_grabbing_liveview_feedbackPlan").send()
            }

            10001 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackPlan：SUGGESTION_UNAUTHORIZED_CODE")
                //发送埋点
                UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                    .event("honor_ticket_grabbing_liveview_unauthorized").send()
            }

            10002 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackPlan：SUGGESTION_FLOW_CODE")
                //发送埋点
                UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                    .event("honor_ticket_grabbing_liveview_flow").send()
            }

            10003 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackPlan：SUGGESTION_PARAM_ERROR_CODE")
                //发送埋点
                UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                    .event("honor_ticket_grabbing_liveview_params_error").send()
            }

            10004 -> {
                LiveViewLogger.write(bean.itemId, "", "feedbackPlan：SUGGESTION_SERVICE_ERROE_CODE")
                //发送埋点
                UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                    .event("honor_ticket_grabbing_liveview_service_error").send()
            }

            else -> {
                // Any code not matched above, including negative ones, lands here, so tracking
                // cannot tell unknown codes apart.
                LiveViewLogger.write(bean.itemId, "", "feedbackPlan：SUGGESTION_OTHER_ERROE_CODE")
                //发送埋点
                UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                    .event("honor_ticket_grabbing_liveview_other_error").send()
            }
        }
    }

    //==================================是否已经向SDK灌入过数据==================================
    private fun isDonatedPlanData(context: Context, id: String): Boolean {
        // Returns true only when the plan data map is non-empty, a sell time was cached for this
        // id, and that string equals startSellTimeFromProjectDetail of the map entry for the id. A
        // changed sell time therefore counts as not yet sent, and the caller sends again.
        try {
            // Here the map only gates the check, so an empty map means not sent even if a sell
            // time was cached for the id.
            val bean = PlanDataTools.planDataMap(context)
            if (bean.isNotEmpty()) {
                // createTicketGrabbingLiveView writes this key with the sell timestamp as a
                // string, or with an empty string when the item has none.
                val data = SpCacheUtil.getInstance(context).getString("honor_suggestion_tg_id_$id")
                // A null or empty value counts as the first donation, so an item stored without a
                // sell time is never seen as sent.
                if (TextUtils.isEmpty(data)) {
                    LiveViewLogger.write(id, "", "当前是第一次捐献数据")
                    return false
                }
                // A missing map entry for the id, or a null sell time in it, also means not sent.
                val sellTime = bean[id]?.startSellTimeFromProjectDetail ?: return false
                //根据演出条目的开售时间判断
                if (sellTime == data) {
                    return true
                }
            }
        } catch (exception: Exception) {
            // Any exception while reading is logged and reported as not sent, so the caller goes
            // on and sends again.
            LiveViewLogger.write(id, "", "isDonatedPlanData Exception：${exception.message}")
            exception.printStackTrace()
        }
        return false
    }
    //================================= 构建灵动状态 ==================================
    /**
     * 创建演出票务的灵动状态
     */
    fun createTicketGrabbingLiveView(context: Context, bean: LiveViewTicketGrabbingLocalBean) {
        // Steps run in a fixed order: remote switch, plan-feedback support, already-sent check,
        // merge of cached points, then building and caching the four new points, and finally
        // sending order data and the plan. Each early return happens before anything is cached or
        // sent. Any exception is logged and swallowed, so callers get no sign of failure.
        try {
            //======================orange开关判断======================
            val value = OrangeManager.config.getString("android_liveview_switch", "honor_ticket_grabbing_switch", "1")
            // Only the exact value "0" turns this off. The default "1", a missing key and any
            // other value let the flow go on.
            if (TextUtils.equals(value, "0")) {
                LiveViewLogger.write(bean.itemId, "", "orange开关关闭，return")
                return
            } else {
                LiveViewLogger.write(bean.itemId, "", "orange开关开启")
            }
            // Besides the support check, the manager supplies the context that the shared
            // FeedbackSender is created with.
            val suggestionManager = SuggestionManager.getInstance(context)
            // Without plan-feedback support nothing is cached or sent, not even order data, and a
            // tracking event records the case.
            if (!suggestionManager.isFeatureSupported(FeatureEnum.FEEDBACK_PLAN.value)) {
                LiveViewLogger.write(bean.itemId, "", "当前 MagicOS 系统不支持计划类数据反馈，return")
                //发送埋点
                UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                    .event("honor_ticket_grabbing_liveview_not_support_feedbackPlan").send()
                return
            } else {
                LiveViewLogger.write(bean.itemId, "", "当前 MagicOS 系统支持计划类数据反馈")
            }
            // Checked after the switch and support checks. A changed sell time for the same item
            // passes here and overwrites the cached entries below.
            if (isDonatedPlanData(context, bean.itemId)) {
                LiveViewLogger.write(bean.itemId, "", "已经捐献过该项目的计划类数据，直接 return")
                return
            }

            // 懒加载的单例，以应用上下文创建
            val appContext = suggestionManager.context
            // Double-checked creation: the outer null test skips locking once the sender exists,
            // and the inner test under the class lock keeps two threads from both creating one.
            // The context from the first call that creates it is the one every later call shares.
            if (FeedbackSender.instance == null) {
                synchronized(FeedbackSender::class.java) {
                    if (FeedbackSender.instance == null) {
                        FeedbackSender.instance = FeedbackSender(appContext)
                    }
                }
            }
            // The same sender carries both the order send and the plan send below.
            val mgr = FeedbackSender.instance

            // Holds the merged cached points of other items first, then the four new ones, and
            // this is the order sent in the plan.
            val destList = mutableListOf<FeedbackPlan.PlanItem>()

            //1、处理SP中的已经存储过捐献数据的情况
            val map = PlanDataTools.planDataMap(context)
            // Merge step: cached points of other items whose stored sell time is still in the future
            // are sent again with the new ones. Items already past their sell time drop out of the
            // plan, but their SP entries remain.
            if (map.isNotEmpty()) {
                // Iterates the map entries and uses each entry's own itemId, not the key, to find
                // its cached sell time and points.
                map.keys.forEach { id ->
                    map[id]?.let { planBean ->
                        val sellTime = SpCacheUtil.getInstance(context).getString("honor_suggestion_tg_id_${planBean.itemId}")
                        // The current item is skipped because its points are rebuilt below;
                        // reading them too would send its old and new points together.
                        if (TextUtils.isEmpty(sellTime) || planBean.itemId == bean.itemId) {
                            return@let
                        }
                        // The stored string is epoch milliseconds, as written at the end of this
                        // method, so only items whose sell time is still ahead keep their points.
                        // A stored value that is not a number throws, and the outer catch ends the
                        // call before anything is cached or sent.
                        if (System.currentTimeMillis() < sellTime.toLong()) {
                            // Indices 0 to 3 match the four keys written below. An empty entry is
                            // skipped, so an item may add fewer than four points.
                            for (index in 0..3) {
                                SpCacheUtil.getInstance(context)
                                    .getString("honor_suggestion_tg_data_${planBean.itemId}_$index")
                                    .takeIf { it.isNotEmpty() }?.let { json ->
                                        destList.add(JsonUtils.parseObject(json, FeedbackPlan.PlanItem::class.java))
                                    }
                            }
                        }
                    }
                }
                if (destList.size > 0) {
                    // Sorts by the startTime inside each point's feedbackContent, which is the
                    // time the builder ran, so older points come first. The new points are
                    // appended afterwards and are not part of this sort.
                    destList.sortWith(StartTimeComparator())
                }

                // This count covers only the merged cached points, before the four new ones are
                // added.
                LiveViewLogger.write(bean.itemId, "", "已经缓存的数据条数为：${destList.size}")
            }

            //2、组织需要捐献的数据
            val countdownItem1 = buildCountdownPlan90(bean)
            // The four points cover windows before the sell time (90 minutes, one hour, and 20
            // minutes with 3 minutes after) plus a 10-minute on-sale window that starts at it.
            val countdownItem2 = buildCountdownPlan60(bean)
            val countdownItem3 = buildCountdownPlanWithNotice(bean)
            val ticketItem = buildTicketPlan(bean)
            // The append order matches the _0 to _3 cache keys written below.
            destList.add(countdownItem1)
            destList.add(countdownItem2)
            destList.add(countdownItem3)
            destList.add(ticketItem)
            val ticketPlan = FeedbackPlan()
            ticketPlan.sceneCode = "1030300006"
            ticketPlan.limit = 100
            ticketPlan.timestamp = System.currentTimeMillis()
            // The plan takes the merged list, so with two other pending items fully cached it
            // holds 4 + 8 = 12 points.
            ticketPlan.planItems = destList
            //======================以itemId存下当前上报的数据=======================
            SpCacheUtil.getInstance(context).putString("honor_suggestion_tg_data_${bean.itemId}_0", JsonUtils.toJSONString(countdownItem1))
            SpCacheUtil.getInstance(context).putString("honor_suggestion_tg_data_${bean.itemId}_1", JsonUtils.toJSONString(countdownItem2))
            SpCacheUtil.getInstance(context).putString("honor_suggestion_tg_data_${bean.itemId}_2", JsonUtils.toJSONString(countdownItem3))
            SpCacheUtil.getInstance(context).putString("honor_suggestion_tg_data_${bean.itemId}_3", JsonUtils.toJSONString(ticketItem))
            // A null sellTimestamp stores an empty string, which isDonatedPlanData and the merge
            // step both treat as absent.
            SpCacheUtil.getInstance(context).putString("honor_suggestion_tg_id_${bean.itemId}", bean.sellTimestamp?.toString() ?: "")

            // Each point is logged as id_H:M_H:M, joined with no separator, and minutes are not
            // zero-padded, so 19:05 shows as 19:5.
            val log = StringBuilder()
            destList.forEach { item ->
                log.append("${item.id}_${item.startTime.hour}:${item.startTime.minute}_${item.endTime.hour}:${item.endTime.minute}")
            }
            LiveViewLogger.write(bean.itemId, "", "捐献的计划类数据条数为：${destList.size}，节点信息为：$log")

            // 发送订单类数据
            val orderData = buildOrderData(context, bean)
            // buildOrderData returns null when order feedback is unsupported, and then only the
            // plan is sent. The order goes out before the plan, and results come back only through
            // the callbacks.
            orderData?.run {
                mgr.sendOrder(this) { errorCode ->
                    reportOrderFeedback(bean, errorCode)
                }
            }

            // 发送计划类数据
            mgr.sendPlan(ticketPlan) { errorCode ->
                reportPlanFeedback(bean, errorCode)
            }

        } catch (exception: Exception) {
            // An exception from any step above, including a builder or a cached JSON parse, stops
            // every step after it.
            LiveViewLogger.write(bean.itemId, "", "createTicketGrabbingLiveView Exception：${exception.message}")
            exception.printStackTrace()
        }
    }

    //========================================构建计划节点=======================================
    /**
     * 计划节点
     * 构建捐赠的数据-90分钟提醒-取时间戳
     */
    private fun buildCountdownPlan90(bean: LiveViewTicketGrabbingLocalBean): FeedbackPlan.PlanItem {
        // The four builders give ids made of the item name plus a suffix from -1 to -4, so ids
        // depend on the name, not on itemId.
        val planItem = FeedbackPlan.PlanItem()
        planItem.id = bean.name + "-1"
        planItem.type = 5
        val milliSeconds = bean.sellTimestamp
        // With a null sell time, timestamps, startTime and endTime are left unset and only the
        // content JSON is filled.
        if (milliSeconds != null) {
            // The value named seconds holds epoch milliseconds, which is what Date takes.
            val seconds = milliSeconds.toLong()
            val calendar = Calendar.getInstance()
            val date = Date(seconds)
            calendar.time = date
            // Clearing the time fields leaves local midnight of the sell day, so a sale at 19:30
            // gives 00:00:00.000 of that same day.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val longValue = calendar.timeInMillis
            val timestamps = arrayListOf<Long>()
            timestamps.add(longValue)
            planItem.timestamps = timestamps

            //#########################提醒时间比开售时间早90分钟#########################
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Formatting in the default zone and splitting on ':' gives the sell hour and minute
            // as numbers, e.g. "19:30" gives 19 and 30.
            val timeString = sdf.format(Date(seconds))
            val parts = timeString.split(":")
            val hourOfDay = parts[0].toInt()
            val minuteValue = parts[1].toInt()

            val beginTimeOfDay = FeedbackPlan.TimeOfDay()
            // The calendar starts on the current date. Only its time-of-day fields are read, and
            // the date lets add() roll into the previous day so the check below can catch it.
            val startCalendar = Calendar.getInstance()
            startCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
            startCalendar[Calendar.MINUTE] =  minuteValue
            // Only the hour and minute of startCalendar are read. A sell time of 19:30 gives
            // 18:00–19:30, and 00:30 gives 00:00–00:30, as the window stays on the sell day.
            startCalendar.add(Calendar.MINUTE, -90)
            // After subtracting, an hour greater than the sell hour means the result rolled into
            // the previous day.
            if (startCalendar[Calendar.HOUR_OF_DAY] > hourOfDay) {
                startCalendar[Calendar.HOUR_OF_DAY] = 0
                startCalendar[Calendar.MINUTE] = 0
            }
            beginTimeOfDay.hour = startCalendar[Calendar.HOUR_OF_DAY]
            beginTimeOfDay.minute = startCalendar[Calendar.MINUTE]

            val endTimeOfDay = FeedbackPlan.TimeOfDay()
            endTimeOfDay.hour = hourOfDay
            // The window ends exactly at the sell time.
            endTimeOfDay.minute = minuteValue
            planItem.startTime = beginTimeOfDay
            planItem.endTime = endTimeOfDay
        }

        // Card content for the countdown layout. cardText and color are stored as serialized
        // strings, while homePage is nested as an object.
        val feedbackContentRoot = JSONObject()
        feedbackContentRoot.put("version", "1.0")
        feedbackContentRoot.put("businessType", "ticket-alert")
        // If skuId is null, JSONObject.put removes the mapping, so orderNo is left out. The same
        // holds for poster in illustrationUrl.
        feedbackContentRoot.put("orderNo", bean.skuId)
        //卡片业务模板
        feedbackContentRoot.put("layout", "plan_countdown")
        // startTime is the build time, not the sell time; StartTimeComparator orders cached points
        // by it.
        feedbackContentRoot.put("startTime", System.currentTimeMillis())
        feedbackContentRoot.put("countdownTargetTime", "5400")
        //数据状态
        feedbackContentRoot.put("businessStatus", "ABOUT_TO_START")
        feedbackContentRoot.put("exposeTime", 30)
        ///////////////////////////////////////////// cardText ///////////////////////////////////////////////
        val cardTextRoot = JSONObject()
        // 应用icon
        cardTextRoot.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        // 应用名称
        cardTextRoot.put("title", "乐票")
        cardTextRoot.put("content", bean.name)
        cardTextRoot.put("subContent", "开抢")
        // 按钮文案
        cardTextRoot.put("buttonText", "查看详情")
        //背景图标
        cardTextRoot.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardTextRoot.put("illustrationUrl", bean.poster)

        feedbackContentRoot.put("cardText", cardTextRoot.toString())

        val color = JSONObject()
        //卡片主色调
        color.put("templateColor", "7")
        feedbackContentRoot.put("color", color.toString())

        ////////////////////////////////////// 跳转深链接 ///////////////////////////////////////
        val homePage = JSONObject()
        //应用包名
        homePage.put("packageName", "cn.ixtanix")
        // deeplink
        homePage.put("url",  "damai://V1/ProjectPage?id=${bean.itemId}&liveviewType=2001")
        // The homePage link is built from itemId with a fixed liveviewType, the same in all four
        // points and the order data.
        feedbackContentRoot.put("homePage", homePage)

        // The whole content goes into feedbackContent as one JSON string, which is what the merge
        // step caches and reads back and what the comparator parses.
        planItem.feedbackContent = feedbackContentRoot.toString()
        return planItem
    }

    /**
     * 计划节点
     * 构建捐赠的数据-1时提醒-取时间戳
     */
    private fun buildCountdownPlan60(bean: LiveViewTicketGrabbingLocalBean): FeedbackPlan.PlanItem {
        val planItem = FeedbackPlan.PlanItem()
        // Same structure as the 90-minute builder. Only the suffix, the start time and the
        // countdownTargetTime value differ.
        planItem.id = bean.name + "-2"
        planItem.type = 5
        val milliSeconds = bean.sellTimestamp
        if (milliSeconds != null) {
            val seconds = milliSeconds.toLong()
            val calendar = Calendar.getInstance()
            val date = Date(seconds)
            calendar.time = date
            // The same local-midnight day stamp as the other builders.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val longValue = calendar.timeInMillis
            val timestamps = arrayListOf<Long>()
            timestamps.add(longValue)
            planItem.timestamps = timestamps

            //#########################提醒时间比开售时间早1时#########################
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val timeString = sdf.format(Date(seconds))
            val parts = timeString.split(":")
            val hourOfDay = parts[0].toInt()
            val minuteValue = parts[1].toInt()

            val beginTimeOfDay = FeedbackPlan.TimeOfDay()
            // This is plain subtraction with no calendar wrap, e.g. a sell time of 19:30 gives
            // 18:30–19:30. A sell time in hour 0 starts at 00:00.
            beginTimeOfDay.hour = maxOf(hourOfDay - 1, 0)
            // The minute is zeroed only in hour 0, where going back an hour would pass midnight,
            // so 00:45 gives 00:00–00:45.
            beginTimeOfDay.minute = if (hourOfDay > 0) minuteValue else 0

            val endTimeOfDay = FeedbackPlan.TimeOfDay()
            // The window ends exactly at the sell time.
            endTimeOfDay.hour = (hourOfDay)
            endTimeOfDay.minute = (minuteValue)
            planItem.startTime = beginTimeOfDay
            planItem.endTime = endTimeOfDay
        }

        val feedbackContentRoot = JSONObject()
        feedbackContentRoot.put("version", "1.0")
        feedbackContentRoot.put("businessType", "ticket-alert")
        feedbackContentRoot.put("orderNo", bean.skuId)
        //卡片业务模板
        feedbackContentRoot.put("layout", "plan_countdown")
        feedbackContentRoot.put("startTime", System.currentTimeMillis())
        // Apart from this value and the id suffix, the content matches the 90-minute point.
        feedbackContentRoot.put("countdownTargetTime", "3600")
        //数据状态
        feedbackContentRoot.put("businessStatus", "ABOUT_TO_START")
        feedbackContentRoot.put("exposeTime", 30)
        ///////////////////////////////////////////// cardText ///////////////////////////////////////////////
        val cardTextRoot = JSONObject()
        // 应用icon
        cardTextRoot.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        // 应用名称
        cardTextRoot.put("title", "乐票")
        cardTextRoot.put("content", bean.name)
        cardTextRoot.put("subContent", "开抢")
        // 按钮文案
        cardTextRoot.put("buttonText", "查看详情")
        //背景图标
        cardTextRoot.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardTextRoot.put("illustrationUrl", bean.poster)

        feedbackContentRoot.put("cardText", cardTextRoot.toString())

        val color = JSONObject()
        //卡片主色调
        color.put("templateColor", "7")
        feedbackContentRoot.put("color", color.toString())

        ////////////////////////////////////// 跳转深链接 ///////////////////////////////////////
        val homePage = JSONObject()
        //应用包名
        homePage.put("packageName", "cn.ixtanix")
        homePage.put("url", "damai://V1/ProjectPage?id=${bean.itemId}&liveviewType=2001")  // deeplink
        feedbackContentRoot.put("homePage", homePage)

        planItem.feedbackContent = feedbackContentRoot.toString()
        return planItem
    }

    /**
     * 计划节点
     * 构建捐赠的数据-20分钟提醒-取时间戳
     */
    private fun buildCountdownPlanWithNotice(bean: LiveViewTicketGrabbingLocalBean): FeedbackPlan.PlanItem {
        val planItem = FeedbackPlan.PlanItem()
        // Third point. Unlike the other three builders, it adds notification, AOD and capsule
        // blocks and sets no exposeTime.
        planItem.id = bean.name + "-3"
        planItem.type = 5
        val milliSeconds = bean.sellTimestamp
        if (milliSeconds != null) {
            val seconds = milliSeconds.toLong()
            val calendar = Calendar.getInstance()
            val date = Date(seconds)
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val longValue = calendar.timeInMillis
            val timestamps = arrayListOf<Long>()
            timestamps.add(longValue)
            planItem.timestamps = timestamps

            //#########################提醒时间比开售时间早20分钟 (sellTime-20min--------sellTime+3min)#########################
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val timeString = sdf.format(Date(seconds))
            val parts = timeString.split(":")
            val hourOfDay = parts[0].toInt()
            val minuteValue = parts[1].toInt()

            val beginTimeOfDay = FeedbackPlan.TimeOfDay()
            // As in the 90-minute builder, the current date only lets add() roll back a day so the
            // check below can catch it, and 00:10 gives a start of 00:00.
            val startCalendar = Calendar.getInstance()
            startCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
            startCalendar[Calendar.MINUTE] = minuteValue
            // The window runs from 20 min before to 3 min after the sell time, e.g. 19:30 gives
            // 19:10–19:33. At 23:58 the end stays at 23:59, as the window stays on the sell day.
            startCalendar.add(Calendar.MINUTE, -20)
            // An hour greater than the sell hour after subtracting means the start rolled into the
            // previous day.
            if (startCalendar[Calendar.HOUR_OF_DAY] > hourOfDay) {
                startCalendar[Calendar.HOUR_OF_DAY] = 0
                startCalendar[Calendar.MINUTE] = 0
            }
            beginTimeOfDay.hour = startCalendar[Calendar.HOUR_OF_DAY]
            beginTimeOfDay.minute = startCalendar[Calendar.MINUTE]

            val endTimeOfDay = FeedbackPlan.TimeOfDay()
            // Also built on today's date. Rolling past midnight shows up as an hour smaller than
            // the sell hour.
            val endTime = Calendar.getInstance()
            endTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
            endTime.set(Calendar.MINUTE, minuteValue)
            endTime.add(Calendar.MINUTE, 3)
            // An hour below the sell hour after adding means the end crossed into the next day.
            if (endTime[Calendar.HOUR_OF_DAY] < hourOfDay) {
                endTime.set(Calendar.HOUR_OF_DAY, 23)
                endTime.set(Calendar.MINUTE, 59)
            }
            endTimeOfDay.hour = endTime[Calendar.HOUR_OF_DAY]
            endTimeOfDay.minute = endTime[Calendar.MINUTE]
            planItem.startTime = beginTimeOfDay
            planItem.endTime = endTimeOfDay
        }

        val feedbackContentRoot = JSONObject()

        feedbackContentRoot.put("version", "1.0")
        feedbackContentRoot.put("businessType", "ticket-alert")
        feedbackContentRoot.put("orderNo", bean.skuId)
        feedbackContentRoot.put("layout", "plan_countdown")
        feedbackContentRoot.put("startTime", System.currentTimeMillis())
        // The layout and card text match the other countdown points, so only the extra blocks and
        // this value tell this point apart.
        feedbackContentRoot.put("countdownTargetTime", "1200")
        feedbackContentRoot.put("businessStatus", "ABOUT_TO_START")
        ///////////////////////////////////////////// cardText ///////////////////////////////////////////////
        val cardTextRoot = JSONObject()
        cardTextRoot.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        cardTextRoot.put("title", "乐票")
        cardTextRoot.put("content", bean.name)
        cardTextRoot.put("subContent", "开抢")
        cardTextRoot.put("buttonText", "查看详情")
        cardTextRoot.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardTextRoot.put("illustrationUrl", bean.poster)

        feedbackContentRoot.put("cardText", cardTextRoot.toString())

        ////////////////////////////////////// 通知 ///////////////////////////////////////
        val notificationText = JSONObject()
        // 应用icon
        notificationText.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        // 通知标题
        notificationText.put("title", "乐票")
        // 通知内容
        notificationText.put("content", bean.name)
        // 通知子内容
        notificationText.put("subContent", "开抢")
        // 通知按钮文案
        notificationText.put("buttonText", "查看详情")
        notificationText.put("illustrationUrl", bean.poster)
        // Like cardText, the notification, AOD and capsule blocks are stored as serialized
        // strings.
        feedbackContentRoot.put("notificationText", notificationText.toString())

        // AOD图标
        val aodText = JSONObject()
        aodText.put("aodIconUrl", "https://cdn.example/imgextra/i2/O1CN019E9FqU1HYFeVsnce0_!!6000000000769-2-tps-189-189.png")
        feedbackContentRoot.put("aodText", aodText.toString())

        // 胶囊
        val capsuleText = JSONObject()
        // The capsule shows a fixed status text instead of the item name.
        capsuleText.put("content", "待开票")
        capsuleText.put("capsuleIconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        capsuleText.put("businessName", "乐票")
        feedbackContentRoot.put("capsuleText", capsuleText.toString())


        val color = JSONObject()
        //卡片主色调
        color.put("templateColor", "7")
        feedbackContentRoot.put("color", color.toString())

        ////////////////////////////////////// 跳转深链接 ///////////////////////////////////////
        val homePage = JSONObject()
        //应用包名
        homePage.put("packageName", "cn.ixtanix")
        homePage.put("url", "damai://V1/ProjectPage?id=${bean.itemId}&liveviewType=2001")  // deeplink
        feedbackContentRoot.put("homePage", homePage)

        planItem.feedbackContent = feedbackContentRoot.toString()
        return planItem
    }

    /**
     * 计划节点
     * 构建捐赠的数据-开抢时间范围-取时间戳
     */
    private fun buildTicketPlan(bean: LiveViewTicketGrabbingLocalBean): FeedbackPlan.PlanItem {
        val planItem = FeedbackPlan.PlanItem()
        // Fourth point, covering the on-sale window itself. It uses the plan_ticket layout and
        // swaps content and subContent compared with the countdown cards.
        planItem.id = bean.name + "-4"
        planItem.type = 5
        val milliSeconds = bean.sellTimestamp
        // This stays empty without a sell time, so the footer is then just a space before the
        // fixed suffix.
        var footerStr = ""
        if (milliSeconds != null) {
            val seconds = milliSeconds.toLong()
            // Footer text is the sell date and time from formatFooterDate, e.g. 03.05 19:30.
            footerStr = formatFooterDate(seconds)

            val calendar = Calendar.getInstance()
            val date = Date(seconds)
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val longValue = calendar.timeInMillis
            val timestamps = arrayListOf<Long>()
            timestamps.add(longValue)
            planItem.timestamps = timestamps

            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val timeString = sdf.format(Date(seconds))
            val parts = timeString.split(":")
            val hourOfDay = parts[0].toInt()
            val minuteValue = parts[1].toInt()

            val beginTimeOfDay = FeedbackPlan.TimeOfDay()
            // The window starts exactly at the sell time.
            beginTimeOfDay.hour = hourOfDay
            beginTimeOfDay.minute = minuteValue

            val endTimeOfDay = FeedbackPlan.TimeOfDay()
            val endTime = Calendar.getInstance()
            endTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
            endTime.set(Calendar.MINUTE, minuteValue)
            // The window runs from the sell time to 10 min after it, e.g. 19:30 gives 19:30–19:40,
            // and 23:55 gives 23:55–23:59.
            endTime.add(Calendar.MINUTE, 10)
            // An hour below the sell hour after adding 10 minutes means the end crossed midnight,
            // so it is held at 23:59.
            if (endTime[Calendar.HOUR_OF_DAY] < hourOfDay) {
                endTime.set(Calendar.HOUR_OF_DAY, 23)
                endTime.set(Calendar.MINUTE, 59)
            }
            endTimeOfDay.hour = endTime[Calendar.HOUR_OF_DAY]
            endTimeOfDay.minute = endTime[Calendar.MINUTE]
            planItem.startTime = beginTimeOfDay
            planItem.endTime = endTimeOfDay
        }

        val feedbackContentRoot = JSONObject()

        feedbackContentRoot.put("version", "1.0")
        feedbackContentRoot.put("businessType", "ticket-alert")
        feedbackContentRoot.put("orderNo", bean.skuId)
        // The only plan point with the plan_ticket layout; the other three use plan_countdown.
        feedbackContentRoot.put("layout", "plan_ticket")
        feedbackContentRoot.put("startTime", System.currentTimeMillis())
        feedbackContentRoot.put("countdownTargetTime", "1200")
        feedbackContentRoot.put("businessStatus", "ABOUT_TO_START")
        feedbackContentRoot.put("exposeTime", 30)
        ///////////////////////////////////////////// cardText ///////////////////////////////////////////////
        val cardTextRoot = JSONObject()
        cardTextRoot.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        cardTextRoot.put("title", "乐票")
        cardTextRoot.put("content", "正在热抢")
        cardTextRoot.put("subContent", bean.name)
        cardTextRoot.put("buttonText", "查看详情")
        cardTextRoot.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardTextRoot.put("illustrationUrl", bean.poster)

        // 底部文案
        cardTextRoot.put("footer", "$footerStr 开抢")

        // The footer sits inside cardText, so it is serialized with the rest of the card.
        feedbackContentRoot.put("cardText", cardTextRoot.toString())

        val color = JSONObject()
        //卡片主色调
        color.put("templateColor", "7")
        feedbackContentRoot.put("color", color.toString())

        ////////////////////////////////////// 跳转深链接 ///////////////////////////////////////
        val homePage = JSONObject()
        //应用包名
        homePage.put("packageName", "cn.ixtanix")
        homePage.put("url", "damai://V1/ProjectPage?id=${bean.itemId}&liveviewType=2001")  // deeplink
        feedbackContentRoot.put("homePage", homePage)

        planItem.feedbackContent = feedbackContentRoot.toString()
        return planItem
    }

    /**
     * Formats epoch milliseconds in the default zone and locale as zero-padded month.day
     * hour:minute, so 5 March at 09:05 gives 03.05 09:05. buildTicketPlan and buildOrderData both
     * use it for the footer.
     */
    private fun formatFooterDate(milliSeconds: Long): String {
        val dateFormat = SimpleDateFormat("MM.dd HH:mm", Locale.getDefault())
        return dateFormat.format(Date(milliSeconds))
    }

    /**
     * Orders plan points by the startTime field in their feedbackContent JSON, ascending. It is
     * declared over Any but casts both arguments to FeedbackPlan.PlanItem, so any other element
     * throws. Its only use here sorts a list of PlanItem.
     */
    private class StartTimeComparator : Comparator<Any> {
        override fun compare(o: Any?, o1: Any?): Int {
            val next = o as FeedbackPlan.PlanItem
            //解析 JSON 字符串为 JSONObject
            val it = toJSONObject(next.feedbackContent).getString("startTime")
            //提取 startTime 字段
            val time1 = it.toLong()

            //解析 JSON 字符串为 JSONObject
            val it2 = o1 as FeedbackPlan.PlanItem
            // A point whose feedbackContent lacks startTime, or is not JSON, throws during the
            // sort and ends the caller through its catch.
            val it3 = toJSONObject(it2.feedbackContent).getString("startTime")
            //提取 startTime 字段
            val time2 = it3.toLong()
            // compareValues gives a negative, zero or positive result, and sortWith is stable, so
            // points with equal startTime keep their cached order.
            return compareValues(time1, time2)
        }
    }

    /**
     * 构建订单类数据
     */
    private fun buildOrderData(context: Context, bean: LiveViewTicketGrabbingLocalBean): ShareParams? {

        // Returns null when the order-feedback feature is unsupported, and the caller then sends
        // only the plan.
        LiveViewLogger.write(bean.itemId, "", "构建订单类数据-开始")

        // The tracking event here has the same name as the plan-unsupported event in the caller,
        // so both cases are counted under one event.
        if (!SuggestionManager.getInstance(context).isFeatureSupported(FeatureEnum.FEEDBACK_ORDER.value)) {
            LiveViewLogger.write(bean.itemId, "", "当前 MagicOS 系统不支持订单类数据反馈，return")

            //发送埋点
            UtTracker.hub.newEvent().page("page_honor_grabbing_liveview")
                .event("honor_ticket_grabbing_liveview_not_support_feedbackPlan").send()
            return null
        }

        LiveViewLogger.write(bean.itemId, "", "当前 MagicOS 系统支持订单类数据反馈")

        var shareParams = ShareParams()
        shareParams.bizId = "1030400020"
        shareParams.shareTitle = "cn.ixtanix"
        shareParams.shareType = 1
        // linkUrl and imageUrl both receive the current time in epoch milliseconds as a string.
        val timestamp = (System.currentTimeMillis()).toString()
        shareParams.linkUrl = timestamp
        shareParams.imageUrl = timestamp

        // shareContent carries skuId, the same value the plan points put in orderNo.
        shareParams.shareContent = bean.skuId

        var footerStr = ""
        // channelCode is the sell time minus 90 × 60 × 1000 = 5,400,000 ms, so 1,700,005,400,000
        // gives 1,700,000,000,000. With no sell time, channelCode stays unset and the footer is
        // only a space before the fixed suffix.
        bean.sellTimestamp?.let { it ->
            val seconds = it.toLong()
            footerStr = formatFooterDate(seconds)
            // 开售前90分钟
            shareParams.channelCode = (seconds - 90 * 60 * 1000).toString()
        }

        // This content mirrors the plan points but uses the event_ticket layout and has no
        // startTime, countdownTargetTime or businessStatus.
        val businessParams = JSONObject()

        businessParams.put("version", "1.0")
        businessParams.put("businessType", "ticket-alert")
        businessParams.put("layout", "event_ticket")
        businessParams.put("exposeTime", 30)

        val cardText = JSONObject()
        // 应用icon
        cardText.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        // 应用名称
        cardText.put("title", "乐票")
        // The order card shows a fixed booking-success text with the item name below it, unlike
        // the plan cards.
        cardText.put("content", "预约成功")
        cardText.put("subContent", bean.name)
        // 按钮文案
        cardText.put("buttonText", "查看详情")
        cardText.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardText.put("illustrationUrl", bean.poster)
        // 底部文案
        cardText.put("footer", "$footerStr 开抢")
        businessParams.put("cardText", cardText.toString())

        val color = JSONObject()
        //卡片主色调
        color.put("templateColor", "7")
        businessParams.put("color", color.toString())

        // 【跳转深链接】
        val homePage = JSONObject()
        //应用包名
        homePage.put("packageName", "cn.ixtanix")
        homePage.put("url", "damai://V1/ProjectPage?id=${bean.itemId}&liveviewType=2001")
        businessParams.put("homePage", homePage)
        // extras receives the JSONObject itself, while its cardText and color are nested inside it
        // as strings.
        shareParams.extras = businessParams

        LiveViewLogger.write(bean.itemId, "", "构建订单类数据-结束")
        return shareParams
    }
}
