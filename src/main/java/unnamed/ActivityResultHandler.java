/*
 * Callback contract taking an activity's request code, result code and intent, plus a creation
 * hook given a bundle and code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface ActivityResultHandler extends Marker {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    void onCreate(Context context, Bundle bundle, int code);
}
