/*
 * Turns MTOP failure results (a return code plus an optional server message) into user-facing tips
 * for different screens. Each public method first offers the call to the ISurgeon hook under its
 * own string id, and returns the hook's result when the hook supports that id. Otherwise it looks
 * the code up in one of four static code-to-text tables, which are filled once in the static block
 * and only read afterwards. It then checks login-invalid and network-error codes through
 * isLoginInvalid and isNetworkError, inspects the server message, and finally falls back to a
 * default chosen for that screen.
 */
package cn.ixtanix.common.net.mtop;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.ContentFormatter;

public class UtilMini {
    /**
     * Hook consulted at the start of every method; it starts null and nothing in this class
     * assigns it.
     */
    private static transient ISurgeon $surgeonFlag = null;
    public static final String NO_LOGIN_FRIENDLY = "抱歉，你还没有登陆哦";
    public static final String NO_NET_ERROR = "网络竟然崩溃了";
    public static final String NO_NET_FRIENDLY = "抱歉，网络不太顺畅哦，请稍后再试吧";
    public static final String SERVICE_ERROR = "服务竟然出错了";
    public static final String SERVICE_ERROR_FRIENDLY = "麦麦开小差了，请稍后重试哦";
    public static final String SYS_LIMIT = "抢票人数太多啦，继续尝试别放弃";
    private static final String SYS_LIMIT_BAXIA = "抱歉，当前抢票的人数较多，请稍后再试哦";
    private static final String SYS_LIMIT_BAXIA_1 = "抢票人数太多啦，继续尝试别放弃";
    private static final String SYS_LIMIT_DEFAULT = "抱歉，当前排队的人数太多啦，可以等下再试试哦";
    public static final String SYS_LIMIT_DEFAULT_1 = "抱歉，当前排队的人数太多啦，请稍后再试试吧";
    public static final String SYS_LIMIT_DEFAULT_2 = "抱歉，当前排队人数太多啦，请重新试试吧";
    private static final String SYS_LIMIT_DEFAULT_3 = "抱歉，当前排队人数太多，请重新试试";
    public static final String SYS_LIMIT_DEFAULT_CONFORM_ORDER = "抱歉，当前排队的人数较多，请稍后再试哦";
    private static final String SYS_LIMIT_DEFAULT_SKU = "抢票人数太多啦，继续尝试别放弃";
    private static final String SYS_LIMIT_PARAM_ERROR = "抱歉，当前排队的人数较多，请稍后再试哦";
    private static final String SYS_LIMIT_PARAM_ERROR_1 = "抱歉，当前排队的人数较多，稍后再试试吧";
    private static final String SYS_NETWORK_TIMEOUT = "抱歉，网络不太顺畅哦，请稍后试试";
    public static final String SYS_SOLODOUT = "亲，来晚了一步，票被抢光啦";
    /**
     * General table used by both getErrorMsg overloads and by getErrorMsgNew.
     */
    private static HashMap<String, String> limitMsgs = new HashMap<>();
    /**
     * Used by getErrorMsg1023; unlike limitMsgs it also covers RGV587_ERROR and
     * FAIL_SYS_SERVICE_TIMEOUT, and it gives FAIL_BIZ_PARAM_ERROR the SYS_LIMIT_PARAM_ERROR text.
     */
    private static HashMap<String, String> limitCodeMsgs = new HashMap<>();
    /**
     * SKU table used by getErrorMsgSku1023; here RGV587_ERROR maps to SYS_LIMIT rather than
     * SYS_LIMIT_BAXIA.
     */
    private static HashMap<String, String> limitCodeSkuMsgs = new HashMap<>();
    /**
     * Confirm-order table used by getErrorMsgConfirmOrder1023; it has no MAPIE98015 entry, so that
     * code falls through to the later checks.
     */
    private static HashMap<String, String> limitCodeConfirmOrderMsgs = new HashMap<>();

    static {
        limitMsgs.put("FAIL_SYS_TRAFFIC_LIMIT", SYS_LIMIT);
        limitMsgs.put("ANDROID_SYS_API_FLOW_LIMIT_LOCKED", SYS_LIMIT);
        limitMsgs.put("MAPIE98015", SYS_SOLODOUT);
        // getFriendlyTip() is evaluated only once, here during class initialization, so the stored
        // text does not follow later results of that method.
        limitMsgs.put("FAIL_BIZ_PARAM_ERROR", getFriendlyTip());
        limitCodeMsgs.put("FAIL_SYS_TRAFFIC_LIMIT", SYS_LIMIT);
        limitCodeMsgs.put("ANDROID_SYS_API_FLOW_LIMIT_LOCKED", SYS_LIMIT);
        limitCodeMsgs.put("MAPIE98015", SYS_SOLODOUT);
        limitCodeMsgs.put("FAIL_BIZ_PARAM_ERROR", SYS_LIMIT_PARAM_ERROR);
        limitCodeMsgs.put("RGV587_ERROR", SYS_LIMIT_BAXIA);
        limitCodeMsgs.put("FAIL_SYS_SERVICE_TIMEOUT", SYS_NETWORK_TIMEOUT);
        limitCodeSkuMsgs.put("FAIL_SYS_TRAFFIC_LIMIT", SYS_LIMIT);
        limitCodeSkuMsgs.put("ANDROID_SYS_API_FLOW_LIMIT_LOCKED", SYS_LIMIT);
        limitCodeSkuMsgs.put("RGV587_ERROR", SYS_LIMIT);
        limitCodeConfirmOrderMsgs.put("FAIL_SYS_TRAFFIC_LIMIT", SYS_LIMIT);
        limitCodeConfirmOrderMsgs.put("ANDROID_SYS_API_FLOW_LIMIT_LOCKED", SYS_LIMIT);
        limitCodeConfirmOrderMsgs.put("FAIL_BIZ_PARAM_ERROR", SYS_LIMIT_PARAM_ERROR_1);
    }

    /**
     * Lookup order matters: a code found in limitMsgs wins before the login check, so
     * FAIL_SYS_TRAFFIC_LIMIT returns SYS_LIMIT even when a message is present. A null response or
     * an empty code skips every check and returns getFriendlyTip().
     */
    public static String getErrorMsg(MtopResponse response) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "2";
        // When the hook supports id "2", the whole result comes from the dispatch and none of the
        // logic below runs.
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{response});
        }
        if (response != null && !TextUtils.isEmpty(response.getRetCode())) {
            if (limitMsgs.containsKey(response.getRetCode())) {
                return (String) limitMsgs.get(response.getRetCode());
            }
            if (isLoginInvalid(response.getRetCode())) {
                return NO_LOGIN_FRIENDLY;
            }
            if (!TextUtils.isEmpty(response.getRetMsg())) {
                // Only an exact SERVICE_ERROR message is replaced by the friendly tip; any other
                // non-empty server text is returned as is.
                if (SERVICE_ERROR.equals(response.getRetMsg())) {
                    return getFriendlyTip();
                }
                // endsWith is called on the constant, so this matches when the server message
                // equals NO_NET_ERROR or is a trailing piece of it.
                if (NO_NET_ERROR.endsWith(response.getRetMsg())) {
                    return NO_NET_FRIENDLY;
                }
                return response.getRetMsg();
            }
        }
        return getFriendlyTip();
    }

    /**
     * Server text is never returned here, and no login check is made. Any code that is not in
     * limitCodeMsgs and is not a network error ends at SYS_LIMIT_DEFAULT. Example:
     * FAIL_SYS_SERVICE_TIMEOUT yields SYS_NETWORK_TIMEOUT, while FAIL_SYS_SESSION_EXPIRED yields
     * SYS_LIMIT_DEFAULT.
     */
    public static String getErrorMsg1023(String retCode, String retMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "5";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{retCode, retMsg});
        }
        if (!TextUtils.isEmpty(retCode)) {
            if (limitCodeMsgs.containsKey(retCode)) {
                return (String) limitCodeMsgs.get(retCode);
            }
            if (isNetworkError(retCode)) {
                return NO_NET_FRIENDLY;
            }
            // The message is inspected only when a code is present; an empty code goes straight to
            // the default.
            if (!TextUtils.isEmpty(retMsg) && NO_NET_ERROR.endsWith(retMsg)) {
                return NO_NET_FRIENDLY;
            }
        }
        return SYS_LIMIT_DEFAULT;
    }

    /**
     * Network errors are checked before login errors, and both come before the message. A
     * SERVICE_ERROR message and a null response both map to SYS_LIMIT_DEFAULT_CONFORM_ORDER, while
     * other server text passes through unchanged.
     */
    public static String getErrorMsgConfirmOrder1023(MtopResponse response) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "7";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{response});
        }
        if (response != null && !TextUtils.isEmpty(response.getRetCode())) {
            if (limitCodeConfirmOrderMsgs.containsKey(response.getRetCode())) {
                return (String) limitCodeConfirmOrderMsgs.get(response.getRetCode());
            }
            if (isNetworkError(response.getRetCode())) {
                return NO_NET_FRIENDLY;
            }
            if (isLoginInvalid(response.getRetCode())) {
                return NO_LOGIN_FRIENDLY;
            }
            if (!TextUtils.isEmpty(response.getRetMsg())) {
                if (SERVICE_ERROR.equals(response.getRetMsg())) {
                    return SYS_LIMIT_DEFAULT_CONFORM_ORDER;
                }
                if (NO_NET_ERROR.endsWith(response.getRetMsg())) {
                    return NO_NET_FRIENDLY;
                }
                return response.getRetMsg();
            }
        }
        return SYS_LIMIT_DEFAULT_CONFORM_ORDER;
    }

    /**
     * Same shape as getErrorMsg1023, but it is keyed on limitMsgs and defaults to
     * getFriendlyTip(); for example MAPIE98015 yields SYS_SOLODOUT.
     */
    public static String getErrorMsgNew(String retCode, String retMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "4";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{retCode, retMsg});
        }
        if (!TextUtils.isEmpty(retCode)) {
            if (limitMsgs.containsKey(retCode)) {
                return (String) limitMsgs.get(retCode);
            }
            if (isNetworkError(retCode)) {
                return NO_NET_FRIENDLY;
            }
            if (!TextUtils.isEmpty(retMsg) && NO_NET_ERROR.endsWith(retMsg)) {
                return NO_NET_FRIENDLY;
            }
        }
        return getFriendlyTip();
    }

    /**
     * SKU flow: limitCodeSkuMsgs first, then the two network checks, then SYS_LIMIT_DEFAULT_SKU;
     * server text is never shown.
     */
    public static String getErrorMsgSku1023(String retCode, String retMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "6";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{retCode, retMsg});
        }
        if (!TextUtils.isEmpty(retCode)) {
            if (limitCodeSkuMsgs.containsKey(retCode)) {
                return (String) limitCodeSkuMsgs.get(retCode);
            }
            if (isNetworkError(retCode)) {
                return NO_NET_FRIENDLY;
            }
            if (!TextUtils.isEmpty(retMsg) && NO_NET_ERROR.endsWith(retMsg)) {
                return NO_NET_FRIENDLY;
            }
        }
        return SYS_LIMIT_DEFAULT_SKU;
    }

    /**
     * Three codes count as login-invalid; a null code returns false because equals is called on
     * the literals.
     */
    public static boolean isLoginInvalid(String retCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "11";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return ((Boolean) iSurgeon.surgeon$dispatch(str, new Object[]{retCode})).booleanValue();
        }
        if ("ANDROID_SYS_LOGIN_CANCEL".equals(retCode) || "MAPIE97003".equals(retCode) || "FAIL_SYS_SESSION_EXPIRED".equals(retCode)) {
            return true;
        }
        return false;
    }

    /**
     * Only the two ANDROID_SYS network codes count; a null code yields false for the same reason.
     */
    public static boolean isNetworkError(String retCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "10";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return ((Boolean) iSurgeon.surgeon$dispatch(str, new Object[]{retCode})).booleanValue();
        }
        if ("ANDROID_SYS_NETWORK_ERROR".equals(retCode) || "ANDROID_SYS_NO_NETWORK".equals(retCode)) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: a message flagged by ContentFormatter.shouldReplace becomes SYS_LIMIT
     * before the SERVICE_ERROR substring test runs, and a null or empty message yields
     * SYS_LIMIT_DEFAULT_1.
     */
    public static String toCovertMsgSkuIfNeed(String retCode, String retMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "8";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{retCode, retMsg});
        }
        if (!TextUtils.isEmpty(retMsg)) {
            if (ContentFormatter.shouldReplace(retMsg)) {
                return SYS_LIMIT;
            }
            // This uses contains rather than equals, so any message that embeds SERVICE_ERROR is
            // replaced with SYS_LIMIT_DEFAULT_3.
            if (retMsg.contains(SERVICE_ERROR)) {
                return SYS_LIMIT_DEFAULT_3;
            }
            return retMsg;
        }
        return SYS_LIMIT_DEFAULT_1;
    }

    /**
     * Seat-selection counterpart of toCovertMsgSkuIfNeed with its own literal texts; an empty
     * message and a message containing SERVICE_ERROR get the same reply.
     */
    public static String toSeatCovertMsgIfNeed(String retMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "9";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{retMsg});
        }
        if (!TextUtils.isEmpty(retMsg)) {
            if (ContentFormatter.shouldReplace(retMsg)) {
                return "抱歉，当前排队人数太多啦，请稍后再试哦";
            }
            if (retMsg.contains(SERVICE_ERROR)) {
                return "抱歉，排队选座的人太多啦，请稍后再试哦";
            }
            return retMsg;
        }
        return "抱歉，排队选座的人太多啦，请稍后再试哦";
    }

    /**
     * Unlike the MtopResponse overload, the fallback is retMsg itself, which may be null or empty,
     * and no login check is made.
     */
    public static String getErrorMsg(String retCode, String retMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "3";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[]{retCode, retMsg});
        }
        if (!TextUtils.isEmpty(retCode)) {
            if (limitMsgs.containsKey(retCode)) {
                // For FAIL_BIZ_PARAM_ERROR, the server's own text is kept when it starts with the
                // literal prefix; otherwise the table text replaces it.
                if (retCode.equals("FAIL_BIZ_PARAM_ERROR") && !TextUtils.isEmpty(retMsg) && retMsg.startsWith("抱歉，当前排队的人数较多")) {
                    return retMsg;
                }
                return (String) limitMsgs.get(retCode);
            } else if (isNetworkError(retCode)) {
                return NO_NET_FRIENDLY;
            } else {
                if (!TextUtils.isEmpty(retMsg) && NO_NET_ERROR.endsWith(retMsg)) {
                    return NO_NET_FRIENDLY;
                }
            }
        }
        return retMsg;
    }

    /**
     * Single source of the generic fallback; it returns SYS_LIMIT unless the hook handles id "1".
     */
    public static String getFriendlyTip() {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "1";
        if (InstrumentAPI.support(iSurgeon, str)) {
            return (String) iSurgeon.surgeon$dispatch(str, new Object[0]);
        }
        return SYS_LIMIT;
    }
}
