/*
 * Declares a task's type key and a cancel hook, both used by TaskManager2 implementations.
 */
package unnamed;

public interface Task2 {
    int getType();

    void cancel2();
}
