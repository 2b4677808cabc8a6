/*
 * Mutable status and timing record for a request; only status 0 counts as idle, and the default of
 * -1 does not.
 */
package unnamed;

public class RequestState {
    public String label;

    public int status = -1;
    public long startTime = 0;
    public long endTime = 0;
    public long duration = 0;
    public boolean active = false;

    public boolean isIdle() {
        return status == 0;
    }
}
