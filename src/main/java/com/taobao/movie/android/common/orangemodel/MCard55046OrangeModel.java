/*
 * Serializable config model holding one int timeout value, which is 0 unless set.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class MCard55046OrangeModel implements Serializable {
    /***
     * 接口超时时间
     */
    public int holdtime;
}
