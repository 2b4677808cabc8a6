/*
 * Marker interface: registering a driver of this type triggers scheduling.
 */
package unnamed;

public interface ActivityDriver extends Driver {
}
