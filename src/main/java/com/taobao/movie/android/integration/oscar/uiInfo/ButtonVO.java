/*
 * Serializable button data: a name plus an Integer discount, which is boxed and so can be null
 * when absent.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.io.Serializable;

public class ButtonVO implements Serializable {
    public String name;
    public Integer discount;
}
