/*
 * Lazily creates one shared instance with double-checked locking, so callers lock only while the
 * instance is still null.
 */
package unnamed;

public class SingletonHolder {
    /**
     * volatile makes the fully built object visible to threads that skip the lock.
     */
    private volatile static SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }
}
