/*
 * Builds two mtop requests for the movie-date feature, one for a city's banner and one for the
 * recommended list of a show, and hands each to the given Shawshank together with the caller's
 * task id and listener.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateBannerRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateBannerResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateRecommendListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateRecommendListResponse;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.integration.oscar.model.MovieDateBannerInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.shawshank.Shawshank;

public class MovieDateRequests {
    private static transient ISurgeon $surgeonFlag;

    public static void requestDateBanner(int taskId, Shawshank shawshank, String cityCode, MtopResultListener<MovieDateBannerInfo> listener) {
        // When the instrumentation hook supports key "1", the call and its arguments go to the
        // hook and no request is sent; the other method repeats this check with its own key.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{taskId, shawshank, cityCode, listener});
            return;
        }
        MovieDateBannerRequest request = new MovieDateBannerRequest();
        request.cityCode = cityCode;
        // The listener receives the result parsed as MovieDateBannerResponse, tagged with the
        // caller's taskId.
        shawshank.a(new DefaultShawshankRequestT<>(request, MovieDateBannerResponse.class, true, taskId, listener), true);
    }

    public static void requestRecommendList(int taskId, Shawshank shawshank, String showId, String cityCode,
                                            double longitude, double latitude, MtopResultListener<FilmDetailMovieDateMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{taskId, shawshank, showId, cityCode, longitude, latitude, listener});
            return;
        }
        MovieDateRecommendListRequest request = new MovieDateRecommendListRequest();
        request.cityCode = cityCode;
        request.showId = showId;
        // Coordinates are copied as given with no range check, so values of 0.0 are sent
        // unchanged.
        request.latitude = latitude;
        request.longitude = longitude;
        shawshank.a(new DefaultShawshankRequestT<>(request, MovieDateRecommendListResponse.class, true, taskId, listener), true);
    }
}
