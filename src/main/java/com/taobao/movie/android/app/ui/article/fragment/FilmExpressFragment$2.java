/*
 * Item event listener for the film express article list. Every event, whatever its action type or
 * event data, is treated as a click. The click records a "Detail_Click" UT event and then
 * navigates to the article's jump URL.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

class FilmExpressFragment$2 implements RecyclerExtDataItem.OnItemEventListener<ArticleResult> {
    final /* synthetic */ FilmExpressFragment this$0;

    FilmExpressFragment$2(FilmExpressFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onEvent(int actionType, ArticleResult dataObject, Object eventData) {
        // Delegates unchanged, so actionType and eventData have no effect.
        return handleItemClick(actionType, dataObject, eventData);
    }

    public boolean handleItemClick(int actionType, ArticleResult dataObject, Object eventData) {
        dex2jar2.mark(dex2jar2.isSet() ? 1 : 0);
        // A null article or an empty jumpUrl skips both the tracking call and the navigation.
        if (!(dataObject == null || TextUtils.isEmpty(dataObject.jumpUrl))) {
            this.this$0.onUTButtonClick("Detail_Click");
            MovieNavigator.handleUrlDefault(this.this$0.getActivity(), dataObject.jumpUrl);
        }
        // Returns true for every event, including those that were skipped.
        return true;
    }
}
