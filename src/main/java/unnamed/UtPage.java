package unnamed;

/** The user-track page of the performance home (the home list's own page name is "home" too). */
public final class UtPage {
    public static final String pageName = "home";

    private UtPage() {
    }
}
