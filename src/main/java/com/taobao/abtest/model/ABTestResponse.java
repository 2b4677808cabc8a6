package com.taobao.abtest.model;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

/** The server's answer to ABTestRequest: the buckets of the app, each naming its group. */
public class ABTestResponse extends BaseOutDo {

    private ABTestResponseData data;

    @Override
    public ABTestResponseData getData() {
        return data;
    }

    public void setData(ABTestResponseData data) {
        this.data = data;
    }

    public static class ABTestResponseData {
        /** All buckets of the app; null when the server sent none. */
        public List<ABTestDataItem> result;
    }
}
