/*
 * Declares the three roles of a search-result information card. The model supplies one
 * FeedInfoModel. The view renders the card's text fields, its cover image, its card background
 * shape and its divider line. The presenter role declares no methods.
 */
package com.taobao.movie.android.app.search.v2.component.information;

import android.text.SpannableString;

import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.youku.arch.v3.view.IContract;

public class InformationContract implements IContract {

    interface Model {

        FeedInfoModel getFeedInfoModel();
    }

    interface View {

        void renderInformationTitle(SpannableString title);

        void renderInformationMediaName(String mediaName);

        void renderInformationPlayCount(int playCount);

        void renderInformationDuration(int duration);

        void renderInformationPublishTime(long publishTime);

        /**
         * Receives the item's list position and tab together with the feed's type, orientation and
         * two image URLs, so the view alone decides the cover layout.
         */
        void renderInformationVideoUrl(boolean hasNext, int index, String tabTitle,
                                       int innerType, boolean isVerticalVideo,
                                       String ossImg, String titleImg);

        void renderBackground(SearchConstant.ResultItemType type);
        /**
         * call this method if you want to show divider line
         */
        void showDividerLine();

        /**
         * call this method if you want to hide divider line
         */
        void hideDividerLine();
    }

    interface Presenter {

    }
}
