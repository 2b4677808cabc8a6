/*
 * Serializable config model carrying only a URL string.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class MyMemberOrangeModel implements Serializable {
    public String url;
}
