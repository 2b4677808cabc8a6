/*
 * Serializable config model carrying only a URL string.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class MyCardOrangeModel implements Serializable {
    public String url;
}
