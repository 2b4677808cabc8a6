/*
 * The listener keeps the presenter, content id and kind it was built with. On success it passes
 * the server's Boolean, with that id, to the presenter's collect or un-collect handler.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.collect.ContentCollectPresenter;

/**
 * The server's answer to a collect (kind 0) or un-collect (kind 1) request for one content id.
 */
public final class CollectSuccessListener implements SuccessAction<Boolean> {
    private final ContentCollectPresenter presenter;
    private final String id;
    private final int kind;

    public CollectSuccessListener(ContentCollectPresenter presenter, String id, int kind) {
        this.presenter = presenter;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Boolean result) {
        // Any kind other than 0 goes to the un-collect handler, not only 1.
        if (kind == 0) {
            ContentCollectPresenter.handleCollectResult(presenter, id, result);
        } else {
            ContentCollectPresenter.handleUnCollectResult(presenter, id, result);
        }
    }
}
