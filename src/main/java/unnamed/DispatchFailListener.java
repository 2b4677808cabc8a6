package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

/**
 * A failed dispatch request of the ticket page (banner and derivatives) is ignored: the page
 * shows without them.
 */
public final class DispatchFailListener implements FailAction {
    public static final DispatchFailListener INSTANCE = new DispatchFailListener();

    private DispatchFailListener() {
    }

    @Override
    public void onFail(DoloresResponse response) {
    }
}
