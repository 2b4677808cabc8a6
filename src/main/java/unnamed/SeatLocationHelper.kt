/*
 * Keeps the seat page's cinema coordinates in a memory cache. Later it reads them back to report
 * the user's straight-line distance to the cinema with a high-risk flag, and it also sends
 * location result events and computes a distance state for the seat page. Each method first reads
 * `$surgeonFlag`. When that value is non-null and InstrumentAPI.support accepts the method's id
 * string, the arguments go to surgeon$dispatch, its result is returned if the method has one, and
 * the local body is skipped. reportCinemaDistance can only send a distance after
 * saveCinemaLocation or saveSeatLocation has filled the shared "seatCinemaLocation" cache entry.
 */
package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.order.model.ShowSeatItemVO
import com.taobao.movie.android.integration.oscar.model.CinemaMo
import com.taobao.movie.android.integration.oscar.model.PageCinameMo
import com.taobao.movie.android.integration.product.model.TicketDetailMo
import com.taobao.movie.android.integration.seat.model.SeatPageMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.MovieCacheSet
import java.util.Date
import java.util.HashMap

/**
 * 座位选择页定位相关辅助工具类
 */
object SeatLocationHelper {

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    @JvmStatic
    fun saveCinemaLocation(pageCinameMo: PageCinameMo?) {
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "1"
            ))
        ) {
            surgeonFlag.`surgeon$dispatch`(
                "1", arrayOf(
                    pageCinameMo
                )
            )
            return
        }


        //缓存选座页影院经纬度，用于待支付页上报上报用户实际位置与影院直线距离，经纬度默认空字符串
        var longitude = ""
        var latitude = ""
        // A null page object writes nothing, so any earlier cached pair stays in place. A page
        // with a null longitude or latitude is still cached, with "" in that slot.
        pageCinameMo?.let {
            it.longitude?.let {
                longitude = it.toString()
            }
            it.latitude?.let {
                latitude = it.toString()
            }
            saveSeatLocation(longitude, latitude)
        }

    }

    @JvmStatic
    fun saveSeatLocation(lon: String?, lat: String?) {
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "2"
            ))
        ) {
            surgeonFlag.`surgeon$dispatch`(
                "2", arrayOf(
                    lon, lat
                )
            )
            return
        }

        //缓存选座页影院经纬度，用于待支付页上报上报用户实际位置与影院直线距离，经纬度默认空字符串
        var longitude = lon ?: ""
        var latitude = lat ?: ""
        MovieCacheSet.putToMemory(
            "seatCinemaLocation",
            arrayOf(
                longitude,
                latitude
            )
        )
    }

    /**
     * @param activity
     * @param ticketDetail
     * @param showSeatItemVO
     * 上报用户实时经纬度与影院直线距离
     */
    @JvmStatic
    fun reportCinemaDistance(
        activity: BaseActivity?,
        ticketDetail: TicketDetailMo?,
        showSeatItemVO: ShowSeatItemVO?
    ) {
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "3"
            ))
        ) {
            surgeonFlag.`surgeon$dispatch`(
                "3", arrayOf(
                    activity,
                    ticketDetail,
                    showSeatItemVO
                )
            )
            return
        }

        // Every report goes through activity.onUTButtonClick, so a null activity means nothing is
        // sent.
        if (activity == null) return
        // 读取选座页缓存的影院经纬度
        val cinameLocation = MovieCacheSet.getFromMemory<Array<String>>(
            "seatCinemaLocation",
            Array<String>::class.java
        )
        // A missing or short cache entry reports type "2" and stops. This check runs before the
        // user-location check, so type "2" wins when both are absent.
        if (cinameLocation == null || cinameLocation.size < 2 || cinameLocation[0] == null || cinameLocation[1] == null) {
            activity.onUTButtonClick("OrderCinemaDistanceNew", "type", "2")
            return
        }
        val location = LocationSdk.getLocationClient()?.dangerousLocationPic
        // 没获取到用户位置
        if (location == null || location.longitude * location.latitude == 0.0) {
            activity.onUTButtonClick("OrderCinemaDistanceNew", "type", "1")
            return
        }
        // orderId stays null when there is no ticket detail, and is passed to the event as null.
        val orderId = ticketDetail?.tbOrderId

        // 计算倒计时
        val leftMinutes: Long = if (showSeatItemVO != null) {
            val surgeonFlag: ISurgeon? = `$surgeonFlag`
            if (((surgeonFlag != null) && InstrumentAPI.support(
                    surgeonFlag, "5"
                ))
            ) surgeonFlag.`surgeon$dispatch`(
                "5", arrayOf(
                    showSeatItemVO
                )
            ) as Long else try { //距离开场时间
                // Example: a show 90 minutes away gives 5,400,000 ms / 60000 = 90. Long division
                // truncates toward zero, so 30 seconds after the start gives 0.
                val showTime = DateUtils.parseDateTime(showSeatItemVO.showDate)
                val now = Date()
                (showTime.time - now.time) / 60000
            } catch (ignored: Exception) {
                Logger2.logException(ignored)
                0
            }
        } else 0


        try {
            // The !! follows the null check above. A non-numeric string throws here and is caught
            // below, so no type "0" event is sent.
            val longitude = cinameLocation[0]!!.toDouble()
            val latitude = cinameLocation[1]!!.toDouble()
            // Longitude is passed before latitude for both points, and the result is truncated to
            // Int before the comparison and the report.
            val distance = DistanceCalculator.distanceBetween(
                location.longitude, location.latitude, longitude,
                latitude
            ).toInt()
            // 1: 存在风险订单 0：不存在风险订单
            // 高风险判定标准为：倒计时小于两小时，用户当前位置与影院距离大于用户最终位置与影院距离的150%+1000米
            var state = 0
            // The threshold is 1.5 × leftMinutes × 60 + 1000. Example: 60 minutes left gives 6400,
            // so a distance of 7000 is flagged and 6000 is not. A negative countdown also passes
            // the first test and lowers the bar; for example, −10 gives a threshold of 100.
            if (leftMinutes <= (2 * 60) && distance > 1.5 * (leftMinutes * 60) + 1000) {
                state = 1
            }
            // Extra arguments are key/value pairs. Both positions are sent as "longitude|latitude"
            // strings, the cinema one taken exactly as cached.
            activity.onUTButtonClick(
                "OrderCinemaDistanceNew",
                "type", "0",
                "distance", "$distance",
                "orderId", orderId,
                "userPos", "" + location.longitude + "|" + location.latitude,
                "countdown", "" + leftMinutes,
                "cinemaPos", "${cinameLocation[0]}|${cinameLocation[1]}",
                "highRisk", "$state"
            )
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    @JvmStatic
    fun reportLocationFailure(errorCode: String?, errorMsg: String?) {
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "10"
            ))
        ) {
            surgeonFlag.`surgeon$dispatch`(
                "10", arrayOf(
                    errorCode,
                    errorMsg
                )
            )
            return
        }
        // Any exception while building or sending the failure event is swallowed, so it does not
        // reach the caller.
        try {
            StatsHub.instance
                .newEvent()
                .setPageName("page_location")
                .setEventName("locResultFail")
                .addParam("errorCode", errorCode)
                .addParam("errorMsg", errorMsg)
                .send()
        } catch (ignored: java.lang.Exception) {
        }
    }

    @JvmStatic
    fun reportLocationSuccess(location: LocationInfo2?) {
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "9"
            ))
        ) surgeonFlag.`surgeon$dispatch`(
            "9", arrayOf(
                location
            )
        ) else {
            // When id "9" is dispatched, this null check is skipped and the dispatcher receives
            // the null.
            location ?: return
            try {
                // This gives the age in whole seconds, provided locateTime is in epoch
                // milliseconds like System.currentTimeMillis().
                val lAge = (System.currentTimeMillis() - location.locateTime) / 1000
                val params: MutableMap<String?, String?> = HashMap()
                // Latitude goes out under t_l and longitude under g_l, both masked by xorEncode
                // rather than sent as plain text.
                params["t_l"] = xorEncode(location.latitude.toString())
                params["g_l"] = xorEncode(location.longitude.toString())
                // A missing provider becomes "--" and a missing data status becomes "", so every
                // parameter value sent is non-null.
                params["provider"] = if (location.provider == null) "--" else location.provider
                params["lTime"] = location.locateTime.toString()
                params["lStatus"] = location.dataStatus?.name ?: ""
                params["lAge"] = lAge.toString()
                StatsHub.instance
                    .newEvent()
                    .setPageName("page_location")
                    .setEventName("locResultSuc")
                    .addParams(params)
                    .send()
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    /**
     * 异或加密经纬度
     */
    @JvmStatic
    fun xorEncode(value: String): String {
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "7"
            ))
        ) return surgeonFlag.`surgeon$dispatch`(
            "7", arrayOf(
                value
            )
        ) as String
        // Blank input comes back unchanged, so "" maps to "".
        if (value.isBlank()) return value
        val key = 0x5a
        val data = value.toCharArray()
        // Each char is XORed with the same key. Applying xorEncode twice returns the input, since
        // x xor k xor k = x. Example: '1' (0x31) becomes 0x6B, 'k'.
        for (i in data.indices) data[i] = (data[i].code xor key).toChar()
        return String(data)
    }

    /**
     * 是否 < preShowTime 距离开场的时间
     * 以及 距离<preShowDistance
     */
    @JvmStatic
    fun getSeatDistanceState(
        pageMo: SeatPageMo,
        preShowTime: Int,
        preShowDistance: Int
    ): Int {
        // Returns 0 when more than preShowTime minutes remain or no cinema is set, 1 when the user
        // is within preShowDistance, and 2 when the user is farther away.
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        return if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "4"
            ))
        ) surgeonFlag.`surgeon$dispatch`(
            "4", arrayOf(
                pageMo,
                preShowTime,
                preShowDistance
            )
        ) as Int else {
            val leftMinutes: Long = run {
                val surgeonFlag: ISurgeon? = `$surgeonFlag`
                if (((surgeonFlag != null) && InstrumentAPI.support(
                        surgeonFlag, "6"
                    ))
                ) surgeonFlag.`surgeon$dispatch`(
                    "6", arrayOf(
                        pageMo
                    )
                ) as Long else try { //距离开场时间
                    // showTime is read as epoch seconds, matching now. Example: a show 3600 s
                    // ahead gives 60 minutes. A failure gives 0, which is at most any non-negative
                    // preShowTime, so the distance check still runs.
                    val showTime: Long = pageMo.schedule.showTime
                    val now = Date().time / 1000
                    (showTime - now) / 60
                } catch (ignored: Exception) {
                    Logger2.logException(ignored)
                    0
                }
            }
            // Example with preShowTime 30: 45 minutes left returns 0, while 20 minutes left goes
            // on to the distance check.
            if (leftMinutes > preShowTime) {
                return 0
            } else {
                //需要判断用户距离影院距离
                val cinemaMo: CinemaMo? = pageMo.cinema
                cinemaMo?.let {
                    val distance: Long = DistanceCalculator.distanceFromCurrentLocation(it.longitude, it.latitude)
                    // A distance exactly equal to preShowDistance counts as near and returns 1.
                    return if (distance > preShowDistance) 2 else 1
                }
            }
            // Reached only when the countdown is within range but pageMo.cinema is null.
            return 0
        }
    }

}
