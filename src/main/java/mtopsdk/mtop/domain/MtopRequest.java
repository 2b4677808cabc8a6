/*
 * Describes one api call. MtopProxy sends it only while isLegalRequest holds, putting the api name
 * and version into the URL path and the data into the "data" parameter. getKey builds a
 * lower-cased key from api and version, and the other flags and dataParams are only stored.
 */
package mtopsdk.mtop.domain;

import java.io.Serializable;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

/** One call of an api: its name, version, the data as a JSON text and whether it needs a session. */
public class MtopRequest implements Serializable, IMTOPDataObject {
    private static final long serialVersionUID = 1L;

    private String apiName;
    private String version;
    /**
     * Defaults to "{}", so the data check in isLegalRequest fails only after setData(null).
     */
    private String data = "{}";
    private boolean needEcode;
    private boolean needSession;
    public Map<String, String> dataParams;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    /**
     * A null here makes the request illegal, and MtopProxy then answers with a parameter error
     * without sending.
     */
    public void setData(String data) {
        this.data = data;
    }

    public boolean isNeedEcode() {
        return needEcode;
    }

    public void setNeedEcode(boolean needEcode) {
        this.needEcode = needEcode;
    }

    public boolean isNeedSession() {
        return needSession;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }

    public Map<String, String> getDataParams() {
        return dataParams;
    }

    public void setDataParams(Map<String, String> dataParams) {
        this.dataParams = dataParams;
    }

    /** "api$version", lower-cased api name, e.g. "mtop.a.b$1.0". */
    public String getKey() {
        // Null when either part is blank. Both parts are lower-cased, so "Mtop.A.B" and "mtop.a.b"
        // give the same key.
        if (StringUtils.isBlank(apiName) || StringUtils.isBlank(version)) {
            return null;
        }
        return StringUtils.concatStr(apiName.toLowerCase(), version.toLowerCase());
    }

    /** A request needs an api name, a version and data. */
    public boolean isLegalRequest() {
        // Any data text passes, even an empty one; only null fails.
        return StringUtils.isNotBlank(apiName) && StringUtils.isNotBlank(version) && data != null;
    }

    @Override
    public String toString() {
        return "MtopRequest [apiName=" + apiName + ", version=" + version + ", data=" + data
                + ", needEcode=" + needEcode + ", needSession=" + needSession + "]";
    }
}
