/*
 * Serializable area tab with an id and a name; referType is a nullable Integer that filterTabAreas
 * compares with 1.
 */
package com.taobao.movie.android.integration.community.model;

import java.io.Serializable;

public class DiscussionAreaMo implements Serializable {

    public String id;
    public String referName;
    public Integer referType;
}
