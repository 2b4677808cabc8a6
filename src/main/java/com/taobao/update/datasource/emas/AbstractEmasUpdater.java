/*
 * Base for updaters fed by the EMAS publish channel. It keeps a list of update listeners, adds and
 * removes them while locked on that list, and fans each update out to every listener registered
 * when dispatch starts. Subclasses supply the data type, business version and business name.
 */
package com.taobao.update.datasource.emas;

import com.alibaba.emas.publish.EmasPublishCallback;
import com.taobao.update.datasource.IUpdater;
import com.taobao.update.datasource.data.UpdateDataListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractEmasUpdater implements IUpdater {
    /**
     * Register and unregister lock on this list. Duplicates are allowed, so a listener added twice
     * is called twice per dispatch, and one remove drops only one entry.
     */
    private List<UpdateDataListener> listeners = new ArrayList<>();

    /**
     * Returns a new callback on each call. The anonymous class overrides nothing, so it keeps only
     * what the interface itself provides.
     */
    public EmasPublishCallback createPublishCallback() {
        return new EmasPublishCallback() {

        };

    }

    @Override
    public void dispatchUpdate(String bizId, boolean isIncrying, String file, String... freezeBiz) {
        // iterate over a snapshot so listeners may (un)register during dispatch
        ArrayList<UpdateDataListener> tmp = new ArrayList<>(listeners);
        for (Iterator<UpdateDataListener> iterator = tmp.iterator(); iterator.hasNext(); ) {
            UpdateDataListener listener = iterator.next();
            // The second argument is always null. freezeBiz is forwarded as given and may be an
            // empty array.
            listener.onUpdate(bizId, null, isIncrying, file, freezeBiz);
        }
    }

    @Override
    public String from() {
        return "EmasPublish";
    }

    @Override
    public void registerDataListener(UpdateDataListener listener) {
        synchronized (listeners) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void unRegisterDataListener(UpdateDataListener listener) {
        synchronized (listeners) {
            this.listeners.remove(listener);
        }
    }

    public abstract String getDataType();

    public abstract String getBizVersion();

    public abstract String getBizName();
}
