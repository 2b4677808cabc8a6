package cn.ixtanix.ticklet;

import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;

/**
 * Loads the show tickets of the signed-in user (the ticket wallet).
 *
 * Stand-in: the ticket wallet service is not part of this build, and no ticket list is held on the
 * device, so every load fails: "not logged in" for a signed-out user, "no ticket service" otherwise.
 * Callers keep whatever list they cached before.
 */
public class TickletUtils {

    public static final String CODE_NOT_LOGIN = "NOT_LOGIN";
    public static final String CODE_NO_SERVICE = "NO_TICKLET_SERVICE";

    public static void loadPerformList(TickletCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (!LoginManagerProxy.INSTANCE.isLogin()) {
            callBack.onFail("未登录", CODE_NOT_LOGIN);
            return;
        }
        callBack.onFail("票夹服务不可用", CODE_NO_SERVICE);
    }
}
