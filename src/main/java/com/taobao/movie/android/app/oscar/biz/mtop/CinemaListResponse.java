/*
 * Holds a CinemaMap payload on a BaseResponse subclass that can be Java-serialized.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.CinemaMap;
import com.taobao.movie.shawshank.mtop.BaseResponse;

import java.io.Serializable;

public class CinemaListResponse extends BaseResponse implements Serializable {
    /**
     * Public and mutable; it stays null until something assigns it.
     */
    public CinemaMap returnValue;
}
