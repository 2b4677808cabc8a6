/*
 * Publishes a local ticket-grabbing card through the SeedlingTool intelligent-data API.
 * createTicketGrabbingLiveView first reads a remote switch. It then launches a coroutine that
 * checks system support, formats the sale time and writes it into bean.desc. The coroutine packs
 * the bean into a nested JSONObject and sends it with updateIntelligentData, logging and tracking
 * each outcome. The object holds no state of its own; the only thing it changes is the bean passed
 * in.
 */
package cn.ixtanix.liveview.oppo

import android.content.Context
import android.text.TextUtils
import cn.ixtanix.liveview.LiveViewTicketGrabbingLocalBean
import com.oplus.pantanal.seedling.intelligent.IntelligentData
import com.oplus.pantanal.seedling.util.SeedlingTool
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.EmptyCoroutineScope
import unnamed.LiveViewLogger
import unnamed.OrangeConfig2
import unnamed.UtTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/*
 * oppo 本地灵动岛管控处
 */
object OppoLocalLiveViewController {

    /**
     * 展示 Local 抢票灵动岛
     */
    fun createTicketGrabbingLiveView(context: Context, bean: LiveViewTicketGrabbingLocalBean) {
        try {
            val isClose = TextUtils.equals(
                OrangeConfig2.instance.getString(
                    "android_liveview_switch", "oppo_ticket_grabbing_switch", "1"
                ), "0"
            )
            // Only an exact "0" closes it; the default "1" or any other value continues.
            if (isClose) {
                LiveViewLogger.log(
                    bean.itemId, "", "orange开关关闭，return"
                )
                return
            } else {
                LiveViewLogger.log(
                    bean.itemId, "", "orange开关开启"
                )
            }
            // launch returns at once, so the surrounding try only covers code up to here;
            // exceptions thrown inside this block are not caught by it.
            EmptyCoroutineScope.launch {
                if (!SeedlingTool.isSupportSeedlingCard(context)) { // 检查当前 ColorOS 版本是否支持泛在服务
                    LiveViewLogger.log(
                        bean.itemId, "", "当前 ColorOS 系统版本不支持泛在服务，return"
                    )
                    // UT
                    UtTracker.instance.builder().page("page_oppo_grabbing_liveview")
                        .event("oppo_ticket_grabbing_liveview_not_support_seedling").send()
                    // Exits only this block; the card is not sent, and the not-support event has
                    // already been tracked.
                    return@launch
                }
                LiveViewLogger.log(
                    bean.itemId, "", "当前 ColorOS 系统版本支持泛在服务"
                )

                //更新数据
                var beginAtDateText = ""
                // If sellTimestamp is null, the text stays empty and desc becomes a leading space
                // followed by the suffix.
                bean.sellTimestamp?.let {
                    val date = Date(it.toLong())
                    // Uses the default locale and time zone, so the day and hour shown follow the
                    // device settings.
                    val format = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
                    beginAtDateText = format.format(date)
                }
                // Overwrites the caller's desc; the same text goes into eventBody and into the
                // success log below.
                bean.desc = "$beginAtDateText 准时开抢"

                val dataJsonObject = JSONObject()
                // Generates a fresh random UUID per call, so repeated calls for the same bean
                // carry different request ids.
                dataJsonObject.put("requestId", UUID.randomUUID())
                dataJsonObject.put("serviceProvider", "cn.ixtanix") // 消息发布者
                dataJsonObject.put("serviceId", "536878299") // 卡片service的ID
                val serviceIdInfo = JSONObject()
                serviceIdInfo.put("launcher", "536878299")
                serviceIdInfo.put("fluidCloud", "536878300")
                serviceIdInfo.put("assistant", "536878299")
                dataJsonObject.put("serviceIdInfo", serviceIdInfo)
                dataJsonObject.put("serviceInstanceId", bean.skuId) // 卡片的ID
                dataJsonObject.put("serviceType", "show_ticket_reservation") // 卡片模板类型
                dataJsonObject.put("eventType", 0)
                val event = JSONObject()
                // beginTimestamp and sellTimestamp both get the same value; a null value leaves
                // the key out, since JSONObject.put with null removes the key.
                event.put("beginTimestamp", bean.sellTimestamp)
                event.put("name", bean.name)
                event.put("poster", bean.poster)
                event.put("sellTimestamp", bean.sellTimestamp)
                event.put("desc", bean.desc)
                event.put("itemId", bean.itemId)
                event.put("trailingHint", "距开抢还剩")
                event.put("routerUrl", "damai://V1/ProjectPage?id=${bean.itemId}&liveviewType=1001")
                // Builds a string of the form "[yyyy-MM-dd HH:mm:ss, end]" from the sale time; a
                // null sale time falls back to 0, the epoch, shown in the default time zone.
                event.put(
                    "countDownFormatUPK",
                    "[" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        Date(bean.sellTimestamp?.toLong() ?: 0L)
                    ) + ", end]"
                )
                dataJsonObject.put("eventBody", event)

                // Wraps the payload with the current time and the fixed numeric and string codes
                // shown; updateIntelligentData then sends it from within this coroutine.
                val intelligent = IntelligentData(
                    System.currentTimeMillis(), 14201, "COMMON_TICKET", dataJsonObject
                )
                SeedlingTool.updateIntelligentData(context, intelligent)

                //UT
                UtTracker.instance.builder().page("page_oppo_grabbing_liveview")
                    .event("oppo_ticket_grabbing_liveview_intelligent").send()

                // Logged only after the call returns without throwing, and includes the updated
                // desc and sku id.
                LiveViewLogger.log(
                    bean.itemId, "", "调用 OPPO 的 updateIntelligentData 接口成功_${bean.desc}_${bean.skuId}"
                )
            }
        } catch (e: Exception) {
            // Reached only for failures before the launch, such as reading the switch.
            LiveViewLogger.log(
                bean.itemId, "", "createTicketGrabbingLiveView error：${e.message}"
            )
            e.printStackTrace()
        }
    }
}
