/*
 * Declares what a video player screen with comments must provide to its presenter: play and pay
 * state, embed or float display, want and favor status, progress dialogs and switching the current
 * video. It extends CommentView2, so the same view also serves the comment flow.
 */
package com.taobao.movie.android.app.presenter.video;

import com.taobao.movie.android.app.presenter.comment.CommentView2;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public interface VideoListView extends CommentView2 {
   void updateFilmWantStatus(ShowMo show, int status);

   void updatePlayState(SmartVideoMo video);

   /**
    * VideoDetailPresenter calls this after each detail load, while the view is attached.
    */
   void showEmbedMode();

   void showFloatMode();

   BaseFragment getBaseFragment();

   void notifyVideoCommentInfo(String videoId, String commentCount, SmartVideoMo video);

   void updatePayView(SmartVideoMo video);

   void showPayView(SmartVideoMo video);

   boolean isPayViewShow();

   void showPayFinishAlert(SmartVideoMo video);

   void showWantedTip(boolean wanted, ShowResultIndexMo result, String showId);

   /**
    * Receives both the previous and the new current video along with the autoplay flag.
    */
   void updateCurPlayVideo(boolean autoPlay, SmartVideoMo lastVideo, SmartVideoMo curVideo);

   void onDataReceive(ShowVideoMo showVideo, SmartVideoMo video);

   void updateVideoItemInfo(SmartVideoMo video);

   void showProgressDialog(String message);

   void dismissProgressDialog();

   void updateVideoFavorStatus(boolean favored, int favorCount);

   boolean isCommentAreaVisible();
}
