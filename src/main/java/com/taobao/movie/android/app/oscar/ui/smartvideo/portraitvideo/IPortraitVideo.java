/*
 * Groups the view contracts of the portrait video screen. The info and affect views each receive a
 * SmartVideoMo. The index view is fed pages of videos together with a next-page id, and the item
 * view handles per-video actions such as favor, comment, share and full screen. The fragment view
 * loads further pages by load type, switches the playing item and exposes the current list and
 * play index.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import android.app.Activity;

import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.List;

public interface IPortraitVideo {
    /**
     * Adds showing and hiding a banner to the favorite-adding view contract.
     */
    public interface IVideoInfoView extends IAddFavorView{
        public void showYoukuBanner();
        public void hideYoukuBanner();
        public void onDataReceive(SmartVideoMo mo);
    }
    public interface IVideoAffectView {
        public void onDataReceive(SmartVideoMo mo);
    }

    public interface IPortraitIndexView {
        public void setVideoList(List<SmartVideoMo> videoList, String nextPageId);
        public void showAquireDataError(String msg, int errorCode, int loadType, String nextPageId);
        public void onError(String msg);
        public void onEmpty();
        public void onCurrentVideoChanged(int position);
    }
    public interface IPortraitItemView {
        public boolean isVisibleToUser();
        public void doFavor(boolean isFavor);
        public void doComment();
        public void doFullScreen();
        public void showVideoIndex();
        public boolean supportFullScreen();
        public void doShare();
        public void showVideoListDialog();
        public Activity getActivity();
        /**
         * controlName names the clicked control, and the varargs carry any extra values sent with
         * that click event.
         */
        public void onUTButtonClick(String controlName,String... args);
    }



    public interface IPortraitFragmentView {
        /**
         * Load type codes passed to requestNextPage. They tell apart the three kinds of request
         * that can ask for the next page.
         */
        int REQUEST_NEXT_ORIGINAL = 0;
        int REQUEST_NEXT_VIDEO_VERTICAL = 1;
        int REQUEST_NEXT_VIDEO_INDEX = 2;

        void requestNextPage(int loadType);

        void onVideoIndexLayerHide();

        void onUTButtonClick(String controlName, String... args);

        void switchVideoItem(int position);

        List<SmartVideoMo> getVideoList();

        int getCurrentPlayIndex();
    }

}
