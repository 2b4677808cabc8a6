/*
 * Loads a paged list of discussions for one target and tab. initParam reads targetId and
 * targetType from the bundle, and loadDiscussArea copies them into one reused DiscussAreaRequest
 * together with the tab, the city, the page index, the page size and the cursor. Success goes to
 * onDiscussAreaLoaded, which sets loading, hasMoreData and lastId and passes the data to the view.
 * loadNextPage raises pageIndex before requesting, and onDiscussAreaError steps it back so a
 * failed page can be requested again.
 */
package com.taobao.movie.android.app.presenter.community;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.video.request.DiscussAreaRequest;

import java.util.List;

import unnamed.ListUtil;
import unnamed.OnFailCallback;
import unnamed.CheckCommentStartCallback;

public class DiscussAreaPresenter extends LceeBricksDefaultPresenter<IDiscussAreaView> {
    // Hot-patch hook: when a patch supports a method id, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set while a page is loading; loadNextPage does nothing while it is true.
     */
    protected boolean loading = false;
    /**
     * Cursor for the next page, taken from the last loaded data or set through setLastId.
     */
    private String lastId;
    /**
     * True when the last page came back full (at least pageSize items).
     */
    private boolean hasMoreData = true;
    /**
     * Page numbers start at 1; a refresh resets this to 1.
     */
    public int pageIndex = 1;
    private int pageSize = 20;
    private DiscussAreaRequest request = new DiscussAreaRequest();
    private String tabName;
    public String targetId;
    public String targetType;

    // Request failure: steps the page index back so the page can be requested again.
    public static void onDiscussAreaError(DiscussAreaPresenter discussAreaPresenter, DoloresResponse doloresResponse) {
        int i;
        if (!discussAreaPresenter.isViewAttached()) {
        } else {
            discussAreaPresenter.loading = false;
            int i2 = discussAreaPresenter.pageIndex;
            // A value of 0 stays 0, so the index never goes negative. Example: a failed page 3
            // falls back to 2, and the next loadNextPage asks for page 3 again.
            if (i2 != 0) {
                i = i2 - 1;
            } else {
                i = i2;
            }
            discussAreaPresenter.pageIndex = i;
            discussAreaPresenter.getView().showError(true, doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
        }
    }

    public static void onDiscussAreaLoaded(DiscussAreaPresenter discussAreaPresenter, DiscussAreaMo discussAreaMo) {
        if (!discussAreaPresenter.isViewAttached()) {
        } else {
            discussAreaPresenter.loading = false;
            List<DiscussionMo> list = discussAreaMo.discussionList;
            // Example with pageSize 20: 20 items give true; 19 items or a null list give false.
            discussAreaPresenter.hasMoreData = list != null && list.size() >= discussAreaPresenter.pageSize;
            discussAreaPresenter.getView().showContentView(false, discussAreaMo);
            // The cursor comes from discussionList, or from topDiscussionList when that list is
            // empty, as the id of the element ListUtil.get returns for index 1. When both lists
            // are empty, the previous cursor is kept.
            if (!DataUtil.isEmpty(discussAreaMo.discussionList)) {
                StringBuilder sb = new StringBuilder();
                sb.append(((DiscussionMo) ListUtil.get(discussAreaMo.discussionList, 1)).id);
                sb.append("");
                discussAreaPresenter.lastId = sb.toString();
            } else if (!DataUtil.isEmpty(discussAreaMo.topDiscussionList)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(((DiscussionMo) ListUtil.get(discussAreaMo.topDiscussionList, 1)).id);
                sb2.append("");
                discussAreaPresenter.lastId = sb2.toString();
            }
        }
    }

    public static void onDiscussAreaStart(DiscussAreaPresenter discussAreaPresenter, DoloresRequest doloresRequest) {
        if (!discussAreaPresenter.isViewAttached()) {
        } else {
            discussAreaPresenter.loading = true;
            discussAreaPresenter.getView().showLoadingView(true);
        }
    }

    /**
     * A refresh (z true) starts at page 1. Otherwise the current pageIndex is used, which
     * loadNextPage has already raised.
     */
    public void loadDiscussArea(String str, boolean z) {
        int i;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str, z});
            return;
        }
        this.tabName = str;
        if (z) {
            i = 1;
        } else {
            i = this.pageIndex;
        }
        this.pageIndex = i;
        // A refresh clears lastId. A next-page request carries lastId only when one is known;
        // otherwise the request keeps its earlier value.
        if (z) {
            this.lastId = null;
            this.request.lastId = null;
        } else if (!TextUtils.isEmpty(this.lastId)) {
            this.request.lastId = this.lastId;
        }
        DiscussAreaRequest discussAreaRequest = this.request;
        RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
        discussAreaRequest.cityCode = regionInfoProxy.getCityCode();
        DiscussAreaRequest discussAreaRequest2 = this.request;
        // The page index and page size are sent as decimal strings.
        StringBuilder sb = new StringBuilder();
        sb.append(this.pageIndex);
        sb.append("");
        discussAreaRequest2.pageIndex = sb.toString();
        DiscussAreaRequest discussAreaRequest3 = this.request;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.pageSize);
        sb2.append("");
        discussAreaRequest3.pageSize = sb2.toString();
        this.request.tabName = str;
        DiscussAreaRequest discussAreaRequest4 = this.request;
        discussAreaRequest4.targetId = this.targetId;
        discussAreaRequest4.targetType = this.targetType;
        Dolores.ofBaseRequest(discussAreaRequest4).withViewModel(viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(data -> onDiscussAreaLoaded(this, (DiscussAreaMo) data)).doOnFail(new OnFailCallback(this));
    }

    public void loadNextPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else if (!this.loading && this.hasMoreData) {
            // Raised before the request; the error callback steps it back on failure.
            this.pageIndex++;
            loadDiscussArea(this.tabName, false);
        }
    }

    public void setLastId(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str});
        } else {
            this.lastId = str;
        }
    }

    public void updateHasMore(DiscussAreaMo discussAreaMo) {
        boolean z;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, discussAreaMo});
            return;
        }
        // Same fullness rule as onDiscussAreaLoaded; discussionList must not be null here.
        if (discussAreaMo.discussionList.size() >= this.pageSize) {
            z = true;
        } else {
            z = false;
        }
        this.hasMoreData = z;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // A missing key leaves the target field null, and it is sent that way.
        this.targetId = bundle.getString("targetId");
        this.targetType = bundle.getString("targetType");
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        return this.hasMoreData;
    }
}
