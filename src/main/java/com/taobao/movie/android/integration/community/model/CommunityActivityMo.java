/*
 * Serializable activity entry with an identifier, texts, link, image and two limit values, all
 * kept as unvalidated Strings.
 */
package com.taobao.movie.android.integration.community.model;

import java.io.Serializable;

public class CommunityActivityMo implements Serializable {
    public String id;
    public String title;
    public String tag;
    public String desc;
    public String url;
    public String tagtype;
    public String imageUrl;
    public String happyCoinLimit;
    public String levelLimit;

}
