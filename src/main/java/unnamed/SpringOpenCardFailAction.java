/*
 * Forwards a failed DoloresResponse to SpringOpenCardPresenter, to either onOpenCardFail or
 * onCardInfoFail. The int fixed at construction chooses: 0 selects onOpenCardFail, and any other
 * value selects onCardInfoFail. This lets one class serve the failure path of both requests.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.spring.SpringOpenCardPresenter;

public final class SpringOpenCardFailAction implements FailAction {
    // Selects which presenter failure handler onFail() forwards to
    public final int switching_field;
    public final SpringOpenCardPresenter presenter;

    public SpringOpenCardFailAction(SpringOpenCardPresenter springOpenCardPresenter, int i) {
        this.switching_field = i;
        this.presenter = springOpenCardPresenter;
    }

    @Override // com.alibaba.pictures.dolores.business.FailAction
    public final void onFail(DoloresResponse doloresResponse) {
        switch (this.switching_field) {
            case 0:
                SpringOpenCardPresenter.onOpenCardFail(this.presenter, doloresResponse);
                return;
            default:
                SpringOpenCardPresenter.onCardInfoFail(this.presenter, doloresResponse);
                return;
        }
    }
}
