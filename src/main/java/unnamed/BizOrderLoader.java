/*
 * Builds a BizOrdersRequest from paging, filter and business-type arguments and sends it
 * asynchronously. The given listener is wired to cache-hit, error and failure callbacks through a
 * chain of binder helpers.
 */
package unnamed;

import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.BizOrdersRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;

public class BizOrderLoader {
    private static transient ISurgeon $surgeonFlag;

    public static void loadBizOrders(int type, DoloresClearStoreProvider clearStoreProvider, int currentPage, int pageSize, String orderFlag, int bizType, String mark, int commitOrderType, MtopResultListener<BizOrderInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation hook supports key "1", the whole call goes to it with all nine
        // arguments boxed in order, and no request is built or sent.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{type, clearStoreProvider, currentPage, pageSize, orderFlag, bizType, mark, commitOrderType, listener});
            return;
        }
        BizOrdersRequest bizOrdersRequest = new BizOrdersRequest();
        bizOrdersRequest.currentPage = currentPage;
        bizOrdersRequest.pageSize =  pageSize;
        bizOrdersRequest.orderFlag = orderFlag;
        bizOrdersRequest.bizType = bizType;
        bizOrdersRequest.mark = mark;
        // The field list comes from the shared bizorders filter constant, not from any argument.
        bizOrdersRequest.field = MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_BIZORDERS);
        bizOrdersRequest.statusFilter = commitOrderType;

        // The request is executed first, then the cache binder and hit-cache dispatcher are
        // attached, then the error binder, and the fail binder wraps the result last; each numeric
        // code is passed to its helper as given.
        MtopFailBinder2.bindFailListener(listener, 12, ErrorListenerBinder.bind(listener, 12,
                CacheResultBinder.bind(listener, 15, DoloresRequestBuilder.ofBaseRequest(bizOrdersRequest).withClearStoreProvider(clearStoreProvider).executeAsync(false)).doOnHitCache(new CacheAndStartDispatcher(listener, 16)))
        );
    }

}
