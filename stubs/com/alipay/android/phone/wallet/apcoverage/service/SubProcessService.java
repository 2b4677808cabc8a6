// Stand-in for the wallet's code-coverage service (apcoverage) that runs in a sub-process; the
// coverage collector is not here, so the service does nothing and allows no binding.
package com.alipay.android.phone.wallet.apcoverage.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SubProcessService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
