/*
 * Login-result callback that SubscribeTopicPresenter passes to its login dialog. It holds the
 * presenter in this$0, and its status method acts only when InstrumentAPI supports id "1",
 * forwarding the status to $surgeonFlag.
 */
package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class SubscribeTopicLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    final SubscribeTopicPresenter this$0;

    SubscribeTopicLoginListener(SubscribeTopicPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void OnResultStatus(int status) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, status});
        }

    }
}
