/*
 * Plain holder pairing a code and message with a Status value.
 */
package unnamed;

import com.youku.arch.solid.Status;

public class StatusResult {
    public String code;
    public String message;
    public Status status;
}
