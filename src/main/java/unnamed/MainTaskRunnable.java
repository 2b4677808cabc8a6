/*
 * When run, shows the new-user gift popup anchored on the main activity's tab button container.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.MainActivity;

public class MainTaskRunnable implements Runnable {
    final MainActivity activity;

    public MainTaskRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        NewUserGiftUtil.showPopup(MainActivity.getTabButtonContainer(activity), activity);
    }
}
