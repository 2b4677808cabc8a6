/*
 * Decodes a pushed byte payload as JSON into a NameSpaceDO and passes it to the ConfigCenter
 * singleton through loadConfig. While ConfigCenter.initialized is false, the object is added to
 * ConfigCenter.pushConfigs instead. Null data, a null parse result or any thrown error ends the
 * run without rethrowing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

public final class HandleAccsUpdateTask implements Runnable {

    /**
     * Raw payload as received; it may be null, which run checks before decoding.
     */
    final byte[] data;

    public HandleAccsUpdateTask(byte[] data) {
        this.data = data;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        String json = null;
        try {
            if (data == null) {
                OLog.d("OrangeAccsService", "handleAccsUpdate data null");
                return;
            }

            // Uses the platform default charset, so the payload must be text in that encoding for
            // the parse to succeed.
            json = new String(data);
            OLog.b("OrangeAccsService", "handleAccsUpdate", "json", json);
            NameSpaceDO nameSpaceDO = JSON.parseObject(json, NameSpaceDO.class);
            if (nameSpaceDO == null) {
                OLog.d("OrangeAccsService", "handleAccsUpdate nameSpaceDO null");
                return;
            }

            // Pushes that arrive before initialization are kept in pushConfigs rather than
            // dropped.
            if (!ConfigCenter.initialized) {
                OLog.b("OrangeAccsService", "handleAccsUpdate not init, cache",
                        "nameSpaceDO", nameSpaceDO.toString());
                ConfigCenter.pushConfigs.add(nameSpaceDO);
                return;
            }

            OLog.b("OrangeAccsService", "handleAccsUpdate", "nameSpaceDO", nameSpaceDO.toString());
            ConfigCenter.getInstance().loadConfig(nameSpaceDO);
        } catch (Throwable e) {
            OLog.b("OrangeAccsService", "handleAccsUpdate", e, "json", json);
        }
    }
}
