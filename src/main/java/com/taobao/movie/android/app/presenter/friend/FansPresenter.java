/*
 * Loads the user's fans list in pages of 10 through the friend service inherited from
 * FollowedPresenter. The first page is requested with no cursor and reported to the first-page
 * listener. Later pages pass the stored pageCursor and report to the more-page listener.
 */
package com.taobao.movie.android.app.presenter.friend;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FansPresenter extends FollowedPresenter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void loadFirstPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            this.friendService.getFansByPage(hashCode(), 2, 10, null, this.firstPageListener);
        }
    }

    @Override
    protected void loadMorePage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // Reuses pageCursor as held by the parent at call time, so the cursor must already
            // have been updated from the previous page.
            this.friendService.getFansByPage(hashCode(), 2, 10, this.pageCursor, this.morePageListener);
        }
    }
}
