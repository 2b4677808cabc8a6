/*
 * Shows the discussion feed of a single film; unlike the square feed it also gets a flag that
 * tells a refresh apart from other loads.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.community.model.CommunityDiscussionResult;

public interface ICommunitySingleFilmDiscussView extends ILceeView {


    void showDiscussFeed(CommunityDiscussionResult discussionResult, boolean isRefresh);
}
