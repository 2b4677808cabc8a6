// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): one component's description (type, template, layout).
package com.taobao.avplayer.protocol;

import com.alibaba.fastjson.JSONObject;

public class DWInteractiveObject {
    private final JSONObject data;
    public int mVideoContainerWidth;
    public int mVideoContainerHeight;

    public DWInteractiveObject(JSONObject data) {
        this.data = data;
    }

    public String getType() {
        return data.getString("type");
    }

    public String getJsTemplate() {
        return data.getString("jsTemplate");
    }

    public void setJsTemplate(String template) {
        data.put("jsTemplate", template);
    }

    public String getLayout() {
        return data.getString("layout");
    }

    public int getAlign() {
        return data.getIntValue("align");
    }
}
