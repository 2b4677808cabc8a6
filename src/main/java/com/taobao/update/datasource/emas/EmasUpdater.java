/*
 * Base for updaters published through EmasPublish. It keeps a list of data listeners and fans each
 * dispatched update out to every one of them. Subclasses supply the API name, business name and
 * version.
 */
package com.taobao.update.datasource.emas;

import com.alibaba.emas.publish.EmasPublishCallback;
import com.taobao.update.datasource.IUpdater;
import com.taobao.update.datasource.data.UpdateDataListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EmasUpdater implements IUpdater {

    /**
     * Also serves as the lock for every read and write of itself.
     */
    private List<UpdateDataListener> listeners = new ArrayList();

    @Override
    public String from() {
        return "EmasPublish";
    }

    @Override
    public void dispatchUpdate(String key, boolean fromCache, String data, String... version) {
        List<UpdateDataListener> listenersTmp;
        synchronized (listeners) {
            // Copying under the lock and calling outside it lets listeners register or unregister
            // during a callback without a ConcurrentModificationException.
            listenersTmp = new ArrayList<UpdateDataListener>(this.listeners);
        }
        Iterator<UpdateDataListener> it = listenersTmp.iterator();
        while (it.hasNext()) {
            UpdateDataListener l = it.next();
            // The second argument is always passed as null.
            l.onUpdate(key, null, fromCache, data, version);
        }
    }

    @Override
    public void registerDataListener(UpdateDataListener listener) {
        synchronized (listeners) {
            // Duplicates are not checked, so a listener added twice gets each update twice; remove
            // drops one occurrence.
            listeners.add(listener);
        }
    }

    @Override
    public void unRegisterDataListener(UpdateDataListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public abstract String getApiName();

    public abstract String getBizName();

    public abstract String getVersion();

    public EmasPublishCallback createPublishCallback() {
        return new EmasPublishCallback() {

        };
    }

}
