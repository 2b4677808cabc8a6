/*
 * Holds one activity tag: a type code, the tag text and a title.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ActivityTagVO implements Serializable {
    public int tagType;
    public String tag;
    public String title;


}
