package unnamed;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.taobao.movie.android.app.presenter.community.CommunityFilmHallRequest;
import com.taobao.movie.android.app.presenter.community.CommunityFilmHallResponse;
import com.taobao.movie.android.app.vinterface.community.IComnunityFilmHallDetailView;
import com.taobao.movie.android.utils.DataUtil;

/**
 * The film hall page: refresh() loads the whole page (recommendations, feed tabs and the first
 * feed page of the view's current video type); loadFeed() loads one feed page of a type after the
 * given video id (an empty id restarts the feed). A feed page shorter than 10 videos ends paging.
 */
public class CommunityFilmHallPresenter extends LceeListPresenter<IComnunityFilmHallDetailView> {

    private static final int PAGE_SIZE = 10;

    private final CommunityFilmHallRequest request = new CommunityFilmHallRequest();

    private boolean loading = false;

    private boolean loadMore = false;

    private boolean hasMoreFeed = false;

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        refresh();
    }

    public void refresh() {
        int type = isViewAttached() ? getView().getCurrentLongVideoType() : 0;
        request.onlyNeedLongVideoFeeds = null;
        load(null, type, false);
    }

    public void loadFeed(String lastId, int longVideoType) {
        request.onlyNeedLongVideoFeeds = 1;
        // An empty cursor starts the type's feed again from its first page.
        load(lastId, longVideoType, !android.text.TextUtils.isEmpty(lastId));
    }

    private void load(String lastId, int longVideoType, boolean isLoadMore) {
        loadMore = isLoadMore;
        request.lastId = lastId;
        request.longVideoType = longVideoType;
        request.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        Dolores.ofBaseRequest(request).withViewModel(viewModel).executeAsync()
                .doOnStart(r -> loading = true)
                .doOnSuccess(response -> onLoaded(response))
                .doOnFail(failResponse -> {
                    loading = false;
                    if (isViewAttached()) {
                        int status = failResponse == null ? 0 : failResponse.getStatus();
                        String msg = failResponse == null ? "" : failResponse.getMessage();
                        getView().showError(false, status, status, msg);
                    }
                });
    }

    private void onLoaded(CommunityFilmHallResponse response) {
        loading = false;
        if (!isViewAttached()) {
            return;
        }
        int size = response == null || response.longVideoFeed == null ? 0 : DataUtil.getSize(response.longVideoFeed.longVideos);
        hasMoreFeed = size >= PAGE_SIZE;
        if (response == null) {
            getView().showEmpty();
            return;
        }
        // A restarted feed (a tab switch) with no video shows the feed's empty state; a whole-page
        // response always goes to the page, which handles an empty feed itself.
        if (size == 0 && !loadMore && request.onlyNeedLongVideoFeeds != null) {
            getView().showEmptyFeed();
            return;
        }
        getView().showContentView(false, response);
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean hasMore() {
        return hasMoreFeed && !loading;
    }
}
