package com.alibaba.pictures.share.common.ui.widget;

import com.alibaba.pictures.share.common.share.ShareException;

/**
 * Result of a share, by channel code.
 */
public interface ShareHelperCallback {

    void shareComplete(int channel);

    void shareException(int channel, ShareException exception);
}
