/*
 * Binds ConfigCenter2 to its service with the stored context. If a service results, each namespace
 * from getFailNamespaces is reported to it through addFail, and then init is called on it. The
 * bind time is measured around bindService, and errors from the service calls are caught and not
 * rethrown.
 */
package unnamed;

import android.content.Context;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class InitServiceTask implements Runnable {

    final ConfigCenter2 orangeConfig;
    final Context context;

    InitServiceTask(ConfigCenter2 orangeConfig, Context context) {
        this.orangeConfig = orangeConfig;
        this.context = context;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        long start = System.currentTimeMillis();
        orangeConfig.bindService(context);
        OLog.b("OrangeConfig", "getService", "cost", (System.currentTimeMillis() - start));
        // Whether binding worked is read back through getService; null means neither addFail nor
        // init is called.
        if (orangeConfig.getService() == null) {
            OLog.d("OrangeConfig", "init get service fail");
        } else {
            try {
                //通知失败的namespace
                for (String namespace : orangeConfig.getFailNamespaces()) {
                    OLog.b("OrangeConfig", "bind success, add fail", "namespace", namespace);
                    orangeConfig.getService().addFail(namespace);
                }

                orangeConfig.getService().init();
            } catch (Throwable e) {
                OLog.b("OrangeConfig", "init", e);
                e.printStackTrace();
            }
        }
    }
}
