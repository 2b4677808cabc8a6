/*
 * Abstract base joining ShawshankService and DebugService; MovieSdk looks implementations up by
 * its class name.
 */
package unnamed;

public abstract class AbstractDebugService extends ShawshankService implements DebugService {
}
