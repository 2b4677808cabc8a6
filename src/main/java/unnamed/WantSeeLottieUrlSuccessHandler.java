package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;

import java.util.Map;

/**
 * Success step of WantedTipHelper.preloadWantSeeLottie: preloads at most the given number of the
 * returned want-see lottie URLs, each through WantedTipHelper.preloadGuideLottie.
 */
public final class WantSeeLottieUrlSuccessHandler implements SuccessAction<Map<String, ? extends String>> {
    private final int num;

    public WantSeeLottieUrlSuccessHandler(int num) {
        this.num = num;
    }

    @Override
    public void onSuccess(Map<String, ? extends String> urls) {
        if (urls == null) {
            return;
        }
        int count = 0;
        for (String url : urls.values()) {
            if (count >= num) {
                break;
            }
            WantedTipHelper.preloadGuideLottie(url);
            count++;
        }
    }
}
