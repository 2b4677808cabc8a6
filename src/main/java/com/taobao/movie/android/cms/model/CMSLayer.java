/*
 * Serializable CMS layer: an id, its list of sections and a fastjson style object.
 */
package com.taobao.movie.android.cms.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class CMSLayer implements Serializable {
    public String layerId;
    public List<CMSSection> sections;
    public JSONObject style;
}
