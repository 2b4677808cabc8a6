/*
 * Declares the contract between the view and presenter of a card that shows a drama IP's artists,
 * tour cities and a "more" footer. The view side renders or hides each section; the presenter side
 * receives the user's clicks and exposure events. Model declares no methods, so the data reaches
 * the view through bindData and the render calls.
 */
package com.alibaba.pictures.bricks.component.ip;

import com.alibaba.pictures.bricks.bean.ArtistTourCityBean;
import com.alibaba.pictures.bricks.bean.DramaIpBean;
import com.alibaba.pictures.bricks.component.artist.BaccountInfo;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.ut.TrackInfo;
import com.youku.arch.v3.view.IContract;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DMIPContract implements IContract {

    /**
     * Declares no methods, so nothing can be requested through this type.
     */
    public interface Model {
    }

    public interface View {
        void refreshTourCityView(int totalCityNum, @Nullable ArtistTourCityBean cityBean);

        void bindData(@NotNull DramaIpBean data, int pos);

        void renderArtiste(@Nullable List<? extends BaccountInfo> artists);

        /**
         * The count of all cities is passed apart from the list, so it may exceed the rendered
         * list's size; the tracking arguments may be null.
         */
        void renderCityList(int allCityCount, @NotNull List<? extends ArtistTourCityBean> cityList, @Nullable List<? extends TrackInfo> artistTrackExposeTrackList, @Nullable TrackInfo trackExposeMoreCity);

        void hideCityList();

        void hideArtist();

        void renderMoreFooter(int allCnt, @Nullable Action moreCityAction);

        void hideMoreFooter();

        void setBottomLine(boolean needLine);
    }

    /**
     * Each method here takes its input as plain arguments and returns nothing.
     */
    public interface Presenter {
        /**
         * All three strings are non-null by annotation, so callers must pass a value even when one
         * is unknown.
         */
        void clickCityWantBtn(@NotNull String wantStatus, @NotNull String cityName, @NotNull String cityCode);

        void gotoProductPage(@Nullable Action gotoAction);

        void artistTrackExpose(@Nullable android.view.View itemView, @Nullable String secUserId, int pos);

        void artistTrackClick(@Nullable String secUserId, int pos);

        void moreCityClick();

        void gotoIpDramaBrandPage();
    }
}
