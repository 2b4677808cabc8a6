/*
 * Handles a response status of 419 by running one verification round at a time. handleAntiAttack
 * claims the round through an atomic flag and stores the listener. A background task then fetches
 * the check-code headers and starts the app's registered validation Activity with them, while a
 * 60-second timeout is scheduled. parseCheckCodeImageData and parseCheckCodeValidateResult are
 * public entry points that load the image and submit an answer. notifyResult closes the round: it
 * cancels the timeout, informs the listener once and frees the flag.
 */
package anet.channel.antibrush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.Session;
import anet.channel.entity.ConnInfo;
import anet.channel.session.HttpSession;
import anet.channel.util.ALog;
import anet.channel.util.HttpUtil;
import anet.channel.util.ThreadPoolExecutorFactory;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pnf.this_.object.does.not.Exist;

/**
 * 处理 419 打标
 *
 * 这个类的静态方法会做两件事：
 * 1. 启动 HttpSession 获取 checkcode
 * 2. 调起 mtop 注册的验证码校验 Activity
 */
public class AntiAttack {
    /**
     * Receives the round's outcome once; the cookie is the Set-Cookie value on success and null in
     * every failure path here.
     */
    public interface AntiAttackListener {
        void onAntiAttackResult(boolean success, String cookie);
    }

    public static final String ANTI_ATTACK_ACTIVITY_ACTION = "mtopsdk.mtop.antiattack.checkcode.validate.activity_action";
    public static final String CHECK_CODE_DOMAIN_KEY = "checkcode";
    public static final String ANTI_ATTACK_FROM_AWCN = "fromawcn";
    public static final String SET_COOKIE = "Set-Cookie";
    public static final String EXT_LOCATION = "x-location-ext";
    public static final String Location = "Location";
    public static final String SUCCESS = "success";

    public static final int ANTI_ATTACK_CODE = 419;

    /**
     * Volatile so that the listener set by the caller of handleAntiAttack is visible to the
     * background and timeout threads.
     */
    private static volatile AntiAttackListener antiAttackListener = null;
    /**
     * True from a successful handleAntiAttack until notifyResult runs; it keeps rounds from
     * overlapping.
     */
    private static AtomicBoolean isAntiAttacking = new AtomicBoolean(false);
    /**
     * The current round's pending timeout; null when none is scheduled.
     */
    private static ScheduledFuture<?> mTimeoutTask;

    public static boolean handleAntiAttack(String url, AntiAttackListener listener) {Exist.b(Exist.a()?1:0);


        if (!TextUtils.isEmpty(url) && listener != null) {
            // Only the caller that flips the flag from false to true starts a round; everyone else
            // gets false while a round is running.
            if (isAntiAttacking.compareAndSet(false, true)) {
                antiAttackListener = listener;
                startAntiAttack(url);

                return true;
            }
        }

        return false;
    }

    public static boolean isAntiAttackHandling() {Exist.b(Exist.a()?1:0);


        return isAntiAttacking.get();
    }

    private static void startAntiAttack(final String url) {Exist.b(Exist.a()?1:0);


        // The check-code fetch and the Activity launch run on the send executor, so this method
        // returns without waiting for the network request.
        ThreadPoolExecutorFactory.getSendScheduledExecutor().execute(new Runnable() {

            public void run() {Exist.b(Exist.a()?1:0);


                try {
                    // Without an app context nothing is requested, and the round ends only through
                    // the timeout.
                    if (GlobalAppRuntimeInfo.getContext() != null) {
                        AntiAttack.sendAntiBrushIntent(AntiAttack.syncGetCheckCodeDO(url));
                    }
                } catch (Throwable t) {
                    ALog.e("start anti attack failed", null, t, new Object[0]);
                }
            }
        });
        // 60000 ms is the whole budget for a round. If nothing calls notifyResult first, this task
        // reports failure with no cookie.
        mTimeoutTask = ThreadPoolExecutorFactory.getScheduledExecutor().schedule(new Runnable() {

            public void run() {Exist.b(Exist.a()?1:0);

                ALog.e("anti attack timeout", null, new Object[0]);
                notifyResult(false, null);
            }
        }, 60000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Synchronized so the timeout and a validation result cannot both reach the listener. The
     * first caller clears antiAttackListener, and a later call finds it null and only resets the
     * state.
     */
    static synchronized void notifyResult(boolean success, String cookie) {Exist.b(Exist.a()?1:0);

        if (mTimeoutTask != null) {
            mTimeoutTask.cancel(false);
            mTimeoutTask = null;
        }
        if (antiAttackListener != null) {
            antiAttackListener.onAntiAttackResult(success, cookie);
            antiAttackListener = null;
        }

        // The flag is reset last, so handleAntiAttack can start a new round only after the
        // listener has been informed.
        isAntiAttacking.compareAndSet(true, false);
    }

    static CheckCodeDO syncGetCheckCodeDO(String url) {Exist.b(Exist.a()?1:0);


        CheckCodeDO checkCodeDO = null;

        if (TextUtils.isEmpty(url)) {
            ALog.e("get getCheckCodeDO param error", null, new Object[0]);
        } else {
            try {
                // Each request here uses a fresh HttpSession built with a ConnInfo whose three
                // fields are null.
                HttpSession session = new HttpSession(GlobalAppRuntimeInfo.getContext(),new ConnInfo(null,null,null));
                HttpUtil.HttpResult result = session.syncRequest(new URL(url), Session.Method.GET,null,null);
                // Only status 200 yields a CheckCodeDO; any other status, a null result or an
                // exception leaves null.
                if (result != null && result.httpCode == 200) {

                    checkCodeDO = parseCheckCodeResponseHeaders(result.header);
                }
            } catch (Throwable t) {
                ALog.e("get getCheckCodeDO error", null, t, new Object[0]);
            }
        }

        return checkCodeDO;
    }

    static void sendAntiBrushIntent(CheckCodeDO checkDO) {Exist.b(Exist.a()?1:0);


        // Null or invalid data starts nothing, and the round then ends only by timeout.
        if (checkDO != null && checkDO.isValid()) {
            Intent intent = new Intent();
            Bundle data = new Bundle();
            // These keys have the same values as CHECK_CODE_DOMAIN_KEY and ANTI_ATTACK_FROM_AWCN.
            data.putSerializable("checkcode", checkDO);
            data.putBoolean("fromawcn", true);
            intent.putExtras(data);
            intent.setAction(ANTI_ATTACK_ACTIVITY_ACTION);
            // Setting the package limits the Intent to an Activity inside this app.
            intent.setPackage(GlobalAppRuntimeInfo.getContext().getPackageName());
            intent.setFlags(268435456);
            ALog.e("DefaultAntiBrushListener", null, new Object[]{"checkDO", checkDO.toString()});
            GlobalAppRuntimeInfo.getContext().startActivity(intent);
        } else {
            ALog.e("handleAntiBrush fail checkCodeDO null or invalid", null, new Object[0]);
        }
    }

    private static CheckCodeDO parseCheckCodeResponseHeaders(Map<String, List<String>> headers) {Exist.b(Exist.a()?1:0);


        if (headers == null) {
            return null;
        } else {
            CheckCodeDO codeDO = new CheckCodeDO();
            // The image URL and check path come from the "image" and "check" headers. Then each
            // CheckCodeFieldEnum field is copied from the header of the same name into
            // checkParams.
            codeDO.imageUrl = HttpUtil.getSingleHeaderFieldByKey(headers, "image");
            codeDO.checkPath = HttpUtil.getSingleHeaderFieldByKey(headers, "check");
            Map map = new HashMap();
            CheckCodeDO.CheckCodeFieldEnum[] fields = CheckCodeDO.CheckCodeFieldEnum.values();
            int count = fields.length;

            for (int i = 0; i < count; ++i) {
                CheckCodeDO.CheckCodeFieldEnum fieldEnum = fields[i];
                map.put(fieldEnum.getField(), HttpUtil.getSingleHeaderFieldByKey(headers, fieldEnum.getField()));
            }

            codeDO.checkParams = (Map) map;
            return codeDO;
        }
    }

    public static byte[] parseCheckCodeImageData(String url) {Exist.b(Exist.a()?1:0);


        if (TextUtils.isEmpty(url)) {
            ALog.e("parseCheckCodeImageData url null", null, new Object[0]);
        } else {
            try {
                HttpSession session = new HttpSession(GlobalAppRuntimeInfo.getContext(),new ConnInfo(null,null,null));
                HttpUtil.HttpResult result = session.syncRequest(new URL(url), Session.Method.GET,null,null);
                if (result != null && result.httpCode == 200) {
                    // On status 200 the raw body bytes are returned; otherwise the status is
                    // logged and null is returned.
                    return result.out;
                }


                ALog.e("parseCheckCodeImageData get data fail", null, new Object[]{"code", result.httpCode});
            } catch (Throwable t) {
                ALog.e("get getCheckCodeDO error", null, t, new Object[0]);
            }
        }

        return null;
    }

    public static boolean parseCheckCodeValidateResult(String code, CheckCodeDO checkCodeDO) {Exist.b(Exist.a()?1:0);


        boolean ret = true;
        if (!TextUtils.isEmpty(code) && checkCodeDO != null && checkCodeDO.isValid()) {
            // The user's answer joins the parameters under "code", so it is sent together with the
            // header fields.
            checkCodeDO.checkParams.put("code", code);
            String url = buildValidateUrlStr(checkCodeDO.checkPath, checkCodeDO.checkParams);
            if (TextUtils.isEmpty(url)) {
                ALog.e("parseCheckCodeValidateResult url null", null, new Object[0]);
                notifyResult(false, null);
                ret = false;
            } else {
                try {
                    HttpSession session = new HttpSession(GlobalAppRuntimeInfo.getContext(),new ConnInfo(null,null,null));
                    HttpUtil.HttpResult result = session.syncRequest(new URL(url), Session.Method.GET,null,null);
                    if (result != null && result.httpCode == 200) {

                        // The answer counts as accepted only when the "success" header equals
                        // exactly "true".
                        String success = HttpUtil.getSingleHeaderFieldByKey(result.header, SUCCESS);
                        if ("true".equals(success)) {
                            String cookie = HttpUtil.getSingleHeaderFieldByKey(result.header, SET_COOKIE);
                            // An accepted answer without a Set-Cookie value returns true but
                            // leaves the round open, so the listener then hears only from the
                            // timeout.
                            if (!TextUtils.isEmpty(cookie)) {
                                notifyResult(true, cookie);
                            }

                            ret = true;
                        } else {
                            // Any reply other than "true" returns false without notifying anyone;
                            // the flag stays set and the timeout keeps running.
                            ret = false;
                        }

                        ALog.e("parseCheckCodeValidateResult", null, new Object[]{"ret", Boolean.valueOf(ret)});
                    } else {
                        ret = false;
                        ALog.e("parseCheckCodeValidateResult fail.", null, new Object[]{"result", result.httpCode});
                    }
                } catch (Throwable t1) {
                    ALog.e("get getCheckCodeDO error", null, t1, new Object[0]);
                    ret = false;
                    // a failed request returns without cancelling the timeout task
                    return ret;
                }

                // Reached on any completed request. The timeout is cancelled only once the round has
                // been notified, so after a failed answer it still ends the round.
                try {
                    if (mTimeoutTask != null && !isAntiAttacking.get()) {
                        mTimeoutTask.cancel(false);
                        mTimeoutTask = null;
                    }
                } catch (Throwable t2) {
                    ALog.e("get getCheckCodeDO error", null, t2, new Object[0]);
                }
            }
        } else {
            ALog.e("parseCheckCodeValidateResult param error", null, new Object[0]);
            // A missing code or invalid data ends the round at once with failure.
            notifyResult(false, null);
            ret = false;
        }

        return ret;
    }

    private static String buildValidateUrlStr(String url, Map<String, String> paramMap) {Exist.b(Exist.a()?1:0);


        StringBuilder urlStr = new StringBuilder();

        try {
            if (TextUtils.isEmpty(url)) {
                return "";
            }

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                urlStr.append("http://");
            }

            urlStr.append(url);
            if (paramMap != null) {
                StringBuilder params = new StringBuilder();
                Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        String key = URLEncoder.encode((String) entry.getKey(), "utf-8");
                        String val = URLEncoder.encode((String) entry.getValue(), "utf-8");
                        params.append(key);
                        params.append("=");
                        params.append(val);
                        if (iterator.hasNext()) {
                            params.append("&");
                        }
                    }
                }

                String paramStr = params.toString();
                // A path that already contains "?" gets no parameters appended.
                if (!TextUtils.isEmpty(paramStr) && url.indexOf("?") == -1) {
                    urlStr.append("?").append(params);
                }
            }
        } catch (Throwable t1) {
            // Any exception during building is logged, and the part of the URL built so far is
            // returned.
            ALog.e("buildValidateUrlStr build full urlStr error", null, t1, new Object[0]);
        }

        return urlStr.toString();
    }
}
