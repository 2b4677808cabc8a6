package unnamed;

/**
 * The avatar to draw on a sold seat: whose it is, on which seat, the avatar's url, the user's
 * gender (for the default avatar) and the key the downloaded bitmap is cached under.
 */
public class SeatHeaderItem {

    /** The user, as the seat map's user profiles name them. */
    public String userId;
    public String seatId;
    /** The avatar's url. */
    public String headerIcon;
    public String iconUrl;
    /** "M" or "F". */
    public String gender;
    /** The bitmap cache key. */
    public String key;
    public String cacheKey;

    public SeatHeaderItem(String userId, String seatId, String headerIcon, String gender, String key) {
        this.userId = userId;
        this.seatId = seatId;
        this.headerIcon = headerIcon;
        this.iconUrl = headerIcon;
        this.gender = gender;
        this.key = key;
        this.cacheKey = key;
    }
}
