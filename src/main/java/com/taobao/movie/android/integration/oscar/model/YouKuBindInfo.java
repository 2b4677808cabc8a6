/*
 * Serializable holder of one binding flag, false until it is set.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class YouKuBindInfo implements Serializable {
    //是否绑定过优酷
    public boolean isBindYouku = false;
}
