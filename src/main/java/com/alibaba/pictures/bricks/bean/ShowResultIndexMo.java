/*
 * Serializable trio of boxed integers for status, original status and index; each of them may be
 * null.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class ShowResultIndexMo implements Serializable {
    public Integer status;
    public Integer oriStatus;
    public Integer index;
}
