/*
 * Four card corner-rounding variants: normal, round, top-only, bottom-only.
 */
package com.taobao.movie.android.common.util;

public enum CardRoundType {
    NORMAL_CARD,
    ROUND_CARD,
    TOP_ROUND_CARD,
    BOTTOM_ROUND_CARD
}
