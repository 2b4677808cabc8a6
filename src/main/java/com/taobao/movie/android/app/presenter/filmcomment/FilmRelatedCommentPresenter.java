/*
 * Loads comments related to one show and comment in pages of 20. It uses a last-id paged use case
 * built in attachView, whose cursor is the id of the last comment received. refresh and loadMore
 * drive that use case, which queries the Oscar service with the presenter's hashCode as a tag so
 * detachView can cancel those queries along with pending login calls. init, reached from the login
 * callback, tells an attached view that login succeeded. attachView must run first, because the
 * services and use case are only created there.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.RelateCommentMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.CommentFavorPresenter;
import unnamed.ListUtils2;
import unnamed.CollectionUtils6;
import unnamed.ShawshankOscarExtService;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class FilmRelatedCommentPresenter extends CommentFavorPresenter<ICommentAddFavorView> {
    private static transient ISurgeon $surgeonFlag;

    protected OscarExtService oscarExtService;
    protected LoginExtService loginExtService;
    public LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase useCase;
    public String showId;
    public String commentId;
    /**
     * Must be positive, together with a non-empty showId, before any query is sent.
     */
    public int type;

    /**
     * Arguments in order are show id, comment id and type. None is checked here, only when a query
     * is built.
     */
    public FilmRelatedCommentPresenter(String str, String str2, int i) {
        this.showId = str;
        this.commentId = str2;
        this.type = i;
    }

    @Override
    public void attachView(ICommentAddFavorView iCommentAddFavorView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iCommentAddFavorView});
            return;
        }
        super.attachView(iCommentAddFavorView);
        // Services are created again on every attach and replace earlier ones.
        this.oscarExtService = new ShawshankOscarExtService();
        this.loginExtService = new LoginExtServiceImpl();
        UserProfileWrapper.getInstance();

        this.useCase = new LceeLastIdPagedDefaultMtopUseCase<RelateCommentMo>(iCommentAddFavorView.getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected String getLastId(boolean z, RelateCommentMo relateCommentMo) {
                ISurgeon useCaseSurgeon = $surgeonFlag;
                if (!InstrumentAPI.support(useCaseSurgeon, "2")) {
                    // The next page's cursor is the id of the last related comment, or null when
                    // the response or its list is empty.
                    return (relateCommentMo == null || CollectionUtils6.isEmpty(relateCommentMo.relatedList)) ? null : ((ShowComment) ListUtils2.getFromEnd(relateCommentMo.relatedList, 1)).id;
                }
                return (String) useCaseSurgeon.surgeon$dispatch("2", new Object[]{this, z, relateCommentMo});
            }

            @Override
            protected boolean hasMore(boolean z, RelateCommentMo relateCommentMo) {
                ISurgeon useCaseSurgeon = $surgeonFlag;
                if (!InstrumentAPI.support(useCaseSurgeon, "1")) {
                    // More pages are expected only after a full page: 20 or more items give true,
                    // and 19 give false.
                    return relateCommentMo != null && !CollectionUtils6.isEmpty(relateCommentMo.relatedList) && relateCommentMo.relatedList.size() >= 20;
                }
                return ((Boolean) useCaseSurgeon.surgeon$dispatch("1", new Object[]{this, z, relateCommentMo})).booleanValue();
            }

            @Override
            protected void realRequestData(String str) {
                ISurgeon useCaseSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(useCaseSurgeon, "3")) {
                    useCaseSurgeon.surgeon$dispatch("3", new Object[]{this, str});
                    return;
                }
                // Without a showId or a positive type no query is made, so no callback follows.
                if (!TextUtils.isEmpty(FilmRelatedCommentPresenter.this.showId) && FilmRelatedCommentPresenter.this.type > 0) {
                    if (TextUtils.isEmpty(str)) {
                        // An empty cursor is sent as "0", so the first request, which has no last
                        // id yet, still passes a value.
                        str = "0";
                    }
                    OscarExtService oscarExtService = FilmRelatedCommentPresenter.this.oscarExtService;
                    int hashCode = FilmRelatedCommentPresenter.this.hashCode();
                    FilmRelatedCommentPresenter filmRelatedCommentPresenter = FilmRelatedCommentPresenter.this;
                    // Keep the page size of 20 in step with the threshold in hasMore. A larger
                    // threshold would never report more pages, and a smaller one would ask again
                    // after a partial page.
                    oscarExtService.queryRelatedComment(hashCode, filmRelatedCommentPresenter.showId, filmRelatedCommentPresenter.type, filmRelatedCommentPresenter.commentId, str, 20, filmRelatedCommentPresenter.useCase);
                }
            }

            @Override
            protected void showContent(boolean z, RelateCommentMo relateCommentMo) {
                ISurgeon useCaseSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(useCaseSurgeon, "4")) {
                    useCaseSurgeon.surgeon$dispatch("4", new Object[]{this, z, relateCommentMo});
                    return;
                }
                super.showContent(z, relateCommentMo);
            }

            @Override
            protected void showEmpty(Boolean bool, RelateCommentMo relateCommentMo) {
                ISurgeon useCaseSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(useCaseSurgeon, "5")) {
                    useCaseSurgeon.surgeon$dispatch("5", new Object[]{this, bool, relateCommentMo});
                    return;
                }
                // Empty results go through showContent instead of a separate empty state.
                showContent(bool.booleanValue(), relateCommentMo);
            }
        };
        // Set right after construction, before refresh or loadMore can use the use case.
        this.useCase.setNotUseCache(true);
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, z});
            return;
        }
        super.detachView(z);
        // Both services are cancelled by the same hashCode tag that the queries carry.
        this.oscarExtService.cancel(hashCode());
        this.loginExtService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue() : this.useCase.isHasMore();
    }

    @Override
    public void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The view hears of the login only while it is attached.
        if (isViewAttached()) {
            getView().userLoginSuccess();
        }
    }

    public boolean loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue() : this.useCase.doLoadMore();
    }

    public void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.useCase.doRefresh();
    }
}
