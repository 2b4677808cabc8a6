/*
 * An abstract model with a title, description, timestamp, validity flag and a typed item. toString
 * serializes the whole object to JSON with fastjson, unless $surgeonFlag supports key "1" and
 * supplies the string instead.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class BaseJsonModel<E> {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public abstract String getDescription();

    public abstract E getItem();

    public abstract long getTimestamp();

    @NonNull
    public abstract String getTitle();

    public abstract boolean isValid();

    @Override
    public String toString() {
        return InstrumentAPI.support($surgeonFlag, "1") ? (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}) : JSON.toJSONString(this);
    }
}
