package com.taobao.movie.android.integration.ShareInfo;

import java.io.Serializable;

/**
 * What an H5 page asks to share on one channel, parsed from the "param" object of its share call:
 * the text, the kind of content ("image" shares imageUrl as the picture), the link, and whether
 * WeChat should open it as a mini program ("true").
 */
public class ShareParam implements Serializable {
    public String title;
    public String content;
    public String contentType;
    public String imageUrl;
    public String url;
    public String wxMini;
}
