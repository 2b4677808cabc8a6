/*
 * Loads a paged list of smart videos, replacing the base class's parameterless request with a
 * string-argument one: refresh passes 0 and load-more passes 2. After each shown result the
 * subclass recomputes hasMore, which gates the next load-more.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListResponse;

import unnamed.CollectionUtil;

public abstract class LceeSmartVideoSimpleMtopUseCase extends LceeSimpleMtopUseCase<SmartVideoListResponse> {
    public boolean hasMore = false;

    public abstract boolean hasMore(boolean fromCache, SmartVideoListResponse smartVideoListResponse);

    public abstract void realRequestData(String str);

    public LceeSmartVideoSimpleMtopUseCase(Context context) {
        super(context);
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    @Override // com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase
    protected final void realRequestData() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        throw new IllegalStateException("\u8fd9\u4e2a\u65b9\u6cd5\u4e0d\u4f7f\u7528");
    }

    @Override // com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase
    public boolean doRefresh() {
        // While a request is in flight a refresh is refused and returns false.
        if (this.isLoading) {
            return false;
        }
        realRequestData("0");
        return true;
    }

    @Override // com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase
    protected boolean isDataEmpty(boolean fromCache, SmartVideoListResponse smartVideoListResponse) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // Cached results never count as empty; a network result is empty when the response, its
        // returnValue or its tinyVideoList is null or empty.
        return !fromCache && (smartVideoListResponse == null || smartVideoListResponse.returnValue == null || CollectionUtil.isEmpty(smartVideoListResponse.returnValue.tinyVideoList));
    }

    public boolean doLoadMore() {
        // hasMore starts false, so load-more is refused until a shown result reports more pages.
        if (this.isLoading || !this.hasMore) {
            return false;
        }
        realRequestData("2");
        return true;
    }

    @Override // com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase
    public void showContent(boolean fromCache, SmartVideoListResponse smartVideoListResponse) {
        super.showContent(fromCache, smartVideoListResponse);
        // super runs first, then hasMore is set from the same response, so it reflects the latest
        // page shown.
        this.hasMore = hasMore(fromCache, smartVideoListResponse);
    }
}
