/*
 * Push-channel link in a handler chain. It matches devices by two brand substrings in tag, counts
 * as available when PushClient reports support (any Throwable means no), and supplies a token
 * fetcher.
 */
package unnamed;

import com.vivo.push.PushClient;

public class VivoPushChannel extends ChainedHandler {
    @Override
    protected boolean canHandleDirect() {
        return tag.contains("vivo") || tag.contains("iqoo");
    }

    @Override
    protected boolean isAvailable() {
        try {
            return PushClient.getInstance(context).isSupport();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected ChainResult buildResult() {
        return new ChainResult("vivo", "VIVO_TOKEN", new VivoTokenFetcher());
    }
}
