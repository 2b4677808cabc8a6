/*
 * Serializable state pairing the list request with its response; the constructor gives a new state
 * a non-null request.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class CinemaSalesListState implements Serializable {
    public CinemaSalesRequestMo cacCinemaSalesRequestMo;
    public CinemaSalesListVO cinemaSalesListVO;

    public CinemaSalesListState() {
        cacCinemaSalesRequestMo = new CinemaSalesRequestMo();
    }
}
