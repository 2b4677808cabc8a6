package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/** What a cashier window does in each step of its host activity's life. */
public interface WindowDelegate {
    void onCreate(Bundle savedInstanceState, Activity activity);

    void onResume();

    void onPause();

    void onRestart();

    void onStop();

    void onDestroy();

    void onFinish();

    /** True when the key was consumed. */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
