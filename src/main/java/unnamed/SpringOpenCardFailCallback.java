package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.spring.SpringOpenCardPresenter;

/**
 * Failure of the spring open-card requests: type 0 is the banner index request, any other value
 * the open-card request.
 */
public final class SpringOpenCardFailCallback implements FailAction {
    public final SpringOpenCardPresenter presenter;
    public final int type;

    public SpringOpenCardFailCallback(SpringOpenCardPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onFail(DoloresResponse failResponse) {
        if (type == 0) {
            SpringOpenCardPresenter.notifyOpenCardIndexFail(presenter, failResponse);
        } else {
            SpringOpenCardPresenter.notifyOpenCardFail(presenter, failResponse);
        }
    }
}
