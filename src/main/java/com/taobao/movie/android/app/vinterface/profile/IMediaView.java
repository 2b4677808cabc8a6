/*
 * Same paging contract for MediarPageModel pages, plus loadFinish, a finish signal kept separate
 * from canLoadMore.
 */
package com.taobao.movie.android.app.vinterface.profile;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;

public interface IMediaView extends ILceeView {

    void onDataRecv(MediarPageModel mediaModel);

    void onMoreDataRecv(MediarPageModel mediaModel);

    void onMoreDataFailed();

    void loadFinish();

    void canLoadMore(boolean canLoadMore);
}
