/*
 * Builds the seat-page prefetch request from the launch bundle. It resolves a schedule id and
 * reads the other ids. It then returns a preview request or a full schedule-seat request,
 * depending on scheduleMode.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.taobao.movie.android.app.seat.biz.mtop.PreviewScheduleSeatRequest
import com.taobao.movie.android.app.seat.biz.mtop.ScheduleSeatRequest
import com.taobao.movie.android.integration.schedule.model.ScheduleMo
import com.taobao.movie.android.integration.seat.model.SeatPageMo

class ScheduleSeatRequestBuilder : PrefetchRequestBuilder<SeatPageMo> {
    override fun build(bundle: Bundle?): DoloresRequest<SeatPageMo>? {
        PerfTimer.printer.d("选择页面开始预加载")
        // With no bundle, no prefetch request is made.
        bundle ?: return null
        val mo: ScheduleMo? = bundle.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO") as ScheduleMo?
        var scheduleId: String? = mo?.id
        // The serialized schedule's id is used first. If it is "-1", null or empty, the
        // "scheduleid" string is used instead; for example, id "-1" with scheduleid "123" gives
        // "123".
        if ("-1" == scheduleId || TextUtils.isEmpty(scheduleId)) {
            scheduleId = bundle.getString("scheduleid")
        }
        val lotteryId = bundle.getString("lotteryMixId")
        val preSaleCode = bundle.getString("presalecode")
        val endorseOrderId = bundle.getString("endorseOrderId")
        val scheduleMode = bundle.getString("scheduleMode")
        val movieDateId = bundle.getString("moviedateid")
        // Preview mode sends only the schedule id and the date id. The presale code, endorse order
        // id and lottery id are not sent.
        if ("yueying" == scheduleMode) {
            val request = PreviewScheduleSeatRequest()
            request.scheduleId = scheduleId
            request.movieDateId = movieDateId
            return request
        } else {
            val request = ScheduleSeatRequest()
            request.scheduleId = scheduleId
            request.movieDateId = movieDateId
            request.preSaleCode = preSaleCode
            // The endorse order id is sent under the name oriTbOrderId.
            request.oriTbOrderId = endorseOrderId
            //抽签场次ID
            request.lotteryMixId = lotteryId
            return request
        }
    }
}
