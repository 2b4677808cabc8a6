// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.accs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push data service named in the push configuration; it offers no binding. */
public class AgooService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
