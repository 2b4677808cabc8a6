package unnamed;

/** The session of the account-link flow that is running; BindConfirmActivity clears it when it closes. */
public class AuthSessionHolder {
    public static AccountContext.Session current;
}
