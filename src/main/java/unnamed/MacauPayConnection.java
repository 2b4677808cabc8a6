/*
 * When the service binds, launches the cashier screen through an implicit intent with action
 * android.openapi.macaupay.cashier, flagged isSDK and carrying payInfo, then starts a PayTask on
 * the bound binder; disconnection is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

public class MacauPayConnection implements ServiceConnection {
    public Context context;
    public Handler handler;
    public String payInfo;

    public MacauPayConnection(Activity activity, String str) {
        this.context = activity;
        this.payInfo = str;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intent intent = new Intent();
        intent.putExtra("isSDK", true);
        intent.setAction("android.openapi.macaupay.cashier");
        intent.putExtra("payInfo", this.payInfo);
        this.context.startActivity(intent);
        // handler is not set by the constructor, so PayTask receives whatever the field holds when
        // the connection completes, which may be null.
        PayTask payTask = new PayTask(iBinder, this.handler);
        payTask.start();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
