/*
 * Receives the result of the order cash-back asset query: a non-null result goes to the
 * presenter's cash-back handling, while a failure may post a delayed task on the presenter's
 * handler, and the retry path runs back through the presenter's retryCashBackQuery.
 */
package com.taobao.movie.android.app.presenter.order;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import unnamed.LottieHideTask;

public class OrderingResultBasePresenter$7 extends MtopResultSimpleListener<OrderAssetResultMo> {
    final OrderingResultBasePresenter presenter;

    OrderingResultBasePresenter$7(OrderingResultBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int code, int subCode, String msg) {
        super.onFail(code, subCode, msg);

        // Nothing is posted when subCode is 3002, code is 3003, or the query count exceeds 10; a
        // count of exactly 10 still posts.
        if (subCode != 3002 && code != 3003 && OrderingResultBasePresenter.getAssetQueryCount(presenter) <= 10) {
            OrderingResultBasePresenter.getHandler(presenter).postDelayed(new LottieHideTask(this), 500);
        }
    }

    private void retryCashBackQuery() {
        OrderingResultBasePresenter.retryCashBackQuery(presenter);
    }

    @Override
    public void onSuccess(@Nullable OrderAssetResultMo orderAssetResultMo) {
        if (orderAssetResultMo != null) {
            OrderingResultBasePresenter.handleCashBackAsset(presenter, orderAssetResultMo);
        }
    }

    public static void retry(OrderingResultBasePresenter$7 listener) {
        listener.retryCashBackQuery();
    }
}
