package com.taobao.orange.model;

import mtopsdk.mtop.domain.BaseOutDo;

/** The gateway's answer to the index query: the JSON text of the result. */
public class IndexMtopResponse extends BaseOutDo {
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
