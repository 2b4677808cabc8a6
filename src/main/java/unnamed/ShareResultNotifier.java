package unnamed;

import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.share.ShareService;
import com.alibaba.pictures.share.common.share.ShareServiceHolder;

/**
 * Tells the share service's action listener (the page that started a share or an authorization)
 * that it failed on a channel, with a ShareException status code (1002: authorization failed).
 */
public final class ShareResultNotifier {

    private ShareResultNotifier() {
    }

    public static void notifyResult(ShareChannel channel, int statusCode) {
        ShareService.ShareActionListener listener = ShareServiceHolder.shareService.getShareActionListener();
        if (listener != null) {
            listener.onException(channel, new ShareException(statusCode));
        }
    }
}
