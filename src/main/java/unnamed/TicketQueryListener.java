/*
 * Result listener for the ticket query started by TicketRemindManager.queryTickets. A cache hit
 * that has data is kept in cachedInfo. On success the fresh result is tried first, and the cached
 * one is tried only when showRemindIfNeeded returns false. On failure only the cached result is
 * tried.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;

class TicketQueryListener implements MtopResultListener<BizTicketInfo>{
    /**
     * Stays null until hitCache reports data, and onFail and the fallback pass it on even when
     * null.
     */
    private BizTicketInfo cachedInfo;
    final TicketRemindManager manager;

    TicketQueryListener(TicketRemindManager manager){
        this.manager = manager;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void hitCache(boolean hasData, BizTicketInfo data) {
        cacheInfo(hasData, data);
    }

    public void cacheInfo(boolean hasData, BizTicketInfo data){
        if (hasData) {
            cachedInfo = data;
        }
    }

    @Override
    public void onSuccess(BizTicketInfo data) {
        handleTicketInfo(data);
    }

    public void handleTicketInfo(BizTicketInfo data){
        if(!TicketRemindManager.access$4100(manager, data)){
            // The fallback result is ignored; each path calls showRemindIfNeeded at most twice.
            TicketRemindManager.access$4100(manager, cachedInfo);
        }
    }

    @Override
    public void onFail(int requestType, int errorCode, String msg) {
        TicketRemindManager.access$4100(manager, cachedInfo);
    }
}
