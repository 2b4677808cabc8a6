/*
 * Builds and dispatches cinema queries: a cinema list, a single cinema's detail, and the cinemas
 * suitable for an activity or item. Both list queries reject an empty city before building
 * anything and report the failure straight to the listener, without any network call. Otherwise
 * each method fills a request, wraps it with a callback in RequestOptions and passes it to
 * RequestManager2.asyncRequest. The detail and suitable-list queries also attach a 24-hour cache
 * property whose key is concatenated from request fields.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.biz.mtop.CinemaDetailRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaDetailResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

/**
 * 影院相关
 */
public class CinemaApi {

    public static void queryCinemaList(int requestType, PostInterceptor shawshankPostInterceptor,
                                       RequestManager2 requestManager ,String cityId,
                                       double longitude, double latitude, String showId,
                                       long itemId, String pageCode, String regionName, int option,
                                       String osr, long date, int pagesize, int pageindex, String field,
                                       final MtopResultListener<CinemaListInfo> listener) {
        // TextUtils.isEmpty treats null and "" alike. Either one ends the call with onFail(4, -1,
        // "参数错误"), synchronously on the caller's thread, with no onPreExecute beforehand.
        if (TextUtils.isEmpty(cityId)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        CinemaListRequest request = new CinemaListRequest();
        request.cityCode = cityId;
        request.longitude = longitude;
        request.latitude = latitude;
        request.showId = showId;
        // Parameter and field names differ. itemId goes into activityid, osr into showTime, date
        // into showDate, option into support, and field into fieldExcludeOrInclude.
        request.activityid = itemId;
        request.pageCode = pageCode;
        request.fieldExcludeOrInclude = field;
        request.regionName = regionName;
        request.support = option;
        request.showDate = date;
        request.showTime = osr;
        request.pageSize=pagesize;
        request.pageIndex=pageindex;
        // The callback also receives the request, so it can write the session id into it just
        // before execution.
        RequestOptions<CinemaListResponse> cOptions = new RequestOptions<>(request,
                CinemaListResponse.class,
                true,
                requestType,
                new CinemaListCallback(request, listener));
        // Unlike queryCinemaDetail, this query carries the caller's post interceptor and turns on
        // setUseWua.
        cOptions.shawshankPostInterceptor = shawshankPostInterceptor;
        cOptions.setUseWua(true);
        requestManager.asyncRequest(cOptions);
    }

    public static void queryCinemaDetail(int requestType, RequestManager2 requestManager,
                                         String cinemaId, boolean cache,
                                         final MtopResultListener<CinemaDetailInfo> listener) {

        CinemaDetailRequest request = new CinemaDetailRequest();
        request.cinemaid = cinemaId;
        RequestOptions<CinemaDetailResponse> rOptions = new RequestOptions<>(request,
                CinemaDetailResponse.class,
                true,
                requestType,
                new CinemaDetailCallback(listener));
        // The key joins cinemaid, API_NAME, VERSION and field with no separator. A null cinemaId
        // still produces a key, which then starts with the text "null". The caller's cache flag is
        // passed as the fourth constructor argument.
        rOptions.setShawshankCacheProperty(new CacheProperty(request.cinemaid + request.API_NAME + request.VERSION + request.field,
                ExpiredTime.EXPIRED_TIME_24_HOURS, true, cache));
        requestManager.asyncRequest(rOptions);
    }

    public static void querySuitableCinemaList(int requestType, PostInterceptor shawshankPostInterceptor,
                                               RequestManager2 requestManager, String cityId, double longitude, double latitude,
                                               long activityId, long itemId, String field, boolean canceled, boolean isHeader,
                                               final MtopResultListener<SuitableCinemaListInfo> listener) {
        // Same empty-city guard as queryCinemaList, with the same status 4, code -1 and message.
        if (TextUtils.isEmpty(cityId)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }

        SuitableCinemaListRequest request = new SuitableCinemaListRequest();
        request.cityCode = cityId;
        request.longitude = longitude;
        request.latitude = latitude;
        // Here activityId and itemId fill separate fields, and both are part of the cache key
        // built below.
        request.activityid = activityId;
        request.itemid = itemId;
        request.field = field;
        RequestOptions<SuitableCinemaListResponse> rOptions = new RequestOptions<>(request,
                SuitableCinemaListResponse.class,
                true,
                requestType,
                new SuitableCinemaListCallback(listener));
        // Left operand is a String, so the longs are appended as text. For example, cityCode
        // "110100", itemid 5 and activityid 7 give "110100_5_7" before API_NAME.
        CacheProperty property = new CacheProperty(request.cityCode + "_" + request.itemid + "_" + request.activityid + request.API_NAME + request.VERSION,
                ExpiredTime.EXPIRED_TIME_24_HOURS, true, canceled);
        // isHeader goes into cacheOption after construction, while canceled is the constructor's
        // fourth argument.
        property.cacheOption = isHeader;
        rOptions.setShawshankCacheProperty(property);
        rOptions.shawshankPostInterceptor = shawshankPostInterceptor;
        requestManager.asyncRequest(rOptions);

    }

}
