package com.taobao.update.datasource.emas;

/**
 * Base request for patch updates.
 */
public abstract class EmasPatchRequest extends EmasUpdater {

    /**
     * All patch requests share this API; subclasses supply only biz name and version.
     */
    @Override
    public String getApiName() {
        return "mtop.alibaba.emas.publish.update.escort.get";
    }
}
