/*
 * Deferred task that, when run, shows member tips for the given tip message, anchored on the main
 * activity's tab button container.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.MainActivity;

public class MainPopupTask implements Runnable {
    final TipMessage popupInfo;
    final MainActivity activity;

    public MainPopupTask(MainActivity activity, TipMessage popupInfo) {
        super();
        this.activity = activity;
        this.popupInfo = popupInfo;
    }

    @Override
    public void run() {
        MemberTipsHelper.showTips(MainActivity.getTabButtonContainer(activity), activity, popupInfo);
    }
}
