/*
 * Builds the seat-map request for the seat selection page from a Bundle of extras, as a
 * PrefetchRequestBuilder. build first logs a timing mark. It then takes the schedule id from a
 * serialized ScheduleMo, or falls back to a plain string extra. Finally it picks one of two
 * request types from the scheduleMode extra and copies the other extras onto it. When the
 * surgeonFlag hook supports key "1", build returns whatever the hook gives instead.
 */
package com.taobao.movie.android.app.prefetch

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.pictures.request.BaseRequest
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.seat.biz.mtop.PreviewScheduleSeatRequest
import com.taobao.movie.android.app.seat.biz.mtop.ScheduleSeatRequest
import com.taobao.movie.android.integration.schedule.model.ScheduleMo
import com.taobao.movie.android.integration.seat.model.SeatPageMo
import com.taobao.movie.android.sdk.infrastructure.statics.PerfTimePrinter

class SelectSeatRequestBuilder : PrefetchRequestBuilder<SeatPageMo> {

    override fun build(params: Bundle?): DoloresRequest<SeatPageMo>? {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, params)) as DoloresRequest<SeatPageMo>?
        } else {
            PerfTimePrinter.logTimeBetween("选择页面开始预加载")

            var req: BaseRequest<SeatPageMo>? = null
            // A null Bundle yields a null request, but the timing mark above has already been
            // logged.
            if (params == null) return null
            //get intent parameter
            val scheduleMo = params.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO") as ScheduleMo?
            var scheduleId: String? = scheduleMo?.id
            // The id from ScheduleMo is replaced by the "scheduleid" extra when it is null, empty
            // or "-1". For example, a ScheduleMo id of "-1" with scheduleid "123" gives "123". The
            // extra may itself be missing and leave the id null.
            if ("-1" == scheduleId || TextUtils.isEmpty(scheduleId)) {
                scheduleId = params.getString("scheduleid")
            }

            val lotteryMixId = params.getString("lotteryMixId")

            val preSaleCode = params.getString("presalecode")

            val oriTbOrderId = params.getString("endorseOrderId")

            val scheduleMode = params.getString("scheduleMode")

            val movieDateId = params.getString("moviedateid")

            // Only the exact value "yueying" picks PreviewScheduleSeatRequest, which gets just the
            // schedule and date ids. Any other value, null included, picks ScheduleSeatRequest,
            // which also gets the presale code, original order id and lottery mix id. Extras that
            // are missing are set as null.
            if ("yueying" == scheduleMode) {
                // 约影接口
                val tReq = PreviewScheduleSeatRequest()
                req = tReq
                tReq.scheduleId = scheduleId
                tReq.movieDateId = movieDateId
            } else {
                // 通用接口
                val tReq = ScheduleSeatRequest()
                req = tReq
                tReq.scheduleId = scheduleId
                tReq.movieDateId = movieDateId
                tReq.preSaleCode = preSaleCode
                tReq.oriTbOrderId = oriTbOrderId
                tReq.lotteryMixId = lotteryMixId
            }
            return req
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

    }
}
