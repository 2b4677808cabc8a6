/*
 * Handles the reply to one cash-back asset query made for an OrderingResultBasePresenter. A
 * non-null success result goes to the presenter, which shows a dialog only when showLottieUrl is
 * non-empty. A failure first runs the base handling and may then re-issue the query through the
 * presenter's queryCashBack, which creates a new callback each time. Both handlers first let
 * surgeon$dispatch take the call when InstrumentAPI.support accepts their id.
 */
package com.taobao.movie.android.app.presenter.order;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

public class CashBackAssetCallback extends MtopResultSimpleListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingResultBasePresenter presenter;

    CashBackAssetCallback(OrderingResultBasePresenter orderingResultBasePresenter) {
        this.presenter = orderingResultBasePresenter;
    }

    public static void retryQueryCashBack(CashBackAssetCallback callback) {
        OrderingResultBasePresenter.callQueryCashBack(callback.presenter);
    }

    @Override
    public void onFail(int mtopResId, int bizErrorCode, String msg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, mtopResId, bizErrorCode, msg});
            return;
        }
        super.onFail(mtopResId, bizErrorCode, msg);
        // Retry after 500 ms unless the error codes match or more than ten queries were made.
        if (bizErrorCode != 3002 && mtopResId != 3003 && OrderingResultBasePresenter.getCashBackQueryCount(this.presenter) <= 10) {
            // The first query sets the count to 1, so failures keep retrying until the eleventh
            // query fails. Each retry is posted to the presenter's Handler, which detachView
            // empties.
            OrderingResultBasePresenter.getHandler(this.presenter).postDelayed(() -> retryQueryCashBack(this), 500L);
        }
    }

    @Override
    public void onSuccess(@Nullable Object obj) {
        // The cast happens before the dispatch check, so surgeon$dispatch receives the typed
        // result.
        OrderAssetResultMo orderAssetResultMo = (OrderAssetResultMo) obj;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, orderAssetResultMo});
        } else if (orderAssetResultMo != null) {
            OrderingResultBasePresenter.onOrderAssetLoaded(this.presenter, orderAssetResultMo);
        }
    }
}
