package unnamed;

/**
 * Reads the fields of an ad's adm payload that the splash page shows; InnerAdLoader parses and
 * caches the payload. Each getter gives null (isHideSiteLogo false) when the payload is unusable.
 */
public class AdmUtil {

    public static String getDspName(String adm) {
        return InnerAdLoader.getDspName(adm);
    }

    public static String getCloseType(String adm) {
        return InnerAdLoader.getCloseType(adm);
    }

    public static String getCloseText(String adm) {
        return InnerAdLoader.getCloseText(adm);
    }

    public static boolean isHideSiteLogo(String adm) {
        return InnerAdLoader.isHideSiteLogo(adm);
    }
}
