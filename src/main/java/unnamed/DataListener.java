/*
 * Hooks called around a list data update; the flag marks a refresh.
 */
package unnamed;

public interface DataListener {

    void onBeforeUpdateList(boolean refresh);

    void onAfterDataRecive(boolean refresh);
}
