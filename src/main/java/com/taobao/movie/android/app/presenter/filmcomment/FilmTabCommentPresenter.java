/*
 * Paged presenter for one film's comment tab. The constructor fixes the movie id, tag and sort
 * flag, and attachView builds a last-id paged use case. That use case's realRequestData queries
 * tab comments for the current city, 20 at a time, and its hasMore and getLastId inspect the
 * returned TabShowComment. refresh, loadMore and hasMore delegate to that use case, so they need
 * attachView first. Detach cancels both the tab services and the inherited ones.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.ListUtil;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;

public class FilmTabCommentPresenter extends FilmCommentAddFavorPresenter {
    public String showTag;
    public Integer sortFlag;
    public String movieId;
    /**
     * A second service pair, separate from the inherited one; both pairs are cancelled under the
     * same hashCode on detach.
     */
    protected OscarExtService tabOscarService;
    protected LoginExtService tabLoginService;
    public LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase pagedUseCase;

    public FilmTabCommentPresenter(String movieId, String showTag, Integer sortFlag) {
        this.showTag = showTag;
        this.sortFlag = sortFlag;
        this.movieId = movieId;
    }


    @Override
    public void attachView(MvpView view) {
        // Cast because this class extends the raw parent type; the parent creates its own services
        // here too.
        super.attachView((ICommentAddFavorView) view);
        tabOscarService = new OscarExtServiceImpl();
        tabLoginService = new LoginExtServiceImpl();
        UserProfileWrapper.getInstance();
        (pagedUseCase = new LceeLastIdPagedDefaultMtopUseCase(((ICommentAddFavorView) view).getActivity()) {
            @Override
            protected boolean hasMore(boolean isRefresh, Object data) {
                // Paging stops on a null or empty response, on data marked localIsCDN, or on fewer
                // than 20 comments, the page size requested below. For example, 19 comments end
                // paging, while 20 allow another request.
                if (null == data) {
                    return false;
                }
                TabShowComment temp = (TabShowComment) data;
                if (DataUtil.isEmpty(temp.comments)) {
                    return false;
                } else if (temp.localIsCDN) {
                    return false;
                } else if (temp.comments.size() < 20) {
                    return false;
                }
                return true;
            }

            @Override
            protected String getLastId(boolean isRefresh, Object data) {
                // Returns null for missing or empty data, which matches realRequestData treating
                // an empty lastId as null.
                if (null == data) {
                    return null;
                }
                TabShowComment temp = (TabShowComment) data;
                if (DataUtil.isEmpty(temp.comments)) {
                    return null;
                }

                return ((ShowComment) ListUtil.get(temp.comments, 1)).id;

            }

            @Override
            protected void showEmpty(Boolean isRefresh, Object data) {
                // Empty responses go through the same content path instead of a separate empty
                // state.
                showContent(isRefresh, data);
            }

            @Override
            protected void realRequestData(String lastId) {
                // Without a movie id, nothing is requested.
                if (!TextUtils.isEmpty(movieId)) {
                    if (TextUtils.isEmpty(lastId)) {
                        lastId = null;
                    }
                    // The presenter's hashCode tags the request so that detachView can cancel it,
                    // and pagedUseCase receives the result.
                    tabOscarService.queryTabShowComments(FilmTabCommentPresenter.this.hashCode(), movieId, RegionInfoProxy.INSTANCE.getCityCode(), 1,
                            showTag, sortFlag, 20, lastId, pagedUseCase);
                }
            }

            @Override
            protected void showContent(boolean isRefresh, Object data) {
                super.showContent(isRefresh, (TabShowComment) data);
            }

        }).setNotUseCache(true);
    }


    @Override
    public void onLoginSuccess() {
        if (isViewAttached()) {
            ((ICommentAddFavorView) getView()).userLoginSuccess();
        }
    }

    /**
     * pagedUseCase exists only after attachView.
     */
    public boolean loadMore() {
        return pagedUseCase.doLoadMore();
    }

    public void refresh() {
        pagedUseCase.doRefresh();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Runs after the parent's detach, which already cancelled the inherited services under the
        // same key.
        tabOscarService.cancel(hashCode());
        tabLoginService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        return pagedUseCase.isHasMore();
    }


}
