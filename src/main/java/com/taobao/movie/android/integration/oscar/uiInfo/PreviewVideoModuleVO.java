/*
 * Serializable preview-video module: a title, a list of SmartVideoMo videos, a jump link, a
 * totalCount held apart from the list size, and extra image links.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.List;

public class PreviewVideoModuleVO implements Serializable {
    public String title;
    public List<SmartVideoMo> videoList;
    public String jumpUrl;
    public int totalCount;
    public List<String> moreImageList;
}
