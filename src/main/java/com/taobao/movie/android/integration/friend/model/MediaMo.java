/*
 * Serializable media account value with profile text, counters, a favor flag, type and status
 * codes, and a list of IdentityTagVO tags.
 */
package com.taobao.movie.android.integration.friend.model;

import java.io.Serializable;
import java.util.List;

public class MediaMo implements Serializable {
    public long id;
    public String author;
    public String avatar;
    public String desc;
    public String url;
    public int fansCount;
    public boolean favorMedia;
    public int type;
    public String roleType;
    public String roleTypeTagIcon;
    public int status;
    public List<IdentityTagVO> identityList;
}
