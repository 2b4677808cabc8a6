package unnamed;

import com.taobao.movie.android.common.sharetoken.ShareTokenService;

/**
 * The share-token state (the token found at start, and whether its dialog is showing), as
 * {@link com.taobao.movie.android.common.sharetoken.ShareTokenManager} gives it.
 */
public final class ShareTokenManager {

    private ShareTokenManager() {
    }

    public static ShareTokenService getInstance() {
        return ShareTokenService.getInstance();
    }
}
