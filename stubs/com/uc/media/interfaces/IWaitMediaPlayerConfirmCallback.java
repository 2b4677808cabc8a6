// Stand-in for the web core's media-player confirmation callback (com.uc.media.interfaces).
package com.uc.media.interfaces;

public interface IWaitMediaPlayerConfirmCallback {
    void onWaitMediaPlayerConfirmCallback(boolean confirmed);
}
