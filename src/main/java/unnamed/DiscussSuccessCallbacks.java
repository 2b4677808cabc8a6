package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;

/**
 * Success actions of the discussion list's requests (DiscussItemOpePresenter): a click/share
 * report needs nothing done with its answer; it is only logged.
 */
public final class DiscussSuccessCallbacks {

    public static final SuccessAction logSuccessCallback = new SuccessAction() {
        @Override
        public void onSuccess(Object result) {
            Logger4.log("DiscussItemOpePresenter", "logDiscussionAction success");
        }
    };

    private DiscussSuccessCallbacks() {
    }
}
