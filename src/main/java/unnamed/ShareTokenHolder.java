/*
 * Returns the share-token service through the same ShareTokenService.getInstance() call that
 * ShareTokenManager makes, so either class can be used.
 */
package unnamed;

import com.taobao.movie.android.common.sharetoken.ShareTokenService;

/**
 * The share-token state (see {@link ShareTokenManager}).
 */
public final class ShareTokenHolder {

    /**
     * The private constructor keeps instances from being made; callers use the static
     * getInstance().
     */
    private ShareTokenHolder() {
    }

    public static ShareTokenService getInstance() {
        return ShareTokenService.getInstance();
    }
}
