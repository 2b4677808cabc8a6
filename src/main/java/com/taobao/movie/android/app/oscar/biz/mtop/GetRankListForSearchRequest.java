/*
 * Describes the search rank-list call with its API name, version and flags, sends a rank type and
 * city code, and is typed to return a RankListVO.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.RankListVO;

public class GetRankListForSearchRequest extends BaseRequest<RankListVO> {
    public String API_NAME = "mtop.film.MtopSearchAPI.getRankListByTypeForSearch";
    public String VERSION = "9.6";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public int rankType;
    public String cityCode;
}
