/*
 * Declares the view, presenter and model roles of a cinema search result card, which CinemaModel
 * and CinemaPresent implement. The presenter reads the model's CinemaMo, binds it to the view, and
 * sets the card background and divider.
 */
package com.taobao.movie.android.app.search.v2.component.cinema;

import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.youku.arch.v3.view.IContract;


public class CinemaContract implements IContract {

    interface View {

        void setSearchKeyWords(String keyWords);

        void setCinemaCollectView(boolean isCollect);

        void bindData(PageCinameMo pageCinameMo);

        void renderBackground(SearchConstant.ResultItemType normalCard);

        void showDividerLine();

        void hideDividerLine();
    }

    interface Presenter {
        int getIndex();
    }

    interface Model {

        CinemaMo getData();
    }

}
