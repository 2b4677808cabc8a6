package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list that the map's tile loader threads and the drawing thread can share.
 */
public class ThreadSafeList<T> extends CopyOnWriteArrayList<T> {
}
