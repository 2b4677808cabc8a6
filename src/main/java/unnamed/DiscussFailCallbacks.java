package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

/**
 * Failure actions of the discussion list's requests (DiscussItemOpePresenter): a failed delete is
 * told to the user; a failed click/share report is only logged.
 */
public final class DiscussFailCallbacks {

    public static final FailAction deleteFailCallback = DeleteFailAction.INSTANCE;

    public static final FailAction logFailCallback = new FailAction() {
        @Override
        public void onFail(DoloresResponse response) {
            Logger4.log("DiscussItemOpePresenter", "logDiscussionAction fail: "
                    + (response == null ? "" : response.getStatus() + " " + response.getMessage()));
        }
    };

    private DiscussFailCallbacks() {
    }
}
