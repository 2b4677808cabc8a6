/*
 * Describes one agenda entry: a title, a jump-type code and the URL to open.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class AgendaOrderItemVo implements Serializable {
    public int jumpType;
    public String title;
    public String  jumpUrl;
}
