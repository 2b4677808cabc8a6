package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Activity lifecycle and key callbacks. PayRequest uses a new BraletroWindow when none is set.
 */
public interface ActivityHandler {
    void onCreate(Bundle intent, Activity activity);

    void onDestroy();

    void onPause();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
