// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package unnamed;

/** What a data-lab listener is handed when it acts. */
public class DatalabContext {
}
