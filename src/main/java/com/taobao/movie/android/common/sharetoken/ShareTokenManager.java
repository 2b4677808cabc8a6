package com.taobao.movie.android.common.sharetoken;

/**
 * The name under which pages reach the share-token state; it is the one ShareTokenService.
 */
public class ShareTokenManager {

    public static ShareTokenService getInstance() {
        return ShareTokenService.getInstance();
    }
}
