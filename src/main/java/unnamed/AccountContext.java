package unnamed;

/** The signed-in account that the account-link pages show. Nobody signs in here: the session holds an empty account. */
public class AccountContext {
    public static final AccountContext instance = new AccountContext();

    private Session session = new Session();

    public Session getSession() {
        return session;
    }

    /** Drops the current session; a fresh, not signed-in one takes its place. */
    public void reset() {
        session = new Session();
    }

    public static class Session {
        public final Account account = new Account();
    }

    public static class Account {
        /** Nickname shown on the bind page; null when not signed in. */
        public String showNick;
        /** Avatar URL; null when not signed in. */
        public String logo;
    }
}
