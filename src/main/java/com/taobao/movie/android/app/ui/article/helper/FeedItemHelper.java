package com.taobao.movie.android.app.ui.article.helper;

import android.os.Bundle;

import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil;
import com.taobao.movie.android.arch.recyclerview.RecyclerItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

/**
 * Turns a home feed model into a list row. The row's view type is the card layout picked by the
 * feed's innerType (the layouts HomeRecommendAdapter maps to its feed holders), and its params
 * carry the adapter position where the feed starts, read back by FeedItemUtil for tracking.
 */
public final class FeedItemHelper {

    private FeedItemHelper() {
    }

    /** Null for a null model or an innerType that has no card. */
    public static RecyclerItem createItem(FeedDataModel model, int feedStartPosition) {
        if (model == null) {
            return null;
        }
        int layout;
        switch (model.innerType) {
            case FeedDataModel.FeedType.ARTICLE:
            case FeedDataModel.FeedType.DY_ARTICLE:
                layout = R.layout.oscar_feed_artical_item;
                break;
            case FeedDataModel.FeedType.NORMAL_VIDEO:
            case FeedDataModel.FeedType.PREDICTFILM:
            case FeedDataModel.FeedType.DY_VIDEO:
                layout = R.layout.oscar_feed_video_item;
                break;
            case FeedDataModel.FeedType.SUBJECT:
                layout = R.layout.oscar_feed_subject_item;
                break;
            case FeedDataModel.FeedType.HOT_CARD:
                layout = R.layout.oscar_feed_hot_card_item;
                break;
            case FeedDataModel.FeedType.FILM_LIST:
                layout = R.layout.oscar_feed_film_show_card_item;
                break;
            case FeedDataModel.FeedType.BILLBOARD:
                layout = R.layout.oscar_feed_film_billboard_item;
                break;
            case FeedDataModel.FeedType.AD:
                layout = R.layout.oscar_feed_ad_item;
                break;
            case FeedDataModel.FeedType.FILM_REVIEW:
                layout = R.layout.item_feed_film_review;
                break;
            default:
                return null;
        }
        Bundle params = new Bundle();
        params.putInt(FeedItemUtil.KEY_FEED_START_POSITION, feedStartPosition);
        return new RecyclerItem(String.valueOf(model.id), model, layout, null, params);
    }
}
