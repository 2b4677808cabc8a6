/*
 * Serializable page of wanted shows with a sold count and a long total count.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class WantedFilmListMo implements Serializable {
    public int soldCount;
    public long count;
    public List<ShowMo> shows;
}
