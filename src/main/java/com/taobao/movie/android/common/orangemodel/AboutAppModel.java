/*
 * Serializable config model holding a single URL string; it has no behavior.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class AboutAppModel implements Serializable {
    public String url;
}
