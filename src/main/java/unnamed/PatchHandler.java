/*
 * Empty interface that HotPatchApplier accepts as its result listener.
 */
package unnamed;

public interface PatchHandler {

}
