/*
 * Serializable CMS section: component and section ids, a fastjson item, style and tracking data,
 * and a return code held as a String, unlike the int in CMSResponse.
 */
package com.taobao.movie.android.cms.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class CMSSection implements Serializable {
    public String componentId;
    public JSONObject item;
    public String returnCode;
    public String sectionId;
    public JSONObject style;
    public JSONObject trackInfo;
}
