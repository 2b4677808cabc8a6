package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;

/**
 * The listeners that the film detail blocks report their events to (an event code, the data and
 * an extra value), under the names the blocks use.
 */
public final class ItemSupplier {

    private ItemSupplier() {
    }

    public interface OnItemEventListener extends RecyclerExtDataItem.OnItemEventListener<Object> {
    }

    public interface ItemEventListener extends RecyclerExtDataItem.OnItemEventListener<Object> {
    }

    public interface Callback extends RecyclerExtDataItem.OnItemEventListener<Object> {
    }

    public interface OnEventListener extends RecyclerExtDataItem.OnItemEventListener<Object> {
    }
}
