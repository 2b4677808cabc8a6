/*
 * Empty class that adds no members to BarrierTask.
 */
package unnamed;

public class DefaultDriver implements BarrierTask {
}
