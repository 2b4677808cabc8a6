package unnamed;

/** Common base of the static event trackers (SearchTracker, DeliveryAddressTracker). */
public class TrackerBase {
}
