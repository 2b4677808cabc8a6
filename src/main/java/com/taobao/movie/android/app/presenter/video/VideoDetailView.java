/*
 * Extends the video list view with the detail screen's calls for the offline state, page reason,
 * loaded detail and play progress.
 */
package com.taobao.movie.android.app.presenter.video;

import com.taobao.movie.android.integration.oscar.model.VideoDetailInfo;

public interface VideoDetailView extends VideoListView {
   void showOffline();

   void updateToPageReason(String reason);

   void onDataReceive(VideoDetailInfo info);

   void onUpdatePlayProgress(int playProgress, int duration);
}
