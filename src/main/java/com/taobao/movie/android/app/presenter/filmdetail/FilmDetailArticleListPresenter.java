/*
 * Article-list presenter for a film detail page that overrides two option hooks of its parent: the
 * option count is fixed at 1, and the option title is the "showid" string taken from the launch
 * Bundle. Each method first asks InstrumentAPI whether $surgeonFlag handles its key. If it does,
 * the call and its arguments go to surgeon$dispatch and that result is used instead of the body.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.article.ArticleShowOptionListPresenter;

public class FilmDetailArticleListPresenter extends ArticleShowOptionListPresenter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getOptionCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return 1;
    }

    @Override
    public String getOptionTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Returns the show id, not a display title. It is null until initParam has stored one.
        return showId;
    }

    private String showId;

    @Override
    public void initParam(Bundle params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, params});
            return;
        }
        super.initParam(params);
        if (params != null){
            // Stays null when params is null or has no "showid" entry.
            showId = params.getString("showid");
        }
    }
}
