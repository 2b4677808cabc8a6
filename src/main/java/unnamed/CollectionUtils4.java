/*
 * Null-tolerant size and emptiness checks for lists, maps and collections, where a null container
 * counts as empty with size zero. Each method first offers the call to a patch object under its
 * own id. It runs its own body only when no patch supports that id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils4 {
    private static transient ISurgeon $surgeonFlag;

    public static <T> int sizeOf(List<T> list){
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon,"2")){
            return (int)surgeon.surgeon$dispatch("2",new Object[]{list});
        }

        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static boolean isEmpty(List<?> list) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon,"1")){
            return (boolean)surgeon.surgeon$dispatch("1",new Object[]{list});
        }

        return !(list != null && list.size() > 0);
    }

    public static boolean isMapEmpty(Map map) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon,"5")){
            return (boolean)surgeon.surgeon$dispatch("5",new Object[]{map});
        }
        return map == null || map.size() == 0;
    }

    public static boolean isNotEmpty(Collection collection){
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon,"4")){
            return (boolean)surgeon.surgeon$dispatch("4",new Object[]{collection});
        }

        // The emptiness test is inlined under id 3 rather than calling isEmpty, which accepts only
        // a List. A patch can therefore replace this inner check separately from the outer id 4.
        ISurgeon surgeon1 = $surgeonFlag;
        return !(InstrumentAPI.support(surgeon1,"3")?(boolean)surgeon1.surgeon$dispatch("3",new Object[]{collection}):(collection == null || collection.size() == 0));
    }
}
