/*
 * Immutable rendering settings: an item id, the initial folded height in pixels, and a horizontal
 * card margin.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;

public class RichParams implements Serializable {
    public final String itemId;
    public final int initFoldHeightPx;
    public final int cardHorizontalMargin;

    /**
     * Without a margin argument, the card margin is zero.
     */
    public RichParams(String itemId, int initFoldHeightPx) {
        this.itemId = itemId;
        this.initFoldHeightPx = initFoldHeightPx;
        this.cardHorizontalMargin = 0;
    }

    public RichParams(String itemId, int initFoldHeightPx, int cardHorizontalMargin) {
        this.itemId = itemId;
        this.initFoldHeightPx = initFoldHeightPx;
        this.cardHorizontalMargin = cardHorizontalMargin;
    }
}
