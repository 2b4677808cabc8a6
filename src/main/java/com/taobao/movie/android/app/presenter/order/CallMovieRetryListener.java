/*
 * Click listener that, on any dialog button, tells the ordering view to call the movie. The
 * view-attached guard on the stored presenter drops clicks that arrive once the view is gone.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class CallMovieRetryListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    CallMovieRetryListener(OrderingNewPresenter orderingNewPresenter) {
        this.presenter = orderingNewPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook reports support for key "1", control goes to surgeon$dispatch with the
        // receiver, dialog and boxed which, and nothing else runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
        } else if (this.presenter.isViewAttached()) {
            ((IOrderingNewView) this.presenter.getView()).callMovie();
        }
    }
}
