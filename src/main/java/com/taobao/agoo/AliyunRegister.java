/*
 * Registers an app with the push channel and reports user actions on pushed messages, each through
 * static calls on a class that cannot be instantiated. register checks its arguments, initializes
 * the push SDK for the appkey, stores ttid in the shared static AliyunConfig.ttid, and binds the
 * app on an ACCS instance, with the bind result delivered to an anonymous callback. clickMessage
 * and dismissMessage build a fresh message service and factory on every call and report the
 * message id with a type code. The switch methods set the ACCS mode.
 */
package com.taobao.agoo;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.ErrorCode;
import com.taobao.accs.utl.ALog;

import java.util.Map;

import org.android.agoo.control.AgooFactory;

import unnamed.AccsBindListener;
import unnamed.AccsCallback;
import unnamed.AliyunConfig;
import unnamed.AgooInitializer;
import unnamed.MessageInfo;
import unnamed.MessageService;

/**
 * 阿里云大户辅助注册类
 */
public final class AliyunRegister {
    /**
     * 隐藏默认构造函数
     */
    private AliyunRegister() {
         // Throwing here as well as being private means even a reflective call cannot create an
         // instance.
         throw new UnsupportedOperationException();
    }

    /**
     * 初始化注册
     * 
     * @param context
     *            上下文
     * @param appkey
     *            appkey
     * @param callback
     *            注册回调
     */
    public static void register(final Context context, final String appkey, final AccsBindListener callback) {
            // The appkey is passed as both the utdid and the appkey, with a null ttid; for example
            // register(ctx, "k", cb) becomes register(ctx, "k", "k", null, cb).
            register(context, appkey, appkey, null, callback);
    }

    /**
     * 初始化注册
     * 
     * @param context
     *            上下文
     * @param appkey
     *            appkey
     * @param ttid
     *            ttid
     * @param callback
     *            注册回调
     */
    public static void register(final Context context, final String utdid, final String appkey, final String ttid,
                                final AccsBindListener callback) {
        // Every Throwable, including the argument checks below, is caught and logged, so register
        // never throws to its caller.
        try {
            // A null context or a null or empty appkey stops the call before any initialization,
            // config change or bind happens.
            if (context == null) {
                throw new NullPointerException("Context==null");
            }

            if (TextUtils.isEmpty(appkey)) {
                throw new NullPointerException("appkey==null");
            }

            // Initialization runs before the ttid is stored and before bindApp, so the bind sees
            // an initialized SDK.
            AgooInitializer.init(context, appkey);
            // The field is static and shared, so each register call overwrites it, including with
            // null from the three-argument overload.
            AliyunConfig.ttid = ttid;
            ALog.b("AliyunRegister", "aliyun register", "appkey", appkey);
            // The result of the bind arrives through onBindApp on this anonymous callback;
            // "aliyun" is passed to bindApp as a fixed tag.
            ACCSManager.getAccsInstance(context, appkey, utdid).bindApp(context, appkey, ttid, "aliyun", new AccsCallback() {
                @Override
                public void onBindApp(int errorCode) {
                    if (callback != null) {
                        // ErrorCode.a receives the bind result only when a non-null callback was
                        // given to register.
                        ErrorCode.a(errorCode);
                    }

                }

                // Apart from onBindApp, every method in this callback returns null or has an empty
                // body, so it handles only the bind result.
                @Override
                public String getService(String s) {
                    return null;
                }

                @Override
                public Map<String, String> getAllServices() {
                    return null;
                }

                @Override
                public void onUnbindApp(int i) {
                }

                @Override
                public void onUnbindUser(int i) {
                }

                @Override
                public void onBindUser(String s, int i) {
                }

                @Override
                public void onData(String s, String s1, byte[] bytes) {
                }

                @Override
                public void onSendData(String s, int i) {
                }
            });
        } catch (Throwable e) {
            ALog.d("AliyunRegister", "register,error=" + e);
        }

    }

    /**
     * 消息被用户点击
     * 
     * @param context
     *            上下文
     * @param msgId
     *            消息ID
     */
    public static void clickMessage(final Context context, final String msgId) {
        try {
            // The level check keeps the string concatenation from running when debug logging is
            // off.
            if (ALog.a(ALog.Level.D)) {
                ALog.a("AliyunRegister", "clickMessage,messageId=" + msgId);
            }
            if (!TextUtils.isEmpty(msgId)) {
                // A new service and factory are built on every call, so nothing carries over
                // between clicks.
                MessageService messageService = new MessageService();
                messageService.init(context);

                AgooFactory factory = new AgooFactory();
                factory.a(context, messageService, null);
                // The factory is wired to the message service first, then passed the id with the
                // same type string that is written to MessageInfo.type below.
                factory.a(msgId, "8");

                MessageInfo messageInfo = new MessageInfo();
                messageInfo.messageId = msgId;
                messageInfo.source = "accs";
                messageInfo.type = "8";
                // The report is marked with source "accs" and the message id, using the type
                // chosen for a click.
                messageService.report(messageInfo);
            } else {
                ALog.a("AliyunRegister", "messageId == null");
            }
        } catch (Throwable e) {
            ALog.d("AliyunRegister", "clickMessage,error=" + e);
        }
    }

    /**
     * 消息被用户忽略
     * 
     * @param context
     *            上下文
     * @param msgId
     *            消息ID
     */
    public static void dismissMessage(final Context context, final String msgId) {
        try {
            if (ALog.a(ALog.Level.D)) {
                ALog.a("AliyunRegister", "clickMessage,messageId=" + msgId);
            }
            // The flow matches clickMessage; only the type string passed to the factory and to
            // MessageInfo differs.
            if (!TextUtils.isEmpty(msgId)) {
                MessageService messageService = new MessageService();
                messageService.init(context);

                AgooFactory factory = new AgooFactory();
                factory.a(context, messageService, null);
                factory.a(msgId, "9");

                MessageInfo messageInfo = new MessageInfo();
                messageInfo.messageId = msgId;
                messageInfo.source = "accs";
                messageInfo.type = "9";
                messageService.report(messageInfo);
            } else {
                ALog.a("AliyunRegister", "messageId == null");
            }
        } catch (Throwable e) {
            ALog.d("AliyunRegister", "clickMessage,error=" + e);
        }
    }

    /**
     * 切至日常环境
     * 
     * @param context
     *            上下文
     */
    public static void switchDaily(final Context context) {
        // Unlike register, the switch methods have no try/catch, so anything setMode throws
        // reaches the caller; each passes a different mode number.
        ACCSManager.setMode(context, 2);
    }

    /**
     * 切至预发环境
     * 
     * @param context
     *            上下文
     */
    public static void switchPreview(final Context context) {
        ACCSManager.setMode(context, 1);
    }

    /**
     * 切换至线上环境
     * 
     * @param context
     *            上下文
     */
    public static void switchRelease(final Context context) {
        ACCSManager.setMode(context, 0);
    }
}
