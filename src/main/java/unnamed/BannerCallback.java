package unnamed;

/**
 * The texts of an ad's interaction banner: the title, the subtitle and the title shown once the
 * user has interacted. A null field means the view's default text.
 */
public class BannerCallback {
    public String title;
    public String subtitle;
    public String interactedTitle;
}
