/*
 * View contract for a paged list of SnsUserPageModel pages: a first page, appended pages, a
 * more-pages flag and a failed append.
 */
package com.taobao.movie.android.app.vinterface.profile;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;

public interface IFollowedView extends ILceeView {
    void onDataRecv(SnsUserPageModel pageModel);

    void onMoreDataRecv(SnsUserPageModel pageModel);

    void canLoadMore(boolean canLoadMore);

    void onMoreDataFailed();
}
