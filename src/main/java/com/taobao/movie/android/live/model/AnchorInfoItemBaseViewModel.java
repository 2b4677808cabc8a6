/*
 * Base for list items built from a fastjson JSONObject: reads id and createTime (from the key
 * "creatTime"), and leaves both at zero when the object is null; each subclass reports its own
 * view type.
 */
package com.taobao.movie.android.live.model;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.IMTOPDataObject;

public abstract class AnchorInfoItemBaseViewModel implements IMTOPDataObject {
    public long id;
    public long createTime;

    public AnchorInfoItemBaseViewModel(JSONObject object){
        if(object != null){
            this.id = object.getLongValue("id");
            this.createTime = object.getLongValue("creatTime");
        }
    }

    public abstract int getViewType();
}
