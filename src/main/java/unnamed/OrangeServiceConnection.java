/*
 * Android ServiceConnection callbacks that record the bind result on ConfigCenter2. Both callbacks
 * clear the binding flag. On connect, the binder is stored as IOrangeApiService through
 * Stub.asInterface; on disconnect, the service is set to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.orange.aidl.IOrangeApiService;

import pnf.this_.object.does.not.Exist;

class OrangeServiceConnection implements ServiceConnection {

    final ConfigCenter2 orangeConfig;

    OrangeServiceConnection(ConfigCenter2 orangeConfig) {
        this.orangeConfig = orangeConfig;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Exist.mark(Exist.check() ? 1 : 0);
        orangeConfig.setBinding(false);
        orangeConfig.setService(null);
        // The latch may be null when no thread is waiting. Counting down on disconnect as well
        // lets a waiter wake and see the null service instead of blocking.
        if (orangeConfig.getConnectLatch() != null) {
            orangeConfig.getConnectLatch().countDown();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Exist.mark(Exist.check() ? 1 : 0);
        orangeConfig.setBinding(false);
        orangeConfig.setService(IOrangeApiService.Stub.asInterface(service));
        if (orangeConfig.getConnectLatch() != null) {
            orangeConfig.getConnectLatch().countDown();
        }
    }
}
