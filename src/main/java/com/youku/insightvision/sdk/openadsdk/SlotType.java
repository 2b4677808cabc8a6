/*
 * Enumerates ad slot kinds passed to IAdManager.getAdToken alongside an AdSlot.
 */
package com.youku.insightvision.sdk.openadsdk;

public enum SlotType {
    BANNER,
    INTERACTION_AD,
    SPLASH,
    CACHED_SPLASH,
    TYPE_FEED,
    TYPE_STREAM,
    REWARD_VIDEO,
    FULL_SCREEN_VIDEO,
    TYPE_DRAW_FEED,
}
