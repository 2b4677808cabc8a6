/*
 * Dialog that asks the user to review the app in a store, send feedback, or stop being reminded.
 * Every button reports to an optional action listener. Its static helpers open the app's store
 * page. openMarket tries the store mapped from the install channel first, then each store in
 * MARKET_PACKAGES in order through openDefaultMarket, and finally a plain URL open with no target
 * package. Each successful path records a feedback event naming the store used.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.taobao.movie.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MarketRemindDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = MarketRemindDialog.class.getSimpleName();
    private TextView commentView;
    private TextView feedbackView;
    private TextView dontRemindView;
    Context context;
    private OnActionListener actionListener;
    /**
     * Maps an install channel value to the store package that should open the page. Channels
     * 263200 and 700407 map to packages that are not in MARKET_PACKAGES, so those stores are tried
     * only through their channel.
     */
    public static HashMap<String, String > CHANNEL_TO_PACKAGE = new HashMap<>();
    /**
     * The list order is the order in which openDefaultMarket tries the stores.
     */
    public static ArrayList<String> MARKET_PACKAGES = new ArrayList<>();
    static {
        //自定义渠道值及其渠道包名映射
        CHANNEL_TO_PACKAGE.put("700159", "com.xiaomi.market");
        CHANNEL_TO_PACKAGE.put("270200", "com.qihoo.appstore");
        CHANNEL_TO_PACKAGE.put("255200", "com.baidu.appsearch");
        CHANNEL_TO_PACKAGE.put("228200", "com.meizu.mstore");
        CHANNEL_TO_PACKAGE.put("227200", "com.huawei.appmarkett");
        CHANNEL_TO_PACKAGE.put("702006", "com.tencent.android.qqdownloader");
        CHANNEL_TO_PACKAGE.put("700145", "com.wandoujia.phoenix2");
        CHANNEL_TO_PACKAGE.put("263200", "com.oppo.market");
        CHANNEL_TO_PACKAGE.put("700407", "com.pp.assistant");
        //默认市场包名
        MARKET_PACKAGES.add("com.xiaomi.market");
        MARKET_PACKAGES.add("com.qihoo.appstore");
        MARKET_PACKAGES.add("com.baidu.appsearch");
        MARKET_PACKAGES.add("com.meizu.mstore");
        MARKET_PACKAGES.add("com.huawei.appmarkett");
        MARKET_PACKAGES.add("com.tencent.android.qqdownloader");
        MARKET_PACKAGES.add("com.wandoujia.phoenix2");
    }

    /**
     * Stops at the first package that openUrlInBrowser opens and returns true. It returns false
     * only after every package has failed, so the end log appears only in that case.
     */
    public static boolean openDefaultMarket(String channel, String actionUrl) {
        boolean isSuccess = false;
        LogUtils.logInfo(TAG, "openDefault begin:" + SystemClock.currentThreadTimeMillis());
        for (int i = 0; i < MARKET_PACKAGES.size(); i++) {
            String marketPackage = MARKET_PACKAGES.get(i);
            boolean feedback = ActionRouter.openUrlInBrowser(actionUrl, marketPackage);
            if (feedback) {
                LogUtils.logInfo(TAG, "openDefault:" + marketPackage);
                EventTracker.trackAppstoreFeedback(0, channel , marketPackage);
                isSuccess = true;
                return isSuccess;
            }
        }
        LogUtils.logInfo(TAG, "openDefault end:" + SystemClock.currentThreadTimeMillis());
        return isSuccess;
    }


    /**
     * Example: channel "700159" maps to a package that is tried first. If that fails,
     * openDefaultMarket tries it again as the first default entry. An empty or unknown channel
     * goes straight to the default list.
     */
    public static void openMarket(Context context, String channel) {
        LogUtils.logInfo(TAG, "channel=" + channel);
        String marketPackage = null;
        if (!TextUtils.isEmpty(channel)) {
            marketPackage = CHANNEL_TO_PACKAGE.get(channel);
        }
        // The store link points to the details page for the package name returned by this call
        // chain.
        String actionUrl = "market://details?id=" + MovieSdk.getInstance().isWebContentsDebuggingEnabled().getPackageName();
        // The count of apps that can handle the link is reported before any open attempt,
        // whichever path then succeeds.
        reportMarketCount(context, actionUrl);
        if (!TextUtils.isEmpty(marketPackage)) {
            LogUtils.logInfo(TAG, "open packageName:" + marketPackage);
            boolean openResult = ActionRouter.openUrlInBrowser(actionUrl, marketPackage);
            if (openResult) {
                EventTracker.trackAppstoreFeedback(0, channel, marketPackage);
                return;
            }
        }
        LogUtils.logInfo(TAG, "openDefault");
        boolean feedStatus = openDefaultMarket(channel, actionUrl);
        if (!feedStatus) {
            LogUtils.logInfo(TAG, "openAll");
            // The result of this last attempt is not checked. The event is recorded with an empty
            // package name.
            ActionRouter.openUrl(actionUrl);
            EventTracker.trackAppstoreFeedback(0, channel, "");
        }
    }

    /** 上报可处理该市场链接的已安装应用数量 */
    private static void reportMarketCount(Context context, String actionUrl) {
        ArrayList<String> packages = ActionRouter.queryBrowserPackages(context, actionUrl);
        // A null or empty list is reported as 0.
        EventTracker.trackAppstoreCount(StringUtils4.isListEmpty(packages) ? 0 : packages.size());
    }

    /**
     * Constructing the dialog builds its views and already records a show event, even if show() is
     * never called.
     */
    public MarketRemindDialog(Context context) {
        super(context);
        initViews(context);
    }

    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }


    private void initViews(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it, but the back key still cancels it without
        // notifying the action listener.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // The context is kept for the button actions. The feedback button casts it to Activity, so
        // the dialog must be created with an Activity for that path.
        this.context = context;
        setContentView(R.layout.appstore_dialog);
        commentView = (TextView) findViewById(R.id.comment);
        commentView.setOnClickListener(this);
        feedbackView = (TextView) findViewById(R.id.feedback);
        feedbackView.setOnClickListener(this);
        dontRemindView = (TextView) findViewById(R.id.dontremind);
        dontRemindView.setOnClickListener(this);
        EventTracker.trackAppstoreShow();
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every button. Every button also notifies the action listener.
        dismiss();
        // The listener runs right after the store or login flow starts, not after it completes, so
        // the callback fires even when the store fails to open or the login is abandoned.
        if (v.getId() == R.id.comment) {
            openMarket(context, MovieSdk.getInstance().getChannel());
            if (actionListener != null) {
                actionListener.onAction();
            }
        } else if (v.getId() == R.id.feedback) {
            // The feedback page opens later, from FeedbackLoginListener2, once the login result
            // arrives.
            LoginManager.login((Activity) context, null, new FeedbackLoginListener2(this));
            if (actionListener != null) {
                actionListener.onAction();
            }
        } else if (v.getId() == R.id.dontremind) {
            EventTracker.trackAppstoreFeedback(2, "", "");
            if (actionListener != null) {
                actionListener.onAction();
            }
        }
    }

    public interface OnActionListener {
        void onAction();
    }
}
