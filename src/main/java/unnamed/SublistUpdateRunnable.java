/*
 * Packs a deferred call, so it can be posted as a Runnable, for five targets: two kinds of
 * ViewDataBackListener, a player, the home list fragment and the scan activity. Each constructor
 * stores the target, a value and a flag, and tags them with a kind: 0 and 1 for the listeners, 2
 * for the player, 3 for the fragment and 4 for the scanner. run then uses the kind to cast the
 * target and value back and forward them, along with the flag, to the matching static method.
 */
package unnamed;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.ViewDataBackListener;

import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModule;
import com.taobao.movie.android.common.scan.ScanCodeActivity;

public final class SublistUpdateRunnable implements Runnable {
    /**
     * Typed as Object so that one field can hold any of the five targets; only the kind says which
     * type it is.
     */
    public final Object target;
    /**
     * Holds the extra argument for the call: any object for kinds 0 to 2, a HomeTopThemeModule for
     * kind 3 and a String for kind 4.
     */
    public final Object value;
    public final boolean flag;
    public final int kind;

    public SublistUpdateRunnable(ViewDataBackListener viewDataBackListener, Object value, boolean flag) {
        this.kind = 0;
        this.target = viewDataBackListener;
        this.value = value;
        this.flag = flag;
    }

    public SublistUpdateRunnable(com.alibaba.pictures.richtext.sdk.datacreator.ViewDataBackListener viewDataBackListener, Object value, boolean flag) {
        this.kind = 1;
        this.target = viewDataBackListener;
        this.value = value;
        this.flag = flag;
    }

    public SublistUpdateRunnable(HomePageListFragment homePageListFragment, boolean flag, HomeTopThemeModule homeTopThemeModule) {
        // Kind 3 is set here even though this is the third constructor, so the kind numbers do not
        // follow the order of the constructors.
        this.kind = 3;
        this.target = homePageListFragment;
        this.flag = flag;
        this.value = homeTopThemeModule;
    }

    public SublistUpdateRunnable(ScanCodeActivity scanCodeActivity, String str, boolean flag) {
        this.kind = 4;
        this.target = scanCodeActivity;
        this.value = str;
        this.flag = flag;
    }

    /**
     * The player constructor uses kind 2.
     */
    public SublistUpdateRunnable(BaseYoukuPlayer baseYoukuPlayer, boolean flag, Object value) {
        this.kind = 2;
        this.target = baseYoukuPlayer;
        this.flag = flag;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each cast matches the type stored by the constructor that set this kind. Any kind above
        // 3 is treated as a scan result, and only the scan activity constructor produces that.
        switch (this.kind) {
            case 0:
                MainThreadListener.notifySublist((ViewDataBackListener) this.target, this.value, this.flag);
                return;
            case 1:
                ThreadSafeDataListener.updateSublistDirect((com.alibaba.pictures.richtext.sdk.datacreator.ViewDataBackListener) this.target, this.value, this.flag);
                return;
            case 2:
                PlayerEventForwarder.dispatchQualityChangeFinish((BaseYoukuPlayer) this.target, this.flag, this.value);
                return;
            case 3:
                HomePageListFragment.onTopThemeLoaded((HomePageListFragment) this.target, this.flag, (HomeTopThemeModule) this.value);
                return;
            default:
                ScanCodeActivity.onScanResult((ScanCodeActivity) this.target, (String) this.value, this.flag);
                return;
        }
    }
}
