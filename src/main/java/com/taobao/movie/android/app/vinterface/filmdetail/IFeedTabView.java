/*
 * Film detail feed tabs: a fetch either delivers the tab list or signals failure without details.
 */
package com.taobao.movie.android.app.vinterface.filmdetail;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.FeedPositionTab;

import java.util.List;

public interface IFeedTabView extends ILceeView {

    public void onFeedTabFetchSuccess(List<FeedPositionTab> data);

    public void onFeedTabFetchFailed();
}
