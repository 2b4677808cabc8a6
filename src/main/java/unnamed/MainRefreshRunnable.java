/*
 * Runnable that, when run, sets the main activity's back-press-armed flag to true and does nothing
 * else.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.MainActivity;

public class MainRefreshRunnable implements Runnable {

    final MainActivity activity;

    public MainRefreshRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setBackPressArmed(activity, true);
    }
}
