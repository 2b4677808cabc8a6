/*
 * Serializable result holding a status, a message and a jump URL.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import java.io.Serializable;

@Deprecated
public class SpringYoukuPackageResponse implements Serializable {
    public String jumpUrl;
    public String message;
    public Integer status;
}
