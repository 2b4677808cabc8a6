/*
 * Event with no data, posted after the home tab icons are replaced.
 */
package unnamed;

public class TabIconsUpdatedEvent {
}
