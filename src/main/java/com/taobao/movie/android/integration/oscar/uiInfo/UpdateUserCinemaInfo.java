/*
 * Plain holder for one public boolean result flag, read and written directly.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

public class UpdateUserCinemaInfo{

    /**
     * Java defaults this to false until something assigns it.
     */
    public boolean success;

}
