/*
 * Shows a prompt with three buttons: one opens this app's page in an app market, one opens a
 * feedback page after login, and one just closes it. Each button first dismisses the dialog, then
 * does its action and notifies the optional OnDialogClickListener. openAppStore tries the market
 * mapped from the channel id, then each fallback market in turn, and finally a plain open of the
 * market URL, stopping at the first success.
 */
package com.taobao.movie.android.common.appstore;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppEntry;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.Logger4;
import unnamed.NavigatorUtils;
import unnamed.TrackLogger;

public class AppStoreDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = AppStoreDialog.class.getSimpleName();
    private OnDialogClickListener dialogClickListener;

    public interface OnDialogClickListener{
        void onClick();
    }

    /**
     * Maps a channel id to a market package, and only openAppStore reads it. Two of these markets
     * aren't in storePackages, so they're tried only when the channel maps to them.
     */
    public static HashMap<String, String> channelPackages = new HashMap<String, String>();
    public static ArrayList<String> storePackages = new ArrayList<String>();

    static {
        // 渠道号 -> 应用市场包名
        channelPackages.put("700159","com.xiaomi.market");
        channelPackages.put("270200","com.qihoo.appstore");
        channelPackages.put("255200","com.baidu.appsearch");
        channelPackages.put("228200","com.meizu.mstore");
        channelPackages.put("227200","com.huawei.appmarkett");
        channelPackages.put("702006","com.tencent.android.qqdownloader");
        channelPackages.put("700145","com.wandoujia.phoenix2");
        channelPackages.put("263200","com.oppo.market");
        channelPackages.put("700407","com.pp.assistant");

        // 默认依次尝试的应用市场
        storePackages.add("com.xiaomi.market");
        storePackages.add("com.qihoo.appstore");
        storePackages.add("com.baidu.appsearch");
        storePackages.add("com.meizu.mstore");
        storePackages.add("com.huawei.appmarkett");
        storePackages.add("com.tencent.android.qqdownloader");
        storePackages.add("com.wandoujia.phoenix2");
    }
    private Context context;

    public AppStoreDialog(final Context context){
        super(context, R.style.round_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back still cancels the dialog, and that calls no OnDialogClickListener.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.context=context;
        setContentView(R.layout.appstore_dialog);
        ((TextView)this.findViewById(R.id.comment)).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.feedback)).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.dontremind)).setOnClickListener(this);
        // Recorded when the dialog is built, not when show() is called.
        TrackLogger.trackAppstoreShow();
    }

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener){
        this.dialogClickListener=dialogClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first so the dialog closes whichever button was hit.
        dismiss();
        if(v.getId() == R.id.comment){
            openAppStore(context, AppEntry.getDispatcher().getChannelId());
            // The listener fires for every button, dontremind included.
            if(dialogClickListener != null){
                dialogClickListener.onClick();
            }
        }else if(v.getId() == R.id.feedback){
            // The feedback page opens and code 1 is tracked only once login succeeds; the listener
            // below fires right away, without waiting for login.
            LoginManagerProxy.INSTANCE.doLogin(true, new LoginBindListener() {
                @Override
                public void onLoginSuccess() {
                    AppEntry.getSession().handleUrl(context, NavigatorUtils.INSTANCE.buildH5Url("feedbacks"));

                    TrackLogger.trackAppstoreFeedback(1);
                }
            });
            if(dialogClickListener != null){
                dialogClickListener.onClick();
            }
        }else if(v.getId() == R.id.dontremind){
            TrackLogger.trackAppstoreFeedback(2);
            if(dialogClickListener != null){
                dialogClickListener.onClick();
            }
        }
    }

    public static void openAppStore(Context context,String channel) {
        Logger4.log(TAG, "channel=" + channel);
        // 通过channel && channelPackages 明确启动的packageName
        String packageName = null;
        // A null or empty channel, or one with no mapping, leaves packageName null and goes
        // straight to the fallback list.
        if (!TextUtils.isEmpty(channel)) {
            packageName = channelPackages.get(channel);
        }
        boolean ret = false;
        // All three attempts open this same URL for the app's own package; only the target market
        // differs.
        String url = "market://details?id=" + AppEntry.getDispatcher().getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            Logger4.log(TAG, "open packageName:" + packageName);
            // A true result from openUrl skips both fallbacks.
            ret = NavigatorUtils.INSTANCE.openUrl(url, packageName);
            if (ret) {
                TrackLogger.trackAppstoreFeedback(0);
            }
        }

        // 找不到明确的应用市场,那么依次尝试默认的应用市场
        if (!ret) {
            Logger4.log(TAG, "openDefault");

            // The begin and end logs read the calling thread's CPU time, not wall-clock time.
            Logger4.log(TAG, "openDefault begin:" + SystemClock.currentThreadTimeMillis());

            // Markets are tried in list order, and the first one that opens ends the loop.
            for (int i = 0; i < storePackages.size(); i++) {
                packageName = storePackages.get(i);
                ret = NavigatorUtils.INSTANCE.openUrl(url, packageName);
                if (ret) {
                    Logger4.log(TAG, "openDefault:" + packageName);
                    TrackLogger.trackAppstoreFeedback(0);
                    break;
                }
            }

            if (!ret) {
                Logger4.log(TAG, "openDefault end:" + SystemClock.currentThreadTimeMillis());
            }
        }

        // 使用默认的启动
        if (!ret) {
            Logger4.log(TAG, "openAll");
            // 检测不到包名,那么直接打开
            NavigatorUtils.INSTANCE.open(url);
            TrackLogger.trackAppstoreFeedback(0);
        }
    }
}
