/*
 * Serializable config model carrying a single festival code string.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class FestivalCodeOrangeModel implements Serializable {
    public String festivalCode;


}
