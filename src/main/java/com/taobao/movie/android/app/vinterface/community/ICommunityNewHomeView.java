/*
 * Community home page view: it renders the homepage data with a refresh flag, shows and hides a
 * progress dialog, and receives the comment tab model added by a successful comment.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.app.presenter.community.CommunityHomepageVO;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel;

public interface ICommunityNewHomeView extends ILceeView {

    void showCommunityData(CommunityHomepageVO homepageVO, boolean isRefresh);
    
    void showProgressDialog();
    
    void hideProgressDialog();

    void addCommentSuccess(CommunityCommentMainTabModel commentMainTabModel);
}
