/*
 * Declares the roles of a show card on an artist page: the model exposes show details, open day,
 * score and favor data and sale type, the presenter opens the detail or ticket page, and the view
 * offers render, show and hide calls for each part of the card.
 */
package com.taobao.movie.android.app.cineaste.ui.component.showlist;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

import java.util.Date;

public class ShowListIntroContract implements IContract {

    interface Model extends IContract.Model<GenericItem<ItemValue>> {
        String getId();

        String getPoster();

        String getShowName();

        String getProfession();

        String getRole();

        Date getOpenDay();

        /**
         * The open day comes in two forms: a parsed Date for comparison with the current time, and
         * the raw string that is formatted for display and passed on to the detail page.
         */
        String getOpenDayStr();

        String getOpenTime();

        ScoreAndFavor getScoreAndFavor();

        String getSoldType();
    }

    interface Presenter extends IContract.Presenter<GenericItem<ItemValue>, ShowListModel> {
        void gotoMovieDetailPage();

        void gotoBuyTicket();
    }

    interface View extends IContract.View<ShowListPresent> {
        void renderPoster(String url);

        void renderShowName(String showName);

        void renderRoleDes(String des);

        void renderOpenDay(String openDay);

        void showOpenDay();

        void hideOpenDay();

        void renderWantCount(String wantCount);

        void showWantContainer();

        void hideWantContainer();

        void renderShowScore(String score);

        void renderRemarkTitle(String score);

        void showRatingBarContainer();

        void hideRatingBarContainer();

        void renderOperate(String text);

        void changeOperateBtnStyle(ButtonStyleHelper.ButtonStyleType type);

        void showOperateBtn();

        void hideOperateBtn();
    }
}
