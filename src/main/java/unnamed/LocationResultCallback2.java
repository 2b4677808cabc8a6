package unnamed;

/**
 * The result of a locate request for the region list's locate row: the fix, or the end of a run
 * (isFailed true when it ended without one).
 */
public interface LocationResultCallback2 {
    void onLocated(LocationInfo locationInfo);

    void onLocateFinished(boolean isFailed);
}
