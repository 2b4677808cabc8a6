/*
 * Delivers an update notice for one namespace to the listeners held in two maps on configCenter.
 * The listeners map is scanned first and its callbacks get only the namespace. Then listenersV1 is
 * scanned, and its callbacks also get the fromCache flag. A null or empty namespace does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.orange.aidl.ParcelableConfigListener;
import com.taobao.orange.aidl.ParcelableConfigListenerV1;
import com.taobao.orange.util.OLog;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

class NotifyListenersTask implements Runnable {

    final ConfigCenter configCenter;
    final String namespace;
    /**
     * Only V1 listeners receive this flag; the first callback type has no parameter for it.
     */
    final boolean fromCache;

    NotifyListenersTask(ConfigCenter configCenter, String namespace, boolean fromCache) {
        this.configCenter = configCenter;
        this.namespace = namespace;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        // TextUtils.isEmpty treats null and "" alike, so both skip notification, and
        // namespace.equals below never runs on null.
        if (!TextUtils.isEmpty(namespace)) {
            long start = System.currentTimeMillis();
            //通知各业务
            for (Map.Entry<String, ParcelableConfigListener> entry : configCenter.listeners.entrySet()) {
                ParcelableConfigListener callback = entry.getValue();
                // The try wraps each entry so one failing callback does not stop the later ones;
                // only Exception is caught, not Error.
                try {
                    if (namespace.equals(entry.getKey())) {
                        OLog.b("ConfigCenter", "notifyListener",
                                "namespace", namespace);
                        callback.onConfigUpdate(namespace);
                    }
                } catch (Exception e) {
                    OLog.b("ConfigCenter", "notifyListeners", e, "namespace", namespace);
                    e.printStackTrace();
                }
            }
            for (Map.Entry<String, ParcelableConfigListenerV1> entry : configCenter.listenersV1.entrySet()) {
                ParcelableConfigListenerV1 callback = entry.getValue();
                try {
                    if (namespace.equals(entry.getKey())) {
                        OLog.b("ConfigCenter", "notifyListener",
                                "namespace", namespace, "fromeCache", fromCache);
                        callback.onConfigUpdate(namespace, fromCache);
                    }
                } catch (Exception e) {
                    OLog.b("ConfigCenter", "notifyListeners", e, "namespace", namespace);
                    e.printStackTrace();
                }
            }
            // The elapsed time covers both loops and is reported only when the OLog.Level.I check
            // passes.
            if (OLog.a(OLog.Level.I)) {
                OLog.b("ConfigCenter", "notifyListeners",
                        "cost", (System.currentTimeMillis() - start));
            }
        }
    }
}
