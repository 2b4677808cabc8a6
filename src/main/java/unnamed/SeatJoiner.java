/*
 * Turns a list of Seat75Mo into one string: joinExtIds links each seat's extId with "|", and
 * joinNames links each name with ",". Both loops write a separator only between entries, so three
 * seats give "A|B|C", one gives "A", and an empty list gives an empty string.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;

import java.util.List;

/**
 * 座位信息拼接类
 *
 */

public class SeatJoiner {
    private static transient ISurgeon $surgeonFlag;

    public static String joinExtIds(List<Seat75Mo> source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{source});
        }
        StringBuffer extIdsBuffer = new StringBuffer();
        // A null list fails at source.size(), and a null element fails at the field read, both
        // with NullPointerException.
        for (int i = 0; i < source.size(); ++i) {
            Seat75Mo colValue = source.get(i);
            if (i + 1 < source.size()) {
                extIdsBuffer.append(colValue.extId).append("|");
            } else {
                extIdsBuffer.append(colValue.extId);
            }
        }
        return extIdsBuffer.toString();
    }

    public static String joinNames(List<Seat75Mo> source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // If InstrumentAPI.support accepts the hook for id "2", the hook's string is returned
            // and no joining happens.
            return (String) surgeon.surgeon$dispatch("2", new Object[]{source});
        }
        StringBuffer extIdsBuffer = new StringBuffer();
        for (int i = 0; i < source.size(); ++i) {
            Seat75Mo colValue = source.get(i);
            if (i + 1 < source.size()) {
                extIdsBuffer.append(colValue.name).append(",");
            } else {
                extIdsBuffer.append(colValue.name);
            }
        }
        return extIdsBuffer.toString();
    }
}
