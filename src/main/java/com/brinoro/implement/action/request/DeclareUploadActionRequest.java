/*
 * Builds a signed JSON request declaring one file for upload, sends it to a requestUpload.api
 * endpoint and turns the reply into a flat string map. The constructor runs buildRequestData once,
 * so signing happens at construction and a failed sign stops the object from being created.
 * getRequestContent returns that fixed content, and getConnectionTarget derives the URL from
 * config and caches it. parseResponse passes header and body to createResponse, which calls
 * parseUploadTokenInfo when the header code is "200". That parser can also push new API IPs into
 * the shared config.
 */
package com.brinoro.implement.action.request;

import android.text.TextUtils;
import android.util.Pair;

import com.brinoro.implement.LogTool;
import com.brinoro.implement.UploaderConfig;
import com.brinoro.implement.action.IActionRequest;
import com.brinoro.implement.action.IActionResponse;
import com.brinoro.implement.action.RequestContent;
import com.brinoro.implement.action.response.DefaultActionResponse;
import com.brinoro.implement.action.util.ProtocolUtils;
import com.brinoro.implement.connection.ConnectionTarget;
import com.brinoro.implement.connection.recycler.UrlConnectionTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareUploadActionRequest implements IActionRequest {
    final int requestHash;
    final UploaderConfig config;
    final boolean isBackup;
    final RequestContent content;
    /**
     * Must be assigned before buildRequestData runs, because the JSON body is read from it.
     */
    FileDescription fileDescription;
    /**
     * Built on the first getConnectionTarget call and reused afterwards; null until then.
     */
    ConnectionTarget connectionTarget;

    public DeclareUploadActionRequest(UploaderConfig config, FileDescription fileDescription, boolean isBackup) throws Exception {
        this.config = config;
        this.requestHash = hashCode();
        this.fileDescription = fileDescription;
        this.isBackup = isBackup;
        // Runs after config and fileDescription are assigned, since it reads both; its exception
        // leaves the constructor.
        Pair<Map<String, String>, byte[]> requestData = this.buildRequestData();
        // Only the header map and UTF-8 body bytes are filled in; the other slots are left null or
        // zero.
        this.content = new RequestContent(null, 0, 0, 0, requestData.first, requestData.second, null);
    }

    @Override
    public ConnectionTarget getConnectionTarget() {
        // Once cached, later changes to the config's host or connection type no longer affect this
        // request.
        if (this.connectionTarget != null) {
            return this.connectionTarget;
        }

        // connection type 0 selects https
        boolean isSecure = (this.config.getConnectionType() == 0);
        int port = (isSecure ? 443 : 80);
        String originHost = this.config.getHost(isBackup);

        StringBuilder sb = new StringBuilder(32);
        if (isSecure) {
            sb.append("https://").append(originHost).append(":").append(port);
        } else {
            sb.append("http://").append(originHost);
        }
        sb.append("/requestUpload.api");

        // The second argument is always the primary host, even for a backup request, which matches
        // the host header set in buildRequestData. Only the URL and the host field use originHost.
        UrlConnectionTarget urlConnectionTarget = new UrlConnectionTarget(sb.toString(), this.config.getHost(true));
        urlConnectionTarget.host = originHost;
        urlConnectionTarget.port = port;
        this.connectionTarget = urlConnectionTarget;

        return connectionTarget;
    }

    @Override
    public RequestContent getRequestContent() {
        return this.content;
    }


    @Override
    public Pair<IActionResponse, Integer> parseResponse(Map<String, String> header, byte[] body, int offset, int length) {
        // A missing header or body gives a null response with zero bytes consumed.
        if (header == null || body == null) {
            return new Pair<>(null, 0);
        }

        IActionResponse response = this.createResponse(header, body, offset, length);
        // The whole given length is reported as consumed.
        return new Pair<>(response, length);
    }

    private IActionResponse createResponse(Map<String, String> header, byte[] body, int offset, int length) {
        DefaultActionResponse actionResponse = null;
        String respCode = header.get("response_code");
        String respMsg = header.get("response_msg");

        // 将服务端respCode转化为客户端respCode
        if (!"200".equals(respCode)) { // respCode != 200
            // A missing header code is replaced with a marker, so callers always get a non-empty
            // code.
            if (TextUtils.isEmpty(respCode)) {
                respCode = "response_error_miss_code";
            }
            actionResponse = new DefaultActionResponse(1, respCode, respMsg);
        } else {
            String uploadTokenInfo = null;
            if (body != null) {
                uploadTokenInfo = new String(body, offset, length);
            }
            // The body slice is decoded with the platform default charset.
            Map<String, String> token = this.parseUploadTokenInfo(uploadTokenInfo, fileDescription.bizType, fileDescription.fileId);

            if (!"success".equalsIgnoreCase(token.get("result_code"))) {
                actionResponse = new DefaultActionResponse(1, respCode, respMsg, token);
            } else {
                actionResponse = new DefaultActionResponse(1, respCode, respMsg, token);
            }
        }

        return actionResponse;
    }

    Pair<Map<String, String>, byte[]> buildRequestData() throws Exception {
        final String key = this.config.getAppKey();
        final String deviceId = this.config.getDeviceId();
        final String userInfo = this.config.getUserInfo();
        // The same timestamp string goes into both the header and the signed input, so the server
        // can rebuild the signature.
        final String timestamp = String.valueOf(config.getServerTime());

        Map<String, String> headers = new HashMap();
        headers.put("content-type", "application/json;charset=utf-8");
        headers.put("x-arup-version", "1.0");
        // The host header always names the primary host, whatever isBackup says.
        headers.put("host", ProtocolUtils.encodeHeaderValue(config.getHost(true)));
        headers.put("x-arup-appkey", ProtocolUtils.encodeHeaderValue(key));
        headers.put("x-arup-appversion", ProtocolUtils.encodeHeaderValue(config.getAppVersion()));
        headers.put("x-arup-device-id", ProtocolUtils.encodeHeaderValue(deviceId));
        // The userinfo header is sent only when present and is not part of the signed input.
        if (!TextUtils.isEmpty(userInfo)) {
            headers.put("x-arup-userinfo", ProtocolUtils.encodeHeaderValue(userInfo));
        }
        headers.put("x-arup-timestamp", ProtocolUtils.encodeHeaderValue(timestamp));

        JSONObject bodyJson = new JSONObject();
        bodyJson.put("filename", this.fileDescription.fileName);
        bodyJson.put("file_id", this.fileDescription.fileId);
        bodyJson.put("biztype", this.fileDescription.bizType);
        bodyJson.put("filesize", this.fileDescription.fileSize);
        bodyJson.put("md5", this.fileDescription.md5);
        // The body is a JSON array holding a single file object.
        JSONArray bodyArray = new JSONArray();
        bodyArray.put(bodyJson);
        String body = bodyArray.toString();

        // Sign input is path&appkey&deviceId&body&timestamp, e.g.
        // "/requestUpload.api&k1&d1&[{...}]&12345". The body string signed here is the exact one
        // sent as UTF-8 bytes below.
        StringBuilder content = new StringBuilder(128);
        content.append("/requestUpload.api").append("&");
        content.append(key).append("&");
        content.append(deviceId).append("&");
        content.append(body).append("&");
        content.append(timestamp);
        // A null or empty signature makes the method throw below, which aborts the constructor.
        String sign = this.config.computeSign(content.toString());
        if (LogTool.isEnabled(2)) {
            LogTool.log(2, "DeclareUploadActionRequest", "compute api sign:" + sign + ", input=" + content);
        }
        if (TextUtils.isEmpty(sign)) {
            if (LogTool.isEnabled(16)) {
                LogTool.log(16, "DeclareUploadActionRequest", "compute api sign failed.");
            }
            throw new Exception("compute api sign failed.");
        }
        headers.put("x-arup-sign", ProtocolUtils.encodeHeaderValue(sign));
        // The bytes match the charset declared in the content-type header.
        return new Pair<>(headers, body.getBytes("utf-8"));
    }

    private Map<String, String> parseUploadTokenInfo(String uploadTokenInfo, String uploadBizType,
                                                     String uploadFileId) {
        Map<String, String> result = new HashMap<String, String>();

        try {
            // Null or malformed text throws and is caught below, which yields
            // result_error_parse_json_exception.
            JSONObject oJSON = new JSONObject(uploadTokenInfo);

            // fetch result.
            JSONObject resultObj = oJSON.optJSONObject("ret");
            String resultCode = null;
            // Without a "ret" object, resultCode stays null, so the failure branch below replaces
            // it with result_error_miss_code.
            if (resultObj != null) {
                resultCode = resultObj.optString("code");
                result.put("result_code", resultCode);
                result.put("result_msg", resultObj.optString("msg"));
            }

            // check result.
            if (!"success".equalsIgnoreCase(resultCode)) {
                // Only for code "10002" is a positive serverTimestamp copied into the result.
                if ("10002".equals(resultCode)) {
                    long timestamp = oJSON.optLong("serverTimestamp");
                    if (timestamp > 0) {
                        result.put("server_timestamp", String.valueOf(timestamp));
                    }
                }
                // response code from server miss.
                if (TextUtils.isEmpty(resultCode)) {
                    result.put("result_code", "result_error_miss_code");
                }
                return result;
            }
            // get node config info.
            JSONObject config = oJSON.optJSONObject("config");
            if (config != null) {
                JSONArray tmpArray = config.optJSONArray("api_ips");
                if (tmpArray != null) {
                    try {
                        // The IP list is pushed only when it is non-empty. A bad element drops the
                        // whole list and is logged without failing the parse.
                        if (tmpArray.length() > 0) {
                            List<String> dnsIps = new ArrayList<String>(tmpArray.length());
                            for (int i = 0; i < tmpArray.length(); i++) {
                                dnsIps.add(tmpArray.getString(i));
                            }
                            this.config.updateDnsIps(dnsIps);
                        }
                    } catch (JSONException e) {
                        if (LogTool.isEnabled(16)) {
                            LogTool.log(16, "DeclareUploadActionRequest", "parse node api-ips error," + e.toString());
                        }
                    }
                }
            }
            // get data.
            String endPoint = null; // 上传端点
            String path = null; // 上传path
            JSONObject data = oJSON.optJSONObject("data");
            if (data != null) {
                // Upload parameters are looked up under the file's bizType, e.g. data
                // {"img":{...}} matches only bizType "img".
                JSONObject uploadParams = data.optJSONObject(uploadBizType);
                if (uploadParams != null) {
                    endPoint = uploadParams.optString("host");
                    path = uploadParams.optString("path");
                    result.put("response_host", endPoint);
                    result.put("response_port", uploadParams.optString("port"));
                    result.put("response_path", path);
                    result.put("response_token", uploadParams.optString("token"));
                    result.put("response_encrypt", uploadParams.optString("encrypt"));
                }
            }
            // optString returns "" for absent keys, so a missing host or path turns even a success
            // code into result_error_miss_token. Any response_ entries already stored are kept.
            if (TextUtils.isEmpty(endPoint) || TextUtils.isEmpty(path)) {
                // endpoint, path is null
                result.put("result_code", "result_error_miss_token");
            }
        } catch (Exception e) {
            // This replaces result_code but keeps any entries put before the exception.
            result.put("result_code", "result_error_parse_json_exception");
            if (LogTool.isEnabled(16)) {
                LogTool.log(16, "DeclareUploadActionRequest", "parseUploadTokenInfo error.", e);
            }
        }
        return result;
    }
}
