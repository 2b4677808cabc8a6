package unnamed;

import android.content.Context;

/**
 * The update client's store of what it learned about updates, one per process. There is no update
 * server here, so after init it holds nothing.
 */
public final class UpdateRepository {

    private static volatile UpdateRepository instance;

    private final Context context;
    private volatile boolean initialized;

    private UpdateRepository(Context context) {
        this.context = context;
    }

    public static UpdateRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdateRepository.class) {
                if (instance == null) {
                    instance = new UpdateRepository(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The stored update answer: none, as nothing is stored here. */
    public com.taobao.update.datasource.local.UpdateInfo getLocalUpdateInfo() {
        return null;
    }
}
