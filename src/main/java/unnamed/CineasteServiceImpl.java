/*
 * Sends artiste and show lookups to ArtisteApi and returns their outcome only through the caller's
 * listener, since every method is void. Each method first rejects a null listener with
 * IllegalArgumentException. It then calls one static ArtisteApi method with a fixed leading
 * integer, the value of prepareShawshank(scene) and its own arguments, unchanged and in the order
 * received. The class declares no fields, so its methods need no particular call order.
 */
package unnamed;

import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.integration.cineaste.model.HotSearchWordMo;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteProductionsMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CineasteServiceImpl extends CineasteExtService {


    @Override
    public void getShowsByKeyword(int scene, String keyword,String cityId, int page, int size, MtopResultListener<ShowsByKeywordInfo> listener){
        Exist.b(Exist.a() ? 1 : 0);
        // The listener check runs before prepareShawshank(scene) is evaluated, so a null listener
        // throws before any request is prepared; every method in this class keeps that order.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // page and size get no range check here, so zero or negative values reach ArtisteApi as
        // given; the same holds for keyword and cityId, which may be null.
        ArtisteApi.queryShowsByKeyword(1, prepareShawshank(scene), keyword, cityId, page, size, listener);
    }



    @Override
    public void getHotSearchWords(int scene, MtopResultListener<List<HotSearchWordMo>> listener){
        Exist.b(Exist.a() ? 1 : 0);
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // Only the scene and listener are forwarded; there are no query arguments besides them.
        ArtisteApi.queryHotSearchWords(2, prepareShawshank(scene), listener);
    }

    @Override
    public void getArtistesByShowId(int scene, String showId, MtopResultListener<ArtisteResponseMo> listener){
        Exist.b(Exist.a() ? 1 : 0);
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // showId is forwarded without a null or empty check.
        ArtisteApi.queryArtistesByShowId(3, prepareShawshank(scene), showId, listener);
    }

    @Override
    public void getArtisteById(int scene, String artisteId, String showId, MtopResultListener<ArtisteMo> listener){
        Exist.b(Exist.a() ? 1 : 0);
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // artisteId comes before showId in both this method and the ArtisteApi call, and both are
        // Strings, so a swap would still compile.
        ArtisteApi.queryArtisteById(4, prepareShawshank(scene), artisteId, showId, listener);
    }

    @Override
    public void getArtisteImageById(int scene, String artisteId, String showId, MtopResultListener<ImagesMo> listener){
        Exist.b(Exist.a() ? 1 : 0);
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // Uses the same leading integer, 4, as getArtisteById; only the ArtisteApi method called
        // and the ImagesMo result type differ.
        ArtisteApi.queryArtisteImageById(4, prepareShawshank(scene), artisteId, showId, listener);
    }

    @Override
    public void getProductsByArtisteId(int scene, String artisteId, String showId, int page, int pageSize, MtopResultListener<ArtisteProductionsMo> listener){
        Exist.b(Exist.a() ? 1 : 0);
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // page and pageSize are adjacent ints, so their order must be kept by hand; the compiler
        // would accept them swapped.
        ArtisteApi.queryProductsByArtisteId(5, prepareShawshank(scene), artisteId, showId, page, pageSize, listener);
    }

}
