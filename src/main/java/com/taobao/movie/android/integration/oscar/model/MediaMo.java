/*
 * Serializable record of a media author entry with audit status, follow flag and count, and an
 * identityList that can hold several IdentityTagVO entries for one author.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.friend.model.IdentityTagVO;

import java.io.Serializable;
import java.util.List;

public class MediaMo implements Serializable {
    public String id;
    public String url;
    public String avatar;
    public String author;
    public String desc;
    public int localState;
    /**
     * 审核状态
     */
    public int status;
    /**
     * 是否关注
     */
    public boolean favorMedia;

    public int favorCount;

    public boolean isDayu;
    public String dayuIconUrl;
    // 支持多身份
    public List<IdentityTagVO> identityList;

}
