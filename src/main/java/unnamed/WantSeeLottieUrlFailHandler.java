/*
 * A single shared instance serves every request, as it holds no state.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

import java.util.Map;

/**
 * Fail step of WantedTipHelper.preloadWantSeeLottie: the preload is skipped, the failure only
 * logged.
 */
public final class WantSeeLottieUrlFailHandler implements FailAction<Map<String, ? extends String>> {
    public static final WantSeeLottieUrlFailHandler INSTANCE = new WantSeeLottieUrlFailHandler();

    private WantSeeLottieUrlFailHandler() {
    }

    @Override
    public void onFail(DoloresResponse<Map<String, ? extends String>> failResponse) {
        // The response is not read: neither its code nor its message reaches the log line, so
        // every failure logs the same text.
        AppEntry.getDeviceInfo().d("WantedTipUtil", "preloadWantSeeLottie-fail");
    }
}
