/*
 * Location callback tied to a framework-started receiver; the located result and the finish signal
 * are both received with no action taken.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.FrameworkStartedReceiver;

public class FrameworkStartedCallback implements LocationCallback {
    final FrameworkStartedReceiver receiver;

    public FrameworkStartedCallback(FrameworkStartedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onLocated(LocationInfo locationInfo) {

    }

    @Override
    public void onFinished(boolean success) {

    }
}
