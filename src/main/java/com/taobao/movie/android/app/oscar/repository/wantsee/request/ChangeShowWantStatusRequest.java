/*
 * Describes one call to the changeshowwantstatus API. Its public fields carry the show, city and
 * operation parameters along with the API name, version and flags, and the response is typed as
 * ShowResultIndexMo.
 */
package com.taobao.movie.android.app.oscar.repository.wantsee.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;

public class ChangeShowWantStatusRequest extends BaseRequest<ShowResultIndexMo> {

    public String showId;

    public String cityCode;

    public int operationType;

    /**
     * sendLottery is sent as 0 unless a caller sets it.
     */
    public int sendLottery = 0;

    public String VERSION = "7.7";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String API_NAME = "mtop.film.mtopmindapi.changeshowwantstatus";
}
