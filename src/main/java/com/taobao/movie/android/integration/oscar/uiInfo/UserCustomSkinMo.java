/*
 * Serializable set of strings for a user's avatar picture type and URL, background colour and
 * image, and theme colour.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.io.Serializable;

public class UserCustomSkinMo implements Serializable {
    public String avatarPicType;
    public String avatarPicUrl;
    public String backgroundColor;
    public String backgroundImageUrl;
    public String themeColor;
}
