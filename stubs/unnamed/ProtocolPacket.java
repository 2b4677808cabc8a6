// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A packet of the kit's wire format; the format is not known here, so data parses to no packet. */
public class ProtocolPacket {

    public static List<ProtocolPacket> parse(byte[] data) {
        return new ArrayList<>();
    }
}
