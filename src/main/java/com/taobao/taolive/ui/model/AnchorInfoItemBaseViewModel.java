/*
 * Base for anchor info list items: reads id and creation time (key "creatTime") from JSON, leaving
 * both 0 when the object is null or a key is missing; subclasses give the view type.
 */
package com.taobao.taolive.ui.model;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.IMTOPDataObject;

public abstract class AnchorInfoItemBaseViewModel implements IMTOPDataObject {
    public long createTime;
    public long id;

    public abstract int getViewType();

    public AnchorInfoItemBaseViewModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.id = jsonObject.getLongValue("id");
            this.createTime = jsonObject.getLongValue("creatTime");
        }
    }
}
