/*
 * Shows a discussion feed result in the community square; no refresh flag comes with it.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.community.model.CommunityDiscussionResult;

public interface ICommunitySquareDiscussView extends ILceeView {


    void showDiscussFeed(CommunityDiscussionResult discussionResult);
}
