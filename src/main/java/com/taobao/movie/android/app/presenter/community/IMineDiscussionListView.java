/*
 * View contract for the mine discussion list. It gets a page of items with its page number and
 * cursor key, or on failure a page status, page number, message and a String error code.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import java.util.List;

public interface IMineDiscussionListView extends ILceeView {

    void onShowMineDiscussionList(List<DiscussionMo> list, int pageNo, String cursorKey);

    void onShowMineDiscussionError(int pageStatus, int pageNumber, String msg, String errorCode);
}
