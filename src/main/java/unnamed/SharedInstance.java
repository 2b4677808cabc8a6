/*
 * Lazily creates one shared instance. The second null check under the class lock stops two racing
 * first callers from both constructing it.
 */
package unnamed;

@Deprecated
public class SharedInstance {
    private static SharedInstance instance;

    public static SharedInstance getInstance() {
        if (instance == null) {
            synchronized (SharedInstance.class) {
                if (instance == null) {
                    instance = new SharedInstance();
                }
            }
        }
        return instance;
    }
}
