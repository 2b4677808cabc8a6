/*
 * Last-id paged use case that loads a show's tab comments in pages of 20 for a
 * CommentAddFavorPresenter. Each query reads that presenter's service, show id, film id and favor
 * count. The cursor for the next page is the id of the last comment received. Paging stops when a
 * page is short or the response is flagged localIsCDN. Empty results are rendered through the
 * content path, and results go to the presenter's pagedUseCase listener.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.CollectionUtils6;
import unnamed.ListUtils3;
import unnamed.RegionProvider;

public class FilmTabCommentPresenter$1 extends LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase {
    private static transient ISurgeon $surgeonFlag;

    final CommentAddFavorPresenter presenter;

    FilmTabCommentPresenter$1(CommentAddFavorPresenter commentAddFavorPresenter, Context context) {
        // A qualified superclass constructor call, which the language requires here because the
        // superclass is an inner class whose enclosing instance must be supplied. The presenter is
        // that instance.
        commentAddFavorPresenter.super(context);
        this.presenter = commentAddFavorPresenter;
    }

    @Override
    protected String getLastId(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Returns null when the response is null or has no comments; otherwise it returns the
            // id of the last comment.
            return (obj == null || CollectionUtils6.isEmpty(((TabShowComment) obj).comments)) ? null : ((ShowComment) ListUtils3.getFromEnd(((TabShowComment) obj).comments, 1)).id;
        }
        return (String) surgeon.surgeon$dispatch("2", new Object[]{this, z, obj});
    }

    @Override
    protected boolean hasMore(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // A localIsCDN response never reports more pages. Otherwise 20 or more comments do, so
            // 20 gives true and 12 gives false.
            return obj != null && !CollectionUtils6.isEmpty(((TabShowComment) obj).comments) && !((TabShowComment) obj).localIsCDN && ((TabShowComment) obj).comments.size() >= 20;
        }
        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, z, obj})).booleanValue();
    }

    @Override
    protected void realRequestData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str});
            return;
        }
        // No query is sent without a showId.
        if (!TextUtils.isEmpty(this.presenter.showId)) {
            if (TextUtils.isEmpty(str)) {
                // An empty cursor is sent as null, unlike the related-comment query, which sends
                // "0".
                str = null;
            }
            OscarExtService oscarExtService = this.presenter.oscarExtService;
            int hashCode = this.presenter.hashCode();
            String str2 = this.presenter.showId;
            String str3 = RegionProvider.getCurrentRegion().cityCode;
            CommentAddFavorPresenter commentAddFavorPresenter = this.presenter;
            oscarExtService.queryTabShowComments(hashCode, str2, str3, 1, commentAddFavorPresenter.filmId, commentAddFavorPresenter.favorCount, 20, str, commentAddFavorPresenter.pagedUseCase);
        }
    }

    @Override
    protected void showContent(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, z, obj});
            return;
        }
        super.showContent(z, (TabShowComment) obj);
    }

    @Override
    protected void showEmpty(Boolean bool, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, bool, obj});
            return;
        }
        // Empty results are shown through showContent, the same path as data.
        showContent(bool.booleanValue(), obj);
    }
}
