/*
 * Acts as one LiveData Observer for eight target types. Each constructor stores its target with a
 * fixed type code from 0 to 7. onChanged uses that code to cast both the target and the emitted
 * value, then passes them to a static handler on the target's class. The value type that arrives
 * depends on the LiveData the observer is attached to, so the constructor and the data source must
 * match or the cast throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.alibaba.pictures.bricks.home.DMHomeHeadUIBinder;
import com.alibaba.pictures.bricks.home.PioneerEntrance;
import com.taobao.movie.android.app.home.HomepagePresenter;
import com.taobao.movie.android.app.order.ui.dialog.PayOptionListBottomSheet;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoListViewItem;
import com.taobao.movie.android.app.search.MVGeneralSearchViewActivity;
import com.taobao.movie.android.app.settings.privacy.PrivacySettingsFragment;
import com.taobao.movie.android.app.vinterface.homepage.IHomepageView;
import com.taobao.movie.android.integration.oscar.model.SearchEggVO;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.product.model.GetPayOptionResult;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;

public final class TypedObserver implements Observer {
    /**
     * Set only by the constructors and never changed, so the branch taken is fixed for the
     * observer's whole life.
     */
    public final int type;
    public final Object target;

    public TypedObserver(DMHomeHeadUIBinder target) {
        this.type = 0;
        this.target = target;
    }

    public TypedObserver(PayOptionListBottomSheet target) {
        this.type = 2;
        this.target = target;
    }

    public TypedObserver(NowPlayingFilmListFragment target) {
        this.type = 3;
        this.target = target;
    }

    public TypedObserver(UpcomingFilmStikyFragment target) {
        this.type = 4;
        this.target = target;
    }

    public TypedObserver(VideoListViewItem target) {
        this.type = 5;
        this.target = target;
    }

    public TypedObserver(MVGeneralSearchViewActivity target) {
        this.type = 6;
        this.target = target;
    }

    public TypedObserver(PrivacySettingsFragment target) {
        this.type = 7;
        this.target = target;
    }

    /**
     * Declared last but gets code 1, which matches case 1 in onChanged.
     */
    public TypedObserver(IHomepageView target) {
        this.type = 1;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0:
                DMHomeHeadUIBinder.applyEntrance((DMHomeHeadUIBinder) this.target, (PioneerEntrance) t);
                return;
            case 1:
                // The response is cast with a wildcard, so a DoloresResponse with any payload type
                // passes.
                HomepagePresenter.Companion.showLoadError((IHomepageView) this.target, (com.alibaba.pictures.dolores.response.DoloresResponse<?>) t);
                return;
            case 2:
                PayOptionListBottomSheet.onPayOptionsLoaded((PayOptionListBottomSheet) this.target, (GetPayOptionResult) t);
                return;
            case 3:
                // Cases 3 and 4 both take a FilmRankListVo, but hand it to different fragments.
                NowPlayingFilmListFragment.dispatchRankListToAdapter((NowPlayingFilmListFragment) this.target, (FilmRankListVo) t);
                return;
            case 4:
                UpcomingFilmStikyFragment.updateRankListVo((UpcomingFilmStikyFragment) this.target, (FilmRankListVo) t);
                return;
            case 5:
                VideoListViewItem.onCurrentVideoChanged((VideoListViewItem) this.target, (SmartVideoMo) t);
                return;
            case 6:
                MVGeneralSearchViewActivity.handleSearchEgg((MVGeneralSearchViewActivity) this.target, (SearchEggVO) t);
                return;
            // Only type 7 reaches this branch, since no constructor sets a code above 7.
            default:
                // A null value passes the Boolean cast unchanged, so handling it is left to the
                // handler.
                PrivacySettingsFragment.onSmsPushStatusChanged((PrivacySettingsFragment) this.target, (Boolean) t);
                return;
        }
    }
}
