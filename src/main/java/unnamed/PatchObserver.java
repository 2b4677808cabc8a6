/*
 * Empty interface with no members to implement.
 */
package unnamed;

public interface PatchObserver {
}
