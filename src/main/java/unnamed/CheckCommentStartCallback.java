/*
 * Adapts one StartAction to eleven kinds of request sender. Each constructor stores its sender in
 * a single untyped field. onRequestStart then finds the sender's type again with an instanceof
 * chain and calls that type's static start hook, passing the sender and the request. The field is
 * final, so a callback instance always reaches the same handler for every request it is attached
 * to.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.oscar.ui.community.presenter.CommunityFilmHallDetailPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityFilmCalendarPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussAreaPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussTopicListPresenter;
import com.taobao.movie.android.app.presenter.community.MineDiscussionListPresenter;
import com.taobao.movie.android.app.presenter.filmlist.CheckFilmCommentPresenter;
import com.taobao.movie.android.app.presenter.product.TicketDetailBasePresent;
import com.taobao.movie.android.app.presenter.video.BillboardPresenter;
import com.taobao.movie.android.app.presenter.video.FilmRankDetailCategoryPresenter;
import com.taobao.movie.android.app.presenter.youmaylike.YouMayLikePresenter;
import com.taobao.movie.android.app.settings.privacy.PrivacyPresenter;

/**
 * The start of a Dolores request, passed on to the request-start handler of the presenter (or
 * listener) that sent it.
 */
public final class CheckCommentStartCallback implements StartAction {
    /**
     * The sender given to the constructor. It is typed Object so one field can serve every
     * overload, and onRequestStart recovers the real type before calling anything.
     */
    private final Object target;

    /**
     * Each overload only stores its argument. The argument's static type decides which branch of
     * onRequestStart will later run.
     */
    public CheckCommentStartCallback(CheckFilmCommentPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(MineDiscussionListPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(DiscussAreaPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(DiscussTopicListPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(CommunityFilmCalendarPresenter presenter) {
        this.target = presenter;
    }

    /**
     * The only target that is a listener rather than a presenter. Its branch calls the listener's
     * own onStart and does not pass it the request.
     */
    public CheckCommentStartCallback(TicketDetailBasePresent.HistoryDeleteMtopListener listener) {
        this.target = listener;
    }

    public CheckCommentStartCallback(FilmRankDetailCategoryPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(BillboardPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(YouMayLikePresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(PrivacyPresenter presenter) {
        this.target = presenter;
    }

    public CheckCommentStartCallback(CommunityFilmHallDetailPresenter presenter) {
        this.target = presenter;
    }

    @Override
    public void onRequestStart(DoloresRequest request) {
        // The checks run top to bottom and the first type the target is an instance of wins. Keep
        // the order in mind when adding a type that extends one of these.
        if (target instanceof CheckFilmCommentPresenter) {
            CheckFilmCommentPresenter.onCheckCommentStart((CheckFilmCommentPresenter) target, request);
        } else if (target instanceof MineDiscussionListPresenter) {
            MineDiscussionListPresenter.onLoadStart((MineDiscussionListPresenter) target, request);
        } else if (target instanceof DiscussAreaPresenter) {
            DiscussAreaPresenter.onDiscussAreaStart((DiscussAreaPresenter) target, request);
        } else if (target instanceof DiscussTopicListPresenter) {
            DiscussTopicListPresenter.onLoadStart((DiscussTopicListPresenter) target, request);
        } else if (target instanceof CommunityFilmCalendarPresenter) {
            CommunityFilmCalendarPresenter.onFilmCalendarStart((CommunityFilmCalendarPresenter) target, request);
        } else if (target instanceof TicketDetailBasePresent.HistoryDeleteMtopListener) {
            ((TicketDetailBasePresent.HistoryDeleteMtopListener) target).onStart();
        } else if (target instanceof FilmRankDetailCategoryPresenter) {
            // Unlike the other branches, this start hook is not named as a start event. It
            // receives the request the same way the others do.
            FilmRankDetailCategoryPresenter.showRequestLoading((FilmRankDetailCategoryPresenter) target, request);
        } else if (target instanceof BillboardPresenter) {
            BillboardPresenter.onRankListStart((BillboardPresenter) target, request);
        } else if (target instanceof YouMayLikePresenter) {
            YouMayLikePresenter.onRequestStart((YouMayLikePresenter) target, request);
        } else if (target instanceof PrivacyPresenter) {
            PrivacyPresenter.onQueryStart((PrivacyPresenter) target, request);
        } else {
            // This branch is reached only for a CommunityFilmHallDetailPresenter, because every
            // other stored type is matched above. The cast depends on that. A new constructor
            // added without its own branch would end up here and throw ClassCastException.
            CommunityFilmHallDetailPresenter.onRequestStart((CommunityFilmHallDetailPresenter) target, request);
        }
    }
}
