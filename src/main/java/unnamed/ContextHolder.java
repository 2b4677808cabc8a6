package unnamed;

import android.content.Context;

/**
 * The context of the pay pages and the app's broadcasts: the one given to init (as its
 * application context), else the application. The pay config passed to init is not kept here.
 */
public class ContextHolder {

    private static final ContextHolder INSTANCE = new ContextHolder();

    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Object config) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context != null ? context : AppContext2.getApplication();
    }
}
