/*
 * Serializable model holding a single boolean flag, isPreInit.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class WebViewPreInitOrangeModel implements Serializable {

    public boolean isPreInit;
}
