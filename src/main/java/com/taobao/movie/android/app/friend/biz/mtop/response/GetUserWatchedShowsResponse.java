/*
 * Serializable result of the watched shows request. It holds the shows, a count and a timestamp.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUserWatchedShowsResponse implements Serializable {

    /**
     * Declared as a concrete ArrayList rather than a List.
     */
    public ArrayList<ShowMo> returnValue;

    public long timestamp;
    public int count;
}
