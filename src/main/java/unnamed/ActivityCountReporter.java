/*
 * Records the given count under the "aliveActivityCount" key through the inherited recorder.
 */
package unnamed;

public class ActivityCountReporter extends BaseReporter {
    public void reportAliveCount(int count) {
        recorder.record("aliveActivityCount", count);
    }
}
