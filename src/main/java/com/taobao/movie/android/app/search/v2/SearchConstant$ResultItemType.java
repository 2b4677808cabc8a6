/*
 * Lists the four card shapes a search result row can take, numbered 0 to 3.
 */
package com.taobao.movie.android.app.search.v2;

public enum SearchConstant$ResultItemType {
    NORMAL_CARD(0),
    ROUND_CARD(1),
    TOP_ROUND_CARD(2),
    BOTTOM_ROUND_CARD(3);

    private int value = 0;

    private SearchConstant$ResultItemType(int value) {
        this.value = value;
    }
}
