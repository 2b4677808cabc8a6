/*
 * Implements the performance-list and authentication requests of PerformExtService by passing them
 * to static PerformBizeService calls. Each method first checks the $surgeonFlag handler; when it
 * supports that method's id, the receiver and all arguments go to surgeon$dispatch and the body
 * below is skipped. Results come back through the supplied MtopResultListener rather than as a
 * return value.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.performance.biz.mtop.AuthenticationResponse;
import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.app.performance.biz.service.biz.PerformBizeService;
import com.taobao.movie.android.integration.performance.service.PerformExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

public class PerformServiceImpl extends PerformExtService {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void queryPerformList(int requestType, ShawshankPostInterceptor shawshankInterceptor, long cinemaId, String bizCode, String performType, int pageSize, MtopResultListener<PerformListResponse> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, requestType, shawshankInterceptor, cinemaId, bizCode, performType, pageSize, listener});
            return;
        }
        // A null listener is rejected up front because the response has no other way back to the
        // caller.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The first argument is derived from the cinema id, e.g. cinemaId 100 passes 101, and
        // requestType goes through prepareShawshank before it is passed on.
        PerformBizeService.queryPerformList((int) (1L + cinemaId), shawshankInterceptor, prepareShawshank(requestType), cinemaId, bizCode, performType, pageSize, listener);
    }

    @Override
    public void authenticationRequest(int cinemaId, String scCode, MtopResultListener<AuthenticationResponse> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, cinemaId, scCode, listener});
            return;
        }
        PerformBizeService.requestAuthentication(2, prepareShawshank(cinemaId), scCode, listener);
    }
}
