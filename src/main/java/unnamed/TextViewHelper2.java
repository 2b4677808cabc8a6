package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.commonutil.kotlin.FakeThemeUtil;
import com.taobao.movie.android.utils.NetworkUtil;

/**
 * Questions about the running client and small view checks. The client is either the default
 * cinema look or the pioneer look (dark theme, alternate brand and platform), as the app config
 * says; text binding, click debouncing and activity/fragment liveness checks sit beside them.
 */
public final class TextViewHelper2 {

    /** Two taps closer than this count as one. */
    private static final long FAST_CLICK_MS = 500;

    private static long lastClickTime;

    private TextViewHelper2() {
    }

    // ---- the pioneer look

    public static boolean isPioneer() {
        return FakeThemeUtil.isPioneerOpen();
    }

    public static boolean isPioneerStyle() {
        return isPioneer();
    }

    public static boolean isPioneerTheme() {
        return isPioneer();
    }

    public static boolean isPioneerMode() {
        return isPioneer();
    }

    public static boolean isDarkMode() {
        return isPioneer();
    }

    public static boolean isDmTheme() {
        return isPioneer();
    }

    public static boolean isDMClient() {
        return isPioneer();
    }

    public static boolean useNewStyle() {
        return isPioneer();
    }

    public static boolean isAlternateBrand() {
        return isPioneer();
    }

    public static boolean isAlternatePlatform() {
        return isPioneer();
    }

    /** The pioneer look shows no score. */
    public static boolean isScoreHidden() {
        return isPioneer();
    }

    /** Pages and switches that only the pioneer client uses. */
    public static boolean isEnabled() {
        return isPioneer();
    }

    public static boolean useAgreementPage() {
        return isPioneer();
    }

    // ---- the default look

    public static boolean isTpp() {
        return !isPioneer();
    }

    public static boolean isTppApp() {
        return !isPioneer();
    }

    public static boolean isDefault() {
        return !isPioneer();
    }

    public static boolean isDefaultStyle() {
        return !isPioneer();
    }

    public static boolean isDefaultBrand() {
        return !isPioneer();
    }

    /** Hong Kong and other special regions are offered by the default client only. */
    public static boolean isOverseasSupported() {
        return !isPioneer();
    }

    // ---- pages

    /** A result with no data shows the empty state rather than the error state. */
    public static boolean shouldShowEmptyState() {
        return true;
    }

    /** Pages load their data from the network. */
    public static boolean shouldLoadNetData() {
        return true;
    }

    /** With no network the error page is the network-error state. */
    public static boolean isNetErrorState() {
        return !NetworkUtil.isNetworkAvailable();
    }

    // ---- installed payment apps

    public static boolean isUnionPayAvailable() {
        return isInstalled("com.unionpay");
    }

    public static boolean isCupPayAvailable() {
        return isInstalled("com.unionpay");
    }

    private static boolean isInstalled(String pkg) {
        Context context = UtTracker.context;
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- views

    /**
     * Shows the text in at most maxLines lines, or hides the view when there is no text.
     */
    public static void bindText(TextView view, CharSequence text, int minLines, int maxLines) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (minLines > 0) {
            view.setMinLines(minLines);
        }
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        view.setText(text);
    }

    /** True for a tap that comes too soon after the last one; such taps are dropped. */
    public static boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean shouldIgnoreClick(View view) {
        return isFastClick(view);
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isFragmentValid(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && isActivityValid(fragment.getActivity());
    }
}
