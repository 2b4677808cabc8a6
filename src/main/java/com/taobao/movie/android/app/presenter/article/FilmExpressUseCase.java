/*
 * Last-id paged loader for an article list owned by a FilmExpressPresenter. The base class asks it
 * for the next page with the current last id. Each reply is then used to derive the next last id,
 * to decide whether more pages follow, and to decide whether the first page is empty. Every
 * override can be forwarded to the $surgeonFlag dispatcher instead.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListUtils;

public class FilmExpressUseCase extends LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase {
    private static transient ISurgeon $surgeonFlag;
    final FilmExpressPresenter this$0;

    FilmExpressUseCase(FilmExpressPresenter presenter, Context context) {
        // Binds the inner base class to presenter as its enclosing instance and keeps the
        // presenter for searchArticles.
        presenter.super(context);
        this.this$0 = presenter;
    }

    @Override
    protected void realRequestData(String lastId) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, lastId});
        } else {
            // lastId is passed through unchanged; the base class supplies it.
            this.this$0.searchArticles(lastId);
        }
    }

    @Override
    protected String getLastId(boolean fromCache, Object data) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, fromCache, data});
        } else {
            // Anything that is not a List, null included, is treated as an empty page.
            List list = data instanceof List ? (List) data : null;
            // An empty page gives "" as the next last id. Otherwise the next id is the id of the
            // ArticleResult that ListUtils.getItem returns for index 1.
            return CollectionUtils.isEmpty(list) ? "" : ((ArticleResult) ListUtils.getItem(list, 1)).id;
        }
    }

    @Override
    protected boolean hasMore(boolean fromCache, Object data) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, fromCache, data});
        } else if (data == null) {
            return false;
        } else {
            // Only a List with at least 30 entries reports more pages; 30 gives true, 29 gives
            // false.
            return data instanceof List && ((List) data).size() >= 30;
        }
    }

    @Override
    protected boolean isDataEmpty(Object data) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
        } else {
            // Emptiness is judged only on the first load. With a non-empty lastId the answer is
            // always false, so a short later page never shows the empty state. With lastId empty,
            // null, a non-list or an empty list all count as empty.
            return TextUtils.isEmpty(this.lastId) ? (data == null ? true : CollectionUtils.isEmpty(data instanceof List ? (List) data : null)) : false;
        }
    }
}
