/*
 * Carries a header map and body bytes with an offset and length. toString reports identity hash,
 * header nullness and these numbers, never body contents.
 */
package unnamed;

import java.util.Map;

public class ProtocolData {

    public Map<String, String> header;
    public byte[] body;

    public int offset;
    public int length;

    @Override
    public String toString() {
        return StringBuilderUtil2.createBuilder("ProtocolData[")
                .append(hashCode()).append("] header==null:")
                .append(null == header)
                .append(" offset:").append(offset)
                .append(" length:").append(length).toString();
    }
}
