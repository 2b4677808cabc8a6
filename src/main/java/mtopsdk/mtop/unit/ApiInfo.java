/*
 * Identifies an API by name and version, with equality and hashing that ignore letter case in both
 * fields, so differently cased entries collapse into one in hash-based sets such as ApiUnit's
 * list.
 */
package mtopsdk.mtop.unit;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class ApiInfo {

    public String api;
    public String v;

    public ApiInfo() {

    }

    public ApiInfo(String api, String v) {
        this.api = api;
        this.v = v;
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return "ApiInfo [api=" + api + ", v=" + v + "]";
    }


    /**
     * Combines the two field hashes with the usual 31 multiplier, a null field counting as 0; the
     * case-folded hash keeps the contract with equals, which ignores case.
     */
    @Override
    public int hashCode() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        final int prime = 31;
        int result = 1;
        result = prime * result + ((api == null) ? 0 : foldedHash(api));
        result = prime * result + ((v == null) ? 0 : foldedHash(v));
        return result;
    }

    /**
     * Hashes code point by code point after folding each one to lower case through upper case, so
     * "Ab" and "aB" both give 31*97+98 = 3105.
     */
    private static int foldedHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
            i += Character.charCount(c);
        }
        return h;
    }


    @Override
    public boolean equals(Object obj) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApiInfo other = (ApiInfo) obj;
        if (api == null) {
            if (other.api != null) {
                return false;
            }
        } else if (!api.equalsIgnoreCase(other.api)) {
            return false;
        }
        if (v == null) {
            if (other.v != null) {
                return false;
            }
        } else if (!v.equalsIgnoreCase(other.v)) {
            return false;
        }
        return true;
    }
}
