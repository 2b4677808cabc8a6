/*
 * Carries the data of one event: component, payload, event type, presenter, source, Android
 * context and string-keyed extras, plus an optional rollback step. Most setters return this so
 * calls can be chained. The constructor, setContext and setPresenter are package-private, so only
 * code in this package can create a context or fill those two fields.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.ultron.trade.event.rollback.RollbackHandler;
import com.alibaba.android.ultron.trade.presenter.IPresenter;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.HashMap;
import java.util.Map;

public class UltronEventContext {

    private Context context;
    private IDMComponent component;
    private Object data;
    private String eventType;
    private IPresenter presenter;
    private String source;
    private RollbackHandler rollbackHandler;

    /**
     * Starts empty for each context; putExtra accepts any key and overwrites an earlier value
     * stored under the same key.
     */
    private Map<String, Object> extras = new HashMap<>();

    UltronEventContext() {
    }

    public IDMComponent getComponent() {
        return component;
    }

    public Context getContext() {
        return context;
    }

    /**
     * T is erased, so the cast is unchecked at this point; a type mismatch raises
     * ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        T t = null;
        try {
            t = (T) data;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return t;
    }

    public String getEventType() {
        return eventType;
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtra(String key) {
        if (key == null)
            return null;
        return (T) extras.get(key);
    }

    public IPresenter getPresenter() {
        return presenter;
    }

    public String getSource() {
        return source;
    }

    /**
     * Does nothing when no RollbackHandler has been set.
     */
    public void rollback() {
        RollbackHandler r = rollbackHandler;
        if (r != null) {
            r.rollback();
        }
    }

    public UltronEventContext setComponent(IDMComponent component) {
        this.component = component;
        return this;
    }

    UltronEventContext setContext(Context context) {
        this.context = context;
        return this;
    }

    public UltronEventContext setData(Object data) {
        this.data = data;
        return this;
    }

    public UltronEventContext setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public UltronEventContext putExtra(String key, Object value) {
        this.extras.put(key, value);
        return this;
    }

    UltronEventContext setPresenter(IPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    public void setRollbackHandler(RollbackHandler rollbackHandler) {
        this.rollbackHandler = rollbackHandler;
    }

    public UltronEventContext setSource(String source) {
        this.source = source;
        return this;
    }

}
