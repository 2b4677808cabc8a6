/*
 * Builds film-related requests and hands them to a RequestManager2. Each request is wrapped in
 * RequestOptions together with a response class, a priority and a callback that reshapes the raw
 * result for the caller's MtopResultListener. The overloads of a differ only in parameter types
 * and order, so the argument list alone decides which request is sent. Several overloads attach a
 * CacheProperty whose key is built by concatenating the API name, the version and request fields,
 * with a 24-hour expiry. Some of them also call setUseWua(true).
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.DoneFilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.GetShowsByActivityIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowVideoRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowVideoResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.TrailersRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.TrailersResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.UpcomingFilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.WantedFilmListRequest;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import pnf.this_.object.does.not.Exist;

public class FilmMtopApi {
	/**
	 * Requests one page of upcoming films for a city and attaches the device id. The cache key is
	 * built only from API_NAME, VERSION, cityCode and fieldExcludeOrInclude. For example, cityCode
	 * "110100" and field "a" give API_NAME + VERSION + "110100a".
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String cityCode, String fieldExcludeOrInclude, boolean useCache, boolean ignoreExipred, int pageIndex, int pageSize, MtopResultListener<FilmListInfo> listener) {
        UpcomingFilmListRequest request = new UpcomingFilmListRequest();
        request.cityCode = cityCode;
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        request.deviceid = DeviceInfo3.getDeviceId2(MovieSdk.getInstance().isWebContentsDebuggingEnabled());
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        RequestOptions options = new RequestOptions(request, FilmListResponse.class, true, priorityLevel, new UpcomingFilmListCallback(listener));
        CacheProperty prop = new CacheProperty(request.API_NAME + request.VERSION + request.cityCode + request.fieldExcludeOrInclude, ExpiredTime.EXPIRED_TIME_24_HOURS, true, ignoreExipred);
        // The four-argument constructor takes ignoreExpired but not useCache, so useCache is set
        // on the property afterwards.
        prop.useCache = useCache;
        options.setShawshankCacheProperty(prop);
        manager.asyncRequest(options);
    }
	
	/**
	 * Requests one page of WantedFilmListRequest for a user and a city, with no cache property
	 * attached. It is told apart from the next overload only by argument order. Here the two ints
	 * come right after the two Strings and cityCode comes last. The next overload takes pageSize,
	 * then a String lastId, then currentPage.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String fieldExcludeOrInclude, String userId, int pageSize, int currentPage, String cityCode, boolean useCache, boolean ignoreExpired, MtopResultListener<FilmListInfo> listener) {
        WantedFilmListRequest request = new WantedFilmListRequest();
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        request.userId = userId;
        request.pageSize = pageSize;
        request.currentPage = currentPage;
        request.cityCode = cityCode;
        manager.asyncRequest(new RequestOptions(request, FilmListResponse.class, true, priorityLevel, new WantedFilmListCallback(listener)));
    }	
	
	/**
	 * Requests one page of DoneFilmListRequest for a user, setting lastId alongside currentPage.
	 * No cache property is attached before asyncRequest.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String fieldExcludeOrInclude, String userId, int pageSize, String lastId, int currentPage, boolean useCache, boolean ignoreExpired, MtopResultListener<FilmListInfo> listener) {
        DoneFilmListRequest request = new DoneFilmListRequest();
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        request.userId = userId;
        request.pageSize = pageSize;
        request.currentPage = currentPage;
        request.lastId = lastId;
        manager.asyncRequest(new RequestOptions(request, FilmListResponse.class, true, priorityLevel, new DoneFilmListCallback(listener)));
    }
	
	/**
	 * This is the general film-list request: city, pageCode, activity and field are all set on a
	 * FilmListRequest. It is the only path here that carries a caller-supplied activityid together
	 * with a city. The cache key uses citycode, activityid and field, plus the API name and
	 * version.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String cityCode, String archivingOrRecommend, String activityid, String field, boolean useCache, boolean ignoreExpired, MtopResultListener<FilmListInfo> listener) {
        FilmListRequest request = new FilmListRequest();
        request.citycode = cityCode;
        request.activityid = activityid;
        request.field = field;
        request.pageCode = archivingOrRecommend;
        // The callback receives the request object itself, so it can set the session id on it in
        // onPreExecute.
        RequestOptions options = new RequestOptions(request, FilmListResponse.class, true, priorityLevel, new FilmListCallback(request, listener));
        CacheProperty prop = new CacheProperty(request.API_NAME + request.VERSION + request.citycode + request.activityid + request.field, ExpiredTime.EXPIRED_TIME_24_HOURS, true, ignoreExpired);
        prop.useCache = useCache;
        options.setShawshankCacheProperty(prop);
        options.setUseWua(true);
        manager.asyncRequest(options);
    }
	
	/**
	 * This overload forwards to the general overload with activityid null. It is told apart from
	 * the activity-only overload below by taking a cityCode and one more String.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String cityCode, String archivingOrRecommend, String field, boolean useCache, boolean ignoreExpired, MtopResultListener<FilmListInfo> listener) {
        FilmMtopApi.a(priorityLevel, manager, cityCode, archivingOrRecommend, null, field, useCache, ignoreExpired, listener);
    }	
	
	/**
	 * Requests trailer images for a show. The cache key comes from request.getNetCacheUrl(), and
	 * the property is built with the five-argument constructor using fixed flags rather than
	 * caller-supplied ones.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String showid, String extra, boolean isCat, String field, MtopResultListener<ImagesMo> listener, long timeOut) {
        TrailersRequest request = new TrailersRequest();
        request.showid = showid;
        request.field = field;
        request.isCat = isCat;
        RequestOptions options = new RequestOptions(request, TrailersResponse.class, true, priorityLevel, new TrailersCallback(listener));
        options.setShawshankCacheProperty(new CacheProperty(request.getNetCacheUrl(), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        manager.asyncRequest(options);
    }

	/**
	 * Requests one show's detail. The cache key is produced by request.getCacheKey(cacheKeyPart),
	 * so part of the key is chosen by the caller. The options have setUseWua enabled.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String field, String showid, String cityCode, String cacheKeyPart, MtopResultListener<ShowMo> listener) {
        FilmDetailRequest request = new FilmDetailRequest();
        request.showid = showid;
        request.fieldExcludeOrInclude = field;
        request.cityCode = cityCode;
        RequestOptions options = new RequestOptions(request, FilmDetailResponse.class, true, priorityLevel, new FilmDetailCallback(request, listener));
        options.setShawshankCacheProperty(new CacheProperty(request.getCacheKey(cacheKeyPart), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, true));
        options.setUseWua(true);
        manager.asyncRequest(options);
    }

	/**
	 * Requests the shows of one activity without any city. The key is API_NAME + VERSION +
	 * activityid + field. ActivityFilmListCallback is given the request so its onPreExecute can
	 * set the session id.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String activityid, String field, boolean useCache, boolean ignoreExpired, MtopResultListener<FilmListInfo> listener) {
        GetShowsByActivityIdRequest request = new GetShowsByActivityIdRequest();
        request.activityid = activityid;
        request.field = field;
        RequestOptions options = new RequestOptions(request, FilmListResponse.class, true, priorityLevel, new ActivityFilmListCallback(request, listener));
        CacheProperty prop = new CacheProperty(request.API_NAME + request.VERSION + request.activityid + request.field, ExpiredTime.EXPIRED_TIME_24_HOURS, true, ignoreExpired);
        prop.useCache = useCache;
        options.setShawshankCacheProperty(prop);
        options.setUseWua(true);
        manager.asyncRequest(options);
    }
	
	/**
	 * Builds the same FilmListRequest and key shape as the general overload, with activityid fixed
	 * to null. It reports through CityFilmListCallback, which also clears show extras on network
	 * results, and it passes the options to asyncCache instead of asyncRequest.
	 */
	public static void b(int priorityLevel, RequestManager2 manager, String cityCode, String pageCode, String field, boolean useCache, boolean ignoreExpired, MtopResultListener<FilmListInfo> listener) {
        FilmListRequest request = new FilmListRequest();
        request.citycode = cityCode;
        request.activityid = null;
        request.field = field;
        request.pageCode = pageCode;
        RequestOptions options = new RequestOptions(request, FilmListResponse.class, true, priorityLevel, new CityFilmListCallback(request, listener));
        // Java concatenation turns the null activityid into the text "null". So citycode "330100"
        // and field "f" give API_NAME + VERSION + "330100nullf", the same key the general overload
        // builds for that city and field when no activity is given.
        CacheProperty prop = new CacheProperty(request.API_NAME + request.VERSION + request.citycode + request.activityid + request.field, ExpiredTime.EXPIRED_TIME_24_HOURS, true, ignoreExpired);
        prop.useCache = useCache;
        options.setShawshankCacheProperty(prop);
        options.setUseWua(true);
        manager.asyncCache(options);
    }

	/**
	 * Requests a show's video info with no cache property and without setUseWua.
	 */
	public static void a(int priorityLevel, RequestManager2 manager, String showid, String cityCode, MtopResultListener<ShowVideoMo> listener) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        ShowVideoRequest request = new ShowVideoRequest();
        request.showid = showid;
        request.cityCode = cityCode;
        RequestOptions options = new RequestOptions(request, ShowVideoResponse.class, true, priorityLevel, new ShowVideoCallback(listener));
        manager.asyncRequest(options);
    }
	
}
