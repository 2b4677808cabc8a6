/*
 * Serializable config model with a title, a URL and a subtitle description.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

/**
 * 周边
 *
 */
public class DerivativeOrangeModel implements Serializable{

    public String title;
    public String url;
    public String description;//副标题
}
