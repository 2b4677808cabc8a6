/*
 * Pages through a discussion list for one target and pushes the results to the attached view.
 * loadPage copies tab, page number, page size, city, target and paging cursor into one reused
 * request and runs it asynchronously. The static handlers then set the loading flag, recompute
 * hasMore and store the next cursor, or step the page back on failure. loadNextPage advances only
 * when no load is running and more pages remain. initParam should run first so the target fields
 * are filled, and every handler does nothing once the view is detached.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.community.IDiscussAreaView;
import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.video.request.DiscussAreaRequest;

import java.util.List;

public class DiscussAreaPresenter extends AbstractLceePresenter<IDiscussAreaView> {

    // Hotfix hook: when a patch supports a method, the call is dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Filled by initParam from the bundle and copied into every request.
     */
    public String targetId;
    public String targetType;
    /**
     * Reused for every page, so fields that are not rewritten, such as lastId, carry over between
     * calls.
     */
    private DiscussAreaRequest request;
    /**
     * Items per page and also the hasMore threshold: a full page suggests another may follow.
     */
    private int pageSize = 20;
    private boolean hasMore = true;
    /**
     * Set when a request starts and cleared on success or failure; loadNextPage checks it so two
     * page loads do not overlap.
     */
    protected boolean loading = false;
    private String tabName2;
    /**
     * 1-based page number; loadNextPage raises it before loading and handleLoadError lowers it
     * again.
     */
    public int pageIndex = 1;
    /**
     * Paging cursor from the last loaded list, sent with the next non-refresh request.
     */
    private String lastId;

    public DiscussAreaPresenter() {
        this.request = new DiscussAreaRequest();
    }

    public void loadNextPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            if (!this.loading && this.hasMore) {
                // Example: at page 2 this requests page 3; if that fails the error handler resets
                // to 2, so the next call asks for 3 again.
                this.pageIndex++;
                loadPage(this.tabName2, false);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this});
    }

    public void loadPage(String tabName, boolean refresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.tabName2 = tabName;
            // A refresh restarts at page 1 and drops the cursor in both the presenter and the
            // reused request.
            this.pageIndex = refresh ? 1 : this.pageIndex;
            if (refresh) {
                this.lastId = null;
                this.request.lastId = null;
            } else if (!TextUtils.isEmpty(this.lastId)) {
                this.request.lastId = this.lastId;
            }
            this.request.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
            this.request.pageIndex = this.pageIndex + "";
            this.request.pageSize = this.pageSize + "";
            DiscussAreaRequest discussAreaRequest = this.request;
            discussAreaRequest.tabName = tabName;
            discussAreaRequest.targetId = this.targetId;
            discussAreaRequest.targetType = this.targetType;
            // Lambdas route each callback to a static handler, with this presenter passed in
            // explicitly.
            DoloresRequestBuilder.ofBaseRequest(discussAreaRequest).withViewModel(this.viewModel).executeAsync().doOnStart(request -> handleLoadingStart(this, request)).doOnSuccess(mo -> handleDiscussAreaLoaded(this, (DiscussAreaMo) mo)).doOnFail(response -> handleLoadError(this, response));
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, tabName, Boolean.valueOf(refresh)});
    }

    /** The same as loadPage. */
    public void requestData(String tabName, boolean refresh) {
        loadPage(tabName, refresh);
    }

    public void setLastId(String lastId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            this.lastId = lastId;
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, lastId});
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            return this.hasMore;
        }
        return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
    }

    public void updateHasMore(DiscussAreaMo discussAreaMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            // Example with pageSize 20: 20 items keeps hasMore true, while 19 sets it false.
            this.hasMore = discussAreaMo.discussionList.size() >= this.pageSize;
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this, discussAreaMo});
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            this.targetId = bundle.getString("targetId");
            this.targetType = bundle.getString("targetType");
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
    }

    public static void handleLoadError(DiscussAreaPresenter discussAreaPresenter, DoloresResponse apiResult) {
        if (discussAreaPresenter.isViewAttached()) {
            discussAreaPresenter.loading = false;
            // Steps back one page but not below 0; a failed first page leaves 0, and the next
            // loadNextPage asks for page 1.
            int i = discussAreaPresenter.pageIndex;
            if (i != 0) {
                i--;
            }
            discussAreaPresenter.pageIndex = i;
            discussAreaPresenter.getView().showError(true, apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
        }
    }

    public static void handleLoadingStart(DiscussAreaPresenter discussAreaPresenter, DoloresRequest doloresRequest) {
        if (discussAreaPresenter.isViewAttached()) {
            discussAreaPresenter.loading = true;
            discussAreaPresenter.getView().showLoadingView(true);
        }
    }

    public static void handleDiscussAreaLoaded(DiscussAreaPresenter discussAreaPresenter, DiscussAreaMo discussAreaMo) {
        if (discussAreaPresenter.isViewAttached()) {
            discussAreaPresenter.loading = false;
            List<DiscussionMo> list = discussAreaMo.discussionList;
            // A null list counts as no more pages.
            discussAreaPresenter.hasMore = list != null && list.size() >= discussAreaPresenter.pageSize;
            discussAreaPresenter.getView().showContentView(false, discussAreaMo);
            if (!CollectionUtil.isEmpty(discussAreaMo.discussionList)) {
                // The cursor comes from the item ListUtils3.getItem returns for index 1, falling
                // back to topDiscussionList when discussionList is empty; if both are empty the
                // old lastId stays.
                discussAreaPresenter.lastId = ((DiscussionMo) ListUtils3.getItem(discussAreaMo.discussionList, 1)).id + "";
            } else if (!CollectionUtil.isEmpty(discussAreaMo.topDiscussionList)) {
                discussAreaPresenter.lastId = ((DiscussionMo) ListUtils3.getItem(discussAreaMo.topDiscussionList, 1)).id + "";
            }
        }
    }
}
