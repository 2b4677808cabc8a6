// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

public class AckStatusMapper {

    /** The ack status of a send result code: the code itself. */
    public static int toStatus(int code) {
        return code;
    }
}
