package unnamed;

/** Preference keys of the home feed: the ad-seen flag and the ids of clicked feed items. */
public class FeedPrefKeys {

    public static String getAdFlagKey() {
        return "home_feed_ad_flag";
    }

    public static String getFeedIdsKey() {
        return "home_feed_clicked_ids";
    }
}
