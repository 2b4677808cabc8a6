/*
 * Builds live-view plan and order data for one reserved ticket sale and submits it through the
 * suggestion feedback SDK. createTicketGrabbingLiveView is the entry point. It checks a
 * cloud-config switch and plan-feedback support, then skips items whose stored sell time already
 * matches. Otherwise it assembles a plan request from four new plans plus the still-pending plans
 * cached for other reserved items. SpCacheUtil holds the shared state:
 * honor_suggestion_tg_id_<item> keeps the stored sell time, and honor_suggestion_tg_data_<item>_0
 * to _3 keep the serialized plans, written on each donation and read back by later ones. Results
 * arrive through callbacks that trace the returned code.
 */
package cn.ixtanix.liveview.honor

import android.content.Context
import android.text.TextUtils
import cn.ixtanix.common.util.JsonUtil
import cn.ixtanix.liveview.LiveViewTicketGrabbingLocalBean
import cn.ixtanix.liveview.LiveViewTrace
import com.alibaba.pictures.bricks.component.reservation.ReservationBean
import com.alibaba.pictures.bricks.orderresult.ReservationHelper
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.alibaba.pictures.ut.DogCat
import com.alibaba.yymidservice.util.FastJsonTools
import com.hihonor.android.magicx.intelligence.suggestion.Suggestion
import com.hihonor.android.magicx.intelligence.suggestion.api.FeedbackClient
import com.hihonor.android.magicx.intelligence.suggestion.common.enumrate.FeatureEnum
import com.hihonor.android.magicx.intelligence.suggestion.model.OrderFeedbackReq
import com.hihonor.android.magicx.intelligence.suggestion.model.PlanFeedbackReq
import com.galvemex.android.h5container.utils.SpCacheUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * 荣耀本地Liveview实况卡创建工具类
 *
 * **模块的功能**
 * - 实现创建荣耀抢票实况卡能力
 *
 */
object HonorLocalLiveViewController {

    /**
     * Any exception in the flow, including a failed number parse of a given or cached timestamp,
     * is caught at the bottom and traced, which ends the attempt. Cache writes already made are
     * not rolled back, and an order submit that already ran stays sent.
     */
    public fun createTicketGrabbingLiveView(mContext: Context, bean: LiveViewTicketGrabbingLocalBean) {
        try {
            //判断orange
            val orangeResult = CloudConfigProxy
                .e
                .getString("android_liveview_switch", "honor_ticket_grabbing_switch", "1")
            // Only the exact string "0" turns the feature off. The default "1", an empty value or
            // any other value lets the flow continue.
            if (TextUtils.equals(orangeResult, "0")) {
                LiveViewTrace.trace(bean.itemId, "", "orange开关关闭，return")
                return
            }
            LiveViewTrace.trace(bean.itemId, "", "orange开关开启")
            val instance = Suggestion.a(mContext)
            // Plan support gates the whole flow. Order support is checked later, in
            // buildOrderFeedbackReq, so a system can get plans without the order card but never
            // the order card without plans.
            val present = instance.b(FeatureEnum.FEEDBACK_PLAN.getValue())
            if (!present) {
                LiveViewTrace.trace(bean.itemId, "", "当前 MagicOS 系统不支持计划类数据反馈，return")
                DogCat
                    .g
                    .j()
                    .c("page_honor_grabbing_liveview")
                    .b("honor_ticket_grabbing_liveview_not_support_feedbackPlan")
                    .a()
                return
            }
            LiveViewTrace.trace(bean.itemId, "", "当前 MagicOS 系统支持计划类数据反馈")

            //***************1.判断是否已经捐赠过该项目的计划类数据
            val donatedPlanData = isDonatedPlanData(mContext, bean.itemId)
            // isDonatedPlanData is true only when a stored sell time exists and equals the
            // reservation's value, so a changed sale time makes the item donate again.
            if (donatedPlanData) {
                LiveViewTrace.trace(bean.itemId, "", "已经捐献过该项目的计划类数据，直接 return")
                return
            }

            //***************2.捐赠计划类数据
            //获取反馈客户端单例
            val clientContext = instance.a
            // Double-checked creation. The outer null check avoids the lock once the client
            // exists, and the inner one stops two callers that both saw null from building two
            // clients. The client is built from instance.a, read just above.
            if (FeedbackClient.h == null) {
                synchronized(FeedbackClient::class.java) {
                    if (FeedbackClient.h == null) {
                        FeedbackClient.h = FeedbackClient(clientContext)
                    }
                }
            }
            // The shared field is read back instead of a local, so a client created by any earlier
            // call is reused.
            val feedbackClient = FeedbackClient.h

            //2.1构造计划类数据
            val planFeedbackReq = PlanFeedbackReq()
            planFeedbackReq.g("1030300006")
            planFeedbackReq.e(100)
            planFeedbackReq.f(System.currentTimeMillis())
            val dataLists = arrayListOf<PlanFeedbackReq.PlanFeedbackData>()
            //构建缓存的新的计划类数据
            val reservations: MutableMap<String, ReservationBean> = ReservationHelper.g(mContext)
            // With no reservations the merge is skipped and the request carries only the four new
            // plans. isDonatedPlanData also returns false in that case, so such an item is donated
            // again on every call.
            if (reservations.isNotEmpty()) {
                // Every other reserved item whose stored sell time is still in the future has its
                // four cached plans put back into this request. Each request therefore carries all
                // pending plans, not only those of the current item.
                for (itemId in reservations.keys) {
                    val data: ReservationBean? = reservations[itemId]
                    if (null != data && data.itemId != bean.itemId) {
                        val donateTimeStr = SpCacheUtil.getInstance(mContext)
                            .getString("honor_suggestion_tg_id_" + data.itemId)
                        // An empty value means no time was stored for that item, or a null sell
                        // time was stored as "" by the write further down. Either way there is
                        // nothing to merge.
                        if (TextUtils.isEmpty(donateTimeStr)) {
                            continue
                        }
                        // A non-numeric stored value throws here and aborts the whole call through
                        // the outer catch.
                        val donateTime = donateTimeStr.toLong()
                        //当前时间早于开售时间时再去拿数据
                        if (System.currentTimeMillis() < donateTime) {
                            //已经捐赠的所有计划数据
                            for (i in 0..3) {
                                // Keys _0 to _3 match the four writes below. The current item is
                                // skipped, as its plans are built anew below. Empty slots are
                                // skipped.
                                val donatedPlanDataStr = SpCacheUtil.getInstance(mContext)
                                    .getString("honor_suggestion_tg_data_" + data.itemId + "_" + i)
                                //取出新的计划数据
                                if (!TextUtils.isEmpty(donatedPlanDataStr)) {
                                    val newPlanFeedbackData = FastJsonTools
                                        .c(donatedPlanDataStr, PlanFeedbackReq.PlanFeedbackData::class.java)
                                    // Plans of items whose stored sell time has passed are left
                                    // out, so the request shrinks as sales happen. Their cache
                                    // entries are not removed in this method.
                                    dataLists.add(newPlanFeedbackData)
                                }
                            }

                        }
                    }
                }
                //多于一条数据时排序
                if (dataLists.size > 0 && dataLists.size > 1) {
                    // Only merged plans are sorted, because the four new plans are appended
                    // afterwards and always sit at the tail. The key is the "startTime" string in
                    // the JSON made from it.c(). A missing or non-numeric value throws and aborts
                    // the call.
                    dataLists.sortBy {
                        val other = it.c()
                        val newJson = JsonUtil.toJSONObject(other)
                        val newStartTime = newJson.getString("startTime").toLong()
                        //按照startTime字段进行升序排序
                        newStartTime
                    }
                }
                // This count covers merged plans only, taken before the four new ones are added.
                LiveViewTrace.trace(bean.itemId, "", "已经缓存的数据条数为：${dataLists.size}")
            }

            //四个计划类数据
            val data1 = buildCountdownPlanData1(bean)
            val data2 = buildCountdownPlanData2(bean)
            val data3 = buildCountdownPlanData3(bean)
            val data4 = buildTicketPlanData(bean)
            dataLists.add(data1)
            dataLists.add(data2)
            dataLists.add(data3)
            dataLists.add(data4)
            planFeedbackReq.h(dataLists)
            // Plans are cached before submission and whatever its result. Later calls for other
            // items therefore re-send them even if this submit fails.
            SpCacheUtil.getInstance(mContext)
                .putString(
                    "honor_suggestion_tg_data_" + bean.itemId + "_0",
                    FastJsonTools.e(data1)
                )
            SpCacheUtil.getInstance(mContext)
                .putString(
                    "honor_suggestion_tg_data_" + bean.itemId + "_1",
                    FastJsonTools.e(data2)
                )
            SpCacheUtil.getInstance(mContext)
                .putString(
                    "honor_suggestion_tg_data_" + bean.itemId + "_2",
                    FastJsonTools.e(data3)
                )
            SpCacheUtil.getInstance(mContext)
                .putString(
                    "honor_suggestion_tg_data_" + bean.itemId + "_3",
                    FastJsonTools.e(data4)
                )
            // Storing the sell time marks the item as donated for isDonatedPlanData and sets the
            // cutoff that the merge loop compares with the current time. A null sell time stores
            // "", which both readers treat as absent.
            SpCacheUtil.getInstance(mContext)
                .putString(
                    "honor_suggestion_tg_id_" + bean.itemId,
                    bean.sellTimestamp?.toString() ?: ""
                )

            val stringBuilder = StringBuilder()
            // Plans are concatenated with no separator between them, only for the trace line
            // below.
            for (data in dataLists) {
                stringBuilder.append(
                    data.d() + "_" +
                            data.a().a() + ":" + data.a().b() + "_" + data.b().a() + ":" + data.b().b()
                )
            }
            LiveViewTrace.trace(bean.itemId, "", "捐献的计划类数据条数为：${dataLists.size}，节点信息为：$stringBuilder")

            //***************3.捐赠订单类数据,订单类数据如果生成，则不用等待计划类数据捐赠成功之后再进行捐赠
            val orderFeedbackReq = buildOrderFeedbackReq(mContext, bean)
            // Order data is sent first and does not wait for the plan result. Null means the
            // system lacks order support, and the plan request is still sent.
            if (orderFeedbackReq != null) {
                feedbackClient.d(orderFeedbackReq) { code -> traceOrderFeedbackResult(bean, code) }
            }
            // Results come back only through these callbacks. Nothing here retries or clears the
            // cache when a code reports failure.
            feedbackClient.e(planFeedbackReq) { code -> tracePlanFeedbackResult(bean, code) }
        } catch (e: Exception) {
            e.printStackTrace()
            LiveViewTrace.trace(bean.itemId, "", "createTicketGrabbingLiveView Exception：$e")
            e.printStackTrace()
        }
    }

    /**
     * 判断计划类的数据是否捐赠过了
     */
    private fun isDonatedPlanData(mContext: Context, itemId: String): Boolean {
        try {
            // With an empty reservation map the check falls through to false without reading the
            // cache.
            val reservations: MutableMap<String, ReservationBean> = ReservationHelper.g(mContext)
            if (reservations.isNotEmpty()) {
                val donateTimeStrOld = SpCacheUtil.getInstance(mContext)
                    .getString("honor_suggestion_tg_id_" + itemId)
                //缓存里的捐赠时间为空说明没有捐赠过，直接返回false
                if (TextUtils.isEmpty(donateTimeStrOld)) {
                    LiveViewTrace.trace(itemId, "", "当前是第一次捐献数据")
                    return false
                }
                // An item missing from the map, or one with a null startSellTimeFromProjectDetail,
                // counts as not donated. Otherwise the result is exact string equality between the
                // value written from bean.sellTimestamp and this reservation field.
                val bean: ReservationBean? = reservations[itemId]
                val donateTimeStrNew = bean?.startSellTimeFromProjectDetail ?: return false
                return donateTimeStrNew == donateTimeStrOld
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LiveViewTrace.trace(itemId, "", "isDonatedPlanData Exception：$e")
            e.printStackTrace()
        }
        // Exceptions also give false, so a failed check leads to donating again rather than
        // skipping.
        return false
    }

    /**
     * 构建【倒计时计划】：开售前1.5h至开售
     */
    private fun buildCountdownPlanData1(bean: LiveViewTicketGrabbingLocalBean): PlanFeedbackReq.PlanFeedbackData {
        // The name suffix "-1" to "-4" is the only difference between the names the four builders
        // set. With a null sellTimestamp the date list and time window stay unset, but the name,
        // the value 5 and the payload are still filled.
        val data = PlanFeedbackReq.PlanFeedbackData()
        data.j(bean.name + "-1")
        data.k(5)
        val sellTimestamp = bean.sellTimestamp
        if (sellTimestamp != null) {
            val timeMillis = sellTimestamp.toLong()

            //***********1、计划日期
            val calendar = Calendar.getInstance()
            calendar.time = Date(timeMillis)
            // Clearing every time field leaves local midnight of the sale day in the default time
            // zone, and that single value is the plan's only date.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val dateTimeMillis = calendar.timeInMillis
            val dates = arrayListOf<Long>()
            dates.add(dateTimeMillis)
            data.l(dates)

            //***********2、构造一个包含字符串日期时间的字符串
            val date = Date(timeMillis)
            // HH gives a 24-hour hour, so the split yields an hour from 0 to 23 and a minute from
            // 0 to 59.
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedTime = formatter.format(date)

            //***********3、解析出小时和时刻
            val timeParts = formattedTime.split(":")
            val startHour = timeParts[0].toInt()
            val startMin = timeParts[1].toInt()
            val startTime = PlanFeedbackReq.TimeInfo()


            //***********4、开始时间(开售时间-1.5h)
            val calendarLast = Calendar.getInstance()
            // Only the hour and minute are set on a calendar for today. The date part is never
            // read back, so only the clock arithmetic matters.
            calendarLast.set(Calendar.HOUR_OF_DAY, startHour)
            calendarLast.set(Calendar.MINUTE, startMin)
            // Example: a 10:15 sale minus 90 minutes gives 08:45.
            calendarLast.add(Calendar.MINUTE, -90)
            // If the subtraction wrapped into the previous day, the hour rises above startHour and
            // the start is clamped to 00:00. Example: a 01:00 sale gives 23:30, so 00:00 is used.
            if (calendarLast.get(Calendar.HOUR_OF_DAY) > startHour) {
                calendarLast.set(Calendar.HOUR_OF_DAY, 0)
                calendarLast.set(Calendar.MINUTE, 0)
            }
            startTime.c(calendarLast.get(Calendar.HOUR_OF_DAY))
            startTime.d(calendarLast.get(Calendar.MINUTE))

            //***********5、结束时间(开售时间)
            val endTime = PlanFeedbackReq.TimeInfo()
            // The window ends exactly at the sale hour and minute.
            endTime.c(startHour)
            endTime.d(startMin)

            //***********6、构建startTime，endTime
            data.g(startTime)
            data.h(endTime)
        }

        //***********7、构建payloadTemplate节点
        val payloadTemplate = JSONObject()
        payloadTemplate.put("version", "1.0")
        payloadTemplate.put("businessType", "ticket-alert")
        payloadTemplate.put("orderNo", bean.skuId)
        payloadTemplate.put("layout", "plan_countdown")
        // startTime is the build time, not the sale time, so every call writes a new value.
        payloadTemplate.put("startTime", System.currentTimeMillis())
        // countdownTargetTime goes in as a string and exposeTime as a number.
        payloadTemplate.put("countdownTargetTime", "5400")
        payloadTemplate.put("businessStatus", "ABOUT_TO_START")
        payloadTemplate.put("exposeTime", 30)
        val cardText = JSONObject()
        cardText.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        cardText.put("title", "票务助手")

        cardText.put("content", bean.name)
        cardText.put("subContent", "开抢")
        cardText.put("buttonText", "查看详情")
        cardText.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardText.put("illustrationUrl", bean.poster)
        // cardText and color are stored as serialized JSON strings, but homePage below is put in
        // as an object. The whole payload is then serialized once.
        payloadTemplate.put("cardText", cardText.toString())
        val color = JSONObject()
        color.put("templateColor", "7")
        payloadTemplate.put("color", color.toString())
        val homePage = JSONObject()
        homePage.put("packageName", "cn.ixtanix")
        // The deep link carries the item id and liveviewType=2001. All four plan builders and the
        // order builder produce this same link.
        homePage.put(
            "url",
            "ticketapp://V1/ProjectPage?id=".plus(bean.itemId)
                .plus("&liveviewType=2001")
        )
        payloadTemplate.put("homePage", homePage)
        // The plan receives the payload as one serialized string.
        data.i(payloadTemplate.toString())
        return data
    }

    /**
     * 构建【倒计时计划】：开售前1h至开售
     */
    private fun buildCountdownPlanData2(bean: LiveViewTicketGrabbingLocalBean): PlanFeedbackReq.PlanFeedbackData {
        // Plan day and sale-time parsing are the same as in the first countdown builder. Only the
        // start rule, the name suffix and countdownTargetTime differ.
        val data = PlanFeedbackReq.PlanFeedbackData()
        data.j(bean.name + "-2")
        data.k(5)
        val sellTimestamp = bean.sellTimestamp
        if (sellTimestamp != null) {
            val timeMillis = sellTimestamp.toLong()

            //***********1、计划日期
            val calendar = Calendar.getInstance()
            calendar.time = Date(timeMillis)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val dateTimeMillis = calendar.timeInMillis
            val dates = arrayListOf<Long>()
            dates.add(dateTimeMillis)
            data.l(dates)

            //***********2、构造一个包含字符串日期时间的字符串
            val date = Date(timeMillis)
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedTime = formatter.format(date)

            //***********3、解析出小时和时刻
            val timeParts = formattedTime.split(":")
            val startHour = timeParts[0].toInt()
            val startMin = timeParts[1].toInt()
            // No Calendar is used here. The start keeps the sale minute and takes one off the
            // hour, so a 10:15 sale gives 09:15. A sale in hour 0 starts at 00:00.
            val startTime = PlanFeedbackReq.TimeInfo()


            //***********4、开始时间(开售时间-1h)
            startTime.c(maxOf(startHour - 1, 0))
            startTime.d(if (startHour > 0) startMin else 0)

            //***********5、结束时间(开售时间)
            val endTime = PlanFeedbackReq.TimeInfo()
            endTime.c(startHour)
            endTime.d(startMin)

            //***********6、构建startTime，endTime
            data.g(startTime)
            data.h(endTime)
        }

        //***********7、构建payloadTemplate节点
        val payloadTemplate = JSONObject()
        payloadTemplate.put("version", "1.0")
        payloadTemplate.put("businessType", "ticket-alert")
        payloadTemplate.put("orderNo", bean.skuId)
        payloadTemplate.put("layout", "plan_countdown")
        payloadTemplate.put("startTime", System.currentTimeMillis())
        // Apart from this value, the payload matches the first countdown plan field for field.
        payloadTemplate.put("countdownTargetTime", "3600")
        payloadTemplate.put("businessStatus", "ABOUT_TO_START")
        payloadTemplate.put("exposeTime", 30)
        val cardText = JSONObject()
        cardText.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        cardText.put("title", "票务助手")
        cardText.put("content", bean.name)
        cardText.put("subContent", "开抢")
        cardText.put("buttonText", "查看详情")
        cardText.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardText.put("illustrationUrl", bean.poster)
        payloadTemplate.put("cardText", cardText.toString())
        val color = JSONObject()
        color.put("templateColor", "7")
        payloadTemplate.put("color", color.toString())
        val homePage = JSONObject()
        homePage.put("packageName", "cn.ixtanix")
        homePage.put(
            "url",
            "ticketapp://V1/ProjectPage?id=".plus(bean.itemId)
                .plus("&liveviewType=2001")
        )
        payloadTemplate.put("homePage", homePage)
        data.i(payloadTemplate.toString())
        return data
    }

    /**
     * 构建【倒计时计划】：开售前20min至开售后3min
     */
    private fun buildCountdownPlanData3(bean: LiveViewTicketGrabbingLocalBean): PlanFeedbackReq.PlanFeedbackData {
        // This plan spans the sale moment, from 20 minutes before to 3 minutes after. Its payload
        // adds notificationText, aodText and capsuleText but has no exposeTime.
        val data = PlanFeedbackReq.PlanFeedbackData()
        data.j(bean.name + "-3")
        data.k(5)

        val sellTimestamp = bean.sellTimestamp
        if (sellTimestamp != null) {
            val timeMillis = sellTimestamp.toLong()

            //***********1、计划日期
            val calendar = Calendar.getInstance()
            calendar.time = Date(timeMillis)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val dateTimeMillis = calendar.timeInMillis
            val dates = arrayListOf<Long>()
            dates.add(dateTimeMillis)
            data.l(dates)

            //***********2、构造一个包含字符串日期时间的字符串
            val date = Date(timeMillis)
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedTime = formatter.format(date)

            //***********3、解析出小时和时刻
            val timeParts = formattedTime.split(":")
            val startHour = timeParts[0].toInt()
            val startMin = timeParts[1].toInt()
            val startTime = PlanFeedbackReq.TimeInfo()


            //***********4、开始时间(开售时间-20min)
            val calendarLast = Calendar.getInstance()
            calendarLast.set(Calendar.HOUR_OF_DAY, startHour)
            calendarLast.set(Calendar.MINUTE, startMin)
            // A 10:15 sale gives 09:55. A 00:10 sale wraps to 23:50, so the check below clamps it
            // to 00:00.
            calendarLast.add(Calendar.MINUTE, -20)
            if (calendarLast.get(Calendar.HOUR_OF_DAY) > startHour) {
                calendarLast.set(Calendar.HOUR_OF_DAY, 0)
                calendarLast.set(Calendar.MINUTE, 0)
            }
            startTime.c(calendarLast.get(Calendar.HOUR_OF_DAY))
            startTime.d(calendarLast.get(Calendar.MINUTE))


            //***********5、结束时间(开售时间+3min)
            val endTime = PlanFeedbackReq.TimeInfo()
            val calendarNext = Calendar.getInstance()
            // A 10:15 sale ends at 10:18, and a 23:58 sale ends at 23:59, as the window stays on
            // the sale day.
            calendarNext.set(Calendar.HOUR_OF_DAY, startHour)
            calendarNext.set(Calendar.MINUTE, startMin)
            calendarNext.add(Calendar.MINUTE, 3)
            if (calendarNext.get(Calendar.HOUR_OF_DAY) < startHour) {
                calendarNext.set(Calendar.HOUR_OF_DAY, 23)
                calendarNext.set(Calendar.MINUTE, 59)
            }
            endTime.c(calendarNext.get(Calendar.HOUR_OF_DAY))
            endTime.d(calendarNext.get(Calendar.MINUTE))


            //***********6、构建startTime，endTime
            data.g(startTime)
            data.h(endTime)
        }

        //***********7、构建payloadTemplate节点
        val payloadTemplate = JSONObject()
        payloadTemplate.put("version", "1.0")
        payloadTemplate.put("businessType", "ticket-alert")
        payloadTemplate.put("orderNo", bean.skuId)
        payloadTemplate.put("layout", "plan_countdown")
        payloadTemplate.put("startTime", System.currentTimeMillis())
        payloadTemplate.put("countdownTargetTime", "1200")
        payloadTemplate.put("businessStatus", "ABOUT_TO_START")
        val cardText = JSONObject()
        cardText.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        cardText.put("title", "票务助手")
        cardText.put("content", bean.name)
        cardText.put("subContent", "开抢")
        cardText.put("buttonText", "查看详情")
        cardText.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardText.put("illustrationUrl", bean.poster)

        payloadTemplate.put("cardText", cardText.toString())
        // notificationText repeats the card fields without bgIconUrl.
        val notificationText = JSONObject()
        notificationText.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        notificationText.put("title", "票务助手")
        notificationText.put("content", bean.name)
        notificationText.put("subContent", "开抢")
        notificationText.put("buttonText", "查看详情")
        notificationText.put("illustrationUrl", bean.poster)
        payloadTemplate.put("notificationText", notificationText.toString())
        val aodText = JSONObject()
        aodText.put("aodIconUrl", "https://cdn.example/imgextra/i2/O1CN019E9FqU1HYFeVsnce0_!!6000000000769-2-tps-189-189.png")
        payloadTemplate.put("aodText", aodText.toString())
        val capsuleText = JSONObject()
        // capsuleText uses its own key names, capsuleIconUrl and businessName, instead of iconUrl
        // and title.
        capsuleText.put("content", "待开票")
        capsuleText.put("capsuleIconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        capsuleText.put("businessName", "票务助手")
        payloadTemplate.put("capsuleText", capsuleText.toString())
        val color = JSONObject()
        color.put("templateColor", "7")
        payloadTemplate.put("color", color.toString())
        val homePage = JSONObject()
        homePage.put("packageName", "cn.ixtanix")
        homePage.put(
            "url",
            "ticketapp://V1/ProjectPage?id=".plus(bean.itemId)
                .plus("&liveviewType=2001")
        )
        payloadTemplate.put("homePage", homePage)
        data.i(payloadTemplate.toString())
        return data
    }

    /**
     * 构建【抢票计划】：开售至开售后10min
     */
    private fun buildTicketPlanData(bean: LiveViewTicketGrabbingLocalBean): PlanFeedbackReq.PlanFeedbackData {
        // Unlike the countdown builders, this one also derives a footer string, and its window
        // starts at the sale minute itself.
        val data = PlanFeedbackReq.PlanFeedbackData()
        data.j(bean.name + "-4")
        data.k(5)
        val footerDate = bean.sellTimestamp
        // resultFormatDate is the formatted sale time. It is empty when sellTimestamp is null,
        // which leaves the footer as " 开抢" with a leading space.
        val resultFormatDate = if (footerDate != null) {
            val timeMillis = footerDate.toLong()
            val resultFormatStr = formatFooterDate(timeMillis)

            //***********1、计划日期
            val calendar = Calendar.getInstance()
            calendar.time = Date(timeMillis)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val dateTimeMillis = calendar.timeInMillis
            val dates = arrayListOf<Long>()
            dates.add(dateTimeMillis)
            data.l(dates)

            //***********2、构造一个包含字符串日期时间的字符串
            val date = Date(timeMillis)
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedTime = formatter.format(date)

            //***********3、解析出小时和时刻
            val timeParts = formattedTime.split(":")
            val startHour = timeParts[0].toInt()
            val startMin = timeParts[1].toInt()
            val startTime = PlanFeedbackReq.TimeInfo()
            // The start is the sale hour and minute with no offset.
            startTime.c(startHour)
            startTime.d(startMin)

            //***********4、结束时间(开售时间+10min)
            val endTime = PlanFeedbackReq.TimeInfo()
            val calendarNext = Calendar.getInstance()
            // Ten minutes after the sale: 10:15 gives 10:25, and 23:55 gives 23:59.
            calendarNext.set(Calendar.HOUR_OF_DAY, startHour)
            calendarNext.set(Calendar.MINUTE, startMin)
            calendarNext.add(Calendar.MINUTE, 10)
            if (calendarNext.get(Calendar.HOUR_OF_DAY) < startHour) {
                calendarNext.set(Calendar.HOUR_OF_DAY, 23)
                calendarNext.set(Calendar.MINUTE, 59)
            }
            endTime.c(calendarNext.get(Calendar.HOUR_OF_DAY))
            endTime.d(calendarNext.get(Calendar.MINUTE))

            //***********5、构建startTime，endTime
            data.g(startTime)
            data.h(endTime)
            resultFormatStr
        } else {
            ""
        }

        //***********5、构建payloadTemplate节点
        val payloadTemplate = JSONObject()
        payloadTemplate.put("version", "1.0")
        payloadTemplate.put("businessType", "ticket-alert")
        payloadTemplate.put("orderNo", bean.skuId)
        payloadTemplate.put("layout", "plan_ticket")
        payloadTemplate.put("startTime", System.currentTimeMillis())
        payloadTemplate.put("countdownTargetTime", "1200")
        payloadTemplate.put("businessStatus", "ABOUT_TO_START")
        payloadTemplate.put("exposeTime", 30)
        val cardText = JSONObject()
        cardText.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png")
        cardText.put("title", "票务助手")
        // Content and subContent are swapped compared with the countdown cards, so the fixed text
        // leads and the item name follows.
        cardText.put("content", "正在热抢")
        cardText.put("subContent", bean.name)
        cardText.put("buttonText", "查看详情")
        cardText.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")
        cardText.put("illustrationUrl", bean.poster)
        // The footer carries the month, day and time from formatFooterDate.
        cardText.put("footer", "$resultFormatDate 开抢")
        payloadTemplate.put("cardText", cardText.toString())
        val color = JSONObject()
        color.put("templateColor", "7")
        payloadTemplate.put("color", color.toString())
        val homePage = JSONObject()
        homePage.put("packageName", "cn.ixtanix")
        homePage.put(
            "url",
            "ticketapp://V1/ProjectPage?id=".plus(bean.itemId)
                .plus("&liveviewType=2001")
        )
        payloadTemplate.put("homePage", homePage)
        data.i(payloadTemplate.toString())
        return data
    }

    /**
     * 构造订单类数据
     */
    private fun buildOrderFeedbackReq(mContext: Context, bean: LiveViewTicketGrabbingLocalBean): OrderFeedbackReq? {
        //1.判断当前系统是否支持订单类数据反馈
        LiveViewTrace.trace(bean.itemId, "", "构建订单类数据-开始")
        // A second feature lookup, this time for order support. Returning null makes the caller
        // skip only the order submit.
        val instance = Suggestion.a(mContext)
        val present = instance.b(FeatureEnum.FEEDBACK_ORDER.getValue())
        if (!present) {
            LiveViewTrace.trace(bean.itemId, "", "当前 MagicOS 系统不支持订单类数据反馈，return")
            DogCat
                .g
                .j()
                .c("page_honor_grabbing_liveview")
                .b("honor_ticket_grabbing_liveview_not_support_feedbackPlan")
                .a()
            return null
        }

        //***********2.调用反馈SDK
        LiveViewTrace.trace(bean.itemId, "", "当前 MagicOS 系统支持订单类数据反馈")
        val orderFeedbackReq = OrderFeedbackReq()
        orderFeedbackReq.k("1030400020")
        orderFeedbackReq.n("cn.ixtanix")
        orderFeedbackReq.p(1)
        // One timestamp string is set twice, so both fields carry the same build time.
        val currentTime = System.currentTimeMillis().toString()
        orderFeedbackReq.o(currentTime)
        orderFeedbackReq.i(currentTime)
        orderFeedbackReq.m(bean.skuId)
        val footerDate = bean.sellTimestamp
        val resultFormatStr = if (footerDate != null) {
            // 1000 * 60 * 90 is 5,400,000 ms, so a sale at T passes T − 5,400,000 as a string, the
            // same 90-minute offset as the first countdown plan. With a null sellTimestamp this
            // field is not set.
            val timeMillis = footerDate.toLong()
            val currentTimeMillis = formatFooterDate(timeMillis)
            //传递开售前1.5h的时间
            orderFeedbackReq.j((timeMillis.minus(1000 * 60 * 90)).toString())
            currentTimeMillis
        } else {
            ""
        }

        // The order payload has no startTime, countdownTargetTime or businessStatus, unlike the
        // plan payloads.
        val payloadTemplateObject = JSONObject()
        payloadTemplateObject.put("version", "1.0")//模板版本
        payloadTemplateObject.put("businessType", "ticket-alert")//业务标识
        payloadTemplateObject.put("layout", "event_ticket")//实况卡模板
        payloadTemplateObject.put("exposeTime", 30)//实况卡曝光时间，单位：s


        val cardTextObject = JSONObject()
        cardTextObject.put("iconUrl", "https://cdn.example/imgextra/i3/O1CN01iz57Yh1LN2MRkolY3_!!6000000001286-2-tps-64-64.png") //应用图标
        cardTextObject.put("title", "票务助手")//应用名称
        cardTextObject.put("content", "预约成功")//固定为“预约成功”
        cardTextObject.put("subContent", bean.name)//项目名称
        cardTextObject.put("buttonText", "查看详情")//按钮文案
        cardTextObject.put("bgIconUrl", "https://cdn.example/imgextra/i2/O1CN01TACJ501yl6F0LbF9o_!!6000000006618-0-tps-1280-608.jpg")//背景图
        cardTextObject.put("illustrationUrl", bean.poster)//公演图
        cardTextObject.put("footer", "$resultFormatStr 开抢")
        payloadTemplateObject.put("cardText", cardTextObject.toString())//卡内容

        val colorObject = JSONObject()
        colorObject.put("templateColor", "7")//模板对应主题色值
        payloadTemplateObject.put("color", colorObject.toString())//主题色
        val homePageObject = JSONObject()
        homePageObject.put("packageName", "cn.ixtanix")//包名
        homePageObject.put(
            "url",
            "ticketapp://V1/ProjectPage?id=".plus(bean.itemId)
                .plus("&liveviewType=2001")
        )//公演详情的scheme
        payloadTemplateObject.put("homePage", homePageObject)//首页跳转URL
        // The payload is passed here as a JSONObject, whereas the plan payloads are passed as
        // serialized strings.
        orderFeedbackReq.l(payloadTemplateObject)
        LiveViewTrace.trace(bean.itemId, "", "构建订单类数据-结束")
        return orderFeedbackReq
    }


    /**
     * Uses the default locale and time zone to produce zero-padded month.day followed by 24-hour
     * time, so the footer reads like "MM.dd HH:mm 开抢". A new formatter is made on each call, so no
     * SimpleDateFormat instance is shared between calls.
     */
    private fun formatFooterDate(footerDateMillis: Long): String {
        val format = SimpleDateFormat("MM.dd HH:mm", Locale.getDefault())
        return format.format(Date(footerDateMillis))
    }

    /**
     * 记录订单类数据反馈结果
     */
    public fun traceOrderFeedbackResult(nodeInfo: LiveViewTicketGrabbingLocalBean, code: Int) {
        // This method only traces. Codes 0 and 10001 to 10004 get named labels, and every other
        // code, negative ones included, is logged with the other-error label.
        if (code == 0) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackOrder：SUGGESTION_SUCCESS_CODE")
        } else if (code == 10001) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackOrder：SUGGESTION_UNAUTHORIZED_CODE")
        } else if (code == 10002) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackOrder：SUGGESTION_FLOW_CODE")
        } else if (code == 10003) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackOrder：SUGGESTION_PARAM_ERROR_CODE")
        } else if (code == 10004) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackOrder：SUGGESTION_SERVICE_ERROE_CODE")
        } else {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackOrder：SUGGESTION_OTHER_ERROE_CODE")
        }
    }

    /**
     * 记录计划类数据反馈结果并埋点
     */
    public fun tracePlanFeedbackResult(nodeInfo: LiveViewTicketGrabbingLocalBean, code: Int) {
        // Each of the six branches traces its label and also sends a per-code DogCat event under
        // the page string page_honor_grabbing_liveview. The order callback above sends no such
        // event.
        if (code == 0) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackPlan：SUGGESTION_SUCCESS_CODE")
            DogCat
                .g
                .j()
                .c("page_honor_grabbing_liveview")
                .b("honor_ticket_grabbing_liveview_feedbackPlan")
                .a()
        } else if (code == 10001) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackPlan：SUGGESTION_UNAUTHORIZED_CODE")
            DogCat
                .g
                .j()
                .c("page_honor_grabbing_liveview")
                .b("honor_ticket_grabbing_liveview_unauthorized")
                .a()

        } else if (code == 10002) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackPlan：SUGGESTION_FLOW_CODE")
            DogCat
                .g
                .j()
                .c("page_honor_grabbing_liveview")
                .b("honor_ticket_grabbing_liveview_flow")
                .a()
        } else if (code == 10003) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackPlan：SUGGESTION_PARAM_ERROR_CODE")
            DogCat
                .g
                .j()
                .c("page_honor_grabbing_liveview")
                .b("honor_ticket_grabbing_liveview_params_error")
                .a()
        } else if (code == 10004) {
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackPlan：SUGGESTION_SERVICE_ERROE_CODE")
            DogCat
                .g
                .j()
                .c("page_honor_grabbing_liveview")
                .b("honor_ticket_grabbing_liveview_service_error")
                .a()
        } else {
            // Any code not matched above, including unknown positive codes, lands here and gets
            // the other-error event.
            LiveViewTrace.trace(nodeInfo.itemId, "", "feedbackPlan：SUGGESTION_OTHER_ERROE_CODE")
            DogCat
                .g
                .j()
                .c("page_honor_grabbing_liveview")
                .b("honor_ticket_grabbing_liveview_other_error")
                .a()
        }
    }
}
