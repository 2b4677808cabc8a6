// Stand-in for the video player SDK's setup (outside player engine, not served here): there is no engine to set up.
package unnamed;

import android.content.Context;

public class PlayerSdk {
    public static void init(Context context, String appKey, String appSecret, String userAgent) {
    }
}
