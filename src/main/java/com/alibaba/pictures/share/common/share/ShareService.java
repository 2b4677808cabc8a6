package com.alibaba.pictures.share.common.share;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * Base for share back ends. The listener is optional and every share argument may be null, so
 * implementations must cope with a missing context, content, channel or token.
 */
public abstract class ShareService {

    /**
     * Both callbacks may receive a null channel.
     */
    public interface ShareActionListener {

        /**
         * share success callback
         * @param channel share channel
         */
        void onComplete(@Nullable ShareChannel channel);

        /**
         * share exception callback
         * @param channel share channel
         * @param exception exception
         */
        void onException(@Nullable ShareChannel channel, @Nullable ShareException exception);
    }

    /**
     * set share action listener
     */
    public abstract void setShareActionListener(@Nullable ShareActionListener listener);

    @Nullable
    public abstract ShareActionListener getShareActionListener();

    /**
     * share action
     * @param activityContext activity context
     * @param shareContent shareContent
     * @param shareChannel shareChannel
     * @param token authToken
     */
    public abstract void share(
            @Nullable Context activityContext,
            @Nullable ShareContent shareContent,
            @Nullable ShareChannel shareChannel,
            @Nullable String token);

}
