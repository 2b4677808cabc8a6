package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The update client's default service for its routes (RouterConfig.serviceClass) until the app
 * names its own; it does no work and cannot be bound.
 */
public class PageTargetService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
