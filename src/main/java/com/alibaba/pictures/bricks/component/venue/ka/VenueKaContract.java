/*
 * Declares the view, model and presenter roles for a venue or brand search card. The presenter
 * reads one VenueBean and pushes each field through these view callbacks, several of which also
 * carry card type, id and search keyword for tracking.
 */
package com.alibaba.pictures.bricks.component.venue.ka;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

public class VenueKaContract implements IContract {

    interface View<P> extends IContract.View<P> {

        void renderPoster(String posterUrl, boolean isV);

        void renderCardTypeTag(int cardType);

        void renderName(String name);

        void renderPromotion(String couponInfo, String couponTag, int cardType, String showId, String keyword);

        void renderFansCount(String count);

        void renderPerformanceCount(int count);

        void renderBanner(String pic, String jumpUrl, int cardType, String showId, String keyword);

        /**
         * Passing true hides the whole count row; the presenter sends true only when both fans and
         * performance counts are absent.
         */
        void isHindCountLayoutVisible(boolean gone);

        void showBottomDivider(boolean show);
    }

    interface Model<D extends IItem<ItemValue>> extends IContract.Model<D> {

    }

    interface Presenter<D extends IItem<ItemValue>, M extends Model<D>> extends IContract.Presenter<D, M> {
    }
}
