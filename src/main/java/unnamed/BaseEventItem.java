/*
 * A list item that passes integer events, along with the item's data and an optional extra object,
 * to a listener given at construction. With no listener, both entry points return false and so
 * report the event as unhandled.
 */
package unnamed;

public abstract class BaseEventItem<T extends BindableViewHolder, D> extends BaseItem<T, D> {
    public interface EventListener<D> {
        boolean handleEvent(int event, D data, Object obj);
    }

    protected EventListener listener;

    public BaseEventItem(D data, EventListener listener) {
        super(data);
        this.listener = listener;
    }

    /**
     * Same as dispatchEvent with no extra object, so the listener receives null as its third
     * argument.
     */
    public boolean onEvent(int event) {

        if (this.listener == null) {
            return false;
        }
        return this.listener.handleEvent(event, getData(), null);
    }

    public boolean dispatchEvent(int event, Object obj) {
        if (this.listener == null) {
            return false;
        }
        return this.listener.handleEvent(event, getData(), obj);
    }

}
