/*
 * Request for the previewScheduleSeat API that returns a SeatPageMo and can be preloaded. Its
 * preload key is derived from its own string form, so two requests with equal fields share a key.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

public class PreviewScheduleSeatRequest extends BaseRequest<SeatPageMo> implements IPreloadRequest {

    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String API_NAME;
    public String VERSION = "8.0";
    public String scheduleId;

    public String movieDateId;

    public PreviewScheduleSeatRequest() {
        API_NAME = "mtop.film.MtopSeatAPI.previewScheduleSeat";
    }

    @Nullable
    @Override
    public String preLoadCacheKey() {
        // Hashing toString makes the key cover the schedule, date, API name, version and both
        // flags, so changing any of them after a preload changes the key; distinct strings can
        // still share a hash.
        return String.valueOf(toString().hashCode());
    }

    @Override
    public String toString() {
        // Any field added to this request must also appear here, or the preload key will not tell
        // requests apart by it.
        return "PreviewScheduleSeatRequest{" +
                "scheduleId='" + scheduleId + '\'' +
                ", movieDateId='" + movieDateId + '\'' +
                ", API_NAME='" + API_NAME + '\'' +
                ", VERSION='" + VERSION + '\'' +
                ", NEED_ECODE=" + NEED_ECODE +
                ", NEED_SESSION=" + NEED_SESSION +
                '}';
    }
}
