/*
 * Singleton updater for the "main" business. It queries the publish update API and reports the
 * app's version name as its version. Listener handling and dispatch come from EmasUpdater.
 */
package com.taobao.update.datasource.emas;

import com.taobao.update.datasource.data.UpdateDataListener;
import com.taobao.update.datasource.logger.Log;
import com.taobao.update.datasource.logger.LoggerWrapper;
import com.taobao.update.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

public class EmasMainPublishUpdater extends EmasUpdater {

    /**
     * Logger scoped to this class.
     */
    private Log log = LoggerWrapper.getLogger(EmasMainPublishUpdater.class, null);

    private EmasMainPublishUpdater() {
        List<UpdateDataListener> listeners = new ArrayList();
    }

    public static EmasMainPublishUpdater getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getApiName() {
        return "mtop.alibaba.emas.publish.update.get";
    }

    @Override
    public String getBizName() {
        return "main";
    }

    @Override
    public String getVersion() {
        return UpdateUtils.getVersionName();
    }

    private static class InstanceHolder {
        /**
         * Class initialization creates the single instance on the first getInstance call.
         */
        private static EmasMainPublishUpdater instance = new EmasMainPublishUpdater();
    }

}
