package unnamed;

import android.app.Activity;

/**
 * The update client's default page for its routes (RouterConfig.pageClass) until the app names
 * its own; it shows nothing of its own.
 */
public class PageTargetActivity extends Activity {
}
