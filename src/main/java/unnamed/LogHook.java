/*
 * Interface extending Marker with no methods of its own.
 */
package unnamed;

public interface LogHook extends Marker {
}
