/*
 * Abstract base that stores one piece of per-item local data of type T, while subclasses name a
 * holder wrapper class. The setter and getter hand off to the $surgeonFlag hook when it supports
 * their keys.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class LocalDataItem<T> {
    private static transient ISurgeon $surgeonFlag;
    private T _localData;

    public abstract Class getItemHolderWrapperClass();

    public void setItemLocalData(T localData) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, localData});
            return;
        }
        this._localData = localData;
    }

    public T getItemLocalData() {
        return InstrumentAPI.support($surgeonFlag, "2") ? (T) $surgeonFlag.surgeon$dispatch("2", new Object[]{this}) : this._localData;
    }
}
