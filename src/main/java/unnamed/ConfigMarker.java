/*
 * Empty marker type; ShawshankConfig.init accepts one and stores it.
 */
package unnamed;

public interface ConfigMarker {
}
