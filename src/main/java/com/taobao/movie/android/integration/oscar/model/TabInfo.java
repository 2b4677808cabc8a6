/*
 * Serializable tab record holding a type, a message, a count and combined name-and-count text.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class TabInfo implements Serializable {
    public int count;
    public String msg;
    public String nameAndCount;
    public String type;
}
