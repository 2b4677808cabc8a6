/*
 * Describes an MTOP request to the inspector, built from either a RemoteBusiness or a JSON body.
 * Headers come from the parent class. The request name, method and raw body are captured at
 * construction, and the body is turned into display bytes through a RequestBodyHelper when it is
 * asked for.
 */
package com.alibaba.aliweex.interceptor.mtop;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.weex.devtools.inspector.network.NetworkEventReporter;
import com.taobao.weex.devtools.inspector.network.RequestBodyHelper;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nullable;

class MtopRequestDescriptor extends MtopHeaderDescriptor implements NetworkEventReporter.InspectorRequest {

    private byte[] body;
    private RequestBodyHelper bodyHelper;
    private String method;
    private String requestName;
    private String requestId;


    public MtopRequestDescriptor(RemoteBusiness remoteBusiness, String requestId, RequestBodyHelper bodyHelper) {
        super(remoteBusiness);
        this.requestId = requestId;
        // The data string is encoded with the platform default charset.
        this.body = remoteBusiness.request.getData().getBytes();
        this.bodyHelper = bodyHelper;
        // The name joins API and version, e.g. "api.x" and "1.0" give "api.x:1.0".
        this.requestName = remoteBusiness.request.getApiName() + ":" + remoteBusiness.request.getVersion();
        this.method = remoteBusiness.mtopProp.getMethod().getMethod();
    }

    /**
     * This path sets no body or body helper, so getBody returns null; an empty or missing "type"
     * means GET, and "post" becomes "POST".
     */
    public MtopRequestDescriptor(JSONObject jsonObject, String requestId) {
        super(jsonObject);
        this.requestId = requestId;
        this.method = TextUtils.isEmpty(jsonObject.getString("type")) ? "GET" : jsonObject.getString("type").toUpperCase();
        this.requestName = jsonObject.getString("api");
    }

    public String getRequestName() {
        return requestName;
    }

    @Nullable
    public byte[] getBody() throws IOException {
        byte[] bodyData = null;
        if (body != null) {
            // The sink is chosen by content encoding; closing it in finally ends the write even
            // when writing fails, before the display body is read back.
            OutputStream bodySink = bodyHelper.createBodySink(getContentEncoding());
            try {
                bodySink.write(body);
            } finally {
                bodySink.close();
            }
            bodyData = bodyHelper.getDisplayBody();
        }
        return bodyData;
    }

    @Override
    public int getContentLength() {
        int contentLen = super.getContentLength();
        // Falls back to the length of the display body when the header is missing or not numeric;
        // an IOException is printed and -1 kept.
        if (contentLen == -1) {
            try {
                byte[] body = getBody();
                if (body != null) {
                    contentLen = body.length;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return contentLen;
    }
}
