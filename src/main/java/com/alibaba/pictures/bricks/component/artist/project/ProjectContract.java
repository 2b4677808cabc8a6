/*
 * Contract for a show project card, with empty Presenter and Model interfaces and a View that has
 * one render call per listing field plus a background toggle.
 */
package com.alibaba.pictures.bricks.component.artist.project;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.Nullable;

public final class ProjectContract implements IContract {

    public interface Presenter {

    }

    public interface Model {

    }

    public interface View {
        void renderBackground(boolean isBgOn);

        void renderTitle(@Nullable String title);

        void renderShowTime(@Nullable String showTime);

        void renderCityName(@Nullable String cityName);

        void renderVenueName(@Nullable String venueName);

        /**
         * Receives both price strings together, either of which may be null, so the view chooses
         * what to display.
         */
        void renderPrice(@Nullable String priceLow, @Nullable String priceCustom);

        void renderPoster(@Nullable String posterUrl);

    }
}
