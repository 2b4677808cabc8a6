/*
 * Receives a failed DoloresResponse and hands it, with the stored content id, to one of
 * ContentCollectPresenter's two failure handlers. The int given at construction picks between the
 * collect and un-collect handlers, so the same class can back the failure path of both requests.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.collect.ContentCollectPresenter;

public final class ContentCollectFailAction implements FailAction {
    // Selects which presenter failure handler onFail() forwards to
    public final int switching_field;
    public final String contentId;
    public final ContentCollectPresenter presenter;

    public ContentCollectFailAction(ContentCollectPresenter contentCollectPresenter, String str, int i) {
        this.switching_field = i;
        this.presenter = contentCollectPresenter;
        this.contentId = str;
    }

    @Override // com.alibaba.pictures.dolores.business.FailAction
    public final void onFail(DoloresResponse doloresResponse) {
        // 0 routes to handleCollectFail; every other value routes to handleUnCollectFail.
        switch (this.switching_field) {
            case 0:
                ContentCollectPresenter.handleCollectFail(this.presenter, this.contentId, doloresResponse);
                return;
            default:
                ContentCollectPresenter.handleUnCollectFail(this.presenter, this.contentId, doloresResponse);
                return;
        }
    }
}
