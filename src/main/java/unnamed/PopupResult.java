package unnamed;

/** How a home popup ended: shown and done, failed, nothing to show, or closed by the user. */
public enum PopupResult {
    Success,
    Failure,
    Empty,
    Closed
}
