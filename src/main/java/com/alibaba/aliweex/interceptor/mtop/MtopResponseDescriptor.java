/*
 * Wraps an MtopResponse for the inspector, keeping it with its request id and URL while the parent
 * constructor fills the headers from the response.
 */
package com.alibaba.aliweex.interceptor.mtop;

import com.taobao.weex.devtools.inspector.network.NetworkEventReporter;

import mtopsdk.mtop.domain.MtopResponse;

class MtopResponseDescriptor extends MtopHeaderDescriptor implements NetworkEventReporter.InspectorResponse {
    private MtopResponse response;
    private String requestId;
    private String url;

    public MtopResponseDescriptor(MtopResponse mtopResponse, String requestId, String url) {
        super(mtopResponse);
        this.response = mtopResponse;
        this.requestId = requestId;
        this.url = url;
    }


}
