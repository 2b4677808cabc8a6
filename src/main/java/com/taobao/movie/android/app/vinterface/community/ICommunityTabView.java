/*
 * Builds the community tabs from a CommunitySquareVo, the type the square view uses for its
 * content.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.community.model.CommunitySquareVo;

public interface ICommunityTabView extends ILceeView {

    void showTabs(CommunitySquareVo communitySquareVo);
}
