/*
 * Adds a result callback to ShareMenuHelper. Each overridden result hook first runs the base
 * handling (toast and monitor report) and then passes the channel's int code to the callback set
 * through setShareCallback or a. A null channel, or no callback set, gets only the base handling.
 */
package com.alibaba.pictures.share.common.share;

import android.content.Context;

import com.alibaba.pictures.share.common.ui.widget.ShareHelperCallback;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link ShareMenuHelper} that also tells a callback how each share ended.
 */
public class ShareHelper extends ShareMenuHelper {

    private ShareHelperCallback callback;

    public ShareHelper(Context context) {
        super(context);
    }

    public void setShareCallback(@Nullable ShareHelperCallback callback) {
        this.callback = callback;
    }

    /**
     * Same as setShareCallback.
     */
    public void a(@Nullable ShareHelperCallback callback) {
        setShareCallback(callback);
    }

    /**
     * Same as share; the token is passed on unchanged.
     */
    public void c(int channelValue, @Nullable ShareContent content, @Nullable String token) {
        share(channelValue, content, token);
    }

    @Override
    public void onShareComplete(@Nullable ShareChannel channel) {
        super.onShareComplete(channel);
        if (callback != null && channel != null) {
            callback.shareComplete(channel.value);
        }
    }

    @Override
    public void onShareException(@Nullable ShareChannel channel, @Nullable ShareException exception) {
        super.onShareException(channel, exception);
        if (callback != null && channel != null) {
            callback.shareException(channel.value, exception);
        }
    }
}
