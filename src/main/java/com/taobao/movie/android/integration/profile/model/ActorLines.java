/*
 * Serializable data holder with public fields and no logic: four strings plus three string lists,
 * including background and lines.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;
import java.util.List;

public class ActorLines implements Serializable {
    public String title;
    public List<String> background;

    public String icon;
    public String actor;
    public String showName;
    public List<String> lines;

    //分享图片
    public List<String> sharePic;
}
