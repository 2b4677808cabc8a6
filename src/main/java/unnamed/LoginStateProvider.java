package unnamed;

/**
 * Sign-in state of the music service's own account. The app has no sign-in to that service, so the
 * state is always "NONE" (not logged in).
 */
public class LoginStateProvider {

    public static String getLoginState() {
        return "NONE";
    }
}
