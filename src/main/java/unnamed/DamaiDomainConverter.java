package unnamed;

/** Turns a page address of the production site into the one of the app's environment; this build runs against production, so it stays as it is. */
public class DamaiDomainConverter {

    public static String convertDomain(String url) {
        return url;
    }
}
