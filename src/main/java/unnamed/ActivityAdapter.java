package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/** What a trade's local settings screen does in each step of its host activity's life. */
public interface ActivityAdapter {
    void onCreate(Bundle savedInstanceState, Activity activity);

    void onResume();

    void onPause();

    void onRestart();

    void onStop();

    void onDestroy();

    /** True when the key was consumed. */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void onBackPressed();
}
