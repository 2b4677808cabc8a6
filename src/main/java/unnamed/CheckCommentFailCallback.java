/*
 * Adapts one failure callback to seven kinds of request owner. Each constructor takes one owner
 * type and stores it as a plain Object, and onFail picks the matching handler by testing that
 * object with instanceof. Most handlers are static methods on the owner's class that take the
 * owner and the response. The history-delete listener instead gets the response through its own
 * onFail.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.community.GetMissionRewardPresenter;
import com.taobao.movie.android.app.presenter.filmlist.CheckFilmCommentPresenter;
import com.taobao.movie.android.app.presenter.product.TicketDetailBasePresent;
import com.taobao.movie.android.app.presenter.video.FilmRankDetailCategoryPresenter;
import com.taobao.movie.android.app.presenter.youmaylike.YouMayLikePresenter;
import com.taobao.movie.android.app.search.GetTopFilmPresenter;
import com.taobao.movie.android.app.settings.privacy.PrivacyPresenter;

/**
 * The failure of a Dolores request, passed on to the failure handler of the presenter (or
 * listener) that sent it.
 */
public final class CheckCommentFailCallback implements FailAction {
    /**
     * Typed only as Object: its real type is fixed by whichever constructor ran, and onFail
     * recovers it.
     */
    private final Object target;

    public CheckCommentFailCallback(CheckFilmCommentPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentFailCallback(GetTopFilmPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentFailCallback(GetMissionRewardPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentFailCallback(TicketDetailBasePresent.HistoryDeleteMtopListener listener) {
        this.target = listener;
    }

    public CheckCommentFailCallback(FilmRankDetailCategoryPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentFailCallback(YouMayLikePresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentFailCallback(PrivacyPresenter presenter) {
        this.target = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFail(DoloresResponse response) {
        // The checks run in constructor order and the first instanceof that matches wins, so an
        // owner of two listed types would go to the earlier branch.
        if (target instanceof CheckFilmCommentPresenter) {
            CheckFilmCommentPresenter.onCheckCommentFailed((CheckFilmCommentPresenter) target, response);
        } else if (target instanceof GetTopFilmPresenter) {
            GetTopFilmPresenter.restoreTopFilms((GetTopFilmPresenter) target, response);
        } else if (target instanceof GetMissionRewardPresenter) {
            GetMissionRewardPresenter.handleRewardFailed((GetMissionRewardPresenter) target, response);
        } else if (target instanceof TicketDetailBasePresent.HistoryDeleteMtopListener) {
            ((TicketDetailBasePresent.HistoryDeleteMtopListener) target).onFail(response);
        } else if (target instanceof FilmRankDetailCategoryPresenter) {
            FilmRankDetailCategoryPresenter.showRequestError((FilmRankDetailCategoryPresenter) target, response);
        } else if (target instanceof YouMayLikePresenter) {
            YouMayLikePresenter.onLoadError((YouMayLikePresenter) target, response);
        } else {
            // Reached by any target that none of the six checks above matches; given the
            // constructors, that is the PrivacyPresenter one. It is cast without a check of its
            // own.
            PrivacyPresenter.onQueryFail((PrivacyPresenter) target, response);
        }
    }
}
