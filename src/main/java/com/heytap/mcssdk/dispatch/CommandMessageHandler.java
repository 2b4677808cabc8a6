/*
 * Routes command results from the push service to the callbacks held by PushManager. handle
 * accepts only modes whose type is 4105, casts them to CommandMode and runs parseCommandMessage
 * through ThreadUtils.executeInBackground. parseCommandMessage first checks the message, the
 * manager and its push callback. It then picks a callback by command code and passes it the result
 * code and, where needed, the content string. A registration with result code 0 also stores the
 * content as the register ID on PushManager before the callback runs.
 */
package com.heytap.mcssdk.dispatch;

import android.content.Context;

import com.heytap.mcssdk.PushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.heytap.msp.push.mode.BaseMode;

import unnamed.CommandMode;
import unnamed.LogUtils;
import unnamed.PackageUtils2;
import unnamed.ThreadUtils;

public class CommandMessageHandler implements MessageHandler {
    @Override // com.heytap.mcssdk.dispatch.MessageHandler
    public void handle(Context context, BaseMode baseMode, IDataMessageCallBackService iDataMessageCallBackService) {
        if (baseMode == null) {
            return;
        }
        // Modes of any other type are ignored without logging; the cast below relies on type 4105
        // being carried only by a CommandMode.
        if (baseMode.getType() == 4105) {
            final CommandMode commandMode = (CommandMode) baseMode;
            commandMode.toString();
            ThreadUtils.executeInBackground(new Runnable() { // from class: com.heytap.mcssdk.dispatch.CommandMessageHandler.1
                @Override // java.lang.Runnable
                public void run() {
                    // The background task always uses the PushManager singleton, so the handler
                    // needs no manager reference of its own.
                    CommandMessageHandler.this.parseCommandMessage(commandMode, PushManager.getInstance());
                }
            });
        }
    }

    public void parseCommandMessage(CommandMode commandMode, PushManager pushManager) {
        // Holds the log text for a failed precondition. Every dispatching branch and the default
        // case return early, so the log call at the end runs only when one of the three checks
        // fails.
        String str;
        if (commandMode == null) {
            str = "message is null , please check param of parseCommandMessage(2)";
        } else if (pushManager == null) {
            str = "pushService is null , please check param of parseCommandMessage(2)";
        } else if (pushManager.getPushCallback() == null) {
            str = "pushService.getPushCallback() is null , please check param of parseCommandMessage(2)";
        } else {
            int code = commandMode.getCode();
            // Code 12287 sends the result code and the content to onError.
            if (code == 12287) {
                ICallBackResultService pushCallback = pushManager.getPushCallback();
                if (pushCallback != null) {
                    pushCallback.onError(commandMode.getResultCode(), commandMode.getContent());
                    return;
                }
                return;
            } else if (code != 12298) {
                if (code != 12306) {
                    if (code != 12309) {
                        if (code != 12289) {
                            if (code != 12290) {
                                switch (code) {
                                    // Codes 12316 and 12317 both report only the result code to
                                    // the set-notification callback, and nothing happens when that
                                    // callback is null.
                                    case 12316:
                                    case 12317:
                                        ISetAppNotificationCallBackService setNotificationCallback = pushManager.getSetNotificationCallback();
                                        if (setNotificationCallback != null) {
                                            setNotificationCallback.onSetAppNotificationSwitch(commandMode.getResultCode());
                                            return;
                                        }
                                        return;
                                    case 12318:
                                        // Stays 0 when the content is null or is not a decimal
                                        // integer, because Integer.parseInt throws and the
                                        // exception is swallowed, so a bad payload reports the
                                        // switch as 0 instead of failing.
                                        int appSwitch = 0;
                                        try {
                                            appSwitch = Integer.parseInt(commandMode.getContent());
                                        } catch (Exception unused) {
                                        }
                                        IGetAppNotificationCallBackService getNotificationCallback = pushManager.getGetNotificationCallback();
                                        if (getNotificationCallback != null) {
                                            getNotificationCallback.onGetAppNotificationSwitch(commandMode.getResultCode(), appSwitch);
                                            return;
                                        }
                                        return;
                                    // Codes outside the handled set are dropped without logging.
                                    default:
                                        return;
                                }
                            }
                            // Reached only for code 12290, which reports the result code to
                            // onUnRegister.
                            pushManager.getPushCallback().onUnRegister(commandMode.getResultCode());
                            return;
                        }
                        // Code 12289 saves the content as the register ID only when the result
                        // code is 0. The callback gets the code and content either way: result 0
                        // with content "abc" stores "abc" and reports it, while result 1 with the
                        // same content only reports it.
                        if (commandMode.getResultCode() == 0) {
                            pushManager.setRegisterID(commandMode.getContent());
                        }
                        pushManager.getPushCallback().onRegister(commandMode.getResultCode(), commandMode.getContent());
                        return;
                    }
                    // Code 12309 parses the content with parseIntSafely before passing it to
                    // onGetNotificationStatus.
                    pushManager.getPushCallback().onGetNotificationStatus(commandMode.getResultCode(), PackageUtils2.parseIntSafely(commandMode.getContent()));
                    return;
                }
                // Code 12306 parses the content the same way and passes it to onGetPushStatus.
                pushManager.getPushCallback().onGetPushStatus(commandMode.getResultCode(), PackageUtils2.parseIntSafely(commandMode.getContent()));
                return;
            } else {
                // Code 12298 passes the raw content string to onSetPushTime without parsing it.
                pushManager.getPushCallback().onSetPushTime(commandMode.getResultCode(), commandMode.getContent());
                return;
            }
        }
        LogUtils.log(str);
    }
}
