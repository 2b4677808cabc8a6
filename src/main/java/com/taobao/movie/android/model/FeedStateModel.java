/*
 * Serializable pair of a state string and an optional error message.
 */
package com.taobao.movie.android.model;

import java.io.Serializable;

public class FeedStateModel implements Serializable {
    public String errorMsg;
    public String state;

    /**
     * Leaves errorMsg null.
     */
    public FeedStateModel(String state) {
        this.state = state;
    }

    public FeedStateModel(String state, String errorMsg) {
        this.state = state;
        this.errorMsg = errorMsg;
    }
}
