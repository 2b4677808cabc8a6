/*
 * Caches a cinema's coordinates under "seatCinemaLocation", then reads them back to report the
 * user's distance to that cinema as the "OrderCinemaDistanceNew" event, whose "type" marks the
 * branch taken. Saving must come first, or the report takes type "2". checkCinemaDistance
 * separately grades a seat page by minutes to the show and by distance.
 */
package com.taobao.movie.android.app.util

import com.alibaba.pictures.piclocation.DistancePicUtil
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.order.model.ShowSeatItemVO
import com.taobao.movie.android.integration.oscar.model.PageCinameMo
import com.taobao.movie.android.integration.product.model.TicketDetailMo
import com.taobao.movie.android.integration.seat.model.SeatPageMo
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.android.utils.MovieCacheSet
import java.util.Date

object CinemaDistanceUtil {

    @JvmStatic
    fun saveCinemaLocation(cinemaMo: PageCinameMo?) {

        // A null cinema writes nothing and keeps any earlier cached pair, while null coordinates
        // are stored as empty strings.
        if (cinemaMo != null) {
            val longitude = cinemaMo.longitude?.toString() ?: ""
            val latitude = cinemaMo.latitude?.toString() ?: ""
            saveLocationToCache(longitude, latitude)
        }

    }

    @JvmStatic
    fun saveLocationToCache(longitude: String?, latitude: String?) {
        MovieCacheSet.n("seatCinemaLocation",
            arrayOf(longitude.orEmpty(),
            latitude.orEmpty()))
    }

    @JvmStatic
    fun reportCinemaDistance(activity: BaseActivity?, ticketDetail: TicketDetailMo?, seatItem: ShowSeatItemVO?) {
        if (activity == null) {
            return
        }
        val cinemaLocation = MovieCacheSet.h("seatCinemaLocation", Array<String?>::class.java)
        // Type "2" means no usable cached cinema position: it is missing, has fewer than two
        // entries, or has a null entry.
        if (cinemaLocation == null || cinemaLocation.size < 2) {
            activity.onUTButtonClick("OrderCinemaDistanceNew",
                "type", "2")
            return
        }
        val cinemaLat = cinemaLocation[0] ?: run {
            activity.onUTButtonClick("OrderCinemaDistanceNew",
                "type", "2")
            return
        }
        val cinemaLon = cinemaLocation[1] ?: run {
            activity.onUTButtonClick("OrderCinemaDistanceNew",
                "type", "2")
            return
        }
        val location = LocationPicFactory.createLocator()?.dangerousLocationPic
        // Type "1" means there is no current user location, or one of its coordinates is exactly
        // zero, since the product is then 0.0.
        if (location == null || location.longitude * location.latitude == 0.0) {
            activity.onUTButtonClick("OrderCinemaDistanceNew",
                "type", "1")
            return
        }
        val orderId = ticketDetail?.tbOrderId
        // Minutes until the show. A null seat item or a failed date parse gives 0, and a show that
        // has already started gives a negative value.
        val countdown = if (seatItem == null) {
            0L
        } else {
            try {
                val showDate = DateUtil.q(seatItem.showDate)
                val now = Date()
                (showDate.time - now.time) / 60000//毫秒变为分钟
            } catch (e: Exception) {
                LogUtil.logStackTrace(e)
                0L
            }
        }
        try {
            val newDistance = DistancePicUtil.calculateDistance(location.longitude, location.latitude, cinemaLat.toDouble(), cinemaLon.toDouble()).toInt()
            // Only countdowns of 120 or less can be high risk. For example, a countdown of 60
            // gives 60*1.5*60+1000 = 6400, so a distance of 7000 is "1".
            val highRisk = if (countdown <= 120 && newDistance > countdown * 1.5 * 60 + 1000) "1" else "0"
            activity.onUTButtonClick("OrderCinemaDistanceNew",
                "type", "0",
                "distance", "$newDistance",
                "orderId", orderId,
                "userPos", "${location.longitude}|${location.latitude}",
                "countdown", "$countdown",
                "cinemaPos", "$cinemaLat|$cinemaLon",
                "highRisk", "$highRisk")
        } catch (e: Exception) {
            LogUtil.logStackTrace(e)
        }

    }

    @JvmStatic
    fun checkCinemaDistance(pageMo: SeatPageMo, min: Int, dis: Int): Int {
        // Minutes from now to the show, treating showTime as seconds; any exception gives 0, which
        // then passes the min check.
        val showTime = try {
            (pageMo.schedule.showTime - Date().time / 1000) / 60//秒变为分钟
        } catch (e: Exception) {
            LogUtil.logStackTrace(e)
            0L
        }
        // Returns 0 when the show is more than min minutes away or the page has no cinema.
        // Otherwise it returns 2 if the distance exceeds dis, else 1. For example, min 30, a show
        // in 20 minutes, distance 5000 and dis 3000 give 2.
        if (showTime > min) return 0
        pageMo.cinema?.run {
            val distance = DistancePicUtil.distanceToDangerousLocation(longitude, latitude)
            return if (distance > dis) 2 else 1
        }
        return 0
    }
}
