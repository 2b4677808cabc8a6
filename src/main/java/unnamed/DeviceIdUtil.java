package unnamed;

/**
 * Device ids for ad requests. The app does not read the IMEI (as it does not read the wifi MAC,
 * see DeviceUtil.getMacAddress), so "im" is sent empty.
 */
public class DeviceIdUtil {

    public static String getIm() {
        return "";
    }
}
