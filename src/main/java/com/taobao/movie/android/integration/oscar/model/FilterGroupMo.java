/*
 * A serializable filter group made of a display name, an id and a url string.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FilterGroupMo implements Serializable {
    public String groupName;
    public String groupId;
    public String url;
}
