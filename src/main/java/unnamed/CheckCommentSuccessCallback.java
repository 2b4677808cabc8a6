/*
 * Routes the result of one SuccessAction to seven kinds of receiver. onSuccess picks the receiver
 * by instanceof and casts the untyped result to the model that receiver expects. These are
 * ShowComment, a List of ShowMo, SpringOpenCardResult, Boolean, FilmRankListVo, YouMayLikeModel or
 * a raw List. The request paired with a callback must produce that type, or the cast throws
 * ClassCastException before the handler runs.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.filmlist.CheckFilmCommentPresenter;
import com.taobao.movie.android.app.presenter.product.TicketDetailBasePresent;
import com.taobao.movie.android.app.presenter.spring.SpringOpenCardPresenter;
import com.taobao.movie.android.app.presenter.video.FilmRankDetailCategoryPresenter;
import com.taobao.movie.android.app.presenter.youmaylike.YouMayLikePresenter;
import com.taobao.movie.android.app.search.GetTopFilmPresenter;
import com.taobao.movie.android.app.settings.privacy.PrivacyPresenter;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.YouMayLikeModel;
import com.taobao.movie.android.integration.spring.SpringOpenCardResult;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.List;

/**
 * The result of a Dolores request, passed on to the success handler of the presenter (or
 * listener) that sent it.
 */
public final class CheckCommentSuccessCallback implements SuccessAction {
    /**
     * The receiver given to the constructor. It is kept as Object so every overload shares it, and
     * its runtime type selects the branch in onSuccess.
     */
    private final Object target;

    public CheckCommentSuccessCallback(CheckFilmCommentPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentSuccessCallback(GetTopFilmPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentSuccessCallback(SpringOpenCardPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentSuccessCallback(TicketDetailBasePresent.HistoryDeleteMtopListener listener) {
        this.target = listener;
    }

    public CheckCommentSuccessCallback(FilmRankDetailCategoryPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentSuccessCallback(YouMayLikePresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentSuccessCallback(PrivacyPresenter presenter) {
        this.target = presenter;
    }

    /**
     * The warning suppression covers the cast to a parameterised List. That cast checks only that
     * the result is a List, so a list holding the wrong element type fails later, when its
     * elements are read.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        // A null result passes every cast and reaches the chosen handler as null.
        if (target instanceof CheckFilmCommentPresenter) {
            CheckFilmCommentPresenter.onCheckCommentSuccess((CheckFilmCommentPresenter) target, (ShowComment) result);
        } else if (target instanceof GetTopFilmPresenter) {
            GetTopFilmPresenter.updateTopFilms((GetTopFilmPresenter) target, (List<ShowMo>) result);
        } else if (target instanceof SpringOpenCardPresenter) {
            SpringOpenCardPresenter.notifyOpenCardSuccess((SpringOpenCardPresenter) target, (SpringOpenCardResult) result);
        } else if (target instanceof TicketDetailBasePresent.HistoryDeleteMtopListener) {
            ((TicketDetailBasePresent.HistoryDeleteMtopListener) target).onSuccess((Boolean) result);
        } else if (target instanceof FilmRankDetailCategoryPresenter) {
            FilmRankDetailCategoryPresenter.showRankTabs((FilmRankDetailCategoryPresenter) target, (FilmRankListVo) result);
        } else if (target instanceof YouMayLikePresenter) {
            YouMayLikePresenter.onModelLoaded((YouMayLikePresenter) target, (YouMayLikeModel) result);
        } else {
            // This branch is reached only for a PrivacyPresenter, since every other stored type is
            // matched above. A receiver added without its own branch would fail the cast here.
            PrivacyPresenter.onQuerySuccess((PrivacyPresenter) target, (List) result);
        }
    }
}
