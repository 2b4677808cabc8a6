/*
 * Serializable value holding a tag string and its integer type.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ActivityTagMo implements Serializable {
    public String tag;
    public int tagType;
}
