/*
 * Serializable model with one switch value, isOpen, held as a String rather than a boolean.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class NebulaFixAllowOrangeModel implements Serializable {
    public String isOpen;           //是否开启 Nebula 修复模块
}
