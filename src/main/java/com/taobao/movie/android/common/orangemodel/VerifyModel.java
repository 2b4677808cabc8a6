/*
 * Serializable config model carrying only a URL string.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class VerifyModel implements Serializable {
    public String url;

}
