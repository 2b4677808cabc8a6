/*
 * Serializable page of watched shows with a long total count and a waitCount.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class WatchedShowMo implements Serializable {

    public long count;
    public int waitCount;
    public List<ShowMo> shows;
}
