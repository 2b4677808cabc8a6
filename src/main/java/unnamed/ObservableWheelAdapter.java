/*
 * Base for wheel adapters that keeps a lazily created list of data set observers, while subclasses
 * supply the rest of WheelViewAdapter. Register and unregister each first ask InstrumentAPI
 * whether a handler exists for their index, and if one does they hand the call to it and skip the
 * local list.
 */
package unnamed;

import android.database.DataSetObserver;

import cn.ixtanix.uikit.wheel.adapters.WheelViewAdapter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedList;
import java.util.List;

public abstract class ObservableWheelAdapter implements WheelViewAdapter {
    private static transient ISurgeon $surgeonFlag;
    private List<DataSetObserver> observers;

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, dataSetObserver});
            return;
        }
        // The list is created on the first register, so an unregister before any register finds
        // null and does nothing.
        if (this.observers == null) {
            this.observers = new LinkedList<>();
        }
        // Duplicates are not filtered: registering the same observer twice stores it twice, and
        // each remove drops only one of those entries.
        this.observers.add(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, dataSetObserver});
            return;
        }
        List<DataSetObserver> list = this.observers;
        if (list != null) {
            list.remove(dataSetObserver);
        }
    }
}
