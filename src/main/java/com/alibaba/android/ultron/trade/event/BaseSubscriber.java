/*
 * Common base for trade event subscribers. handleEvent is the single entry point: it throttles
 * repeated events, copies the event's context, presenter, data context and component into fields,
 * and then calls the subclass's onHandleEvent. The helpers read view parameters and event data
 * from the current event, and write key/value maps into a component's or an event's fields.
 * Because the fields are overwritten per call, the helpers refer only to the event being handled.
 */
package com.alibaba.android.ultron.trade.event;

import android.content.Context;

import com.alibaba.android.ultron.trade.event.base.ISubscriber;
import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.alibaba.android.ultron.trade.presenter.IPresenter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.android.ultron.common.model.IDMEvent;
import com.taobao.android.ultron.common.utils.UnifyLog;
import com.taobao.android.ultron.datamodel.IDMContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 所有订阅者的通用基类
 */
public abstract class BaseSubscriber implements ISubscriber {

    /**
     * 当前处理的事件
     */
    protected TradeEvent tradeEvent;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * Set from the event on each accepted call. handleEvent returns before onHandleEvent when it
     * is null, so subclasses use it without a null check.
     */
    protected IPresenter presenter;

    /**
     * 数据上下文
     */
    protected IDMContext dataContext;

    /**
     * 事件触发的组件
     */
    protected IDMComponent component;

    /**
     * 是否有处理过
     */
    protected boolean handled = false;

    /**
     * 事件频率控制 毫秒
     */
    protected int throttleInterval = 200;
    /**
     * 上次处理的时间
     */
    private long lastHandleTime = 0;
    /**
     * 上次处理的事件key
     */
    private String lastEventKey = "";

    /**
     * 标记处理过
     */
    protected void markHandled() {
        handled = true;
    }

    /**
     * 获取事件对象，(注意 事件对象) 当前事件对象和当前组件，是两个对象
     */
    protected IDMEvent getEvent() {
        if (tradeEvent == null) {
            return null;
        }
        Object event = tradeEvent.getEventData();
        if (event instanceof IDMEvent) {
            return (IDMEvent) event;
        } else {
            return null;
        }
    }

    /**
     * 获取通用参数 viewParams
     */
    protected <T> T getViewParam(int viewIndex) {
        if (tradeEvent == null) {
            return null;
        }
        // viewParams may arrive as an Object array or a List. Any other type, a missing value, or
        // an index past the end yields null.
        Object viewParams = tradeEvent.getExtraParam("viewParams");
        List viewParamList = null;
        if (viewParams instanceof Object[]) {
            viewParamList = Arrays.asList((Object[]) viewParams);
        } else if (viewParams instanceof List) {
            viewParamList = (List) viewParams;
        }
        Object object = null;
        if (viewParamList != null && viewIndex < viewParamList.size()) {
            object = viewParamList.get(viewIndex);
        }
        // The cast to T is unchecked, so a wrong type only fails with a ClassCastException where
        // the caller uses the result.
        return (T) object;
    }

    /**
     * 将数据写入组件
     */
    protected boolean writeDataToComponent(IDMComponent component, Map<String, ? extends Object> data) {
        // Null or empty data, or a null component, returns false and writes nothing.
        if (data != null && !data.isEmpty() && component != null) {
            try {
                // A Throwable thrown mid-loop returns false, but entries already put stay in the
                // component's fields.
                for (Map.Entry<String, ? extends Object> entry : data.entrySet()) {
                    component.getFields().put(entry.getKey(),entry.getValue());
                    UnifyLog.a("BaseSubscriber",
                            "writeDataBackToComponent:", entry.getKey(), String.valueOf(entry.getValue()));
                }
            } catch (Throwable e) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将数据写入当前组件
     */
    protected boolean writeDataToCurrentComponent(Map<String, ? extends Object> data) {
        return writeDataToComponent(component, data);
    }

    /**
     * 将数据写入事件对象
     */
    protected boolean writeDataToEvent(IDMEvent idmEvent, Map<String, ? extends Object> data) {
        if (data != null && !data.isEmpty() && idmEvent != null) {
            JSONObject eventFields = idmEvent.getFields();
            // Unlike writeDataToComponent, this method catches no exception.
            if (eventFields == null) return false;
            for (Map.Entry<String, ? extends Object> entry : data.entrySet()) {
                eventFields.put(entry.getKey(), entry.getValue());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将数据写入当前事件对象
     */
    protected boolean writeDataToCurrentEvent(Map<String, ? extends Object> data) {
        return writeDataToEvent(getEvent(), data);
    }

    /**
     * 订阅者处理事件的统一入口，处理节流
     * 注意本方法禁止重写，如果需要子类重写使用 onHandleEvent
     */
    @Override
    public final void handleEvent(TradeEvent tradeEvent) {
        if (tradeEvent == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // An event is dropped only when all three conditions hold: it came within throttleInterval
        // ms of the previous one, the subscriber is marked handled, and its type equals the
        // previous type. Example with 200 ms: after an event at 1000, the same type at 1150 is
        // dropped and at 1250 it runs.
        if (currentTime - lastHandleTime < throttleInterval && handled && lastEventKey.equals(tradeEvent.getEventType())) {
            return;
        }
        // Time and key are recorded before the context and presenter check, so a call that returns
        // early still starts a new throttle window.
        lastHandleTime = currentTime;
        lastEventKey = tradeEvent.getEventType();
        // These fields are overwritten on every accepted call and describe only the most recent
        // event.
        this.tradeEvent = tradeEvent;
        this.context = tradeEvent.getContext();
        this.presenter = tradeEvent.getPresenter();
        if (this.context == null || this.presenter == null) {
            return;
        }
        this.dataContext = this.presenter.getDataContext();
        this.component = tradeEvent.getComponent();
        if (this.component != null) {
            // The component's modified count is bumped before the subclass runs, on every accepted
            // event that has a component.
            this.component.updateModifiedCount();
        }

        onHandleEvent(tradeEvent);
    }

    /**
     * 事件的真正处理者，这个是需要订阅者继承之后需要实现的方法，在这里处理事件
     */
    protected abstract void onHandleEvent(TradeEvent tradeEvent);


}
