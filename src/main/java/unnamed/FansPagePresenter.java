/*
 * Loads the fans list page by page through the friendService inherited from FollowedPresenter. The
 * first load passes a null cursor to pageLoader, and later loads pass lastId to moreLoader. Each
 * method first hands off entirely to a surgeon patch when one supports its dispatch id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.friend.FollowedPresenter;

public class FansPagePresenter extends FollowedPresenter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onLoadData() {
        ISurgeon surgeon = $surgeonFlag;
        // A supported patch for id "1" replaces the whole load.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // A null cursor asks for the first page of 10, and results go to pageLoader.
        this.friendService.getFansByPage(hashCode(), 2, 10, null, this.pageLoader);
    }

    @Override
    protected void onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // lastId continues after the previous page, and results go to moreLoader.
        this.friendService.getFansByPage(hashCode(), 2, 10, this.lastId, this.moreLoader);
    }
}
