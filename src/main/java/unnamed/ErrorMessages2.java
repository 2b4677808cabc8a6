/*
 * Maps error codes to user-facing messages and sorts codes into groups: busy, ticket, limit,
 * unavailable, retry and back. The static block fills the code arrays and lookup maps.
 * getErrorMessage tests the groups in a fixed order to pick a message, while getMessage,
 * getQueueMessage and getPayMessage each look up one map. isBackCode loads its list once from the
 * "dmultron_create_only_back_code" notify group and falls back to defaultBackCodes. Every public
 * method first offers the call to the $surgeonFlag handler under its own key and returns that
 * result when the handler takes it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import mtopsdk.mtop.util.ErrorConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ErrorMessages2 {
    private static transient ISurgeon $surgeonFlag;

    private static String payFailedMessage;

    private static String queueLongMessage;
    private static String queueBusyRetryMessage;
    private static String queueErrorMessage;

    private static String ticketGrabbedMessage;
    private static String queueCrowdedMessage;
    /**
     * With a system-error message, these codes make getErrorMessage return queueCrowdedMessage.
     */
    public static String[] retryCodes;
    /**
     * Set after the first local load in isBackCode, so later calls skip reading the config, even
     * when the config was missing.
     */
    private static boolean configLoaded;

    /**
     * Null until isBackCode first loads it; after a local load it holds either the parsed config
     * list or the defaultBackCodes view, and is never empty.
     */
    private static List<String> backCodes;
    public static String[] limitCodes;
    public static String[] unavailableCodes;
    public static String[] busyCodes;
    public static String[] ticketCodes;
    private static String[] queueErrorCodes;
    /**
     * Also listed in defaultBackCodes; in getErrorMessage it selects payFailedMessage.
     */
    public static String expiredCode;
    private static final String[] defaultBackCodes;
    /**
     * Read by getMessage. It holds the same entries as queueMessagesAlt, which getQueueMessage
     * reads.
     */
    private static HashMap<String, String> queueMessages;
    private static HashMap<String, String> queueMessagesAlt;
    private static HashMap<String, String> payMessages;

    static {
        defaultBackCodes = new String[]{"F-10001-03-16-113", "B-00203-200-214", "F-10008-11-10-004", "B-00203-200-008", "B-00203-200-009", "B-00203-200-017", "B-00203-300-010", "B-00203-200-010", "B-00203-200-012", "B-00203-200-013", "B-00203-200-014", "B-00203-200-020", "B-00203-200-318", "F-10012-01-16-003", "B-00203-200-391", "B-00203-200-392", "B-00203-200-393", "B-00203-200-425", "B-00203-200-426", "B-00203-200-427", "B-00203-200-428", "B-00203-200-429", "B-00203-200-431", "B-00203-200-432", "B-00203-200-381", "B-00203-200-438", "B-00203-200-439", "B-00203-200-203", "B-00203-200-440"};
        queueMessages = new HashMap();
        queueMessagesAlt = new HashMap();
        payMessages = new HashMap();
        retryCodes = new String[]{"B-00203-200-031", "B-00203-200-005", "F-10003-11-16-001"};
        ticketCodes = new String[]{"F-10012-01-16-001"};
        busyCodes = new String[]{"B-00203-404-001", "B-00203-404-004", "B-00203-405-003", "B-00203-405-004"};
        unavailableCodes = new String[]{"B-00203-400-100", "B-00203-400-339"};
        limitCodes = new String[]{"ANDROID_SYS_JSONDATA_PARSE_ERROR", "RGV587_ERROR", "B-00203-200-384", "ANDROID_SYS_API_41X_ANTI_ATTACK"};
        expiredCode = "F-10008-11-10-004";
        // Used only to fill the two queue maps, each code with the same message.
        queueErrorCodes = new String[]{"P-10000-11-16-013", "P-10000-11-16-014", "P-10000-11-17-016", "P-10000-11-17-017", "P-10000-11-17-018", "P-10000-11-17-019", "P-10000-11-17-020", "P-10000-11-17-021", "FAIL_SYS_REQUEST_QUEUED", "C-10000-11-17-911"};

        queueMessages.clear();
        queueMessages.put("F-10003-11-16-001", "手慢了，票票被抢光了");
        // F-10003-11-16-001 gets its own text; it is also one of the retryCodes.
        for (int i = 0; i < queueErrorCodes.length; i++) {
            queueMessages.put(queueErrorCodes[i], "抱歉，当前排队人数较多，实在挤不进去了，请稍后再试哦");
        }

        queueMessagesAlt.clear();
        queueMessagesAlt.put("F-10003-11-16-001", "手慢了，票票被抢光了");
        for (int i = 0; i < queueErrorCodes.length; i++) {
            queueMessagesAlt.put(queueErrorCodes[i], "抱歉，当前排队人数较多，实在挤不进去了，请稍后再试哦");
        }

        payMessages.put("F-10001-03-16-113", "抱歉，当前访问页面失效，可能停留时间过长，请返回重新选购");
        payMessages.put("F-10012-01-16-001", "抢票人数太多啦，继续尝试别放弃");

        configLoaded = false;

        queueCrowdedMessage = "抱歉，当前排队的人数太多啦，建议返回重新试试";
        ticketGrabbedMessage = "抢票人数太多啦，继续尝试别放弃";
        queueBusyRetryMessage = "抱歉，当前排队人数较多，建议返回重新试试";
        queueErrorMessage = "抱歉，当前排队人数较多或信息有误，请检查重新试试";
        queueLongMessage = "抱歉，当前排队的人数太多啦，请稍后再试哦";
        payFailedMessage = "抱歉，支付失败，请返回重新试试";
    }

    /**
     * Returns the queueMessagesAlt text for a known code, and "" for a null, empty or unknown
     * code. Unlike getMessage, it has no special case for C-10000-11-17-911.
     */
    public static String getQueueMessage(String code) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "2");
        if (supported) {
            return (String) $ipChange.surgeon$dispatch("2", new Object[]{code});
        }
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        return queueMessagesAlt.containsKey(code) ? queueMessagesAlt.get(code) : "";
    }

    /**
     * A null or empty code is never a back code. On the first local call it reads the errorCodes
     * entry of the config group and parses it as a JSON string array. It uses defaultBackCodes
     * when the entry is missing, unparseable or empty. Matching is exact and case-sensitive. Key
     * "5" lets the handler take over only the loading step.
     */
    public static boolean isBackCode(String code) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "4");
        if (supported) {
            return ((Boolean) $ipChange.surgeon$dispatch("4", new Object[]{code})).booleanValue();
        } else if (TextUtils.isEmpty(code)) {
            return false;
        } else {
            ISurgeon loadSurgeon = $surgeonFlag;
            boolean loadConfigs = InstrumentAPI.support(loadSurgeon, "5");
            if (loadConfigs) {
                loadSurgeon.surgeon$dispatch("5", new Object[0]);
            } else if (!configLoaded) {
                Map<String, String> allConfig = AppEntry.getNotifyGroups().getAllConfig("dmultron_create_only_back_code");
                if (allConfig == null || !allConfig.containsKey("errorCodes")) {
                    LogUtil8.error("getConfigErrorCodes", "errorCodes=null");
                } else {
                    backCodes = parseErrorCodes(allConfig.get("errorCodes"));
                    LogUtil8.error("getConfigErrorCodes", StringBuilderUtil2.createBuilder("errorCodes=").append(allConfig.get("errorCodes")).toString());
                }

                if (backCodes == null || backCodes.size() == 0) {
                    if (backCodes == null) {
                        backCodes = new ArrayList();
                    }

                    // defaultBackCodes becomes a fixed-size list view backed by the array.
                    backCodes = Arrays.asList(defaultBackCodes);
                }

                configLoaded = true;
            }

            if (backCodes != null && CollectionUtils5.size(backCodes) > 0) {
                for (int i = 0; i < backCodes.size(); i++) {
                    if (code.equals(backCodes.get(i))) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        }
    }

    /**
     * Picks a message by testing code groups in order, all case-insensitively: busyCodes gives
     * queueBusyRetryMessage, ticketCodes gives ticketGrabbedMessage, limitCodes gives
     * queueLongMessage and expiredCode gives payFailedMessage. Only after that does message
     * matter: a null or empty message returns null, and otherwise the code prefix and the message
     * decide. Once message is non-empty, code must be non-null, since startsWith is called on it.
     * Keys 8 to 11 let the handler replace each group test on its own.
     */
    public static String getErrorMessage(String message, String code) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "7");
        if (supported) {
            return (String) $ipChange.surgeon$dispatch("7", new Object[]{message, code});
        }
        ISurgeon checkSurgeon = $surgeonFlag;
        boolean matched = false;
        if (InstrumentAPI.support(checkSurgeon, "9")) {
            matched = ((Boolean) checkSurgeon.surgeon$dispatch("9", new Object[]{code})).booleanValue();
        } else {
            for (int i = 0; i < busyCodes.length; i++) {
                if (busyCodes[i].equalsIgnoreCase(code)) {
                    matched = true;
                    break;
                }
            }
        }

        if (matched) {
            return queueBusyRetryMessage;
        } else {
            checkSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(checkSurgeon, "10")) {
                matched = ((Boolean) checkSurgeon.surgeon$dispatch("10", new Object[]{code})).booleanValue();
            } else {
                for (int i = 0; i < ticketCodes.length; i++) {
                    if (ticketCodes[i].equalsIgnoreCase(code)) {
                        matched = true;
                        break;
                    }
                }
            }

            if (matched) {
                return ticketGrabbedMessage;
            } else {
                checkSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(checkSurgeon, "11")) {
                    matched = ((Boolean) checkSurgeon.surgeon$dispatch("11", new Object[]{code})).booleanValue();
                } else {
                    for (int i = 0; i < limitCodes.length; i++) {
                        if (limitCodes[i].equalsIgnoreCase(code)) {
                            matched = true;
                            break;
                        }
                    }
                }

                if (matched) {
                    return queueLongMessage;
                } else if (expiredCode.equalsIgnoreCase(code)) {
                    return payFailedMessage;
                } else if (!TextUtils.isEmpty(message)) {
                    // A code starting with B-00203-100-025 gets queueErrorMessage plus a trailing
                    // full stop, whatever the message says.
                    if (code.startsWith("B-00203-100-025")) {
                        return queueErrorMessage + "。";
                    } else {
                        // A system-code message (FAIL_SYS_…/ANDROID_SYS_…) is replaced. "B-00203-1…" codes get the error
                        // text, retry codes get the crowded text, "B-00203-4…" codes get the busy
                        // text, and anything else gets the long-queue text. For example,
                        // "B-00203-405-003" is in busyCodes, so it returns at the first check and
                        // never gets here.
                        if (ErrorConstant.isSystemError(message)) {
                            if (code.startsWith("B-00203-1")) {
                                return queueErrorMessage;
                            }

                            checkSurgeon = $surgeonFlag;
                            if (InstrumentAPI.support(checkSurgeon, "8")) {
                                matched = ((Boolean) checkSurgeon.surgeon$dispatch("8", new Object[]{code})).booleanValue();
                            } else {
                                for (int i = 0; i < retryCodes.length; i++) {
                                    if (retryCodes[i].equalsIgnoreCase(code)) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }

                            if (matched) {
                                return queueCrowdedMessage;
                            } else {
                                return code.startsWith("B-00203-4") ? queueBusyRetryMessage : queueLongMessage;
                            }
                        } else {
                            // A non-system message is shown as is, unless it contains the phrase
                            // 服务竟然出错了, in which case a fixed queue message takes its place.
                            return message.contains("服务竟然出错了") ? "抱歉，当前排队的人数较多，请稍后再试哦" : message;
                        }
                    }
                } else {
                    // Null, not "", when no group matched and there is no message.
                    return null;
                }
            }
        }
    }

    /**
     * Like getQueueMessage but reads queueMessages. C-10000-11-17-911 is answered with its own
     * text ending in "!" before the map is checked, so that code's map entry is never returned.
     */
    public static String getMessage(String code) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "1");
        if (supported) {
            return (String) $ipChange.surgeon$dispatch("1", new Object[]{code});
        } else if (TextUtils.isEmpty(code)) {
            return "";
        } else {
            return Objects.equals(code, "C-10000-11-17-911") ? "抱歉，当前排队的人数太多啦，请稍后再试哦!" : queueMessages.containsKey(code) ? (String) queueMessages.get(code) : "";
        }
    }

    /**
     * Case-insensitive match against unavailableCodes; a null code matches nothing and returns
     * false.
     */
    public static boolean isUnavailableCode(String code) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "12");
        if (supported) {
            return ((Boolean) $ipChange.surgeon$dispatch("12", new Object[]{code})).booleanValue();
        } else {
            for (int i = 0; i < unavailableCodes.length; i++) {
                if (unavailableCodes[i].equalsIgnoreCase(code)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Delegates to isBackCode under its own dispatch key, so the handler can intercept either
     * entry point.
     */
    public static boolean isBackCodeForward(String code) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "13");
        return supported ? ((Boolean) $ipChange.surgeon$dispatch("13", new Object[]{code})).booleanValue() : isBackCode(code);
    }

    /**
     * Returns defaultMessage for a null, empty or unknown code.
     */
    public static String getPayMessage(String code, String defaultMessage) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "3");
        if (supported) {
            return (String) $ipChange.surgeon$dispatch("3", new Object[]{code, defaultMessage});
        } else if (TextUtils.isEmpty(code)) {
            return defaultMessage;
        } else {
            return payMessages.containsKey(code) ? (String) payMessages.get(code) : defaultMessage;
        }
    }

    /**
     * Returns null when fastjson throws on the input; isBackCode then falls back to
     * defaultBackCodes.
     */
    private static List<String> parseErrorCodes(String json) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "6");
        if (supported) {
            return (List) $ipChange.surgeon$dispatch("6", new Object[]{json});
        } else {
            List<String> codes = null;
            try {
                codes = JSON.parseArray(json, String.class);
            } catch (Exception e) {
                // malformed config falls back to the default codes
            }

            return codes;
        }
    }
}
