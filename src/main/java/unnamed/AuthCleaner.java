package unnamed;

/** Releases what the account-link flow held once its screen closes. */
public class AuthCleaner {
    public static void clear() {
        AccountContext.instance.reset();
    }
}
