package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.graphics.Bitmap;

/**
 * Taps in the project detail header, handed to the page.
 */
public interface OnHeadClickListener {

    void onPosterClick();

    /** The poster picture finished loading. */
    void onLoadedPosterPic(String url, Bitmap bitmap, boolean loadedPicOnly);

    void onPromotionTagsClick();

    void onScoreCommentClick(String content, String userId, String contentId);

    void onSeatIconClick();

    void onServiceEtcClick();

    void onVenueMapIconClick();

    void onVenueNameClick();

    void onShowTimeClick();

    void onMarketStallClick();

    void onNoticeClick();

    void onRankListClick();
}
