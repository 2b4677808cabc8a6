package unnamed;

/**
 * The logged-in account as the request layer needs it; every field is null when nobody is logged
 * in.
 */
public class LoginUserInfo {

    public String userId;

    public String sid;

    public String ecode;

    public String nick;
}
