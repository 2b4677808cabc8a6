/*
 * Each constant owns a single bit of an int capability mask, and add ORs that bit into a mask.
 */
package com.youku.playerservice.axp.utils;

public enum PlayAbility {
    DRM_SUPPORT(12),
    MULTI_SUBTITLES(24);
    
    private final int bit;

    private PlayAbility(int shift) {
        // For example, DRM_SUPPORT holds 1 << 12 = 4096.
        this.bit = 1 << shift;
    }

    public static int add(int ability, PlayAbility item) {
        return item.bit | ability;
    }

    public static int add(int ability, int item) {
        return item | ability;
    }
}
