/*
 * Community square view that takes two separate payloads, the square content and the discussion
 * feed, each through its own call.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.community.model.CommunityDiscussionResult;
import com.taobao.movie.android.integration.community.model.CommunitySquareVo;

public interface ICommunitySquareView extends ILceeView {

    void showSquareContent(CommunitySquareVo communitySquareVo);

    void showDiscussFeed(CommunityDiscussionResult discussionResult);
}
