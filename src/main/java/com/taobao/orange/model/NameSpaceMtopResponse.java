package com.taobao.orange.model;

import mtopsdk.mtop.domain.BaseOutDo;

/** The gateway's answer to the namespace config query: the JSON text of the result. */
public class NameSpaceMtopResponse extends BaseOutDo {
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
