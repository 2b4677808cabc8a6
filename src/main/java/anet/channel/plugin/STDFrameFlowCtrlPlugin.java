/*
 * Applies server-driven flow control to outgoing requests and learns new limits from responses.
 * Before a request runs, handleFlowControl checks AntiAttack and then FlowControl, using a tag
 * taken from the URL path, and either fails the callback, delays the request or runs it at once.
 * For hosts that StrategyUtils.isACCSHost accepts, hookCb wraps the callback so that codes 420 to
 * 422 feed FlowControl.update and 419 starts AntiAttack handling. The state shared between the two
 * directions lives in FlowControl and AntiAttack.
 */
package anet.channel.plugin;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import anet.channel.RequestCb;
import anet.channel.antibrush.AntiAttack;
import anet.channel.flowcontrol.FlowControl;
import anet.channel.strategy.StrategyUtils;
import anet.channel.util.ALog;
import anet.channel.util.HttpUtil;
import anet.channel.util.SimplePair;
import anet.channel.util.ThreadPoolExecutorFactory;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.Exist;

public class STDFrameFlowCtrlPlugin extends BasePlugin {
    /**
     * Returns the second path segment when the path starts with "/gw/" and splits into at least
     * four pieces, otherwise null. For example, "/gw/mtop.user/1.0" splits into "", "gw",
     * "mtop.user" and "1.0", giving "mtop.user", while "/gw/x" gives only three pieces and so
     * null.
     */
    private String getTag(URL url) {
        Exist.b(Exist.a() ? 1 : 0);
        String tag = null;
        String path = url.getPath();
        if(path.startsWith("/gw/")) {// 判断是StandardFrame拼接规则
            String[] splits = path.split("/");
            if(splits.length >= 4) {
                tag = splits[2];
            }
        }
        return tag;
    }

    /**
     * Anti-attack handling takes priority over per-tag flow control. Any exception is logged and
     * not rethrown.
     */
    @Override
    public void handleFlowControl(URL url, final RequestCb cb, Runnable request) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (AntiAttack.isAntiAttackHandling()) {
                // The 419 failure goes to the callback through the scheduled executor instead of
                // being called inline.
                ThreadPoolExecutorFactory.getScheduledExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        Exist.b(Exist.a() ? 1 : 0);
                        cb.onException(419, "anti attack handling.");
                    }
                });
            }else{
                final SimplePair<Integer, Integer> flowControlInfo = FlowControl.getFlowControlInfo(getTag(url));

                if (flowControlInfo != null) {
                    // A second value of Integer.MAX_VALUE rejects the request with the code stored
                    // in first. A positive value delays it by that many milliseconds, so 500 runs
                    // it after half a second. Zero or negative runs it at once.
                    if (flowControlInfo.second == Integer.MAX_VALUE) {
                        ThreadPoolExecutorFactory.getScheduledExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                Exist.b(Exist.a() ? 1 : 0);
                                cb.onException(flowControlInfo.first, "global flow control.");
                            }
                        });
                    } else if (flowControlInfo.second > 0) {
                        ThreadPoolExecutorFactory.getScheduledExecutor().schedule(request, flowControlInfo.second, TimeUnit.MILLISECONDS);
                    } else {
                        request.run();
                    }

                } else {
                    request.run();
                }
            }

        } catch (Exception e) {
            ALog.e("error happened in flow control.", null, e);
        }
    }

    /**
     * Hosts not accepted by isACCSHost get the original callback back unchanged.
     */
    @Override
    public RequestCb hookCb(final URL url, final RequestCb cb) {
        Exist.b(Exist.a() ? 1 : 0);
        return StrategyUtils.isACCSHost(url.getHost()) ? new RequestCb() {
            @Override
            public void onResponseCode(int code, Map<String, List<String>> headers) {
                Exist.b(Exist.a() ? 1 : 0);
                if (code == 421 || code == 422 || code == 420) {
                    int delay = 0;
                    int frequency = 0;
                    try {
                        // A missing or non-numeric header makes parseInt throw
                        // NumberFormatException. A value already parsed keeps its value and the
                        // rest stay 0.
                        delay = Integer.parseInt(HttpUtil.getSingleHeaderFieldByKey(headers, "x-tmd-delay"));
                        frequency = Integer.parseInt(HttpUtil.getSingleHeaderFieldByKey(headers, "x-tmd-expire"));
                    } catch (NumberFormatException e) {//just ignore
                    }
                    FlowControl.update(code, HttpUtil.getSingleHeaderFieldByKey(headers, "x-tmd-api"), delay, frequency);
                } else if (code == 419) {
                    String location = HttpUtil.getSingleHeaderFieldByKey(headers, "Location");
                    String ext = HttpUtil.getSingleHeaderFieldByKey(headers, "x-location-ext");
                    // For example, location "a?b=1" with ext "c=2" gives "a?b=1&c=2".
                    location = ext != null ? location + "&" + ext : location;
                    AntiAttack.handleAntiAttack(location, new AntiAttack.AntiAttackListener() {
                        @Override
                        public void onAntiAttackResult(boolean success, String cookies) {
                            Exist.b(Exist.a() ? 1 : 0);
                            // On success the returned cookies are stored for the request URL and
                            // synced.
                            if (success) {
                                CookieManager.getInstance().setCookie(url.toString(), cookies);
                                CookieSyncManager.getInstance().sync();
                            }
                        }
                    });
                }
                // The wrapped callback receives every response code after the handling above.
                cb.onResponseCode(code, headers);
            }

            @Override
            public void onDataReceive(byte[] data, long length, boolean isCompleted) {
                // Data and exceptions are forwarded unchanged.
                Exist.b(Exist.a() ? 1 : 0);
                cb.onDataReceive(data, length, isCompleted);
            }

            @Override
            public void onException(int code, String msg) {
                Exist.b(Exist.a() ? 1 : 0);
                cb.onException(code, msg);
            }
        } : cb;
    }
}
