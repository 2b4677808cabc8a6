/*
 * Defines string return codes, message text for four of the sdk's own codes, and predicates that
 * sort a code by exact match or by prefix. Each exact-match test calls equals on the constant, and
 * the prefix tests check for blankness first, so a null code gives false or null rather than an
 * exception.
 */
package mtopsdk.mtop.util;

import mtopsdk.common.util.StringUtils;

/** Return codes of the mtop gateway and of this sdk, and the tests on them. */
public class ErrorConstant {
    /**
     * Both constants hold the same text, so isSuccess matches either.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String ERRCODE_SUCCESS = "SUCCESS";

    public static final String ERRCODE_NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    public static final String ERRMSG_NETWORK_ERROR = "网络错误";
    public static final String ERRCODE_NO_NETWORK = "ANDROID_SYS_NO_NETWORK";
    public static final String ERRMSG_NO_NETWORK = "网络不可用";
    public static final String ERRCODE_MTOPSDK_INIT_ERROR = "ANDROID_SYS_MTOPSDK_INIT_ERROR";
    public static final String ERRCODE_ILLEGAL_JSPARAM_ERROR = "ANDROID_SYS_ILLEGAL_JSPARAM_ERROR";
    public static final String ERRCODE_JSONDATA_BLANK = "ANDROID_SYS_JSONDATA_BLANK";
    public static final String ERRMSG_JSONDATA_BLANK = "返回JSONDATA为空";
    public static final String ERRCODE_JSONDATA_PARSE_ERROR = "ANDROID_SYS_JSONDATA_PARSE_ERROR";
    public static final String ERRMSG_JSONDATA_PARSE_ERROR = "解析JSONDATA错误";

    public static final String ERRCODE_FAIL_SYS_SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";
    public static final String ERRCODE_FAIL_SYS_ILLEGAL_SIGN = "FAIL_SYS_ILLEGAL_SIGN";
    public static final String ERRCODE_FAIL_SYS_REQUEST_EXPIRED = "FAIL_SYS_REQUEST_EXPIRED";
    public static final String ERRCODE_API_FLOW_LIMIT_LOCKED = "FAIL_SYS_API_FLOWLIMIT_LOCKED";

    private static final String ANDROID_SYS_PREFIX = "ANDROID_SYS_";
    private static final String FAIL_SYS_PREFIX = "FAIL_SYS_";

    /** The number of a string code: 0 for success, -1 for any other code (this client keeps no table). */
    public static Integer getIntErrCodeByStrErrorCode(String errCode) {
        return isSuccess(errCode) ? 0 : -1;
    }

    /**
     * Only the network-error, no-network, blank-data and parse-error codes have text; any other
     * code, null included, gives null.
     */
    public static String getErrMsg(String errCode) {
        if (ERRCODE_NETWORK_ERROR.equals(errCode)) {
            return ERRMSG_NETWORK_ERROR;
        }
        if (ERRCODE_NO_NETWORK.equals(errCode)) {
            return ERRMSG_NO_NETWORK;
        }
        if (ERRCODE_JSONDATA_BLANK.equals(errCode)) {
            return ERRMSG_JSONDATA_BLANK;
        }
        if (ERRCODE_JSONDATA_PARSE_ERROR.equals(errCode)) {
            return ERRMSG_JSONDATA_PARSE_ERROR;
        }
        return null;
    }

    /**
     * This is an exact, case-sensitive match, so "success" or null give false.
     */
    public static boolean isSuccess(String retCode) {
        return SUCCESS.equals(retCode);
    }

    public static boolean isSessionInvalid(String retCode) {
        return ERRCODE_FAIL_SYS_SESSION_EXPIRED.equals(retCode);
    }

    public static boolean isIllegelSign(String retCode) {
        return ERRCODE_FAIL_SYS_ILLEGAL_SIGN.equals(retCode);
    }

    public static boolean isExpiredRequest(String retCode) {
        return ERRCODE_FAIL_SYS_REQUEST_EXPIRED.equals(retCode);
    }

    public static boolean isApiLockedResult(String retCode) {
        return ERRCODE_API_FLOW_LIMIT_LOCKED.equals(retCode);
    }

    public static boolean isNetworkError(String retCode) {
        // Covers just these two codes; other ANDROID_SYS_ codes, such as the JSON-data ones, do
        // not count as network errors.
        return ERRCODE_NETWORK_ERROR.equals(retCode) || ERRCODE_NO_NETWORK.equals(retCode);
    }

    /** Codes the sdk itself gives, e.g. "ANDROID_SYS_JSONDATA_BLANK". */
    public static boolean isMtopSdkError(String retCode) {
        // A null or blank code gives false before startsWith is reached.
        return StringUtils.isNotBlank(retCode) && retCode.startsWith(ANDROID_SYS_PREFIX);
    }

    /** Codes of the gateway's system, e.g. "FAIL_SYS_SESSION_EXPIRED", and of this sdk. */
    public static boolean isSystemError(String retCode) {
        // Every code that isMtopSdkError accepts is accepted here too. For example,
        // "FAIL_SYS_ILLEGAL_SIGN" and "ANDROID_SYS_NO_NETWORK" both give true, while "FAIL_BIZ_X"
        // gives false.
        return StringUtils.isNotBlank(retCode) && (retCode.startsWith(FAIL_SYS_PREFIX) || retCode.startsWith(ANDROID_SYS_PREFIX));
    }
}
