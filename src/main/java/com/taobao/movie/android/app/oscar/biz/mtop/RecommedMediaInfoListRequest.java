/*
 * Request for refreshed recommended media, sized by fetchNum and filtered by city, network type
 * and fetch type, with RecommendMediaListResponse as its declared result.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.annotation.NonNull;

import com.alibaba.pictures.request.BaseRequest;

public class RecommedMediaInfoListRequest extends BaseRequest<RecommendMediaListResponse> {

    public String API_NAME = "mtop.film.MtopRecommendAPI.refreshRecommandMedias";
    public String VERSION = "8.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public int fetchNum;
    public String cityCode;
    public String networkType;
    public String fetchType;

    @NonNull
    @Override
    public String markRequestLabel() {
        return "shawshank";
    }
}
