/*
 * Abstract base with a no-argument constructor for implementers of com.heytap.mcssdk.d.d.
 */
package unnamed;

public abstract class AbstractPushHandler implements com.heytap.mcssdk.d.d {

  public AbstractPushHandler() {}

}
