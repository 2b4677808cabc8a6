/*
 * Serves the H5 bridge action "editPhone". onPrepare registers the action, and interceptEvent
 * claims it and makes sure the user is logged in. sendLoginResult then turns the login status into
 * one JSON reply. Status 0 opens the login module's "changeMobile" scene and replies with success,
 * status 2 replies as a user cancel, and any other code replies as a failure. If the event has no
 * target or checkLogin throws, loginForPhoneEdit requests a login directly instead.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.login4android.Login;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.AppLogger;

import unnamed.BridgeJsonHelper;
import unnamed.LogUtil;

public class EditPhonePlugin extends H5PluginBase {
    private static transient IpChange $ipChange;
    /**
     * Tag for the debug line logged each time an editPhone event is intercepted.
     */
    private static final String TAG;

    static {
        TAG = "EditPhonePlugin";
    }

    /**
     * Forwards the login status reported by LoginHelper.requestLogin to sendLoginResult. If
     * requestLogin itself throws, status 2 is sent, which gives the same reply as a user cancel.
     */
    public static void loginForPhoneEdit(final H5BridgeContext h5BridgeContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-672617798")) {
            ipChange.ipc$dispatch("-672617798", new Object[]{h5BridgeContext});
            return;
        }
        try {
            LoginHelper.requestLogin(true, null, new LoginExtService.OnLoginResultInterface() {
                private static transient IpChange $ipChange;

                @Override
                public void OnResultStatus(int i) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "1730092281")) {
                        ipChange2.ipc$dispatch("1730092281", new Object[]{this, Integer.valueOf(i)});
                    } else {
                        EditPhonePlugin.sendLoginResult(h5BridgeContext, i);
                    }
                }
            });
        } catch (Exception unused) {
            sendLoginResult(h5BridgeContext, 2);
        }
    }

    /**
     * Maps a login status to a reply. For example, i=2 gives error code 2 with the message "user
     * cancelled login", and i=5 gives error code 1 with "login failed". Both error replies also
     * carry result "true".
     */
    static void sendLoginResult(H5BridgeContext h5BridgeContext, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "28681938")) {
            ipChange.ipc$dispatch("28681938", new Object[]{h5BridgeContext, Integer.valueOf(i)});
            return;
        }
        JSONObject jSONObject = new JSONObject();
        if (i != 0) {
            if (i != 2) {
                BridgeJsonHelper.putErrorResult(1, jSONObject, "error", "result", "true");
                jSONObject.put("errorMessage", "登录失败");
            } else {
                BridgeJsonHelper.putErrorResult(2, jSONObject, "error", "result", "true");
                jSONObject.put("errorMessage", "用户取消登录");
            }
        } else {
            // On success the phone-change screen is opened with the application context before the
            // reply is sent.
            Login.navByScene(MovieAppInfo.getInstance().getContext(), "changeMobile");
            jSONObject.put("success", "ok");
            jSONObject.put("result", "true");
        }
        // Exactly one reply is sent per call, whichever status branch was taken.
        h5BridgeContext.sendBridgeResult(jSONObject);
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "40760394")) {
            return ((Boolean) ipChange.ipc$dispatch("40760394", new Object[]{this, h5Event, h5BridgeContext})).booleanValue();
        }
        String action = h5Event.getAction();
        // Only editPhone is handled here; any other action returns false and is left unclaimed.
        if ("editPhone".equals(action)) {
            String message = BridgeJsonHelper.concat("interceptIntent: action=", action);
            String frameworkLogLevel = AppLogger.FRAMEWORK_LOG_LEVEL;
            LogUtil.debug(TAG, message);
            IpChange ipChange2 = $ipChange;
            // Two further dispatch keys are checked, and either can take over the handling of the
            // event; the login flow runs only if neither is supported.
            if (AndroidInstantRuntime.support(ipChange2, "-1437593360")) {
                ipChange2.ipc$dispatch("-1437593360", new Object[]{this, h5Event, h5BridgeContext});
            } else {
                IpChange ipChange3 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange3, "374976425")) {
                    ipChange3.ipc$dispatch("374976425", new Object[]{h5Event, h5BridgeContext});
                } else if (h5Event.getTarget() != null) {
                    try {
                        LoginHelper.checkLogin(h5Event.getActivity(), new LoginExtService.OnLoginResultInterface() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void OnResultStatus(int i) {
                                IpChange ipChange4 = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange4, "-526818726")) {
                                    ipChange4.ipc$dispatch("-526818726", new Object[]{this, Integer.valueOf(i)});
                                } else {
                                    EditPhonePlugin.sendLoginResult(h5BridgeContext, i);
                                }
                            }
                        });
                    } catch (Exception unused) {
                        loginForPhoneEdit(h5BridgeContext);
                    }
                } else {
                    loginForPhoneEdit(h5BridgeContext);
                }
            }
            // Returns true as soon as the action matches, although the reply arrives later through
            // a login callback.
            return true;
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-718915894")) {
            ipChange.ipc$dispatch("-718915894", new Object[]{this, h5EventFilter});
            return;
        }
        // Registering the action is what routes editPhone events from the filter to
        // interceptEvent.
        h5EventFilter.addAction("editPhone");
    }
}
