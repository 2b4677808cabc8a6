/*
 * Holds the app's single ShareService as a static field. Each share call builds a fresh
 * ShareHelper for the given context and turns its int-coded results back into ShareChannel values
 * for the stored listener. The listener is one shared field that the result callbacks read when
 * they fire, so a later setShareActionListener also receives the results of shares still running.
 */
package com.alibaba.pictures.share.common.share;

import android.content.Context;

import com.alibaba.pictures.share.common.ui.widget.ShareHelperCallback;

import org.jetbrains.annotations.Nullable;

/**
 * The one share service of the app: it shares through {@link ShareHelper} and tells the listener
 * set on it how each share ended.
 */
public final class ShareServiceHolder {

    private ShareServiceHolder() {
    }

    public static final ShareService shareService = new ShareService() {
        private ShareActionListener listener;

        @Override
        public void setShareActionListener(@Nullable ShareActionListener listener) {
            this.listener = listener;
        }

        @Nullable
        @Override
        public ShareActionListener getShareActionListener() {
            return listener;
        }

        @Override
        public void share(@Nullable Context activityContext, @Nullable ShareContent shareContent,
                @Nullable ShareChannel shareChannel, @Nullable String token) {
            // Without a context or a channel nothing is shared. The listener gets UNKNOWN_ERROR,
            // and the channel it is given may be null.
            if (activityContext == null || shareChannel == null) {
                if (listener != null) {
                    listener.onException(shareChannel, new ShareException(ShareException.UNKNOWN_ERROR));
                }
                return;
            }
            ShareHelper helper = new ShareHelper(activityContext);
            helper.setShareCallback(new ShareHelperCallback() {
                @Override
                public void shareComplete(int channel) {
                    if (listener != null) {
                        listener.onComplete(ShareChannel.fromValue(channel));
                    }
                }

                @Override
                public void shareException(int channel, ShareException exception) {
                    if (listener != null) {
                        listener.onException(ShareChannel.fromValue(channel), exception);
                    }
                }
            });
            // Content and token pass through unchecked; the helper reports a null content as
            // UNKNOWN_ERROR through the callback above.
            helper.share(shareChannel.value, shareContent, token);
        }
    };
}
