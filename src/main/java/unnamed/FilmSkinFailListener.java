package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

/**
 * Tells the ticket page's presenter of a failure: kind 0 the group-buy code, 1 the film skin. The
 * failure is handed on as an ApiResult with the response's code and message.
 */
public final class FilmSkinFailListener implements FailAction {
    public final TicketDetailPresenter<?> presenter;
    public final int kind;

    public FilmSkinFailListener(TicketDetailPresenter<?> presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onFail(DoloresResponse response) {
        ApiResult error = response == null ? null
                : new ApiResult<Object>(false, null, response.getCode(), response.getMessage());
        if (kind == 0) {
            TicketDetailPresenter.handleGbCodeFail(presenter, error);
        } else {
            TicketDetailPresenter.handleFilmSkinFail(presenter, error);
        }
    }
}
