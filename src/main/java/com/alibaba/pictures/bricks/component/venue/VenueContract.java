package com.alibaba.pictures.bricks.component.venue;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

/**
 * Contract for the venue card of the search results: the venue's poster, name, address, distance
 * and the shows on sale there.
 */
public interface VenueContract extends IContract {

    interface Model<D extends IItem<ItemValue>> extends IContract.Model<D> {
    }

    interface Presenter<D extends IItem<ItemValue>, M extends Model<D>> extends IContract.Presenter<D, M> {
    }

    interface View<P> extends IContract.View<P> {
        void renderPoster(String posterUrl);

        void renderName(String name);

        void renderLocation(String location);

        void renderDistance(String distance);

        void renderPerformanceCount(String performanceCount);

        void renderPerformanceContent(String performanceContent);

        void showBottomDivider(boolean show);
    }
}
