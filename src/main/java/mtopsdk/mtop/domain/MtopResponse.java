/*
 * Holds one answer: status, headers, body bytes, and the api, version, ret codes and data object
 * read from the body. The getters for those parsed fields parse the body on first use while their
 * field is null, so values set explicitly first, such as MtopProxy's network error, are kept.
 * parseJsonByte runs once per body under double-checked locking on bParsed, and setBytedata resets
 * the flag. The is... checks classify the answer by retCode through ErrorConstant, while
 * is41XResult uses the HTTP status.
 */
package mtopsdk.mtop.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopStatistics;

/**
 * The gateway's answer to one call. The body (bytedata) is a JSON object with "api", "v", "ret"
 * (e.g. ["SUCCESS::调用成功"]) and "data"; parseJsonByte splits it into the fields.
 */
public class MtopResponse implements Serializable, IMTOPDataObject {
    private static final long serialVersionUID = 1L;
    private static final String TAG = "mtopsdk.MtopResponse";

    /**
     * NETWORK_REQUEST is the default for every new response.
     */
    public enum ResponseSource {
        FRESH_CACHE, EXPIRED_CACHE, NETWORK_REQUEST
    }

    private String api;
    private String v;
    private String retCode;
    private String retMsg;
    private String[] ret;
    private byte[] bytedata;
    /**
     * Separate from bytedata: parseJsonByte never fills it, only setData does.
     */
    private byte[] data;
    private JSONObject dataJsonObject;
    private int responseCode;
    private Map<String, List<String>> headerFields;
    /**
     * transient, so the statistics are not serialized and a deserialized response has null here.
     */
    private transient MtopStatistics mtopStat;
    private ResponseSource source = ResponseSource.NETWORK_REQUEST;
    /**
     * volatile so that the unlocked first check in parseJsonByte sees a parse completed on another
     * thread.
     */
    private volatile boolean bParsed;

    public MtopResponse() {
    }

    public MtopResponse(String retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public MtopResponse(String api, String v, String retCode, String retMsg) {
        this.api = api;
        this.v = v;
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public String getApi() {
        // A null api triggers parsing only while bParsed is false; after that a null stays null.
        if (api == null && !bParsed) {
            parseJsonByte();
        }
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV() {
        if (v == null && !bParsed) {
            parseJsonByte();
        }
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getRetCode() {
        if (retCode == null && !bParsed) {
            parseJsonByte();
        }
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        if (retMsg == null && !bParsed) {
            parseJsonByte();
        }
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String[] getRet() {
        if (ret == null && !bParsed) {
            parseJsonByte();
        }
        return ret;
    }

    public void setRet(String[] ret) {
        this.ret = ret;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    /** New body data is parsed afresh by the next parseJsonByte or getter. */
    public void setBytedata(byte[] bytedata) {
        this.bytedata = bytedata;
        this.bParsed = false;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public JSONObject getDataJsonObject() {
        if (dataJsonObject == null && !bParsed) {
            parseJsonByte();
        }
        return dataJsonObject;
    }

    public void setDataJsonObject(JSONObject dataJsonObject) {
        this.dataJsonObject = dataJsonObject;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Map<String, List<String>> getHeaderFields() {
        return headerFields;
    }

    public void setHeaderFields(Map<String, List<String>> headerFields) {
        this.headerFields = headerFields;
    }

    public MtopStatistics getMtopStat() {
        return mtopStat;
    }

    public void setMtopStat(MtopStatistics mtopStat) {
        this.mtopStat = mtopStat;
    }

    public ResponseSource getSource() {
        return source;
    }

    public void setSource(ResponseSource source) {
        this.source = source;
    }

    /**
     * Goes through the getters, so it may parse the body; unlike MtopRequest.getKey it does not
     * lower-case.
     */
    public String getFullKey() {
        return StringUtils.concatStr(getApi(), getV());
    }

    /**
     * Reads api, v, ret and data from the body. The first ret entry gives the code and message,
     * e.g. "SUCCESS::调用成功" gives code "SUCCESS" and message "调用成功".
     */
    public void parseJsonByte() {
        // Fast path without the lock. The second check inside the lock stops two threads from
        // parsing the same body.
        if (bParsed) {
            return;
        }
        synchronized (this) {
            if (bParsed) {
                return;
            }
            // An empty body keeps a code already set, e.g. the network error from MtopProxy, and
            // fills ERRCODE_JSONDATA_BLANK only when there is none.
            if (bytedata == null || bytedata.length == 0) {
                if (StringUtils.isBlank(retCode)) {
                    retCode = ErrorConstant.ERRCODE_JSONDATA_BLANK;
                    retMsg = ErrorConstant.ERRMSG_JSONDATA_BLANK;
                }
                bParsed = true;
                return;
            }
            try {
                String body = new String(bytedata, "UTF-8");
                JSONObject json = new JSONObject(body);
                // Values already set take precedence over the body's api and v.
                if (api == null) {
                    api = json.optString("api", null);
                }
                if (v == null) {
                    v = json.optString("v", null);
                }
                // Example: ret ["FAIL_X::msg","x"] gives ret of length 2, retCode "FAIL_X" and
                // retMsg "msg". Without "::" the whole entry becomes the code and retMsg keeps its
                // old value; a blank first entry or an empty array leaves both unchanged.
                JSONArray retArray = json.optJSONArray("ret");
                if (retArray != null) {
                    int length = retArray.length();
                    ret = new String[length];
                    for (int i = 0; i < length; i++) {
                        ret[i] = retArray.getString(i);
                    }
                    if (length > 0) {
                        String first = ret[0];
                        if (StringUtils.isNotBlank(first)) {
                            int split = first.indexOf("::");
                            if (split >= 0) {
                                retCode = first.substring(0, split);
                                retMsg = first.substring(split + 2);
                            } else {
                                retCode = first;
                            }
                        }
                    }
                }
                // Null when "data" is missing or not a JSON object.
                dataJsonObject = json.optJSONObject("data");
            } catch (Throwable t) {
                TBSdkLog.e(TAG, "[parseJsonByte] parse bytedata error, api=" + api + ", v=" + v, t);
                retCode = ErrorConstant.ERRCODE_JSONDATA_PARSE_ERROR;
                retMsg = ErrorConstant.ERRMSG_JSONDATA_PARSE_ERROR;
            }
            bParsed = true;
        }
    }

    public boolean isApiSuccess() {
        // A success code alone is not enough: a response with no body never counts as success.
        return ErrorConstant.isSuccess(getRetCode()) && getBytedata() != null;
    }

    public boolean isSessionInvalid() {
        return ErrorConstant.isSessionInvalid(getRetCode());
    }

    public boolean isIllegelSign() {
        return ErrorConstant.isIllegelSign(getRetCode());
    }

    public boolean isExpiredRequest() {
        return ErrorConstant.isExpiredRequest(getRetCode());
    }

    public boolean isApiLockedResult() {
        return ErrorConstant.isApiLockedResult(getRetCode());
    }

    public boolean isNetworkError() {
        return ErrorConstant.isNetworkError(getRetCode());
    }

    public boolean isMtopSdkError() {
        return ErrorConstant.isMtopSdkError(getRetCode());
    }

    /** The gateway answered with an HTTP status of 41x, e.g. 419 for a call it refused. */
    public boolean is41XResult() {
        // The range is inclusive: 410 and 419 count, 409 and 420 do not.
        return responseCode >= 410 && responseCode <= 419;
    }

    public boolean isNoNetwork() {
        // Compares the code directly rather than through an ErrorConstant check; a null code gives
        // false.
        return ErrorConstant.ERRCODE_NO_NETWORK.equals(getRetCode());
    }

    public boolean isSystemError() {
        return ErrorConstant.isSystemError(getRetCode());
    }

    @Override
    public String toString() {
        // Reads the fields directly, so printing never triggers parsing, and fields not yet parsed
        // show as null.
        return "MtopResponse [api=" + api + ", v=" + v + ", retCode=" + retCode + ", retMsg=" + retMsg
                + ", responseCode=" + responseCode + ", headerFields=" + headerFields + "]";
    }
}
