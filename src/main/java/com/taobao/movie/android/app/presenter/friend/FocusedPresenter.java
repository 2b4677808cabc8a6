/*
 * Loads the list of users this account follows in pages of 10 through the inherited friend
 * service. loadFirstPage sends no cursor and reports to the first-page listener. loadMorePage
 * sends the stored pageCursor and reports to the more-page listener.
 */
package com.taobao.movie.android.app.presenter.friend;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FocusedPresenter extends FollowedPresenter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void loadFirstPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            this.friendService.getFocusUsersByPage(hashCode(), 2, 10, null, this.firstPageListener);
        }
    }

    @Override
    protected void loadMorePage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // The same size 10 and second argument 2 as the first page, so only the cursor
            // distinguishes later pages.
            this.friendService.getFocusUsersByPage(hashCode(), 2, 10, this.pageCursor, this.morePageListener);
        }
    }
}
