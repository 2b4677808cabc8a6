/*
 * Response type whose payload is typed as QuaryMissionInfo through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.QuaryMissionInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class FilmMissionResponse extends BaseResponseT<QuaryMissionInfo> {
}
