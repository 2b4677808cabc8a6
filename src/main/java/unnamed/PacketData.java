/*
 * A plain mutable holder for a packet's header, type, payload and signature.
 */
package unnamed;

public class PacketData {

    public byte[] header;
    public int type;
    public byte[] payload;
    public byte[] signature;

}
