/*
 * Static entry points for cineaste-related queries. Each one builds a typed request, wraps it in
 * RequestOptions together with its response class and a callback, and hands it to the supplied
 * RequestManager2 for asynchronous execution. Results reach the caller's listener only through
 * those callback classes, which unwrap the response data. Two artiste queries also attach a
 * 24-hour cache keyed by the request's network cache URL. No state is kept between calls.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteByIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteImageByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteImageByIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteProductsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteProductsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtistesByShowIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtistesByShowIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.HotSearchWordsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.HotSearchWordsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowsByKeywordRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowsByKeywordResponse;
import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.integration.cineaste.model.HotSearchWordMo;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteProductionsMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;

import java.util.List;

public class CineasteApi {

    /**
     * The paging values are copied into the request unchanged. No range check or keyword
     * validation happens here.
     */
    public static void queryShowsByKeyword(int requestType, RequestManager2 requestManager, String cityCode, String keyword,
                                           int pageSize, int currentPageIndex, MtopResultListener<ShowsByKeywordInfo> listener) {
        ShowsByKeywordRequest request = new ShowsByKeywordRequest();
        request.cityCode = cityCode;
        request.keyword = keyword;
        request.pageSize = pageSize;
        request.currentPage = currentPageIndex;
        // The callback gets only the listener, so nothing touches the request after it is queued.
        RequestOptions<ShowsByKeywordResponse> options = new RequestOptions<>(request,
                ShowsByKeywordResponse.class,
                true,
                requestType,
                new ShowsByKeywordCallback(listener));
        requestManager.asyncRequest(options);
    }

    /**
     * The request carries no caller-supplied fields, so every call sends the same request. Cache
     * hits and successes both deliver returnValue.
     */
    public static void queryHotSearchWords(int requestType, RequestManager2 requestManager, MtopResultListener<List<HotSearchWordMo>> listener) {
        HotSearchWordsRequest request = new HotSearchWordsRequest();
        RequestOptions<HotSearchWordsResponse> options = new RequestOptions<>(request,
                HotSearchWordsResponse.class,
                true,
                requestType,
                new HotSearchWordsCallback(listener));
        requestManager.asyncRequest(options);
    }

    /**
     * Only the show id is set. The listener receives the response's returnValue as it is.
     */
    public static void queryArtistesByShowId(int requestType, RequestManager2 requestManager, String showId, MtopResultListener<ArtisteResponseMo> listener) {
        ArtistesByShowIdRequest request = new ArtistesByShowIdRequest();
        request.showId = showId;
        RequestOptions<ArtistesByShowIdResponse> options = new RequestOptions<>(request,
                ArtistesByShowIdResponse.class,
                true,
                requestType,
                new ArtistesByShowIdCallback(listener));
        requestManager.asyncRequest(options);
    }

    public static void queryArtisteById(int requestType, RequestManager2 requestManager, String artisteId, String cityCode, MtopResultListener<ArtisteMo> listener) {
        ArtisteByIdRequest request = new ArtisteByIdRequest();
        request.artisteId = artisteId;
        request.cityCode = cityCode;
        RequestOptions<ArtisteByIdResponse> options = new RequestOptions<>(request,
                ArtisteByIdResponse.class,
                true,
                requestType,
                new ArtisteByIdCallback(listener));
        // getNetCacheUrl() is called after artisteId and cityCode are assigned, so the cache key
        // is taken from the filled request. Fields set after this line would not affect the key.
        options.setShawshankCacheProperty(new CacheProperty(request.getNetCacheUrl(), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        requestManager.asyncRequest(options);
    }

    public static void queryArtisteImageById(int requestType, RequestManager2 requestManager, String artisteId, String cityCode, MtopResultListener<ImagesMo> listener) {
        ArtisteImageByIdRequest request = new ArtisteImageByIdRequest();
        request.artisteId = artisteId;
        request.cityCode = cityCode;
        RequestOptions<ArtisteImageByIdResponse> options = new RequestOptions<>(request,
                ArtisteImageByIdResponse.class,
                true,
                requestType,
                new ArtisteImageByIdCallback(listener));
        // This uses the same 24-hour caching as queryArtisteById, with the key taken from this
        // request type's own getNetCacheUrl().
        options.setShawshankCacheProperty(new CacheProperty(request.getNetCacheUrl(), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        requestManager.asyncRequest(options);
    }

    /**
     * This is the only query here whose result is reshaped. Its callback passes the response data
     * through toProductionsMo instead of forwarding returnValue directly.
     */
    public static void queryArtisteProducts(int requestType, RequestManager2 requestManager, String artisteId, String cityCode,
                                            int pageSize, int currentPageIndex,
                                            MtopResultListener<ArtisteProductionsMo> listener) {
        ArtisteProductsRequest request = new ArtisteProductsRequest();
        request.artisteId = artisteId;
        request.cityCode = cityCode;
        request.pageSize = pageSize;
        request.currentPage = currentPageIndex;
        RequestOptions<ArtisteProductsResponse> options = new RequestOptions<>(request,
                ArtisteProductsResponse.class,
                true,
                requestType,
                new ArtisteProductsCallback(listener));
        requestManager.asyncRequest(options);
    }

    /**
     * This never returns null. A null response yields an ArtisteProductionsMo with default fields,
     * which lets ArtisteProductsCallback pass response.data straight through. The productions list
     * is assigned by reference.
     */
    static ArtisteProductionsMo toProductionsMo(ArtisteProductsResponse response) {
        ArtisteProductionsMo mo = new ArtisteProductionsMo();
        if (null != response) {
            mo.count = response.count;
            mo.productions = response.returnValue;
        }
        return mo;
    }
}
