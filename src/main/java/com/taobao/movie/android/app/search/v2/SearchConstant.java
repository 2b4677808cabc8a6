/*
 * Names four search result card shapes, each carrying an integer code equal to its declaration
 * position.
 */
package com.taobao.movie.android.app.search.v2;

public final class SearchConstant {

    public enum ResultItemType {
        NORMAL_CARD(0),
        ROUND_CARD(1),
        TOP_ROUND_CARD(2),
        BOTTOM_ROUND_CARD(3);

        private int value;

        ResultItemType(int value) {
            this.value = value;
        }
    }

}
