/*
 * Holds one CinemaMap in a public field; the class adds no behaviour.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.CinemaMap;

public class CinemaListInfo {
    public CinemaMap cinemaMap;
}
