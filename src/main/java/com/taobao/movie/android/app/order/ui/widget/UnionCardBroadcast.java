/*
 * Serializable object with no fields; only its type carries meaning.
 */
package com.taobao.movie.android.app.order.ui.widget;

import java.io.Serializable;

public class UnionCardBroadcast implements Serializable {
    public UnionCardBroadcast() {
    }
}
