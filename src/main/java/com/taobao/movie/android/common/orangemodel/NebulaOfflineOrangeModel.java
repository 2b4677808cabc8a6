/*
 * Serializable config model with an enable flag plus an original and a target domain string.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

/**
 * 控制Nebula离线包时效性
 *
 */
public class NebulaOfflineOrangeModel implements Serializable {

    public boolean enable;
    public String oriDomain;
    public String targetDomain;
}
