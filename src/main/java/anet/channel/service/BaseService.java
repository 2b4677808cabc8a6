/*
 * Subclasses Service, passes each lifecycle call to the Service superclass, and gives bound
 * clients no binder.
 */
package anet.channel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import pnf.this_.object.does.not.Exist;

public class BaseService extends Service {

    @Override
    public void onCreate() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Exist.b(Exist.a() ? 1 : 0);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }
}
