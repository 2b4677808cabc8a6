/*
 * Serves the artiste and keyword-show queries of CineasteExtService by passing each call on to a
 * static CineasteBizService method, with the caller's MtopResultListener handed along unchanged.
 * Three of the four methods first check the static $surgeonFlag hook. When InstrumentAPI.support
 * accepts that method's key, the receiver and arguments go to surgeon$dispatch and the local body
 * is skipped, including the null-listener check.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.service.biz.CineasteBizService;
import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteProductionsMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Each query rejects a null listener, then sends one request through CineasteBizService with a fixed
 * first argument per method.
 */
public class ArtisteService extends CineasteExtService {
    /**
     * Shared by every instance; each method reads it once into a local, so the support test and
     * the dispatch use the same reference.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void getArtisteById(int artisteId, String bizKey, String receipt, MtopResultListener<ArtisteMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        // Keys are distinct within this class, and the dispatched array always puts this first,
        // then the parameters in declaration order.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, artisteId, bizKey, receipt, listener});
            return;
        }
        // Failing here means no request is built for a call that has nowhere to deliver its
        // outcome.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // Only artisteId passes through prepareShawshank; bizKey and receipt are forwarded as
        // given.
        CineasteBizService.queryArtisteById(4, prepareShawshank(artisteId), bizKey, receipt, listener);
    }

    @Override
    public void getArtistesByShowId(int showId, Context context, String receipt, MtopResultListener<ArtisteResponseMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, showId, context, receipt, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CineasteBizService.queryArtistesByShowId(3, context, receipt, listener);
    }

    @Override
    public void getProductsByArtisteId(int artisteId, String bizKey, String receipt, int nodeType, int pageIndex, MtopResultListener<ArtisteProductionsMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, artisteId, bizKey, receipt, nodeType, pageIndex, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // nodeType and pageIndex are forwarded without any range check here.
        CineasteBizService.queryArtisteProductions(5, prepareShawshank(artisteId), bizKey, receipt, nodeType, pageIndex, listener);
    }

    @Override
    public void getShowsByKeyword(int requestType, String cityCode, String keyword, int pageSize, int pageIndex, MtopResultListener<ShowsByKeywordInfo> listener) {
        // This method has no hook check, so it always runs the local body.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The constant takes the first slot, and the requestType parameter is converted by
        // prepareShawshank into the second slot.
        CineasteBizService.queryShowsByKeyword(CINEASTE_REQUEST_TYPE_SHOWSBYKEYWORD, prepareShawshank(requestType), cityCode, keyword, pageSize, pageIndex, listener);
    }
}
