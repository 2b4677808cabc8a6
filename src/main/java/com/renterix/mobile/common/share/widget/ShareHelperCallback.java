/*
 * Receives the outcome of a share for a channel id, either completion or a ShareException.
 */
package com.renterix.mobile.common.share.widget;

import com.renterix.mobile.common.share.ShareException;

public interface ShareHelperCallback {
    void shareComplete(int id);

    void shareException(int id, ShareException exception);
}
