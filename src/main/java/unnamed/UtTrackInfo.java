package unnamed;

/**
 * The tracking info of an ad's click and monitor data: the ad SDK's
 * {@link com.youku.oneadsdkbase.ut.UtTrackInfo}, which holds no state.
 */
public class UtTrackInfo extends com.youku.oneadsdkbase.ut.UtTrackInfo {

    public UtTrackInfo() {
    }
}
