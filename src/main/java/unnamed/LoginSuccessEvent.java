package unnamed;

/**
 * Posted on the EventBus when a login that a view asked for has succeeded.
 */
public class LoginSuccessEvent {

    public LoginSuccessEvent() {
    }
}
