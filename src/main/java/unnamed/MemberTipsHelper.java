package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.TipsView;

/**
 * Shows a one-time member tip beside a container's last child and keeps per-user member flags in
 * CacheStore. tipsShown and tipsView are static, so they are shared by every page in the process.
 * Once tipsShown is set, every later showTips call returns at once, and dismissTips clears only
 * the view, not the flag. The cache helpers act only while LoginManager reports a valid session,
 * keying each value by a fixed prefix plus the user id. showMemberDialog posts a
 * MemberDialogRunnable to the main thread after 500 ms.
 */
public class MemberTipsHelper {

    private static boolean tipsShown = false;
    private static TipsView tipsView;

    public static void dismissTips() {

        // tipsShown stays true after dismissal, so no further tip can be shown in this process.
        if (tipsShown && tipsView != null) {
            tipsView.dismiss();
            tipsView = null;
        }
    }

    public static void showTips(ViewGroup container, BaseActivity activity, TipMessage tipMessage) {

        //页面已经弹出过提示，不再弹出
        if (tipsShown || tipMessage == null ||
                TextUtils.isEmpty(tipMessage.text)) {
            return;
        }

        // Covers building and showing the tip; a failure is logged instead of reaching the page.
        try {
            //提示语
            if (container != null && container.getChildCount() > 0) {
                // The tip is anchored to the last child; with 4 children that is index 3.
                View lastView = container.getChildAt(container.getChildCount() - 1);
                if (lastView != null) {
                    // The horizontal shift is 10 dp when the cached isShowTabButton flag is false,
                    // and 0 otherwise.
                    int offset = 0;
                    if (!CacheStore.getInstance().getBoolean("isShowTabButton", false)) {
                        offset = 10;
                    }
                    tipsView = new TipsView.Builder(activity)
                            .setMessage(tipMessage.text)
                            .setPositionType(2, 0)
                            .setArrowLeftMargin((int) DeviceInfo3.dipToPx(-5.0F))
                            .setDeltaX((int) DeviceInfo3.dipToPx(offset))
                            .showAtViewNotCancel(lastView);
                }
            }
            // Set even when the container was null or empty and no tip was drawn, so later calls
            // show nothing.
            tipsShown = true;
            activity.onUTButtonClick("normal_member_show");

        } catch (Exception e) {
            // If the failure came before tipsShown was set, the flag stays false and a later call
            // can try again.
            LogUtils.logException("MemberUtil", e);
        }
    }

    public static int getMemberRightLevel() {

        // Returns -1 when the session is invalid, the user id is empty, or no level is stored.
        int cache = -1;
        if (LoginManager.getInstance().isSessionValid()) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.userId)) {
                // The key joins the prefix and the id, so user id 123 reads member_right_level123.
                cache = CacheStore.getInstance(MovieSdk.getInstance().getContext()).getInt("member_right_level" + userInfo.userId, -1);
            }
        }
        return cache;
    }

    public static void setMemberRightLevel(int level) {

        // Negative levels are not stored, so -1 stays free to mean that no level is stored.
        if (LoginManager.getInstance().isSessionValid() && level >= 0) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.userId)) {
                CacheStore.getInstance(MovieSdk.getInstance().getContext()).putInt2("member_right_level" + userInfo.userId, level);
            }
        }
    }

    public static boolean shouldShowMemberRight() {

        // Returns true when there is no valid session. With one, it returns the stored flag, which
        // is false until markMemberRightShown writes true.
        boolean shouldShow = true;
        if (LoginManager.getInstance().isSessionValid()) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            // Unlike the level methods, the user id is not checked for emptiness here, so an empty
            // id reads the bare prefix key.
            shouldShow = CacheStore.getInstance(MovieSdk.getInstance().getContext()).getBoolean("member_right_level_show" + userInfo.userId, false);
        }
        return shouldShow;
    }

    public static void markMemberRightShown() {

        if (LoginManager.getInstance().isSessionValid()) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            CacheStore.getInstance(MovieSdk.getInstance().getContext()).putBoolean3("member_right_level_show" + userInfo.userId, true);
        }
    }

    public static boolean shouldShowV0Tip() {

        // Same rule as shouldShowMemberRight: true without a valid session, otherwise the stored
        // flag, false until markV0TipShown writes it.
        boolean shouldShow = true;
        if (LoginManager.getInstance().isSessionValid()) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            shouldShow = CacheStore.getInstance(MovieSdk.getInstance().getContext()).getBoolean("member_v0_tip_show" + userInfo.userId, false);
        }
        return shouldShow;
    }

    public static void markV0TipShown() {

        if (LoginManager.getInstance().isSessionValid()) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            CacheStore.getInstance(MovieSdk.getInstance().getContext()).putBoolean3("member_v0_tip_show" + userInfo.userId, true);
        }
    }

    /**
     * 弹出会员弹层
     */
    public static void showMemberDialog(int levelCode, String levelName, String userName, String firstImage,
                                        String firstDesc, String buttonValue, String descUrl) {

        // The short form passes empty strings for the second image and description.
        showMemberDialog(levelCode, levelName, userName, firstImage, firstDesc, "", "", buttonValue, descUrl);
    }

    /**
     * The runnable is posted to the main looper with a 500 ms delay, so this method can be called
     * from any thread and returns before the dialog opens.
     */
    public static void showMemberDialog(int levelCode, String levelName, String userName, String firstImage, String firstDesc,
                                        String secondImage, String secondDesc, String buttonValue, String descUrl) {

        //稍微延迟一下
        new Handler(Looper.getMainLooper()).postDelayed(new MemberDialogRunnable(userName, firstImage, firstDesc, secondImage, secondDesc, buttonValue, levelName, levelCode, descUrl), 500L);
    }
}
