package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Puts a capture of the activity's window into an intent, as the old share page reads it. */
public class ScreenCapUtil {

    /** Adds the window as JPEG bytes under "extra_screen_byte"; adds nothing when no capture can be made. */
    public static void appendScreenCapture(Activity activity, Intent intent) {
        Bitmap screen = com.taobao.movie.android.utils.ScreenCapUtil.captureActivity(activity);
        if (screen == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        screen.compress(Bitmap.CompressFormat.JPEG, 90, out);
        intent.putExtra("extra_screen_byte", out.toByteArray());
    }
}
