/*
 * Callback that receives a message as raw bytes together with its topic and tag list, and returns
 * a boolean result.
 */
package com.oplus.channel.client;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MessageHandler {
    boolean onMessage(@NotNull String topic, @NotNull List<String> tags, @NotNull byte[] message);
}
