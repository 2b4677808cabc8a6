/*
 * Base for event subscribers. handleEvent filters out rapid repeats, copies the context,
 * presenter, data context and component of each accepted UltronEventContext into protected fields,
 * then calls the subclass's processEvent. Subclass code reads those fields through helpers for the
 * current IDMEvent and positional view parameters, and copies maps of values into a component's or
 * event's fields. The fields hold whatever the last accepted event supplied.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.ultron.trade.event.base.ISubscriber;
import com.alibaba.android.ultron.trade.presenter.IPresenter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.android.ultron.common.model.IDMEvent;
import com.taobao.android.ultron.datamodel.IDMContext;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseSubscriber implements ISubscriber {

    protected Context context;
    protected IPresenter presenter;
    protected IDMComponent component;
    protected UltronEventContext event;
    protected IDMContext dataContext;
    /**
     * Set by markDirty. While it is true, a repeat of the same event type inside throttleMillis is
     * dropped.
     */
    protected boolean dirty = false;

    /**
     * 事件节流间隔，默认200ms
     */
    protected int throttleMillis = 200;
    /**
     * Time and type of the last accepted event. They are recorded before the context check, so
     * they move even when processEvent is then skipped.
     */
    private long lastHandleTime = 0;
    private String lastEventId = "";

    protected void markDirty() {
        this.dirty = true;
    }

    protected IDMEvent getCurrentEvent() {
        if (this.event == null) {
            return null;
        }
        Object o = event.getData();
        return o instanceof IDMEvent ? (IDMEvent) o : null;
    }

    /**
     * Accepts the 'viewParams' extra as an array or a List. Any other type, no event, or a
     * position at or past the end yields null. The cast to T is unchecked.
     */
    protected <T> T getViewParam(int position) {
        T o = null;
        if (this.event != null) {
            Object params = this.event.getExtra("viewParams");
            List list = null;
            if (params instanceof Object[]) {
                Object[] arr = (Object[]) params;
                list = Arrays.asList(arr);
            } else if (params instanceof List) {
                list = (List) params;
            }

            if (list != null && position < list.size()) {
                o = (T) list.get(position);
            }
        }
        return o;
    }

    protected boolean writeFieldsToComponent(IDMComponent comp, Map<String, ?> data) {
        // Returns false for null or empty data or a null component. Each entry overwrites its key
        // in the component's fields and is logged; a Throwable midway returns false with earlier
        // entries already written.
        if (data != null && !data.isEmpty() && comp != null) {
            try {
                Iterator<? extends Map.Entry<String, ?>> iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = iterator.next();
                    comp.getFields().put(entry.getKey(), entry.getValue());
                    PageLog.error("BaseSubscriber", "writeDataBackToComponent:", entry.getKey(), String.valueOf(entry.getValue()));
                }
                return true;
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }

    protected boolean writeFieldsToCurrentComponent(Map<String, ?> data) {
        return this.writeFieldsToComponent(this.component, data);
    }

    protected boolean writeFieldsToEvent(IDMEvent event, Map<String, ?> data) {
        // Same contract as writeFieldsToComponent, but nothing is caught and a missing fields
        // object returns false.
        if (data != null && !data.isEmpty() && event != null) {
            JSONObject field = event.getFields();
            if (field == null) {
                return false;
            } else {
                Iterator<? extends Map.Entry<String, ?>> iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = iterator.next();
                    field.put(entry.getKey(), entry.getValue());
                }
                return true;
            }
        } else {
            return false;
        }
    }

    protected boolean writeFieldsToCurrentEvent(Map<String, ?> data) {
        return this.writeFieldsToEvent(this.getCurrentEvent(), data);
    }

    @Override
    public final void handleEvent(UltronEventContext event) {
        if (event == null) {
            return;
        }

        long now = System.currentTimeMillis();
        // All three conditions must hold to drop. With throttleMillis 200 and the last accepted at
        // 1000 ms, the same type at 1150 ms while dirty is dropped; at 1250 ms, or with another
        // type, it runs.
        if (now - lastHandleTime < throttleMillis && dirty && lastEventId.equals(event.getEventType())) {
            return;
        }

        lastHandleTime = now;
        lastEventId = event.getEventType();
        this.event = event;
        this.context = event.getContext();
        presenter = event.getPresenter();
        if (this.context != null && presenter != null) {
            this.dataContext = presenter.getDataContext();
            component = event.getComponent();
            if (component != null) {
                this.component.updateModifiedCount();
            }

            processEvent(event);
        }
    }

    /**
     * 子类必须实现处理逻辑
     */
    protected abstract void processEvent(UltronEventContext event);

}
