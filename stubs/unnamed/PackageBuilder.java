// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

public class PackageBuilder {

    /** The package of a parsed packet; no packet is ever parsed here, so none. */
    public static MessagePackage build(ProtocolPacket protocol, String dataId, int dataType, String extra, long time) {
        return null;
    }
}
