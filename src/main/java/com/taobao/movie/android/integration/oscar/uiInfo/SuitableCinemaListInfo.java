/*
 * Wraps a single SuitableCinemaMap in one public, mutable field.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.SuitableCinemaMap;

public class SuitableCinemaListInfo {
    /**
     * Stays null until a caller assigns it, because no constructor sets it.
     */
    public SuitableCinemaMap cinemaMap;
}
