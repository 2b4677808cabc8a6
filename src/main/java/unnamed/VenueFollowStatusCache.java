package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The last follow status seen for each venue id (1 = followed), kept for the life of the process.
 */
public final class VenueFollowStatusCache {

    public static final VenueFollowStatusCache instance = new VenueFollowStatusCache();

    private final Map<String, Integer> statuses = new HashMap<>();

    private VenueFollowStatusCache() {
    }

    public synchronized void put(String venueId, int status) {
        statuses.put(venueId, status);
    }
}
